package adgain;

public class SplashAd {
}
