// Stands in for the TopOn (AnyThink) SDK's rewarded video (its SDK and ad servers can't be had here): it loads a
// blank ad of its placement from the network and shows it as a blank screen; closed, it was watched to its end and
// pays its reward first; a shown ad is used up.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATLoad;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;
    private ATAdInfo loaded;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public boolean isAdReady() {
        return loaded != null;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public void load() {
        ATLoad.load(new ATLoad.Result() {
            public void loaded(ATAdInfo info) {
                loaded = info;
                listener.onRewardedVideoAdLoaded();
            }

            public void failed(AdError error) {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public void show(Activity activity) {
        ATAdInfo info = loaded;
        loaded = null;
        AdNetwork.INSTANCE.showBlank(activity, () -> {
            listener.onRewardedVideoAdPlayStart(info);
            return null;
        }, () -> {
            listener.onRewardedVideoAdPlayClicked(info);
            return null;
        }, () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
            return null;
        });
    }
}
