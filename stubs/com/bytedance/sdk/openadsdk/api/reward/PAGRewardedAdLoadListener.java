// Stands in for the Pangle SDK's rewarded-ad load listener (its SDK and ad servers can't be had here).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
