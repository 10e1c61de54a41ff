/*
 * Mutable holder for an ad's state flags, a timestamp and a message.
 */
package ads2;

public class AdStatus
{
    public boolean ready;
    public boolean showing;
    public boolean preparing;
    public boolean enabled;
    public boolean muted;
    public long timestamp;
    public String message;
}
