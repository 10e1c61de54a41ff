/*
 * Runs a mental-arithmetic drill with no time limit. init builds 20 random questions in the form
 * "a op b = c" from the operations and levels in the launching intent. setupViews puts an
 * expression view above a numeric keypad. nextQuestion picks a question at random and parses it
 * into correctAnswer and answerPrefix. Key taps build enteredNumber, and enter checks it against
 * correctAnswer; a right answer advances a progress bar and posts the next question, while a wrong
 * one records the expression. Once no questions remain, a dialog leads to the errors page with the
 * wrong expressions.
 */
package com.renriren.studymath.biz;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.NineKeyboard;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DebugLog;
import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;

public class TrainTimelessActivity extends BaseFullScreenActivity {

    /**
     * Text shown before the typed digits, for example "3 + 4 = ", which is reused each time the
     * input is redrawn.
     */
    public String answerPrefix;

    public enum SID {
        MUSIC, TAP_NUMBER, TAP_ENTER, TAP_DELETE, SLIDE_BACK, TRUE, FALSE,
    }

    /**
     * Number of enabled operations. Random picks in init range over 0 to this count minus one.
     */
    public int enabledOperationCount;
    public ProgressBar errorsProgressBar;
    public TextView inputView;
    public int inputColor;
    public ObjectAnimator progressAnimator;
    public ArrayList<String> questions;
    public String currentExpression;
    /**
     * Maps each operation (0 add, 1 subtract, 2 multiply, 3 divide) to a compact pick index, or -1
     * when it is disabled.
     */
    public int[] operationIndexes = new int[4];
    /**
     * Upper bound for generated numbers per operation. Add and subtract share "addLevel" (default
     * 20); multiply and divide share "mulLevel" (default 9).
     */
    public int[] operationLevels = new int[4];
    public int score = 0;
    /**
     * -1 means nothing typed yet and shows as "?"; otherwise it holds up to three digits.
     */
    public int enteredNumber;
    public int correctAnswer;
    /**
     * Set after a correct answer, so typing and enter are ignored until nextQuestion clears it.
     */
    public boolean answered;
    public Random random = new Random();

    public SoundPlayer soundPlayer;
    /**
     * Keeps each wrong expression once, in the order first missed, for the errors page.
     */
    public LinkedHashSet<String> wrongAnswers;
    public ArrayList<String> retryQuestions;

