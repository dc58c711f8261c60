/*
 * Receives the result of a Pangle native ad load and passes it to the PangleNativeAdapter that
 * started it. It stores the ad on that adapter and reports success or failure.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.jalvator.ads.admanager.log.AdLog;

public final class PangleNativeLoadListener implements PAGNativeAdLoadListener {
    public final PangleNativeAdapter loader;
    public final String adId;

    public PangleNativeLoadListener(PangleNativeAdapter loader, String adId) {
        this.loader = loader;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded(PAGNativeAd pagNativeAd) {
        // The ad is stored before the null check, so a null result also overwrites any ad the
        // adapter held before.
        loader.nativeAd = pagNativeAd;
        if (pagNativeAd == null) {
            String eroMsg = "feedAdListener loaded success .but ad no fill ";
            // A loaded but null ad counts as no fill. It uses the same -1001 first argument as SDK
            // errors, with -1 in place of an SDK code.
            loader.onLoadFailed(-1001, -1, eroMsg);
            AdLog.d("third", "[Pangle] [原生] 加载失败，adId：" + adId + " code：-1001 message：" + eroMsg);
            return;
        }
        AdLog.d("third", "[Pangle] [原生] 加载成功，adId：" + adId);
        loader.onLoadSuccess();
    }

    @Override
    public void onError(int code, String message) {
        AdLog.d("third", "[Pangle] [原生] 加载失败，adId：" + adId + " code：" + code + " message：" + message);
        // SDK errors keep Pangle's own code and message in the second and third arguments.
        loader.onLoadFailed(-1001, code, message);
    }
}
