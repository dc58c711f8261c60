// Stands in for the Bigo Ads SDK's banner ad loader (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public class BannerAdLoader {
    private AdLoadListener<BannerAd> listener;

    public void loadAd(BannerAdRequest request) {
        Ad.load(new BannerAd(new android.view.View(lifecycle.ActivityTracker.Holder.INSTANCE.getTopActivity())), listener);
    }

    public static class Builder {
        private final BannerAdLoader loader = new BannerAdLoader();

        @SuppressWarnings("unchecked")
        public Builder withAdLoadListener(AdLoadListener listener) {
            loader.listener = listener;
            return this;
        }

        public BannerAdLoader build() {
            return loader;
        }
    }
}
