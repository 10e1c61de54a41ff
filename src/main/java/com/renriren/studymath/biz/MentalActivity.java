/*
 * Runs a mental-arithmetic game: a starting number from 1 to 9 is shown, then a timed chain of
 * random additions and subtractions is flashed one at a time, and the player types the running
 * total on a custom keypad. Control passes through handler posts: newQuestion schedules advance,
 * advance reposts itself until the question's step count is reached and then reveals the keypad,
 * and the enter key calls checkAnswer, which schedules either the next question or the game-over
 * dialog leading to showScore. The fields currentNumber, questionIndex, questionLimit and answered
 * carry state between these posted steps.
 */
package com.renriren.studymath.biz;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.NineKeyboard;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.text.StringsKt;

/**
 * Full-screen activity holding the game state; timed steps run through a main-looper handler and
 * the listeners fire on the UI thread.
 */
public class MentalActivity extends BaseFullScreenActivity {

    // region Constants
    public final long fadeDuration = 500L;
    // endregion

    public enum  SID {MUSIC, TAP, ENTER, DELETE, SLIDE_BACK, TRUE, FALSE, TIMER, TIMER_ENDS }

    // region UI properties
    public RelativeLayout rootLayout;
    public ImageView pictureView;
    public TextView rightValueView, valueView, scoreView;
    /**
     * Loaded in initParams: red marks a wrong entry, green a correct one and the revealed right
     * value, blue the number while a question plays.
     */
    public int wrongColor, correctColor, neutralColor;
    /**
     * Built in code by setupKeyboard rather than from the layout, and shown only while an answer
     * is awaited.
     */
    public NineKeyboard keyboard;
    // endregion

    // region Sound properties
    public Integer[] soundIds = { R.raw.theme_1, R.raw.digit_enter, R.raw.tap_enter, R.raw.tap_delete, R.raw.slide_back, R.raw.answer_true, R.raw.answer_false, R.raw.timer_count, R.raw.timer_ends };
    /**
     * Sounds are requested by SID ordinal, so soundIds lists one resource per SID constant in the
     * same order; a new constant needs an entry at the same position.
     */
    public SoundPlayer soundPlayer;
    // endregion

