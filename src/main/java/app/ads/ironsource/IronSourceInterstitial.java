/*
 * Loads and shows IronSource demand-only interstitials for one placement. load looks up the
 * IronAdPlatform registered under id 7, registers a listener for the ad id there and asks the SDK
 * to load for the top Activity. The listener maps SDK events onto BaseAdapter callbacks. The
 * platform's loaded-id set blocks a second load of an id that is already ready. The id is added
 * when the ad is ready and removed on load failure, show failure or close, and by destroy and
 * clearLoadedAd. show plays only when the SDK itself reports the id ready.
 */
package app.ads.ironsource;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.jalvator.ads.adapter.iron.IronAdPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import java.util.Map;

import lifecycle.ActivityTracker;
import pe.AdLoadParams;
import re.AdPlacement;
import re.AdPlatform;
import re.BaseAdapter;
import rf.PlatformRegistry;

public final class IronSourceInterstitial extends BaseAdapter {
    /**
     * Prefix of the detail text sent with show failures.
     */
    public final String tag = IronSourceInterstitial.class.getSimpleName();
    public String adId = "";

    public IronSourceInterstitial(AdPlacement adPlacement) {
        super(adPlacement, 2);
    }

    @Override
    public final void notifyBid(String s, AdLoadParams adLoadParams) {
    }

    @Override
    public final boolean show(@Nullable Activity activity) {
        AdLog.d("third", "[Ironsource] [插页] 开始调用show，adId：" + this.adId);
        // An empty id means load never ran. Readiness is taken from the SDK, not from the
        // platform's loaded-id set.
        if (!TextUtils.isEmpty(this.adId) && IronSource.isISDemandOnlyInterstitialReady(this.adId)) {
            AdLog.d("third", "[Ironsource] [插页] 开始show，adId：" + this.adId);
            IronSource.showISDemandOnlyInterstitial(adId);
            return true;
        }
        return false;
    }

    @Override
    public final void destroy() {
        // Drops both the loaded mark and the registered listener for this id, so the id can be
        // loaded afresh.
        AdPlatform adPlatform = PlatformRegistry.getInstance().getPlatform(7);
        if (adPlatform instanceof IronAdPlatform) {
            IronAdPlatform ironAdPlatform = ((IronAdPlatform) adPlatform);
            ironAdPlatform.removeLoadedAdId(this.adId);
            ironAdPlatform.removeInterstitialListener(this.adId);
        }
    }

    // Forgets the loaded state of the ad id so the same id can be loaded again.
    public static void clearLoadedAd(IronSourceInterstitial ironSourceInterstitial) {
        // Unlike destroy, this leaves the listener registered.
        AdPlatform adPlatform = PlatformRegistry.getInstance().getPlatform(7);
        if (adPlatform instanceof IronAdPlatform) {
            IronAdPlatform ironAdPlatform = ((IronAdPlatform) adPlatform);
            ironAdPlatform.removeLoadedAdId(ironSourceInterstitial.adId);
        }
    }

    @Override
    public final void load(String s, Map<String, Object> map) {
        // Set before any check, so the context-error log and a later show see this id even when
        // loading fails early.
        this.adId = s;
        AdLog.d("third", "[Ironsource] [插页] 开始加载，adId：" + s);
        AdPlatform adPlatform = PlatformRegistry.getInstance().getPlatform(7);
        // -2007 covers a registry entry that is missing or of another type, and is checked before
        // the activity.
        if (!(adPlatform instanceof IronAdPlatform)) {
            onLoadFailed(-2007, -1, "IronInterstitial : adPlatform error");
            return;
        }
        Activity activity = ActivityTracker.Holder.INSTANCE.getTopActivity();

        if (activity != null) {
            this.adId = s;
            IronAdPlatform ironAdPlatform = (IronAdPlatform) adPlatform;
            // An id already marked loaded is refused with -2009, and no listener is added and no
            // request is made. The mark goes away on close, on a load or show failure, in destroy
            // and in clearLoadedAd.
            if (ironAdPlatform.hasLoadedAdId(s)) {
                onLoadFailed(-2009, 0, "load interstitial exception, platformId = " + 7 + "error : ad has loaded adId : " + s);
            } else {
                // The listener is keyed by s. Its callbacks ignore instanceId and work with s
                // throughout.
                ironAdPlatform.addInterstitialListener(s, new ISDemandOnlyInterstitialListener() {
                    @Override
                    public void onInterstitialAdReady(String instanceId) {
                        AdLog.d("third", "[Ironsource] [插页] 加载成功，adId：" + s);
                        // The mark is set only on ready, so a load still pending for the same id
                        // does not block another load call.
                        ironAdPlatform.addLoadedAdId(s);
                        IronSourceInterstitial.this.onLoaded();
                    }

                    @Override
                    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                        ironAdPlatform.removeLoadedAdId(s);
                        AdLog.d("third", "[Ironsource] [插页] 加载失败，adId：" + s + " code：" + ironSourceError.getErrorCode() + " message：" + ironSourceError.getErrorMessage());
                        // Reports -1001, with the SDK code and message as the detail, as the
                        // banner adapter does.
                        onLoadFailed(-1001, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                    }

                    @Override
                    public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                        ironAdPlatform.removeLoadedAdId(s);
                        // With a null error, onShowFailed is never called, but the loaded mark is
                        // still cleared.
                        if (ironSourceError != null) {
                            AdLog.d("third", "[Ironsource] [插页] show失败，adId：" + s + " code：" + ironSourceError.getErrorCode() + " message：" + ironSourceError.getErrorMessage());
                            // For id abc the detail reads "IronSourceInterstitial | adId = abc | "
                            // followed by the SDK message.
                            onShowFailed(-4001, ironSourceError.getErrorCode(), tag + " | adId = " + s + " | " + ironSourceError.getErrorMessage());
                        }
                    }

                    @Override
                    public void onInterstitialAdOpened(String instanceId) {
                        AdLog.d("third", "[Ironsource] [插页] show成功，adId：" + s);
                        IronSourceInterstitial.this.onExposure();
                        IronSourceInterstitial.this.onShown();
                    }

                    @Override
                    public void onInterstitialAdClosed(String instanceId) {
                        AdLog.d("third", "[Ironsource] [插页] 关闭，adId：" + s);
                        // Clearing the mark on close lets the same id be loaded again for the next
                        // show.
                        ironAdPlatform.removeLoadedAdId(s);
                        IronSourceInterstitial.this.onClosed();
                    }

                    @Override
                    public void onInterstitialAdClicked(String instanceId) {
                        AdLog.d("third", "[Ironsource] [插页] 点击，adId：" + s);
                        IronSourceInterstitial.this.onClicked();
                    }

                });
                // Runs only after the listener is registered, so events for s have somewhere to
                // go.
                IronSource.loadISDemandOnlyInterstitial(activity, s);

            }
        } else {
            AdLog.d("third", "[Ironsource] [插页] 加载失败，adId：" + this.adId + " code：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            // Passes -1 in the SDK code slot because the SDK was never called.
            onLoadFailed(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(), -1, OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
        }
    }
}
