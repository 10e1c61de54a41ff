package adgain;

public class BannerAd {
}
