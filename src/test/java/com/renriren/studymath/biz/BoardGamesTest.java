/*
 * Drives the board-style games through the fields their activities expose. The helpers start,
 * idle, levelOne and challengeOver come from the sibling test classes. Taps and drags are
 * simulated with clicks or hand-built MotionEvents placed from each game's own layout measures.
 * Between moves the main looper is advanced, so that animations, delayed checks and end-of-round
 * dialogs take place. Each test ends by checking the result code, the dialog's exit behaviour or a
 * started activity.
 */
package com.renriren.studymath.biz;

import static com.renriren.studymath.biz.LevelsTest.idle;
import static com.renriren.studymath.biz.LevelsTest.start;
import static com.renriren.studymath.biz.QuizGamesTest.challengeOver;
import static com.renriren.studymath.biz.QuizGamesTest.levelOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.common.views.NumberView;
import com.renriren.studymath.biz.exercises.ExerciseCompleteActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ad.dispatch.AdEngineHolder;
import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;

/** Memory tiles, connecting lines, two players, the puzzle's paid hint, sorting cards. */
@RunWith(RobolectricTestRunner.class)
public class BoardGamesTest {

    @Test
    public void memoryTrainPairsEveryExpressionWithItsValue() {
        MemoryTrainActivity game = start(MemoryTrainActivity.class, levelOne());
        // After play is pressed, the 600 ms idle lets the tiles come up before they are clicked.
        game.playButton.performClick();
        idle(600);
        // This flattens the 4 by 3 grid row by row, where row is k / 3 and column is k % 3. For
        // example, k = 7 is tiles[2][1].
        MemoryTrainActivity.IButton[] tiles = new MemoryTrainActivity.IButton[12];
        for (int k = 0; k < 12; k++) tiles[k] = game.tiles[k / 3][k % 3];
        // This finds the first tile whose value differs from tile 0, so the first pair clicked is
        // a deliberate mismatch.
        int other = 1;
        while (game.tileValues[0][0] == game.tileValues[other / 3][other % 3]) other++;
        tiles[0].performClick();
        tiles[other].performClick();
        idle(2100);
        // One wrong pair leaves 4 stars on the widget.
        assertEquals(4, game.starsWidget.getStarsCount());
        // Tiles with equal values are matched in pairs. The inner loop stops as soon as tile a is
        // no longer visible, meaning it is matched. The 2100 ms idle lets each pair resolve before
        // the next two clicks.
        for (int a = 0; a < 12; a++) {
            for (int b = a + 1; b < 12 && tiles[a].getVisibility() == View.VISIBLE; b++) {
                if (tiles[b].getVisibility() == View.VISIBLE && game.tileValues[a / 3][a % 3] == game.tileValues[b / 3][b % 3]) {
                    tiles[a].performClick();
                    tiles[b].performClick();
                    idle(2100);
                }
            }
        }
        // Clearing the board after one mistake gives result code 6. challengeOver then expects the
        // completion screen to show the celebration flag.
        assertEquals(6, shadowOf(game).getResultCode());
        Intent done = challengeOver(game, ExerciseCompleteActivity.class);
        assertTrue(done.getBooleanExtra("sanhua", false));
    }

