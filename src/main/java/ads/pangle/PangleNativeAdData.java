/*
 * Holds one loaded Pangle native ad with the adapter to notify and its ad unit id. The pendingShow
 * flag lets PangleNativeInteractionListener report a show only once.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

import adholder.AdHolder;
import re.BaseAdapter;

public final class PangleNativeAdData extends AdHolder {
    public boolean pendingShow = false;
    public final BaseAdapter listener;
    public String adId;

    public PangleNativeAdData(PAGNativeAd nativeAd, BaseAdapter listener, String adId) {
        super(1);
        this.nativeAd = nativeAd;
        this.listener = listener;
        this.adId = adId;
    }
}
