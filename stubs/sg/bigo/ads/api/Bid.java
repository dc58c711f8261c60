// Stands in for the Bigo Ads SDK's bid (header bidding): its price and the auction's result sent to Bigo (its SDK and ad servers can't be had here).
package sg.bigo.ads.api;

public class Bid {
    private final double price;
    // The auction's result sent: "win" or the loss code
    public String result;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(double secondPrice, String winnerName) {
        result = "win";
    }

    public void notifyLoss(double winnerPrice, String winnerName, int lossReason) {
        result = String.valueOf(lossReason);
    }
}
