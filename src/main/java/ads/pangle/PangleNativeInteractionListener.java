/*
 * Forwards show and click callbacks for one Pangle native ad to the adapter held by its
 * PangleNativeAdData, logging each event with the ad id.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.jalvator.ads.admanager.log.AdLog;

public final class PangleNativeInteractionListener implements PAGNativeAdInteractionListener {
    public final PangleNativeAdData owner;

    public PangleNativeInteractionListener(PangleNativeAdData owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowed() {
        AdLog.d("third", "[Pangle] [原生] show成功，adId：" + owner.adId);
        // The flag is cleared before forwarding, so repeated onAdShowed calls report onShown and
        // onImpression only once. It is cleared even when no listener is set.
        if (owner.pendingShow) {
            owner.pendingShow = false;
            if (owner.listener != null) {
                owner.listener.onShown();
                owner.listener.onImpression();
            }
        }
    }

    @Override
    public void onAdClicked() {
        AdLog.d("third", "[Pangle] [原生] 点击，adId：" + owner.adId);
        // A click is reported through two separate adapter callbacks: onClick first, then
        // onAdClicked.
        if (owner.listener != null) {
            owner.listener.onClick();
        }
        if (owner.listener != null) {
            owner.listener.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {

    }
}
