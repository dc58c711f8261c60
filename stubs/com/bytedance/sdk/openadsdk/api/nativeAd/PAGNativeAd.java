// Stands in for the Pangle SDK's native ad (its SDK and ad servers can't be had here): a load asks the network
// (adnetwork.AdNetwork: it fails while the servers can't be reached); the auction's result is kept.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import adnetwork.AdNetwork;

public class PAGNativeAd {
    // The auction's result sent for this ad: "win" or the loss code
    public String auctionResult;

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        AdNetwork.INSTANCE.load(() -> {
            listener.onAdLoaded(new PAGNativeAd());
            return null;
        }, (code, msg) -> {
            listener.onError(code, msg);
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
