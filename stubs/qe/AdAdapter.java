// Stands in for the in-house ad mediation SDK's adapter type (com.jalvator.ads, R8-renamed; not published).
package qe;

public interface AdAdapter {
}
