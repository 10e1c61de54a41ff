/*
 * Robolectric tests that start each quiz game with level extras, answer one question right and one
 * wrong, then check the intent sent to the score screen and the best score stored in that game's
 * own preferences file. The idle, prefs and start helpers come from LevelsTest, and TypedGamesTest
 * reuses levelOne and challengeOver from here. Every step runs on the main looper clock that idle
 * advances. So each test must click, then idle, then call challengeOver: the challenge-over dialog
 * only appears after the wrong answer's delay has passed.
 */
package com.renriren.studymath.biz;

import static com.renriren.studymath.biz.LevelsTest.idle;
import static com.renriren.studymath.biz.LevelsTest.prefs;
import static com.renriren.studymath.biz.LevelsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The quiz games opened from the level hub: a right answer, a wrong one, the result screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizGamesTest {

    /**
     * Extras "addLevel" 20 and "mulLevel" 5 are the base intent for most games here and in
     * TypedGamesTest; a test adds its own extras on top of the returned intent.
     */
    static Intent levelOne() {
        return new Intent().putExtra("addLevel", 20).putExtra("mulLevel", 5);
    }

    /** Waits out the challenge-over countdown, whose buttons then show, and leaves through its exit button. */
    static Intent challengeOver(Activity game, Class<?> result) {
        // 3500 ms lets the dialog's countdown run to its end; if the bar of buttons were still
        // hidden, the next assertion would fail before any click.
        idle(3500);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.btnBar).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        // The next activity is started after a delay, so without this second idle
        // getNextStartedActivity would return null.
        idle(1000);
        Intent next = shadowOf(game).getNextStartedActivity();
        // The exit button must both open the expected screen and finish the game; callers then
        // read the score extras from the returned intent.
        assertEquals(result.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        return next;
    }

    /**
     * Returns the first button whose label differs from the right answer. If every label matches,
     * it throws AssertionError so the test fails rather than clicking nothing.
     */
    private static Button wrongOf(Button[] buttons, String right) {
        for (Button b : buttons) if (!b.getText().toString().equals(right)) return b;
        throw new AssertionError();
    }

    @Test
    public void longGameRightThenWrongEndsOnTheScoreScreen() {
        LongGameActivity game = start(LongGameActivity.class, levelOne());
        // correctIndex marks the right option; one right answer is worth 20 points in this game,
        // and the result code becomes 1.
        game.optionButtons[game.correctIndex].performClick();
        idle(10);
        assertEquals(20, game.score);
        assertEquals(1, shadowOf(game).getResultCode());
        // Read after the first answer, so this is the question the wrong click answers, which
        // answerString must repeat.
        String question = game.questionText;
        assertTrue(question.endsWith("= ?"));
        Button wrong = wrongOf(game.optionButtons, String.valueOf(game.answer));
        wrong.performClick();
        idle(1000);
        Intent score = challengeOver(game, GameScoreActivity.class);
        assertEquals(20, score.getIntExtra("score", 0));
        // The preferences start empty, so the first score of 20 also becomes the best score handed
        // to the score screen.
        assertEquals(20, score.getIntExtra("bestScore", 0));
        assertEquals(question, score.getStringExtra("answerString"));
        assertEquals(Integer.parseInt(wrong.getText().toString()), score.getIntExtra("inputAnswer", 0));
        assertEquals(20, prefs("PREFERENCES_LONG_GAME").getInt("bestScore", 0));

        // The score intent is fed straight into GameScoreActivity to check what it displays. A
        // score equal to the best shows sanhuaView.
        GameScoreActivity screen = start(GameScoreActivity.class, score);
        assertEquals("20", ((TextView) screen.findViewById(R.id.game_scoreText)).getText().toString());
        assertEquals("正确答案: " + game.answer, ((TextView) screen.findViewById(R.id.game_score_right_answer)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sanhuaView).getVisibility());
        // a score below the best gets no stars
        screen = start(GameScoreActivity.class, new Intent().putExtra("score", 5).putExtra("bestScore", 20));
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.sanhuaView).getVisibility());
    }

    @Test
    public void hurdGameAsksGeneratedQuestionsWithMoreTimeAndKeepsItsOwnBest() {
        HurdGameActivity game = start(HurdGameActivity.class, levelOne().putExtra("operationChecked0", false)
                .putExtra("operationChecked1", false).putExtra("operationChecked3", false));
        // With these extras the time limit is 14 seconds, and turning off operations 0, 1 and 3
        // leaves only questions of the form "a × b = ?".
        assertEquals(14, game.timeLimitSeconds);
        assertTrue(game.questionText.matches("\\d+ × \\d+ = \\?"));
        game.optionButtons[game.correctIndex].performClick();
        idle(10);
        wrongOf(game.optionButtons, String.valueOf(game.answer)).performClick();
        idle(1000);
        challengeOver(game, GameScoreActivity.class);
        assertEquals(20, prefs("PREFERENCES_HURD_GAME").getInt("bestScore", 0));
        // The long game's best stays 0, so each game keeps its best in a separate preferences
        // file.
        assertEquals(0, prefs("PREFERENCES_LONG_GAME").getInt("bestScore", 0));
    }

    @Test
    public void thirtySecondGameCountsRightAnswersUntilTheTimeRunsOut() {
        // Built through a controller, not start(), so the test can pause and resume the activity
        // after time runs out.
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class, levelOne()).setup();
        GameActivity game = c.get();
        game.answerButtons[game.correctPosition].performClick();
        idle(10);
        assertEquals(1, shadowOf(game).getResultCode());
        wrongOf(game.answerButtons, String.valueOf(game.answer)).performClick();
        // In this game a wrong answer sets the result code back from 1 to 0.
        assertEquals(0, shadowOf(game).getResultCode());
        // 33000 ms runs past the 30-second limit; after that, only the shown dialog can end the
        // game.
        idle(33000);
        c.pause().resume();   // after time-up, behind the dialog
        idle(2000);
        // Exactly one ChallengeOverDialog must have been shown, so the pause and resume did not
        // open a second one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ChallengeOverDialog).count());
        Intent score = challengeOver(game, GameScoreActivity.class);
        assertEquals(game.score, score.getIntExtra("score", -1));
        // The one right answer at the start ensures a positive score, which is then stored as the
        // best.
        assertTrue(game.score > 0);
        assertEquals(game.score, prefs("PREFERENCES_GAME").getInt("bestScore", 0));
    }

    @Test
    public void trueFalseTicksRightStatementsAndShowsTheWrongOne() {
        TrueFalseActivity game = start(TrueFalseActivity.class, levelOne());
        // the green tick says "true", the red cross "false"
        game.answerButtons[game.isAnswerTrue ? 1 : 0].performClick();
        idle(10);
        assertEquals(1, shadowOf(game).getResultCode());
        // Captured after the first answer, since the game has moved to a new statement that the
        // next click gets wrong.
        boolean statementTrue = game.isAnswerTrue;
        game.answerButtons[statementTrue ? 0 : 1].performClick();
        idle(10);
        Intent score = challengeOver(game, TrueFalseScoreActivity.class);
        // The default is the opposite value, so a missing answerBool extra makes the check fail.
        assertEquals(statementTrue, score.getBooleanExtra("answerBool", !statementTrue));
        assertEquals(game.score, prefs("PREFERENCES_TRUE_FALSE").getInt("bestScore", -1));
        TrueFalseScoreActivity screen = start(TrueFalseScoreActivity.class, score);
        assertEquals(String.valueOf(game.score), ((TextView) screen.findViewById(R.id.scoreText)).getText().toString());
    }

    @Test
    public void moreLessComparesTwoGeneratedSides() {
        MoreLessActivity game = start(MoreLessActivity.class, levelOne());
        // Index 0 when the left value is larger, 1 when the values are equal, 2 when the right
        // value is larger; e.g. values 7 and 9 give 2.
        int right = game.values[0] > game.values[1] ? 0 : game.values[0] == game.values[1] ? 1 : 2;
        idle(1000);
        game.buttons[right].performClick();
        idle(10);
        assertEquals(1, shadowOf(game).getResultCode());
        right = game.values[0] > game.values[1] ? 0 : game.values[0] == game.values[1] ? 1 : 2;
        // The right button's label is read before the wrong click, because the score intent's
        // "answer" must match it.
        String expected = game.buttons[right].getText().toString();
        idle(1000);
        // (right + 1) % 3 always names another button, e.g. 2 becomes 0.
        game.buttons[(right + 1) % 3].performClick();
        idle(2000);
        Intent score = challengeOver(game, GameScoreActivity.class);
        assertEquals(expected, score.getStringExtra("answer"));
        // The sides of the missed question are joined around "\n?\n" in answerString.
        assertTrue(score.getStringExtra("answerString").contains("\n?\n"));
        assertEquals(game.score, prefs("PREFERENCES_MORE_LESS_GAME").getInt("bestScore", -1));
    }

    @Test
    public void signsPuzzleTakesAnySignThatMakesTheEquationTrue() {
        SignsPuzzleActivity game = start(SignsPuzzleActivity.class, levelOne());
        String sign = game.puzzle.getFirstSign();
        // Clicks the button whose label equals the generated first sign.
        for (Button b : game.operatorButtons) if (b.getText().toString().equals(sign)) b.performClick();
        idle(10);
        assertEquals(1, shadowOf(game).getResultCode());
        int a = game.puzzle.getFirstNumber(), b = game.puzzle.getSecondNumber(), c = game.puzzle.getThirdNumber();
        Button wrong = null;
        // Keeps the last operator whose result from applyOperator differs from c; that operator is
        // the wrong answer.
        for (Button o : game.operatorButtons) if (game.applyOperator(a, b, o.getText().toString()) != c) wrong = o;
        wrong.performClick();
        idle(1000);
        Intent score = challengeOver(game, GameScoreActivity.class);
        assertEquals(a + " ? " + b + " = " + c, score.getStringExtra("answerString"));
        assertEquals(wrong.getText().toString(), score.getStringExtra("inputAnswer"));
        // A best of 1 after one right answer shows that this game scores 1 point per puzzle.
        assertEquals(1, prefs("PREFERENCES_SIGNS_PUZZLE").getInt("bestScore", 0));
    }
}
