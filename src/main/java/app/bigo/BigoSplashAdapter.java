/*
 * Loads a Bigo splash ad for a slot id and shows it on request. loadSplashAd builds the request
 * with the app name and, when configured, the app logo; on success it stores the ad, records a
 * positive bid price and, if an OptAdInfoInner came under "arg_ad_data_info", attaches a BidInfo
 * backed by BigoSplashBidNotifier. showAd requires a non-null activity and a loaded ad, wires
 * splash events to the base notify methods and posts the SDK show call. destroyAd releases and
 * clears the ad; closeBigoActivity force-closes a Bigo screen on top.
 */
package app.bigo;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

import re.AdPlacement;
import re.BaseAdapter;
import bid.BidInfo;
import config.AppInfo;
import lifecycle.ActivityTracker;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;
import task.TaskExecutor;

public final class BigoSplashAdapter extends BaseAdapter {
    /**
     * Passed to BaseAdapter as this adapter's type value.
     */
    public static final int AD_TYPE = 0;

    /**
     * Slot id of the latest load, used for logging; empty before any load.
     */
    public String adId = "";

    /**
     * Set by a successful load, cleared by destroyAd.
     */
    public SplashAd splashAd;

    public BigoSplashAdapter(AdPlacement adPlacement) {
        super(adPlacement, AD_TYPE);
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Bigo] [开屏] 开始调用show，adId：" + adId);
        // A null activity refuses the show, although the activity is not otherwise used below.
        if (activity == null) {
            return false;
        }
        if (splashAd == null) {
            return false;
        }

        // Replaces any earlier listener on each show; an impression fires both notifyAdShown and
        // notifyImpression.
        splashAd.setAdInteractionListener(new SplashAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [开屏] 点击，adId：" + adId);
                notifyAdClicked();
            }

            @Override
            public void onAdImpression() {
                AdLog.d("third", "[Bigo] [开屏] show成功，adId：" + adId);
                notifyAdShown();
                notifyImpression();
            }

            @Override
            public void onAdError(@androidx.annotation.NonNull AdError error) {
                int bigoErrorCode = error.getCode();
                AdLog.d("third", "[Bigo] [开屏] show失败，adId：" + adId + " code：" + bigoErrorCode + " message：" + error.getMessage());
                // Show failures use framework code -4002 and a message prefixed with "b | ".
                notifyShowFailed(-4002, bigoErrorCode, "b | " + error.getMessage());
            }

            @Override
            public void onAdOpened() {
            }

            // Finish and skip are only logged; the close event alone notifies the framework.
            @Override
            public void onAdFinished() {
                AdLog.d("third", "[Bigo] [开屏] Finish，adId：" + adId);
            }

            @Override
            public void onAdSkipped() {
                AdLog.d("third", "[Bigo] [开屏] Skip，adId：" + adId);
            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [开屏] 关闭，adId：" + adId);
                notifyAdClosed();
            }
        });

        if (splashAd != null) {
            AdLog.d("third", "[Bigo] [开屏] 开始show，adId：" + adId);
            // The lambda reads the field when the task runs; true means the show was queued, not
            // that it appeared.
            TaskExecutor.getInstance().post(() -> splashAd.show());
            return true;
        }
        return false;
    }

    @Override
    public final void onSplashBidResult(String bidId, BidInfo bidInfo) {

    }

    @Override
    public final void destroyAd() {
        if (splashAd != null) {
            splashAd.destroy();
            // Cleared so a later showAd returns false rather than touching a destroyed ad.
            splashAd = null;
        }
    }

    @Override
    public final boolean closeBigoActivity() {
        Activity activity = ActivityTracker.Holder.INSTANCE.getTopActivity();
        // Only a top activity whose class name starts with "sg.bigo.ads." and is not already
        // finishing gets finished; the close is then reported here since this code ended the
        // screen.
        if (activity != null && activity.getClass().getName().startsWith("sg.bigo.ads.")) {
            if (!activity.isFinishing()) {
                activity.finish();
                notifyAdClosed();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void loadSplashAd(int type, String adId, Map<String, Object> extraParams) {
        this.adId = adId;
        AdLog.d("third", "[Bigo] [开屏] 开始加载，adId：" + adId);
        OptAdInfoInner adInfo = null;
        try {
            if (extraParams != null) {
                // A wrong type under this key is swallowed and leaves adInfo null, so only the bid
                // info is skipped.
                adInfo = (OptAdInfoInner) extraParams.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }
        SplashAdRequest adRequest;
        int appLogoId = AppInfo.getInstance().logoResId;
        String appName = AppInfo.getInstance().appName;
        // A logo id above -1 adds the logo to the request; -1 or lower builds it with the app name
        // only.
        if (appLogoId > -1) {
            adRequest = new SplashAdRequest.Builder().withSlotId(adId)
                    .withAppLogo(appLogoId)
                    .withAppName(appName)
                    .build();
        } else {
            adRequest = new SplashAdRequest.Builder().withSlotId(adId)
                    .withAppName(appName)
                    .build();
        }
        // Effectively final copy for the anonymous listener.
        OptAdInfoInner capturedInfo = adInfo;
        new SplashAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded(@NonNull Ad ad) {
                        SplashAd splashAd = (SplashAd) ad;
                        AdLog.d("third", "[Bigo] [开屏] 加载成功，adId：" + adId);
                        if (splashAd != null && splashAd.getBid() != null) {
                            double price = splashAd.getBid().getPrice();
                            // Prices below 1e-10 count as no bid; e.g. 0.0 is skipped, 0.4 is set
                            // as the bid price and wrapped in a USD BidInfo marked as bidding.
                            if (!(price < 1e-10)) {
                                setBidPrice(price);
                                if (capturedInfo != null) {
                                    BidInfo bidInfo = new BidInfo(price, "USD", "", new BigoSplashBidNotifier(splashAd));
                                    bidInfo.isBidding = true;
                                    capturedInfo.setBidInfo(bidInfo);
                                }
                            }
                        }
                        // Stored before notifyLoaded so a caller reacting to the load can show it
                        // at once.
                        BigoSplashAdapter.this.splashAd = splashAd;
                        notifyLoaded();
                    }

                    @Override
                    public void onError(@NonNull AdError error) {
                        int bigoErrorCode = error.getCode();
                        AdLog.d("third", "[Bigo] [开屏] 加载失败，adId：" + adId + " code：" + bigoErrorCode + " message：" + error.getMessage());
                        // Load failures use framework code -1001 with Bigo's code and message.
                        notifyLoadFailed(-1001, bigoErrorCode, error.getMessage());
                    }
                }).build().loadAd(adRequest);
    }
}
