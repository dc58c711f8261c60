// Stands in for the Bigo Ads SDK's load listener (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public interface AdLoadListener<T extends Ad> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
