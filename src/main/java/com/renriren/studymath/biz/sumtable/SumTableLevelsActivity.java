/*
 * Shows the level menu for the sum game and opens the shared level screen with a GAME extra for
 * the chosen level. The three level buttons share one click listener that reads the level number
 * from each button's hint text; levels 6 and 8 open only when an earlier game's saved progress is
 * at least 1000. Background music pauses and resumes with the activity, and the player is released
 * in onDestroy.
 */
package com.renriren.studymath.biz.sumtable;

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

public class SumTableLevelsActivity extends BaseFullScreenActivity {
    public final View.OnClickListener levelClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View it) {
            // The hint text must be an integer such as "6"; any other text makes parseInt throw
            // NumberFormatException.
            int level = Integer.parseInt(((Button) it).getHint().toString());
            Intent intent = new Intent(SumTableLevelsActivity.this, Levels2Activity.class);
            // Level 4 maps to GAME 6, level 6 to 7 and level 8 to 8; any other number starts the
            // screen with no GAME extra.
            if (level == 4) {
                intent.putExtra("GAME", 6);
            } else {
                SharedPreferences sharedPref;
                if (level == 6) {
                    sharedPref = getSharedPreferences(GameKeys.PREF_NAMES[6], 0);
                    // A missing key reads as 0, so a player with no saved progress sees the toast
                    // and stays here; a toast duration of 1 is Toast.LENGTH_LONG.
                    if (sharedPref.getInt("progress_0", 0) < 1000) {
                        Toast.makeText(SumTableLevelsActivity.this, R.string.go_pre_course, 1).show();
                        return;
                    }

                    intent.putExtra("GAME", 7);
                } else if (level == 8) {
                    sharedPref = getSharedPreferences(GameKeys.PREF_NAMES[7], 0);
                    // Level 8 checks "progress_0" in the preferences of GAME 7, just as level 6
                    // checks it in those of GAME 6.
                    if (sharedPref.getInt("progress_0", 0) < 1000) {
                        Toast.makeText(SumTableLevelsActivity.this, R.string.go_pre_course, 1).show();
                        return;
                    }

                    intent.putExtra("GAME", 8);
                }
            }
            // Both sounds play for every accepted level before the next screen starts; a rejected
            // level returns above without any sound.
            SoundPlayer soundPlayer = getSoundPlayer();
            if (soundPlayer != null) {
                soundPlayer.play(SoundId.TAP.ordinal());
            }
            soundPlayer = getSoundPlayer();
            if (soundPlayer != null) {
                soundPlayer.play(SoundId.SLIDE_FORWARD.ordinal());
            }
            startActivity(intent);
        }
    };
    public SoundPlayer soundPlayer;

    public Button level4Button;
    public  Button level6Button;
    public  Button level8Button;
    public ImageView exitButton;


    /**
     * Kept in the same order as SoundId, whose ordinals the play, pause and resume calls pass.
     */
    public final Integer[] soundIds = new Integer[]{
            R.raw.main_theme,
            R.raw.tap_standart,
            R.raw.slide_back,
            R.raw.slide_forward
    };

    public enum SoundId {
        MUSIC,
        TAP,
        SLIDE_BACK,
        SLIDE_FORWARD;

    }

    public View.OnClickListener getLevelClickListener() {
        return this.levelClickListener;
    }

    public final SoundPlayer getSoundPlayer() {
        return this.soundPlayer;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sum_table_levels);
        bindView();
        // bindView must run first, because initButtons attaches listeners to the fields it fills.
        initButtons();

        this.soundPlayer = new SoundPlayer(this, this.soundIds);
    }
    private void bindView()
    {
        level4Button = findViewById(R.id.sum_table_levels_btn_4);
        level6Button = findViewById(R.id.sum_table_levels_btn_6);
        level8Button = findViewById(R.id.sum_table_levels_btn_8);
        exitButton = findViewById(R.id.sum_table_levelsBtnExit);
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
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.pause(SoundId.MUSIC.ordinal());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        SoundPlayer soundPlayer = this.soundPlayer;
        if (soundPlayer != null) {
            soundPlayer.resume(SoundId.MUSIC.ordinal());
        }

    }

    public void initButtons() {
        Button[] buttons = new Button[]{level4Button, level6Button, level8Button};
        // One listener serves all three buttons; the level comes from each button's hint, not from
        // which field holds the button.
        for (Button b : buttons        ) {
            b.setOnClickListener(getLevelClickListener());
        }

        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View it) {
                SoundPlayer soundPlayer = SumTableLevelsActivity.this.getSoundPlayer();
                if (soundPlayer != null) {
                    soundPlayer.play(SumTableLevelsActivity.SoundId.TAP.ordinal());
                }

                soundPlayer = SumTableLevelsActivity.this.getSoundPlayer();
                if (soundPlayer != null) {
                    soundPlayer.play(SumTableLevelsActivity.SoundId.SLIDE_BACK.ordinal());
                }

                SumTableLevelsActivity.this.finish();
            }
        });
    }
}
