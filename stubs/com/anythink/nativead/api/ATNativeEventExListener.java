// Stands in for the TopOn (AnyThink) SDK's native ad event listener (its SDK can't be had here).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventExListener {
    void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo);

    void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo);

    void onAdVideoEnd(ATNativeAdView adView);

    void onAdVideoProgress(ATNativeAdView adView, int progress);

    void onAdVideoStart(ATNativeAdView adView);

    void onDeeplinkCallback(ATNativeAdView adView, ATAdInfo adInfo, boolean success);
}
