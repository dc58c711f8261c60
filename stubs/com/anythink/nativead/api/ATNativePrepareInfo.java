// Stands in for the TopOn (AnyThink) SDK's native prepare info (its SDK can't be had here): the app's views of the
// ad's parts, and the ones a tap on counts as a click.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    List<View> clickViews = new ArrayList<>();

    public void setTitleView(View view) {
    }

    public void setDescView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setCtaView(View view) {
    }

    public void setMainImageView(View view) {
    }

    public void setAdLogoView(View view) {
    }

    public void setClickViewList(List<View> views) {
        clickViews = views;
    }
}
