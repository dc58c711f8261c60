/*
 * Loads and shows one mediation banner view for a placement and passes its SDK events to the base
 * adapter's callbacks. load builds a view sized to the screen width, attaches a listener and
 * starts the request. The listener's load handler checks the result against the platform
 * registered under 26 before it reports success. show detaches the view from any earlier parent
 * and adds it to the caller's container through the task executor. adId, networkFirmId and
 * bannerView are shared by load, the listener and show, so show has nothing to display until load
 * has run.
 */
package adapter.topon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.AppContextHolder;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

/**
 * Banner adapter; ad type 1 goes to super and to createAdPaid. A successful load marks its id in the
 * platform registered as 26. The mark is cleared on cleanup, on show, and before a load while no
 * ad is ready.
 */
public final class ToponBanner extends re.BaseAdapter {
    /**
     * Placement id of the latest load. It is the key used to add and remove this adapter's mark in
     * the registered platform.
     */
    public String adId = "";
    public ATBannerView bannerView;
    /**
     * Pixel height recomputed on each load and used for the view's layout params.
     */
    public int bannerHeight = 0;
    /**
     * Network id mapped from the top ad at load. While it is -1, events go to the generic
     * callbacks rather than the ByNetwork ones. It keeps its value until a later successful load
     * maps it again.
     */
    public int networkFirmId = -1;

    public ToponBanner(re.AdPlacement adPlacement) {
        super(adPlacement, 1);
    }

    @Override
    public void cleanup() {
        clearLoadedAdId();
    }

    @Override
    public void release() {
        bannerView = null;
    }

    @Override
    public void prepare(String placementId, int bannerSize, callback.PrepareCallback callback, Map<String, Object> map) {
    }

