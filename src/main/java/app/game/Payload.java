/*
 * Plain data holder of text, number, flag and object fields, without behavior.
 */
package app.game;

public final class Payload {
    public String text;
    public String label;
    public int count;
    public boolean enabled;
    public Object value;
    public String path;
    public double ratio;
    public String url;
}
