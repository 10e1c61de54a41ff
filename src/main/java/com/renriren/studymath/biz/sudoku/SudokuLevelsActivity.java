/*
 * Shows one button per sudoku difficulty with a count of puzzles solved at that level, and opens
 * the puzzle screen for the chosen level. The counts are read from shared preferences in onCreate
 * and written back in onStop. They are raised only when the puzzle screen returns RESULT_OK with a
 * "level" extra. A SoundPlayer is built from soundIds, and the SID ordinals choose which sound to
 * play, pause or resume. The background music pauses and resumes with the activity, and the player
 * is released in onDestroy.
 */
package com.renriren.studymath.biz.sudoku;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class SudokuLevelsActivity extends BaseFullScreenActivity {

    /**
     * The constants are declared in the same order as soundIds (music, tap, slide back), and their
     * ordinals are the ids passed to the player.
     */
    public enum SID {
        MUSIC,
        TAP,
        SLIDE_BACK
    }

    public ImageView exitButton;
    public LinearLayout levelLayout;

    /**
     * A level's position in this array is its level index: it is sent in the "level" extra, used
     * in the "solved" + index preference key, and used to pick the entry in solvedCounts and
     * levelSolvedLabels.
     */
    public final Integer[] levelNames = {R.string.fast, R.string.easy, R.string.medium, R.string.hard, R.string.expert};
    public final Integer[] solvedCounts = new Integer[levelNames.length];
    public final Integer[] soundIds = {R.raw.main_theme, R.raw.tap_standart, R.raw.slide_back};
    public TextView[] levelSolvedLabels;

    /**
     * startLevel reads this through getActivityClass, which, unlike the other accessors, is not
     * final.
     */
    public final Class<? extends AppCompatActivity> activityClass = SudokuActivity.class;

    public final ActivityResultLauncher<Intent> resultLauncher;

    public SoundPlayer soundManager;

    public SudokuLevelsActivity() {
        super();

        // Integer array slots start as null, so they are zeroed here to keep them unboxable before
        // loadSolvedCounts overwrites them.
        for (int i = 0; i < solvedCounts.length; i++) {
            solvedCounts[i] = 0;
        }

        // The launcher is registered when the activity is constructed, because the Activity Result
        // API requires registration before the activity reaches STARTED.
        resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onLevelResult
        );
    }

    private void bindViews() {
        exitButton = findViewById(R.id.btn_exit);
        levelLayout = findViewById(R.id.levelLayout);
    }

    private void loadSolvedCounts() {
        // Keys run from "solved0" to "solved4", one per level; a level with no stored key reads as
        // 0.
        SharedPreferences prefs = getSharedPreferences("SUDOKU_GAME_LEVELS", MODE_PRIVATE);
        for (int i = 0; i < solvedCounts.length; i++) {
            solvedCounts[i] = prefs.getInt("solved" + i, 0);
        }
    }

    private void saveSolvedCounts() {
        SharedPreferences.Editor editor = getSharedPreferences("SUDOKU_GAME_LEVELS", MODE_PRIVATE).edit();
        for (int i = 0; i < solvedCounts.length; i++) {
            editor.putInt("solved" + i, solvedCounts[i]);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    private void buildLevelButtons() {
        int white90 = ContextCompat.getColor(this, R.color.white_90);
        // The solved labels are kept in a field so that onLevelResult can update one by index
        // without rebuilding the buttons.
        levelSolvedLabels = new TextView[levelNames.length];
        for (int i = 0; i < levelSolvedLabels.length; i++) {
            levelSolvedLabels[i] = new TextView(this);
        }

        int padding = getResources().getDimensionPixelSize(R.dimen.size_12);

        for (int i = 0; i < levelNames.length; i++) {
            // A final copy of the loop index is captured, so each button's listener starts its own
            // level.
            final int index = i;
            LinearLayout levelButton = new LinearLayout(this);
            levelButton.setOrientation(LinearLayout.VERTICAL);
            levelButton.setBackgroundResource(R.drawable.btn_rectangle_transparent);
            levelButton.setOnClickListener(new SafeClickListener(this) {
                @Override
                public void onSafeClick(View view) {
                    startLevel(index);
                }
            });
            levelButton.setGravity(Gravity.CENTER);
            levelButton.setPadding(padding, padding, padding, padding);

            TextView levelTitle = new TextView(this);
            levelTitle.setTextColor(white90);
            levelTitle.setText(levelNames[i]);
            levelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_24));
            levelSolvedLabels[i].setTextColor(white90);
            levelSolvedLabels[i].setText(getString(R.string.solved_d, solvedCounts[i]));
            levelSolvedLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_18));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            levelButton.addView(levelTitle, params);
            levelButton.addView(levelSolvedLabels[i], params);

            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            buttonParams.topMargin = getResources().getDimensionPixelSize(R.dimen.size_12);
            levelLayout.addView(levelButton, buttonParams);
        }

        // The sound is played after finish() is requested; the player stays alive until onDestroy
        // releases it.
        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                finish();
                if (soundManager != null) {
                    soundManager.play(SID.SLIDE_BACK.ordinal());
                }
            }
        });
    }

    public final void startLevel(int levelIndex) {
        // The level index travels in the "level" extra, and onLevelResult expects the same key in
        // the returned data.
        Intent intent = new Intent(this, getActivityClass());
        intent.putExtra("level", levelIndex);
        resultLauncher.launch(intent);
        if (soundManager != null) {
            soundManager.play(SID.TAP.ordinal());
        }
        if (soundManager != null) {
            soundManager.play(SID.SLIDE_BACK.ordinal());
        }
    }

    public final void onLevelResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // A missing extra gives -1, so a result without a level is ignored.
                int levelIndex = data.getIntExtra("level", -1);
                if (levelIndex >= 0) {
                    solvedCounts[levelIndex]++;
                    levelSolvedLabels[levelIndex].setText(getString(R.string.solved_d, solvedCounts[levelIndex]));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku_levels);

        // bindViews must run before buildLevelButtons, which adds children to levelLayout and sets
        // the exitButton listener. loadSolvedCounts must also run first so the labels show the
        // stored counts.
        bindViews();

        setSoundManager(new SoundPlayer(this, getSoundIds()));

        loadSolvedCounts();

        buildLevelButtons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundManager != null) {
            soundManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (soundManager != null) {
            // Only the music stream is paused; onResume resumes the same id.
            soundManager.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (soundManager != null) {
            soundManager.resume(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counts raised by onLevelResult are kept only in memory until this save.
        saveSolvedCounts();
    }

    public Class<? extends AppCompatActivity> getActivityClass() {
        return activityClass;
    }

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final SoundPlayer getSoundManager() {
        return soundManager;
    }

    public final void setSoundManager(SoundPlayer soundManager) {
        this.soundManager = soundManager;
    }
}
