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
            public void onInterstitialAdLoadFailed(String id, IronSourceError e) { ifSet(interstitialListeners.get(id)).onInterstitialAdLoadFailed(id, e); }
            public void onInterstitialAdOpened(String id) { ifSet(interstitialListeners.get(id)).onInterstitialAdOpened(id); }
            public void onInterstitialAdClosed(String id) { ifSet(interstitialListeners.get(id)).onInterstitialAdClosed(id); }
            public void onInterstitialAdShowFailed(String id, IronSourceError e) { ifSet(interstitialListeners.get(id)).onInterstitialAdShowFailed(id, e); }
            public void onInterstitialAdClicked(String id) { ifSet(interstitialListeners.get(id)).onInterstitialAdClicked(id); }
        });
        IronSource.setISDemandOnlyRewardedVideoListener(new ISDemandOnlyRewardedVideoListener() {
            public void onRewardedVideoAdLoadSuccess(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdLoadSuccess(id); }
            public void onRewardedVideoAdLoadFailed(String id, IronSourceError e) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdLoadFailed(id, e); }
            public void onRewardedVideoAdOpened(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdOpened(id); }
            public void onRewardedVideoAdClosed(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdClosed(id); }
            public void onRewardedVideoAdShowFailed(String id, IronSourceError e) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdShowFailed(id, e); }
            public void onRewardedVideoAdClicked(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdClicked(id); }
            public void onRewardedVideoAdRewarded(String id) { ifSet(rewardedListeners.get(id)).onRewardedVideoAdRewarded(id); }
        });
    }

    // Events for an id nobody listens to any more go nowhere
    private static ISDemandOnlyInterstitialListener ifSet(ISDemandOnlyInterstitialListener l) {
        return l != null ? l : new ISDemandOnlyInterstitialListener() {
            public void onInterstitialAdReady(String id) { }
            public void onInterstitialAdLoadFailed(String id, IronSourceError e) { }
            public void onInterstitialAdOpened(String id) { }
            public void onInterstitialAdClosed(String id) { }
            public void onInterstitialAdShowFailed(String id, IronSourceError e) { }
            public void onInterstitialAdClicked(String id) { }
        };
    }

    private static ISDemandOnlyRewardedVideoListener ifSet(ISDemandOnlyRewardedVideoListener l) {
        return l != null ? l : new ISDemandOnlyRewardedVideoListener() {
            public void onRewardedVideoAdLoadSuccess(String id) { }
            public void onRewardedVideoAdLoadFailed(String id, IronSourceError e) { }
            public void onRewardedVideoAdOpened(String id) { }
            public void onRewardedVideoAdClosed(String id) { }
            public void onRewardedVideoAdShowFailed(String id, IronSourceError e) { }
            public void onRewardedVideoAdClicked(String id) { }
            public void onRewardedVideoAdRewarded(String id) { }
        };
    }

    public boolean hasLoadedAdId(String id) { return loadedAdIds.contains(id); }

    public void addLoadedAdId(String id) { loadedAdIds.add(id); }

    public void removeLoadedAdId(String id) { loadedAdIds.remove(id); }

    public void addInterstitialListener(String id, ISDemandOnlyInterstitialListener l) { interstitialListeners.put(id, l); }

    public void removeInterstitialListener(String id) { interstitialListeners.remove(id); }

    public void addRewardedListener(String id, ISDemandOnlyRewardedVideoListener l) { rewardedListeners.put(id, l); }

    public void removeRewardedListener(String id) { rewardedListeners.remove(id); }
}
