package ads.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

import re.AdPlacement;
import re.BaseAdapter;

/**
 * Loads Pangle native ads; the loaded ad is kept for the list slot that shows it.
 */
public final class PangleNativeAdapter extends BaseAdapter {
    public PAGNativeAd nativeAd;

    public PangleNativeAdapter(AdPlacement adPlacement) {
        super(adPlacement, 3);
    }

    @Override
    public final void load(String adId, Map<String, Object> params) {
        AdLog.d("third", "[Pangle] [原生] 开始加载，adId：" + adId);
        PAGNativeAd.loadAd(adId, new PAGNativeRequest(), new PangleNativeLoadListener(this, adId));
    }
}
