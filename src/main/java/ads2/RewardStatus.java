package ads2;

/**
 * Snapshot of the reward video state: ready, preparing, showing and the last message.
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
