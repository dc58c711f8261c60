// Stands in for the Bigo Ads SDK's loaded ad (its SDK and ad servers can't be had here): a blank ad from the
// network (adnetwork.AdNetwork) with no bid price, shown as a blank screen reporting impression, click and close.
package sg.bigo.ads.api;

import android.app.Activity;
import android.app.Dialog;

import adnetwork.AdNetwork;

public class Ad {
    private final Bid bid = new Bid(0.0);
    protected AdInteractionListener listener;
    private Dialog screen;

    public Bid getBid() {
        return bid;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    protected void showOver(Activity activity) {
        screen = AdNetwork.INSTANCE.showBlank(activity, () -> {
            listener.onAdImpression();
            return null;
        }, () -> {
            listener.onAdClicked();
            return null;
        }, () -> {
            listener.onAdClosed();
            return null;
        });
    }

    public void destroy() {
        if (screen != null) screen.dismiss();
    }

    // Loads one ad for a request from the network, or reports the network's error
    static <T extends Ad> void load(T ad, AdLoadListener<T> listener) {
        AdNetwork.INSTANCE.load(() -> {
            listener.onAdLoaded(ad);
            return null;
        }, (code, msg) -> {
            listener.onError(new AdError(code, msg));
            return null;
        });
    }
}
