/*
 * Forwards each payment callback (ack results, errors and purchases) to every PayCallback in
 * listeners, in the order they were added, through one shared static instance.
 */
package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.tracker.paysdk.core.model.GoogleAckModel;
import com.tracker.paysdk.core.model.PayCenterData;

import java.util.concurrent.CopyOnWriteArrayList;

import pay.PayCallback;
import pay.PayRequest;

public final class CallbackDispatcher implements PayCallback {

    /**
     * GooglePayManager calls this shared instance directly, so a listener added here receives
     * callbacks from every manager.
     */
    public static final CallbackDispatcher instance =
        new CallbackDispatcher();

    // 回调监听容器
    public final CopyOnWriteArrayList<PayCallback> listeners =
        new CopyOnWriteArrayList<>();


    @Override
    public final void onAckResult(PayRequest request, boolean ok,
                  PayCenterData data, @NonNull GoogleAckModel model) {
        // Each listener is called in turn on the caller's thread, and an exception from one stops
        // delivery to the listeners after it.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAckResult(
                request, ok, data, model);
        }
    }

    @Override
    public final void onError(@Nullable PayRequest request, int timeout,
                  int responseCode, String msg) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onError(
                request, timeout, responseCode, msg);
        }
    }

    @Override
    public final void onPurchase(PayRequest request, Purchase purchase) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPurchase(
                request, purchase);
        }
    }
}
