/*
 * Shows the level screen for one mini-game and keeps that game's lesson level and progress in a
 * SharedPreferences file chosen by the game index from the launching intent. onCreate binds the
 * views, then init loads the stored level and progress and wires the buttons and spinner, and only
 * after that are sounds created, which is why every sound call checks for null. Starting a game
 * launches the game activity for a result with the current level's parameters. The returned result
 * code is turned into progress, saved, and may complete the level and move on to the next one.
 */
package com.renriren.studymath.biz;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.GameKeys;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class LevelsActivity extends BaseFullScreenActivity {

    public static final String KEY_GAME = "GAME";
    public static final String KEY_ADD_LEVEL = "addLevel";
    public static final String KEY_MUL_LEVEL = "mulLevel";

    /**
     * Tags the game launch so onActivityResult handles only results from startGame.
     */
    public final int REQUEST_CODE = 888;
    /**
     * Ten spinner labels, one per level; their positions match the level indexes used in
     * KEY_LEVELS and KEY_MULTIPLY.
     */
    public final String[] SPINNER_ITEM = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * Indexed by level and sent to the game as addLevel; level 0 sends 20 and level 9 sends 100.
     */
    public final Integer[] KEY_LEVELS = {20, 30, 40, 50, 60, 70, 80, 90, 100, 100};
    /**
     * Indexed by level and sent as mulLevel; for example level 8 sends 11.
     */
    public final Integer[] KEY_MULTIPLY = {5, 6, 7, 8, 9, 10, 10, 10, 11, 12};
    /**
     * Indexed by gameIndex to choose which game activity startGame launches.
     */
    public final Class<? extends AppCompatActivity>[] GAME_ACTIVITY =
            new Class[]{LongGameActivity.class,
                    GameActivity.class,
                    TrainTimelessActivity.class,
                    ConnectActivity.class,
                    PuzzleActivity.class,
                    SortActivity.class,
                    MemoryTrainActivity.class,
                    SignsPuzzleActivity.class,
                    TrueFalseActivity.class,
                    MoreLessActivity.class,
                    HurdGameActivity.class,
                    FormulaGameActivity.class
            };
    /**
     * Each point of result code adds 10, so a level needs 100 points in total to reach this cap.
     */
    private static final int MAX_PROGRESS = 1000;

    public SoundPlayer sounds;
    public ObjectAnimator progressAnimator;

    /**
     * Set only by startGame, and true only when the last level was already full before the game
     * began; applyResult then skips the completion screen.
     */
    public boolean isFinalLevel;
    public int progress;
    public int gameIndex;
    public int level;

    public AppCompatButton changeLevelButton;
    public ImageView exitButton, startButton;
    public ImageButton resetButton;
    public AppCompatImageView cupImage;
    public LinearLayout levelsLayout;
    public ProgressBar progressBar;
    public TextView levelText;
    public AppCompatSpinner levelSpinner;

    private void initSounds() {
        Integer[] ids = new Integer[]{
                R.raw.main_theme,
                R.raw.tap_standart,
                R.raw.slide_back,
                R.raw.progress_load,
                R.raw.slide_forward,
                R.raw.progress_reset

        };
        sounds = new SoundPlayer(this, ids);
    }

    private void bindViews() {
        changeLevelButton = findViewById(R.id.changeLevelButton);

        exitButton = findViewById(R.id.levelsBtnExit);
        resetButton = findViewById(R.id.levelsBtnReset);
        startButton = findViewById(R.id.levelsBtnStart);


        cupImage = findViewById(R.id.levels_cup);

        levelsLayout = findViewById(R.id.levels_linear_layout);
        progressBar = findViewById(R.id.levelsProgressBar);
        levelText = findViewById(R.id.levelsText);

        levelSpinner = findViewById(R.id.spinner);
    }

    private void resetLevel() {
        progress = 0;
        updateUi();
        updateCup();
        saveProgress();
        if (sounds != null) sounds.play(5);
    }

    private void saveProgress() {
        // Both keys live in the current game's file, and progress is stored per level under
        // progress_<level>, so changing level never overwrites another level's progress.
        SharedPreferences sharedPreferences = getSharedPreferences(getPrefNames()[gameIndex], MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("level", level);
        editor.putInt("progress_" + level, progress);
        // apply writes in the background, and later reads in this class go through the same
        // SharedPreferences object.
        editor.apply();
    }

    /**
     * Does nothing on the last level (index 9).
     */
    protected void advanceLevel() {
        if (level < KEY_LEVELS.length - 1) {
            level++;
            // level is raised before setSelection, so if the spinner reports this selection, its
            // listener sees position equal to level and does not reload or save.
            levelSpinner.setSelection(level);
            levelText.setText(String.format("第%s节课", (level + 1)));
            // Loads the new level's own stored progress, which is 0 unless it was played before.
            progress = getSharedPreferences(getPrefNames()[gameIndex], MODE_PRIVATE).getInt("progress_" + level, 0);
        }
    }

    /**
     * init, saveProgress, the spinner and startGame read titles, prefs files and game classes
     * through these public methods, so a subclass that overrides them changes which file and title
     * are used.
     */
    public Integer[] getTitleIds() {
        return GameKeys.titleIds;
    }

    public String[] getPrefNames() {
        return GameKeys.prefNames;
    }

    public Class<? extends AppCompatActivity>[] getGameActivities() {
        return GAME_ACTIVITY;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public SoundPlayer getSounds() {
        return sounds;
    }

    public int getLevel() {
        return level;
    }

    public boolean isFinalLevel() {
        return isFinalLevel;
    }

    public int getProgress() {
        return progress;
    }

    public int getGameIndex() {
        return gameIndex;
    }

    public void setGameIndex(int gameIndex) {
        this.gameIndex = gameIndex;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelProgress(int progress) {
        this.progress = progress;
    }

    public void setFinalLevel(boolean finalLevel) {
        isFinalLevel = finalLevel;
    }

    public void setSounds(SoundPlayer sounds) {
        this.sounds = sounds;
    }

    public void init() {
        Intent intent = getIntent();
        // Defaults to game 0 when no extra is given, and the value indexes the prefs names, titles
        // and GAME_ACTIVITY.
        gameIndex = intent.getIntExtra(KEY_GAME, 0);

        SharedPreferences preferences = getSharedPreferences(getPrefNames()[gameIndex], MODE_PRIVATE);
        level = preferences.getInt("level", 0);
        // Clamps a stored level beyond the table to the last level, so KEY_LEVELS[level] in
        // startGame stays in range.
        if (level >= KEY_LEVELS.length) {
            level = KEY_LEVELS.length - 1;
        }
        progress = preferences.getInt("progress_" + level, 0);
        progressBar.setMax(MAX_PROGRESS);

        updateCup();

        startButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (sounds != null)
                    sounds.play(1);
                startGame();
            }
        });

        resetButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                LevelsActivity.this.openResetDialog();
            }
        });

        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (sounds != null)
                    sounds.play(1);
                // Plays two sounds in a row before closing.
                if (sounds != null)
                    sounds.play(2);
                finish();
            }
        });

        changeLevelButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                LevelsActivity.this.showLevelPicker();
            }
        });

        initLevelSpinner();
        updateUi();

        TextView title = findViewById(R.id.mtitle);
        String title_str = getResources().getString(getTitleIds()[gameIndex]);
        title.setText(title_str);
    }

    public void initLevelSpinner() {
        levelSpinner.setAdapter(new ArrayAdapter<>(LevelsActivity.this, R.layout.spinner_item, SPINNER_ITEM));
        // The selection is set before the listener is attached, and the listener treats a position
        // equal to level as a no-op except for hiding the spinner.
        levelSpinner.setSelection(level);
        levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A level above the first can be chosen only if the level before it is full; for
                // example, choosing position 3 reads progress_2, and anything under 1000 shows a
                // toast and keeps the current level.
                if (position > 0) {
                    int progress = getSharedPreferences(getPrefNames()[gameIndex], MODE_PRIVATE).getInt("progress_" + (position - 1), 0);
                    if (progress < MAX_PROGRESS) {
                        Toast.makeText(LevelsActivity.this, R.string.go_pre_course, Toast.LENGTH_LONG).show();
                        levelSpinner.setVisibility(View.INVISIBLE);
                        changeLevelButton.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                if (position != level) {
                    // Saves the old level first, so its progress stays under its own key before
                    // level changes.
                    saveProgress();
                    level = position;
                    progress = getSharedPreferences(getPrefNames()[gameIndex], MODE_PRIVATE).getInt("progress_" + level, 0);
                    updateUi();
                    // The second save records the newly chosen level as the game's current level.
                    saveProgress();
                }
                levelSpinner.setVisibility(View.INVISIBLE);
                changeLevelButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Closing the spinner without a choice brings the change-level button back.
                levelSpinner.setVisibility(View.INVISIBLE);
                changeLevelButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 1.显示级别选择下拉框
     * 2.下拉框在用户选择后或未选择也会消失
     */
    public final void showLevelPicker() {
        if (sounds != null)
            sounds.play(1);
        levelSpinner.setVisibility(View.VISIBLE);
        changeLevelButton.setVisibility(View.INVISIBLE);
        // Opens the dropdown at once, so one tap on the button both shows the spinner and expands
        // it.
        levelSpinner.performClick();
    }

    public final void openResetDialog() {
        final Dialog dialog = new Dialog(LevelsActivity.this, R.style.CustomDialog);
        dialog.setContentView(R.layout.common_dialog);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        TextView dialogTitle = dialog.findViewById(R.id.mtitle);
        dialogTitle.setText("亲，确定要重置当前课程的进度吗?");

        View tconfirm = dialog.findViewById(R.id.tconfirm);
        tconfirm.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                // resetLevel clears only the current level's progress; other levels keep their
                // saved values, so later levels stay unlocked.
                resetLevel();
                if (dialog.isShowing()) dialog.dismiss();
            }
        });

        View tcancel = dialog.findViewById(R.id.tcancel);
        tcancel.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (dialog.isShowing()) dialog.dismiss();
                if (sounds != null)
                    sounds.play(1);
            }
        });
        dialog.show();
    }

    public void updateUi() {
        progressBar.setProgress(progress);
        // Levels are shown counted from one, so index 0 appears as lesson 1.
        levelText.setText(String.format("第%s节课", level + 1));
    }

    public void updateCup() {
        // The coloured cup appears only when the last level is full, and then the lesson text and
        // bar are hidden; any other state shows the grey cup.
        if (level >= KEY_LEVELS.length - 1 && progress >= MAX_PROGRESS) {
            cupImage.setImageResource(R.drawable.ic_cup_new);
            levelText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            cupImage.setImageResource(R.drawable.ic_cup_new_grey);
            levelText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onLevelCompleted(){
        // Saves the full 1000 under the finished level before applyResult advances, which is what
        // unlocks the next level in the spinner.
        saveProgress();
        Intent endSplash = new Intent(this, LevelCompletedActivity.class);
        // Passes the finished level counted from one.
        endSplash.putExtra("level", level + 1);
        startActivity(endSplash);
    }

    public final void applyResult(int result) {
        // A result code of 0 leaves progress, storage and the bar unchanged.
        if (result != 0) {
            // For example, progress 980 with result 5 gives 1030, which is then capped to 1000.
            progress += result * 10;
            if (progress >= MAX_PROGRESS) {
                progress = MAX_PROGRESS;
                if (!isFinalLevel) {
                    onLevelCompleted();
                }
                // On every level but the last, this moves to the next level with its saved progress. On
                // the last level it changes nothing, so progress stays at 1000.
                advanceLevel();
            } else {
                // Plays only when the level is not yet full.
                if (sounds != null)
                    sounds.play(3);
            }

            // Stores either the new level with its saved progress, or the capped value on the last level.
            saveProgress();
            // Animates the bar to the stored value. After a level-up, that value is the new level's saved progress.
            progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progress);
            if (progressAnimator != null) {
                progressAnimator.setDuration(500);
            }

            if (progressAnimator != null) {
                progressAnimator.setInterpolator(new LinearInterpolator());
            }

            if (progressAnimator != null) {
                progressAnimator.start();
            }
        }
    }

    public void startGame() {
        // The final-level flag is true only for level 9 with progress exactly 1000, that is, after
        // the whole course is done.
        if (level != KEY_LEVELS.length-1||progress!=MAX_PROGRESS){
            isFinalLevel = false;
        }else{
            isFinalLevel = true;
        }
        Intent intent = new Intent(this, getGameActivities()[gameIndex]);
        intent.putExtra(KEY_ADD_LEVEL, KEY_LEVELS[level].intValue());
        intent.putExtra(KEY_MUL_LEVEL, KEY_MULTIPLY[level].intValue());
        if (sounds != null)
            sounds.play(4);
        // The game's result code comes back through onActivityResult as the amount that
        // applyResult adds.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            applyResult(resultCode);
            // Runs after applyResult so the cup reflects a last level that has just filled up.
            updateCup();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        // The views must be bound before init, because init uses them right away.
        bindViews();
        init();
        // Sounds are created last, so sound calls made during init are skipped by the null checks.
        initSounds();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sounds != null) {
            // Pauses and resumes sound 0 together with the activity's foreground state.
            sounds.pause(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sounds != null) {
            sounds.resume(0);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the sound player before the activity is torn down.
        if (sounds != null) sounds.release();
        super.onDestroy();
    }
}
