/*
 * Holds a numeric label whose shown value can roll toward a target. Increments pile up in pending,
 * applyPending moves value one step per call, and commitPending jumps straight to the total.
 * toString joins prefix, value and suffix into cached text and measures its width when a paint is
 * set, so textWidth is only current after toString has run.
 */
package app.game;

import android.graphics.Paint;

// 数值文本标签 (计数器)
public class CounterLabel {
    public int value;
    /**
     * Amount still to be added to value. It may be positive or negative.
     */
    public int pending;            // 待累积的增量
    /**
     * The value cachedText was last built from. toString compares against it to detect a change.
     */
    public int lastValue;          // 缓存用的上一次值
    public Paint paint;
    public String prefix;          // 前缀
    public String suffix;          // 后缀
    public int tag;                // 用户标签
    public String cachedText;      // 缓存的字符串
    public float textWidth;        // 测量的宽度
    
    public CounterLabel(String pre) {
        this(pre, null);
    }
    
    public CounterLabel(String pre, String suf) {
        prefix = pre;
        suffix = suf;
    }
    
    public void addPending(int v) {
        pending += v;
    }
    
    public int getTag() { return tag; }
    public Paint getPaint() { return paint; }
    public String getPrefix() { return prefix; }
    public String getSuffix() { return suffix; }
    public int getValue() { return value; }
    public float getTextWidth() { return textWidth; }
    
    // 逐步应用待累积的增量（每次更新）
    public void applyPending() {
        // The step size shrinks as pending nears zero. For example, pending 250 takes two steps of
        // 100, four of 10 and ten of 1, reaching zero after 16 calls.
        if (pending != 0) {
            if (Math.abs(pending) > 100) {
                // 大增量：每次加减100
                if (pending > 0) {
                    value += 100;
                    pending -= 100;
                } else {
                    value -= 100;
                    pending += 100;
                }
            } else if (Math.abs(pending) > 10) {
                // 中等增量：每次加减10
                if (pending > 0) {
                    value += 10;
                    pending -= 10;
                } else {
                    value -= 10;
                    pending += 10;
                }
            } else {
                // 小增量：每次加减1
                if (pending > 0) {
                    value++;
                    pending--;
                } else {
                    value--;
                    pending++;
                }
            }
        }
    }
    
    // 立即提交所有待累积的增量
    public void commitPending() {
        // Skips the stepwise roll, so value reaches its target at once.
        value += pending;
        pending = 0;
    }
    
    public void setTag(int t) { tag = t; }
    public void setPaint(Paint p) { paint = p; cachedText = null; }
    public void setPrefix(String p) { prefix = p; cachedText = null; }
    public void setSuffix(String s) { suffix = s; cachedText = null; }
    /**
     * Leaves pending untouched, so any leftover increment still rolls on from the new value. The
     * cache needs no reset because toString compares value with lastValue.
     */
    public void setValue(int v) { value = v; }
    
    // 获取显示文本（带缓存）
    @Override
    public String toString() {
        // The text is rebuilt only when value changes or no text exists yet. The setters for prefix,
        // suffix and paint clear the cached text. textWidth is only refreshed here.
        if (value != lastValue || cachedText == null) {
            lastValue = value;
            if (prefix != null && suffix != null) {
                cachedText = prefix + String.valueOf(value) + suffix;
            } else if (prefix != null) {
                cachedText = prefix + String.valueOf(value);
            } else if (suffix != null) {
                cachedText = String.valueOf(value) + suffix;
            } else {
                cachedText = String.valueOf(value);
            }
            if (paint != null) {
                textWidth = paint.measureText(cachedText);
            } else {
                textWidth = 0;
            }
        }
        return cachedText;
    }
}
