/*
 * Loads and shows Pangle rewarded ads, reporting through BaseAdapter callbacks. load sends a plain
 * request, and if the loaded ad carries a price in its extra info, it reports that price and
 * attaches bid info to the ad data passed in params. loadBid instead sends a bid ad string and
 * uses PangleRewardedLoadListener. Both paths store the ad in rewardedAd, which show needs and
 * release clears. show installs the interaction listener before it displays the ad.
 */
package ads.pangle;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

import pe.AdLoadParams;
import re.AdPlacement;
import re.BaseAdapter;

public final class PangleRewardedAdapter extends BaseAdapter {
    /**
     * load sets this, and show uses it in its log lines.
     */
    public String adId = "";
    /**
     * Stays null until a load succeeds and again after release. While it is null, show returns
     * false.
     */
    public PAGRewardedAd rewardedAd;
    /**
     * show sets this to true, and the first onAdShowed after that clears it.
     */
    public boolean pendingShow = false;

    public PangleRewardedAdapter(AdPlacement adPlacement) {
        super(adPlacement, 4);
    }

    @Override
    public final void load(String adId, Map<String, Object> params) {
        this.adId = adId;
        var ad = (OptAdInfoInner) null;
        // A null map, a missing key or a value of another type leaves ad null. A wrong type throws
        // ClassCastException, which is swallowed. In each case no bid info is attached later.
        try {
            if (params != null) {
                ad = (OptAdInfoInner) params.get("arg_ad_data_info");
            }
        } catch (Exception ignore) {
        }
        AdLog.d("third", "[Pangle] [激励] 开始加载，adId：" + adId);
        // The local ad is reassigned above, so the anonymous listener below needs this unchanging
        // copy to capture it.
        OptAdInfoInner optAdInfoInner = ad;
        PAGRewardedAd.loadAd(adId, new PAGRewardedRequest(), new PAGRewardedAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                AdLog.d("third", "[Pangle] [激励] 加载失败，adId：" + adId + " code：" + i + " message：" + s);
                PangleRewardedAdapter.this.onLoadFailed(-1001, i, s);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd pagRewardedAd) {
                AdLog.d("third", "[Pangle] [激励] 加载成功，adId：" + adId);
                // Report the price from the ad's extra info and attach it as bid info
                if (pagRewardedAd != null && pagRewardedAd.getMediaExtraInfo() != null) {
                    // A missing "price" key gives null, which becomes 0.0 below. A value that is
                    // not a Double throws ClassCastException, which is swallowed, so price stays
                    // 0.0.
                    Double price = 0.0;
                    try {
                        price = (Double) pagRewardedAd.getMediaExtraInfo().get("price");
                    } catch (Exception ignore) {
                    }
                    double ecpm = price != null ? price.doubleValue() : 0.0;
                    // Prices under 1e-10, including 0, count as no price, so neither onPriceLoaded
                    // nor bid info happens. For example, a price of 0.5 is reported and attached
                    // as 0.5 USD.
                    if (!(ecpm < 1e-10)) {
                        PangleRewardedAdapter.this.onPriceLoaded(ecpm);
                        if (optAdInfoInner != null) {
                            // The PangleRewardedBidNotifier is bound to this ad so that auction
                            // wins and losses reach it. hasPrice marks the bid info as carrying a
                            // real price.
                            AdLoadParams bidInfo = new AdLoadParams(ecpm, "USD", "", new PangleRewardedBidNotifier(pagRewardedAd));
                            bidInfo.hasPrice = true;
                            optAdInfoInner.setBidInfo(bidInfo);
                        }
                    }
                }
                // This runs whether or not a price was found. A null ad is stored as it is, and
                // success is still reported.
                PangleRewardedAdapter.this.rewardedAd = pagRewardedAd;
                PangleRewardedAdapter.this.onLoadSuccess();
            }
        });
    }

    @Override
    public final void loadBid(String adId, @NonNull AdLoadParams loadParams) {
        AdLog.d("third", "[Pangle] [激励] 开始加载，adId：" + adId);
        // This path only forwards the bid's ad string. Price parsing and bid info are not handled
        // here.
        PAGRewardedRequest rewardedRequest = new PAGRewardedRequest();
        rewardedRequest.setAdString(loadParams.adString);
        PAGRewardedAd.loadAd(adId, rewardedRequest, new PangleRewardedLoadListener(this, adId));
    }

    @Override
    public final boolean show(@Nullable Activity activity) {
        AdLog.d("third", "[Pangle] [激励] 开始调用show，adId：" + adId);
        // Needs both a loaded ad and a non-null activity; otherwise nothing is shown and the
        // method returns false.
        if (rewardedAd != null && activity != null) {
            pendingShow = true;
            // The listener is installed before rewardedAd.show, so callbacks from this display
            // reach the adapter. Each show call replaces the previous listener.
            rewardedAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
                @Override
                public void onAdShowed() {
                    AdLog.d("third", "[Pangle] [激励] show成功，adId：" + adId);
                    // This gate stops repeated onAdShowed calls from reporting more than one show
                    // and impression.
                    if (pendingShow) {
                        pendingShow = false;
                        PangleRewardedAdapter.this.onShown();
                        PangleRewardedAdapter.this.onImpression();
                    }
                }

                @Override
                public void onAdClicked() {
                    AdLog.d("third", "[Pangle] [激励] 点击，adId：" + adId);
                    PangleRewardedAdapter.this.onClick();
                }

                @Override
                public void onAdDismissed() {
                    AdLog.d("third", "[Pangle] [激励] 关闭，adId：" + adId);
                    PangleRewardedAdapter.this.onDismiss();
                }

                @Override
                public void onUserEarnedRewardFail(int i, String s) {

                }

                @Override
                public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
                    AdLog.d("third", "[Pangle] [激励] 获奖，adId：" + adId);
                    // Only the reward amount from the item is passed on to onReward.
                    PangleRewardedAdapter.this.onReward(pagRewardItem.getRewardAmount());
                }
            });
            AdLog.d("third", "[Pangle] [激励] 开始show，adId：" + adId);
            rewardedAd.show(activity);
            return true;
        }
        return false;
    }

    @Override
    public final void release() {
        // Only the reference is dropped. A later show returns false until another load succeeds.
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }
}
