// Stands in for the in-house ad mediation SDK's network adapter base (com.jalvator.ads, R8-renamed; not published),
// written from the app's adapters: the mediation asks an adapter to load and show, and the adapter reports back
// through these callbacks, which go to the mediation's listener.
package re;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

import bid.BidInfo;
import callback.PrepareCallback;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.admanager.log.AdLog;
import se.NativeAdContainer;
import pe.AdLoadParams;

public abstract class BaseAdapter implements qe.AdAdapter {
    // What the mediation hears of an adapter's ad
    public interface Listener {
        void onLoaded(BaseAdapter adapter);

        void onLoadFailed(BaseAdapter adapter, int code, int thirdCode, String msg);

        void onShowFailed(BaseAdapter adapter, int code, int thirdCode, String msg);

        void onShown(BaseAdapter adapter);

        void onClicked(BaseAdapter adapter);

        void onReward(BaseAdapter adapter, int amount);

        void onClosed(BaseAdapter adapter);

        // What the ad earned (AdMob's revenue through TopOn)
        default void onPaid(BaseAdapter adapter, AdPaid paid) {
        }
    }

    public final AdPlacement placement;
    public final int adType;
    public Listener listener;

    public BaseAdapter(AdPlacement placement, int adType) {
        this.placement = placement;
        this.adType = adType;
    }

    // TopOn's native (type 3) and rewarded adapters are made with the mediation's listener
    public BaseAdapter(NativeAdListener listener) {
        this((AdPlacement) null, 3);
        this.listener = listener;
    }

    public BaseAdapter(RewardAdListener listener, int adType) {
        this((AdPlacement) null, adType);
        this.listener = listener;
    }

    public void notifyBid(String adId, AdLoadParams adLoadParams) {
    }

    public void notifyBid(String adId, int adSize, AdLoadParams adLoadParams, Map<String, Object> extraParams) {
    }

    public void load(String adId, Map<String, Object> extraParams) {
        if (adType == 0) loadSplashAd(0, adId, extraParams);
        else loadInterstitialAd(adId, extraParams);
    }

    public void load(String adId, int adSize, Map<String, Object> extraParams) {
        loadBannerAd(adId, adSize, extraParams);
    }

    public boolean show(Activity activity) {
        return showAd(activity);
    }

    public boolean show(ViewGroup viewGroup) {
        return showBanner(viewGroup);
    }

    public void destroy() {
        release();
    }

    public void onLoaded() {
        if (listener != null) listener.onLoaded(this);
    }

    public void onLoadFailed(int code, int thirdCode, String msg) {
        if (listener != null) listener.onLoadFailed(this, code, thirdCode, msg);
    }

    public void onShowFailed(int code, int thirdCode, String msg) {
        if (listener != null) listener.onShowFailed(this, code, thirdCode, msg);
    }

    // The ad reached the screen (counted once, with onShown)
    public void onExposure() {
    }

    public void onShown() {
        if (listener != null) listener.onShown(this);
    }

    public void onClicked() {
        if (listener != null) listener.onClicked(this);
    }

    public void onClosed() {
        if (listener != null) listener.onClosed(this);
    }

    public void onReward(int amount) {
        if (listener != null) listener.onReward(this, amount);
    }

    // The names Pangle's adapters report under
    public double price;

    public void loadBid(String adId, AdLoadParams adLoadParams) {
    }

    public void release() {
        destroyAd();
    }

    public void onLoadSuccess() {
        onLoaded();
    }

    public void onPriceLoaded(double price) {
        this.price = price;
    }

    public void onImpression() {
        onExposure();
    }

    public void onClick() {
        onClicked();
    }

    // The click as counted for the ad's stats (reported once, by onClick)
    public void onAdClicked() {
    }

    public void onDismiss() {
        onClosed();
    }

    // The names Bigo's adapters load, show and report under
    public void loadBannerAd(String adId, int adSize, Map<String, Object> extraParams) {
    }

