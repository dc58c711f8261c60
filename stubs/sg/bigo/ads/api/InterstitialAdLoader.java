// Stands in for the Bigo Ads SDK's interstitial ad loader (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public class InterstitialAdLoader {
    private AdLoadListener<InterstitialAd> listener;

    public void loadAd(InterstitialAdRequest request) {
        Ad.load(new InterstitialAd(), listener);
    }

    public static class Builder {
        private final InterstitialAdLoader loader = new InterstitialAdLoader();

        @SuppressWarnings("unchecked")
        public Builder withAdLoadListener(AdLoadListener listener) {
            loader.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return loader;
        }
    }
}
