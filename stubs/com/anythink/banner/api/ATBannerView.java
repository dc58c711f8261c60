// Stands in for the TopOn (AnyThink) SDK's banner view (its SDK and ad servers can't be had here): it loads a blank
// banner from the network, shows it once it is on screen and reports a tap as a click.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATLoad;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private ATBannerExListener listener;
    private ATAdInfo loaded;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded != null) listener.onBannerClicked(loaded);
        });
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public void loadAd() {
        ATLoad.load(new ATLoad.Result() {
            public void loaded(ATAdInfo info) {
                loaded = info;
                listener.onBannerLoaded();
            }

            public void failed(AdError error) {
                listener.onBannerFailed(error);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded != null) listener.onBannerShow(loaded);
    }
}
