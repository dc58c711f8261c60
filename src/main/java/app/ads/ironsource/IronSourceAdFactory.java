/*
 * Supplies the ad framework with IronSource adapters. Interstitial, rewarded and banner requests
 * each get a new adapter built around the given placement. Native, splash and app-open requests,
 * the bid token, price and payload, the adapter class and error messages all return null, and init
 * does nothing.
 */
package app.ads.ironsource;

import android.app.Application;

import pe.AdBidData;
import re.AdPlacement;
import re.AdSource;
import re.BaseAdapter;

public final class IronSourceAdFactory extends qe.AdFactory {
    @Override
    public final void init(Application application) {
    }

    @Override
    public final String getBidToken(String s, double v) {
        return null;
    }

    @Override
    public final String getBidPrice(String s, double v) {
        return null;
    }

    @Override
    public final String getBidPayload(String s, double v, AdBidData adBidData) {
        return null;
    }

    @Override
    public final Class<? extends qe.AdAdapter> getAdClass() {
        return null;
    }

    @Override
    public final String getErrorMessage(String code) {
        return null;
    }

    @Override
    public final BaseAdapter createInterstitial(AdPlacement adPlacement) {
        // A new adapter is made on every call, so each placement load has its own listener and ad
        // id.
        return new app.ads.ironsource.IronSourceInterstitial(adPlacement);
    }

    @Override
    public final BaseAdapter createRewarded(AdPlacement adPlacement) {
        return new app.ads.ironsource.IronSourceRewarded(adPlacement);
    }

    @Override
    public final BaseAdapter createBanner(AdPlacement adPlacement) {
        return new app.ads.ironsource.IronSourceBanner(adPlacement);
    }

    /**
     * Returning null tells the caller that IronSource has no native format here.
     */
    @Override
    public final BaseAdapter createNative(AdSource adSource) {
        return null;
    }

    @Override
    public final BaseAdapter createSplash(AdPlacement adPlacement) {
        return null;
    }

    @Override
    public final BaseAdapter createAppOpen(AdPlacement adPlacement) {
        return null;
    }
}
