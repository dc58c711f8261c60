// Stands in for the in-house ad mediation SDK's loaded-ad holder (com.jalvator.ads, R8-renamed; not published): the
// network's ad object and its ad type.
package adholder;

public class AdHolder {
    public final int adType;
    public Object nativeAd;

    public AdHolder(int adType) {
        this.adType = adType;
    }
}
