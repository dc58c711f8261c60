/*
 * Loads a Bigo banner for a slot id and later hands its view to a container. loadBannerAd records
 * the slot id, picks a size, and on success stores the ad, records a positive bid price and, when
 * the caller passed an OptAdInfoInner under "arg_ad_data_info", attaches a BidInfo whose
 * BigoBannerBidNotifier reports auction results to Bigo. showBanner depends on that load: it
 * routes Bigo click, impression, error and close events to the base notify methods and posts the
 * attach work. destroyAd releases the SDK ad.
 */
package app.bigo;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

import re.AdPlacement;
import re.BaseAdapter;
import bid.BidInfo;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;
import task.TaskExecutor;

public final class BigoBannerAdapter extends BaseAdapter {
    /**
     * Prefix for show-failure messages, e.g. "BigoBannerAdapter | <Bigo message>".
     */
    public final String logTag = BigoBannerAdapter.class.getSimpleName();

    /**
     * Slot id of the latest load, used only in log lines; empty until loadBannerAd runs.
     */
    public String adId = "";

    public BannerAd bannerAd;
    /**
     * Set on each load from the size code; used to build the request.
     */
    public AdSize adSize;

    public BigoBannerAdapter(AdPlacement adPlacement) {
        super(adPlacement, 1);
    }

    @Override
    public final boolean showBanner(ViewGroup container) {
        AdLog.d("third", "[Bigo] [Banner] 开始调用show，adId：" + adId);
        // Nothing loaded (or the load failed): there is no ad to listen to
        if (bannerAd == null) {
            return false;
        }
        // Registered on every show call, replacing any earlier listener; an impression fires both
        // notifyAdShown and notifyImpression.
        bannerAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [Banner] 点击，adId：" + adId);
                notifyAdClicked();
            }

            @Override
            public void onAdImpression() {
                AdLog.d("third", "[Bigo] [Banner] show成功，adId：" + adId);
                notifyAdShown();
                notifyImpression();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdError(@androidx.annotation.NonNull AdError error) {
                int bigoErrorCode = error.getCode();
                AdLog.d("third", "[Bigo] [Banner] show失败，adId：" + adId + " code：" + bigoErrorCode + " message：" + error.getMessage());
                // Show failures use framework code -4002 with Bigo's own code as the second value.
                notifyShowFailed(-4002, bigoErrorCode, logTag + " | " + error.getMessage());
            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [Banner] 关闭，adId：" + adId);
                notifyAdClosed();
            }
        });

        // The listener is already set here; a loaded ad without an adView still returns false.
        if (bannerAd == null || bannerAd.adView() == null) {
            return false;
        }
        // Attaching the view is posted, so true means the task was queued; the actual display is
        // signalled later through onAdImpression.
        TaskExecutor.getInstance().post(new app.ads.banner.RunnableTask(this, container, 8));
        return true;
    }

    @Override
    public final void onBannerBidResult(String bidId, int bidType, BidInfo bidInfo, Map<String, Object> map) {

    }

    @Override
    public final void destroyAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public final void loadBannerAd(String adId, int adSize, Map<String, Object> extraParams) {
        this.adId = adId;
        AdLog.d("third", "[Bigo] [Banner] 开始加载，adId：" + adId);
        OptAdInfoInner adInfo = null;
        try {
            if (extraParams != null) {
                // A wrong type under this key throws ClassCastException, which is swallowed: the
                // load goes on, only the bid info is not attached.
                adInfo = (OptAdInfoInner) extraParams.get("arg_ad_data_info");
            }
        } catch (Exception ignored) {
        }

        // Size code 1002 selects MEDIUM_RECTANGLE; any other value, including 0, falls back to
        // BANNER.
        if (adSize == 1002) {
            this.adSize = AdSize.MEDIUM_RECTANGLE;
        } else {
            this.adSize = AdSize.BANNER;
        }
        BannerAdRequest request = new BannerAdRequest.Builder().withSlotId(adId)
                .withAdSizes(this.adSize)
                .build();
        // Effectively final copy so the anonymous listener can read it.
        OptAdInfoInner capturedInfo = adInfo;
        new BannerAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded(@NonNull Ad ad) {
                        BannerAd bannerAd = (BannerAd) ad;
                        AdLog.d("third", "[Bigo] [Banner] 加载成功，adId：" + adId);
                        if (bannerAd != null && bannerAd.getBid() != null) {
                            double price = bannerAd.getBid().getPrice();
                            // Prices below 1e-10, such as 0.0, count as no bid and are not
                            // recorded; 0.85 is set as the bid price and wrapped in a USD BidInfo.
                            if (!(price < 1e-10)) {
                                setBidPrice(price);
                                if (capturedInfo != null) {
                                    BidInfo bidInfo = new BidInfo(price, "USD", "", new BigoBannerBidNotifier(bannerAd));
                                    bidInfo.isBidding = true;
                                    capturedInfo.setBidInfo(bidInfo);
                                }
                            }
                        }
                        // Stored before notifyLoaded so that a listener reacting to the load can
                        // call showBanner and find the ad.
                        BigoBannerAdapter.this.bannerAd = bannerAd;
                        notifyLoaded();
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull AdError error) {
                        AdLog.d("third", "[Bigo] [Banner] 加载失败，adId：" + adId + " code：" + error.getCode() + " message：" + error.getMessage());
                        // Load failures use framework code -1001 with the Bigo code and message.
                        notifyLoadFailed(-1001, error.getCode(), error.getMessage());
                    }
                }).build().loadAd(request);
    }
}
