// Stands in for the Pangle SDK's native-ad load listener (its SDK and ad servers can't be had here).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onAdLoaded(PAGNativeAd ad);

    void onError(int code, String message);
}
