package adgain;

public class FeedAd {
}
