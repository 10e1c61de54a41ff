package adgain;

public class RenderSplashAd {
}
