/*
 * Course-completion screen that shows the finished level number from the intent, plays the
 * stage-passed sound and a star animation, and hides the stars after ten seconds. The button plays
 * the tap and slide-back sounds and closes the screen. onDestroy cancels the pending hide task and
 * releases the sounds.
 */
package com.renriren.studymath.biz;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.HealthSignInStarAnimView;

import sound.SoundPlayer;

import j5.SafeClickListener;

/**
 * 通关画面
 */
public class LevelCompletedActivity extends BaseFullScreenActivity {

    public ImageView completeButton;
    public TextView completeText;
    public SoundPlayer soundManager;

    public HealthSignInStarAnimView starAnimView;

    private final Handler starHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_completed);

        bindViews();

        starAnimView = (HealthSignInStarAnimView)findViewById(R.id.sanhuaView);

        // Falls back to 1 when no level extra is given, so the text then reads as lesson 1.
        int level=getIntent().getIntExtra("level", 1);
        completeText.setText(String.format("恭喜完成第%s节课程!", level));
        completeText.setTextColor(ContextCompat.getColor(this, R.color.blue));
        completeButton.setOnClickListener(new SafeClickListener(this){
            @Override
            public void onSafeClick(View v) {
                // Reads the field through the static accessor and checks for null before each of
                // the two plays.
                SoundPlayer soundManager=getSoundManager(LevelCompletedActivity.this);
                if(soundManager!=null) {
                    soundManager.play(SID.TAP.ordinal());
                }
                soundManager=getSoundManager(LevelCompletedActivity.this);
                if(soundManager!=null) {
                    soundManager.play(SID.SLIDE_BACK.ordinal());
                }
                finish();
            }
        });

        // Created after the click listener is set, but a click can only come once onCreate
        // returns, by which time the field is set.
        soundManager = new SoundPlayer(this, soundIds);
        // STAGE has ordinal 1, which maps to stage_passed in soundIds.
        soundManager.play(SID.STAGE.ordinal());

        starAnimView.startAnim();
        starAnimView.setVisibility(View.VISIBLE);

        // The hide task waits ten seconds; onDestroy removes it if the screen closes first.
        starHandler.postDelayed(this::hideStars, 10000);
    }

    private void hideStars() {
        starAnimView.stopAnim();
        starAnimView.setVisibility(View.GONE);
    }

    public Integer[] soundIds={    //音效、音乐 ID
        R.raw.tap_standart,
        R.raw.stage_passed,
        R.raw.slide_back,
    };

    /**
     * The order here, TAP 0, STAGE 1 and SLIDE_BACK 2, follows this screen's soundIds and differs
     * from the settings and score screens.
     */
    public enum SID{ //定义一个枚举，便于声音调用
        TAP,
        STAGE,
        SLIDE_BACK;
    }

    private void bindViews(){
        completeButton=(ImageView) findViewById(R.id.levelCompletedBtn);
        completeText = (TextView) findViewById(R.id.levelCompletedText);
    }

    @Override
    public void onDestroy() {
        starHandler.removeCallbacksAndMessages(null);
        if(soundManager!=null) {
            soundManager.release();
        }
        super.onDestroy();
    }

    /**
     * Returns the field, which is null until onCreate has built the player.
     */
    public static SoundPlayer getSoundManager(LevelCompletedActivity activity){
        return activity.soundManager;
    }
}
