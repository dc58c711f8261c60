// Stands in for the TopOn (AnyThink) SDK's native image view (its SDK can't be had here; nothing is downloaded):
// it shows no image.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
    }
}