    // region Handler
    public final Handler handler = new Handler(Looper.getMainLooper());
    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mental);

        // Views must be found before setupKeyboard, which adds the keypad to rootLayout and hides
        // rightValueView.
        findViews();
        initParams();

        setupKeyboard();

        // Created before newQuestion so the opening timer sound can play.
        soundPlayer = new SoundPlayer(this, soundIds);

        newQuestion();

        ActivityHelper.setup(this);

    }

    @Override
    public void onDestroy() {

        // Drops every pending advance, newQuestion or game-over runnable so none fires after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);

        if ((soundPlayer != null))
            soundPlayer.release();

        super.onDestroy();

    }

    @Override
    public void onPause() {

        super.onPause();

        // Only the background music follows the lifecycle; it is resumed in onResume.
        if (soundPlayer != null)
            soundPlayer.pause(SID.MUSIC.ordinal());

    }

    @Override
    public void onResume() {

        super.onResume();

        if (soundPlayer != null)
            soundPlayer.resume(SID.MUSIC.ordinal());

    }

    public final void fadeInValue() {

        // Fade in the value
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(valueView, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(fadeDuration);
        fadeIn.start();

    }

    /**
     * Fades the keypad out and sets it INVISIBLE only after the fade, so it disappears smoothly
     * and then stops taking touches.
     */
    public final void hideKeyboard() {

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(keyboard, View.ALPHA, 1f, 0f);
        fadeOut.setDuration(fadeDuration);
        fadeOut.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                keyboard.setVisibility(View.INVISIBLE);
            }
        }, fadeDuration);

    }

    // region Keyboard listeners
    public final View.OnClickListener numberListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {

            // Input is ignored once checkAnswer has set answered; advance clears the flag when the
            // keypad reappears.
            if (!answered) {

                // An empty or non-numeric display counts as 0, so a leading 0 key shows "0" and
                // the next digit replaces it.
                Integer value = StringsKt.toIntOrNull(valueView.getText().toString());
                if (value == null) value = 0;
                int insert = Integer.parseInt(((Button) v).getText().toString());
                // Caps the entry at three digits: 99 then 5 gives 995, but at 100 or more no digit
                // is accepted, matching totals that stay below 1000.
                if (value < 100) // digit limit
                    valueView.setText(String.valueOf(value * 10 + insert));

                if (soundPlayer != null)
                    soundPlayer.play(SID.TAP.ordinal());

            }

        }
    };
    public final View.OnClickListener backspaceListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {

            if (!answered) {

                Integer value = StringsKt.toIntOrNull(valueView.getText().toString());
                if (value == null) value = 0;
                // Integer division drops the last digit, e.g. 123 becomes 12; a single digit
                // becomes 0 and the display is cleared instead of showing 0.
                value = value / 10;
                if (value > 0) valueView.setText(String.valueOf(value));
                else valueView.setText("");

                if (soundPlayer != null)
                    soundPlayer.play(SID.DELETE.ordinal());

            }

        }
    };
    public final View.OnClickListener enterListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {

            if (!answered)
                checkAnswer();

            // The enter sound plays even after the answer is in; only the check itself is guarded.
            if (soundPlayer != null)
                soundPlayer.play(SID.ENTER.ordinal());

        }
    };
    // endregion

    // region Question state
    public boolean answered;
    // endregion

    // region Game screen functions
    private void findViews() {

        scoreView = (TextView) findViewById(R.id.mental_count);
        pictureView = (ImageView) findViewById(R.id.mental_imageView);
        rootLayout = (RelativeLayout) findViewById(R.id.mental_layout);
        rightValueView = (TextView) findViewById(R.id.mental_right_value);
        valueView = (TextView) findViewById(R.id.mental_value);

    }

    private void initParams() {

        wrongColor = ContextCompat.getColor(this, R.color.red);
        correctColor = ContextCompat.getColor(this, R.color.green);
        neutralColor = ContextCompat.getColor(this, R.color.blue);

    }

    private void setupKeyboard() {

        // The keyboard fills the screen width minus margins and half of its height
        DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);
        // Example: a 1080 by 1920 screen with a 20-pixel size_2 gives 1080 - 40 = 1040 wide and
        // (1920 - 40) / 2 = 940 high.
        int keyboardWidth = metrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.size_2) * 2;
        int keyboardHeight = (metrics.heightPixels - getResources().getDimensionPixelSize(R.dimen.size_2) * 2) / 2;
        keyboard = new NineKeyboard(this, keyboardWidth, keyboardHeight);
        // Pinned to the bottom of rootLayout at the same size NineKeyboard was built with.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(keyboardWidth, keyboardHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(keyboard, params);

        keyboard.setNumberOnClickListener(numberListener);
        keyboard.setBackspaceOnClickListener(backspaceListener);
        keyboard.setReturnOnClickListener(enterListener);
        // Hidden until advance has played the whole chain.
        keyboard.setVisibility(View.INVISIBLE);

        // Shown only after a wrong answer, to reveal the correct total.
        rightValueView.setVisibility(View.INVISIBLE);

    }

    /**
     * score counts correct answers, currentNumber is the running total the player must reach, and
     * roundsAtLevel counts chains finished at the current length.
     */
    public int score, currentNumber, roundsAtLevel;
    /**
     * questionIndex starts at 1 and each flashed step adds one, so a limit of 4 gives three
     * operations per question.
     */
    public int questionLimit = 4;
    public int questionIndex;
    /**
     * Pause in milliseconds between flashed steps and before acting on an answer.
     */
    public final long resultDelay = 2500;

    public final void showScore() {

        // Update the best score
        SharedPreferences prefs = getSharedPreferences("PREFERENCES_MENTAL_GAME", MODE_PRIVATE);
        int bestScore = prefs.getInt("bestScore", 0);
        // Only a strictly higher score is stored; the local bestScore is updated too so the score
        // screen shows the new record.
        if (score > bestScore) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("bestScore", score);
            editor.apply();
            bestScore = score;
        }

        // Open the score screen
        Intent intent = new Intent(this, GameScoreActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);

        if (soundPlayer != null)
            soundPlayer.play(SID.SLIDE_BACK.ordinal());
        // The score itself is returned as the result code.
        setResult(score);
        startActivity(intent);
        finish();

    }

    public final Random random = new Random();

    @SuppressLint("SetTextI18n")
    public final void advance() {

        // Chain finished: clear the display, reveal the keypad and accept input. Every third
        // finished chain lengthens the next by one step, e.g. limit 4 for three questions, then 5.
        // No advance is posted here, so the loop waits for an answer.
        if (questionIndex >= questionLimit) {

            valueView.setText("");
            showKeyboard();
            answered = false;
            roundsAtLevel++;
            if (roundsAtLevel >= 3) {
                questionLimit++;
                roundsAtLevel = 0;
            }

            if (soundPlayer != null)
                soundPlayer.play(SID.TIMER_ENDS.ordinal());

            return;

        }

        if (soundPlayer != null)
            soundPlayer.play(SID.TIMER.ordinal());

        // Build the list of possible operations
        List<OperationValue> operationValues = new ArrayList<>();
        // Offers +1..+20 only while the total stays below 1000 and −1..−20 only while it stays at
        // least 1; at 1 the list holds the 20 additions, at 995 it holds +1..+4 and all 20
        // subtractions, so it is never empty.
        for (int i = 1; i < 21; i++) {
            if (currentNumber + i < 1000)
                operationValues.add(new OperationValue("+", i));
            if (currentNumber - i > 0)
                operationValues.add(new OperationValue("\u2212", i));
        }

        // Pick a random operation, apply it to the current number and show it
        OperationValue operationValue = operationValues.get(random.nextInt(operationValues.size()));
        // The minus case matches the same U+2212 sign the list uses, not an ASCII hyphen.
        switch (operationValue.getOperation()) {
            case "+":
                currentNumber += operationValue.getValue();
                break;
            case "\u2212":
                currentNumber -= operationValue.getValue();
                break;
            case "\u00d7":
                currentNumber *= operationValue.getValue();
                break;
            case "\u00f7":
                currentNumber /= operationValue.getValue();
                break;
        }
        fadeInValue();
        // Shows the sign and amount, e.g. "+7", not the new total, which the player must track
        // mentally.
        valueView.setText(operationValue.getOperation() + operationValue.getValue());

        questionIndex++;
        // The chain reposts itself until questionIndex reaches questionLimit.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                advance();
            }
        }, resultDelay);

    }

    public void showGameOverDialog() {

        ChallengeOverDialog.show(this, () -> showScore());

    }

    private void newQuestion() {

        // Hides the keypad left visible from the previous answer.
        hideKeyboard();
        valueView.setTextColor(neutralColor);
        // Each question starts from a fresh total; score and questionLimit carry over.
        currentNumber = random.nextInt(9) + 1;

        fadeInValue();
        valueView.setText(String.valueOf(currentNumber));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                advance();
            }
        }, resultDelay);

        // The starting number counts as the first step; setting this after postDelayed is harmless
        // because the runnable runs later on the same thread.
        questionIndex = 1;

        if (soundPlayer != null)
            soundPlayer.play(SID.TIMER.ordinal());

    }

    public final void checkAnswer() {

        // Empty input counts as 0, which never equals a total kept at least 1, so it is judged
        // wrong.
        Integer value = StringsKt.toIntOrNull(valueView.getText().toString());
        if (value == null) value = 0;
        if (currentNumber == value) {

            valueView.setText(String.valueOf(currentNumber));

            scoreView.setText(String.valueOf(++score));
            valueView.setTextColor(correctColor);

            if (soundPlayer != null)
                soundPlayer.play(SID.TRUE.ordinal());

            // A correct answer leads to a fresh question after the pause.
            handler.postDelayed(new Runnable() { @Override public void run() { newQuestion(); } }, resultDelay);

        } else {

            // A wrong answer shows the right total in green beside the red entry and ends the game
            // after the pause.
            rightValueView.setText(String.valueOf(currentNumber));
            rightValueView.setVisibility(View.VISIBLE);
            rightValueView.setTextColor(correctColor);
            valueView.setTextColor(wrongColor);

            if (soundPlayer != null)
                soundPlayer.play(SID.FALSE.ordinal());

            handler.postDelayed(new Runnable() { @Override public void run() { showGameOverDialog(); } }, resultDelay);

        }

        // Set in both branches so keypad input and a second check are blocked until advance clears
        // it.
        answered = true;

    }

    /**
     * Becomes visible at once so it takes touches while its alpha fades in, unlike hideKeyboard,
     * which waits for its fade.
     */
    public final void showKeyboard() {

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(keyboard, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(fadeDuration);
        fadeIn.start();
        keyboard.setVisibility(View.VISIBLE);

    }
    // endregion

    // region Sound getters/setters
    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }
    // endregion

    // region Inner classes
    public static final class OperationValue {
        /**
         * Sign string of one candidate step; advance only creates "+" and the U+2212 minus with
         * amounts from 1 to 20.
         */
        public final String operation;
        public final int value;

        public final String getOperation() {
            return operation;
        }

        public final int getValue() {
            return value;
        }

        public OperationValue(String operation, int value) {
            super();
            this.operation = operation;
            this.value = value;
        }

        public final String component1() {
            return operation;
        }

        public final int component2() {
            return value;
        }

        public final OperationValue copy(String operation, int value) {
            return new OperationValue(operation, value);
        }

        /**
         * Bit 1 of mask keeps the source operation and bit 2 the source value, so mask 3 returns
         * an equal copy and mask 0 uses both given arguments.
         */
        public static OperationValue copy$default(
                OperationValue source,
                String operation,
                int value,
                int mask,
                Object marker
        ) {
            if ((mask & 1) != 0) {
                operation = source.operation;
            }

            if ((mask & 2) != 0) {
                value = source.value;
            }

            return source.copy(operation, value);
        }

        @Override
        public String toString() {
            return "OperationValue(operation=" + operation + ", value=" + value + ")";
        }

        @Override
        public int hashCode() {
            // Matches equals: the same sign and amount always give the operation's hash times 31
            // plus the amount.
            return operation.hashCode() * 31 + value;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof OperationValue)) {
                    return false;
                } else {
                    OperationValue that = (OperationValue) other;
                    // Equal only when both the sign and the amount match.
                    return !operation.equals(that.operation) ? false : value == that.value;
                }
            } else {
                return true;
            }
        }
    }
    // endregion

}