    public int correctColor;
    public int wrongColor;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    private void onBackspace(View v) {
        soundPlayer.play(SID.TAP_DELETE.ordinal());

        // Deleting 42 leaves 4; deleting 4 goes back to -1 and shows "?". Nothing changes after a
        // correct answer.
        if (enteredNumber > 0 && !answered) {
            inputView.setTextColor(inputColor); // 答错时变红，退格后需要恢复正常颜色
            if (enteredNumber >= 10) {
                enteredNumber /= 10;
                inputView.setText(answerPrefix.concat(String.valueOf(enteredNumber)));
            } else {
                enteredNumber = -1;
                inputView.setText(answerPrefix.concat("?"));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void nextQuestion() {
        // Both pools are empty, so the drill is over; the dialog is posted through mainHandler,
        // which onDestroy clears.
        if (questions.isEmpty() && retryQuestions.isEmpty()) {
            // 500毫秒后显示挑战结束对话框
            mainHandler.postDelayed(this::showChallengeOver, 500);
            return;
        }
        answered = false;
        enteredNumber = -1;
        inputView.setTextColor(inputColor); // 答错时变红，切换下一题时需要恢复正常颜色
        String question;

        // 如果没有新题目，但有错题需要重做，则从错题中选取
        if (questions.isEmpty()) {
            int index = random.nextInt(retryQuestions.size());
            question = retryQuestions.get(index);
        } else {
            int index = random.nextInt(questions.size());
            question = questions.get(index);
        }

        // Stored questions have exactly five tokens, "a op b = c". Only the two terms and the
        // operator are read, and the answer is computed again from them.
        String[] split = question.split(" ");
        if (split.length != 5) {
            finish();
            return;
        }

        int termA = Integer.parseInt(split[0]);
        int termB = Integer.parseInt(split[2]);
        switch (split[1]) {
            case "+" -> {
                inputView.setText(
                        termA + " + " + termB + " = ?"
                );
                correctAnswer = termA + termB;
                currentExpression = termA + " + " + termB + " = " + correctAnswer;
                answerPrefix = termA + " + " + termB + " = ";
            }
            case "−" -> {
                inputView.setText(
                        termA + " − " + termB + " = ?"
                );
                correctAnswer = termA - termB;
                currentExpression = termA + " − " + termB + " = " + correctAnswer;
                answerPrefix = termA + " − " + termB + " = ";
            }
            case "×" -> {
                inputView.setText(
                        termA + " × " + termB + " = ?"
                );
                correctAnswer = termA * termB;
                currentExpression = termA + " × " + termB + " = " + correctAnswer;
                answerPrefix = termA + " × " + termB + " = ";
            }
            case "÷" -> {
                inputView.setText(
                        termA + " ÷ " + termB + " = ?"
                );
                // Integer division; generateDivision builds the dividend as a product of the
                // divisor, so the quotient has no remainder.
                correctAnswer = termA / termB;
                currentExpression = termA + " ÷ " + termB + " = " + correctAnswer;
                answerPrefix = termA + " ÷ " + termB + " = ";
            }
            default -> {
                return;
            }
        }

        DebugLog.speak(DebugLog.format(answerPrefix.replace(" − ", "减")));
    }

    public void resetErrorsProgress() {
        errorsProgressBar.setProgress(0);
    }

    public void init() {
        Intent it = getIntent();
        // With add and multiply checked, operationIndexes becomes [0, -1, 1, -1] and
        // enabledOperationCount becomes 2. Extras that are missing count as checked.
        for (int i = 0; i < 4; i++) {
            if (it.getBooleanExtra("operationChecked" + i, true)) {
                operationIndexes[i] = enabledOperationCount++;
            } else {
                operationIndexes[i] = -1;
            }
            if (i < 2) {
                operationLevels[i] = it.getIntExtra("addLevel", 20);
            } else {
                operationLevels[i] = it.getIntExtra("mulLevel", 9);
            }
        }

        questions = new ArrayList<>();
        // 每次生成20题
        while (questions.size() < 20) {
            int r;
            r = random.nextInt(enabledOperationCount);
            // 生成加法题
            if (operationIndexes[0] >= 0 && (r == operationIndexes[0])) {
                generateAddition();
            }// 生成减法题
            else if (operationIndexes[1] >= 0 && (r == operationIndexes[1])) {
                generateSubtraction();
            }// 生成乘法题
            else if (operationIndexes[2] >= 0 && (r == operationIndexes[2])) {
                generateMultiplication();
            }// 生成除法题
            else if (operationIndexes[3] >= 0 && (r == operationIndexes[3])) {
                generateDivision();
            }// 程序错误
            else {
                finish();
            }
        }

        wrongAnswers = new LinkedHashSet<>();
        retryQuestions = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_timeless);
        // Order matters: setupViews reads questions.size() for the progress maximum, and
        // nextQuestion writes into the inputView that setupViews creates.
        init();
        setupViews();
        nextQuestion();

        soundPlayer = new SoundPlayer(this, soundIds);

        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        soundPlayer.resume(SID.MUSIC.ordinal());
    }

    public void setupViews() {
        correctColor = ContextCompat.getColor(this, R.color.green);
        wrongColor = ContextCompat.getColor(this, R.color.red);
        inputColor = ContextCompat.getColor(this, R.color.blue);
        DisplayMetrics dm = new DisplayHelper().getDisplayMetrics(this);
        // The keypad width and the full height exclude a size_5 margin on each side. The height is
        // then split in half between the expression view and the keypad.
        int width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.size_5) * 2;
        int height = dm.heightPixels - getResources().getDimensionPixelSize(R.dimen.size_5) * 2;
        RelativeLayout trainTimelessMainLayout = (RelativeLayout) findViewById(R.id.train_timeless_layout);
        if (trainTimelessMainLayout == null) {
            finish();
            return;
        }

        int textViewHeight = getResources().getDimensionPixelSize(R.dimen.text_size_40);
        inputView = new TextView(this);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewHeight);
        inputView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams inputViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height / 2);
        trainTimelessMainLayout.addView(inputView, inputViewLayoutParams);

