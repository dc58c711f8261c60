// Stands in for the in-house ad mediation SDK's click limits (com.jalvator.ads, R8-renamed; not published): after how
// many clicks in one show an AdMob or Facebook ad screen is closed (0: never, the default).
package manager;

public final class ClickLimitConfig {
    private static final ClickLimitConfig INSTANCE = new ClickLimitConfig();

    public int admobClickLimit;
    public int facebookClickLimit;

    public static ClickLimitConfig getInstance() {
        return INSTANCE;
    }

    public int getAdmobClickLimit() {
        return admobClickLimit;
    }

    public int getFacebookClickLimit() {
        return facebookClickLimit;
    }
}
