/*
 * Starts the equations game from Levels2Activity with GAME 9. Each of five equations is solved by
 * typing on the NineKeyboard. A wrong answer in the first round must turn red. Finishing goes to
 * the best-time screen, and the result code becomes the level progress.
 */
package com.renriren.studymath.biz.equations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameBestTimeActivity;
import com.renriren.studymath.biz.Levels2Activity;
import com.renriren.studymath.common.views.NineKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EquationsTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View v) {
        idle(600);
        v.performClick();
    }

    /** x from "x + a = s", "a + x = s", "s - x = a", "a × x = p" or "p ÷ x = a". */
    private static int solve(String equation) {
        // Tokens are left, operator, right, "=", result; x counts as 0 on its side.
        String[] t = equation.split(" ");
        int a = t[0].equals("x") ? 0 : Integer.parseInt(t[0]);
        int b = t[2].equals("x") ? 0 : Integer.parseInt(t[2]);
        int c = Integer.parseInt(t[4]);
        switch (t[1]) {
            // One side is 0, so c - a - b leaves x; e.g. "x + 3 = 7" gives 7 - 0 - 3 = 4.
            case "+": return c - a - b;
            // For "s - x = a", t[0] is s; e.g. "9 - x = 4" gives 9 - 4 = 5.
            case "-": return a - c;
            // For "a × x = p", p / a; e.g. "3 × x = 12" gives 4.
            case "×": return c / a;
            // For "p ÷ x = a", p / a; e.g. "12 ÷ x = 3" gives 4.
            default: return a / c;
        }
    }

    @Test
    public void fiveSolvedEquationsEndOnTheBestTimeScreenAndAWrongAnswerTurnsRed() {
        Levels2Activity levels = Robolectric.buildActivity(Levels2Activity.class, new Intent().putExtra("GAME", 9)).setup().get();
        levels.findViewById(R.id.levelsBtnStart).performClick();
        Intent play = shadowOf(levels).getNextStartedActivityForResult().intent;
        EquationsActivity a = Robolectric.buildActivity(EquationsActivity.class, play).setup().get();
        ViewGroup layout = a.findViewById(R.id.equationLayout);
        TextView equation = null, answer = null;
        NineKeyboard keys = null;
        // The equation and answer text views have no id: the first such direct child is the
        // equation, and the next one is the answer.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v instanceof NineKeyboard) keys = (NineKeyboard) v;
            else if (v instanceof TextView && v.getId() == View.NO_ID) {
                if (equation == null) equation = (TextView) v; else answer = (TextView) v;
            }
        }
        ProgressBar progress = a.findViewById(R.id.equations_progress_bar);
        for (int round = 0; round < 5; round++) {
            int x = solve(equation.getText().toString());
            if (round == 0) {
                // In round 0, x + 1 is typed first; the answer must turn red, and four backspaces
                // clear it before x is typed.
                for (char d : String.valueOf(x + 1).toCharArray()) tap(keys.numberButtons[d - '0']);
                tap(keys.returnButton);
                assertEquals(ContextCompat.getColor(a, R.color.red), answer.getCurrentTextColor());
                for (int k = 0; k < 4; k++) tap(keys.backspaceButton);
            }
            for (char d : String.valueOf(x).toCharArray()) tap(keys.numberButtons[d - '0']);
            tap(keys.returnButton);
            idle(600);
            // Each solved equation adds at least 100 to the progress bar.
            assertTrue(progress.getProgress() >= 100 * (round + 1));
        }
        // 4000 ms until the finished dialog's exit button shows.
        idle(4000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        idle(1000);
        Intent best = shadowOf(a).getNextStartedActivity();
        assertEquals(GameBestTimeActivity.class.getName(), best.getComponent().getClassName());
        int time = best.getIntExtra("time", -1);
        assertTrue(time > 0);
        // On a first run, the time taken also becomes the best time, and it is stored under
        // "bestTime".
        assertEquals(time, best.getIntExtra("best_time", 0));
        assertEquals(time, a.getSharedPreferences("PREFERENCES_EQUATION", Context.MODE_PRIVATE).getInt("bestTime", 0));
        assertEquals(5, shadowOf(a).getResultCode());
        shadowOf(levels).receiveResult(play, 5, null);
        // Result code 5 returned to the level screen is stored as progress_0 = 50.
        assertEquals(50, a.getSharedPreferences("LEVELS_EQUATIONS", Context.MODE_PRIVATE).getInt("progress_0", 0));
    }
}
