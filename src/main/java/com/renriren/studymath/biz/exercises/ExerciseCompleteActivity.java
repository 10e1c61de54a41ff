/*
 * Shows the screen reached at the end of an exercise and plays a stage-passed sound on open. When
 * the launching intent's "sanhua" extra is true, it also shows a congratulation message and runs a
 * star animation, which is hidden again after ten seconds. Tapping the complete button plays the
 * tap and slide-back sounds and closes the screen. onDestroy cancels the pending hide and releases
 * the sounds.
 */
package com.renriren.studymath.biz.exercises;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.common.views.HealthSignInStarAnimView;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class ExerciseCompleteActivity extends BaseFullScreenActivity {
    public enum SID {TAP, STAGE, SLIDE_BACK}

    private ImageView completeButton;
    private HealthSignInStarAnimView starView;
    protected TextView completeText;
    private SoundPlayer soundPlayer;
    private Handler handler;
    private final Integer[] soundIds = {R.raw.tap_standart, R.raw.stage_passed, R.raw.slide_back};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_complete);

        // Bound before showCompletionMessage, which starts and stops this view.
        starView = (HealthSignInStarAnimView) findViewById(R.id.sanhuaView);
        bindViews();

        completeButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (soundPlayer != null)
                    soundPlayer.play(SID.TAP.ordinal());

                if (soundPlayer != null)
                    soundPlayer.play(SID.SLIDE_BACK.ordinal());

                finish();
            }
        });

        // Created before showCompletionMessage runs, and the stage sound plays whether or not the
        // extra is set.
        soundPlayer = new SoundPlayer(this, soundIds);
        soundPlayer.play(SID.STAGE.ordinal());

        showCompletionMessage();
    }

    @Override
    public void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (soundPlayer != null)
            soundPlayer.release();
        super.onDestroy();
    }

    private void bindViews() {
        completeButton = findViewById(R.id.exercise_complete_btn);
        completeText = findViewById(R.id.exercise_complete_text);
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public final void reset() {
        starView.stopAnim();
        starView.setVisibility(View.GONE);
    }

    public void showCompletionMessage() {

        // A missing extra counts as false, which leaves the text and the stars as the layout
        // defines them.
        boolean isAccomplished = getIntent().getBooleanExtra("sanhua", false);

        if (isAccomplished) {
            completeText.setText("恭喜您完成练习");
            starView.startAnim();
            starView.setVisibility(View.VISIBLE);

            // The handler is created only in this branch, which is why onDestroy checks it for
            // null.
            if (handler == null)
                handler = new Handler();
            // After 10000 ms, reset stops the animation and removes the stars from the layout.
            handler.postDelayed(this::reset, 10000);
        }
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

}
