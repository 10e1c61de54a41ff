/*
 * Runs the symmetry game from SymmetryMenuActivity. The game's first start also opens
 * SymmetryHelpActivity, which is solved with the same solve() helper. The game is then scored by
 * tapping mirror cells, a wrong tap is checked, and 80 seconds of looper time let the clock run
 * out. That leads to GameScoreActivity and the stored best score, which the menu shows. solve()
 * reads cell states from SymmetryTable rather than from the screen.
 */
package com.renriren.studymath.biz.symmetry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Symmetry from its menu: help, the first run's help, mirrored taps, a mistake, time up and the best score. */
@RunWith(RobolectricTestRunner.class)
public class SymmetryTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View v) {
        v.performClick();
        idle(600);
    }

    /** Taps the mirror of every marked left-half cell. */
    private static void solve(SymmetryActivity game) {
        SymmetryTable t = game.table;
        int columns = game.columnCount;
        for (int i = 0; i < game.rowCount; i++) {
            for (int j = 0; j < columns / 2; j++) {
                if (t.stateAt(i, j) == SymmetryView.STATE_GRAY) tap(t.buttons[i][columns - 1 - j]);
            }
        }
        idle(600);
    }

    @Test
    public void mirroredTapsScoreUntilTheTimeRunsOut() {
        Context app = RuntimeEnvironment.getApplication();
        SymmetryMenuActivity menu = Robolectric.buildActivity(SymmetryMenuActivity.class).setup().get();
        tap(menu.findViewById(R.id.btnStart));
        Intent start = shadowOf(menu).getNextStartedActivity();
        assertEquals(SymmetryActivity.class.getName(), start.getComponent().getClassName());

        SymmetryActivity game = Robolectric.buildActivity(SymmetryActivity.class, start).setup().get();
        // The game's first start also starts the help screen.
        Intent firstRun = shadowOf(game).getNextStartedActivity();
        assertEquals(SymmetryHelpActivity.class.getName(), firstRun.getComponent().getClassName());
        // the first run's help is done by tapping the mirrors of its marked cells
        SymmetryHelpActivity help = Robolectric.buildActivity(SymmetryHelpActivity.class, firstRun).setup().get();
        solve(help);
        // Solving the help board brings it to step 3, with the level_complete message and the
        // close button shown.
        assertEquals(3, help.getHelpStep());
        assertEquals(help.getString(R.string.level_complete), help.getMessageText().getText().toString());
        assertEquals(View.VISIBLE, help.getCloseButton().getVisibility());
        tap(menu.findViewById(R.id.btnHelp));
        assertEquals(SymmetryHelpActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // One solved level gives a score of 1 and moves to level index 1.
        solve(game);
        assertEquals(1, game.getScore());
        assertEquals(1, game.getLevelIndex());
        // a wrong tap marks the cell, and the level is played again without points
        SymmetryView wrong = null;
        for (int i = 0; i < game.rowCount; i++) {
            if (wrong == null && game.table.stateAt(i, 0) == SymmetryView.STATE_DEFAULT) wrong = game.table.buttons[i][game.columnCount - 1];
        }
        tap(wrong);
        assertEquals(SymmetryView.STATE_RED, wrong.getState());
        // After the mistake, solving the level again leaves both the score and the level index
        // unchanged.
        solve(game);
        assertEquals(1, game.getScore());
        assertEquals(1, game.getLevelIndex());

        // 80 seconds of looper time runs the game clock out.
        idle(80_000);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameScoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("score", -1));
        assertEquals(1, app.getSharedPreferences("SYMMETRY_SCORE", Context.MODE_PRIVATE).getInt("bestScore", 0));
        SymmetryMenuActivity again = Robolectric.buildActivity(SymmetryMenuActivity.class).setup().get();
        assertEquals(again.getString(R.string.best_score_d, 1), ((TextView) again.findViewById(R.id.bestScore)).getText().toString());
    }
}
