// Stands in for the Bigo Ads SDK's banner ad: a blank view that reports a tap as a click (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

import android.view.View;

public class BannerAd extends Ad {
    private final View view;

    BannerAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> listener.onAdClicked());
    }

    public View adView() {
        return view;
    }
}
