package sigmob;

public class RewardVideoAd {
}
