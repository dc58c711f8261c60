// Stands in for the in-house ad mediation SDK's network factory (com.jalvator.ads, R8-renamed; not published),
// written from the app's factories: the mediation asks a network's factory for an adapter per ad format (null: the
// network has none for it).
package qe;

import android.app.Application;

import pe.AdBidData;
import re.AdPlacement;
import re.AdSource;
import re.BaseAdapter;

public abstract class AdFactory {
    public abstract void init(Application application);

    public abstract String getBidToken(String s, double v);

    public abstract String getBidPrice(String s, double v);

    public abstract String getBidPayload(String s, double v, AdBidData adBidData);

    public abstract Class<? extends AdAdapter> getAdClass();

    public abstract String getErrorMessage(String code);

    public abstract BaseAdapter createInterstitial(AdPlacement adPlacement);

    public abstract BaseAdapter createRewarded(AdPlacement adPlacement);

    public abstract BaseAdapter createBanner(AdPlacement adPlacement);

    public abstract BaseAdapter createNative(AdSource adSource);

    public abstract BaseAdapter createSplash(AdPlacement adPlacement);

    public abstract BaseAdapter createAppOpen(AdPlacement adPlacement);
}
