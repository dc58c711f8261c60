// Stands in for the in-house ad mediation SDK's auction loss reasons as its Bigo module names them (com.jalvator.ads,
// R8-renamed; not published): the same reasons as bidding.BidLossReason.
package bid;

public enum LossReason {
    BID_WIN_NOT_SHOW,
    AD_LOAD_FAIL,
    TIMEOUT,
    LOWER_PRICE
}
