package adgain;

public class InterstitialAd {
}
