/*
 * Converts a days/hours/minutes/seconds breakdown to milliseconds, and milliseconds back to whole
 * units by truncating integer division.
 */
package app.game;

// 时间单位转换工具类
public final class TimeUnits {
    
    // 离散时间换算为毫秒
    public static long toMillis(int days, int hours, int minutes, int seconds) {
        // The long literals keep each product in long arithmetic; 25 days computed in int would
        // pass the int limit.
        long result = days * 86400000L;
        result += hours * 3600000L;
        result += minutes * 60000L;
        result += seconds * 1000L;
        return result;
    }
    
    // 毫秒除以一天的毫秒数 = 天
    public static long toDays(long ms) {
        return ms / 86400000;
    }
    
    // 毫秒除以一小时的毫秒数 = 小时
    public static long toHours(long ms) {
        return ms / 3600000;
    }
    
    // 毫秒除以一分钟的毫秒数 = 分钟
    public static long toMinutes(long ms) {
        // Truncates, e.g. 90,000 ms gives 1 minute.
        return ms / 60000;
    }
    
    // 毫秒除以一秒的毫秒数 = 秒
    public static long toSeconds(long ms) {
        return ms / 1000;
    }
}
