// Stands in for the in-house ad mediation SDK's auction loss reasons (com.jalvator.ads, R8-renamed; not published).
package bidding;

public enum BidLossReason {
    BID_WIN_NOT_SHOW,
    AD_LOAD_FAIL,
    TIMEOUT,
    LOWER_PRICE
}
