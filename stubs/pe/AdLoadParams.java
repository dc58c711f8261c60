// Stands in for the in-house ad mediation SDK's bid (com.jalvator.ads, R8-renamed; not published), written from the
// app's adapters: a network's price for its loaded ad and the notifier that hears the auction's result; a bidding
// load carries the bid response (adString).
package pe;

import bidding.BidNotifier;

public class AdLoadParams {
    public final double ecpm;
    public final String currency;
    public String adString;
    public final BidNotifier notifier;
    public boolean hasPrice;

    public AdLoadParams(double ecpm, String currency, String adString, BidNotifier notifier) {
        this.ecpm = ecpm;
        this.currency = currency;
        this.adString = adString;
        this.notifier = notifier;
    }
}
