// Stands in for the in-house ad mediation SDK's native ad container (com.jalvator.ads, R8-renamed; not published),
// written from the app's TopOn native adapter: the app's slot with views for the ad's title, description, call to
// action, icon, media and AdChoices mark.
package se;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdContainer extends LinearLayout {
    private final TextView title;
    private final TextView desc;
    private final TextView callToAction;
    private final FrameLayout icon;
    private final FrameLayout media;
    private final FrameLayout adChoices;

    public NativeAdContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(icon = new FrameLayout(context));
        addView(title = new TextView(context));
        addView(desc = new TextView(context));
        addView(media = new FrameLayout(context));
        addView(callToAction = new TextView(context));
        addView(adChoices = new FrameLayout(context));
    }

    public void setTitle(String text) { title.setText(text); }

    public void setDesc(String text) { desc.setText(text); }

    public void setcallToActionViewText(String text) { callToAction.setText(text); }

    public View getTitleView() { return title; }

    public View getDescView() { return desc; }

    public View getCallToActionView() { return callToAction; }

    public ViewGroup getAdIconView() { return icon; }

    public ViewGroup getMediaView() { return media; }

    public ViewGroup getAdChoicesView() { return adChoices; }
}
