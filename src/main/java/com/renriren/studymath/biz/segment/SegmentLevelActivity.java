/*
 * Shows a two-choice level menu with an exit button. Each tap plays the tap sound and a slide
 * sound through the shared SoundPlayer, then either opens Levels2Activity with a "GAME" extra of 0
 * or 1, or finishes. The second choice is gated on a stored "progress_0" value of at least 1000,
 * read from the first preference file in GameKeys.prefsNames; below that a toast is shown instead.
 * The player is created at the end of onCreate, so every use null-checks it. onPause and onResume
 * pause and resume the music slot, and onDestroy releases the player.
 */
package com.renriren.studymath.biz.segment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.Levels2Activity;

import g5.GameKeys;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class SegmentLevelActivity extends BaseFullScreenActivity {
    /**
     * Constant order lines up position for position with soundIds, and each ordinal is what gets
     * passed to SoundPlayer: MUSIC 0 is main_theme, TAP 1 is tap_standart, SLIDE_BACK 2 is
     * slide_back and SLIDE_FORWARD 3 is slide_forward.
     */
    public enum SID {  MUSIC, TAP, SLIDE_BACK, SLIDE_FORWARD };

    public ImageView exitButton;
    public Button firstLevelButton;
    public Button secondLevelButton;

    /**
     * Reordering this array without reordering SID breaks the pairing, so a tap would play the
     * wrong sound.
     */
    public Integer[] soundIds = { R.raw.main_theme, R.raw.tap_standart, R.raw.slide_back, R.raw.slide_forward };
    public SoundPlayer soundPlayer;

    private void bindViews() {
        exitButton = (ImageView)findViewById(R.id.segmentBtnExit);

        firstLevelButton = (Button)findViewById(R.id.segment_level_btn_1);
        secondLevelButton = (Button)findViewById(R.id.segment_level_btn_2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segment_level);

        bindViews();

        firstLevelButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                // The two plays are issued one after the other, so the tap and the slide sounds
                // are requested together before the next screen opens.
                if (soundPlayer != null) { soundPlayer.play(SID.TAP.ordinal()); }
                if (soundPlayer != null) { soundPlayer.play(SID.SLIDE_FORWARD.ordinal()); }

                openNormalLevels();
            }
        });

        secondLevelButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                if (soundPlayer != null) { soundPlayer.play(SID.TAP.ordinal()); }
                if (soundPlayer != null) { soundPlayer.play(SID.SLIDE_FORWARD.ordinal()); }

                openAdvancedLevels();
            }
        });

        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                if (soundPlayer != null) { soundPlayer.play(SID.TAP.ordinal()); }
                if (soundPlayer != null) { soundPlayer.play(SID.SLIDE_BACK.ordinal()); }

                finish();
            }
        });

        // The player is built after the listeners are attached, which is why each listener and
        // lifecycle method checks for null rather than assuming it exists.
        soundPlayer = new SoundPlayer(this, soundIds);
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears the activity down, and the check also
        // covers a player cleared through setSoundPlayer(null).
        if (soundPlayer != null) {
            soundPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the music slot is paused; short effect sounds are left alone.
        if (soundPlayer != null) { soundPlayer.pause(SID.MUSIC.ordinal()); }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (soundPlayer != null) { soundPlayer.resume(SID.MUSIC.ordinal()); }
    }

    public void openNormalLevels() {
        Intent intent = new Intent(SegmentLevelActivity.this, Levels2Activity.class);
        // Both entry points start the same activity and differ only in this extra, 0 here and 1 in
        // openAdvancedLevels.
        intent.putExtra("GAME", 0);
        startActivity(intent);
    }

    public void openAdvancedLevels() {
        SharedPreferences sp = getSharedPreferences(GameKeys.prefsNames[0], Context.MODE_PRIVATE);
        // A missing key reads as 0, so with no stored progress the advanced set stays locked. For
        // example, 999 shows the toast and 1000 opens the levels.
        int maxSum = sp.getInt("progress_0", 0);

        if (maxSum < 1000) {
            Toast.makeText(this, R.string.go_pre_course, Toast.LENGTH_LONG).show();
        }
        else {
            Intent intent = new Intent(SegmentLevelActivity.this, Levels2Activity.class);
            intent.putExtra("GAME", 1);
            startActivity(intent);
        }
    }

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }
}
