package adgain;

public class NativeAd {
}
