/*
 * Loads and plays a Topon rewarded video for one ad id and forwards its SDK callbacks to the
 * BaseAdapter listener. load keeps one ATRewardVideoAd per id and discards it when the id changes.
 * Its RewardVideoListener marks the id as loaded on platform 26 and records the network type and
 * eCPM on success. show clears that mark and plays the ad if it is ready. Later callbacks report
 * reward, click, impression, revenue, show failure and close, tagged with networkType when it is
 * known.
 */
package adapter.topon;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

import core.AppContextHolder;
import pe.AdLoadParams;
import re.AdPlatform;
import re.BaseAdapter;
import re.RewardAdListener;
import rf.PlatformRegistry;

public final class ToponRewardVideoAdapter extends BaseAdapter {
    public String adId = "";
    public ATRewardVideoAd rewardVideoAd;
    /**
     * Stays -1 until a load succeeds with a mapped network, then holds 4 or 30 from
     * AdPaidHelper.toPlatformId.
     */
    public int networkType = -1;

    public class RewardVideoListener implements ATRewardVideoListener {
        // Ad id this listener was created for
        private final String requestAdId;

        public RewardVideoListener(String requestAdId) {
            this.requestAdId = requestAdId;
        }

        /**
         * Reports a reward amount of 1, with the network id only when it is known.
         */
        @Override
        public final void onReward(ATAdInfo adInfo) {
            AdLog.d("third", "[Topon] [激励] 获奖，adId：" + requestAdId);
            ToponRewardVideoAdapter adapter = ToponRewardVideoAdapter.this;
            int network = adapter.networkType;
            if (network <= -1) {
                adapter.notifyRewarded(1);
            } else {
                adapter.notifyRewarded(1, network);
            }
        }

        @Override
        public final void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            AdLog.d("third", "[Topon] [激励] 关闭，adId：" + requestAdId);
            ToponRewardVideoAdapter.this.notifyClosed();
        }

        /**
         * An unparseable code gives -100, and a null error gives -100 with failedToReceiveAd. The
         * outer code is -1001.
         */
        @Override
        public final void onRewardedVideoAdFailed(AdError adError) {
            String desc;
            int code;
            if (adError != null) {
                desc = adError.getDesc();
                String codeText = adError.getCode();
                try {
                    code = Integer.parseInt(codeText);
                } catch (Exception ignored) {
                    code = -100;
                }
            } else {
                desc = "failedToReceiveAd";
                code = -100;
            }
            StringBuilder builder = new StringBuilder("[Topon] [激励] 加载失败，adId：");
            builder.append(requestAdId).append(" code：").append(code).append(" message：");
            AdLog.d("third", builder.append(desc).toString());
            ToponRewardVideoAdapter.this.notifyLoadFailed(-1001, code, desc);
        }

        /**
         * Checks run in order: a wrong platform gives -2006, an id already marked loaded gives
         * -2009, and missing top ad info gives -9999. Only after all three pass is the id marked
         * loaded.
         */
        @Override
        public final void onRewardedVideoAdLoaded() {
            AdPlatform platform = PlatformRegistry.getInstance().getPlatformById(26);
            boolean isToponPlatform = platform instanceof ToponPlatform;
            ToponRewardVideoAdapter adapter = ToponRewardVideoAdapter.this;
            if (!isToponPlatform) {
                adapter.notifyLoadFailed(-2006, 0, "load interstitial exception, platformId = 26error : adPlatform error adId : " + requestAdId);
                return;
            }
            ToponPlatform toponPlatform = (ToponPlatform) platform;
            if (toponPlatform.hasLoadedAdId(requestAdId)) {
                adapter.notifyLoadFailed(-2009, 0, "load interstitial exception, platformId = 26error : ad has loaded adId : " + requestAdId);
                return;
            }
            ATRewardVideoAd loadedAd = adapter.rewardVideoAd;
            if (loadedAd == null || loadedAd.checkAdStatus() == null || adapter.rewardVideoAd.checkAdStatus().getATTopAdInfo() == null) {
                AdLog.d("third", "[Topon] [激励] 加载失败，adId：" + requestAdId + " code：" + -9999 + " message：failedToReceiveAd");
                adapter.notifyLoadFailed(-9999, 0, "failedToReceiveAd");
                return;
            }
            AdPlatform registeredPlatform = PlatformRegistry.getInstance().getPlatformById(26);
            if (registeredPlatform instanceof ToponPlatform) {
                ((ToponPlatform) registeredPlatform).addLoadedAdId(requestAdId);
            }
            ATAdInfo topAdInfo = adapter.rewardVideoAd.checkAdStatus().getATTopAdInfo();
            if (topAdInfo != null) {
                adapter.networkType = AdPaidHelper.toPlatformId(topAdInfo.getNetworkFirmId());
            }
            if (topAdInfo != null) {
                adapter.updateEcpm(topAdInfo.getEcpm());
            }
            AdLog.d("third", "[Topon] [激励] 加载成功，adId：" + requestAdId);
            int network = adapter.networkType;
            // A mapped network, 4 or 30, goes with notifyLoaded; -1 falls back to the plain call.
            if (network > -1) {
                adapter.notifyLoaded(network);
            } else {
                adapter.notifyLoaded();
            }
        }

