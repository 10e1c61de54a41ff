/*
 * Runs a timed true/false arithmetic quiz: each round builds an addition, subtraction,
 * multiplication or division equation from the operations and level limits in the launching
 * Intent, and shows it with either the correct result or a nearby wrong one. A handler ticks a
 * seconds counter held in timerTextView while an animator drains the progress bar. A correct tap
 * scores and posts the next question, while a wrong tap or the counter running out opens the
 * game-over dialog. Closing the dialog saves the best score to shared preferences and hands the
 * results to TrueFalseScoreActivity. The answered flag, isAnswerTrue and secondsLeft are shared
 * between the generators, the timer and the click listeners.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import sound.SoundPlayer;

import java.util.ArrayList;
import java.util.Random;

public class TrueFalseActivity extends BaseFullScreenActivity {


    public ImageButton[] answerButtons = new ImageButton[2];
    /**
     * answered blocks a second tap on the same question until nextQuestion clears it; isAnswerTrue
     * records whether the shown result equals expectedAnswer; bestScoreSaved lets onStop skip a
     * write that saveBestScore already made since the last resume.
     */
    public boolean answered, isAnswerTrue, bestScoreSaved;
    public SoundPlayer soundPlayer;
    public TextView questionView;
    public TextView timerTextView;
    public TextView scoreTextView;
    public ImageView timerImageView;
    public ImageView imageView;
    public ObjectAnimator timerAnimator;
    public RelativeLayout gameLayout;
    public ProgressBar progressBar;
    /**
     * questionCount grows only in addScore, so it counts correct answers, and it picks the speed
     * tier.
     */
    public int questionCount, score;
    public int expectedAnswer;
    public int operationCount;
    public String questionText;
    /**
     * Length in seconds of the next question's timer; addScore lowers it as questionCount rises.
     */
    public int secondsLeft = 10;
    public int redColor, greenColor, grayColor, whiteColor, blueColor;
    public TextView addTextView;
    /**
     * Also passed to setResult after each correct answer.
     */
    public int correctAnswers;
    /**
     * Upper operand bounds indexed addition, subtraction, multiplication, division; each must be
     * at least 2 because the generators call nextInt(level - 1).
     */
    public final int[] levels = new int[4];

    /**
     * Maps each operation to its slot among the enabled ones, or -1 when disabled; enabled ones
     * get 0, 1, ... in order.
     */
    public final int[] operationIndexs = new int[4];
    /**
     * Holds up to STAGE_COUNT full question strings, including the shown result.
     */
    public final ArrayList<String> recentQuestions = new ArrayList<String>();
    public final Random random = new Random();

    /**
     * Each constant sits at the same position as its raw resource in soundIds, and the code passes
     * ordinals to SoundPlayer, so the two lists must keep the same order.
     */
    public enum SID {MUSIC, TRUE, FALSE, TIMER, SLIDE_BACK, TIMER_ENDS, TIMER_END};
    public final Integer[] soundIds = {R.raw.theme_2, R.raw.answer_true, R.raw.answer_false, R.raw.timer_count, R.raw.slide_back, R.raw.timer_ends, R.raw.timer_end};
    private static final int STAGE_COUNT = 10;

    /**
     * Attached to button 0 (red, close icon); as a FalseClickListener it scores when the shown
     * equation is false.
     */
    public final View.OnClickListener trueListener = (new FalseClickListener(this));

    /**
     * Attached to button 1 (green, check icon); as a TrueClickListener it scores when the shown
     * equation is true.
     */
    public final View.OnClickListener falseListener = (new TrueClickListener(this));

    /**
     * Ends the game as a wrong answer: posted by the listeners, it opens the dialog with timeOver
     * false.
     */
    public class GameOverRunnable implements Runnable {
        public final TrueFalseActivity activity;

        public GameOverRunnable(TrueFalseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            activity.showGameOver(false);
        }
    }

    /**
     * Posted on a wrong tap and removed in finishGame so it cannot fire after the score screen
     * starts.
     */
    public Runnable timeoutRunnable = new GameOverRunnable(this);
    /** Set once the game is over; a resume then starts no new question. */
    private boolean gameEnded;
    /**
     * gameEnded stops onResume from starting another question once the dialog is up; the dialog's
     * callback, not this method, leaves the activity, carrying timeOver to the score screen.
     */
    public void showGameOver(boolean timeOver) {
        gameEnded = true;
        ChallengeOverDialog.show(this, () -> finishGame(timeOver));
    }

    public final long tickMillis = 1000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts down once per tickMillis, using the number shown in timerTextView as the only record
     * of remaining time. Example with secondsLeft 10: the first tick shows 9; once it shows 2 or
     * less the text is red and TIMER_ENDS plays; a tick that reads 0 ends the game with timeOver
     * true and does not repost.
     */
    public final Runnable timerRunnable = new Runnable() {
        public void run() {
            // parseInt throws on anything but an integer, so the view must hold only digits
            // written by startTimer or this runnable.
            int seconds = Integer.parseInt(timerTextView.getText().toString());
            if (seconds > 0) {
                int nextSecond = seconds - 1;
                if (nextSecond < 3) {
                    timerTextView.setTextColor(redColor);
                    SoundPlayer soundPlayer = TrueFalseActivity.this.soundPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(SID.TIMER_ENDS.ordinal());
                    }
                } else {
                    SoundPlayer soundPlayer = TrueFalseActivity.this.soundPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(SID.TIMER.ordinal());
                    }
                }

                timerTextView.setText(String.valueOf(nextSecond));
                // Reposting itself keeps the count going; finishGame, onPause, startTimer and the
                // listeners stop it with removeCallbacks.
                handler.postDelayed(this, tickMillis);
            } else {
                showGameOver(true);
                SoundPlayer soundPlayer = TrueFalseActivity.this.soundPlayer;
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TIMER_END.ordinal());
                }
            }
        }
    };

    public final int getExpectedAnswer() {
        return expectedAnswer;
    }

    public final void setExpectedAnswer(int expectedAnswer) {
        this.expectedAnswer = expectedAnswer;
    }

    public final ImageButton[] getAnswerButtons() {
        return answerButtons;
    }

    public final void setAnswerButtons(ImageButton[] answerButtons) {
        this.answerButtons = answerButtons;
    }

    public final long getTickMillis() {
        return tickMillis;
    }

    private Runnable getTimeoutRunnable() {
        return timeoutRunnable;
    }

    private void setTimeoutRunnable(Runnable runnable) {
        timeoutRunnable = runnable;
    }

    /**
     * Both callbacks are removed first so a pending tick or game-over post cannot run after the
     * activity finishes.
     */
    public final void finishGame(boolean timeOver) {
        this.handler.removeCallbacks(timerRunnable);
        this.handler.removeCallbacks(timeoutRunnable);
        // Also sets bestScoreSaved, so onStop does not write again.
        int bestScore = saveBestScore();
        Intent intent = new Intent(this, TrueFalseScoreActivity.class);
        intent.putExtra("questionString", questionText);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);
        intent.putExtra("timeOver", timeOver);
        // Whether the last shown equation was true, for the score screen.
        intent.putExtra("answerBool", isAnswerTrue);
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.play(SID.SLIDE_BACK.ordinal());
        }

        startActivity(intent);
        finish();
    }
    /**
     * Writes only on a new record and returns the higher of stored and current score. Example:
     * stored 300 and score 240 returns 300 with no write; score 320 stores and returns 320. Mode 0
     * is Context.MODE_PRIVATE.
     */
    private final int saveBestScore() {
        SharedPreferences prefs = getSharedPreferences("PREFERENCES_TRUE_FALSE", 0);
        int most = prefs.getInt("bestScore", 0);
        int cur = score;
        if (cur > most) {
            prefs.edit().putInt("bestScore", cur).apply();
            most = cur;
        }

        bestScoreSaved = true;
        return most;
    }

    /**
     * Called only on a correct answer, before nextQuestion runs, so the secondsLeft it sets
     * governs the next timer. The pre-increment means the 10th correct answer already earns the
     * 40-point tier with 8 seconds; the 30th and later give 80 points and 4 seconds.
     */
    @SuppressLint("SetTextI18n")
    private final void addScore() {
        int inc;
        if ((++questionCount) >= 30) {
            secondsLeft = 4;
            inc = 80;
        } else if (questionCount >= 20) {
            secondsLeft = 6;
            inc = 60;
        } else if (questionCount >= 10) {
            secondsLeft = 8;
            inc = 40;
        } else {
            secondsLeft = 10;
            inc = 20;
        }

        score += inc;
        scoreTextView.setText(String.valueOf(score));
        // The bonus label appears only from the second tier up; the first tier's +20 is not shown.
        if (inc > 20) {
            addTextView.setVisibility(View.VISIBLE);
            addTextView.setText(this.getString(R.string.plus) + inc);
        }
    }

    /**
     * Picks the sum first, in 2..levels[0], then splits it into a in 1..sum-1 and b = sum - a, so
     * both operands are at least 1. Example: sum 5 with a 2 gives 2 + 3.
     */
    private final void generateAddition(ArrayList<Integer> questions) {
        this.expectedAnswer = random.nextInt(levels[0] - 1) + 2;
        int a = random.nextInt(this.expectedAnswer - 1) + 1;
        int b = expectedAnswer - a;
        questionText = a + " + " + b + " = ";
        if (questionView != null) {
            questionView.setText(questionText);
        }
        expectedAnswer = a + b;
        // Wrong candidates stay at or above 1: expected - 2 only above 2, expected - 3 only above
        // 3; for sums above 20 the wide offsets become plus and minus 10.
        if (expectedAnswer > 2) {
            questions.add(expectedAnswer - 2);
        }
        questions.add(expectedAnswer - 1);
        questions.add(expectedAnswer + 1);
        questions.add(expectedAnswer + 2);

        if (expectedAnswer > 20) {
            questions.add(expectedAnswer + 10);
            questions.add(expectedAnswer - 10);
        } else {
            if (expectedAnswer > 3) {
                questions.add(expectedAnswer - 3);
            }

            questions.add(expectedAnswer + 3);
        }

        // The bound size - 1 leaves the last candidate out of the draw. Example: sum 5 yields [3,
        // 4, 6, 7, 2, 8] and index 0..4, so 8 is not shown.
        Integer questionAnswerInteger = questions.get(random
                .nextInt(questions.size() - 1));
        // Half the time a candidate is appended and the equation is false; no candidate equals the
        // answer, so isAnswerTrue matches the text.
        if (random.nextBoolean()) {
            questionText += questionAnswerInteger;
            isAnswerTrue = false;
        } else {
            questionText += expectedAnswer;
            isAnswerTrue = true;
        }
        if (questionView != null) {
            questionView.setText(questionText);
        }
    }

    private final void generateSubtraction(ArrayList<Integer> questions) {
        // a in 2..levels[1] and b in 1..a-1 keep the difference at least 1.
        int a = random.nextInt(levels[1] - 1) + 2;
        int b = random.nextInt(a - 1) + 1;
        expectedAnswer = a - b;
        questionText = a + " − " + b + " = ";
        if (questionView != null) {
            questionView.setText(questionText);
        }
        // Unlike addition, expected - 1 is added only above 1, so an answer of 1 offers no 0; at
        // least three candidates remain, so the draw bound stays positive.
        if (expectedAnswer > 2) {
            questions.add(expectedAnswer - 2);
        }
        if (expectedAnswer > 1) {
            questions.add(expectedAnswer - 1);
        }
        questions.add(expectedAnswer + 1);
        questions.add(expectedAnswer + 2);
        if (expectedAnswer > 20) {
            questions.add(expectedAnswer + 10);
            questions.add(expectedAnswer - 10);
        } else {
            if (expectedAnswer > 3) {
                questions.add(expectedAnswer - 3);
            }

            questions.add(expectedAnswer + 3);
        }
        Integer questionAnswerInteger = questions.get(random
                .nextInt(questions.size() - 1));
        if (random.nextBoolean()) {
            questionText += questionAnswerInteger;
            isAnswerTrue = false;
        } else {
            questionText += expectedAnswer;
            isAnswerTrue = true;
        }
        if (questionView != null) {
            questionView.setText(questionText);
        }
    }

    /**
     * Both factors lie in 2..levels[2]; wrong candidates come from shifting one or both factors by
     * one, and none of them can equal a * b apart from the guarded case.
     */
    private final void generateMultiplication(ArrayList<Integer> questions) {
        int a = random.nextInt(levels[2] - 1) + 2;
        int b = random.nextInt(levels[2] - 1) + 2;
        questionText = a + " × " + b + " = ";
        if (questionView != null) {
            questionView.setText(questionText);
        }
        expectedAnswer = a * b;
        questions.add((a - 1) * (b - 1));
        questions.add((a) * (b - 1));
        // (a + 1) * (b - 1) equals a * b when b - a == 1
        if (b - a != 1) {
            questions.add((a + 1) * (b - 1));
        }

        questions.add((a + 1) * b);
        questions.add((a + 1) * (b + 1));
        // Draws from all but (a + 1) * (b + 1), the last candidate added.
        Integer questionAnswerInteger = questions.get(random
                .nextInt(questions.size() - 1));
        if (random.nextBoolean()) {
            questionText += questionAnswerInteger;
            isAnswerTrue = false;
        } else {
            questionText += expectedAnswer;
            isAnswerTrue = true;
        }
        if (questionView != null) {
            questionView.setText(questionText);
        }
    }

    private final void generateDivision(ArrayList<Integer> questions) {
        // Quotient and divisor are drawn first and the dividend is their product, so the division
        // is exact. Example: quotient 4 and divisor 3 show 12, the divide string, then 3.
        expectedAnswer = random.nextInt(levels[3] - 1) + 2;
        int b = random.nextInt(levels[3] - 1) + 2;
        questionText = expectedAnswer * b + " " + getString(R.string.divide) + " " + b + " = ";
        if (questionView != null) {
            questionView.setText(questionText);
        }
        // With the quotient at least 2, expected - 1 is at least 1; the draw never picks the final
        // expected + 2.
        questions.add(expectedAnswer - 1);
        questions.add(expectedAnswer + 1);
        if (expectedAnswer > 2) {
            questions.add(expectedAnswer - 2);
        }
        questions.add(expectedAnswer + 2);

        Integer questionAnswerInteger = questions.get(random
                .nextInt(questions.size() - 1));
        if (random.nextBoolean()) {
            questionText += questionAnswerInteger;
            isAnswerTrue = false;
        } else {
            questionText += expectedAnswer;
            isAnswerTrue = true;
        }

        if (questionView != null) {
            questionView.setText(questionText);
        }
    }


    /**
     * Called from onResume and, through nextQuestionRunnable, after a correct tap; answered is
     * cleared only after the timer restarts.
     */
    private void nextQuestion() {
        if(questionView != null ) {
            questionView.setTextColor(blueColor);
        }
        timerTextView.setTextColor(blueColor);

        // Regenerates until the full text, operands plus shown result, is not among the recent
        // ones; an equation can come back if it shows a different result.
        do {
            // Requires at least one enabled operation, since nextInt throws for a bound of 0.
            // Enabled operations hold indices 0..operationCount-1, so each draw matches one
            // branch.
            int operationNumber = random.nextInt(operationCount);
            ArrayList<Integer> questions = new ArrayList<Integer>();
            if(operationIndexs[0] >= 0 && operationNumber == operationIndexs[0]) {
                generateAddition(questions);
            } else if(operationIndexs[1] >= 0 && operationNumber == operationIndexs[1]) {
                generateSubtraction(questions);
            } else if(operationIndexs[2] >= 0 && operationNumber == operationIndexs[2]) {
                generateMultiplication(questions);
            } else if(operationIndexs[3] >= 0 && operationNumber == operationIndexs[3]) {
                generateDivision(questions);
            } else {
                finish();
            }
        } while (recentQuestions.contains(questionText));

        DebugLog.speak(DebugLog.format(questionText) + "是正确的吗");

        // Remember only the most recent questions so they are not repeated soon
        recentQuestions.add(questionText);
        // Keeps at most STAGE_COUNT entries by dropping the oldest.
        if (recentQuestions.size() > STAGE_COUNT) {
            recentQuestions.remove(0);
        }

        startTimer();
        answered = false;
    }



    /**
     * Restarts both timers from secondsLeft: the bar is reset to 1000 and animated linearly to 0
     * over secondsLeft seconds, while timerRunnable ticks the digits. Removing any queued tick
     * first keeps only one countdown running.
     */
    private final void startTimer() {
        progressBar.setProgress(1000);
        timerTextView.setText(String.valueOf(secondsLeft));
        // Given a single value, ObjectAnimator starts from the property's current value, here the
        // 1000 just set.
        this.timerAnimator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{0});
        this.timerAnimator.setDuration((long)secondsLeft * 1000L);
        this.timerAnimator.setInterpolator(new LinearInterpolator());
        this.timerAnimator.start();
        this.handler.removeCallbacks(timerRunnable);
        this.handler.postDelayed(timerRunnable, tickMillis);
    }


    private void setupViews() {
        greenColor = ContextCompat.getColor(this, R.color.green);
        redColor = ContextCompat.getColor(this, R.color.red);
        grayColor = ContextCompat.getColor(this, R.color.gray_dark);
        whiteColor = ContextCompat.getColor(this, R.color.white_80);
        blueColor = ContextCompat.getColor(this, R.color.blue);
        DisplayHelper displayHelper = new DisplayHelper();
        DisplayMetrics displayMetrics = displayHelper.getDisplayMetrics(this);

        // Sizes derive from the screen minus the margin on both sides. Example: 1080 px wide with
        // a 32 px margin gives 1016, buttons 508 wide, text size 127 px, and the question placed
        // 254 px above half the usable height.
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int screenWidth = displayMetrics.widthPixels - padding * 2;
        int screenHeight = displayMetrics.heightPixels - padding * 2;

        int width = screenWidth / 2;
        int height = screenWidth / 4;
        int size64 = getResources().getDimensionPixelSize(R.dimen.size_64);

        questionView = new TextView(this);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 8);
        TextView tv = questionView;
        if(tv != null) {
            tv.setGravity(Gravity.CENTER);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = screenHeight / 2 - height;

        gameLayout.addView(questionView, layoutParams);

        // Buttons sit side by side at the bottom, each half the usable width: leftMargin 0 for the
        // first and width for the second.
        for(int i = 0; i< 2; i++) {
            answerButtons[i] = new ImageButton(this);
            View view = answerButtons[i];
            if(view  != null) {
                view.setSoundEffectsEnabled(false);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, size64);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.leftMargin = (i % 2) * width;
            gameLayout.addView(answerButtons[i], params);
        }

        // Button 0 becomes the red close button and button 1 the green check button; trueListener
        // and falseListener decide which answer each rewards.
        View view = answerButtons[0];
        if(view  != null) {
            view.setBackgroundResource(R.drawable.rectangle_red);
        }
        view = answerButtons[0];
        if(view  != null) {
            view.setOnClickListener(trueListener);
        }
        ImageView iv = answerButtons[0];
        if(iv  != null) {
            iv.setImageResource(R.drawable.ic_close_white);
        }
        view = answerButtons[1];
        if(view  != null) {
            view.setBackgroundResource(R.drawable.rectangle_green);
        }
        view = answerButtons[1];
        if(view  != null) {
            view.setOnClickListener(falseListener);
        }
        iv = answerButtons[1];
        if(iv  != null) {
            iv.setImageResource(R.drawable.ic_check_white);
        }

        addTextView.setVisibility(View.INVISIBLE);
        // The max of 1000 matches the value startTimer resets to.
        progressBar.setMax(1000);

        // Posting runs the reset on the bar's message queue after setup returns.
        progressBar.post(() -> {
            resetProgress();
        });
    }

    private void resetProgress() {
        progressBar.setProgress(1000);
    }
    private void bindViews() {
        addTextView = findViewById(R.id.addText);
        gameLayout = findViewById(R.id.gameLayout);
        timerImageView = findViewById(R.id.imageTimer);
        imageView = findViewById(R.id.imageView);
        progressBar = findViewById(R.id.progressBar);
        scoreTextView = findViewById(R.id.scoreText);
        timerTextView = findViewById(R.id.timerText);
    }

    /**
     * Missing extras default to every operation enabled, addition and subtraction up to 20,
     * multiplication and division up to 9. Example: with only subtraction unchecked,
     * operationIndexs becomes [0, -1, 1, 2] and operationCount 3.
     */
    private void init() {
        operationCount = 0;
        Intent intent = getIntent();
        for(int i = 0; i < 4; i++) {
            if(intent.getBooleanExtra("operationChecked" + i, true)) {
                operationIndexs[i] = operationCount++;
            } else {
                operationIndexs[i] = -1;
            }
            if(i < 2) {
                levels[i] = intent.getIntExtra("addLevel", 20);

            } else {
                levels[i] = intent.getIntExtra("mulLevel", 9);
            }
        }
    }

    /**
     * bindViews must come before setupViews, which uses gameLayout, progressBar and addTextView;
     * init must come before onResume's first question, since the generators read levels and
     * operationIndexs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_false);
        bindViews();
        init();
        setupViews();

        this.soundPlayer = new SoundPlayer(this, soundIds);
        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy() {
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown and the bar so no time passes while hidden; timerAnimator must
        // already exist, which the first onResume guarantees by starting a question.
        this.handler.removeCallbacks(timerRunnable);
        this.timerAnimator.cancel();
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume before the game is over, including a return from background, starts a new
        // question with a full timer.
        this.bestScoreSaved = false;
        if (!gameEnded)
            this.nextQuestion();
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.resume(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onStop() {
        // Saves the best score when the activity stops without a save since the last resume.
        if (!this.bestScoreSaved) {
            this.saveBestScore();
        }

        super.onStop();
    }

    /**
     * Rewards the tap when the shown equation is false.
     */
    public final class FalseClickListener implements View.OnClickListener {
        public final TrueFalseActivity activity;

        public FalseClickListener(TrueFalseActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Only the first tap per question counts; nextQuestion clears answered.
            if (!activity.answered) {
                // Stopping the bar here and removing the pending tick below freeze the countdown
                // whatever the outcome.
                activity.timerAnimator.cancel();
                if (!activity.isAnswerTrue) {
                    // addScore runs before the posted nextQuestion so the new secondsLeft applies
                    // to the next timer.
                    activity.addScore();
                    activity.handler.removeCallbacks(activity.timerRunnable);
                    activity.handler.post(activity.nextQuestionRunnable);
                    activity.correctAnswers++;
                    SoundPlayer soundPlayer = activity.soundPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(SID.TRUE.ordinal());
                    }

                    // The running count of correct answers is used as the activity result code.
                    activity.setResult(activity.correctAnswers);
                } else {
                    activity.handler.removeCallbacks(activity.timerRunnable);
                    SoundPlayer soundPlayer = activity.soundPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(SID.FALSE.ordinal());
                    }

                    // A wrong tap ends the game through the same dialog as a timeout, with
                    // timeOver false.
                    activity.handler.post(activity.timeoutRunnable);
                }

                activity.answered = true;
            }

        }
    }

    /**
     * Mirror of FalseClickListener that rewards the tap when the shown equation is true.
     */
    public final class TrueClickListener implements View.OnClickListener {
        public final TrueFalseActivity activity;

        public TrueClickListener(TrueFalseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (!activity.answered) {
                activity.timerAnimator.cancel();
                if (activity.isAnswerTrue) {
                    activity.addScore();
                    activity.handler.removeCallbacks(activity.timerRunnable);
                    // Posting rather than calling directly lets this click finish before the next
                    // question is built.
                    activity.handler.post(activity.nextQuestionRunnable);
                    activity.correctAnswers++;
                    SoundPlayer soundPlayer = activity.soundPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(SID.TRUE.ordinal());
                    }

                    activity.setResult(activity.correctAnswers);
                } else {
                    activity.handler.removeCallbacks(activity.timerRunnable);
                    SoundPlayer soundPlayer = activity.soundPlayer;
                    if (soundPlayer != null) {
                        soundPlayer.play(SID.FALSE.ordinal());
                    }

                    activity.handler.post(activity.timeoutRunnable);
                }

                activity.answered = true;
            }

        }
    }

    /**
     * Lets the listeners queue nextQuestion on the handler.
     */
    public final Runnable nextQuestionRunnable = new Runnable() {
        @Override
        public void run() {
            nextQuestion();
        }
    };

}
