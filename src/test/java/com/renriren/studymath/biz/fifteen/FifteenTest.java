/*
 * Plays the fifteen-puzzle activity and its level list under Robolectric. The first test waits for
 * the board to become touchable, writes a nearly solved layout into the buttons and touches tiles
 * through the activity's own listener. It checks that only a tile beside the gap moves, and that
 * the finish control returns RESULT_FIRST_USER. The second test feeds that result back to the
 * level list. It then checks the stored unlock, the completed screen and the newly opened second
 * level.
 */
package com.renriren.studymath.biz.fifteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.LevelCompletedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FifteenTest {

    /**
     * Hands an ACTION_DOWN at (0, 0) straight to the tile listener along with the chosen button,
     * bypassing view dispatch. The returned boolean is what the test reads as "the tile moved".
     */
    private static boolean touch(Game15Activity a, int i, int j) {
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
        return a.tileTouchListener.onTouch(a.buttons[i][j], down);
    }

    @Test
    public void tilesSlideOnlyIntoTheGapAndTheSolvedBoardReportsToTheLevels() throws InterruptedException {
        // level 3: 5 x 4 with cells 2, 3, 16 and 17 blocked
        Game15Activity a = Robolectric.buildActivity(Game15Activity.class, new Intent().putExtra("LEVEL", 3)).setup().get();
        // Waits at most 100 rounds of 20 ms of real time, about 2 s. It stops once the first
        // button has a touch listener, which the test takes as the sign that the board is ready.
        // Idling the main looper runs whatever the background work posted back.
        for (int k = 0; k < 100 && shadowOf(a.buttons[0][0]).getOnTouchListener() == null; k++) {
            Thread.sleep(20);   // the shuffle runs off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Row 4, column 0 is one of the blocked cells, so it must hold -1 before the test
        // overwrites the board.
        assertEquals(-1, a.buttons[4][0].getValue());
        // lay out the board one move from solved: 1..14, gap, 15
        int[][] board = {{1, 2, -1, -1}, {3, 4, 5, 6}, {7, 8, 9, 10}, {11, 12, 13, 14}, {-1, -1, 0, 15}};
        // In this layout -1 marks a blocked cell and 0 the gap. Writing every cell by hand makes
        // the outcome independent of the shuffle.
        for (int i = 0; i < 5; i++) for (int j = 0; j < 4; j++) a.buttons[i][j].setValue(board[i][j]);

        // The tile at (0, 0) has a blocked cell and other tiles around it but no gap, so the
        // listener returns false and the value stays put.
        assertFalse(touch(a, 0, 0));   // 1 has no gap beside it
        assertEquals(1, a.buttons[0][0].getValue());
        View finish = a.findViewById(R.id.game15_finish);
        assertEquals(View.INVISIBLE, finish.getVisibility());

        // 15 sits at (4, 3) with the gap at (4, 2). After the touch the two values swap, which
        // leaves 1..15 in order with the gap last.
        assertTrue(touch(a, 4, 3));    // 15 slides left into the gap
        assertEquals(15, a.buttons[4][2].getValue());
        assertEquals(0, a.buttons[4][3].getValue());
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        // RESULT_FIRST_USER is the result that the level list in the next test treats as a solved
        // level.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSolvedLevelUnlocksTheNextOneAndOpensTheCompletedScreen() {
        Levels15Activity levels = Robolectric.buildActivity(Levels15Activity.class).setup().get();
        // With fresh preferences only the first level is open, so clicking the second starts
        // nothing.
        levels.levelButtons[1].performClick();   // locked
        assertEquals(null, shadowOf(levels).getNextStartedActivity());
        levels.levelButtons[0].performClick();
        Intent play = shadowOf(levels).getNextStartedActivity();
        assertEquals(1, play.getIntExtra("LEVEL", 0));

        // Simulates the game returning RESULT_FIRST_USER for the intent that started it.
        shadowOf(levels).receiveResult(play, Activity.RESULT_FIRST_USER, null);
        Intent done = shadowOf(levels).getNextStartedActivity();
        assertEquals(LevelCompletedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(1, done.getIntExtra("level", 0));
        // The stored LEVEL value of 1 records the highest level solved so far.
        assertEquals(1, levels.getSharedPreferences("LEVELS15", Context.MODE_PRIVATE).getInt("LEVEL", 0));
        // Lets 600 ms of delayed main-thread work run before the second level is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        levels.levelButtons[1].performClick();
        assertEquals(2, shadowOf(levels).getNextStartedActivity().getIntExtra("LEVEL", 0));
    }
}
