package adgain;

public class RenderAd {
}
