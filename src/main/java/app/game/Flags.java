package app.game;

// 标志位辅助
public final class Flags {
    /**
     * Being static, this one value is shared by the whole process.
     */
    public static boolean enabled = false;   // 标志位
}
