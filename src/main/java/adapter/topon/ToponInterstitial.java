/*
 * Loads and shows a mediation interstitial for a placement and passes its SDK events to the base
 * adapter's callbacks. load keeps one ATInterstitial per placement id and attaches the listener
 * only when it creates the instance. The listener's load handler checks the platform registered
 * under 26 and marks the id there on success, and show or cleanup clear that mark. Clicks counted
 * since the last show can close a mediated network's ad activity once configured limits are
 * reached, and closeAdActivity does the same on demand. adId, networkFirmId and showCount are
 * shared by load, show and the listener.
 */
package adapter.topon;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import core.AppContextHolder;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

public final class ToponInterstitial extends re.BaseAdapter {
    /**
     * Placement id of the latest load, compared on the next load and used as the key for the
     * platform mark.
     */
    public String adId = "";
    public ATInterstitial interstitial;
    /**
     * Network id mapped from the top ad at load. While it is -1, the generic callbacks are used
     * instead of the ByNetwork ones.
     */
    public int networkFirmId = -1;
    /**
     * Counts clicks, not shows: show resets it to 0, each click adds one, and the click handler
     * compares it with the configured limits.
     */
    public int showCount = 0;

    public ToponInterstitial(re.AdPlacement adPlacement) {
        super(adPlacement, 2);
    }

    @Override
    public void cleanup() {
        clearLoadedAdId();
    }

    @Override
    public void release() {
        interstitial = null;
    }

    @Override
    public void prepare(String placementId, callback.PrepareCallback callback) {
    }

