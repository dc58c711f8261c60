// Stands in for the in-house ad mediation SDK's network platform (com.jalvator.ads, R8-renamed; not published): one
// per ad network, registered under its platform id.
package re;

public class AdPlatform {
    public final int platformId;

    public AdPlatform(int platformId) {
        this.platformId = platformId;
    }
}
