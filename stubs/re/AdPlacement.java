// Stands in for the in-house ad mediation SDK's placement (com.jalvator.ads, R8-renamed package; the maker's, not
// published), written from the app's adapters: the ad unit an adapter is created for.
package re;

public class AdPlacement {
    public final String unitId;

    public AdPlacement(String unitId) {
        this.unitId = unitId;
    }
}
