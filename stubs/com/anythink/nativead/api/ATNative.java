// Stands in for the TopOn (AnyThink) SDK's native loader (its SDK and ad servers can't be had here): it loads a
// blank native ad of its placement from the network; the loaded ad is taken once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATLoad;
import com.anythink.core.api.AdError;

public class ATNative {
    private final ATNativeNetworkListener listener;
    private ATAdInfo loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public void makeAdRequest() {
        ATLoad.load(new ATLoad.Result() {
            public void loaded(ATAdInfo info) {
                loaded = info;
                listener.onNativeAdLoaded();
            }

            public void failed(AdError error) {
                listener.onNativeAdLoadFail(error);
            }
        });
    }

    public NativeAd getNativeAd() {
        ATAdInfo info = loaded;
        loaded = null;
        return info == null ? null : new NativeAd(info);
    }
}
