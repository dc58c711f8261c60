// Stands in for the Bigo Ads SDK's banner ad request (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public class BannerAdRequest {
    public String slotId;
    public AdSize[] sizes;

    public static class Builder {
        private final BannerAdRequest request = new BannerAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... sizes) {
            request.sizes = sizes;
            return this;
        }

        public BannerAdRequest build() {
            return request;
        }
    }
}
