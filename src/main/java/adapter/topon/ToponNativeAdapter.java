/*
 * Loads a Topon native ad for one ad id, renders it into a NativeAdContainer and relays its events
 * to the BaseAdapter listener. load builds a fresh ATNative whose NativeLoadListener, on success,
 * marks the id as loaded on the registered platform 26 and records the network type and eCPM. show
 * then clears that mark, takes the NativeAd from the loader and attaches click, impression and
 * close listeners. For non-express ads it also copies the ad material into the container's views
 * and binds them to the SDK. The adId, loader, ad and networkType fields carry state from load to
 * show and the event callbacks, so show only succeeds after a successful load, and destroy drops
 * the loader and the ad.
 */
package adapter.topon;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;


import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.jalvator.ads.ad.model.AdPaid;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.ArrayList;
import java.util.Map;

import core.AppContextHolder;
import pe.AdLoadParams;
import re.AdPlatform;
import re.BaseAdapter;
import re.NativeAdListener;
import rf.PlatformRegistry;
import se.NativeAdContainer;

public final class ToponNativeAdapter extends BaseAdapter {
    /**
     * Id of the latest load; removeLoadedId uses it to clear the platform's loaded mark.
     */
    public String adId = "";
    public ATNative nativeAdLoader;
    public NativeAd nativeAd;
    /**
     * Platform id from AdPaidHelper.toPlatformId for the winning network, or -1 when unknown.
     * Events pass it on only when it is above -1.
     */
    public int networkType = -1;

    /**
     * Turns the loader's load callbacks into notifyLoaded or notifyLoadFailed calls for the id it
     * was built with.
     */
    public class NativeLoadListener implements ATNativeNetworkListener {
        // Ad id this listener was created for
        private final String requestAdId;

        public NativeLoadListener(String requestAdId) {
            this.requestAdId = requestAdId;
        }

        /**
         * A non-numeric SDK code becomes -100, and a null error gives -100 with the message
         * failedToReceiveAd. The outer code passed on is always -1001.
         */
        @Override
        public final void onNativeAdLoadFail(AdError adError) {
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
            StringBuilder builder = new StringBuilder("[Topon] [原生] 加载失败，adId：");
            builder.append(requestAdId).append(" code：").append(code).append(" message：");
            AdLog.d("third", builder.append(desc).toString());
            ToponNativeAdapter.this.notifyLoadFailed(-1001, code, desc);
        }

        /**
         * Checks run in order: platform 26 must be a ToponPlatform (else -2006), the id must not
         * already be marked loaded (else -2009), and the loader must expose top ad info (else
         * -9999). Only when all three pass is the id marked loaded, so a second success for the
         * same id before show, cleanUp or a not-ready load is rejected as a duplicate.
         */
        @Override
        public final void onNativeAdLoaded() {
            AdPlatform platform = PlatformRegistry.getInstance().getPlatformById(26);
            boolean isToponPlatform = platform instanceof ToponPlatform;
            ToponNativeAdapter adapter = ToponNativeAdapter.this;
            if (!isToponPlatform) {
                adapter.notifyLoadFailed(-2006, 0, "load interstitial exception, platformId = 26error : adPlatform error adId : " + requestAdId);
                return;
            }
            ToponPlatform toponPlatform = (ToponPlatform) platform;
            if (toponPlatform.hasLoadedAdId(requestAdId)) {
                adapter.notifyLoadFailed(-2009, 0, "load interstitial exception, platformId = 26error : ad has loaded adId : " + requestAdId);
                return;
            }
            ATNative loader = adapter.nativeAdLoader;
            if (loader != null && loader.checkAdStatus() != null && adapter.nativeAdLoader.checkAdStatus().getATTopAdInfo() != null) {
                AdPlatform registeredPlatform = PlatformRegistry.getInstance().getPlatformById(26);
                if (registeredPlatform instanceof ToponPlatform) {
                    ((ToponPlatform) registeredPlatform).addLoadedAdId(requestAdId);
                }
                ATAdInfo topAdInfo = adapter.nativeAdLoader.checkAdStatus().getATTopAdInfo();
                if (topAdInfo != null) {
                    // Firm id 2 stores 4, 28 stores 30, and any other firm stores -1.
                    adapter.networkType = AdPaidHelper.toPlatformId(topAdInfo.getNetworkFirmId());
                }
                if (topAdInfo != null) {
                    adapter.updateEcpm(topAdInfo.getEcpm());
                }
                AdLog.d("third", "[Topon] [原生] 加载成功，adId：" + requestAdId);
                // A known network, for example 4, is sent with the loaded event; -1 uses the
                // overload without it.
                int network = adapter.networkType;
                if (network > -1) {
                    adapter.notifyLoaded(network);
                    return;
                } else {
                    adapter.notifyLoaded();
                    return;
                }
            }
            // Reached when the loader, its status or its top ad info is null.
            AdLog.d("third", "[Topon] [原生] 加载失败，adId：" + requestAdId + " code：" + -9999 + " message：failedToReceiveAd");
            adapter.notifyLoadFailed(-9999, 0, "failedToReceiveAd");
        }
    }