        @Override
        public final void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            ToponRewardVideoAdapter adapter = ToponRewardVideoAdapter.this;
            int network = adapter.networkType;
            if (network <= -1) {
                adapter.notifyClicked();
            } else {
                adapter.notifyClicked(network);
            }
        }

        @Override
        public final void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
        }

        /**
         * Unlike a load failure, a null error gives an empty message here. The failure is sent as
         * a show failure with outer code -4002 and the SDK code, or -100 when that code is not a
         * number.
         */
        @Override
        public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
            String desc;
            int code;
            if (adError != null) {
                desc = adError.getDesc();
                String codeText = adError.getCode();
                try {
                    code = Integer.parseInt(codeText);
                } catch (Exception ignored) {
                    code = -100;
                }
            } else {
                desc = "";
                code = -100;
            }
            StringBuilder builder = new StringBuilder("[Topon] [激励] show失败，adId：");
            builder.append(requestAdId).append(" code：").append(code).append(" message：");
            AdLog.d("third", builder.append(desc).toString());
            ToponRewardVideoAdapter.this.notifyShowFailed(-4002, code, desc);
        }

        /**
         * Playback start counts as the impression. For network 4 it also sends an AdPaid built
         * with ad type 4, while an unknown network skips revenue.
         */
        @Override
        public final void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            AdLog.d("third", "[Topon] [激励] show成功，adId：" + requestAdId);
            ToponRewardVideoAdapter adapter = ToponRewardVideoAdapter.this;
            int network = adapter.networkType;
            if (network <= -1) {
                adapter.notifyShown();
                return;
            }
            adapter.notifyShown(network);
            if (ToponRewardVideoAdapter.this.networkType == 4) {
                AdPaid adPaid = AdPaidHelper.createAdPaid(adInfo, 4);
                ToponRewardVideoAdapter.this.notifyPaid(adPaid);
            }
        }
    }

    public ToponRewardVideoAdapter(RewardAdListener listener) {
        super(listener, 4);
    }

    /**
     * Expects a prior load, since rewardVideoAd is used without a null check. The loaded mark is
     * cleared before the ready check, so it is gone even when false is returned. True means the ad
     * was handed to the SDK, not that playback started.
     */
    @Override
    public final boolean show(@Nullable Activity activity) {
        AdLog.d("third", "[Topon] [激励] 开始show开始show，adId：" + this.adId);
        removeLoadedId();
        if (this.rewardVideoAd.isAdReady()) {
            this.rewardVideoAd.show(activity);
            return true;
        }
        return false;
    }

    public final void removeLoadedId() {
        AdPlatform platform = PlatformRegistry.getInstance().getPlatformById(26);
        if (platform instanceof ToponPlatform) {
            ((ToponPlatform) platform).removeLoadedAdId(this.adId);
        }
    }

    @Override
    public final boolean isNotReady() {
        ATRewardVideoAd currentAd = this.rewardVideoAd;
        // True when there is no ad object or the SDK reports none ready.
        return currentAd == null || !currentAd.isAdReady();
    }

    @Override
    public final void load(String requestAdId, Map<String, Object> extras) {
        // A load of another id drops the ad object built for the earlier one
        if (!requestAdId.equals(this.adId)) {
            destroy();
        }
        this.adId = requestAdId;
        AdLog.d("third", "[Topon] [激励] 开始加载，adId：" + requestAdId);
        Context context = AppContextHolder.getInstance().getContext();
        ATRewardVideoAd currentAd = this.rewardVideoAd;
        // The ad object and its listener are created once for an id and then reused.
        if (currentAd == null) {
            // The listener is set only here, bound to requestAdId. An id change destroys the old
            // object first, so a reused object's listener carries the current adId.
            ATRewardVideoAd newAd = new ATRewardVideoAd(context, this.adId);
            this.rewardVideoAd = newAd;
            // A fresh object with nothing ready clears the id's mark so the coming success
            // callback is accepted.
            if (!newAd.isAdReady()) {
                removeLoadedId();
            }
            this.rewardVideoAd.setAdListener(new RewardVideoListener(requestAdId));
        } else if (!currentAd.isAdReady()) {
            removeLoadedId();
        }
        this.rewardVideoAd.load();
    }

    /**
     * Only drops the reference; a later load builds a new object and listener.
     */
    @Override
    public final void destroy() {
        this.rewardVideoAd = null;
    }

    @Override
    public final void setLoadParams(String str, AdLoadParams adLoadParams) {
    }

    /**
     * Clears the loaded mark but keeps the ad object.
     */
    @Override
    public final void cleanUp() {
        removeLoadedId();
    }
}
