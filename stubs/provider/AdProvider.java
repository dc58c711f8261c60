// Stands in for the in-house ad mediation SDK's network factory as its Bigo module names it (com.jalvator.ads,
// R8-renamed; not published): a qe.AdFactory whose adapters the mediation asks for under these names.
package provider;

import android.app.Application;

import bid.LossReason;
import pe.AdBidData;
import re.AdPlacement;
import re.AdSource;
import re.BaseAdapter;

public abstract class AdProvider extends qe.AdFactory {
    public abstract void initialize(Application application);

    public abstract String getPlacementKey(String s);

    public abstract String getBidPayload(String s, double v);

    public abstract String getBidId(String s, double v);

    public abstract String buildBidResult(String s, double v, LossReason lossReason);

    public abstract Class<? extends ProviderComponent> getAdapterClass();

    public abstract BaseAdapter createSplashAdapter(AdPlacement placement);

    public abstract BaseAdapter createBannerAdapter(AdPlacement placement);

    public abstract BaseAdapter createInterstitialAdapter(AdPlacement placement);

    public abstract BaseAdapter createRewardedAdapter(AdPlacement placement);

    public abstract BaseAdapter createAppOpenAdapter(AdPlacement placement);

    public abstract BaseAdapter createNativeAdapter(AdSource adSource);

    public final void init(Application application) { initialize(application); }

    public final String getBidToken(String s, double v) { return getBidId(s, v); }

    public final String getBidPrice(String s, double v) { return getBidPayload(s, v); }

    public final String getBidPayload(String s, double v, AdBidData adBidData) { return getBidPayload(s, v); }

    public final Class<? extends qe.AdAdapter> getAdClass() { return getAdapterClass(); }

    public final String getErrorMessage(String code) { return getPlacementKey(code); }

    public final BaseAdapter createInterstitial(AdPlacement placement) { return createInterstitialAdapter(placement); }

    public final BaseAdapter createRewarded(AdPlacement placement) { return createRewardedAdapter(placement); }

    public final BaseAdapter createBanner(AdPlacement placement) { return createBannerAdapter(placement); }

    public final BaseAdapter createNative(AdSource adSource) { return createNativeAdapter(adSource); }

    public final BaseAdapter createSplash(AdPlacement placement) { return createSplashAdapter(placement); }

    public final BaseAdapter createAppOpen(AdPlacement placement) { return createAppOpenAdapter(placement); }
}
