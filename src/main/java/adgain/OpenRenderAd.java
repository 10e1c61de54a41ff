package adgain;

public class OpenRenderAd {
}
