// Stands in for the Pangle SDK's rewarded ad (its SDK and ad servers can't be had here): a load asks the network
// (adnetwork.AdNetwork: it fails while the servers can't be reached); a loaded ad shows as a blank screen, reports
// showed, clicked (a tap) and, watched to its close, the reward (1) then dismissed; the auction's result is kept.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import adnetwork.AdNetwork;

public class PAGRewardedAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private PAGRewardedAdInteractionListener listener;
    // The auction's result sent for this ad: "win" or the loss code
    public String auctionResult;

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        AdNetwork.INSTANCE.load(() -> {
            listener.onAdLoaded(new PAGRewardedAd());
            return null;
        }, (code, msg) -> {
            listener.onError(code, msg);
            return null;
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        AdNetwork.INSTANCE.showBlank(activity, () -> {
            listener.onAdShowed();
            return null;
        }, () -> {
            listener.onAdClicked();
            return null;
        }, () -> {
            listener.onUserEarnedReward(new PAGRewardItem(1));
            listener.onAdDismissed();
            return null;
        });
    }

    public void win(Double price) {
        auctionResult = "win";
    }

    public void loss(Double price, String code, String winner) {
        auctionResult = code;
    }
}
