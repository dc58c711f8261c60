/*
 * Supplies Bigo adapters to the ad framework, one per ad format, each built around the placement
 * or ad source it is given. Splash, banner, interstitial, rewarded and native requests get a new
 * Bigo adapter; app-open returns null. The initialize, placement-key and bid hooks do nothing or
 * return null, so bidding data reaches the framework through the adapters and their BidInfo
 * objects instead.
 */
package app.bigo;

import android.app.Application;

import re.AdPlacement;
import re.AdSource;
import re.BaseAdapter;
import bid.LossReason;
import provider.AdProvider;
import provider.ProviderComponent;

public final class BigoAdProvider extends AdProvider {

    /**
     * Empty body: no SDK setup happens in this method.
     */
    @Override
    public final void initialize(Application application) {

    }

    @Override
    public final String getPlacementKey(String s) {
        return null;
    }

    @Override
    public final String getBidPayload(String s, double v) {
        return null;
    }

    @Override
    public final String getBidId(String s, double v) {
        return null;
    }

    @Override
    public final String buildBidResult(String s, double v, LossReason lossReason) {
        return null;
    }

    @Override
    public final Class<? extends ProviderComponent> getAdapterClass() {
        return null;
    }

    @Override
    public final BaseAdapter createSplashAdapter(AdPlacement placement) {
        return new BigoSplashAdapter(placement);
    }

    @Override
    public final BaseAdapter createBannerAdapter(AdPlacement placement) {
        return new BigoBannerAdapter(placement);
    }

    @Override
    public final BaseAdapter createInterstitialAdapter(AdPlacement placement) {
        return new BigoInterstitialAdapter(placement);
    }

    @Override
    public final BaseAdapter createRewardedAdapter(AdPlacement placement) {
        return new BigoRewardedAdapter(placement);
    }

    @Override
    public final BaseAdapter createAppOpenAdapter(AdPlacement placement) {
        // Returns null, so callers asking for an app-open adapter from this provider get no
        // adapter.
        return null;
    }

    @Override
    public final BaseAdapter createNativeAdapter(AdSource adSource) {
        return new BigoNativeAdapter(adSource);
    }
}
