// Stands in for the TopOn (AnyThink) SDK's interstitial (its SDK and ad servers can't be had here): it loads a blank
// ad of its placement from the network and shows it as a blank screen that reports shown, clicked (a tap) and
// closed; a shown ad is used up.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATLoad;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;
    private ATAdInfo loaded;

    public ATInterstitial(Context context, String placementId) {
    }

    public boolean isAdReady() {
        return loaded != null;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public void load() {
        ATLoad.load(new ATLoad.Result() {
            public void loaded(ATAdInfo info) {
                loaded = info;
                listener.onInterstitialAdLoaded();
            }

            public void failed(AdError error) {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public void show(Activity activity) {
        ATAdInfo info = loaded;
        loaded = null;
        AdNetwork.INSTANCE.showBlank(activity, () -> {
            listener.onInterstitialAdShow(info);
            return null;
        }, () -> {
            listener.onInterstitialAdClicked(info);
            return null;
        }, () -> {
            listener.onInterstitialAdClose(info);
            return null;
        });
    }
}
