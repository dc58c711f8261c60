// Stands in for the Bigo Ads SDK's interstitial ad request (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public class InterstitialAdRequest {
    public String slotId;

    public static class Builder {
        private final InterstitialAdRequest request = new InterstitialAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return request;
        }
    }
}
