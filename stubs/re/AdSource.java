// Stands in for the in-house ad mediation SDK's native ad source (com.jalvator.ads, R8-renamed; not published).
package re;

public class AdSource {
}
