// Stands in for the TopOn (AnyThink) SDK's loaded native ad (its SDK and ad servers can't be had here): a blank ad
// (its material has no text or images) that, prepared in the app's views, reports its impression and a tap on its
// click views as a click.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATThirdPartyMaterial;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventExListener eventListener;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public IATThirdPartyMaterial getAdMaterial() {
        return new IATThirdPartyMaterial() {
            public String getTitle() { return null; }
            public String getDescriptionText() { return null; }
            public View getAdIconView() { return null; }
            public String getIconImageUrl() { return null; }
            public String getCallToActionText() { return null; }
            public View getAdMediaView(Object... args) { return null; }
            public String getMainImageUrl() { return null; }
            public String getAdChoiceIconUrl() { return null; }
            public Bitmap getAdLogo() { return null; }
        };
    }

    public void renderAdContainer(ATNativeAdView adView, View container) {
    }

    public void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo) {
        for (View view : prepareInfo.clickViews) {
            view.setOnClickListener(v -> eventListener.onAdClicked(adView, info));
        }
        eventListener.onAdImpressed(adView, info);
    }
}
