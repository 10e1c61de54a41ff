package ads2;

/**
 * State of the rewarded video: ready, preparing, showing, and a message on failure.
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
