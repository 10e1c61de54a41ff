/*
 * Plays a sudoku level from SudokuLevelsActivity, through SudokuActivity, to
 * ExerciseCompleteActivity. It also checks that spent hints are restocked after a video and that a
 * half-played board comes back after the activity is destroyed. The board is read from the
 * SudokuTable, whose buttons grid holds one NumberView per cell. Expected digits come from the
 * shipped puzzle asset: solution() rebuilds the givens string and looks it up, so the test never
 * solves a puzzle itself. Each tap idles 600 ms so that posted UI work settles before the next
 * assertion.
 */
package com.renriren.studymath.biz.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.exercises.ExerciseCompleteActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import puzzle.SudokuPuzzleLoader;

/** Sudoku from its level list: digits, notes, erase, undo, hints, a solve counted on the list. */
@RunWith(RobolectricTestRunner.class)
public class SudokuTest {

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Takes child 1 of main_layout as the table. If the layout order changes, this cast fails.
     */
    private static SudokuTable table(Activity game) {
        ViewGroup main = game.findViewById(R.id.main_layout);
        return (SudokuTable) main.getChildAt(1);
    }

    /** The shipped solution of the puzzle on the board, found by its given digits. */
    private static String solution(SudokuTable t, int level) throws Exception {
        // The givens string is row-major, with a given cell written as its digit and any other
        // cell as 0, so a 6x6 board gives 36 characters. Player entries are not included, so the
        // lookup still works mid-game. The matching entry's solution uses the same order, so cell
        // (i, j) sits at index i * size + j.
        StringBuilder givens = new StringBuilder();
        for (NumberView[] row : t.buttons) for (NumberView c : row) givens.append(c.getConstValue() ? c.getValue() : 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(SudokuPuzzleLoader.FILE)) {
            JSONArray puzzles = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("levels").getJSONArray(level);
            for (int i = 0; i < puzzles.length(); i++) {
                if (puzzles.getJSONObject(i).getString("puzzle").contentEquals(givens)) return puzzles.getJSONObject(i).getString("solution");
            }
        }
        // Thrown when no puzzle of that level has these givens.
        throw new AssertionError("board is not a shipped puzzle: " + givens);
    }

