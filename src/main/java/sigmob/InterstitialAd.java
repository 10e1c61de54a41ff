package sigmob;

public class InterstitialAd {
}
