/*
 * Plays the sum pyramid at level 3, opening the help screen along the way. It waits for the game's
 * solution, then types every open cell but one through the on-screen keyboard. A wrong value for
 * that last cell must be marked and must not end the game; the right value brings up the
 * challenge-over dialog. Leaving through that dialog opens the best-time screen with result code 5
 * and the time stored for the level.
 */
package com.renriren.studymath.biz.pyramid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameBestTimeActivity;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The sum pyramid as Levels2Activity opens it (GAME 2, LEVEL 3): help, typed cells, a wrong one, the best time. */
@RunWith(RobolectricTestRunner.class)
public class PyramidTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Clicks and then lets 600 ms of delayed work run, so each key press lands before the next.
     */
    private static void tap(View v) {
        v.performClick();
        idle(600);
    }

    /**
     * Selects the cell, taps one key per decimal digit, then presses enter. Digits 1 to 9 map to
     * buttons 0 to 8 and 0 to button 9, so 12 taps buttons 0 and 1.
     */
    private static void type(PyramidActivity game, NumberView cell, int value) {
        tap(cell);
        for (char d : String.valueOf(value).toCharArray()) tap(game.keyboard.numberButtons[d == '0' ? 9 : d - '1']);
        tap(game.keyboard.enterButton);
    }

    @Test
    public void aFilledPyramidIsCheckedAndItsTimeStored() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PyramidActivity.class).putExtra("LEVEL", 3); // as Levels2Activity sends GAME 2
        PyramidActivity game = Robolectric.buildActivity(PyramidActivity.class, intent).setup().get();
        // Level 3 builds a pyramid of three rows.
        assertEquals(3, game.rows.size());
        tap(game.findViewById(R.id.pyramid_levels_btn_help));
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(PyramidHelpActivity.class.getName(), help.getComponent().getClassName());
        Robolectric.buildActivity(PyramidHelpActivity.class, help).setup();
        // Waits at most 50 rounds of 20 ms of real time for the solution's top cell to hold a
        // non-zero value, which the test takes as the solution being ready.
        for (int i = 0; i < 50 && game.solution.get(0).get(0).getValue() == 0; i++) Thread.sleep(20);
        idle(10);
        NumberView last = null;
        // Keeps the last open cell aside so it can be answered wrong first and right afterwards.
        for (NumberView[] row : game.rows) for (NumberView cell : row) if (cell.isActive()) last = cell;
        assertTrue("some cells are left to fill", last != null);
        for (int i = 0; i < 3; i++) {
            NumberView[] row = game.rows.get(i);
            for (int j = 0; j < row.length; j++) {
                if (!row[j].isActive() || row[j] == last) continue;
                type(game, row[j], game.solution.get(i).get(j).getValue());
            }
        }
        int right = game.solution.get(last.getI()).get(last.getJ()).getValue();
        // One more than the solution must be marked STATE_WRONG without opening the end dialog.
        type(game, last, right + 1);
        assertEquals(NumberView.STATE_WRONG, last.state);
        assertNull(ShadowDialog.getLatestDialog());
        // The correct value completes the pyramid, which opens the ChallengeOverDialog.
        type(game, last, right);

        ChallengeOverDialog over = (ChallengeOverDialog) ShadowDialog.getLatestDialog();
        // 3500 ms of virtual time passes before the exit button is used.
        idle(3500);
        over.exitButton.performClick();
        idle(2000);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameBestTimeActivity.class.getName(), next.getComponent().getClassName());
        int time = next.getIntExtra("time", -1);
        // On the first completion the best time equals the time just played.
        assertEquals(time, next.getIntExtra("best_time", -2));
        assertEquals(5, shadowOf(game).getResultCode());
        // The best time is stored per level, under bestTime3 for level 3.
        assertEquals(time, app.getSharedPreferences("PREFERENCES_PYRAMID", Context.MODE_PRIVATE).getInt("bestTime3", -1));
    }
}
