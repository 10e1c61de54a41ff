/*
 * Runs a timed comparison quiz: each round shows two generated expressions, and the player taps >,
 * = or < to say how the first value compares with the second. startRound fills values and operands
 * from the QuestionGenerator, then startCountdown drives an animated progress bar and a
 * once-per-second CountdownRunnable that rewrites the timer text. A correct tap goes through
 * checkAnswer and advanceRound, which raise the score, shorten the next time limit and post a new
 * round. A wrong tap, or the countdown passing zero, sets gameOver and leads through onTimeUp and
 * a dialog to showResult. showResult stores the best score in shared preferences and hands the
 * score, best score, question and answers to GameScoreActivity.
 */
package com.renriren.studymath.biz;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DebugLog;
import g5.DisplayHelper;
import g5.QuestionGenerator;

import sound.SoundPlayer;

import j5.SafeClickListener;

/**
 * The lifecycle callbacks keep the timer in step with visibility: onPause stops the tick and the
 * bar, and onResume starts a new round unless gameOver is set.
 */
public class MoreLessActivity extends BaseFullScreenActivity {
    /**
     * Interval between countdown ticks, and also the delay before the end flow starts after a
     * wrong answer.
     */
    public long durationMs = 1000L;
    public ObjectAnimator animator;
    public TextView timerText;
    public int greenColor, redColor, blueColor;
    public SoundPlayer soundPlayer;
    /**
     * Time limit for the next round in seconds; advanceRound lowers it as roundCount grows, and
     * startCountdown reads it for both the text and the animation length.
     */
    public int secondsLeft = 10;
    /**
     * Numeric results of the two generated expressions; checkAnswer compares index 0 with index 1.
     */
    public int[] values = new int[2];
    /**
     * setupViews fills only indexes 0 to 2, so the last slot stays null.
     */
    public Button[] buttons = new Button[4];
    /**
     * Set by checkAnswer and cleared at the end of startRound, so taps between an answer and the
     * next round are ignored.
     */
    public boolean answered;
    /**
     * Posted one durationMs after a wrong answer, so the red button stays visible before the end
     * dialog.
     */
    public Runnable hideRunnable = new TimeUpRunnable(this);
    /**
     * Weighted score shown to the player, unlike correctCount, which adds one per correct answer.
     */
    public int score;

    public TextView answerText;
    public int grayColor;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sign of the last tapped button; CountdownRunnable empties it when time runs out, and
     * showResult passes it on.
     */
    public String inputAnswer = "";
    public int correctCount;
    public String[] operands = new String[2];
    public QuestionGenerator generator = new QuestionGenerator();

    public TextView scoreText;
    public TextView addTextView;
    public int roundCount;
    public boolean bestScoreSaved;
    public int white80Color;
    /**
     * Once true, onResume no longer starts a new round, so returning to the screen during the end
     * flow does not restart play.
     */
    private boolean gameOver;

    public Runnable countdownRunnable = new CountdownRunnable(this);
    /**
     * Correct sign for the current pair, set by startRound and sent to the result screen.
     */
    public String answer = "";
    public ProgressBar timerBar;

    private void init() {
        Intent intent = getIntent();
        // The generator reads its settings from the launching intent before onResume asks it for
        // any question.
        generator.initFromIntent(intent);
    }

    private void setupViews() {
        greenColor = ContextCompat.getColor(this, R.color.green);
        redColor = ContextCompat.getColor(this, R.color.red);
        grayColor = ContextCompat.getColor(this, R.color.gray_dark);
        white80Color = ContextCompat.getColor(this, R.color.white_80);
        blueColor = ContextCompat.getColor(this, R.color.blue);

        DisplayHelper helper = new DisplayHelper();
        DisplayMetrics metrics = helper.getDisplayMetrics(this);

        int screenWidth = metrics.widthPixels;
        int layoutMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        // The horizontal margin is removed on both sides to get the width the row of buttons may
        // fill.
        int availableWidth = screenWidth - (layoutMargin * 2);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.game_layout);

