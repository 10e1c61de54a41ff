/*
 * Runs a timed arithmetic game: each round shows a "? op ? = result" formula from
 * FormulaGenerator, and the player fills the two blanks by tapping two of six numeric buttons.
 * startNewRound deals the formula and the buttons and starts the countdown. The digit listener
 * fills slot 0, then slot 1, then calls checkAnswer, which either scores and deals a new round or
 * locks input and ends the game a second later. A main-looper Handler drives the once-a-second
 * timer label and the delayed game over, while an ObjectAnimator drains the progress bar over the
 * same limit. finishGame saves the best score to SharedPreferences and hands the round's details
 * to GameScoreActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.NumberView;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DebugLog;
import g5.DisplayHelper;
import helper.FormulaGenerator;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FormulaGameActivity extends BaseFullScreenActivity {

    /**
     * Sound keys, listed in the same order as the eight clips in soundIds, so each constant's
     * ordinal lines up by position with one clip handed to SoundPlayer.
     */
    public enum SID {
        MUSIC,
        TRUE,
        FALSE,
        TIMER,
        SLIDE_BACK,
        TIMER_ENDS,
        TIMER_END,
        TAP
    }

    /**
     * Six buttons in two rows of three; each round, two of them carry the operands and the other
     * four carry distinct decoy values.
     */
    public final int buttonCount = 6;
    public Button[] answerButtons = new Button[buttonCount];
    public final FormulaGenerator formulaGenerator = new FormulaGenerator(0, 0, 3);
    public int grayColor, greenColor, redColor;
    public int score;
    public String minusSign;
    public String multiplySign;
    public String plusSign;
    public String divideSign;
    public LinearLayout formulaLayout;
    public TextView resultText;
    public TextView operatorText;
    public int accentColor, whiteColor;
    public ObjectAnimator progressAnimator;
    /**
     * Handles the answer buttons; selectedSlot decides whether a tap fills the first blank or the
     * second.
     */
    public View.OnClickListener digitClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            if (isInputLocked) {
                return;
            }

            // The text is always a number here, because startNewRound writes an integer into every
            // button.
            int k = Integer.parseInt(((Button) v).getText().toString());
            // A first tap fills slot 0, highlights slot 1 with state 2 and waits; nothing is
            // checked yet.
            if (selectedSlot == 0) {
                if (numberViews[0] != null) {
                    numberViews[0].setNumberWithText(k);
                }
                if (numberViews[1] != null) {
                    numberViews[1].setState(2);
                }
                selectedSlot = 1;
                SoundPlayer s = getSoundPlayer();
                if (s != null) {
                    s.play(SID.TAP.ordinal());
                }
            } else {
                // A second tap fills slot 1 and checks at once, so a round ends after exactly two
                // taps unless the first is undone. selectedSlot stays 1 until the next round.
                if (numberViews[1] != null) {
                    numberViews[1].setNumberWithText(k);
                }
                checkAnswer();
            }
        }
    };
    /**
     * Attached to the first number cell, so tapping it after the first digit undoes that choice.
     */
    public View.OnClickListener operatorClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            if (isInputLocked) {
                return;
            }
            // Only acts while the second blank is awaited; in slot 0 there is nothing to undo yet.
            if (selectedSlot != 1) {
                return;
            }
            // Puts slot 0 back to 0 and restores the same states startNewRound sets at the start
            // of a round.
            if (numberViews[0] != null) {
                numberViews[0].setNumberWithText(0);
            }
            if (numberViews[0] != null) {
                numberViews[0].setState(2);
            }
            if (numberViews[1] != null) {
                numberViews[1].setState(1);
            }
            selectedSlot = 0;
            SoundPlayer s = getSoundPlayer();
            if (s != null) {
                s.play(SID.TAP.ordinal());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: setupViews needs mainLayout and progressBar from bindViews, and the
        // sound player must exist before any tap or tick plays a clip.
        setContentView(R.layout.activity_formula_game);
        bindViews();
        this.soundPlayer = new SoundPlayer(this, soundIds);
        setupViews();
        init();
        ActivityHelper.setup(FormulaGameActivity.this);
    }

    /**
     * Reads the game settings from the launching Intent, with defaults of 20 and 9 for the two
     * levels when the extras are absent.
     */
    private void init() {
        formulaGenerator.setAddLevel(getIntent().getIntExtra("addLevel", 20));
        formulaGenerator.setMulLevel(getIntent().getIntExtra("mulLevel", 9));
        Boolean[] operatorBooleanArray = new Boolean[4];
        for (int i = 0; i < operatorBooleanArray.length; i++) {
            operatorBooleanArray[i] = true;
        }
        for (int i = 0; i < operatorBooleanArray.length; i++) {
            // Reads four flags, "operationChecked0" to "operationChecked3", in index order; any
            // missing flag counts as enabled.
            operatorBooleanArray[i] = getIntent().getBooleanExtra("operationChecked" + i, true);
        }

        formulaGenerator.setOperations(operatorBooleanArray);
    }

    public ProgressBar progressBar;
    public RelativeLayout mainLayout;
    public ImageView imageView;
    public ImageView timerImage;
    public TextView scoreText;
    public TextView timerText;

    /**
     * Binds only the views declared in the layout; the buttons and formula row are built in code
     * in setupViews.
     */
    private void bindViews() {

        timerImage = findViewById(R.id.imageTimer);
        imageView = findViewById(R.id.imageView);
        mainLayout = findViewById(R.id.main_layout);

        progressBar = findViewById(R.id.progressBar);
        scoreText = findViewById(R.id.scoreText);
        timerText = findViewById(R.id.textTimer);

    }

    public NumberView[] numberViews = new NumberView[2];
    /**
     * 0 while the first blank is awaited, 1 after the first digit has been chosen.
     */
    public int selectedSlot;
    /**
     * Set on a wrong answer or game over; both listeners ignore taps while it is true, and
     * onResume skips dealing a new round.
     */
    public boolean isInputLocked;

    /**
     * Sizes everything from the screen width minus the horizontal margins, then builds the buttons
     * and the formula row and adds them to mainLayout.
     */
    public void setupViews() {
        greenColor = ContextCompat.getColor(this, R.color.green);
        redColor = ContextCompat.getColor(this, R.color.red);
        grayColor = ContextCompat.getColor(this, R.color.gray_dark);
        whiteColor = ContextCompat.getColor(this, R.color.white_80);
        accentColor = ContextCompat.getColor(this, R.color.blue);

        plusSign = getString(R.string.plus);
        minusSign = getString(R.string.minus);
        multiplySign = getString(R.string.multiply);
        divideSign = getString(R.string.divide);

        DisplayHelper dh = new DisplayHelper();
        DisplayMetrics dm = dh.getDisplayMetrics(FormulaGameActivity.this);
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        // For example, a 1080 px wide screen with 48 px margins leaves 984 px, which gives buttons
        // 328 px wide and 246 px high, and 82 px text.
        int buttonHeight = (dm.widthPixels - 2 * horizontalPadding) / 4;
        int buttonWidth = (dm.widthPixels - 2 * horizontalPadding) / 3;

        for (int i = 0; i < buttonCount; i++) {
            answerButtons[i] = new Button(this);

            if (this.answerButtons[i] != null) {
                this.answerButtons[i].setSoundEffectsEnabled(false);
                this.answerButtons[i].setOnClickListener(this.digitClickListener);

                this.answerButtons[i].setBackgroundResource(R.drawable.btn_rectangle_blue);
                this.answerButtons[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
                this.answerButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonHeight / 3);
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonWidth,
                    buttonHeight);

            /* 放置按钮 */

            // 设置按钮位置
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // i / 3 is 0 for buttons 0 to 2, which sit one button height above the bottom, and 1
            // for buttons 3 to 5, which sit on the bottom edge. i % 3 picks the column.
            layoutParams.bottomMargin = (1 - i / 3) * buttonHeight;

            layoutParams.leftMargin = (i % 3) * buttonWidth;

            // 添加按钮
            mainLayout.addView(answerButtons[i], layoutParams);

        }

        /* 显示数字和运算符 */
        // 显示方块的尺寸
        int layoutWidth = (dm.widthPixels - 2 * horizontalPadding) / 5;
        // Square cells one fifth of the usable width; with 984 px that is 196 px, and 78 px text.
        int layoutHeight = layoutWidth;
        // 显示文字的尺寸
        int textSize = layoutWidth * 2 / 5;

        formulaLayout = new LinearLayout(this);
        operatorText = new TextView(this);
        resultText = new TextView(this);
        // Children are added as cell 0, operator, cell 1, result, so the row reads "? op ? =
        // result".
        for (int i = 0; i < numberViews.length; i++) {
            numberViews[i] = new NumberView(FormulaGameActivity.this, 1, i, 0);

            if (numberViews[i] != null) {
                numberViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            LinearLayout.LayoutParams numberViewLayoutParams = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
            formulaLayout.addView(numberViews[i], numberViewLayoutParams);
            // TextView带动布局和NumberView一样
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, layoutHeight);
            if (i == 0) {
                operatorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                operatorText.setGravity(Gravity.CENTER);
                operatorText.setTextColor(accentColor);

                formulaLayout.addView(operatorText, textViewLayoutParams);
            } else {
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                resultText.setGravity(Gravity.CENTER);
                resultText.setTextColor(accentColor);

                formulaLayout.addView(resultText, textViewLayoutParams);
            }
        }
        if (numberViews[0] != null) {
            this.numberViews[0].setOnClickListener(this.operatorClickListener);
        }

        RelativeLayout.LayoutParams linearLayoutParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainLayout.addView(formulaLayout, linearLayoutParams);

        // Progress runs from 0 to 1000, which the countdown animates down from full. The reset is
        // posted so it runs after the bar is attached.
        progressBar.setMax(1000);
        progressBar.post(() -> this.resetProgress());
    }

    public int difficulty;

    /**
     * Indexed through SID ordinals; the order must stay matched to the enum.
     */
    public Integer[] soundIds = {R.raw.theme_2, R.raw.answer_true, R.raw.answer_false,
            R.raw.timer_count, R.raw.slide_back, R.raw.timer_ends, R.raw.timer_end, R.raw.digit_enter};

    public SoundPlayer soundPlayer;
    /**
     * True once the current score has been written; checkAnswer clears it on every point.
     */
    public boolean scoreSaved;

    /**
     * Stops the timer ticks and the draining bar so that no time passes while the game is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        uiHandler.removeCallbacks(countdownTask);
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        SoundPlayer s = getSoundPlayer();
        if (s != null) {
            s.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume before game over starts a fresh formula with a full timer; onPause stops
        // the ticks and the bar.
        if (!isInputLocked) {
            // This also deals the very first round, since onCreate builds the views but never
            // calls startNewRound.
            startNewRound();
        }

        SoundPlayer s = getSoundPlayer();
        if (s != null) {
            s.resume(SID.MUSIC.ordinal());
        }
    }

    /**
     * Used both as the label's starting count and as the bar's duration in seconds.
     */
    public int timeLimitSeconds = 15;
    public Runnable countdownTask = new CountdownTask();

    /**
     * Posted one second after a wrong answer, so the red highlight stays visible before the dialog
     * appears.
     */
    public Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            showGameOver();
        }
    };

    /**
     * Locks input before the dialog opens, so no tap can score while it is shown; closing it
     * through the callback runs finishGame.
     */
    public void showGameOver() {
        isInputLocked = true;
        ChallengeOverDialog.show(FormulaGameActivity.this, () -> {
            finishGame();
        });
    }

    /**
     * Accepts any two digits that produce the shown result with the shown operator, not only the
     * generated pair. For example, with "+" and result 8, both 3 and 5 and 2 and 6 are right.
     */
    public void checkAnswer() {
        Integer firstDigit = null;
        if (numberViews[0] != null) {
            firstDigit = numberViews[0].getNumber();
        }
        Integer secondDigit = null;
        if (numberViews[1] != null) {
            secondDigit = numberViews[1].getNumber();
        }

        boolean isRight = false;

        // Matches against the spaced form that startNewRound writes, so the sign strings must
        // equal what FormulaGenerator returns. An operator that matches none of them is scored
        // wrong.
        CharSequence op = operatorText.getText();
        if (op.equals(" " + plusSign + " ")) {
            if (firstDigit != null && secondDigit != null && firstDigit + secondDigit == formulaGenerator.getResult()) {
                isRight = true;
            }
        } else if (op.equals(" " + minusSign + " ")) {
            if (firstDigit != null && secondDigit != null && firstDigit - secondDigit == formulaGenerator.getResult()) {
                isRight = true;
            }
        } else if (op.equals(" " + multiplySign + " ")) {
            if (firstDigit != null && secondDigit != null && firstDigit * secondDigit == formulaGenerator.getResult()) {
                isRight = true;
            }
        } else if (op.equals(" " + divideSign + " ")) {
            // Division must be exact: with result 4, 8 and 2 pass, but 9 and 2 fail, because 9 / 2
            // gives 4 in integer math while 9 % 2 is 1.
            if (firstDigit != null && secondDigit != null && secondDigit != 0) {
                if (firstDigit / secondDigit == formulaGenerator.getResult() && firstDigit % secondDigit == 0) {
                    isRight = true;
                }
            }
        }

        // The bar stops on either outcome; startCountdown builds a fresh animator for the next
        // round.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        if (isRight) {
            // The next round is posted, so it is dealt after this click returns. setResult stores
            // the score as the activity's result code.
            uiHandler.removeCallbacks(countdownTask);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    startNewRound();
                }
            });
            score += 1;
            scoreSaved = false;
            scoreText.setText(String.valueOf(score));
            this.setResult(score);
            SoundPlayer s = getSoundPlayer();
            if (s != null)
                s.play(SID.TRUE.ordinal());
        } else {
            // A wrong answer turns the whole formula red and stops the countdown, so only
            // timeOutRunnable ends the game.
            numberViews[0].setColorState(3);
            numberViews[1].setColorState(3);
            operatorText.setTextColor(redColor);
            resultText.setTextColor(redColor);
            isInputLocked = true;
            uiHandler.removeCallbacks(countdownTask);
            uiHandler.postDelayed(timeOutRunnable, 1000);
            SoundPlayer s = getSoundPlayer();
            if (s != null)
                s.play(SID.FALSE.ordinal());
        }
    }

    /**
     * Bound to the main looper, so countdownTask and timeOutRunnable run on the UI thread and can
     * update views.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    public Random random = new Random();

    /**
     * Resets both blanks, generates a formula, and deals the two operands to random buttons and
     * the remaining buttons to decoys. It then unlocks input and restarts the timer.
     */
    private void startNewRound() {
        for (NumberView numberView : numberViews) {
            if (numberView != null)
                numberView.setNumberWithText(0);
        }
        if (numberViews[0] != null)
            numberViews[0].setState(2);
        if (numberViews[1] != null)
            numberViews[1].setState(1);
        formulaGenerator.generate();
        operatorText.setText(" " + formulaGenerator.getOperator() + " ");
        resultText.setText(" = " + formulaGenerator.getResult() + " ");

        List<Integer> buttonIndexList = new ArrayList<Integer>(buttonCount);
        for (int i = 0; i < buttonCount; i++) {
            buttonIndexList.add(i);
        }
        // Removing from the index list gives two distinct buttons for the operands; the four
        // indices left in the list get decoys.
        int firstDigitButtonIndex = buttonIndexList.remove(random.nextInt(buttonIndexList.size())); // 随机移除一个元素
        int secondDigitButtonIndex = buttonIndexList.remove(random.nextInt(buttonIndexList.size())); // 随机移除一个元素

        if (answerButtons[firstDigitButtonIndex] != null)
            answerButtons[firstDigitButtonIndex].setText(String.valueOf(formulaGenerator.getFirstNumber()));
        if (answerButtons[secondDigitButtonIndex] != null)
            answerButtons[secondDigitButtonIndex].setText(String.valueOf(formulaGenerator.getSecondNumber()));

        List<Integer> branches = new ArrayList<Integer>();
        branches.add(formulaGenerator.getFirstNumber());
        branches.add(formulaGenerator.getSecondNumber());

        // Decoys are drawn from 1 to limit. limit must be positive, because Random.nextInt rejects
        // a bound of zero or less.
        int limit = formulaGenerator.getMaxNumber();
        String operator = formulaGenerator.getOperator();
        String divide = divideSign;

        DebugLog.speak("几" + formulaGenerator.getOperator().replace("−", "减").replace("×", "乘以") + "几等于" + formulaGenerator.getResult());
        //当计算除法时要特殊处理
        if (operator.equals(divide)) {
            // For division the range becomes the largest factor squared, for example 9 × 9 = 81.
            limit = formulaGenerator.getMaxFactor() * formulaGenerator.getMaxFactor();
        }

        int candidateValue;
        // Each decoy is redrawn until it differs from both operands and from every earlier decoy,
        // so all six buttons show different numbers.
        for (int index : buttonIndexList) {
            do {
                candidateValue = random.nextInt(limit) + 1;
            } while (branches.contains(candidateValue));
            if (answerButtons[index] != null)
                answerButtons[index].setText(String.valueOf(candidateValue));
            branches.add(candidateValue);
        }
        selectedSlot = 0;

        isInputLocked = false;
        startCountdown();
        // Fades the formula row in over half a second to mark the new round.
        ObjectAnimator animator = ObjectAnimator.ofFloat(formulaLayout, "alpha", 0.0f, 1.0f);
        animator.setDuration(500);

        animator.start();
    }

    /**
     * Fills the bar, then animates it linearly to 0 over timeLimitSeconds × 1000 ms, for example
     * 15000 ms. The first label tick is posted one second later.
     */
    private final void startCountdown() {
        progressBar.setProgress(1000);
        timerText.setText(String.valueOf(timeLimitSeconds));
        timerText.setTextColor(accentColor);
        this.progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0);
        this.progressAnimator.setDuration(timeLimitSeconds * 1000);
        this.progressAnimator.setInterpolator(new LinearInterpolator());
        this.progressAnimator.start();
        // Removing a pending tick first keeps only one countdown chain running.
        uiHandler.removeCallbacks(countdownTask);
        uiHandler.postDelayed(countdownTask, 1000);
    }

    /**
     * Ends the game: stops every pending callback, saves the best score, and passes the score, the
     * correct formula and the player's entries to GameScoreActivity.
     */
    public final void finishGame() {
        isInputLocked = true;
        uiHandler.removeCallbacks(countdownTask);
        uiHandler.removeCallbacks(timeOutRunnable);
        int bestScore = saveBestScore();
        Intent intent = new Intent(FormulaGameActivity.this, GameScoreActivity.class);
        intent.putExtra("signsPuzzle", true);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);
        intent.putExtra("answerString", "? " + formulaGenerator.getOperator() + " ? = " + formulaGenerator.getResult());
        intent.putExtra("answer", formulaGenerator.getAnswer());
        String inputAnswer0 = "?";
        // A blank that still holds 0 is shown as "?", so a first digit of 3 with the second
        // unchosen under "+ = 8" reads "3 + ? = 8".
        if (numberViews[0] == null || numberViews[0].getNumber() != 0) {
            inputAnswer0 = String.valueOf(numberViews[0] != null ? Integer.valueOf(numberViews[0].getNumber()) : null);
        }
        String inputAnswer1 = "?";
        if (numberViews[1] == null || numberViews[1].getNumber() != 0) {
            inputAnswer1 = String.valueOf(numberViews[1] != null ? Integer.valueOf(numberViews[1].getNumber()) : null);
        }
        String inputAnswer = inputAnswer0 + " " + formulaGenerator.getOperator() + " " + inputAnswer1 + " = " + formulaGenerator.getResult();
        intent.putExtra("inputAnswer", inputAnswer);

        SoundPlayer s = getSoundPlayer();
        if (s != null)
            s.play(SID.SLIDE_BACK.ordinal());

        // finish() removes the game from the back stack, so going back from the score screen does
        // not return to it.
        startActivity(intent);
        finish();
    }

    @Override
    public void onStop() {
        // Skips the write if the current score was already saved; scoreSaved is cleared whenever
        // the score rises.
        if (!scoreSaved) {
            saveBestScore();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the sound player before the activity is torn down; no clip can play after this.
        SoundPlayer s = getSoundPlayer();
        if (s != null)
            s.release();

        super.onDestroy();
    }

    /**
     * Writes the score only if it beats the stored best and returns the larger of the two. For
     * example, a stored 7 and a score of 5 returns 7 and writes nothing. apply() writes in the
     * background.
     */
    private final int saveBestScore() {
        SharedPreferences settings = getSharedPreferences("PREFERENCES_FORMULA_GAME", Context.MODE_PRIVATE);
        int bestScore = settings.getInt("bestScore",0);
        if (score > bestScore){
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("bestScore", score);
            editor.apply();
            bestScore = score;
        }
        scoreSaved = true;
        return bestScore;
    }

    /**
     * 玩家倒计时执行线程类，负责倒计时的文字同步显示
     * @see Runnable
     */
    public final class CountdownTask implements Runnable {

        @Override

        public void run() {
            // The label itself holds the remaining seconds, so each tick parses it, decrements it
            // and posts the next tick.
            Integer timerSeconds = Integer.valueOf(timerText.getText()
                    .toString());
            if (timerSeconds > 0) {
                --timerSeconds;
                // After the decrement, the label turns red and plays the warning clip at 2, 1 and
                // 0. The tick that finds 0 ends the game one second later, at about 16 s for a 15
                // s limit.
                if (timerSeconds < 3) {
                    // 剩余时间少于3秒
                    timerText.setTextColor(redColor);
                    SoundPlayer s = getSoundPlayer();
                    if (s != null)
                        s.play(SID.TIMER_ENDS.ordinal());
                } else {
                    SoundPlayer s = getSoundPlayer();
                    if (s != null)
                        s.play(SID.TIMER.ordinal());
                }
                timerText.setText(String.valueOf(timerSeconds));
                uiHandler.postDelayed(countdownTask, 1000);
            } else {
                SoundPlayer s = getSoundPlayer();
                if (s != null)
                    s.play(SID.TIMER_END.ordinal());
                // Reached when time runs out; this shows the same game over dialog as a wrong
                // answer.
                showGameOver();
            }
        }
    }

    /**
     * Fills the bar to its maximum of 1000, the same full value startCountdown sets.
     */
    public final void resetProgress() {
        progressBar.setProgress(1000);
    }

    public final ObjectAnimator getProgressAnimator() {
        return progressAnimator;
    }

    /**
     * onPause and checkAnswer cancel whatever animator is stored here, and startCountdown
     * overwrites it each round.
     */
    public final void setProgressAnimator(ObjectAnimator objectAnimator) {
        this.progressAnimator = objectAnimator;
    }

    public final View.OnClickListener getDigitClickListener() {
        return digitClickListener;
    }

    /**
     * The buttons keep the listener they were given in setupViews; a later replacement only
     * affects views that are bound after the call.
     */
    public final void setDigitClickListener(View.OnClickListener onClickListener) {
        this.digitClickListener = onClickListener;
    }

    public final int getDifficulty() {
        return difficulty;
    }

    public final void setDifficulty(int i) {
        this.difficulty = i;
    }

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    /**
     * SoundPlayer reads this array only in onCreate, so a later change has no effect on the clips
     * it already holds.
     */
    public final void setSoundIds(Integer[] integerArray) {
        this.soundIds = integerArray;
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }
    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

}
