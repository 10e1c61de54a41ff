/*
 * Shows the result of a round from the launching intent's extras: the score, the best score,
 * optionally the question with the player's answer and the right answer, and a game-over label.
 * onCreate sets the layout and fills it through showScore, then builds the SoundPlayer used by the
 * lifecycle methods. onPause and onResume pause and resume the music slot. When the score reaches
 * the best score, a star animation plays and a ten-second delayed task on starHandler hides it.
 * onDestroy removes that task before releasing the sounds.
 */
package com.renriren.studymath.biz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.HealthSignInStarAnimView;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class GameScoreActivity extends BaseFullScreenActivity {

    public SoundPlayer soundManager;

    public HealthSignInStarAnimView starAnimView;

    /** Hides the stars after ten seconds; cleared in onDestroy. */
    protected final Handler starHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_score);

        starAnimView = (HealthSignInStarAnimView)findViewById(R.id.sanhuaView);

        showScore();

        // soundIds is a field initializer, so it is already filled when onCreate runs even though
        // it is declared further down.
        soundManager = new SoundPlayer(this, soundIds);

        findViewById(R.id.activity_current_errors_btn_exit).setOnClickListener(new SafeClickListener(this){
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    public Integer[] soundIds={    //音效、音乐 ID
            R.raw.main_theme,
            R.raw.slide_back,
            R.raw.tap_standart,
    };

    /**
     * Ordinals index soundIds: MUSIC is 0 (main_theme), SLIDE_BACK 1 and TAP 2, so the two lists
     * must keep the same order.
     */
    public enum SID{ //定义一个枚举，便于声音调用
        MUSIC,
        SLIDE_BACK,
        TAP;
    }

    @Override
    public void onDestroy() {
        // Drops a pending hideStars so it cannot touch the star view after the activity is gone.
        starHandler.removeCallbacksAndMessages(null);
        soundManager.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        soundManager.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        soundManager.resume(SID.MUSIC.ordinal());
    }

    /**
     * 显示分数和其他信息
     */
    public void showScore() {
        Intent intent = getIntent();
        int bestScore = intent.getIntExtra("bestScore", 0);
        int score = intent.getIntExtra("score", 0);
        TextView answerStringText = (TextView) findViewById(R.id.game_score_answerString);
        TextView yourAnswerText = (TextView) findViewById(R.id.game_score_your_answer);
        TextView rightAnswerText = (TextView) findViewById(R.id.game_score_right_answer);
        String answerString=intent.getStringExtra("answerString");
        // In this mode the answers arrive as strings, not ints, and the question text is centred.
        if (intent.getBooleanExtra("signsPuzzle", false)) {
            Object[] answerArgs = {
                    intent.getStringExtra("answer"),
            };
            Object[] inputAnswerArgs = {
                    intent.getStringExtra("inputAnswer"),
            };
            answerStringText.setText(answerString);
            answerStringText.setGravity(Gravity.CENTER);
            yourAnswerText.setText(getString(R.string.your_answer_s, inputAnswerArgs));
            rightAnswerText.setText(getString(R.string.right_answer_s, answerArgs));
        } else {
            int answer=intent.getIntExtra("answer", 0);
            int inputAnswer = intent.getIntExtra("inputAnswer", 0);
            // Without a question string, all three answer rows are hidden and only the scores
            // show.
            if (answerString==null) {
                answerStringText.setVisibility(View.GONE);
                yourAnswerText.setVisibility(View.GONE);
                rightAnswerText.setVisibility(View.GONE);
            } else {
                answerStringText.setText(answerString);
                // An inputAnswer of 0, which is also the default when the extra is absent, is
                // shown as "?".
                if (inputAnswer != 0) {
                    yourAnswerText.setText(getString(R.string.your_answer_d, inputAnswer));
                } else {
                    yourAnswerText.setText(getString(R.string.your_answer_s, "?"));
                }
                rightAnswerText.setText(getString(R.string.right_answer_d, answer));
            }
        }

        ((TextView)findViewById(R.id.game_scoreText)).setText( String.valueOf(score));
        ((TextView)findViewById(R.id.game_bestScoreText)).setText(String.valueOf(bestScore));
        // Keeps a touch outside the window from closing the screen when it is shown as a
        // dialog-style window.
        setFinishOnTouchOutside(false);
        if (intent.getBooleanExtra("gameOver", false)) {
            findViewById(R.id.gameOverText).setVisibility(View.VISIBLE);
        }

        // Stars play when this round's score is the best score. They are hidden again after 10
        // seconds.
        if (score>=bestScore) {
            // The check is >=, so a score of 12 with a best of 12 still plays; with both extras
            // missing, both default to 0 and the stars also play.
            starAnimView.startAnim();
            starAnimView.setVisibility(View.VISIBLE);
            starHandler.postDelayed(this::hideStars, 10000);
        }
    }

    private void hideStars() {
        starAnimView.stopAnim();
        starAnimView.setVisibility(View.GONE);
    }

    /**
     * Plays the tap and slide-back effects, then closes the screen.
     */
    public void exit(View view) {
        soundManager.play(SID.TAP.ordinal());
        soundManager.play(SID.SLIDE_BACK.ordinal());
        this.finish();
    }
}
