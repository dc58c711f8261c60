// Stands in for the in-house ad mediation SDK's adapter type as its Bigo module names it (com.jalvator.ads,
// R8-renamed; not published).
package provider;

public interface ProviderComponent extends qe.AdAdapter {
}
