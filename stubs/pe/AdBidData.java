// Stands in for the in-house ad mediation SDK's bid request data (com.jalvator.ads, R8-renamed; not published).
package pe;

public class AdBidData {
}
