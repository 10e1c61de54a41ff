/*
 * Runs a five-round timed quiz in which each round shows a generated equation and the player types
 * a non-negative whole number for x on an on-screen keypad. onCreate builds the text views and
 * keypad, sizing them from the screen, then nextRound loads the first equation. The digit,
 * backspace and submit listeners edit typedValue and compare it with expectedAnswer. A correct
 * answer advances the progress bar and schedules the next round, while inputLocked blocks keys in
 * between. A once-a-second tick counts elapsed seconds while resumed, and after the fifth correct
 * answer a dialog leads to the best-time screen.
 */
package com.renriren.studymath.biz.equations;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameBestTimeActivity;
import com.renriren.studymath.common.views.NineKeyboard;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import v4.EquationGenerator;

import java.util.Random;

public class EquationsActivity extends BaseFullScreenActivity {

    private RelativeLayout contentLayout;
    private TextView equationText;
    private TextView answerText;
    private int redColor, greenColor, blueColor;

    private int expectedAnswer;
    private int typedValue;
    /**
     * Set from a correct submit until nextRound prepares the following equation; all three key
     * listeners return early while it is true.
     */
    private boolean inputLocked;
    private ProgressBar progressBar;
    private ObjectAnimator progressAnimator;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private RelativeLayout spareLayout;
    private ImageView timerImage;
    private TextView timerText;
    private int elapsedSeconds;
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Ties to the progress bar maximum of 500, which is maxRounds times 100 progress units per
     * round.
     */
    private final int maxRounds = 5;
    private int roundCount;

    public enum SID {MUSIC, TAP, DELETE, SLIDE_BACK, TRUE, FALSE, TIMER}

