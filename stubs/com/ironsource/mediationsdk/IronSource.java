// Stands in for the ironSource SDK (its SDK and ad servers can't be had here), written from the app's calls: a
// demand-only interstitial or rewarded instance, or a banner, loads from the network (adnetwork.AdNetwork: it fails
// while the servers can't be reached); a loaded instance shows as a blank screen over the activity it was loaded for
// and reports opened, clicked (a tap), rewarded and closed (dismissed) to the listener set for its kind.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashMap;
import java.util.Map;

import adnetwork.AdNetwork;

/**
 * Loaded instances are kept in static maps from instance id to the activity of their load, so a
 * readiness check is just a key lookup and a show removes the entry: each load can be shown once,
 * and a second show reports failure code 509. The listeners are static, one per kind, and must be
 * set before a load or show, since the callbacks call them without a null check.
 */
public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER,
        NATIVE_AD
    }

    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static final Map<String, Activity> readyInterstitials = new HashMap<>();
    private static final Map<String, Activity> readyRewarded = new HashMap<>();

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String id) {
        AdNetwork.INSTANCE.load(() -> {
            readyInterstitials.put(id, activity);
            interstitialListener.onInterstitialAdReady(id);
            return null;
        }, (code, msg) -> {
            interstitialListener.onInterstitialAdLoadFailed(id, new IronSourceError(code, msg));
            return null;
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String id) {
        return readyInterstitials.containsKey(id);
    }

    public static void showISDemandOnlyInterstitial(String id) {
        Activity activity = readyInterstitials.remove(id);
        if (activity == null) {
            interstitialListener.onInterstitialAdShowFailed(id, new IronSourceError(509, "no ad to show"));
            return;
        }
        AdNetwork.INSTANCE.showBlank(activity, () -> {
            interstitialListener.onInterstitialAdOpened(id);
            return null;
        }, () -> {
            interstitialListener.onInterstitialAdClicked(id);
            return null;
        }, () -> {
            interstitialListener.onInterstitialAdClosed(id);
            return null;
        });
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String id) {
        AdNetwork.INSTANCE.load(() -> {
            readyRewarded.put(id, activity);
            rewardedListener.onRewardedVideoAdLoadSuccess(id);
            return null;
        }, (code, msg) -> {
            rewardedListener.onRewardedVideoAdLoadFailed(id, new IronSourceError(code, msg));
            return null;
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String id) {
        return readyRewarded.containsKey(id);
    }

    // Watched to its close, the video pays its reward first
    public static void showISDemandOnlyRewardedVideo(String id) {
        Activity activity = readyRewarded.remove(id);
        if (activity == null) {
            rewardedListener.onRewardedVideoAdShowFailed(id, new IronSourceError(509, "no ad to show"));
            return;
        }
        AdNetwork.INSTANCE.showBlank(activity, () -> {
            rewardedListener.onRewardedVideoAdOpened(id);
            return null;
        }, () -> {
            rewardedListener.onRewardedVideoAdClicked(id);
            return null;
        }, () -> {
            rewardedListener.onRewardedVideoAdRewarded(id);
            rewardedListener.onRewardedVideoAdClosed(id);
            return null;
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout layout) {
        AdNetwork.INSTANCE.load(() -> {
            layout.getBannerListener().onBannerAdLoaded();
            return null;
        }, (code, msg) -> {
            layout.getBannerListener().onBannerAdLoadFailed(new IronSourceError(code, msg));
            return null;
        });
    }

    public static void destroyBanner(IronSourceBannerLayout layout) {
        if (layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout);
    }
}
