// Stands in for the Bigo Ads SDK's splash ad request (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public class SplashAdRequest {
    public String slotId;
    public int appLogo = -1;
    public String appName;

    public static class Builder {
        private final SplashAdRequest request = new SplashAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder withAppLogo(int logo) {
            request.appLogo = logo;
            return this;
        }

        public Builder withAppName(String name) {
            request.appName = name;
            return this;
        }

        public SplashAdRequest build() {
            return request;
        }
    }
}
