// Stands in for the TopOn (AnyThink) SDK's loading (its SDK and ad servers can't be had here): an ad of a placement
// comes from the network (adnetwork.AdNetwork), a blank ad of TopOn's own demand (firm id 0, no price), or the
// network's error.
package com.anythink.core.api;

import adnetwork.AdNetwork;

public final class ATLoad {
    public interface Result {
        void loaded(ATAdInfo info);

        void failed(AdError error);
    }

    public static void load(Result result) {
        AdNetwork.INSTANCE.load(() -> {
            result.loaded(new ATAdInfo(0, 0.0));
            return null;
        }, (code, msg) -> {
            result.failed(new AdError(String.valueOf(code), msg));
            return null;
        });
    }
}
