/*
 * Tests for games answered by typing on a NineKeyboard or by picking number buttons: the formula
 * game, mental arithmetic and the timeless trainer. They reuse the LevelsTest helpers and
 * QuizGamesTest's levelOne and challengeOver, and each ends by checking the score intent and the
 * stored best. Keys are clicked with idles between them. The mental test shows a second tap coming
 * too soon after the first is ignored.
 */
package com.renriren.studymath.biz;

import static com.renriren.studymath.biz.LevelsTest.idle;
import static com.renriren.studymath.biz.LevelsTest.prefs;
import static com.renriren.studymath.biz.LevelsTest.start;
import static com.renriren.studymath.biz.QuizGamesTest.challengeOver;
import static com.renriren.studymath.biz.QuizGamesTest.levelOne;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.common.views.NineKeyboard;
import com.renriren.studymath.common.views.StarsWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The games answered by typing or picking numbers. */
@RunWith(RobolectricTestRunner.class)
public class TypedGamesTest {

    /**
     * Clicks the digit key for each character, 600 ms apart; e.g. 44 clicks numberButtons[4]
     * twice. The gap keeps the second press clear of the key guard.
     */
    static void type(NineKeyboard keyboard, int number) {
        for (char c : String.valueOf(number).toCharArray()) {
            keyboard.numberButtons[c - '0'].performClick();
            idle(600);
        }
    }

    /**
     * Only direct children are searched, and the first NineKeyboard found is returned. Without
     * one, the test fails.
     */
    static NineKeyboard keyboardIn(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i) instanceof NineKeyboard) return (NineKeyboard) layout.getChildAt(i);
        throw new AssertionError();
    }

    @Test
    public void formulaFillsBothBlanksAndEndsOnAWrongPair() {
        FormulaGameActivity game = start(FormulaGameActivity.class, levelOne());
        pick(game, game.formulaGenerator.getFirstNumber());
        pick(game, game.formulaGenerator.getSecondNumber());
        idle(10);
        // Picking the two generated numbers in order completes one formula, worth 1 point.
        assertEquals(1, game.score);
        assertEquals(1, shadowOf(game).getResultCode());
        // The answer of the formula now on screen is kept, because the score intent's "answer"
        // must equal it after the wrong pair.
        String answer = game.formulaGenerator.getAnswer();
        // with the first number in place only the generated second number completes the formula
        int first = game.formulaGenerator.getFirstNumber(), second = game.formulaGenerator.getSecondNumber();
        pick(game, first);
        // Picks the first button whose number is not the generated second number, to make a wrong
        // pair.
        for (Button b : game.answerButtons) {
            int n = Integer.parseInt(b.getText().toString());
            if (n != second) {
                pick(game, n);
                break;
            }
        }
        idle(1000);
        Intent score = challengeOver(game, GameScoreActivity.class);
        assertEquals(answer, score.getStringExtra("answer"));
        assertEquals(1, prefs("PREFERENCES_FORMULA_GAME").getInt("bestScore", 0));
    }

    /**
     * Clicks the button labelled with the number and waits 600 ms for the next pick. It fails,
     * naming the number, if no button has that label.
     */
    private static void pick(FormulaGameActivity game, int number) {
        for (Button b : game.answerButtons) {
            if (b.getText().toString().equals(String.valueOf(number))) {
                b.performClick();
                idle(600);
                return;
            }
        }
        throw new AssertionError("no button " + number);
    }

    @Test
    public void mentalAddsTheStepsAndTakesTheTypedTotal() {
        MentalActivity game = start(MentalActivity.class, new Intent());
        // Four steps of 2500 ms plus a 100 ms margin, i.e. 10100 ms, before the keyboard is shown
        // for an answer.
        idle(4 * 2500 + 100);
        assertEquals(View.VISIBLE, game.keyboard.getVisibility());
        // "44" typed at a child's pace, its first key double-tapped within the guard
        game.currentNumber = 44;
        // The second tap at 80 ms falls inside the guard and is dropped; the third, 300 ms later,
        // counts. The keys make "44", which score 1 confirms.
        game.keyboard.numberButtons[4].performClick();
        idle(80);
        game.keyboard.numberButtons[4].performClick();
        idle(300);
        game.keyboard.numberButtons[4].performClick();
        game.keyboard.returnButton.performClick();
        assertEquals(1, game.score);
        // A 2500 ms pause plus another four steps, i.e. 12600 ms, brings the keyboard back for
        // round two; one more than the total is typed, a wrong answer.
        idle(2500 + 4 * 2500 + 100);
        type(game.keyboard, game.currentNumber + 1);
        // animation frames follow the clock here, so the challenge-over countdown is seen as it runs: without buttons
        ShadowChoreographer.setPaused(true);
        game.keyboard.returnButton.performClick();
        // After 2600 ms with frames paused, the countdown still reads "3" and its buttons are
        // hidden.
        idle(2600);
        Dialog over = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) over.findViewById(R.id.countDown)).getText().toString());
        assertNotEquals(View.VISIBLE, over.findViewById(R.id.btnBar).getVisibility());
        ShadowChoreographer.setPaused(false);
        Intent score = challengeOver(game, GameScoreActivity.class);
        assertEquals(1, score.getIntExtra("score", 0));
        assertEquals(1, prefs("PREFERENCES_MENTAL_GAME").getInt("bestScore", 0));
    }

    @Test
    public void trainTimelessListsTheWrongAnswersOnItsErrorsPage() {
        TrainTimelessActivity game = start(TrainTimelessActivity.class, levelOne());
        NineKeyboard keyboard = keyboardIn(game.findViewById(R.id.train_timeless_layout));
        // 20 different questions: a random list may repeat one, and a missed question's repeat leaves with it
        game.questions.clear();
        for (int i = 1; i <= 20; i++) game.questions.add(i + " + 1 = " + (i + 1));
        // Called by hand so the first question comes from the list just set.
        game.nextQuestion();
        String missed = game.currentExpression;
        // One more than the answer is wrong, and the expression is kept as the one missed.
        type(keyboard, game.correctAnswer + 1);
        keyboard.returnButton.performClick();
        idle(600);
        // Three backspaces clear the wrong entry; answers here go up to 21, so the wrong entry has
        // at most two digits.
        for (int i = 0; i < 3; i++) keyboard.backspaceButton.performClick();
        // Twenty right answers in a row; the result code counts them and reaches 20.
        for (int q = 0; q < 20; q++) {
            type(keyboard, game.correctAnswer);
            keyboard.returnButton.performClick();
            idle(600);
        }
        assertEquals(20, shadowOf(game).getResultCode());
        Intent errors = challengeOver(game, CurrentErrorsActivity.class);
        // Each missed expression is followed by ';' in "current_errors".
        assertEquals(missed + ";", errors.getStringExtra("current_errors"));

        CurrentErrorsActivity page = start(CurrentErrorsActivity.class, errors);
        // One row per missed expression, and four stars for one miss here.
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.current_errors_layout)).getChildCount());
        assertEquals(4, ((StarsWidget) page.findViewById(R.id.activity_current_errors_stars_widget)).getStarsCount());
    }
}
