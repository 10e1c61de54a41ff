/*
 * Entry menu for the exercises. It starts the game at the saved level, opens the level list, or
 * closes itself. It shares the EXERCISES_LEVELS preferences with ExerciseGameActivity: it reads
 * LEVEL when launching a game and SHOW_CUP when drawing the cup, and both are written by the game.
 * Sounds come from a SoundPlayer indexed by SID ordinals.
 */
package com.renriren.studymath.biz.exercises;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class ExerciseMainActivity extends BaseFullScreenActivity {

    /**
     * Ordinals line up with the positions in soundIds, so both lists must keep the same order.
     */
    public enum SID {
        MUSIC,
        TAP,
        SLIDE_BACK,
        SLIDE_FORWARD
    }

    private SoundPlayer soundManager;
    private Integer[] soundIds = new Integer[] {
            R.raw.main_theme,
            R.raw.tap_standart,
            R.raw.slide_back,
            R.raw.slide_forward
    };

    private void initViews() {
        cupImage = (ImageView) findViewById(R.id.cup);
        exitButton = (ImageView) findViewById(R.id.exercise_mainBtnExit);
        levelsButton = (Button) findViewById(R.id.exercise_main_btn_levels);
        playButton = (ImageView) findViewById(R.id.exercise_main_btn_play);
    }

    private ImageView cupImage;
    private ImageView exitButton;
    private Button levelsButton;
    private ImageView playButton;

    /**
     * Shows the coloured cup once the game has stored SHOW_CUP after level 60, and the grey cup
     * until then.
     */
    private void updateCup() {
        SharedPreferences myPrefs = getSharedPreferences("EXERCISES_LEVELS", Context.MODE_PRIVATE);
        if (myPrefs.getBoolean("SHOW_CUP", false)) {
            cupImage.setImageResource(R.drawable.ic_cup_new);
        } else {
            cupImage.setImageResource(R.drawable.ic_cup_new_grey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_main);

        initViews();

        // Each button plays a tap and a slide sound before navigating.
        playButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (soundManager != null) {
                    soundManager.play(SID.TAP.ordinal());
                }

                if (soundManager != null) {
                    soundManager.play(SID.SLIDE_FORWARD.ordinal());
                }

                openGame();
            }
        });

        levelsButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (soundManager != null) {
                    soundManager.play(SID.TAP.ordinal());
                }

                if (soundManager != null) {
                    soundManager.play(SID.SLIDE_FORWARD.ordinal());
                }

                openLevels();
            }
        });

        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (soundManager != null) {
                    soundManager.play(SID.TAP.ordinal());
                }

                if (soundManager != null) {
                    soundManager.play(SID.SLIDE_BACK.ordinal());
                }

                finish();
            }
        });

        // Created last; the listeners above check for null before using it.
        soundManager = new SoundPlayer(this, soundIds);
    }

    @Override
    public void onDestroy() {
        if (soundManager != null) {
            soundManager.release();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (soundManager != null) {
            soundManager.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (soundManager != null) {
            soundManager.resume(SID.MUSIC.ordinal());
        }

        // Refreshed on each resume, so the cup changes as soon as the player comes back from a
        // game that reached the final level.
        updateCup();
    }

    // Utility methods, getters, setters

    public void openGame() {
        // Starts from the highest level the game has saved, or level 1 on a first run;
        // ExerciseGameActivity reads it from the LEVEL extra.
        SharedPreferences myPrefs = getSharedPreferences("EXERCISES_LEVELS", Context.MODE_PRIVATE);
        int level = myPrefs.getInt("LEVEL", 1);

        Intent intent = new Intent(ExerciseMainActivity.this, ExerciseGameActivity.class);
        intent.putExtra("LEVEL", level);
        startActivity(intent);
    }

    public void openLevels() {
        // Opens the level list without passing any extras.
        Intent intent = new Intent(ExerciseMainActivity.this, ExercisesLevelsActivity.class);
        startActivity(intent);
    }

    public final SoundPlayer getSoundManager() {
        return soundManager;
    }

    public final void setSoundManager(SoundPlayer value) {
        soundManager = value;
    }

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final void setSoundIds(Integer[] value) {
        soundIds = value;
    }
}
