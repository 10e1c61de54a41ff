/*
 * Plays which-new from GameMenuActivity with index 0. Tapping targetBtn twice raises the score to
 * 1 and then 3. Three taps on an already revealed tile each turn it from blue to red, and the
 * third ends the game with the score unchanged. The exit button of ChallengeOverDialog then leads
 * to GameScoreActivity, the stored best score and the menu's best-score text. Every delay is a
 * main-looper idle.
 */
package com.renriren.studymath.biz.whichnew;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Which-new: tapping the new tile scores, an old one costs a heart; three lost end the game. */
@RunWith(RobolectricTestRunner.class)
public class WhichNewTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theNewTileScoresAndOldOnesEndTheGame() {
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class, new Intent().putExtra("index", 0)).setup().get();
        menu.findViewById(R.id.btnStart).performClick();
        Intent play = shadowOf(menu).getNextStartedActivity();
        assertEquals(WhichNewActivity.class.getName(), play.getComponent().getClassName());
        WhichNewActivity game = Robolectric.buildActivity(WhichNewActivity.class, play).setup().get();
        // 2500 ms lets the first tiles show before the first tap.
        idle(2500);
        game.targetBtn.performClick();
        idle(2600);
        assertEquals(1, game.score);
        game.targetBtn.performClick();
        idle(2600);
        // The second correct tap adds 2, moving the score from 1 to 3.
        assertEquals(3, game.score);
        for (int lost = 0; lost < 3; lost++) {
            // Takes the oldest revealed tile. Tapping it turns it red, and 4100 ms lets the game
            // carry on or end.
            WhichNewBtn old = game.revealedBtns.get(0);
            assertEquals(WhichNewBtn.STATE_BLUE, old.getState());
            old.performClick();
            assertEquals(WhichNewBtn.STATE_RED, old.getState());
            idle(4100);
        }
        assertEquals(3, game.score);
        ChallengeOverDialog over = (ChallengeOverDialog) ShadowDialog.getLatestDialog();
        // The dialog's exit is used only after 3500 ms.
        idle(3500);
        over.exitButton.performClick();
        idle(2000);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("score", -1));
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("WHICH_NEW_SCORE", Context.MODE_PRIVATE).getInt("bestScore", 0));
        // A fresh menu reads the stored best score of 3.
        GameMenuActivity again = Robolectric.buildActivity(GameMenuActivity.class, new Intent().putExtra("index", 0)).setup().get();
        assertEquals(again.getString(R.string.best_score_d, 3), ((TextView) again.findViewById(R.id.bestScore)).getText().toString());
    }
}
