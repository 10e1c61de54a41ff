/*
 * Measures time from the engine clock against a repeating interval.
 */
package app.game;

import com.renriren.engine.Engine;

// 计时器工具
public final class Timer {
    public long lastTick;   // 上次重置时间
    public int interval;   // 间隔毫秒数
    
    public Timer(int ms) {
        lastTick = Engine.currentTime;
        interval = ms;
    }
    
    public int getInterval() {
        return interval;
    }
    
    public int getElapsed() {
        // Returns only the position within the current cycle. With interval 500 and 1,230 ms since
        // reset, it gives 230. An interval of zero throws ArithmeticException.
        return (int)((Engine.currentTime - lastTick) % interval);
    }
    
    public void reset() {
        lastTick = Engine.currentTime;
    }
    
    public void setInterval(int ms) {
        interval = ms;
    }
}