    public ToponNativeAdapter(NativeAdListener listener) {
        super(listener);
    }

    /**
     * Returns true only after the ad is bound into the container; every earlier exit returns
     * false. The loaded mark is cleared first, so the id can report loaded again on its next load
     * even when showing fails.
     */
    @Override
    public final boolean show(NativeAdContainer container) {
        removeLoadedId();
        AdLog.d("third", "[Topon] [原生] 开始调用show，adId：" + this.adId);
        ATNative loader = this.nativeAdLoader;
        // With a loader the ad is fetched again on each call. Without one, any ad still held is
        // used, and after destroy that is null.
        if (loader != null && (this.nativeAd = loader.getNativeAd()) == null) {
            AdLog.d("third", "[Topon] [原生] 展示失败33 nativeAd 为空");
        }
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd == null) {
            AdLog.d("third", "[Topon] [原生] 展示失败3 nativeAd 为空");
            return false;
        }
        AdLog.d("third", "[Topon] [原生] 开始show，adId：" + this.adId);
        // Listeners are attached before the express check below, so they remain set even when show
        // returns false for an express ad.
        this.nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public final void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo) {
                AdLog.d("third", "[Topon] [原生] 点击，adId：" + ToponNativeAdapter.this.adId);
                ToponNativeAdapter adapter = ToponNativeAdapter.this;
                int network = adapter.networkType;
                if (network <= -1) {
                    adapter.notifyClicked();
                } else {
                    adapter.notifyClicked(network);
                }
            }

            // Revenue is reported only for network type 4, with ad type 3. An unknown network
            // reports the impression without a network id or revenue.
            @Override
            public final void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo) {
                AdLog.d("third", "[Topon] [原生] show成功，adId：" + ToponNativeAdapter.this.adId);
                ToponNativeAdapter adapter = ToponNativeAdapter.this;
                int network = adapter.networkType;
                if (network <= -1) {
                    adapter.notifyShown();
                    return;
                }
                adapter.notifyShown(network);
                if (ToponNativeAdapter.this.networkType == 4) {
                    AdPaid adPaid = AdPaidHelper.createAdPaid(adInfo, 3);
                    ToponNativeAdapter.this.notifyPaid(adPaid);
                }
            }

            @Override
            public final void onAdVideoEnd(ATNativeAdView adView) {
            }

            @Override
            public final void onAdVideoProgress(ATNativeAdView adView, int progress) {
            }

            @Override
            public final void onAdVideoStart(ATNativeAdView adView) {
            }

            @Override
            public final void onDeeplinkCallback(ATNativeAdView adView, ATAdInfo adInfo, boolean success) {
            }
        });
        // A tap on the ad's close button is reported as a close.
        this.nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public final void onAdCloseButtonClick(ATNativeAdView adView, ATAdInfo adInfo) {
                ToponNativeAdapter.this.notifyClosed();
            }
        });
        NativeAd currentAd = this.nativeAd;
        // Only non-express ads with material are laid out by hand. Express ads, and ads without
        // material, end at the final false.
        if (currentAd != null && !currentAd.isNativeExpress() && currentAd.getAdMaterial() != null) {
            try {
                Context context = AppContextHolder.getInstance().getContext();
                // The wrapper ATNativeAdView goes in at index 0 of the container's parent first,
                // and the container is moved into it near the end. If the parent is not a
                // ViewGroup, the wrapper is never attached and show falls through to false.
                ATNativeAdView nativeAdView = new ATNativeAdView(container.getContext());
                ViewParent parent = container.getParent();
                if (parent instanceof ViewGroup) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                    layoutParams.addRule(17);
                    ((ViewGroup) parent).addView(nativeAdView, 0, layoutParams);
                }
                ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
                IATThirdPartyMaterial adMaterial = currentAd.getAdMaterial();
                // Collects only the views that receive content, so blank views are never made
                // clickable.
                ArrayList<View> clickViews = new ArrayList<>();
                String title = adMaterial.getTitle();
                // Empty or null text hides the view with GONE (8) rather than leaving a gap.
                // Filled text makes it VISIBLE (0) and registers it with prepareInfo and the click
                // list.
                if (!TextUtils.isEmpty(title)) {
                    container.setTitle(title);
                    prepareInfo.setTitleView(container.getTitleView());
                    clickViews.add(container.getTitleView());
                    container.getTitleView().setVisibility(0);
                } else {
                    container.getTitleView().setVisibility(8);
                }
                String descriptionText = adMaterial.getDescriptionText();
                if (!TextUtils.isEmpty(descriptionText)) {
                    container.setDesc(descriptionText);
                    prepareInfo.setDescView(container.getDescView());
                    clickViews.add(container.getDescView());
                    container.getDescView().setVisibility(0);
                } else {
                    container.getDescView().setVisibility(8);
                }
                View adIconView = adMaterial.getAdIconView();
                String iconImageUrl = adMaterial.getIconImageUrl();
                // Cleared first so an earlier icon does not stay beside the new one when the
                // container is reused.
                container.getAdIconView().removeAllViews();
                ATNativeImageView iconImageView = new ATNativeImageView(container.getContext());
                // An icon view supplied by the SDK wins over the icon URL. With neither, the slot
                // becomes INVISIBLE (4), which keeps its space, unlike the GONE used for the text
                // views.
                if (adIconView != null) {
                    container.getAdIconView().addView(adIconView);
                    prepareInfo.setIconView(adIconView);
                    clickViews.add(adIconView);
                    container.getAdIconView().setVisibility(0);
                } else if (!TextUtils.isEmpty(iconImageUrl)) {
                    container.getAdIconView().addView(iconImageView);
                    iconImageView.setImage(iconImageUrl);
                    prepareInfo.setIconView(iconImageView);
                    clickViews.add(iconImageView);
                    container.getAdIconView().setVisibility(0);
                } else {
                    container.getAdIconView().setVisibility(4);
                }
                String callToActionText = adMaterial.getCallToActionText();
                if (!TextUtils.isEmpty(callToActionText)) {
                    container.setcallToActionViewText(callToActionText);
                    prepareInfo.setCtaView(container.getCallToActionView());
                    clickViews.add(container.getCallToActionView());
                    container.getCallToActionView().setVisibility(0);
                } else {
                    container.getCallToActionView().setVisibility(8);
                }
                FrameLayout frameLayout = new FrameLayout(container.getContext());
                // The media view is requested with frameLayout as its parent hint, and frameLayout
                // is then cleared before the chosen view is added.
                View adMediaView = adMaterial.getAdMediaView(frameLayout);
                FrameLayout.LayoutParams mediaLayoutParams = new FrameLayout.LayoutParams(-1, -2);
                frameLayout.removeAllViews();
                if (adMediaView != null) {
                    // Android throws when a View that already has a parent is added again, so it
                    // is detached first.
                    if (adMediaView.getParent() != null) {
                        ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                    }
                    // Gravity 17 centers the view; its width is MATCH_PARENT (-1) and its height
                    // WRAP_CONTENT (-2).
                    mediaLayoutParams.gravity = 17;
                    adMediaView.setLayoutParams(mediaLayoutParams);
                    frameLayout.addView(adMediaView, mediaLayoutParams);
                    clickViews.add(adMediaView);
                    frameLayout.setVisibility(0);
                } else {
                    // Without a media view, the main image URL is loaded into an image view built
                    // on the application context from AppContextHolder. With no URL either, the
                    // frame is hidden but is still added to the media slot.
                    if (!TextUtils.isEmpty(adMaterial.getMainImageUrl())) {
                        ATNativeImageView mainImageView = new ATNativeImageView(context);
                        mainImageView.setImage(adMaterial.getMainImageUrl());
                        mainImageView.setLayoutParams(mediaLayoutParams);
                        frameLayout.addView(mainImageView, mediaLayoutParams);
                        prepareInfo.setMainImageView(mainImageView);
                        clickViews.add(mainImageView);
                        frameLayout.setVisibility(0);
                    } else {
                        frameLayout.removeAllViews();
                        frameLayout.setVisibility(8);
                    }
                }
                container.getMediaView().addView(frameLayout);
                ATNativeImageView adChoiceImageView = new ATNativeImageView(container.getContext());
                String adChoiceIconUrl = adMaterial.getAdChoiceIconUrl();
                Bitmap adLogo = adMaterial.getAdLogo();
                // An ad-choice URL wins and is registered as the logo view. A bitmap logo is only
                // displayed, not registered, and with neither the view is hidden.
                if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                    adChoiceImageView.setImage(adChoiceIconUrl);
                    prepareInfo.setAdLogoView(adChoiceImageView);
                    adChoiceImageView.setVisibility(0);
                } else if (adLogo != null) {
                    adChoiceImageView.setImageBitmap(adLogo);
                    adChoiceImageView.setVisibility(0);
                } else {
                    adChoiceImageView.setImageBitmap(null);
                    adChoiceImageView.setVisibility(8);
                }
                // The ad-choice view is attached only when the container provides a slot for it.
                if (container.getAdChoicesView() != null) {
                    container.getAdChoicesView().addView(adChoiceImageView);
                }
                prepareInfo.setClickViewList(clickViews);
                // The container leaves its current parent and goes inside the wrapper. Then
                // renderAdContainer and prepare bind the ad to the wrapper and the collected
                // views. This step needs the container to still have a ViewGroup parent at this
                // point.
                if (container.getParent() instanceof ViewGroup) {
                    ((ViewGroup) container.getParent()).removeView(container);
                    nativeAdView.addView(container);
                    currentAd.renderAdContainer(nativeAdView, container);
                    currentAd.prepare(nativeAdView, prepareInfo);
                    return true;
                }
            } catch (Throwable throwable) {
                AdLog.d("third", "[Topon] [原生] 展示失败1" + throwable.getMessage());
            }
            AdLog.d("third", "[Topon] [原生] 展示失败2");
            return false;
        }
        AdLog.d("third", "[Topon] [原生] 展示失败0");
        return false;
    }

    /**
     * Clears this id's loaded mark on platform 26 so the next success callback for it is not
     * rejected as a duplicate. Nothing happens when that platform is not a ToponPlatform.
     */
    public final void removeLoadedId() {
        AdPlatform platform = PlatformRegistry.getInstance().getPlatformById(26);
        if (platform instanceof ToponPlatform) {
            ((ToponPlatform) platform).removeLoadedAdId(this.adId);
        }
    }

    /**
     * Drops only the references. After this, isNotReady is true and show returns false until the
     * next load.
     */
    @Override
    public final void destroy() {
        AdLog.d("third", "[Topon] [原生] 调用destroy");
        this.nativeAd = null;
        this.nativeAdLoader = null;
    }

    @Override
    public final boolean isNotReady() {
        // True when there is no loader, no status, or a status that is not ready.
        ATNative loader = this.nativeAdLoader;
        return loader == null || loader.checkAdStatus() == null || !this.nativeAdLoader.checkAdStatus().isReady();
    }

    @Override
    public final void load(String requestAdId, Map<String, Object> extras) {
        // Each load replaces the loader and its listener, so callbacks from this request carry
        // this id.
        this.adId = requestAdId;
        AdLog.d("third", "[Topon] [原生] 开始加载，adId：" + requestAdId);
        this.nativeAdLoader = new ATNative(AppContextHolder.getInstance().getContext(), requestAdId, new NativeLoadListener(requestAdId));
        // When no cached ad is ready, the loaded mark is cleared so the coming success callback is
        // accepted. With a ready cached ad the mark is kept.
        if (this.nativeAdLoader.checkAdStatus() == null || !this.nativeAdLoader.checkAdStatus().isReady()) {
            removeLoadedId();
        }
        this.nativeAdLoader.makeAdRequest();
    }

    @Override
    public final void setLoadParams(String str, AdLoadParams adLoadParams) {
    }

    /**
     * Only clears the loaded mark; the loader and ad stay until destroy.
     */
    @Override
    public final void cleanUp() {
        removeLoadedId();
    }
}