        // Three equal buttons share the usable width and are three quarters as tall as they are
        // wide; an availableWidth of 900 px gives 300 by 225 px buttons with 112 px text.
        int viewWidth = availableWidth / 3;
        int viewHeight = availableWidth / 4;
        int textSize = viewHeight / 2;
        answerText = new TextView(this);

        answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, availableWidth / 8);
        if (answerText != null) {
            // startRound replaces this text before the first question is shown, because onResume
            // runs after onCreate.
            answerText.setText("$1 × 9");
        }
        if (answerText != null) {
            answerText.setGravity(Gravity.CENTER);
        }
        if (answerText != null) {
            answerText.setTextColor(blueColor);
        }

        RelativeLayout.LayoutParams answerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        answerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(answerText, answerParams);

        for (int i = 0; i < 3; i++) {
            buttons[i] = new Button(this);
            if (buttons[i] != null) {
                buttons[i].setSoundEffectsEnabled(false);
            }

            // Copy of the loop index, so each listener reports the sign of its own button.
            final int index = i;
            buttons[i].setOnClickListener(new SafeClickListener(this) {
                @Override
                public void onSafeClick(View v) {
                    MoreLessActivity.checkAnswerOf(MoreLessActivity.this, index);
                }
            });
            // Button order fixes the meaning of the index checkAnswer receives: 0 is greater, 1 is
            // equal, 2 is less.
            if (i == 0) {
                if (buttons[i] != null) {
                    buttons[i].setText(">");
                }
            } else if (i == 1) {
                if (buttons[i] != null) {
                    buttons[i].setText("=");
                }
            } else {
                if (buttons[i] != null) {
                    buttons[i].setText("<");
                }
            }

            buttons[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                    viewWidth,
                    viewHeight
            );
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Each button is shifted by its own width, which places the three side by side from
            // the left edge.
            buttonParams.leftMargin = viewWidth * i;
            layout.addView(buttons[i], buttonParams);
        }

        timerText = (TextView) findViewById(R.id.textTimer);
        scoreText = (TextView) findViewById(R.id.scoreText);
        addTextView = (TextView) findViewById(R.id.addText);
        if (addTextView != null) {
            addTextView.setVisibility(View.INVISIBLE);
        }

        timerBar = (ProgressBar) findViewById(R.id.long_game_progressBar);

        if (timerBar != null) {
            // A max of 1000 lets the animator empty the bar smoothly instead of in whole-second
            // steps.
            timerBar.setMax(1000);
            timerBar.post(()-> resetTimerBar());
        } else {
            // Without the progress bar the activity closes itself; per the Activity lifecycle,
            // finishing inside onCreate skips onStart and onResume and goes straight to onDestroy.
            finish();
        }
    }

    private void startRound() {
        if (timerText != null) {
            timerText.setTextColor(blueColor);
        }

        for (int i = 0; i < 3; i++) {
            if (buttons[i] != null) {
                buttons[i].setBackgroundColor(DebugLog.randomColor());
            }
        }

        // Two calls to generate produce the left and right questions; values hold their results
        // and operands their display text.
        for (int i = 0; i < 2; i++) {
            generator.generate();
            values[i] = generator.getAnswer();
            operands[i] = generator.getExpression();
        }

        if (answerText != null) {
            answerText.setText(operands[0] + "\n?\n" + operands[1]);
        }
        // answer comes from the same comparison checkAnswer uses; for values 12 and 9 it becomes
        // >.
        if (values[0] == values[1]) {
            answer = "=";
        } else {
            answer = values[0] > values[1] ? ">" : "<";
        }

        // The countdown starts before answered is cleared, but both happen in one main-thread
        // call, so no tap can fall between them.
        startCountdown();
        answered = false;
    }

    /**
     * Handles a tap on button index, where 0 means greater, 1 equal and 2 less; any other index
     * counts as wrong.
     */
    public final void checkAnswer(int index) {
        if (answered) return;

        // Cancelling the animator freezes the bar at the moment of the tap.
        if (this.animator != null) {
            this.animator.cancel();
        }

        boolean correct = false;

        if (index == 0) {
            correct = values[0] > values[1];
        } else if (index == 1) {
            correct = values[0] == values[1];
        } else if (index == 2) {
            correct = values[0] < values[1];
        }

        if (correct) {
            // advanceRound runs first, so the round posted below uses the updated secondsLeft.
            advanceRound();
            handler.removeCallbacks(countdownRunnable);
            // Posted rather than called, so startRound runs after answered is set to true below
            // and then clears it; a direct call would leave answered true and block every later
            // tap.
            handler.post(()-> startRound());
            correctCount++;
            if (soundPlayer != null) {
                soundPlayer.play(1);
            }
            // Reports the count of correct answers as the activity result code.
            setResult(correctCount);
        } else {
            if (buttons[index] != null) {
                buttons[index].setBackgroundResource(R.drawable.rectangle_red);
            }
            handler.removeCallbacks(countdownRunnable);
            if (soundPlayer != null) {
                soundPlayer.play(2);
            }
            gameOver = true;
            // With the tick removed, hideRunnable starts the end flow after one durationMs.
            handler.postDelayed(hideRunnable, durationMs);
        }

        answered = true;

        if (buttons[index] != null) {
            inputAnswer = buttons[index].getText().toString();
        } else {
            inputAnswer = null;
        }
    }

    /**
     * Called once per correct answer. The tier depends on roundCount after the increment: the 10th
     * correct answer moves to 8 seconds and 2 points, the 20th to 6 seconds and 3 points, and the
     * 30th and later to 4 seconds and 4 points.
     */
    private void advanceRound() {
        roundCount++;
        int addValue;

        if (roundCount >= 30) {
            secondsLeft = 4;
            addValue = 4;
        } else if (roundCount >= 20) {
            secondsLeft = 6;
            addValue = 3;
        } else if (roundCount >= 10) {
            secondsLeft = 8;
            addValue = 2;
        } else {
            secondsLeft = 10;
            addValue = 1;
        }

        score += addValue;
        if (scoreText != null) {
            scoreText.setText(String.valueOf(score));
        }

        // The bonus label appears only from the 10th correct answer on, when an answer is worth
        // more than one point; it then reads the plus string followed by the points, such as 2.
        if (addValue > 1) {
            if (addTextView != null) {
                addTextView.setVisibility(View.VISIBLE);
            }
            if (addTextView != null) {
                addTextView.setText(getString(R.string.plus) + addValue);
            }
        }
    }

    /**
     * Resets the bar to full and the text to secondsLeft, then runs two timers: the animator
     * empties the bar over secondsLeft seconds, and CountdownRunnable lowers the text once per
     * durationMs.
     */
    private void startCountdown() {
        if (timerBar != null) {
            timerBar.setProgress(1000);
        }
        if (timerText != null) {
            timerText.setText(String.valueOf(secondsLeft));
        }

        // Given a single value, the animator treats it as the end point and takes the start from
        // the bar's current progress, here the 1000 just set.
        animator = ObjectAnimator.ofInt(timerBar, "progress", 0);

        if (animator != null) {
            animator.setDuration(secondsLeft * 1000);
        }
        if (animator != null) {
            animator.setInterpolator(new LinearInterpolator());
        }
        if (animator != null) {
            animator.start();
        }

        // Removing first ensures only one tick chain runs, even if a round starts while an earlier
        // tick is still queued.
        handler.removeCallbacks(countdownRunnable);
        handler.postDelayed(countdownRunnable, durationMs);
    }

    private void resetTimerBar() {
        timerBar.setProgress(1000);
    }

    /**
     * Keeps the higher of the stored best and the current score and returns it; with a stored 12,
     * a score of 15 is written and returned, while a score of 9 returns 12.
     */
    private int saveBestScore() {
        SharedPreferences preferences = getSharedPreferences("PREFERENCES_MORE_LESS_GAME", Context.MODE_PRIVATE);
        int best = preferences.getInt("bestScore", 0);

        if (score > best) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("bestScore", score);
            // apply writes in the background, so the new best is returned from the local variable
            // rather than read back.
            editor.apply();
            best = score;
        }
        // Marks the score as saved, so onStop does not save it again.
        bestScoreSaved = true;
        return best;
    }

    private void showResult() {
        // Both pending runnables are removed first, so no further tick or end call reaches the
        // activity while it finishes.
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(hideRunnable);
        int bestScore = saveBestScore();

        Intent intent = new Intent(this, GameScoreActivity.class);
        intent.putExtra("signsPuzzle", true);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);
        // answerString carries both expressions with the question mark between them, next to the
        // correct and the chosen sign.
        intent.putExtra("answerString", answerText != null ? answerText.getText() : null);
        intent.putExtra("answer", answer);
        intent.putExtra("inputAnswer", inputAnswer);

        if (soundPlayer != null) {
            soundPlayer.play(4);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Shared end point for a wrong answer and for running out of time; the dialog receives
     * showResult as the action to run.
     */
    public void onTimeUp() {
        gameOver = true;
        ChallengeOverDialog.show(this, ()->showResult());
    }

    /**
     * Used as hideRunnable: it runs once, one durationMs after a wrong answer, and passes control
     * to onTimeUp.
     */
    public class TimeUpRunnable implements Runnable {
        public MoreLessActivity activity;

        public TimeUpRunnable(MoreLessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.onTimeUp();
        }
    }

    /** Counts the timer text down once per tick and ends the game when it reaches zero. */
    public class CountdownRunnable implements Runnable {
        /**
         * The timer view is reached through the static helpers, and answerTextOf returns
         * timerText, so the number parsed and rewritten here belongs to the timer, not the
         * question.
         */
        public MoreLessActivity activity;

        public CountdownRunnable(MoreLessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The shown number is the countdown state itself. Starting from 10, the text reads 9
            // after one second and 0 after ten, and the next tick, at about eleven seconds, ends
            // the game.
            var val = Integer.parseInt(answerTextOf(activity).getText().toString());
            if (0 < val) {
                val--;
                // Values 2, 1 and 0 are shown in red with the final-tick sound; higher values use
                // the normal tick.
                if (val < 3) {
                    answerTextOf(activity).setTextColor(redColorOf(activity));
                    if (soundPlayerOf(activity) != null) {
                        soundPlayerOf(activity).play(5);
                    }
                } else {
                    if (soundPlayerOf(activity) != null) {
                        soundPlayerOf(activity).play(3);
                    }
                }
                if (answerTextOf(activity) != null) {
                    answerTextOf(activity).setText(String.valueOf(val));
                }

                // Each tick schedules the next, so the chain stops only when it is removed or the
                // value reaches zero.
                handlerOf(activity).postDelayed(this, durationOf(activity));
                return;
            }

            // No button was tapped, so the reported input is empty.
            activity.inputAnswer = "";
            activity.onTimeUp();
            if (soundPlayerOf(activity) != null) {
                soundPlayerOf(activity).play(6);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_less);
        // setupViews needs the layout from setContentView, and init must prepare the generator
        // before onResume asks it for questions.
        init();
        setupViews();
        // Sound indices: 0 theme, 1 right answer, 2 wrong answer, 3 tick, 4 slide back, 5 last ticks, 6 time over
        soundPlayer = new SoundPlayer(this, new Integer[]{R.raw.theme_2, R.raw.answer_true, R.raw.answer_false, R.raw.timer_count, R.raw.slide_back, R.raw.timer_ends, R.raw.timer_end});
        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy(){
        soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the tick and the bar while the screen is hidden; onResume then begins a new
        // question rather than continuing this one.
        handler.removeCallbacks(countdownRunnable);
        if (animator != null) {
            animator.cancel();
        }
        soundPlayer.pause(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so the next onStop saves the score again unless showResult
        // already did.
        bestScoreSaved = false;
        // Every resume before the game ends starts a fresh question, including the first one after
        // onCreate. The time limit comes from the last advanceRound.
        if (!gameOver) {
            startRound();
        }
        soundPlayer.resume(0);
    }

    @Override
    public void onStop() {
        // Saves the score when the player leaves mid-game, so the best score is kept even if the
        // result screen is never reached.
        if (!bestScoreSaved) {
            saveBestScore();
        }
        super.onStop();
    }

    /**
     * Despite its name, returns timerText, the countdown view.
     */
    public static TextView answerTextOf(MoreLessActivity activity) {
        return activity.getTimerText();
    }

    public static int redColorOf(MoreLessActivity activity) {
        return activity.getRedColor();
    }

    public static SoundPlayer soundPlayerOf(MoreLessActivity activity) {
        return activity.getSoundPlayer();
    }

    public static long durationOf(MoreLessActivity activity) {
        return activity.getDurationMs();
    }

    public static Handler handlerOf(MoreLessActivity activity) {
        return activity.getHandler();
    }

    /**
     * Static entry point used by the button listeners.
     */
    public static void checkAnswerOf(MoreLessActivity activity, int index) {
        activity.checkAnswer(index);
    }

    public final ProgressBar getTimerBar() {
        return timerBar;
    }

    public final void setTimerBar(ProgressBar timerBar) {
        this.timerBar = timerBar;
    }

    public final String[] getOperands() {
        return operands;
    }

    public final void setOperands(String[] operands) {
        this.operands = operands;
    }

    public final QuestionGenerator getGenerator() {
        return generator;
    }

    public final void setGenerator(QuestionGenerator generator) {
        this.generator = generator;
    }

    public final TextView getScoreText() {
        return scoreText;
    }

    public final void setScoreText(TextView scoreText) {
        this.scoreText = scoreText;
    }

    public final long getDurationMs() {
        return durationMs;
    }

    public final TextView getTimerText() {
        return timerText;
    }

    public final void setTimerText(TextView timerText) {
        this.timerText = timerText;
    }

    public final int getWhite80Color() {
        return white80Color;
    }

    public final void setWhite80Color(int white80Color) {
        this.white80Color = white80Color;
    }

    /**
     * Returns the live array, so writes through it change what checkAnswer compares.
     */
    public final int[] getValues() {
        return values;
    }

    public final void setValues(int[] values) {
        this.values = values;
    }

    public final boolean isAnswered() {
        return answered;
    }

    public final Button[] getButtons() {
        return buttons;
    }
    /**
     * setupViews, startRound and checkAnswer index this array from 0 to 2, so a replacement must
     * hold at least three entries.
     */
    public final void setButtons(Button[] buttons) {
        this.buttons = buttons;
    }

    private ObjectAnimator getAnimator() {
        return animator;
    }

    private void setAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    private void setScore(int score) {
        this.score = score;
    }

    /**
     * Setting it to true makes checkAnswer ignore taps until startRound clears it.
     */
    public final void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public final int getGrayColor() {
        return grayColor;
    }

    public final void setGrayColor(int grayColor) {
        this.grayColor = grayColor;
    }

    public final Runnable getHideRunnable() {
        return hideRunnable;
    }

    /**
     * checkAnswer posts, and showResult removes, whatever runnable this field holds at that
     * moment.
     */
    public final void setHideRunnable(Runnable runnable) {
        hideRunnable = runnable;
    }

    private TextView getAnswerText() {
        return answerText;
    }

    private void setAnswerText(TextView answerText) {
        this.answerText = answerText;
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * The tick, round start and end runnables are all posted through this handler, and
     * removeCallbacks finds them only on the same handler.
     */
    private void setHandler(Handler handler) {
        this.handler = handler;
    }

    private int getGreenColor() {
        return greenColor;
    }

    private void setGreenColor(int greenColor) {
        this.greenColor = greenColor;
    }

    private int getRedColor() {
        return redColor;
    }

    private void setRedColor(int redColor) {
        this.redColor = redColor;
    }

    private SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    private void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    private int getBlueColor() {
        return blueColor;
    }

    private void setBlueColor(int blueColor) {
        this.blueColor = blueColor;
    }

    private int getScore() {
        return score;
    }

    private int getCorrectCount() {
        return correctCount;
    }

    private void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public final int getRoundCount() {
        return roundCount;
    }

    /**
     * roundCount selects the time limit and points tier in advanceRound.
     */
    public final void setRoundCount(int roundCount) {
        this.roundCount = roundCount;
    }

    public final boolean isBestScoreSaved() {
        return bestScoreSaved;
    }

    /**
     * Controls whether onStop writes the best score.
     */
    public final void setBestScoreSaved(boolean bestScoreSaved) {
        this.bestScoreSaved = bestScoreSaved;
    }
}
