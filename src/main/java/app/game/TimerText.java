/*
 * Stopwatch text. start records the monotonic clock and update derives the whole seconds since
 * then. update rebuilds the minutes:seconds text in a fixed char buffer only when the second
 * changes or the text was cleared, then adds the prefix and suffix and measures the width.
 * setPrefix and setSuffix clear the text to force a rebuild; setPaint does not, so the width
 * follows at the next rebuild.
 */
package app.game;

import android.graphics.Paint;
import android.os.SystemClock;

public class TimerText {
    public static int BUFFER_LENGTH = 16;

	public char[] buffer;
    public long elapsedMs;
    public Paint paint;
    public String prefix;
    public String suffix;
    public int minutes;
    public int seconds;
    public int lastSeconds;
    public int totalSeconds;
    public String text;
    public float textWidth;
    public long startTime;

    public TimerText() {
        this.buffer = new char[16];
    }
    
    public void update() {
        this.elapsedMs = SystemClock.elapsedRealtime() - this.startTime;
        this.totalSeconds = (int)(this.elapsedMs / 1000L);
        // Within the same second the text and width are left as they are.
        if (this.lastSeconds == this.totalSeconds && this.text != null) {
            return;
        }
        this.seconds = this.totalSeconds % 60;
        // Minutes wrap at 60 and hours are dropped, so minutes never exceed two digits.
        this.minutes = this.totalSeconds / 60 % 60;
        this.lastSeconds = this.totalSeconds;
        // digits are written from the end of the buffer backwards
        if (this.seconds > 9) {
            this.buffer[15] = (char)(this.seconds % 10 + 48);
            this.buffer[14] = (char)(this.seconds / 10 % 10 + 48);
        }
        else {
            this.buffer[15] = (char)(this.seconds + 48);
            this.buffer[14] = '0';
        }
        this.buffer[13] = ':';
        // n is one more than the number of characters taken from the buffer's end; the default 6
        // yields the five characters mm:ss at indexes 11 to 15.
        int n = 6;
        if (this.minutes == 0) {
            this.buffer[12] = '0';
            this.buffer[11] = '0';
        }
        else if (this.minutes < 10) {
            this.buffer[12] = (char)(this.minutes + 48);
            this.buffer[11] = '0';
        }
        else {
            // Digits are written from index 12 downwards. For 42, n goes 4 to 6, writing 2 at
            // index 12 and 4 at index 11, so the copy is 42:ss.
            n = 4;
            int n2 = this.minutes;
            while (n2 > 0) {
                this.buffer[16 - n] = (char)(n2 % 10 + 48);
                n2 /= 10;
                ++n;
            }
        }
        this.text = String.copyValueOf(this.buffer, 17 - n, n - 1);
        if (this.prefix != null) {
            this.text = this.prefix + this.text;
        }
        if (this.suffix != null) {
            this.text = this.text + this.suffix;
        }
        // With no paint the width is reported as 0.
        if (this.paint != null) {
        	textWidth = this.paint.measureText(this.text);
        } else {
        	textWidth = 0;
        }
    }


    public void start() {
        this.startTime = SystemClock.elapsedRealtime();
        this.update();
    }
    
    public long getMinutes() {
        return this.minutes;
    }
    
    public Paint getPaint() {
        return this.paint;
    }
    
    public String getPrefix() {
        return this.prefix;
    }
    
    public long getSeconds() {
        return this.seconds;
    }
    
    public String getSuffix() {
        return this.suffix;
    }
    
    public long getElapsed() {
        return this.elapsedMs;
    }
    
    public float getWidth() {
        return this.textWidth;
    }
    
    public void setPaint(final Paint paint) {
        this.paint = paint;
    }
    
    public void setPrefix(final String prefix) {
        this.prefix = prefix;
        this.text = null;
    }
    
    public void setSuffix(final String suffix) {
        this.suffix = suffix;
        this.text = null;
    }
    
    /**
     * Null before the first start, and after setPrefix or setSuffix until the next update.
     */
    @Override
    public String toString() {
        return this.text;
    }
}