    @Override
    public void load(String placementId, Map<String, Object> map) {
        // A load of another placement id drops the instance made for the earlier one
        if (!placementId.equals(adId)) {
            release();
        }
        // Assigned only after the comparison above, which needs the previous id.
        adId = placementId;
        AdLog.d("third", "[Topon] [插页] 开始加载，adId：" + placementId);
        Context context = AppContextHolder.getInstance().getContext();
        // Created once for a placement id. Later loads of it reuse this instance and its listener.
        if (interstitial == null) {
            interstitial = new ATInterstitial(context, placementId);
            // A fresh instance with no ready ad clears any leftover mark for this id, so the
            // coming load is not rejected with -2009.
            if (!this.interstitial.isAdReady()) {
                clearLoadedAdId();
            }
            // The listener captures this call's placementId. A new id always forces a new
            // instance, so the captured id matches adId for the instance it serves.
            interstitial.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // Same ordered checks as the banner: -2006 for a missing or other-typed
                    // platform, -2009 for an already marked id, -9999 for missing top ad info.
                    // Only then is the id marked and the load reported.
                    re.AdPlatform platform = rf.PlatformRegistry.getInstance().getPlatform(26);
                    if (!(platform instanceof ToponPlatform)) {
                        onAdLoadFailed(-2006, 0, "load interstitial exception, platformId = 26error : adPlatform error adId : " + placementId);
                        return;
                    }
                    ToponPlatform toponPlatform = (ToponPlatform) platform;
                    if (toponPlatform.hasLoadedAdId(placementId)) {
                        onAdLoadFailed(-2009, 0, "load interstitial exception, platformId = 26error : ad has loaded adId : " + placementId);
                        return;
                    }
                    if (interstitial == null || interstitial.checkAdStatus() == null || interstitial.checkAdStatus().getATTopAdInfo() == null) {
                        AdLog.d("third", "[Topon] [插页] 加载失败，adId：" + placementId + " code：" + -9999 + " message：failedToReceiveAd");
                        onAdLoadFailed(-9999, 0, "failedToReceiveAd");
                        return;
                    }
                    re.AdPlatform loadedPlatform = rf.PlatformRegistry.getInstance().getPlatform(26);
                    if (loadedPlatform instanceof ToponPlatform) {
                        ((ToponPlatform) loadedPlatform).addLoadedAdId(placementId);
                    }
                    ATAdInfo topAdInfo = interstitial.checkAdStatus().getATTopAdInfo();
                    if (topAdInfo != null) {
                        // Set before reporting, so the success callback below already takes the
                        // network path.
                        networkFirmId = AdPaidHelper.toPlatformId(topAdInfo.getNetworkFirmId());
                    }
                    if (topAdInfo != null) {
                        setEcpm(topAdInfo.getEcpm());
                    }
                    AdLog.d("third", "[Topon] [插页] 加载成功，adId：" + placementId);
                    if (networkFirmId > -1) {
                        onAdLoadedByNetwork(networkFirmId);
                    } else {
                        onAdLoaded();
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // A video error is reported as a show failure with outer code -4002. Unlike a
                    // load failure, its default description is empty.
                    int errorCode = -100;
                    String desc = "";
                    if (adError != null) {
                        desc = adError.getDesc();
                        String code = adError.getCode();
                        try {
                            errorCode = Integer.parseInt(code);
                        } catch (Exception e) {
                        }
                    }
                    AdLog.d("third", "[Topon] [插页] show失败，adId：" + placementId + " code：" + errorCode + " message：" + desc);
                    onAdShowFailed(-4002, errorCode, desc);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo adInfo) {
                    AdLog.d("third", "[Topon] [插页] 点击，adId：" + placementId);
                    if (networkFirmId > -1) {
                        onAdClickedByNetwork(networkFirmId);
                    } else {
                        onClicked();
                    }
                    // Incremented after the click is reported, so the first click after show makes
                    // the count 1. With a limit of 2, the second click is the one that can close
                    // the activity.
                    showCount++;
                    // Close the network's ad activity once its configured click limit is reached
                    int admobLimit = manager.ClickLimitConfig.getInstance().getAdmobClickLimit();
                    // A limit of 0 or less turns this check off. The top activity is finished only
                    // when its class name starts with this prefix and it is not already finishing,
                    // and onAdClosed is reported with it.
                    if (admobLimit > 0 && showCount >= admobLimit) {
                        Activity activity = lifecycle.ActivityTracker.Holder.INSTANCE.getTopActivity();
                        if (activity != null && activity.getClass().getName().startsWith("com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
                            activity.finish();
                            onAdClosed();
                        }
                    }
                    int facebookLimit = manager.ClickLimitConfig.getInstance().getFacebookClickLimit();
                    // Same rule with the second limit and its own class-name prefix. The two
                    // limits are read and checked independently on every click.
                    if (facebookLimit > 0 && showCount >= facebookLimit) {
                        Activity activity = lifecycle.ActivityTracker.Holder.INSTANCE.getTopActivity();
                        if (activity != null && activity.getClass().getName().startsWith("com.facebook.ads") && !activity.isFinishing()) {
                            activity.finish();
                            onAdClosed();
                        }
                    }
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    AdLog.d("third", "[Topon] [插页] show成功，adId：" + placementId);
                    if (networkFirmId > -1) {
                        onAdShownByNetwork(networkFirmId);
                        if (networkFirmId == 4) {
                            // Paid events are sent only when the mapped network id is 4, built
                            // with ad type 2 for interstitials.
                            onAdPaid(AdPaidHelper.createAdPaid(adInfo, 2));
                            return;
                        }
                        return;
                    }
                    onAdShown();
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    AdLog.d("third", "[Topon] [插页] 关闭，adId：" + placementId);
                    onAdClosed();
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // Null error or unparsable code leaves these defaults, as in the banner's load
                    // failure, and the outer code is -1001.
                    String desc = "failedToReceiveAd";
                    int errorCode = -100;
                    if (adError != null) {
                        String code = adError.getCode();
                        desc = adError.getDesc();
                        try {
                            errorCode = Integer.parseInt(code);
                        } catch (Exception e) {
                        }
                    }
                    AdLog.d("third", "[Topon] [插页] 加载失败，adId：" + placementId + " code：" + errorCode + " message：" + desc);
                    onAdLoadFailed(-1001, errorCode, desc);
                }
            });
        } else if (!interstitial.isAdReady()) {
            clearLoadedAdId();
        }
        // Runs on every load, whether the instance is new or reused.
        interstitial.load();
    }

    @Override
    public boolean isNotReady() {
        ATInterstitial ad = this.interstitial;
        // Not ready when no instance exists or the SDK reports no ready ad.
        return ad == null || !ad.isAdReady();
    }

    @Override
    public boolean show(@Nullable Activity activity) {
        // Clearing the mark first lets this id load again, even when nothing is shown.
        clearLoadedAdId();
        StringBuilder sb = new StringBuilder();
        sb.append("[Topon] [插页] 开始调用show，adId：");
        AdLog.d("third", sb.append(this.adId).toString());
        // Reset before the readiness check, so the click count restarts even when this call
        // returns false.
        this.showCount = 0;
        ATInterstitial ad = this.interstitial;
        if (ad == null || !ad.isAdReady()) {
            return false;
        }
        AdLog.d("third", "[Topon] [插页] 开始show，adId：" + adId);
        // The caller's activity goes to the SDK unchanged; the annotation allows it to be null.
        interstitial.show(activity);
        return true;
    }

    // Finishes a full-screen ad activity of a mediated network that is still in front
    @Override
    public boolean closeAdActivity() {
        // A missing top activity gives an empty name, which matches no prefix, so the method
        // returns false before activity is used.
        Activity activity = lifecycle.ActivityTracker.Holder.INSTANCE.getTopActivity();
        String name = activity == null ? "" : activity.getClass().getName();
        if ((!name.startsWith("com.google.android.gms.ads.AdActivity") && !name.startsWith("com.facebook.ads") && !name.startsWith("com.mbridge.msdk") && !name.startsWith("sg.bigo.ads.")) || activity.isFinishing()) {
            return false;
        }
        // Reports the close itself after finishing the activity, then returns true.
        activity.finish();
        onAdClosed();
        return true;
    }

    public void clearLoadedAdId() {
        // Does nothing when platform 26 is missing or is not a ToponPlatform.
        re.AdPlatform platform = rf.PlatformRegistry.getInstance().getPlatform(26);
        if (platform instanceof ToponPlatform) {
            ((ToponPlatform) platform).removeLoadedAdId(adId);
        }
    }
}
