/*
 * Starts the chain game from Levels2Activity with GAME 10 and plays it through clicks on the main
 * looper clock. Each round first shows numbered cells, then hides them; the player taps them in
 * rising order. A wrong tap costs one heart, and losing the last heart leads to the score screen.
 * The result code is finally fed back to the level screen, which stores the progress.
 */
package com.renriren.studymath.biz.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;
import com.renriren.studymath.biz.Levels2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChainTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits until the round's numbers are shown and hidden; returns the cells in number order. */
    private static List<ChainNumber> round(ChainActivity a) {
        // 30000 ms is enough for the numbers to be shown and then hidden.
        idle(30000);
        List<ChainNumber> cells = new ArrayList<>();
        for (ChainNumber[] row : a.getNumberGrid()) {
            // Hidden cells that carry a number above 0 are the ones to tap.
            for (ChainNumber n : row) if (n.getType() == ChainNumber.TYPE_BLANK && n.getNumber() > 0) cells.add(n);
        }
        // Sorted so index 0 holds number 1 and the list gives the tap order.
        cells.sort(Comparator.comparingInt(ChainNumber::getNumber));
        return cells;
    }

    private static void tap(ChainNumber n) {
        // Waits 600 ms before each tap, so clicks are spaced out on the clock.
        idle(600);
        n.performClick();
    }

    @Test
    public void numbersTappedInOrderScoreAWrongOrderCostsAHeartAndTheLastHeartEndsTheGame() {
        Levels2Activity levels = Robolectric.buildActivity(Levels2Activity.class, new Intent().putExtra("GAME", 10)).setup().get();
        levels.findViewById(R.id.levelsBtnStart).performClick();
        // Taken as a for-result intent so that receiveResult can return the game's result code
        // later.
        Intent play = shadowOf(levels).getNextStartedActivityForResult().intent;
        ChainActivity a = Robolectric.buildActivity(ChainActivity.class, play).setup().get();
        // btn_ok has to be clicked before the first round starts.
        a.findViewById(R.id.btn_ok).performClick();
        List<ChainNumber> cells = round(a);
        // The first round hides 3 numbers; tapping all 3 in order marks the last one correct and
        // sets result code 1.
        assertEquals(3, cells.size());
        for (ChainNumber n : cells) tap(n);
        assertEquals(ChainNumber.TYPE_CORRECT, cells.get(2).getType());
        assertEquals(1, shadowOf(a).getResultCode());
        HeartsWidget hearts = a.findViewById(R.id.hearts);
        // Each wrong round costs one heart, leaving 2, then 1, then 0.
        for (int lives = 2; lives >= 0; lives--) {
            cells = round(a);
            tap(cells.get(1));   // 2 before 1
            assertEquals(ChainNumber.TYPE_WRONG, cells.get(1).getType());
            assertEquals(lives, hearts.getHeartsCount());
        }
        // 4500 ms lets the game-over dialog's exit button appear.
        idle(4500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        idle(1000);
        Intent score = shadowOf(a).getNextStartedActivity();
        assertEquals(GameScoreActivity.class.getName(), score.getComponent().getClassName());
        // The one finished round gives a score of 1, which also becomes the stored best.
        assertEquals(1, score.getIntExtra("score", 0));
        assertEquals(1, a.getSharedPreferences("PREFERENCES_CHAIN", Context.MODE_PRIVATE).getInt("bestScore", 0));
        assertTrue(a.isFinishing());
        shadowOf(levels).receiveResult(play, shadowOf(a).getResultCode(), null);
        // Result code 1 returned to the level screen is stored as progress_0 = 10.
        assertEquals(10, a.getSharedPreferences("LEVELS_CHAIN", Context.MODE_PRIVATE).getInt("progress_0", 0));
    }
}