    /**
     * The y value is the centre of a row: margin + row * rowHeight + topOffset + cellSize / 2. For
     * example, with margin 10, rowHeight 60, topOffset 20 and cellSize 40, row 2 gives 10 + 120 +
     * 20 + 20 = 170. The down event lands one cell in from the left edge. The move and up events
     * land on the centre of the right column, margin + contentWidth - cellSize / 2.
     */
    private static void drag(ConnectActivity game, int from, int to) {
        float y0 = game.margin + from * game.rowHeight + game.topOffset + game.cellSize / 2f;
        float y1 = game.margin + to * game.rowHeight + game.topOffset + game.cellSize / 2f;
        float x1 = game.margin + game.contentWidth - game.cellSize / 2f;
        long t = SystemClock.uptimeMillis();
        // The events go straight to the activity's onTouchEvent with one shared timestamp. Down,
        // move and up form a single drag gesture.
        game.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, game.margin + game.cellSize, y0, 0));
        game.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        game.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
        // The 1100 ms idle lets the line's check finish before the next drag starts.
        idle(1100);
    }

    @Test
    public void connectTakesLinesFromEachExpressionToItsValue() {
        ConnectActivity game = start(ConnectActivity.class, levelOne());
        // The first right-hand value that differs from left 0 is picked. Dragging to it must leave
        // left 0 on screen, because a wrong line removes nothing.
        int wrong = 0;
        while (game.rightViews[wrong].getNumber() == game.leftViews[0].getNumber()) wrong++;
        drag(game, 0, wrong);
        assertEquals(View.VISIBLE, game.leftViews[0].getVisibility());
        // For each of the 8 expressions, the first still-visible value with the same number is
        // dragged to, and the search breaks so a value is used only once.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (game.rightViews[j].getVisibility() == View.VISIBLE && game.rightViews[j].getNumber() == game.leftViews[i].getNumber()) {
                    drag(game, i, j);
                    break;
                }
            }
        }
        // Eight correct lines give result code 8. Here, unlike in challengeOverStays, pressing
        // exit in the end dialog finishes the game.
        assertEquals(8, shadowOf(game).getResultCode());
        idle(3500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        idle(1000);
        assertTrue(game.isFinishing());
    }

    @Test
    public void multiplayerFirstToTenWinsTheCup() {
        MultiplayerActivity game = start(MultiplayerActivity.class, new Intent());
        // Each player's question is shown as an expression ending in " = ?".
        assertTrue(game.questionViews[0].getText().toString().endsWith(" = ?"));
        // A wrong answer from player 1 leaves that score at "0".
        for (Button b : game.optionButtons[1]) {
            if (!b.getText().toString().equals(String.valueOf(game.answers[1]))) {
                b.performClick();
                break;
            }
        }
        assertEquals("0", game.scoreViews[1].getText().toString());
        // answers[0] is read again every round because each correct answer brings a new question
        // for player 0. The tenth correct answer shows that player's cup and the replay button.
        for (int i = 0; i < 10; i++) {
            for (Button b : game.optionButtons[0]) {
                if (b.getText().toString().equals(String.valueOf(game.answers[0]))) {
                    b.performClick();
                    break;
                }
            }
        }
        assertEquals("10", game.scoreViews[0].getText().toString());
        assertEquals(View.VISIBLE, game.cupViews[0].getVisibility());
        assertEquals(View.VISIBLE, game.replayButton.getVisibility());
    }

    @Test
    public void puzzleHintOpensAfterTheRewardVideo() {
        // the app's start brings the ad SDKs up through the splash ad
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // The callbacks are empty. The 6000 ms idle only lets the splash ad flow run before the
        // puzzle screen needs a ready reward video.
        FrameLayout container = new FrameLayout(splash);
        splash.setContentView(container);
        AdEngineHolder.getEngine().showSplash(splash, container, new View(splash), new IAdProviderEngine.SplashCallback() {
            @Override public void onShown() { }
            @Override public void onClosed() { }
            @Override public void onFail(String msg) { }
        });
        idle(6000);
        PuzzleActivity puzzle = start(PuzzleActivity.class, levelOne());
        puzzle.hintButton.performClick();
        Intent help = shadowOf(puzzle).getNextStartedActivity();
        assertEquals(PuzzleHelpActivity.class.getName(), help.getComponent().getClassName());
        String hint = help.getStringExtra("hint");
        // The hint passed to the help screen has five lines.
        assertEquals(5, hint.trim().split("\n").length);

        PuzzleHelpActivity screen = start(PuzzleHelpActivity.class, help);
        TextView hintView = screen.findViewById(R.id.puzzleHelpHint);
        // The hint text stays hidden until the reward has been earned.
        assertEquals(View.GONE, hintView.getVisibility());
        idle(1000);
        assertTrue(screen.rewardHelper.isReady());
        screen.findViewById(R.id.puzzleHelpHintBtn).performClick();
        // Confirming the dialog plays the reward video. The 5000 ms idle lets it complete, after
        // which the button turns red and a second tap shows the hint passed in.
        ShadowDialog.getLatestDialog().findViewById(R.id.tconfirm).performClick();
        idle(5000);
        assertTrue(screen.hintRevealed);
        assertEquals(Color.RED, ((Button) screen.findViewById(R.id.puzzleHelpHintBtn)).getCurrentTextColor());
        idle(1000);
        screen.findViewById(R.id.puzzleHelpHintBtn).performClick();
        assertEquals(View.VISIBLE, hintView.getVisibility());
        assertEquals(hint, hintView.getText().toString());
    }

    /**
     * Both coordinates are built from topPadding. x is the first column's centre, and y is the
     * centre of row slot + 1, which skips one row above slot 0. For example, with topPadding 20
     * and rowHeight 100, slot 2 gives y = 20 + 300 + 50 = 370.
     */
    private static void drop(SortActivity game, View card, int slot) {
        float x = game.topPadding + game.columnWidth / 2f;
        float y = game.topPadding + game.rowHeight * (slot + 1) + game.rowHeight / 2f;
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void sortOrdersTheCardsFromLargestToSmallest() {
        SortActivity game = start(SortActivity.class, levelOne());
        List<View> cards = new ArrayList<>();
        for (View[] row : game.sourceArr) cards.addAll(Arrays.asList(row));
        // The cards are sorted from largest to smallest number, so position i in the list is the
        // card meant for slot i.
        cards.sort((a, b) -> ((NumberView) b).getNumber()
                - ((NumberView) a).getNumber());
        // The two largest cards go in swapped, so the filled row is in the wrong order and no end
        // dialog appears after 4000 ms.
        drop(game, cards.get(1), 0);
        drop(game, cards.get(0), 1);
        for (int i = 2; i < 6; i++) drop(game, cards.get(i), i);
        idle(4000);
        assertNull(ShadowDialog.getLatestDialog());
        // The card lying in slot 0 is dropped onto slot 1, and after that the round is expected to
        // be over with result 6 and the finished image shown.
        drop(game, game.resultArr[0], 1);
        challengeOverStays(game);
        assertEquals(6, shadowOf(game).getResultCode());
        assertEquals(View.VISIBLE, game.finishedImage.getVisibility());

        idle(1000);
        // The hint button opens the instruction screen, which is then built separately with an
        // empty intent.
        game.hintButton.performClick();
        assertEquals(SortInstructionActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        SortInstructionActivity demo = start(SortInstructionActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.tconfirm).performClick();
        // the hand leads through the cards 1 to 6, each into its slot from the bottom
        for (int step = 0; step < 6; step++) {
            // Step s drops the card numbered s + 1 into slot 5 - s. Card 1 goes to slot 5 and card
            // 6 to slot 0, which fills the slots from the bottom up.
            for (View[] row : demo.sourceArr)
                for (View card : row)
                    if (((NumberView) card).getNumber() == step + 1) drop(demo, card, 5 - step);
        }
        // After six guided drops, the demo's step counter is 6 and it reports the cards as sorted.
        assertEquals(6, demo.getStep());
        assertTrue(demo.sorted);
    }

    /**
     * After 3500 ms the end dialog is up. Pressing its exit here leaves the game running, while in
     * the connect game the same button finishes it.
     */
    private static void challengeOverStays(Activity game) {
        idle(3500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        idle(1000);
        assertFalse(game.isFinishing());
    }

    @Test
    public void puzzleIsSolvedByDraggingTheNumbersIntoTheEquations() {
        PuzzleActivity game = start(PuzzleActivity.class, levelOne());
        String[] lines = game.hintText.trim().split("\n");
        List<NumberView> board = new ArrayList<>();
        for (NumberView[] row : game.boardViews) board.addAll(Arrays.asList(row));
        for (int i = 0; i < 5; i++) {
            String[] parts = lines[4 - i].split(" ");
            for (int j = 0; j < 2; j++) {
                for (NumberView card : board) {
                    if (card.getNumber() == Integer.parseInt(parts[2 * j])) {
                        // Columns 0 and 2 of the board are used: x steps by 2 * cellSize for the
                        // second number. y counts i + 3 cells up from the board's bottom edge and
                        // then a further half cell to reach the centre.
                        float x = game.verticalMargin + game.leftOffset + 2 * j * game.cellSize + game.cellSize / 2f;
                        float y = game.boardHeight + game.verticalMargin + game.bottomOffset - (i + 3) * game.cellSize - game.cellSize / 2f;
                        long t = SystemClock.uptimeMillis();
                        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
                        break;
                    }
                }
            }
        }
        challengeOverStays(game);
        // A solved puzzle gives result code 5 and shows the check button.
        assertEquals(5, shadowOf(game).getResultCode());
        assertEquals(View.VISIBLE, game.checkButton.getVisibility());
    }
}
