/*
 * Loads an IronSource banner against the current top Activity and attaches it to a container on
 * show. load picks the banner size, builds the layout, stores it in the layout field and starts
 * the SDK request. Its listener turns SDK events into the BaseAdapter callbacks for loaded,
 * failed, clicked, shown and closed. show and destroy work on whatever layout load last stored, so
 * load must run first.
 */
package app.ads.ironsource;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;

import java.util.Map;

import lifecycle.ActivityTracker;
import pe.AdLoadParams;
import re.AdPlacement;
import re.BaseAdapter;

public final class IronSourceBanner extends BaseAdapter {
    /**
     * Set by load as soon as the layout is created, before the SDK reports any result; show checks
     * only that it is non-null.
     */
    public IronSourceBannerLayout layout;
    /**
     * Empty until load runs; here it feeds only the log lines.
     */
    public String adId = "";

    public IronSourceBanner(AdPlacement adPlacement) {
        super(adPlacement, 1);
    }

    /**
     * Bidding data is ignored for banners.
     */
    @Override
    public final void notifyBid(String s, int adSize, AdLoadParams adLoadParams, Map<String, Object> map) {
    }

    @Override
    public final boolean show(ViewGroup viewGroup) {
        AdLog.d("third", "[Ironsource] [Banner] 开始调用show，adId：" + this.adId);
        if (this.layout != null) {
            AdLog.d("third", "[Ironsource] [Banner] 开始show，adId：" + this.adId);
            // Clearing the target first leaves the banner as the container's only child.
            viewGroup.removeAllViews();
            // A layout still in an earlier container leaves it first
            if (this.layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.layout.getParent()).removeView(this.layout);
            }
            viewGroup.addView(this.layout);
            return true;
        }
        return false;
    }

    @Override
    public final void destroy() {
        IronSourceBannerLayout ironSourceBannerLayout = this.layout;
        if (ironSourceBannerLayout != null) {
            // The field keeps its reference after the SDK banner is destroyed.
            IronSource.destroyBanner(ironSourceBannerLayout);
        }
    }

    @Override
    public final void load(String s, int adSize, Map<String, Object> map) {
        this.adId = s;
        AdLog.d("third", "[Ironsource] [Banner] 开始加载，adId：" + s);
        // The SDK builds banners against an Activity, so with no top activity the load fails at
        // once with the context error and no layout is created.
        Activity activity = ActivityTracker.Holder.INSTANCE.getTopActivity();

        if (activity != null) {
            IronSourceBannerLayout iLayout;

            // Size code 1002 gives the rectangle format. 1001 and any other code, for example 0,
            // fall back to the standard banner.
            if (adSize == 1001) {
                iLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            } else if (adSize == 1002) {
                iLayout = IronSource.createBanner(activity, ISBannerSize.RECTANGLE);
            } else {
                iLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
            }
            // The callbacks log s, the id passed to this call, so they keep naming this request
            // even if adId changes later.
            iLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    AdLog.d("third", "[Ironsource] [Banner] 加载成功，adId：" + s);
                    // The layout is made visible only once content has arrived.
                    iLayout.setVisibility(View.VISIBLE);
                    IronSourceBanner.this.onLoaded();
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    AdLog.d("third", "[Ironsource] [Banner] 加载失败，adId：" + s + " code：" + ironSourceError.getErrorCode() + " message：" + ironSourceError.getErrorMessage());
                    // Reports -1001, with the SDK's own code and message as the detail.
                    IronSourceBanner.this.onLoadFailed(-1001, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());
                }

                @Override
                public void onBannerAdClicked() {
                    AdLog.d("third", "[Ironsource] [Banner] 点击，adId：" + s);
                    IronSourceBanner.this.onClicked();
                }

                @Override
                public void onBannerAdScreenPresented() {
                    AdLog.d("third", "[Ironsource] [Banner] show成功，adId：" + s);
                    // Presentation is reported both as an exposure and as a shown event.
                    IronSourceBanner.this.onExposure();
                    IronSourceBanner.this.onShown();
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    AdLog.d("third", "[Ironsource] [Banner] 关闭，adId：" + s);
                    IronSourceBanner.this.onClosed();
                }

                // Leaving the application is not passed on to the framework.
                @Override
                public void onBannerAdLeftApplication() {

                }
            });
            // Stored before loading starts, so destroy can release the layout while the request is
            // still pending.
            this.layout = iLayout;
            IronSource.loadBanner(iLayout);

        } else {
            AdLog.d("third", "[Ironsource] [Banner] 加载失败，adId：" + this.adId + " code：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode() + " message：" + OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
            // Passes -1 in the SDK code slot because the SDK was never called.
            onLoadFailed(OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getCode(), -1, OptAdErrorEnum.ERROR_LOAD_CONTEXT_MUST_ACTIVITY.getMsg());
        }

    }
}
