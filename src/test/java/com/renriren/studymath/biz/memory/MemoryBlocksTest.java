/*
 * Plays the memory-blocks game, opened from the game menu at index 2, through to game over. The
 * first board is cleared by tapping each target, which scores one point. Each of the next three
 * boards is answered with wrong tiles until input is blocked, costing a life. The test then leaves
 * through the game-over dialog and checks the score screen and the stored best score. All timing
 * runs on the main looper's virtual clock.
 */
package com.renriren.studymath.biz.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameMenuActivity;
import com.renriren.studymath.biz.GameScoreActivity;
import com.renriren.studymath.biz.rotate.RotateButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemoryBlocksTest {

    /**
     * Advances the paused main looper's clock by ms, running every delayed task that falls due in
     * that window. The test's timing depends on this alone, not on real time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Waits 600 ms before each click so the previous tap's delayed work has finished.
     */
    private static void tap(View v) {
        idle(600);
        v.performClick();
    }

    @Test
    public void theShownTilesAreHiddenWithoutATurnFoundTilesScoreMissesCostTheGame() {
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class, new Intent().putExtra("index", 2)).setup().get();
        menu.findViewById(R.id.btnStart).performClick();
        MemoryBlocksActivity a = Robolectric.buildActivity(MemoryBlocksActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // 2600 ms covers the show-then-cover phase of the first board.
        idle(2600);   // the targets are covered at once: no rotation in this game
        assertFalse(a.isInputBlocked());
        assertEquals(View.VISIBLE, a.instruction.getVisibility());
        assertEquals(0f, a.rotateTable.getRotation(), 0f);
        // Iterates over a copy because the tile list may change while tiles are tapped.
        for (RotateButton t : new ArrayList<>(a.getAnswerTiles())) {
            assertEquals(RotateButton.STATE_IDLE, t.getState());
            tap(t);
        }
        assertEquals(1, a.getScore());
        // One round per life: three rounds of wrong taps lose all three lives.
        for (int lives = 3; lives > 0; lives--) {
            idle(5000);   // the next board, shown and covered
            List<RotateButton> targets = a.getAnswerTiles();
            // Taps the first non-target in each row, one per row, and stops as soon as input is
            // blocked after a miss.
            for (RotateButton[] row : a.rotateTable.getBtns()) {
                for (RotateButton b : row) {
                    if (!targets.contains(b)) { tap(b); break; }
                }
                if (a.isInputBlocked()) break;
            }
            // After a miss the target tiles are shown dimmed rather than left idle.
            assertEquals(RotateButton.STATE_DIM, targets.get(0).getState());
        }
        // Gives the game-over dialog 6 s of virtual time to appear.
        idle(6000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        idle(1000);
        Intent score = shadowOf(a).getNextStartedActivity();
        assertEquals(GameScoreActivity.class.getName(), score.getComponent().getClassName());
        // The best score is 1, the single board found before the three misses.
        assertEquals(1, a.getSharedPreferences("MEMORY_BLOCKS_SCORE", Context.MODE_PRIVATE).getInt("bestScore", 0));
    }
}
