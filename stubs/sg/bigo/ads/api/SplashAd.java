// Stands in for the Bigo Ads SDK's splash ad: shown over the app's top activity (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

import lifecycle.ActivityTracker;

public class SplashAd extends Ad {
    public void show() {
        showOver(ActivityTracker.Holder.INSTANCE.getTopActivity());
    }
}
