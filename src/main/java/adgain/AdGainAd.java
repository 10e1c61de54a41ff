package adgain;

public class AdGainAd {
}