    public void loadInterstitialAd(String adId, Map<String, Object> extraParams) {
    }

    public void loadSplashAd(int type, String adId, Map<String, Object> extraParams) {
    }

    public boolean showBanner(ViewGroup container) {
        return false;
    }

    public boolean showAd(Activity activity) {
        return false;
    }

    public void destroyAd() {
    }

    // Finishes a network's ad screen left open (true if one was)
    public boolean closeBigoActivity() {
        return false;
    }

    public void onBannerBidResult(String bidId, int bidType, BidInfo bidInfo, Map<String, Object> map) {
    }

    public void onInterstitialBidResult(String bidId, BidInfo bidInfo) {
    }

    public void onSplashBidResult(String bidId, BidInfo bidInfo) {
    }

    public void setBidPrice(double price) {
        onPriceLoaded(price);
    }

    public void notifyLoaded() {
        onLoaded();
    }

    public void notifyLoadFailed(int code, int thirdCode, String msg) {
        onLoadFailed(code, thirdCode, msg);
    }

    public void notifyAdShown() {
        onShown();
    }

    public void notifyImpression() {
        onExposure();
    }

    public void notifyAdClicked() {
        onClicked();
    }

    public void notifyShowFailed(int code, int thirdCode, String msg) {
        onShowFailed(code, thirdCode, msg);
    }

    public void notifyAdClosed() {
        onClosed();
    }

    // The names TopOn's adapters load, show and report under; a ByNetwork event names the mediated network (platform
    // id) the ad came from

    public void cleanup() {
    }

    public void cleanUp() {
    }

    public void prepare(String adId, int adSize, PrepareCallback callback, Map<String, Object> map) {
    }

    public void prepare(String adId, PrepareCallback callback) {
    }

    public boolean isNotReady() {
        return false;
    }

    public boolean closeAdActivity() {
        return closeBigoActivity();
    }

    public void setLoadParams(String adId, AdLoadParams adLoadParams) {
    }

    public boolean show(NativeAdContainer container) {
        return false;
    }

    public void onAdLoaded() {
        onLoaded();
    }

    public void onAdLoadedByNetwork(int networkId) {
        onLoaded();
    }

    public void onAdLoadFailed(int code, int thirdCode, String msg) {
        onLoadFailed(code, thirdCode, msg);
    }

    public void onAdShown() {
        onShown();
    }

    public void onAdShownByNetwork(int networkId) {
        onShown();
    }

    public void onAdClickedByNetwork(int networkId) {
        onClicked();
    }

    public void onAdShowFailed(int code, int thirdCode, String msg) {
        onShowFailed(code, thirdCode, msg);
    }

    public void onAdClosed() {
        onClosed();
    }

    public void onAdPaid(AdPaid paid) {
        if (listener != null) listener.onPaid(this, paid);
    }

    // the adapter's name in the mediation's log
    public String tag = getClass().getSimpleName();

    // the paid impression sent on to the mediation's revenue log
    public void reportAdPaid(AdPaid paid) {
        AdLog.d(tag, "paid " + paid.bigDecimalPaid_value);
    }

    public void setEcpm(double ecpm) {
        onPriceLoaded(ecpm);
    }

    public void updateEcpm(double ecpm) {
        onPriceLoaded(ecpm);
    }

    public void notifyLoaded(int networkId) {
        onAdLoadedByNetwork(networkId);
    }

    public void notifyShown() {
        onShown();
    }

    public void notifyShown(int networkId) {
        onAdShownByNetwork(networkId);
    }

    public void notifyClicked() {
        onClicked();
    }

    public void notifyClicked(int networkId) {
        onAdClickedByNetwork(networkId);
    }

    public void notifyClosed() {
        onClosed();
    }

    public void notifyRewarded(int amount) {
        onReward(amount);
    }

    public void notifyRewarded(int amount, int networkId) {
        onReward(amount);
    }

    public void notifyPaid(AdPaid paid) {
        onAdPaid(paid);
    }
}
