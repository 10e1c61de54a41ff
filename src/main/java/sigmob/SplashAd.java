package sigmob;

public class SplashAd {
}
