/*
 * Tests for the block puzzle game. A saved game is written to BLOCKDOKU_MODE_0 preferences before
 * the activity starts, so the activity resumes from it. Blocks are then moved by feeding synthetic
 * touches to touchListener, and the tests check placement, row clearing, score, the delayed
 * game-over screen and the best score in BLOCKDOKU_SCORE.
 */
package com.renriren.studymath.biz.blockdoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BlockdokuTest {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Drags the block so that its top-left cell lands on board cell (i, j), and lets go. */
    private static void drop(BlockdokuActivity a, Block b, int i, int j) {
        // x centres the block over columns j to j + columns - 1. y puts the finger rows + 1 cells
        // below row i; e.g. a 1x1 block dropped at row 0 is touched 2 cells below the board's top.
        int c = a.getCellSize();
        float x = a.margin + a.boardOffsetX + j * c + b.getColumns() * c / 2f;
        float y = a.topMargin + a.statusBarHeight + (b.getRows() + 1 + i) * c;
        // Down, move and up all use the same point, so the block is picked up and released at that
        // spot.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            a.touchListener.onTouch(b, MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    /** A saved game: the board full but for (0, 8) and isolated holes, blocks 1x1, 1x5 and 3x3. */
    private static ActivityController<BlockdokuActivity> savedGame(Intent play) {
        // Thirteen empty cells; only (0, 8) completes a row, and the other holes lie apart from
        // one another.
        int[][] holes = {{0, 8}, {1, 0}, {1, 4}, {1, 8}, {2, 2}, {2, 6}, {3, 1}, {4, 5}, {5, 7}, {6, 3}, {7, 0}, {7, 7}, {8, 4}};
        // Block indices 0, 18 and 21 are the three slots' blocks, and the saved score is 100.
        SharedPreferences.Editor saved = prefs("BLOCKDOKU_MODE_0").edit().putBoolean("saved", true).putInt("score", 100)
                .putInt("blocks0", 0).putInt("blocks1", 18).putInt("blocks2", 21);
        // Every cell is set to 1 first, then the holes are set back to 0.
        for (int i = 0; i < 9; i++) for (int j = 0; j < 9; j++) saved.putInt("buttons" + i + j, 1);
        for (int[] h : holes) saved.putInt("buttons" + h[0] + h[1], 0);
        // Applied before the activity is built, so the save is there when the game loads.
        saved.apply();

        return Robolectric.buildActivity(BlockdokuActivity.class, play).setup();
    }

    @Test
    public void aResumedGameClearsAFullRowRefusesAMisfitAndEndsWhenNothingFits() {
        // A best of 50 is seeded so the menu shows it and the game can later raise it.
        prefs("BLOCKDOKU_SCORE").edit().putInt("bestScore", 50).apply();
        BlockdokuMenuActivity menu = Robolectric.buildActivity(BlockdokuMenuActivity.class).setup().get();
        assertEquals(menu.getString(R.string.best_score_d, 50), ((TextView) menu.findViewById(R.id.bestScore)).getText().toString());
        menu.findViewById(R.id.btnStart).performClick();
        Intent play = shadowOf(menu).getNextStartedActivity();
        // The menu starts mode 0, which reads the BLOCKDOKU_MODE_0 save written by savedGame.
        assertEquals(0, play.getIntExtra("gameMode", -1));

        BlockdokuActivity a = savedGame(play).get();
        assertEquals("100", a.scoreText.getText().toString());
        // Copied because placed blocks leave their slots as null; the copy keeps the original
        // references.
        Block[] blocks = a.getBlocks().clone();

        drop(a, blocks[2], 0, 0);   // 3x3 onto filled cells: refused, back to its slot
        assertEquals(100, a.getScore());
        assertEquals(blocks[2], a.getBlocks()[2]);

        drop(a, blocks[0], 0, 8);   // completes row 0: 1 + 18
        // 100 + 1 for the single cell + 18 for clearing row 0 gives 119, and cell (0, 3) is empty
        // again.
        assertEquals(119, a.getScore());
        assertEquals(0, a.getTable().getButtons()[0][3].getValue());
        assertNull(a.getBlocks()[0]);

        drop(a, blocks[1], 0, 0);   // 1x5 into the cleared row; the 3x3 fits nowhere now
        // 119 + 5 cells gives 124; with no place left for the 3x3 block, it is taken out of play.
        assertEquals(124, a.getScore());
        assertFalse(blocks[2].getInGame());
        // The score screen opens after about a second, hence 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent score = shadowOf(a).getNextStartedActivity();
        assertEquals(GameScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(124, score.getIntExtra("score", 0));
        assertTrue(score.getBooleanExtra("gameOver", false));
        // The best score rises from 50 to 124.
        assertEquals(124, prefs("BLOCKDOKU_SCORE").getInt("bestScore", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingBeforeTheScoreScreenOpensNothingAndKeepsTheBest() {
        ActivityController<BlockdokuActivity> c = savedGame(new Intent().putExtra("gameMode", 0));
        BlockdokuActivity a = c.get();
        Block[] blocks = a.getBlocks().clone();
        drop(a, blocks[0], 0, 8);
        drop(a, blocks[1], 0, 0);   // nothing fits now: the score screen is due in a second
        // Exiting before the one-second delay ends means no score screen is ever started.
        a.exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(a).getNextStartedActivity());
        c.pause().stop();
        // The best of 124 has still been saved after pause and stop, though no screen opened.
        assertEquals(124, prefs("BLOCKDOKU_SCORE").getInt("bestScore", 0));
    }
}
