/*
 * Turns an int counter into display text, either plain or as minutes and seconds, and measures the
 * text with an optional Paint. The value can change freely through the arithmetic methods;
 * toString notices the change by comparing with cachedValue. getWidth returns only what the last
 * toString call measured.
 */
package app.game;

import android.graphics.Paint;

/**
 * Number with an optional prefix and suffix. Text and width are cached and rebuilt when value
 * differs from cachedValue or a setter for format, paint, prefix or suffix cleared the text.
 */
public class NumberLabel {
    /**
     * These codes match the literals 0, 1 and 2 that toString compares format against; toString
     * builds text only for these three.
     */
    public static int FORMAT_PLAIN;
    public static int FORMAT_TIME = 1;
    public static int FORMAT_TIME_SHORT = 2;
    
    public int format = 0;
    public Paint paint;
    public String prefix;
    public String suffix;
    public int value;
    
    /**
     * Starts at 0, but cachedText starts null, so the first toString still builds.
     */
    public int cachedValue;
    public String cachedText;
    public float width;
    
    public NumberLabel() {
    }
    
    public NumberLabel(final String s) {
        this(s, 0);
    }
    
    public NumberLabel(final String s, final int n) {
        this(s, null, n);
    }
    
    public NumberLabel(final String prefix, final String suffix, final int format) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.format = format;
    }
    
    public void addValue(final int n) {
        this.value += n;
    }
    
    public void decrement() {
        --this.value;
    }
    
    public int getFormat() {
        return this.format;
    }
    
    public Paint getPaint() {
        return this.paint;
    }
    
    public String getPrefix() {
        return this.prefix;
    }
    
    public String getSuffix() {
        return this.suffix;
    }
    
    public int getValue() {
        return this.value;
    }
    
    /**
     * Updated only inside toString, so call toString after a value change before reading this.
     */
    public float getWidth() {
        return width;
    }
    
    public void increment() {
        ++this.value;
    }
    
    public void setFormat(final int format) {
        this.format = format;
        this.cachedText = null;
    }
    
    public void setPaint(final Paint paint) {
        this.paint = paint;
        this.cachedText = null;
    }
    
    public void setPrefix(final String prefix) {
        this.prefix = prefix;
        this.cachedText = null;
    }
    
    public void setSuffix(final String suffix) {
        this.suffix = suffix;
        this.cachedText = null;
    }
    
    /**
     * Like addValue, increment and decrement, this leaves the cache alone; toString sees the
     * difference itself.
     */
    public void setValue(final int value) {
        this.value = value;
    }
    
    @Override
    public String toString() {
        // The cache is keyed on value; the setters for prefix, suffix, format and paint clear it.
        if (this.value != this.cachedValue || this.cachedText == null) {
            this.cachedValue = this.value;
            if (this.format == 0) {
                // A null prefix or suffix is left out rather than printed.
                if (this.prefix != null && this.suffix != null) {
                    this.cachedText = this.prefix + this.value + this.suffix;
                }
                else if (this.prefix != null) {
                    this.cachedText = this.prefix + this.value;
                }
                else if (this.suffix != null) {
                    this.cachedText = this.value + this.suffix;
                }
                else {
                    this.cachedText = String.valueOf(this.value);
                }
            }
            else if (this.format == 1) {
                // Seconds and minutes both wrap at 60, dropping hours, and both are zero-padded.
                // Example: 3725 gives 5 seconds and 62 % 60 = 2 minutes, so 02:05.
                final int n = this.value % 60;
                final int n2 = this.value / 60 % 60;
                final StringBuilder sb = new StringBuilder(String.valueOf((n2 > 9) ? Integer.valueOf(n2) : ("0" + n2)));
                Object o;
                if (n > 9) {
                    o = n;
                }
                else {
                    o = "0" + n;
                }
                this.cachedText = sb.append(":").append(o).toString();
                if (this.prefix != null) {
                    this.cachedText = this.prefix + this.cachedText;
                }
                if (this.suffix != null) {
                    this.cachedText = this.cachedText + this.suffix;
                }
            }
            else if (this.format == 2) {
                // Same split, but the minutes are not padded, so 125 gives 2:05.
                final int n3 = this.value % 60;
                final int n4 = this.value / 60 % 60;
                final StringBuilder sb2 = new StringBuilder(String.valueOf(n4)).append(":");
                Object o2;
                if (n3 > 9) {
                    o2 = n3;
                }
                else {
                    o2 = "0" + n3;
                }
                this.cachedText = sb2.append(o2).toString();
                if (this.prefix != null) {
                    this.cachedText = this.prefix + this.cachedText;
                }
                if (this.suffix != null) {
                    this.cachedText = this.cachedText + this.suffix;
                }
            }
            // With no paint the width is reported as 0.
            if (this.paint != null) {
            	width = paint.measureText(cachedText);
            } else {
            	width = 0;
            }
        }
        return this.cachedText;
    }
}
