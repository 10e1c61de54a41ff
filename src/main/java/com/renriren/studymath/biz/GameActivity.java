/*
 * Runs a timed arithmetic drill. Each round builds one addition, subtraction, multiplication or
 * division question from the operations enabled in the launching intent. It puts the answer and
 * three near-miss distractors on a 2×2 grid of buttons and scores taps by streak. A main-looper
 * handler drives a one-second countdown, read back from the timer text, and also posts each next
 * question; the shared fields answer, answered and wrongAnswered tie the question builders to the
 * click handler. When the countdown reaches zero, a dialog leads to showScore, which stores the
 * best score and opens the score screen.
 */
package com.renriren.studymath.biz;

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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import utils.GameUtils;
import g5.DisplayHelper;

import sound.SoundPlayer;

import java.util.ArrayList;
import java.util.Random;

public class GameActivity extends BaseFullScreenActivity {
    /**
     * The constants are declared in the same order as the resources in soundIds, and the code
     * passes their ordinals to soundPlayer, so the two lists must stay in step when either is
     * edited.
     */
    public enum SID {MUSIC, TRUE, FALSE, TIMER, SLIDE_BACK, TIMER_ENDS, TIMER_END}

    public View.OnClickListener answerClickListener = (View view) -> onAnswerClick(view); //handler for Answer buttons

    /**
     * Set by whichever make* builder ran last; onAnswerClick compares each tapped button's number
     * against it.
     */
    public int answer; // Correct solution of arithmetic operation
    public int correctPosition; // Position of correct answer (button)
    public Button[] answerButtons = new Button[4]; //Answer buttons
    public Integer[] soundIds = {R.raw.theme_2, R.raw.answer_true, R.raw.answer_false, R.raw.timer_count,
            R.raw.slide_back, R.raw.timer_ends, R.raw.timer_end};

    public int score;                      //Current score
    public int streak;                      //Count successive correct answers
    public int colorGreen;

    public int colorWhite;
    public int colorGray;

    public int colorBlue;                      //Arithmetic's result color = BLUE
    public TextView bonusText;    //+score
    public TextView[] streakIndicators = new TextView[3];                                 //Indicator for correct answers
    public TextView questionText;                                         //Arithmetic text
    public TextView scoreText;
    public TextView timerText;
    public String operation;                                       //Current operation with its result
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first wrong tap of a question and cleared only after the correct tap, so a
     * question missed once earns no points and resets the streak just once.
     */
    public boolean wrongAnswered;                                          //False answer detected
    public boolean answered;                                          //Stop answering when correct
    /**
     * Checked in onResume so the countdown is not restarted once gameOver has run.
     */
    private boolean gameEnded;                                          //Game-over dialog already shown
    public Runnable timerTask = () -> onTimerTick();                 //Task for timer

    /**
     * Upper bounds per operation, in the order addition, subtraction, multiplication, division;
     * the builders call Random.nextInt(level - 1), so each must be at least 2.
     */
    public int[] levels = new int[4]; //Levels for operations
    public int operationCount; //Count of types of arithmetic operations
    public Runnable nextQuestionTask = () -> nextQuestion(); //Task for next operation

    /**
     * Maps each operation index to its rank among the enabled ones, or -1 when disabled;
     * nextQuestion draws a rank below operationCount and looks it up here.
     */
    public int[] operationOrder = new int[4]; //Order number of each operation
    /**
     * Returned through setResult: raised on each correct tap and lowered, but not below zero, on
     * each wrong one.
     */
    public int correctCount = 0; //Count of correct answers
    public ArrayList<String> recentOperations = new ArrayList<>(); //Last operations, to avoid repeats
    public Random random = new Random();
    public int colorRed; //Color for False
    public SoundPlayer soundPlayer;

    private void init()
 {
        // The counter is also the next rank to hand out, so it must start at zero before the loop.
        operationCount = 0;
        Intent it = getIntent();
        // Example: flags true, false, true, true give operationOrder {0, -1, 1, 2} and
        // operationCount 3; a missing flag counts as enabled.
        for (int i = 0; i < 4; i++) {
            if (it.getBooleanExtra("operationChecked" + i, true))
                 {
                operationOrder[i] = operationCount++;
            } else {
                operationOrder[i] = -1;
            }
            // Addition and subtraction share the addLevel extra (default 20); multiplication and
            // division share mulLevel (default 9).
            if (i < 2) {
                levels[i] = it.getIntExtra("addLevel", 20);
            } else {
                levels[i] = it.getIntExtra("mulLevel", 9);
            }
        }
    }