        NineKeyboard nineKeyboard = new NineKeyboard(this, width, height / 2);
        nineKeyboard.setNumberOnClickListener(numberListener);
        nineKeyboard.setBackspaceOnClickListener(backspaceListener);
        nineKeyboard.setReturnOnClickListener(enterListener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height / 2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        trainTimelessMainLayout.addView(nineKeyboard, params);

        errorsProgressBar = (ProgressBar) findViewById(R.id.errors_progress_bar);
        if (errorsProgressBar != null) {
            // Posted so the reset runs after the bar is laid out. The maximum gives 100 progress
            // units per question, which is 2000 for 20 questions.
            errorsProgressBar.post(new ResetProgressRunnable(this));
            errorsProgressBar.setMax(questions.size() * 100);
        }
    }

    public void showChallengeOver() {
        ChallengeOverDialog.show(
                this,
                this::openErrorsPage
        );
    }

    public void generateDivision() {
        // Divisor and quotient both lie in 2..level, for example 7 and 4, giving "28 ÷ 4 = 7" with
        // the divide string from resources.
        correctAnswer = 2 + random.nextInt(operationLevels[3] - 1);
        int nextInt = 2 + random.nextInt(operationLevels[3] - 1);
        currentExpression = correctAnswer * nextInt + " " + getString(R.string.divide) + " " + nextInt + " = " + correctAnswer;
        questions.add(currentExpression);
    }

    public void generateSubtraction() {
        // The minuend lies in 2..level and the subtrahend in 1..minuend-1, so the result is at
        // least 1. With level 20 and a minuend of 12, the subtrahend lies in 1..11.
        int nextInt = 2 + random.nextInt(operationLevels[1] - 1);
        int subtrahend = random.nextInt(nextInt - 2 + 1) + 1;
        correctAnswer =nextInt - subtrahend;
        currentExpression = nextInt + " − " + subtrahend + " = " + correctAnswer;
        questions.add(currentExpression);
    }

    public void generateMultiplication() {
        // Both factors lie in 2..level; with the default level 9, products run from 4 to 81.
        int nextInt = 2 + random.nextInt(operationLevels[2] - 1);
        int nextInt2 = 2 + random.nextInt(operationLevels[2] - 1);
        correctAnswer =nextInt * nextInt2;
        currentExpression = nextInt + " × " + nextInt2 + " = " + correctAnswer;
        questions.add(currentExpression);
    }

    public void generateAddition() {
        // The sum is drawn first, in 2..level, then split into two addends of at least 1 each. A
        // sum of 9 with addend1 = 3 gives "3 + 6 = 9".
        correctAnswer = 2 + random.nextInt(operationLevels[0] - 1);
        int addend1 = random.nextInt(correctAnswer - 2 + 1) + 1;
        int addend2 = correctAnswer - addend1;
        currentExpression = addend1 + " + " + addend2 + " = " + correctAnswer;
        questions.add(currentExpression);
    }

    public View.OnClickListener backspaceListener = this::onBackspace;

    public View.OnClickListener numberListener = this::onNumberClick;

