package adgain;

public class RewardVideoAd {
    public int getBidPrice() { return 0; }
    public void sendLossNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void sendWinNotification(java.util.Map<java.lang.String,java.lang.Object> a0) { }
}
