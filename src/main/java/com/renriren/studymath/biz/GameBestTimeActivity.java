/*
 * Shows the finish time and best time passed in the intent, with a star animation when the new
 * time is no worse than the best. The stage-passed sound plays once on creation. The exit button
 * plays two sounds and closes the screen, and onDestroy cancels the delayed star hide and releases
 * the sound player.
 */
package com.renriren.studymath.biz;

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

public final class GameBestTimeActivity extends BaseFullScreenActivity  {
    /**
     * Ordinals follow the order of soundIds, and they are what the code passes to play.
     */
    public enum SID { STAGE_PASSED, TAP, SLIDE_BACK }

    public HealthSignInStarAnimView starView;
    public ImageView cupView;
    public ImageView exitButton;
    public TextView timeText;
    public TextView bestTimeText;

    public SoundPlayer soundPlayer;
    private final Handler starHandler = new Handler();
    public Integer[] soundIds =
            {
            R.raw.stage_passed,
            R.raw.tap_standart,
            R.raw.slide_back
            };

    public GameBestTimeActivity() {
    }

    public Integer[] getSoundIds() {
        return this.soundIds;
    }

    public SoundPlayer getSoundPlayer() {
        return this.soundPlayer;
    }

    public void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    /**
     * 绑定所有控件
     */
    private void bindViews() {
        this.bestTimeText = ((TextView)this.findViewById(R.id.best_time));
        this.cupView = ((ImageView)this.findViewById(R.id.best_time_cupView));
        this.exitButton = ((ImageView)this.findViewById(R.id.btn_exit));
        this.timeText = ((TextView)this.findViewById(R.id.time));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_game_best_time);
        this.bindViews();
        this.starView = ((HealthSignInStarAnimView)this.findViewById(R.id.sanhuaView));
        // Both extras default to 0, so when neither is sent the check below sees 0 <= 0 and the
        // stars play; a lower time also counts as the best.
        int time = getIntent().getIntExtra("time", 0);
        int bestTime = getIntent().getIntExtra("best_time", 0);
        // The star animation plays only when the new time is the best time. The
        // Handler uses the thread running onCreate and hides the stars after 10 seconds.
        if (time <= bestTime) {
            this.starView.startAnim();
            this.starView.setVisibility(View.VISIBLE);

            starHandler.postDelayed(new Runnable() {
                public final void run() {
                    GameBestTimeActivity.this.hideStarView();
                }
            }, 10000L);
        }

        this.timeText.setText(this.getString(R.string.time, new Object[]{time}));
        this.bestTimeText.setText(this.getString(R.string.best_time, new Object[]{bestTime}));
        // Each sound is played only when a player exists, and the activity finishes after both.
        this.exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                SoundPlayer player = GameBestTimeActivity.this.getSoundPlayer();
                if (player != null) {
                    player.play(GameBestTimeActivity.SID.TAP.ordinal());
                }

                player = GameBestTimeActivity.this.getSoundPlayer();
                if (player != null) {
                    player.play(GameBestTimeActivity.SID.SLIDE_BACK.ordinal());
                }

                GameBestTimeActivity.this.finish();
            }
        });
        // The player is created after the listeners are set but still within onCreate, before any
        // click can run.
        this.soundPlayer = new SoundPlayer(this, this.soundIds);
        this.soundPlayer.play(GameBestTimeActivity.SID.STAGE_PASSED.ordinal());
    }

    private void hideStarView()
 {
        this.starView.stopAnim();
        this.starView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Dropping the pending hide keeps it from reaching starView after the activity is
        // destroyed; the player is released before the superclass teardown.
        starHandler.removeCallbacksAndMessages(null);
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            player.release();
        }

        super.onDestroy();
    }
}
