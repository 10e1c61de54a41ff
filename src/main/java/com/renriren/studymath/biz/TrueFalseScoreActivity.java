/*
 * Shows the result of one true/false round from values passed in the launching Intent: the
 * question text, the score and best score, and a pair of true/false icons whose visibility depends
 * on whether time ran out and which answer was chosen. onCreate inflates the layout, looks up the
 * views, builds the SoundPlayer and wires the exit button. The lifecycle methods then pause,
 * resume and finally release that same player. The exit button requests two sounds and closes the
 * screen.
 */
package com.renriren.studymath.biz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

/**
 * Экран итогов режима True/False: показывает текст вопроса, иконки ответа
 * и счёт.
 */
public class TrueFalseScoreActivity extends BaseFullScreenActivity {

    /**
     * The ordinals MUSIC 0, TAP 1 and SLIDE_BACK 2 line up with the entries of soundIds in the
     * same order, and the play() calls below receive these ordinals.
     */
    public enum SID { MUSIC, TAP, SLIDE_BACK }

    public SoundPlayer soundPlayer;
    public Integer[] soundIds = { R.raw.main_theme, R.raw.tap_standart, R.raw.slide_back };

    // UI
    public LinearLayout gameScoreLayout, leftPanel, rightPanel;
    public TextView answerText, gameScoreText, gameScoreText2, yourAnswerText, rightAnswerText, bestScoreText, scoreText;
    public ImageButton exitButton;
    public RelativeLayout cupLayout;
    public ImageView cupView, falseView1, falseView2, trueView1, trueView2;

    /**
     * Static accessor that the anonymous click listener uses to reach the player field through the
     * outer instance.
     */
    public static SoundPlayer soundPlayerOf(TrueFalseScoreActivity activity) {
        return activity.soundPlayer;
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; called
     * earlier, these fields would be null and onCreate would fail at exitButton.
     */
    private void initViews() {
        gameScoreLayout = findViewById(R.id.activity_game_score);
        answerText = findViewById(R.id.answerString);
        bestScoreText = findViewById(R.id.bestScoreText);
        exitButton = findViewById(R.id.btn_exit);
        cupLayout = findViewById(R.id.cup_layout);
        cupView = findViewById(R.id.cupView);

        falseView1 = findViewById(R.id.falseView1);
        falseView2 = findViewById(R.id.falseView2);

        gameScoreText = findViewById(R.id.game_scoreText_t);
        gameScoreText2 = findViewById(R.id.game_scoreText_t2);
        yourAnswerText = findViewById(R.id.game_score_your_answer);
        rightAnswerText = findViewById(R.id.right_answer);

        scoreText = findViewById(R.id.scoreText);
        trueView1 = findViewById(R.id.trueView1);
        trueView2 = findViewById(R.id.trueView2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_false_score);

        initViews();

        // The player is created before the click listener is attached, and the same instance is
        // released in onDestroy.
        soundPlayer = new SoundPlayer(this, soundIds);

        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                // TAP is requested first, then SLIDE_BACK, and the activity finishes right after
                // requesting both.
                if (soundPlayerOf(TrueFalseScoreActivity.this) != null)
                    soundPlayerOf(TrueFalseScoreActivity.this).play(SID.TAP.ordinal());
                if (soundPlayerOf(TrueFalseScoreActivity.this) != null)
                    soundPlayerOf(TrueFalseScoreActivity.this).play(SID.SLIDE_BACK.ordinal());
                finish();
            }
        });

        // Missing extras fall back to 0 or false, so a launch without them shows scores of 0 and
        // takes the false-answer branch; questionString has no default and is null when absent.
        int bestScore = getIntent().getIntExtra("bestScore", 0);
        int score = getIntent().getIntExtra("score", 0);
        boolean timeOver = getIntent().getBooleanExtra("timeOver", false);
        boolean answerBool = getIntent().getBooleanExtra("answerBool", false);
        String questionString = getIntent().getStringExtra("questionString");

        // Если время вышло — не показываем иконки
        if (timeOver){
            trueView1.setVisibility(View.GONE);
            falseView1.setVisibility(View.GONE);
        }

        // Показываем выбранный ответ иконкой (true/false)
        if (answerBool) {
            // Together with the timeOver step, answerBool true leaves falseView1 and trueView2
            // shown, or only trueView2 if time ran out; answerBool false leaves trueView1 and
            // falseView2 shown, or only falseView2 if time ran out.
            falseView2.setVisibility(View.GONE);
            trueView1.setVisibility(View.GONE);
        } else {
            falseView1.setVisibility(View.GONE);
            trueView2.setVisibility(View.GONE);
        }

        // Показываем текст вопроса
        answerText.setText(questionString);

        // Показываем итоговый счёт
        scoreText.setText(String.valueOf(score));
        bestScoreText.setText(String.valueOf(bestScore));

        // A touch outside the window does not close the screen; this only matters when the
        // activity is shown as a dialog-styled window.
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The sound is picked by the ordinal of GameScoreActivity.SID.MUSIC, not by this class's
        // SID.
        if (soundPlayer != null)
            soundPlayer.pause(GameScoreActivity.SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (soundPlayer != null)
            soundPlayer.resume(GameScoreActivity.SID.MUSIC.ordinal());
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy() runs.
        if (soundPlayer != null)
            soundPlayer.release();

        super.onDestroy();
    }

    private SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    private void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    private Integer[] getSoundIds() {
        return soundIds;
    }

    private void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }
}
