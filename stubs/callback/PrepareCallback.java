// Stands in for the in-house ad mediation SDK's prepare callback (com.jalvator.ads, R8-renamed; not published).
package callback;

public interface PrepareCallback {
}