    private void initViews()
 {
        colorGreen = ContextCompat.getColor(this, R.color.green);
        colorRed = ContextCompat.getColor(this, R.color.red);
        colorGray = ContextCompat.getColor(this, R.color.gray_dark);
        colorWhite = ContextCompat.getColor(this, R.color.white_80);
        colorBlue = ContextCompat.getColor(this, R.color.blue);

        DisplayHelper tools = new DisplayHelper();
        DisplayMetrics screen = tools.getDisplayMetrics(this);

        // Both sizes subtract the horizontal margin on each side; every view below is sized from
        // width, and height is used only to place the question.
        int width = screen.widthPixels - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)*2;
        int height = screen.heightPixels - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin)*2;

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.game_layout);
        if (layout == null)
            return;

        questionText = new TextView(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 8);
        questionText.setText("9 × 9 = ??");
        questionText.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the top of the question a quarter of the width above the vertical middle of the
        // usable area.
        rp.topMargin = height / 2 - width/4;
        layout.addView(questionText, rp);

        for (int i = 0; i < 4; i++) {
            answerButtons[i] = new Button(this);
            answerButtons[i].setSoundEffectsEnabled(false);
            answerButtons[i].setOnClickListener(answerClickListener);
            answerButtons[i].setText(String.valueOf(i)); //Temporary
            answerButtons[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            answerButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, (width / 4) / 2);

            // Each button is half the width wide and a quarter tall, forming a 2×2 grid on the
            // bottom edge: i / 2 picks the row (0 and 1 sit one button height up, 2 and 3 at the
            // bottom) and i % 2 the column. With width 1000, button 1 is 500×250 at left 500,
            // bottom 250.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(width / 2, width / 4);
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl.bottomMargin = (1 - i / 2) * (width / 4);
            rl.leftMargin = (i % 2) * (width / 2);
            layout.addView(answerButtons[i], rl);
        }

        // Each indicator is a square of side width/11; left margins 3s, 5s and 7s leave a gap of
        // one s between them, and the middle one's centre lands at 5.5s, half the width.
        int s = width / 11;
        for (int i = 0; i < 3; i++) {
            streakIndicators[i] = new TextView(this);
            streakIndicators[i].setText("✓");
            streakIndicators[i].setGravity(Gravity.CENTER);
            streakIndicators[i].setTextColor(colorWhite);
            streakIndicators[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, s / (float) 2);
            streakIndicators[i].setBackgroundResource(R.drawable.circle_blue);

            RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(s, s);
            indicatorParams.topMargin = width/3 + 25;
            indicatorParams.leftMargin = (3+2*i)*s;
            layout.addView(streakIndicators[i], indicatorParams);
        }

        // These three views come from the layout file; timerText must start with a whole number
        // because onTimerTick parses it.
        timerText = (TextView) findViewById(R.id.textTimer);
        scoreText = (TextView) findViewById(R.id.scoreText);
        bonusText = (TextView) findViewById(R.id.addText);
        bonusText.setVisibility(View.INVISIBLE);
    }

    private void onTimerTick()
 {
        // The remaining seconds are kept only in the text of timerText, so the displayed value is
        // the state and is decremented in place.
        int seconds = Integer.parseInt(timerText.getText().toString());
        if (seconds > 0) {
            timerText.setText(String.valueOf(--seconds));
            // Reposting itself keeps the countdown going once per second until zero; onPause
            // removes the pending tick and onResume posts a new one.
            handler.postDelayed(timerTask, 1000);
            // From five seconds down, the digits turn red and the warning sound replaces the
            // normal tick.
            if (seconds <= 5) {
                timerText.setTextColor(colorRed);
                soundPlayer.play(SID.TIMER_ENDS.ordinal());
            } else
                soundPlayer.play(SID.TIMER.ordinal());
        } else {
            // At zero no tick is reposted, so the countdown ends here.
            soundPlayer.play(SID.TIMER_END.ordinal());
            gameOver();
        }
    }

    private void nextQuestion()
 {
        // Clearing answered reopens the buttons, which onAnswerClick keeps closed after a correct
        // tap.
        answered = false;
        questionText.setTextColor(colorBlue);
        for (int i = 0; i < 4; i++) {
            answerButtons[i].setBackgroundColor(GameUtils.getButtonColor());
        }

        int t;
        ArrayList<Integer> um;
        // Each pass picks one enabled operation at random and builds a fresh question and
        // distractor list, repeating while the question text is among the recent ones;
        // operationCount must be above zero, since Random.nextInt rejects a zero bound.
        do {
            t = random.nextInt(operationCount);
            um = new ArrayList<>();
            if (operationOrder[0] >=0 && t == operationOrder[0])
                makeAddition(um);
            else if (operationOrder[1] >=0 && t == operationOrder[1])
                makeSubtraction(um);
            else if (operationOrder[2] >=0 && t == operationOrder[2])
                makeMultiplication(um);
            else if (operationOrder[3] >=0 && t == operationOrder[3])
                makeDivision(um);
            else
                finish();
        } while (recentOperations.contains(operation)); //Repeat until not found in Queue of last 10 operations

        recentOperations.add(operation); //Consider we add to the Queue new operation
        if (recentOperations.size()>10)
            recentOperations.remove(0); //Drop the oldest once more than 10 are kept

        // The answer goes on a random button; the other three take distinct entries drawn without
        // replacement from the distractor list, which every builder fills with at least three
        // values.
        correctPosition = random.nextInt(4); //For position of correct answer
        answerButtons[correctPosition].setText(String.valueOf(answer));
        for (int i = 0; i < 4; i++) {
            if (i != correctPosition)
                answerButtons[i].setText(String.valueOf(um.remove(random.nextInt(um.size()))));
        }

        int count = GameUtils.countNumbers(questionText.getText().toString());
        GameUtils.setNumberCount(count);
    }

    @SuppressLint("SetTextI18n")
    public final void makeAddition(ArrayList<Integer> um)
 {
        // The sum ranges from 2 to levels[0], and the first addend from 1 to sum − 1, so both
        // addends are at least 1. Example: level 20 with draws 7 and 3 gives answer 9 and addends
        // 4 and 5.
        answer = random.nextInt(levels[0] - 1) + 2;
        int i = random.nextInt(answer - 1) + 1;
        int j = answer - i;

        questionText.setText(i + " + " + j + " = ?");
        operation = i + " + " + j + " = " + answer;

        // Distractors sit one to three away from the answer, skipping any that would drop below 1;
        // sums over 20 get ±10 instead of ±3. For answer 2 the list is 1, 3, 4, 5.
        if (answer > 2)
            um.add(answer - 2);

        um.add(answer - 1);
        um.add(answer + 1);
        um.add(answer + 2);

        if (answer > 20) {
            um.add(answer + 10);
            um.add(answer - 10);
        } else {
            if (answer > 3)
                um.add(answer - 3);
            um.add(answer + 3);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void makeSubtraction(ArrayList<Integer> um)
 {
        // The minuend ranges from 2 to levels[1] and the subtrahend from 1 to one below it, so the
        // difference is at least 1.
        int i = random.nextInt(levels[1] - 1) + 2;
        int j = random.nextInt(i - 1) + 1;
        answer = i - j;
        questionText.setText(i + " − " + j + " = ?");
        operation = i + " − " + j + " = " + answer;

        // Same spread as addition, but answer − 1 is also guarded; for answer 1 only 2, 3 and 4
        // remain, exactly the three wrong buttons needed.
        if (answer > 2)
            um.add(answer - 2);

        if (answer > 1)
            um.add(answer - 1);

        um.add(answer + 1);
        um.add(answer + 2);

        if (answer > 20) {
            um.add(answer + 10);
            um.add(answer - 10);
        } else {
            if (answer > 3)
                um.add(answer - 3);
            um.add(answer + 3);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void makeMultiplication(ArrayList<Integer> um)
 {
        // Both factors range from 2 to levels[2], so with the default 9 products run from 4 to 81.
        int i = random.nextInt(levels[2] - 1) + 2;
        int j = random.nextInt(levels[2] - 1) + 2;
        answer = i * j;
        questionText.setText(i + " × " + j + " = ?");
        operation = i + " × " + j + " = " + answer;

        // Distractors are products of neighbouring factors, all different from one another. When j
        // is exactly i + 1, (i + 1) × (j − 1) equals i × j, so that one is skipped: for 3 × 4 it
        // would be 4 × 3 = 12.
        um.add((i - 1) * (j - 1));
        um.add(i * (j - 1));
        if (j - i != 1)
            um.add((i + 1) * (j - 1));
        um.add(j * (i + 1));
        um.add((i + 1) * (j + 1));
    }

    @SuppressLint("SetTextI18n")
    public final void makeDivision(ArrayList<Integer> um)
 {
        // The quotient and divisor both range from 2 to levels[3], and the dividend is built as
        // their product, so every division comes out whole.
        answer = random.nextInt(levels[3] - 1) + 2;
        int j = random.nextInt(levels[3] - 1) + 2;
        int i = answer * j;
        questionText.setText(i + " " + getString(R.string.divide) + " " + j + " = ?");
        operation = i + " " + getString(R.string.divide) + " " + j + " = " + answer;
        // With quotient 2 the list is 1, 3, 4; larger quotients add quotient − 2 as a fourth
        // choice.
        um.add(answer - 1);
        um.add(answer + 1);
        if (answer > 2) {
            um.add(answer - 2);
        }
        um.add(answer + 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
 {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // init must run before nextQuestion, which reads operationOrder and levels. initViews must
        // also run before it, because it creates the views nextQuestion writes to. The timer is
        // started later, in onResume.
        init();
        initViews();
        nextQuestion();

        soundPlayer = new SoundPlayer(this, soundIds);
        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy()
 {
        super.onDestroy();
        soundPlayer.release();
    }

    @Override
    public void onPause()
 {
        super.onPause();
        // Removing the pending tick freezes the countdown while the activity is not in front.
        handler.removeCallbacks(timerTask);
        soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume()
 {
        super.onResume();
        if (!gameEnded)
            handler.postDelayed(timerTask, 1000);
        soundPlayer.resume(SID.MUSIC.ordinal());
    }

    public final void updateScore(boolean correct)
 {
        if (correct) {
            streak++;
        } else {
            streak = 0;
        }

        // Points per correct tap grow by 20 for every three in a row: streak 1 to 3 gives 20, 4 to
        // 6 gives 40, 7 gives 60. A streak reset to 0 gives 0, which takes the else branch.
        int i = (streak + 2) / 3 * 20;
        if (i > 0) {
            score += i;
            scoreText.setText(String.valueOf(score));
            // streak % 3 lights the indicators in turn: 1 clears the row and lights the first, 2
            // lights the second, 0 lights the third.
            switch (streak%3) {
                case 0: streakIndicators[2].setBackgroundResource(R.drawable.circle_green);
                    break;
                case 1:
                    streakIndicators[0].setBackgroundResource(R.drawable.circle_green);
                    streakIndicators[1].setBackgroundResource(R.drawable.circle_blue);
                    streakIndicators[2].setBackgroundResource(R.drawable.circle_blue);
                    break;
                case 2: streakIndicators[1].setBackgroundResource(R.drawable.circle_green);
                    break;
            }
        } else {
            bonusText.setVisibility(View.INVISIBLE);
            streakIndicators[0].setBackgroundResource(R.drawable.circle_blue);
            streakIndicators[1].setBackgroundResource(R.drawable.circle_blue);
            streakIndicators[2].setBackgroundResource(R.drawable.circle_blue);
        }

        // The bonus label appears only from the fourth answer in a row, when each tap is worth
        // more than 20.
        if (i > 20) {
            bonusText.setVisibility(View.VISIBLE);
            bonusText.setText(getString(R.string.plus)+String.valueOf(i));
        }
    }

    public void gameOver()
 {
        gameEnded = true;
        ChallengeOverDialog.show(this, () -> showScore());
    }

    public final void showScore()
 {
        // The best score is read from and written to PREFERENCES_GAME under bestScore; only a
        // higher score overwrites it.
        SharedPreferences progress = getSharedPreferences("PREFERENCES_GAME", MODE_PRIVATE);
        int bestScore = progress.getInt("bestScore", 0);
        bestScore = score > bestScore ? score : bestScore;
        if (score > progress.getInt("bestScore", 0)) {
            SharedPreferences.Editor saveScore = progress.edit();
            saveScore.putInt("bestScore", score);
            saveScore.apply();
        }

        Intent i = new Intent(this, GameScoreActivity.class);
        i.putExtra("score", score);
        i.putExtra("bestScore", bestScore);

        startActivity(i);

        soundPlayer.play(SID.SLIDE_BACK.ordinal());
        finish();
    }

    public final void onAnswerClick(View v)
 {
        if (!answered) {
            Button b = (Button) v;
            // Buttons hold only integers set by nextQuestion, so parsing the text recovers the
            // tapped value.
            if (Integer.parseInt(b.getText().toString()) == answer) {
                if (!wrongAnswered)
                    updateScore(true);
                answered = true;
                // Posting defers building the next question until this click has been handled.
                handler.post(nextQuestionTask);
                wrongAnswered = false;
                correctCount++;
                setResult(correctCount);
                soundPlayer.play(SID.TRUE.ordinal());
            } else {
                b.setBackgroundResource(R.drawable.rectangle_red);
                // Every wrong tap lowers correctCount, but streak, score and the red question text
                // change only on the first miss of the question.
                if (correctCount > 0)
                    setResult(--correctCount);
                if (!wrongAnswered) {
                    questionText.setTextColor(colorRed);
                    updateScore(false);
                    wrongAnswered = true;
                }
                soundPlayer.play(SID.FALSE.ordinal());
            }
        }
    }
}
