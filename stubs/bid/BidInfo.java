// Stands in for the in-house ad mediation SDK's bid as its Bigo module names it (com.jalvator.ads, R8-renamed; not
// published): a pe.AdLoadParams from a header bid.
package bid;

import pe.AdLoadParams;

public class BidInfo extends AdLoadParams {
    public boolean isBidding;

    public BidInfo(double price, String currency, String adString, BidNotifier notifier) {
        super(price, currency, adString, notifier);
    }
}
