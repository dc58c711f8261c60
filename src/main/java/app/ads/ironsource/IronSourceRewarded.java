/*
 * Loads and shows IronSource demand-only rewarded videos for one placement. load finds the
 * IronAdPlatform under registry id 7, registers a rewarded listener for the ad id and asks the SDK
 * to load for the top Activity. The listener turns SDK events into BaseAdapter callbacks,
 * including one reward per rewarded event. The platform's loaded-id set stops a second load of an
 * id that is ready. The id is added on load success and removed on close or on a load or show
 * failure. clearLoadedAd also removes it. destroy drops the listeners registered under the id.
 */
package app.ads.ironsource;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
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

public final class IronSourceRewarded extends BaseAdapter {
    /**
     * Prefix of the detail text sent with show failures.
     */
    public final String tag = IronSourceRewarded.class.getSimpleName();
    public String adId = "";

    public IronSourceRewarded(AdPlacement adPlacement) {
        super(adPlacement, 4);
    }

    @Override
    public final void notifyBid(String s, AdLoadParams adLoadParams) {
    }

    @Override
    public final boolean show(Activity activity) {
        AdLog.d("third", "[Ironsource] [激励] 开始调用show，adId：" + this.adId);
        // An empty id means load never ran. Availability is taken from the SDK, not from the
        // loaded-id set.
        if (!TextUtils.isEmpty(this.adId) && IronSource.isISDemandOnlyRewardedVideoAvailable(this.adId)) {
            AdLog.d("third", "[Ironsource] [激励] 开始show，adId：" + this.adId);
            IronSource.showISDemandOnlyRewardedVideo(adId);
            return true;
        }
        return false;
    }

    @Override
    public final void destroy() {

        // Removes the rewarded and interstitial listeners for this id. The loaded mark is left for
        // clearLoadedAd or the SDK callbacks to clear.
        AdPlatform adPlatform = PlatformRegistry.getInstance().getPlatform(7);
        if (adPlatform instanceof IronAdPlatform) {
            IronAdPlatform ironAdPlatform = ((IronAdPlatform) adPlatform);
            ironAdPlatform.removeRewardedListener(this.adId);
            ironAdPlatform.removeInterstitialListener(this.adId);
        }
    }

    // Forgets the loaded state of the ad id so the same id can be loaded again.
    public static void clearLoadedAd(IronSourceRewarded ironSourceRewarded) {
        // Only the loaded mark is cleared here. Any listener stays registered.
        AdPlatform adPlatform = PlatformRegistry.getInstance().getPlatform(7);
        if (adPlatform instanceof IronAdPlatform) {
            IronAdPlatform ironAdPlatform = ((IronAdPlatform) adPlatform);
            ironAdPlatform.removeLoadedAdId(ironSourceRewarded.adId);
        }
    }


    @Override
    public final void load(String s, Map<String, Object> map) {
        // Set before any check, so the context-error log and a later show see this id even when
        // loading fails early.
        this.adId = s;
        AdLog.d("third", "[Ironsource] [激励] 开始加载，adId：" + s);
        AdPlatform adPlatform = PlatformRegistry.getInstance().getPlatform(7);
        // -2007 covers a registry entry that is missing or of another type, and is checked before
        // the activity.
        if (!(adPlatform instanceof IronAdPlatform)) {
            onLoadFailed(-2007, -1, "IronReward : adPlatform error");
            return;
        }
        Activity activity = ActivityTracker.Holder.INSTANCE.getTopActivity();

        if (activity != null) {
            this.adId = s;
            IronAdPlatform ironAdPlatform = (IronAdPlatform) adPlatform;
            // An id already marked loaded is refused with -2009, and no listener is added and no
            // SDK request is made.
            if (ironAdPlatform.hasLoadedAdId(s)) {
                onLoadFailed(-2009, 0, "load interstitial exception, platformId = " + 7 + "error : ad has loaded adId : " + s);
            } else {
                // The listener is keyed by s, and its callbacks ignore instanceId in favour of s.
                ironAdPlatform.addRewardedListener(s, new ISDemandOnlyRewardedVideoListener() {
                    @Override
                    public void onRewardedVideoAdClosed(String instanceId) {
                        AdLog.d("third", "[Ironsource] [激励] 关闭，adId：" + s);
                        // Clearing the mark on close lets the same id be loaded for the next show.
                        ironAdPlatform.removeLoadedAdId(s);
                        IronSourceRewarded.this.onClosed();
                    }

                    @Override
                    public void onRewardedVideoAdLoadSuccess(String instanceId) {
                        AdLog.d("third", "[Ironsource] [激励] 加载成功，adId：" + s);
                        // The mark is set only on success, so a load still pending does not block
                        // another call for the same id.
                        ironAdPlatform.addLoadedAdId(s);
                        IronSourceRewarded.this.onLoaded();
                    }

                    @Override
                    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                        ironAdPlatform.removeLoadedAdId(s);
                        AdLog.d("third", "[Ironsource] [激励] 加载失败，adId：" + s + " code：" + ironSourceError.getErrorCode() + " message：" + ironSourceError.getErrorMessage());
                        // Reports -1001, with the SDK code and message as the detail.
                        onLoadFailed(-1001, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                    }

                    @Override
                    public void onRewardedVideoAdOpened(String instanceId) {
                        AdLog.d("third", "[Ironsource] [激励] show成功，adId：" + s);
                        // Opening counts both as an exposure and as a shown event.
                        IronSourceRewarded.this.onExposure();
                        IronSourceRewarded.this.onShown();
                    }

                    @Override
                    public void onRewardedVideoAdRewarded(String instanceId) {
                        AdLog.d("third", "[Ironsource] [激励] 获奖，adId：" + s);
                        // The callback carries only the instance id, so the amount is a fixed 1.
                        IronSourceRewarded.this.onReward(1);
                    }

                    @Override
                    public void onRewardedVideoAdClicked(String instanceId) {
                        AdLog.d("third", "[Ironsource] [激励] 点击，adId：" + s);
                        IronSourceRewarded.this.onClicked();
                    }

                    @Override
                    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                        ironAdPlatform.removeLoadedAdId(s);
                        // With a null error, onShowFailed is never called, but the loaded mark is
                        // still cleared.
                        if (ironSourceError != null) {
                            AdLog.d("third", "[Ironsource] [激励] show失败，adId：" + s + " code：" + ironSourceError.getErrorCode() + " message：" + ironSourceError.getErrorMessage());
                            // For id abc the detail reads "IronSourceRewarded | adId = abc | "
                            // followed by the SDK message.
                            onShowFailed(-4001, ironSourceError.getErrorCode(), tag + " | adId = " + s + " | " + ironSourceError.getErrorMessage());
                        }
                    }
                });


                // Runs only after the listener is registered, and needs the Activity obtained
                // above.
                IronSource.loadISDemandOnlyRewardedVideo(activity, s);
            }


        } else {
            AdLog.d("third", "[Ironsource] [激励] 加载失败，adId：" + this.adId + " code：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            // Passes -1 in the SDK code slot because the SDK was never called.
            onLoadFailed(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(), -1, OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
        }
    }
}
