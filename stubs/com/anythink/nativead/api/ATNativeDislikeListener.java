// Stands in for the TopOn (AnyThink) SDK's native ad close-button listener (its SDK can't be had here).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView adView, ATAdInfo adInfo);
}
