/*
 * Wraps the platform speech engine for reading questions aloud, and adds log, colour and
 * store-page helpers. init must run before speak: it resets availability, reads the saved tts
 * switch and creates the engine, whose callback sets ttsAvailable later. speak does nothing until
 * both ttsAvailable and the public ttsEnabled switch are true. The three colour methods share one
 * fixed palette, and nextColor keeps a static index across calls.
 */
package g5;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;
import java.util.Random;

/**
 * 题目朗读与按钮配色: reads the games' questions aloud through the platform's speech engine (once
 * it reports ready and accepts Chinese, and while Settings' 语音读题 is on), turns questions into
 * spoken form, and hands out the games' button colours.
 */
public class DebugLog {

    private static final String TAG = "StudyMath";

    public static boolean ttsAvailable = false;
    public static boolean ttsEnabled = false;
    private static TextToSpeech tts;

    private static final int[] COLORS = {
            Color.rgb(0x1e, 0x88, 0xe5), Color.rgb(0x43, 0xa0, 0x47), Color.rgb(0xfb, 0x8c, 0x00),
            Color.rgb(0x8e, 0x24, 0xaa), Color.rgb(0xe5, 0x39, 0x35), Color.rgb(0x00, 0x89, 0x7b)};
    private static final Random random = new Random();
    private static int colorIndex;

    public static void log(String text) {
        Log.i(TAG, text);
    }

    /** 应用启动时建一次语音引擎; 开关取自设置里保存的 tts */
    public static void init(Context context) {
        ttsAvailable = false;
        ttsEnabled = context.getSharedPreferences("soundPreferences", Context.MODE_PRIVATE).getBoolean("tts", false);
        // Both status and language are checked: a setLanguage result below LANG_AVAILABLE, such as
        // missing data or unsupported, keeps ttsAvailable false, so speech stays silent.
        tts = new TextToSpeech(context, status -> ttsAvailable = status == TextToSpeech.SUCCESS
                && tts.setLanguage(Locale.CHINA) >= TextToSpeech.LANG_AVAILABLE);
    }

    public static void speak(String text) {
        // QUEUE_FLUSH drops whatever is still being spoken, so a new question interrupts the
        // previous one.
        if (ttsAvailable && ttsEnabled) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /** 算式转成读法: "3 + 4 = ?" -> "3加4等于几" */
    public static String format(String text) {
        // Spaces go first, and both the Unicode minus and the ASCII hyphen read as 减, so "12 − 5 =
        // ?" becomes "12减5等于几".
        return text.replace(" ", "").replace("+", "加").replace("−", "减").replace("-", "减")
                .replace("×", "乘以").replace("÷", "除以").replace("=", "等于").replace("?", "几");
    }

    public static int getButtonColor() {
        return COLORS[0];
    }

    public static int randomColor() {
        return COLORS[random.nextInt(COLORS.length)];
    }

    public static int nextColor() {
        // The index advances before it is read, so the first call returns COLORS[1], and after
        // COLORS[5] it wraps to COLORS[0].
        colorIndex = (colorIndex + 1) % COLORS.length;
        return COLORS[colorIndex];
    }

    /** 打开应用市场详情页，没有市场时用网页 */
    public static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a context that is not an activity start the store page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