    /**
     * SafeClickListener wraps the enter key; its onSafeClick receives the clicks it passes on.
     */
    public View.OnClickListener enterListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            if (!answered) {
                soundPlayer.play(SID.TAP_ENTER.ordinal());
                // 新题已做完时，从重做列表中移除当前题
                if (questions.isEmpty()) {
                    retryQuestions.remove(currentExpression);
                }
                // Runs on every enter, right or wrong. remove(Object) drops only the first equal
                // entry, so a duplicate expression stays in the pool.
                questions.remove(currentExpression);

                if (enteredNumber == correctAnswer) {
                    soundPlayer.play(SID.TRUE.ordinal());
                    // A fast answer may come while the last step still runs: finish it first, so
                    // the new step starts from its end and not from a mid-animation value.
                    if (progressAnimator != null && progressAnimator.isRunning())
                        progressAnimator.end();
                    // Animates 100 units up from the current value, toward the maximum set in
                    // setupViews.
                    progressAnimator = ObjectAnimator.ofInt(errorsProgressBar, "progress", errorsProgressBar.getProgress() + 100);
                    progressAnimator.setDuration(500);
                    progressAnimator.setInterpolator(new LinearInterpolator());
                    progressAnimator.start();

                    // The running score becomes the activity's result code.
                    setResult(++score);

                    answered = true;
                    // Posted rather than called, so the next question is drawn after this click
                    // has been handled.
                    mainHandler.post(nextQuestionRunnable);
                } else {
                    soundPlayer.play(SID.FALSE.ordinal());
                    inputView.setTextColor(wrongColor);
                    wrongAnswers.add(currentExpression);

                    // Wrong answers lower the score but never below zero; the question stays on
                    // screen for another try.
                    if (score > 0) {
                        setResult(--score);
                    }
                }
            }
        }
    };

    public class NextQuestionRunnable implements Runnable {
        public TrainTimelessActivity activity;

        public NextQuestionRunnable(TrainTimelessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.nextQuestion();
        }
    }

    public Runnable nextQuestionRunnable = new NextQuestionRunnable(this);

    public class ResetProgressRunnable implements Runnable {
        public TrainTimelessActivity activity;

        public ResetProgressRunnable(TrainTimelessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            this.activity.resetErrorsProgress();
        }
    }

    /**
     * Position by position, this lines up with SID, whose ordinals are passed to soundPlayer.play,
     * so the two lists must change together.
     */
    public Integer[] soundIds = new Integer[] {
            R.raw.theme_1,
            R.raw.digit_enter,
            R.raw.tap_enter,
            R.raw.tap_delete,
            R.raw.slide_back,
            R.raw.answer_true,
            R.raw.answer_false,
    };

    public final void onNumberClick(View v) {
        if (!answered) {
            soundPlayer.play(SID.TAP_NUMBER.ordinal());
            int number = Integer.parseInt(((Button) v).getText().toString());
            // A leading zero is ignored. After 4 and 2 the input is 42, a third digit makes 427,
            // and a fourth is dropped.
            if (number != 0 || enteredNumber >= 0) {
                if (enteredNumber < 0) {
                    enteredNumber = number;
                } else if (enteredNumber < 10) {
                    enteredNumber = enteredNumber * 10 + number;
                } else if (enteredNumber < 100) {
                    enteredNumber = enteredNumber * 10 + number;
                } else {
                    return;
                }

                inputView.setTextColor(inputColor);
                inputView.setText(answerPrefix.concat(String.valueOf(enteredNumber)));
            }
        }
    }

    public final void openErrorsPage() {
        soundPlayer.play(SID.SLIDE_BACK.ordinal());
        Intent it = new Intent(this, CurrentErrorsActivity.class);
        // Joins the expressions with a trailing ';' each, for example "3 + 4 = 7;5 × 6 = 30;". The
        // extra is left out when nothing was missed.
        if (!wrongAnswers.isEmpty()) {
            String val = "";
            for (Object obj : wrongAnswers.toArray()) {
                val += obj + ";";
            }
            it.putExtra("current_errors", val);
        }
        startActivity(it);
        finish();
    }
}
