// Stands in for the Bigo Ads SDK's splash ad interaction listener (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdFinished();

    void onAdSkipped();
}
