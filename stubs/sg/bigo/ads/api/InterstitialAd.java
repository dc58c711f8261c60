// Stands in for the Bigo Ads SDK's interstitial ad: shown over the app's top activity (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

import lifecycle.ActivityTracker;

public class InterstitialAd extends Ad {
    public void show() {
        showOver(ActivityTracker.Holder.INSTANCE.getTopActivity());
    }
}
