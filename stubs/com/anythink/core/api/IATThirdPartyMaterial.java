// Stands in for the TopOn (AnyThink) SDK's native ad material (its SDK can't be had here).
package com.anythink.core.api;

import android.graphics.Bitmap;
import android.view.View;

public interface IATThirdPartyMaterial {
    String getTitle();

    String getDescriptionText();

    View getAdIconView();

    String getIconImageUrl();

    String getCallToActionText();

    View getAdMediaView(Object... args);

    String getMainImageUrl();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();
}