    @Override
    public void load(String placementId, int bannerSize, Map<String, Object> map) {
        adId = placementId;
        Context context = AppContextHolder.getInstance().getContext();
        AdLog.d("third", "[Topon] [Banner] 开始加载，adId：" + placementId);
        // Banner height is the screen width divided by the ratio of the requested size
        float ratio = bannerSize == 1002 ? 1.2f : 6.4f;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The cast truncates. On a 1080-pixel-wide screen, size 1002 gives 1080 / 1.2 = 900, and
        // any other size gives 1080 / 6.4 = 168.75, so 168.
        int height = (int) (widthPixels / ratio);
        this.bannerHeight = height;
        ATBannerView view = new ATBannerView(context);
        this.bannerView = view;
        view.setPlacementId(placementId);
        // The view is laid out at full screen width and the computed height, both in pixels.
        this.bannerView.setLayoutParams(new FrameLayout.LayoutParams(widthPixels, this.bannerHeight));
        this.bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
                AdLog.d("third", "[Topon] [Banner] show成功，adId：" + placementId);
                // An auto-refresh counts as another show, with the same network and paid-event
                // routing as onBannerShow.
                if (networkFirmId > -1) {
                    onAdShownByNetwork(networkFirmId);
                    if (networkFirmId == 4) {
                        // A paid event, built with ad type 1, is sent only when the mapped network
                        // id is 4. Other networks report just the show.
                        onAdPaid(AdPaidHelper.createAdPaid(adInfo, 1));
                        return;
                    }
                    return;
                }
                onAdShown();
            }

            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
                AdLog.d("third", "[Topon] [Banner] 点击，adId：" + placementId);
                if (networkFirmId > -1) {
                    onAdClickedByNetwork(networkFirmId);
                } else {
                    onClicked();
                }
            }

            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                AdLog.d("third", "[Topon] [Banner] 关闭，adId：" + placementId);
                onAdClosed();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // With a null error these defaults stand. A code that is null or not an integer
                // makes parseInt throw, which also leaves -100; for example, code "abc" reports
                // -100 with the SDK's description.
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
                AdLog.d("third", "[Topon] [Banner] 加载失败，adId：" + placementId + " code：" + errorCode + " message：" + desc);
                // -1001 is this adapter's outer code for a load failure, and the parsed SDK code
                // goes in the second argument.
                onAdLoadFailed(-1001, errorCode, desc);
            }

            @Override
            public void onBannerLoaded() {
                // The checks run in order, and the first one that fails ends the load: a missing
                // or other-typed platform 26 gives -2006, an already marked id gives -2009, and
                // missing top ad info gives -9999. The id is marked only after all three pass.
                re.AdPlatform platform = rf.PlatformRegistry.getInstance().getPlatform(26);
                if (!(platform instanceof ToponPlatform)) {
                    onAdLoadFailed(-2006, 0, "load interstitial exception, platformId = 26error : adPlatform error adId : " + placementId);
                    return;
                }
                ToponPlatform toponPlatform = (ToponPlatform) platform;
                // A mark still present means no show, cleanup or not-ready reload has cleared it
                // since the id was last marked, so this load is rejected instead of counted twice.
                if (toponPlatform.hasLoadedAdId(placementId)) {
                    onAdLoadFailed(-2009, 0, "load interstitial exception, platformId = 26error : ad has loaded adId : " + placementId);
                    return;
                }
                if (bannerView == null || bannerView.checkAdStatus() == null || bannerView.checkAdStatus().getATTopAdInfo() == null) {
                    AdLog.d("third", "[Topon] [Banner] 加载失败，adId：" + placementId + " code：" + -9999 + " message：failedToReceiveAd");
                    onAdLoadFailed(-9999, 0, "failedToReceiveAd");
                    return;
                }
                re.AdPlatform loadedPlatform = rf.PlatformRegistry.getInstance().getPlatform(26);
                // Later loads of the same id test this mark at the -2009 check until it is
                // removed.
                if (loadedPlatform instanceof ToponPlatform) {
                    ((ToponPlatform) loadedPlatform).addLoadedAdId(placementId);
                }
                ATAdInfo topAdInfo = bannerView.checkAdStatus().getATTopAdInfo();
                if (topAdInfo != null) {
                    // Set before the load is reported, so the success callback below already takes
                    // the network path.
                    networkFirmId = AdPaidHelper.toPlatformId(topAdInfo.getNetworkFirmId());
                }
                if (topAdInfo != null) {
                    setEcpm(topAdInfo.getEcpm());
                }
                AdLog.d("third", "[Topon] [Banner] 加载成功，adId：" + placementId);
                if (networkFirmId > -1) {
                    onAdLoadedByNetwork(networkFirmId);
                } else {
                    onAdLoaded();
                }
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
                AdLog.d("third", "[Topon] [Banner] show成功，adId：" + placementId);
                if (networkFirmId > -1) {
                    onAdShownByNetwork(networkFirmId);
                    if (networkFirmId == 4) {
                        onAdPaid(AdPaidHelper.createAdPaid(adInfo, 1));
                        return;
                    }
                    return;
                }
                onAdShown();
            }

            @Override
            public void onDeeplinkCallback(boolean refresh, ATAdInfo adInfo, boolean success) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
            }
        });
        // Only a view without a ready ad drops the id's mark. While an ad is ready the mark stays,
        // and the load handler then answers -2009 instead of marking the id twice.
        if (bannerView.checkAdStatus() == null || !bannerView.checkAdStatus().isReady()) {
            clearLoadedAdId();
        }
        bannerView.loadAd();
    }

    @Override
    public boolean isNotReady() {
        ATBannerView view = this.bannerView;
        // Ready only when a view exists and the SDK reports a ready ad. A null status counts as
        // not ready.
        return view == null || view.checkAdStatus() == null || !bannerView.checkAdStatus().isReady();
    }

    @Override
    public boolean show(ViewGroup viewGroup) {
        // Clearing the mark first lets the same id pass the -2009 check on its next load, even
        // when this call returns false.
        clearLoadedAdId();
        StringBuilder sb = new StringBuilder();
        sb.append("[Topon] [Banner] 开始调用show，adId：");
        AdLog.d("third", sb.append(this.adId).toString());
        ATBannerView view = this.bannerView;
        if (view == null) {
            return false;
        }
        AdLog.d("third", "[Topon] [Banner] 开始show，adId：" + adId);
        // The view is attached inside a posted task, so true means the attach was scheduled, not
        // that it has happened.
        task.TaskExecutor.getInstance().post(() -> {
            // An Android view can have only one parent. Detaching it from a previous container
            // first keeps addView from throwing when the banner is shown again.
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            viewGroup.addView(bannerView);
        });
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