    @Test
    public void aLevelIsPlayedWithNotesUndoAndHintsAndItsSolveIsCounted() throws Exception {
        ActivityController<SudokuLevelsActivity> levels = Robolectric.buildActivity(SudokuLevelsActivity.class).setup();
        LinearLayout list = levels.get().findViewById(R.id.levelLayout);
        assertEquals(5, list.getChildCount());
        tap(list.getChildAt(0));
        Intent launch = shadowOf(levels.get()).getNextStartedActivityForResult().intent;
        assertEquals(0, launch.getIntExtra("level", -1));

        Activity game = Robolectric.buildActivity(SudokuActivity.class, launch).setup().get();
        // One second of looper time lets the board finish building before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SudokuTable t = table(game);
        assertEquals(6, t.buttons.length);
        String sol = solution(t, 0);
        LinearLayout keys = game.findViewById(R.id.keyboard);

        NumberView first = null;
        // Picks the first non-given cell in row-major order.
        for (NumberView[] row : t.buttons) for (NumberView c : row) if (first == null && !c.getConstValue()) first = c;
        int right = sol.charAt(first.getI() * 6 + first.getJ()) - '0';
        // Always a different digit in 1..6. For example, right = 6 gives 1 and right = 3 gives 4.
        int wrong = right % 6 + 1;
        // a note, then erase
        tap(game.findViewById(R.id.btn_notes));
        tap(first);
        tap(keys.getChildAt(wrong - 1));
        assertTrue(first.isNoteVisible(wrong));
        tap(game.findViewById(R.id.btn_erase));
        assertTrue(!first.isNoteVisible(wrong));
        // Notes are switched back off. The cell stays selected, so the next key enters a real
        // digit.
        tap(game.findViewById(R.id.btn_notes));
        // a wrong digit is taken, then undone
        tap(keys.getChildAt(wrong - 1));
        assertEquals(wrong, first.getValue());
        tap(game.findViewById(R.id.btn_undo));
        assertEquals(0, first.getValue());
        // a hint needs an empty cell selected, and fills the right digit
        tap(game.findViewById(R.id.btn_hint));
        assertEquals(right, first.getValue());
        assertEquals("2", ((TextView) game.findViewById(R.id.hint_count)).getText().toString());
        // The selected cell is now filled, so a second hint is refused with the select_empty_cell
        // toast.
        tap(game.findViewById(R.id.btn_hint));
        assertEquals(game.getString(R.string.select_empty_cell), ShadowToast.getTextOfLatestToast());
        // Help receives the level, and the rules text is formatted with the board size, 6.
        tap(game.findViewById(R.id.btn_help));
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(0, help.getIntExtra("level", -1));
        Activity rules = Robolectric.buildActivity(SudokuHelpActivity.class, help).setup().get();
        assertEquals(rules.getString(R.string.sudoku_rules, 6), ((TextView) rules.findViewById(R.id.instruction)).getText().toString());

        // Fills every still-empty cell from the solution. The cell filled by the hint is skipped
        // because its value is not 0. Subtracting '1' maps digit d to key d - 1.
        for (NumberView[] row : t.buttons) {
            for (NumberView c : row) {
                if (c.getValue() != 0) continue;
                tap(c);
                tap(keys.getChildAt(sol.charAt(c.getI() * 6 + c.getJ()) - '1'));
            }
        }
        // A full board starts ExerciseCompleteActivity, sets RESULT_OK and finishes the game.
        Intent done = shadowOf(game).getNextStartedActivity();
        assertEquals(ExerciseCompleteActivity.class.getName(), done.getComponent().getClassName());
        Activity end = Robolectric.buildActivity(ExerciseCompleteActivity.class, done).setup().get();
        assertEquals(end.getString(R.string.exercise_complete), ((TextView) end.findViewById(R.id.exercise_complete_text)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        assertTrue(game.isFinishing());
        // The list stores solved0 = 1 once it has been given the result and then paused and
        // stopped.
        shadowOf(levels.get()).receiveResult(launch, Activity.RESULT_OK, shadowOf(game).getResultIntent());
        levels.pause().stop();
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("SUDOKU_GAME_LEVELS", Context.MODE_PRIVATE).getInt("solved0", 0));
    }

    @Test
    public void spentHintsComeBackThreeAtATimeAfterAVideo() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SudokuActivity.class).putExtra("level", 1);
        Activity game = Robolectric.buildActivity(SudokuActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView count = game.findViewById(R.id.hint_count);
        // Four hint presses, each on the first empty cell, use up the hints. The counter is then
        // hidden and the reward_tip dialog is showing.
        for (int hint = 0; hint < 4; hint++) {
            NumberView empty = null;
            for (NumberView[] row : table(game).buttons) for (NumberView c : row) if (empty == null && c.getValue() == 0) empty = c;
            tap(empty);
            tap(game.findViewById(R.id.btn_hint));
        }
        assertEquals(View.GONE, count.getVisibility());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.reward_tip), ((TextView) offer.findViewById(R.id.mtitle)).getText().toString());
        tap(offer.findViewById(R.id.tconfirm));
        // Polls in the same way as the video wait, until the counter is shown again with 3.
        for (int i = 0; i < 100 && count.getVisibility() != View.VISIBLE; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void aLeftBoardIsSavedAndComesBack() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SudokuActivity.class).putExtra("level", 2);
        ActivityController<SudokuActivity> first = Robolectric.buildActivity(SudokuActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SudokuTable t = table(first.get());
        // Level 2 is a 9x9 board. Key index 4 enters 5 in the first open cell before the activity
        // is destroyed.
        assertEquals(9, t.buttons.length);
        NumberView cell = null;
        for (NumberView[] row : t.buttons) for (NumberView c : row) if (cell == null && !c.getConstValue()) cell = c;
        tap(cell);
        tap(((LinearLayout) first.get().findViewById(R.id.keyboard)).getChildAt(4));
        first.pause().stop().destroy();

        // A new activity with the same intent shows 5 in that cell. Looking up both boards' givens
        // yields the same solution, which means it is the same puzzle.
        Activity again = Robolectric.buildActivity(SudokuActivity.class, launch).setup().get();
        NumberView back = table(again).buttons[cell.getI()][cell.getJ()];
        assertEquals(5, back.getValue());
        assertEquals(solution(t, 2), solution(table(again), 2));
    }
}
