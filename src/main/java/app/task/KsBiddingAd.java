package app.task;

/**
 * A bidding ad: its price, and the ad that is told when it wins.
 */
public class KsBiddingAd {
    public BiddingAd ksAd;
    public double cpm;

    public double getCpm() {
        return cpm;
    }

    /**
     * The ad network's ad, told the winning price.
     */
    public interface BiddingAd {
        void sendWinNotification(int price);
    }
}
