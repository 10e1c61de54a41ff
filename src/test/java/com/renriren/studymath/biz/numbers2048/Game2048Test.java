/*
 * Drives the 2048 drop game by writing saved boards straight into its preferences and starting the
 * activity on them. The saved game comes back paused, so each test unpauses it before moving tiles
 * by synthetic swipes or waiting on the virtual clock. The tests check the merge score, the
 * game-over hand-off to the score screen with the stored best and cleared save, and the restart
 * round trip through its confirm activity.
 */
package com.renriren.studymath.biz.numbers2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renriren.studymath.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 2048 drop: the menu's tiles, a saved board that falls and merges, a refused swipe, game over. */
@RunWith(RobolectricTestRunner.class)
public class Game2048Test {

    /**
     * Advances the main looper's virtual clock, running the drop and merge steps that fall due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Passes maxPower as an extra, the same way the menu tiles start the game.
     */
    private static Game2048Activity start(int maxPower) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Game2048Activity.class).putExtra("maxPower", maxPower);
        return Robolectric.buildActivity(Game2048Activity.class, intent).setup().get();
    }

    /** Writes a board the way the game saves it; rows top to bottom, 4 values each. */
    private static void save(int... values) {
        // PREF2048_4 is the save the game loads. commit writes synchronously, so the board is in
        // place before onCreate reads it.
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("PREF2048_4", Context.MODE_PRIVATE).edit();
        e.putInt("maxPower", 2).putInt("nextNumber", 2).putLong("score", 0);
        // Keys are "button" + row + column. For example, index 12 becomes row 3, column 0, key
        // "button30"; 20 values fill five rows of four.
        for (int i = 0; i < values.length; i++) e.putInt("button" + (i / 4) + (i % 4), values[i]);
        e.commit();
    }

    /**
     * Delivers a DOWN at (100, 100) and a MOVE 50 ms later offset by (dx, dy); the game decides
     * the swipe from the move alone, with no ACTION_UP sent.
     */
    private static void swipe(Activity a, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        a.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        a.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
    }

    @Test
    public void menuTileStartsTheGameWithItsMaxPower() {
        Menu2048Activity menu = Robolectric.buildActivity(Menu2048Activity.class).setup().get();
        // The fitImage8 tile starts the game with maxPower 3.
        menu.findViewById(R.id.fitImage8).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Game2048Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("maxPower", 0));
        // Lets 600 ms of delayed menu work run before the help button is clicked.
        idle(600);
        menu.findViewById(R.id.help2048).performClick();
        assertEquals(Help2048Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void equalTilesMergeAndScoreWhileASwipeIntoTheWallIsRefused() {
        // Index 12 puts a 4 at (3, 0) and index 16 another 4 at (4, 0), right below it.
        save(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 4, 0, 0, 0);
        Game2048Activity game = start(2);
        assertEquals(4, game.tiles[3][0].getValue());
        game.findViewById(R.id.pause2048).performClick(); // a saved game comes back paused
        // Marks the 4 at (3, 0) as free both vertically and horizontally, so the game treats it as
        // a tile it may move.
        game.freeTiles[3][0] = game.horizontalFreeTiles[3][0] = true;
        // A left swipe at column 0 runs into the wall, so after 10 ms the tile and score are
        // unchanged.
        swipe(game, -300, 0);
        idle(10);
        assertEquals(4, game.tiles[3][0].getValue());
        assertEquals(0, game.score);
        // Within a second the 4 drops onto the 4 below: 4 + 4 gives 8 at (4, 0), leaves (3, 0)
        // empty and adds 8 to the score.
        idle(1000);
        assertEquals(8, game.tiles[4][0].getValue());
        assertEquals(0, game.tiles[3][0].getValue());
        assertEquals(8, game.score);
        assertEquals("8", game.scoreText.getText().toString());
    }

    @Test
    public void aFullTopRowEndsTheGameStoresTheBestAndClearsTheSave() {
        int[] board = new int[20];
        // A checkerboard of 2 and 4: (row + column) even gives 2, so index 0 is 2, index 1 is 4
        // and index 4 (row 1, column 0) is 4. No two neighbours are equal and the top row is full.
        for (int i = 0; i < 20; i++) board[i] = (i / 4 + i % 4) % 2 == 0 ? 2 : 4;
        save(board);
        Game2048Activity game = start(2);
        // Setting the score directly gives the result a known value of 40 to check.
        game.score = 40;
        game.findViewById(R.id.pause2048).performClick();
        // After unpausing, 1100 ms lets the game detect the full top row and start the score
        // screen.
        idle(1100);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameScore2048Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(40, next.getLongExtra("score", 0));
        assertEquals(40, next.getLongExtra("bestScore", 0));
        Context app = RuntimeEnvironment.getApplication();
        // With maxPower 2 the best is stored under bestScoreEasy.
        assertEquals(40, app.getSharedPreferences("PREF2048_SCORE", Context.MODE_PRIVATE).getLong("bestScoreEasy", 0));
        // The save is cleared after game over, so maxPower reads back as the default 0.
        assertEquals(0, app.getSharedPreferences("PREF2048_4", Context.MODE_PRIVATE).getInt("maxPower", 0));
        GameScore2048Activity score = Robolectric.buildActivity(GameScore2048Activity.class, next).setup().get();
        assertEquals("40", ((TextView) score.findViewById(R.id.game_scoreText)).getText().toString());
        assertEquals(View.VISIBLE, score.starAnimView.getVisibility()); // a new record
    }

    @Test
    public void restartConfirmedResetsTheBoard() {
        // Only the bottom row is filled: 8, 16, 2, 4.
        save(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8, 16, 2, 4);
        Game2048Activity game = start(2);
        game.findViewById(R.id.restart2048).performClick();
        Intent restart = shadowOf(game).getNextStartedActivity();
        assertEquals(Restart2048Activity.class.getName(), restart.getComponent().getClassName());
        Restart2048Activity dialog = Robolectric.buildActivity(Restart2048Activity.class, restart).setup().get();
        dialog.findViewById(R.id.tconfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // Hands the RESULT_OK from the confirm activity back to the game, which resets the board.
        // Afterwards the bottom row is empty, a 2 stands at (0, 0), and no further activity is
        // started.
        shadowOf(game).receiveResult(restart, Activity.RESULT_OK, null);
        assertEquals(0, game.tiles[4][0].getValue());
        assertEquals(2, game.tiles[0][0].getValue());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