    private SoundPlayer soundPlayer;
    /**
     * Listed in the same order as SID, because SID ordinals are what gets passed to the sound
     * player.
     */
    private Integer[] soundIds = {R.raw.theme_2, R.raw.digit_enter, R.raw.tap_delete, R.raw.slide_back, R.raw.answer_true, R.raw.answer_false, R.raw.timer_count};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equations);

        bindViews();
        setupViews();
        nextRound();

        soundPlayer = new SoundPlayer(this, soundIds);
        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy() {
        if (soundPlayer != null)
            soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Drops the pending tick so paused time is not counted; onResume posts a fresh one, so
        // only one tick chain runs at a time.
        timerHandler.removeCallbacksAndMessages(null);
        super.onPause();
        if (soundPlayer != null)
            soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate, so this post is what starts the timer.
        timerHandler.postDelayed(() -> tick(), 1000);
        super.onResume();
        if (soundPlayer != null)
            soundPlayer.resume(SID.MUSIC.ordinal());
    }

    private final View.OnClickListener digitListener = new SafeClickListener(this) {

        @Override
        public void onSafeClick(View v) {
            if (inputLocked)
                return;

            int digit = Integer.parseInt(((Button) v).getText().toString());
            int nextValue = typedValue;
            // Only appends while the value is below 1000, so at most four digits fit: 123 then 4
            // gives 1234, and a fifth digit is ignored, though the colour reset and tap sound
            // still happen.
            if (nextValue < 1000) {
                nextValue = 10 * nextValue + digit;
                typedValue = nextValue;
                answerText.setText("x = " + typedValue);
            }
            // Undoes the red colour left by a wrong submit as soon as the player edits.
            answerText.setTextColor(blueColor);

            if (soundPlayer != null)
                soundPlayer.play(SID.TAP.ordinal());
        }
    };

    private final View.OnClickListener backspaceListener = new SafeClickListener(this) {

        @Override
        public void onSafeClick(View v) {
            if (inputLocked)
                return;
            int nextValue = typedValue;
            // Integer division drops the last digit: 1234 becomes 123, and 5 becomes 0, which is
            // shown as a bare "x =".
            nextValue /= 10;
            typedValue = nextValue;
            if (nextValue != 0)
                answerText.setText("x = " + typedValue);
            else
                answerText.setText("x =");
            answerText.setTextColor(blueColor);

            if (soundPlayer != null)
                soundPlayer.play(SID.DELETE.ordinal());
        }
    };

    private final View.OnClickListener submitListener = new SafeClickListener(this) {

        @Override
        public void onSafeClick(View v) {
            if (inputLocked)
                return;

            // A wrong answer does not use up a round; the text turns red and the player can edit
            // and submit again.
            if (typedValue == expectedAnswer) {
                roundCount++;
                if (progressAnimator != null)
                    progressAnimator.cancel();

                // Animates from the current progress to roundCount times 100 out of 500; the third
                // correct answer, for example, moves the bar to 300.
                progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", roundCount * 100);
                if (progressAnimator != null) {
                    progressAnimator.setDuration(500);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.start();
                }

                // Locks before posting so extra taps are ignored until nextRound runs; after the
                // last round nextRound shows the dialog and returns without unlocking, so the
                // keypad stays locked.
                inputLocked = true;
                uiHandler.postDelayed(() -> nextRound(), 0);

                if (soundPlayer != null)
                    soundPlayer.play(SID.TRUE.ordinal());
            } else {
                answerText.setTextColor(redColor);

                if (soundPlayer != null)
                    soundPlayer.play(SID.FALSE.ordinal());
            }
        }
    };

    public void bindViews() {
        contentLayout = findViewById(R.id.equationLayout);
        progressBar = findViewById(R.id.equations_progress_bar);

        timerImage = findViewById(R.id.imageTimer);
        timerText = findViewById(R.id.timer);
    }

    private void setupViews() {
        redColor = ContextCompat.getColor(this, R.color.red);
        greenColor = ContextCompat.getColor(this, R.color.green);
        blueColor = ContextCompat.getColor(this, R.color.blue);

        DisplayHelper dh = new DisplayHelper();
        DisplayMetrics dm = dh.getDisplayMetrics(this);

        // Width is the screen width minus a margin on each side; a tenth of it is the text size
        // and spacing unit. With a width of 1000 the cell is 100, and with a keyboard height of
        // 800 the top margin is (800 - 300) / 2 = 250, so the equation sits at 250 and the answer
        // at 450.
        int width = dm.widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.size_2);
        int cellSize = width / 10;
        int keyboardHeight = (int) ((dm.heightPixels - 2 * getResources().getDimensionPixelSize(R.dimen.size_2)) / 2);
        int topMargin = (keyboardHeight - 3 * cellSize) / 2;

        equationText = new TextView(this);
        equationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize);
        equationText.setTextColor(blueColor);
        answerText = new TextView(this);
        answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize);
        answerText.setTextColor(blueColor);

        RelativeLayout.LayoutParams eqParams, asParams;
        eqParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        eqParams.topMargin = topMargin;
        eqParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        asParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        asParams.topMargin = topMargin + cellSize * 2;
        asParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        contentLayout.addView(equationText, eqParams);
        contentLayout.addView(answerText, asParams);

        NineKeyboard ninebutton = new NineKeyboard(this, width, keyboardHeight);
        RelativeLayout.LayoutParams keyParams = new RelativeLayout.LayoutParams(width, keyboardHeight);
        keyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(ninebutton, keyParams);
        ninebutton.setNumberOnClickListener(digitListener);
        ninebutton.setBackspaceOnClickListener(backspaceListener);
        ninebutton.setReturnOnClickListener(submitListener);

        // The zero progress is posted so it applies once the bar has been laid out, while the
        // maximum is set at once.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
            }
        });
        progressBar.setMax(500);
    }

    private void nextRound() {
        if (roundCount >= maxRounds) {
            showChallengeOver();
            return;
        }
        EquationGenerator generator = new EquationGenerator(new Random().nextInt(2));
        equationText.setText(generator.getEquation());
        expectedAnswer = generator.getAnswer();
        // Clears the previous input, colour and lock so the new equation starts from "x = ?".
        typedValue = 0;
        answerText.setText("x = ?");
        answerText.setTextColor(blueColor);
        inputLocked = false;
    }

    public void showChallengeOver() {
        ChallengeOverDialog.show(this, () -> openBestTime());
    }

    private void openBestTime() {
        // Must run before the intent is built, because it also stores a new record.
        int best = getBestTime();
        Intent intent = new Intent(this, GameBestTimeActivity.class);
        intent.putExtra("time", elapsedSeconds);
        intent.putExtra("best_time", best);
        if (soundPlayer != null)
            soundPlayer.play(SID.SLIDE_BACK.ordinal());
        startActivity(intent);
        // Hands result code 5 back to the caller before this screen closes.
        setResult(5);
        finish();
    }

    /**
     * Returns the smaller of the stored and current times, writing the current one only when it is
     * strictly smaller. With nothing stored the default is Integer.MAX_VALUE, so the first
     * finished game is always saved. With 42 stored, 37 is saved and returned, while 42 returns 42
     * without a write.
     */
    private int getBestTime() {
        SharedPreferences prefs = getSharedPreferences("PREFERENCES_EQUATION", MODE_PRIVATE);
        int best = prefs.getInt("bestTime", Integer.MAX_VALUE);
        if (elapsedSeconds >= best)
            return best;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("bestTime", elapsedSeconds);
        editor.apply();
        return elapsedSeconds;
    }

    // Runs once a second on the timer handler, which onPause clears
    private void tick() {
        // Stops rescheduling after the final round, so the count freezes at the finishing time.
        if (roundCount >= maxRounds)
            return;
        if (soundPlayer != null)
            soundPlayer.play(SID.TIMER.ordinal());
        // The next tick is queued before the count changes, so the one-second cadence does not
        // depend on the work below.
        timerHandler.postDelayed(() -> tick(), 1000);
        elapsedSeconds++;
        timerText.setText(String.valueOf(elapsedSeconds));
    }

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    /**
     * Replaces the player used by every listener and lifecycle method; onDestroy releases
     * whichever player is set at that time.
     */
    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }
}
