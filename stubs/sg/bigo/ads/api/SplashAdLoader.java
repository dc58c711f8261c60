// Stands in for the Bigo Ads SDK's splash ad loader (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public class SplashAdLoader {
    private AdLoadListener<SplashAd> listener;

    public void loadAd(SplashAdRequest request) {
        Ad.load(new SplashAd(), listener);
    }

    public static class Builder {
        private final SplashAdLoader loader = new SplashAdLoader();

        @SuppressWarnings("unchecked")
        public Builder withAdLoadListener(AdLoadListener listener) {
            loader.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return loader;
        }
    }
}
