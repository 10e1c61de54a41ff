/*
 * Plays the rotate game from the game menu at index 1. It clears the first board by tapping every
 * shown tile once the turn is over, then taps one wrong tile on each of the next three boards.
 * After the third loss the test leaves through the game-over dialog and checks the score screen,
 * the stored best score and the menu's best-score label. Every wait is virtual main-looper time.
 */
package com.renriren.studymath.biz.rotate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameMenuActivity;
import com.renriren.studymath.biz.GameScoreActivity;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rotate: the shown tiles, found after the turn, pass a level; wrong tiles cost the three lives. */
@RunWith(RobolectricTestRunner.class)
public class RotateTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rememberedTilesPassALevelAndWrongOnesEndTheGame() {
        // Index 1 of the game menu starts RotateActivity.
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class, new Intent().putExtra("index", 1)).setup().get();
        menu.findViewById(R.id.btnStart).performClick();
        Intent play = shadowOf(menu).getNextStartedActivity();
        assertEquals(RotateActivity.class.getName(), play.getComponent().getClassName());
        RotateActivity game = Robolectric.buildActivity(RotateActivity.class, play).setup().get();
        // 4100 ms covers showing the tiles and turning the table before taps count.
        idle(4100);
        // Iterates over a copy because the answer list may change as tiles are found.
        for (RotateButton tile : new ArrayList<>(game.answerTiles)) {
            tile.performClick();
            idle(600);
        }
        // Finding all tiles of the first board scores 1 and moves the game to level value 1.
        assertEquals(1, game.score);
        assertEquals(1, game.levelValue);
        for (int lost = 0; lost < 3; lost++) {
            // 10 s lets the next board be shown, turned and become tappable.
            idle(10_000);
            RotateButton wrong = null;
            // Takes the first tile in row order that is not an answer, so each tap is wrong.
            for (RotateButton[] row : game.rotateTable.btns) for (RotateButton b : row) if (wrong == null && !game.answerTiles.contains(b)) wrong = b;
            wrong.performClick();
            assertEquals(RotateButton.STATE_WRONG, wrong.getState());
        }
        // After the third loss, 2100 ms lets the game-over dialog appear.
        idle(2100);
        ChallengeOverDialog over = (ChallengeOverDialog) ShadowDialog.getLatestDialog();
        idle(3500);
        over.exitButton.performClick();
        idle(2000);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("score", -1));
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("ROTATE_SCORE", Context.MODE_PRIVATE).getInt("bestScore", 0));
        // A new menu for the same game reads the stored best and shows it through the best_score_d
        // string.
        GameMenuActivity again = Robolectric.buildActivity(GameMenuActivity.class, new Intent().putExtra("index", 1)).setup().get();
        assertEquals(again.getString(R.string.best_score_d, 1), ((TextView) again.findViewById(R.id.bestScore)).getText().toString());
    }
}
