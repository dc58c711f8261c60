// Stands in for the in-house ad mediation SDK's listener of a rewarded adapter (com.jalvator.ads, R8-renamed; not
// published): what the mediation hears of the adapter's ad.
package re;

public interface RewardAdListener extends BaseAdapter.Listener {
}
