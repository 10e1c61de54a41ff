/*
 * Tests for the number-sequence exercises: play from the main screen, keyboard input and checking,
 * the level saved in EXERCISES_LEVELS, locked levels in the list, the cup after the last level,
 * and a hint shown after a reward video. Each tap first advances the main looper by 600 ms. The
 * level is read from preferences when a game screen resumes, so the tests pause, stop and restart
 * controllers to see it saved and reloaded.
 */
package com.renriren.studymath.biz.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads2.RewardAdManager2;
import w4.ExerciseProblem;

@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {

    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EXERCISES_LEVELS", Context.MODE_PRIVATE);
    }

    private static Keyboard keyboard(ExerciseGameActivity a) {
        ViewGroup layout = a.findViewById(R.id.exercise_game_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof Keyboard) return (Keyboard) layout.getChildAt(i);
        }
        throw new AssertionError("no keyboard");
    }

    /**
     * Digits 1 to 9 sit at indices 0 to 8 and 0 sits at index 9; e.g. 10 clicks numberButtons[0],
     * then numberButtons[9].
     */
    private static void type(Keyboard k, int number) {
        for (char d : String.valueOf(number).toCharArray()) {
            tap(k.numberButtons[d == '0' ? 9 : d - '1']);
        }
    }

    @Test
    public void playFromTheMainScreenAWrongThenTheRightAnswerAdvancesTheLevel() {
        ExerciseMainActivity main = Robolectric.buildActivity(ExerciseMainActivity.class).setup().get();
        tap(main.findViewById(R.id.exercise_main_btn_play));
        Intent play = shadowOf(main).getNextStartedActivity();
        // With empty preferences, play starts at LEVEL 1.
        assertEquals(1, play.getIntExtra("LEVEL", 0));

        ActivityController<ExerciseGameActivity> c = Robolectric.buildActivity(ExerciseGameActivity.class, play).setup();
        ExerciseGameActivity a = c.get();
        Keyboard k = keyboard(a);
        // 4 is wrong for level 1: the display turns red and no screen opens.
        type(k, 4);
        tap(k.enterButton);
        assertEquals(ContextCompat.getColor(a, R.color.red), k.displayText.getCurrentTextColor());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // One delete clears the single typed digit.
        tap(k.deleteButton);
        type(k, 5);   // 1, 2, 3, 4, ? -> 5
        tap(k.enterButton);
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("sanhua", false));
        c.pause().stop();
        // The next level, 2, is saved by the time the game stops.
        assertEquals(2, prefs().getInt("LEVEL", 1));

        // back from the complete screen: level 2's problem, and its hint
        c.restart().resume();
        tap(k.hintButton);
        Intent hint = shadowOf(a).getNextStartedActivity();
        assertEquals(new ExerciseProblem(1).getHint(), hint.getStringExtra("hint"));
        assertEquals("10", hint.getStringExtra("solution"));
    }

    @Test
    public void theLevelListOpensOnlyUnlockedLevelsAndTheLastLevelLightsTheCup() {
        // A saved level of 3 unlocks levels 1 to 3; levelButtons is zero-based, so index 3 is
        // level 4.
        prefs().edit().putInt("LEVEL", 3).apply();
        ExercisesLevelsActivity levels = Robolectric.buildActivity(ExercisesLevelsActivity.class).setup().get();
        tap(levels.levelButtons[3]);   // level 4 is locked
        assertEquals(null, shadowOf(levels).getNextStartedActivity());
        tap(levels.levelButtons[2]);
        assertEquals(3, shadowOf(levels).getNextStartedActivity().getIntExtra("LEVEL", 0));

        // Level 60 uses ExerciseProblem(59); solving it finishes the screen and sets SHOW_CUP,
        // which makes the main screen show ic_cup_new.
        ExerciseGameActivity last = Robolectric.buildActivity(ExerciseGameActivity.class,
                new Intent().putExtra("LEVEL", 60)).setup().get();
        Keyboard k = keyboard(last);
        type(k, new ExerciseProblem(59).getSolution());
        tap(k.enterButton);
        assertTrue(last.isFinishing());
        assertTrue(prefs().getBoolean("SHOW_CUP", false));
        ExerciseMainActivity main = Robolectric.buildActivity(ExerciseMainActivity.class).setup().get();
        assertEquals(R.drawable.ic_cup_new, shadowOf(((android.widget.ImageView) main.findViewById(R.id.cup)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHintOpensAfterTheRewardVideo() throws InterruptedException {
        ExerciseHintActivity a = Robolectric.buildActivity(ExerciseHintActivity.class,
                new Intent().putExtra("hint", "每次加2").putExtra("solution", "10")).setup().get();
        Button hint = a.findViewById(R.id.exercise_hint_btn_hint);
        // the video loads (the first route waits up to 3 s of real time for its SDK)
        for (int i = 0; i < 100 && !new RewardAdManager2(a).isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The first tap opens the confirm dialog, and confirming starts the video. After 5 s more,
        // a second tap shows the hint text.
        tap(hint);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tconfirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(hint);
        TextView text = a.findViewById(R.id.exercise_hint_text);
        assertEquals("每次加2", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
    }
}
