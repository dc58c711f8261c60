/*
 * Loads a Bigo interstitial for a slot id and shows it on request. loadInterstitialAd records the
 * slot id, builds the request and, on success, stores the ad, records a positive bid price and,
 * when an OptAdInfoInner was passed under "arg_ad_data_info", attaches a BidInfo backed by
 * BigoInterstitialBidNotifier. showAd needs that stored ad: it wires Bigo events to the base
 * notify methods and posts the SDK show call. destroyAd releases and clears the ad, and
 * closeBigoActivity can force-close a Bigo screen on top.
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
import lifecycle.ActivityTracker;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import task.TaskExecutor;

public final class BigoInterstitialAdapter extends BaseAdapter {
    /**
     * Prefix for show-failure messages.
     */
    public final String logTag = BigoInterstitialAdapter.class.getSimpleName();

    /**
     * Slot id of the latest load, used in log lines only; empty before the first load.
     */
    public String adId = "";

    /**
     * Set by a successful load and cleared by destroyAd; showAd returns false while it is null.
     */
    public InterstitialAd interstitialAd;

    public BigoInterstitialAdapter(AdPlacement adPlacement) {
        super(adPlacement, 2);
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Bigo] [插页] 开始调用show，adId：" + adId);
        // Nothing loaded, or destroyed: there is no ad to listen to
        if (interstitialAd == null) {
            return false;
        }
        // Set on every show call, replacing any earlier listener; an impression triggers both
        // notifyAdShown and notifyImpression.
        interstitialAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [插页] 点击，adId：" + adId);
                notifyAdClicked();
            }

            @Override
            public void onAdImpression() {
                AdLog.d("third", "[Bigo] [插页] show成功，adId：" + adId);
                notifyAdShown();
                notifyImpression();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdError(@NonNull AdError error) {
                int bigoErrorCode = error.getCode();
                AdLog.d("third", "[Bigo] [开屏] show失败，adId：" + adId + " code：" + bigoErrorCode + " message：" + error.getMessage());
                // Show failures use framework code -4002, Bigo's code, and a message prefixed with
                // logTag.
                notifyShowFailed(-4002, bigoErrorCode, logTag + " | " + error.getMessage());
            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [插页] 关闭，adId：" + adId);
                notifyAdClosed();
            }
        });

        if (interstitialAd != null) {
            AdLog.d("third", "[Bigo] [插页] 开始show，adId：" + adId);
            // The posted lambda reads the field when the task runs, not when it is queued; true
            // means the show was scheduled.
            TaskExecutor.getInstance().post(() -> interstitialAd.show());
            return true;
        }
        return false;
    }

    @Override
    public final void onInterstitialBidResult(String bidId, BidInfo bidInfo) {

    }

    @Override
    public final void destroyAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Cleared after destroy so a later showAd returns false instead of using a destroyed
            // ad.
            interstitialAd = null;
        }
    }

    @Override
    public final boolean closeBigoActivity() {
        Activity activity = ActivityTracker.Holder.INSTANCE.getTopActivity();
        // A top activity whose class name starts with "sg.bigo.ads." is treated as a Bigo ad
        // screen; any other top activity, or none, returns false.
        if (activity != null && activity.getClass().getName().startsWith("sg.bigo.ads.")) {
            // Skipping a screen that is already finishing avoids a second finish and a duplicate
            // close notification.
            if (!activity.isFinishing()) {
                activity.finish();
                // Close is reported here because this code ends the screen directly.
                notifyAdClosed();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void loadInterstitialAd(String adId, Map<String, Object> extraParams) {
        this.adId = adId;
        AdLog.d("third", "[Bigo] [插页] 开始加载，adId：" + adId);
        OptAdInfoInner adInfo = null;
        try {
            if (extraParams != null) {
                // A wrong type under this key throws and is swallowed; loading goes on without bid
                // info.
                adInfo = (OptAdInfoInner) extraParams.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }
        InterstitialAdRequest request = new InterstitialAdRequest.Builder().withSlotId(adId)
                .build();
        // Effectively final copy for the anonymous listener.
        OptAdInfoInner capturedInfo = adInfo;
        new InterstitialAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded(@androidx.annotation.NonNull Ad ad) {
                        InterstitialAd interstitialAd = (InterstitialAd) ad;
                        AdLog.d("third", "[Bigo] [插页] 加载成功，adId：" + adId);
                        if (interstitialAd != null && interstitialAd.getBid() != null) {
                            double price = interstitialAd.getBid().getPrice();
                            // Prices below 1e-10 count as no bid; e.g. 0.0 is skipped while 1.2
                            // becomes the bid price and a USD BidInfo marked as bidding.
                            if (!(price < 1e-10)) {
                                setBidPrice(price);
                                if (capturedInfo != null) {
                                    BidInfo bidInfo = new BidInfo(price, "USD", "", new BigoInterstitialBidNotifier(interstitialAd));
                                    bidInfo.isBidding = true;
                                    capturedInfo.setBidInfo(bidInfo);
                                }
                            }
                        }
                        // Stored before notifyLoaded so code reacting to the load can call showAd.
                        BigoInterstitialAdapter.this.interstitialAd = interstitialAd;
                        notifyLoaded();
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull AdError error) {
                        int bigoErrorCode = error.getCode();
                        AdLog.d("third", "[Bigo] [插页] 加载失败，adId：" + adId + " code：" + bigoErrorCode + " message：" + error.getMessage());
                        // Load failures use framework code -1001 plus Bigo's code and message.
                        notifyLoadFailed(-1001, bigoErrorCode, error.getMessage());
                    }
                }).build().loadAd(request);
    }
}
