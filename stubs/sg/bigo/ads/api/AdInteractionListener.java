// Stands in for the Bigo Ads SDK's ad interaction listener (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdClicked();

    void onAdImpression();

    void onAdOpened();

    void onAdError(AdError error);

    void onAdClosed();
}
