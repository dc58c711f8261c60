// Stands in for the in-house ad mediation SDK's ironSource platform (com.jalvator.ads; the maker's, not published),
// written from the app's ironSource adapters: it takes the SDK's demand-only events and hands each to the listener
// registered for its instance id, and keeps which ids hold a loaded ad.
package com.jalvator.ads.adapter.iron;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import re.AdPlatform;

public final class IronAdPlatform extends AdPlatform {
    public static final int ID = 7;

    private final Set<String> loadedAdIds = new HashSet<>();
    private final Map<String, ISDemandOnlyInterstitialListener> interstitialListeners = new HashMap<>();
    private final Map<String, ISDemandOnlyRewardedVideoListener> rewardedListeners = new HashMap<>();

    public IronAdPlatform() {
        super(ID);
        IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
            public void onInterstitialAdReady(String id) { ifSet(interstitialListeners.get(id)).onInterstitialAdReady(id); }
            public void onInterstitialAdLoadFailed(String id, IronSourceError error) { ifSet(interstitialListeners.get(id)).onInterstitialAdLoadFailed(id, error); }
            public void onInterstitialAdOpened(String id) { ifSet(interstitialListeners.get(id)).onInterstitialAdOpened(id); }
            public void onInterstitialAdClosed(String id) { ifSet(interstitialListeners.get(id)).onInterstitialAdClosed(id); }
            public void onInterstitialAdShowFailed(String id, IronSourceError error) { ifSet(interstitialListeners.get(id)).onInterstitialAdShowFailed(id, error); }
            public void onInterstitialAdClicked(String id) { ifSet(interstitialListeners.get(id)).onInterstitialAdClicked(id); }
        });
        IronSource.setISDemandOnlyRewardedVideoListener(new ISDemandOnlyRewardedVideoListener() {
            public void onRewardedVideoAdLoadSuccess(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdLoadSuccess(id); }
            public void onRewardedVideoAdLoadFailed(String id, IronSourceError error) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdLoadFailed(id, error); }
            public void onRewardedVideoAdOpened(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdOpened(id); }
            public void onRewardedVideoAdClosed(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdClosed(id); }
            public void onRewardedVideoAdShowFailed(String id, IronSourceError error) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdShowFailed(id, error); }
            public void onRewardedVideoAdClicked(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdClicked(id); }
            public void onRewardedVideoAdRewarded(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdRewarded(id); }
        });
    }

    // Events for an id nobody listens to any more go nowhere
    private static ISDemandOnlyInterstitialListener ifSet(ISDemandOnlyInterstitialListener listener) {
        return listener != null ? listener : new ISDemandOnlyInterstitialListener() {
            public void onInterstitialAdReady(String id) { }
            public void onInterstitialAdLoadFailed(String id, IronSourceError error) { }
            public void onInterstitialAdOpened(String id) { }
            public void onInterstitialAdClosed(String id) { }
            public void onInterstitialAdShowFailed(String id, IronSourceError error) { }
            public void onInterstitialAdClicked(String id) { }
        };
    }

    private static ISDemandOnlyRewardedVideoListener ifSet(ISDemandOnlyRewardedVideoListener listener) {
        return listener != null ? listener : new ISDemandOnlyRewardedVideoListener() {
            public void onRewardedVideoAdLoadSuccess(String id) { }
            public void onRewardedVideoAdLoadFailed(String id, IronSourceError error) { }
            public void onRewardedVideoAdOpened(String id) { }
            public void onRewardedVideoAdClosed(String id) { }
            public void onRewardedVideoAdShowFailed(String id, IronSourceError error) { }
            public void onRewardedVideoAdClicked(String id) { }
            public void onRewardedVideoAdRewarded(String id) { }
        };
    }

    public boolean hasLoadedAdId(String id) { return loadedAdIds.contains(id); }

    public void addLoadedAdId(String id) { loadedAdIds.add(id); }

    public void removeLoadedAdId(String id) { loadedAdIds.remove(id); }

    public void addInterstitialListener(String id, ISDemandOnlyInterstitialListener listener) { interstitialListeners.put(id, listener); }

    public void removeInterstitialListener(String id) { interstitialListeners.remove(id); }

    public void addRewardedListener(String id, ISDemandOnlyRewardedVideoListener listener) { rewardedListeners.put(id, listener); }

    public void removeRewardedListener(String id) { rewardedListeners.remove(id); }
}
