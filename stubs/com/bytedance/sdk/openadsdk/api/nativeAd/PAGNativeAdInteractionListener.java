// Stands in for the Pangle SDK's native-ad interaction listener (its SDK and ad servers can't be had here).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
