/*
 * Plays the sum table from SumTableLevelsActivity, through Levels2Activity with GAME 6, into
 * SumTableActivity. The board is cleared by tapping groups of tiles whose values add up to
 * targetSum. The test then checks the result code, the stored best time and the hub's progress.
 * pick() finds each group with a depth-first subset search over the current tiles. Before
 * clearing, the test builds an over-target selection to show that such a selection is dropped. The
 * second test steps through SumTableInstructionActivity by tapping every unselected tile on each
 * cycle until the activity finishes.
 */
package com.renriren.studymath.biz.sumtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameBestTimeActivity;
import com.renriren.studymath.biz.Levels2Activity;
import com.renriren.studymath.biz.numbermatch.TutorialCompleteActivity;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import g5.GameKeys;

/** The sum table from its sizes through Levels2Activity (GAME 6, "level" 4), and its tutorial. */
@RunWith(RobolectricTestRunner.class)
public class SumTableTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View v) {
        v.performClick();
        idle(600);
    }

    /** Some tiles on the board that add up to the target. */
    private static List<NumberView> pick(List<NumberView> tiles, int target, int from) {
        if (target == 0) return new ArrayList<>();
        for (int i = from; i < tiles.size(); i++) {
            if (tiles.get(i).getValue() > target) continue;
            List<NumberView> rest = pick(tiles, target - tiles.get(i).getValue(), i + 1);
            if (rest != null) { rest.add(0, tiles.get(i)); return rest; }
        }
        return null;
    }

    @Test
    public void tilesThatMakeTheTargetClearUntilTheBoardIsEmpty() {
        Context app = RuntimeEnvironment.getApplication();
        SumTableLevelsActivity levels = Robolectric.buildActivity(SumTableLevelsActivity.class).setup().get();
        // Size 6 is refused with a toast. Size 4 goes to the hub with GAME 6.
        tap(levels.findViewById(R.id.sum_table_levels_btn_6));
        assertEquals(levels.getString(R.string.go_pre_course), ShadowToast.getTextOfLatestToast());
        tap(levels.findViewById(R.id.sum_table_levels_btn_4));
        Intent toHub = shadowOf(levels).getNextStartedActivity();
        assertEquals(6, toHub.getIntExtra("GAME", -1));
        Levels2Activity hub = Robolectric.buildActivity(Levels2Activity.class, toHub).setup().get();
        idle(1000);
        hub.findViewById(R.id.levelsBtnStart).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivityForResult().intent;
        SumTableActivity game = Robolectric.buildActivity(SumTableActivity.class, intent).setup().get();
        assertEquals(16, game.getTiles().size());
        // too much: the selection is dropped and the board stays
        List<NumberView> over = new ArrayList<>();
        // Adds a tile only if it does not make the target exactly and the sum is still at or below
        // the target, so the sum jumps past the target. Example with target 10 and values 4, 6, 7:
        // 4 is taken, 6 is skipped because it would make 10, and 7 is taken, giving 11. No more
        // tiles are added after that.
        for (NumberView tile : game.getTiles()) {
            if (sum(over) + tile.getValue() != game.targetSum && sum(over) <= game.targetSum) over.add(tile);
        }
        assertTrue(sum(over) > game.targetSum);
        // Going over drops the whole selection: the selected sum is back to 0 and all 16 tiles
        // remain.
        for (NumberView tile : over) tap(tile);
        assertEquals(16, game.getTiles().size());
        assertEquals(0, game.getSelectedSum());
        // The target is re-read on each pass. Each group found must remove exactly its own tiles
        // from the board.
        while (!game.getTiles().isEmpty()) {
            assertEquals(String.valueOf(game.targetSum), game.targetText.getText().toString());
            List<NumberView> right = pick(game.getTiles(), game.targetSum, 0);
            int left = game.getTiles().size() - right.size();
            for (NumberView tile : right) tap(tile);
            assertEquals(left, game.getTiles().size());
        }
        // The empty board shows ChallengeOverDialog. Its exit leads to GameBestTimeActivity with
        // result 5, and the time passed equals the stored bestTime4.
        ChallengeOverDialog done = (ChallengeOverDialog) ShadowDialog.getLatestDialog();
        idle(3500);
        done.exitButton.performClick();
        idle(2000);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameBestTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, shadowOf(game).getResultCode());
        assertEquals(next.getIntExtra("time", -1), app.getSharedPreferences("PREFERENCES_SUM_TABLE", Context.MODE_PRIVATE).getInt("bestTime4", -1));
        // The hub turns result 5 into progress_0 = 50 for GAME 6.
        shadowOf(hub).receiveResult(intent, 5, null);
        assertEquals(50, app.getSharedPreferences(GameKeys.PREF_NAMES[6], Context.MODE_PRIVATE).getInt("progress_0", 0));
    }

    private static int sum(List<NumberView> tiles) {
        int s = 0;
        for (NumberView t : tiles) s += t.getValue();
        return s;
    }

    @Test
    public void helpOpensTheTutorialWhichEndsOnItsCompleteScreen() {
        SumTableActivity game = Robolectric.buildActivity(SumTableActivity.class).setup().get();
        tap(game.findViewById(R.id.sumtable_btn_help));
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(SumTableInstructionActivity.class.getName(), help.getComponent().getClassName());
        ActivityController<SumTableInstructionActivity> c = Robolectric.buildActivity(SumTableInstructionActivity.class, help).setup();
        SumTableInstructionActivity tutorial = c.get();
        // Confirms the opening dialog before the tutorial steps start.
        ShadowDialog.getLatestDialog().findViewById(R.id.tconfirm).performClick();
        // At most 40 cycles. The tile list is copied before tapping, and tiles that are already
        // selected are left alone so a tap doesn't clear them.
        for (int i = 0; i < 40 && !tutorial.isFinishing(); i++) {
            for (NumberView tile : new ArrayList<>(tutorial.getTiles())) {
                if (tile.getState() != NumberView.STATE_SELECTED) tap(tile);
            }
            c.pause().resume();   // a pause between two steps
            // 2100 ms lets the tutorial move to its next step.
            idle(2100);
        }
        assertTrue(tutorial.isFinishing());
        assertEquals(TutorialCompleteActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }
}
