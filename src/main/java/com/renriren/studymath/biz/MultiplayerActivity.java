/*
 * A two-player arithmetic race on one screen: player 0's buttons, question, score bar and cup are
 * rotated 180 degrees at the top, and player 1's are upright at the bottom. Both players read from
 * one shared list of encoded questions, each keeping its own position in it, so they get the same
 * sequence at their own pace. A tap is checked in AnswerClickListener and passed to updateScore,
 * which changes the score held as the score TextView's text and animates the bar width. A correct
 * answer shows that player's next question, and the first to reach 10 triggers showWinner. The
 * replay button calls resetGame.
 */
package com.renriren.studymath.biz;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DebugLog;
import g5.DisplayHelper;
import g5.QuestionGenerator;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class MultiplayerActivity extends BaseFullScreenActivity {

    /**
     * Correct answer currently shown to each player, indexed by player 0 (top) or 1 (bottom);
     * showQuestion sets it and AnswerClickListener compares button text against it.
     */
    public int[] answers = new int[2];
    public QuestionGenerator questionGenerator = new QuestionGenerator();
    /**
     * Shared question list, grown in batches of 15 whenever either player's questionIndex reaches
     * its end, and emptied only by resetGame.
     */
    public ArrayList<String> questions = new ArrayList<>();
    public Random random = new Random();
    public SoundPlayer soundPlayer;
    public Button[][] optionButtons = new Button[2][4];
    public TextView[] scoreViews = new TextView[2];
    public TextView[] questionViews = new TextView[2];
    public ImageView[] cupViews = new ImageView[2];
    public ImageButton replayButton;
    /**
     * Per-player position of the next question to show in questions; it advances only when
     * showQuestion displays one, so a wrong answer leaves the player on the same question.
     */
    public int[] questionIndex = new int[2];
    /**
     * Once set, showQuestion does nothing and answer taps are ignored until resetGame clears it.
     */
    public boolean gameOver;
    public int winnerIndex;
    /**
     * Screen width minus both margins; the full length of a score bar, reached at score 10.
     */
    public int gameWidth;
    public int redColor;
    public int greenColor;
    public int blueColor;
    public int whiteColor;
    /**
     * Order matches the SID enum, whose ordinals are what this class passes to soundPlayer, so
     * MUSIC maps to theme_2, TAP to tap_standart and so on; reordering either one mismatches the
     * sounds.
     */
    public Integer[] soundIds = new Integer[]{R.raw.theme_2, R.raw.tap_standart, R.raw.answer_true, R.raw.answer_false, R.raw.stage_passed};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_multiplayer);
        this.setupViews();
        // The generator must read the intent before the first showQuestion calls generate, and
        // soundPlayer must exist before onResume, onPause or a tap uses it.
        this.init();
        this.soundPlayer = new SoundPlayer(this, this.soundIds);
        this.showQuestion(0);
        this.showQuestion(1);
    }

    private void init() {
        this.questionGenerator.initFromIntent(this.getIntent());
    }

    /**
     * Builds every game view in code and places it in a RelativeLayout, with sizes derived from
     * the screen; it also caches the colours later used for question text.
     */
    private void setupViews() {
        this.greenColor = ContextCompat.getColor(this, R.color.green);
        this.redColor = ContextCompat.getColor(this, R.color.red);
        this.blueColor = ContextCompat.getColor(this, R.color.blue);
        this.whiteColor = ContextCompat.getColor(this, R.color.white_80);

        int verticalMargin = this.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);

        DisplayMetrics displayMetrics = (new DisplayHelper()).getDisplayMetrics(this);

        int gameHeight = displayMetrics.heightPixels - verticalMargin * 2;
        this.gameWidth = displayMetrics.widthPixels - verticalMargin * 2;

        // Each of the four answer buttons takes half the game width and an eighth of its height;
        // for example, with a 1000 x 1600 game area, buttons are 500 x 200 and text is 100 px.
        int w = this.gameWidth / 2;
        int h = gameHeight / 8;
        int textSize = h / 2;

        RelativeLayout multiplayerLayout = (RelativeLayout) this.findViewById(R.id.multiplayer_layout);

        int margin;
        for (int i = 0; i < 4; i++) {
            this.optionButtons[0][i] = new Button(this);
            this.optionButtons[0][i].setSoundEffectsEnabled(false);
            this.optionButtons[0][i].setOnClickListener(this.new AnswerClickListener(0));
            this.optionButtons[0][i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is used as raw pixels.
            this.optionButtons[0][i].setTextSize(0, textSize);
            this.optionButtons[0][i].setRotation(180.0F);
            this.optionButtons[0][i].setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
            // The top grid is a 2x2 block in the first two rows: i=0 lands at (w, h), i=1 at (0,
            // h), i=2 at (w, 0) and i=3 at (0, 0). After the 180-degree turn, the player facing
            // the top reads them in the same order as the bottom player.
            int top = h * (1 - i / 2);
            layoutParams.topMargin = top;
            margin = w * (1 - i % 2);
            layoutParams.leftMargin = margin;
            multiplayerLayout.addView(this.optionButtons[0][i], layoutParams);
        }
        for (int i = 0; i < 4; i++) {
            this.optionButtons[1][i] = new Button(this);
            this.optionButtons[1][i].setSoundEffectsEnabled(false);
            this.optionButtons[1][i].setOnClickListener(this.new AnswerClickListener(1));
            this.optionButtons[1][i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            this.optionButtons[1][i].setTextSize(0, textSize);
            this.optionButtons[1][i].setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
            // Rule 12 is ALIGN_PARENT_BOTTOM, so the bottom grid mirrors the top one: i=0 at left
            // with bottom margin h, i=1 at right with margin h, i=2 and i=3 on the bottom row.
            layoutParams.addRule(12);
            int bottom = h * (1 - i / 2);
            layoutParams.bottomMargin = bottom;
            margin = w * (i % 2);
            layoutParams.leftMargin = margin;
            multiplayerLayout.addView(this.optionButtons[1][i], layoutParams);
        }

        this.questionViews[0] = new TextView(this);
        this.questionViews[0].setTextColor(this.blueColor);
        this.questionViews[0].setTextSize(0, (float) textSize);
        this.questionViews[0].setRotation(180.0F);
        this.questionViews[0].setGravity(Gravity.CENTER);
        // Width -2 is WRAP_CONTENT; the 2h margin places the question just past its player's two
        // button rows, and rule 14 centres it horizontally.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, h);
        margin = 2 * h;
        layoutParams.topMargin = margin;
        layoutParams.addRule(14);
        multiplayerLayout.addView(this.questionViews[0], layoutParams);
        this.questionViews[1] = new TextView(this);
        this.questionViews[1].setTextColor(this.blueColor);
        this.questionViews[1].setTextSize(0, (float) textSize);
        this.questionViews[1].setGravity(Gravity.CENTER);
        layoutParams = new RelativeLayout.LayoutParams(-2, h);
        layoutParams.addRule(12);
        layoutParams.bottomMargin = margin;
        layoutParams.addRule(14);
        multiplayerLayout.addView(this.questionViews[1], layoutParams);
        // margin is reused here as left padding for the score text inside each bar.
        margin = this.getResources().getDimensionPixelSize(R.dimen.size_5);
        this.scoreViews[0] = new TextView(this);
        this.scoreViews[0].setText("0");
        this.scoreViews[0].setTextColor(this.whiteColor);
        this.scoreViews[0].setTextSize(0, (float) (textSize * 2 / 3));
        this.scoreViews[0].setRotation(180.0F);
        this.scoreViews[0].setGravity(Gravity.CENTER_VERTICAL);
        this.scoreViews[0].setBackgroundResource(R.drawable.rectangle_green_small);
        this.scoreViews[0].setPadding(margin, 0, 0, 0);
        // Score bars start at width 0 and only grow through animateScoreWidth; rule 11 anchors
        // player 0's bar to the right edge.
        layoutParams = new RelativeLayout.LayoutParams(0, textSize);
        layoutParams.addRule(12);
        layoutParams.addRule(11);
        // gameHeight is overwritten with half its value, so both bars meet at the vertical centre:
        // one ends there from below, the other starts there from above.
        gameHeight = layoutParams.bottomMargin = gameHeight / 2;
        multiplayerLayout.addView(this.scoreViews[0], layoutParams);
        this.scoreViews[1] = new TextView(this);
        this.scoreViews[1].setText("0");
        this.scoreViews[1].setTextColor(this.whiteColor);
        this.scoreViews[1].setTextSize(0, (float) (textSize * 2 / 3));
        this.scoreViews[1].setGravity(Gravity.CENTER_VERTICAL);
        this.scoreViews[1].setBackgroundResource(R.drawable.rectangle_green_small);
        this.scoreViews[1].setPadding(margin, 0, 0, 0);
        layoutParams = new RelativeLayout.LayoutParams(0, textSize);
        layoutParams.topMargin = gameHeight;
        multiplayerLayout.addView(this.scoreViews[1], layoutParams);
        this.replayButton = new ImageButton(this);
        this.replayButton.setImageResource(R.drawable.ic_replay);
        this.replayButton.setBackgroundResource(R.drawable.btn_rectangle_transparent);
        // restartClickListener is a field initializer, so it is already built when onCreate
        // reaches this line.
        this.replayButton.setOnClickListener(this.restartClickListener);
        layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(14);
        layoutParams.addRule(12);
        multiplayerLayout.addView(this.replayButton, layoutParams);
        this.replayButton.setVisibility(View.INVISIBLE);
        this.cupViews[0] = new ImageView(this);
        this.cupViews[0].setImageResource(R.drawable.cup);
        this.cupViews[0].setRotation(180.0F);
        this.cupViews[0].setVisibility(View.INVISIBLE);
        layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(14);
        // Each cup sits at the same 2h offset as its player's question, which showWinner hides
        // when the cup appears.
        layoutParams.topMargin = 2 * h;
        multiplayerLayout.addView(this.cupViews[0], layoutParams);
        this.cupViews[1] = new ImageView(this);
        this.cupViews[1].setImageResource(R.drawable.cup);
        this.cupViews[1].setVisibility(View.INVISIBLE);
        layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(14);
        layoutParams.addRule(12);
        layoutParams.bottomMargin = 2 * h;
        multiplayerLayout.addView(this.cupViews[1], layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the background music is paused and resumed with the activity; short effects are
        // left alone.
        this.soundPlayer.pause(MultiplayerActivity.SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        this.soundPlayer.resume(MultiplayerActivity.SID.MUSIC.ordinal());
    }

    @Override
    public void onDestroy() {
        // Releasing the player before super.onDestroy ensures no later callback in this class
        // plays sound.
        this.soundPlayer.release();
        super.onDestroy();
    }

    /**
     * Static forwarders used by the listeners; they only call the private instance methods.
     */
    public static void restart(MultiplayerActivity multiplayerActivity) {
        multiplayerActivity.resetGame();
    }

    public static void onAnswerSelected(MultiplayerActivity multiplayerActivity, int paramInt, boolean paramBoolean) {
        multiplayerActivity.updateScore(paramInt, paramBoolean);
    }

    private void resetGame() {
        this.soundPlayer.play(MultiplayerActivity.SID.TAP.ordinal());
        // Music is resumed because showWinner paused it.
        this.soundPlayer.resume(MultiplayerActivity.SID.MUSIC.ordinal());

        int i;
        for (i = 0; i < 4; i++) {
            this.optionButtons[0][i].setVisibility(View.VISIBLE);
            this.optionButtons[1][i].setVisibility(View.VISIBLE);
            this.questionViews[0].setVisibility(View.VISIBLE);
            this.questionViews[1].setVisibility(View.VISIBLE);
        }

        // Clearing the list makes the next showQuestion build a fresh batch of 15, so a new round
        // does not repeat the previous questions.
        this.questions.clear();
        // Must be cleared before the showQuestion calls below, which return without effect while
        // gameOver is true.
        this.gameOver = false;

        for (i = 0; i < 2; ++i) {
            this.scoreViews[i].setText("0");
            // Width is reset directly rather than animated, so both bars disappear at once.
            this.scoreViews[i].getLayoutParams().width = 0;
            this.scoreViews[i].requestLayout();
            this.cupViews[i].setVisibility(View.INVISIBLE);
            this.questionIndex[i] = 0;
            this.showQuestion(i);
        }

        this.replayButton.setVisibility(View.INVISIBLE);
    }

    private void showWinner() {
        // Ends the round visually: it hides both players' buttons and questions, shows only the
        // winner's cup, and offers replay.
        this.soundPlayer.pause(MultiplayerActivity.SID.MUSIC.ordinal());
        this.soundPlayer.play(MultiplayerActivity.SID.STAGE_PASSED.ordinal());

        int i;
        for (i = 0; i < 4; i++) {
            this.optionButtons[0][i].setVisibility(View.INVISIBLE);
            this.optionButtons[1][i].setVisibility(View.INVISIBLE);
            this.questionViews[0].setVisibility(View.INVISIBLE);
            this.questionViews[1].setVisibility(View.INVISIBLE);
        }

        this.cupViews[this.winnerIndex].setVisibility(View.VISIBLE);
        this.replayButton.setVisibility(View.VISIBLE);
    }

    public final void updateScore(int index, boolean isAnswerCorrect) {

        // The displayed text is the only record of the score, so it must always hold a plain
        // integer.
        int previousScore = Integer.parseInt(this.scoreViews[index].getText().toString());
        int newScore = 0;

        if (isAnswerCorrect) {
            newScore = previousScore + 1;
            this.scoreViews[index].setText(String.valueOf(newScore));
            // For example, a score of 9 plus a correct answer gives 10, which ends the game
            // without loading another question.
            if (newScore >= 10) {
                this.winnerIndex = index;
                this.gameOver = true;
                this.showWinner();
            } else {
                this.showQuestion(index);
            }
        } else if (previousScore > 0) {
            newScore = previousScore - 1;
            this.scoreViews[index].setText(String.valueOf(newScore));
        } else {
            newScore = previousScore;
        }

        this.animateScoreWidth(this.scoreViews[index], previousScore, newScore);
    }

    public final void animateScoreWidth(TextView scoreView, int startScore, int endScore) {
        // Width scales linearly with score; with gameWidth 1000, going from 3 to 4 animates 300 to
        // 400 px over 500 ms.
        int startWidth = startScore * this.gameWidth / 10;
        int endWidth = this.gameWidth * endScore / 10;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{startWidth, endWidth});
        valueAnimator.addUpdateListener(new MultiplayerActivity.ScoreAnimatorListener(scoreView));
        valueAnimator.setDuration(500L);
        valueAnimator.start();
    }

    public final void showQuestion(int index) {
        // Loads the player's next question from the shared list, generating more when needed, and
        // lays out the answer plus three distractors on four buttons in random order.
        if (!this.gameOver) {

            // Restores blue after a wrong answer turned the question red.
            this.questionViews[index].setTextColor(this.blueColor);
            if (this.questionIndex[index] >= this.questions.size()) {
                // Each entry is stored as "<question> = <answer>;<option>,<option>,<option>,"
                for (int i = 0; i < 15; ++i) {
                    this.questionGenerator.generate();
                    String optionsString = "";
                    for (int j = 0; j < 3; ++j) {
                        // Three options are drawn at random from getOptions and each is appended
                        // with a trailing comma.
                        optionsString = optionsString.concat(this.questionGenerator.getOptions().remove(this.random.nextInt(this.questionGenerator.getOptions().size())) + ",");
                    }

                    String questionString = this.questionGenerator.getExpression() + " = " + this.questionGenerator.getAnswer();
                    this.questions.add(questionString.concat(";" + optionsString));
                    Log.d("========", "Add questions: " + questionString.concat(";" + optionsString));
                }
            }

            // An entry such as "3 + 4 = 7;5,8,6," splits into the question part and the option
            // part; String.split drops the trailing empty field, so exactly three options remain.
            // Expressions must not contain ";" or " = ".
            String[] questionParts = this.questions.get(this.questionIndex[index]).split(";");
            ArrayList options = new ArrayList(Arrays.asList(questionParts[1].split(",")));
            questionParts = questionParts[0].split(" = ");

            this.questionViews[index].setText(questionParts[0].concat(" = ?"));
            // Throws NumberFormatException if the answer part is not an integer.
            this.answers[index] = Integer.parseInt(questionParts[1]);
            Log.d("========", "index: " + index + " question: " + questionParts[0].concat(" = ?") + " answer: " + Integer.parseInt(questionParts[1]));

            // Picks the slot for the correct answer; the loop below fills the other three by
            // removing the options one at a time, which uses all three exactly once.
            int random = this.random.nextInt(4);
            this.optionButtons[index][random].setText(String.valueOf(this.answers[index]));

            for (int i = 0; i < 4; ++i) {
                // Setting a fresh background colour on every button also replaces the red drawable
                // left by a wrong answer.
                this.optionButtons[index][i].setBackgroundColor(DebugLog.nextColor());
                if (i != random) {
                    this.optionButtons[index][i].setText((String) options.remove(this.random.nextInt(options.size())));
                }
            }

            // Incremented only after display, so the next call moves this player to the following
            // entry without affecting the other player.
            ++this.questionIndex[index];
        }
    }

    public View.OnClickListener restartClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            MultiplayerActivity.restart(MultiplayerActivity.this);
        }
    };

    /**
     * Sound keys whose ordinals index into soundIds.
     */
    public enum SID {
        MUSIC,
        TAP,
        TRUE,
        FALSE,
        STAGE_PASSED
    }

    /**
     * Drives a score bar's width from an int ValueAnimator; each frame writes the animated value
     * into the layout width and requests a relayout.
     */
    public static class ScoreAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        public TextView scoreView;

        public ScoreAnimatorListener(TextView scoreView) {
            this.scoreView = scoreView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            this.scoreView.getLayoutParams().width = (Integer) valueAnimator.getAnimatedValue();
            this.scoreView.requestLayout();
        }
    }


    /**
     * optionIndex holds the player side, 0 or 1, set in setupViews; all four buttons on a side get
     * their own instance with the same value.
     */
    public class AnswerClickListener implements View.OnClickListener {
        public int optionIndex;

        public AnswerClickListener(int optionIndex) {
            this.optionIndex = optionIndex;
        }

        @Override
        public void onClick(View v) {
            Button optionButton = (Button) v;
            // Taps that arrive after a win do nothing until resetGame clears gameOver.
            if (!MultiplayerActivity.this.gameOver) {

                // Compares by value, so if a distractor equals the answer, either button counts as
                // correct.
                int buttonValue = Integer.parseInt(optionButton.getText().toString());

                if (buttonValue == MultiplayerActivity.this.answers[this.optionIndex]) {
                    MultiplayerActivity.this.soundPlayer.play(MultiplayerActivity.SID.TRUE.ordinal());
                    MultiplayerActivity.onAnswerSelected(MultiplayerActivity.this, this.optionIndex, true);
                } else {
                    MultiplayerActivity.this.soundPlayer.play(MultiplayerActivity.SID.FALSE.ordinal());
                    // On a wrong answer, only the tapped button and the question turn red; the
                    // same question stays up until a correct answer calls showQuestion.
                    optionButton.setBackgroundResource(R.drawable.rectangle_red);
                    MultiplayerActivity.this.questionViews[this.optionIndex].setTextColor(MultiplayerActivity.this.redColor);
                    MultiplayerActivity.onAnswerSelected(MultiplayerActivity.this, this.optionIndex, false);
                }
            }
        }
    }

}
