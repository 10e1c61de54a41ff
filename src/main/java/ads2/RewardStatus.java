package ads2;

/**
 * What a rewarded-video provider reports of its ad: ready, preparing, showing, and the last failure.
 */
public class RewardStatus
{
    public final boolean ready;
    public final boolean preparing;
    public final boolean showing;
    public final String message;

    public RewardStatus(boolean ready, boolean preparing, boolean showing, String message)
    {
        this.ready = ready;
        this.preparing = preparing;
        this.showing = showing;
        this.message = message;
    }
}
