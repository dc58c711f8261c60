// Stands in for the TopOn (AnyThink) SDK's native ad view (its SDK can't be had here): the frame the app's ad
// container goes into.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
