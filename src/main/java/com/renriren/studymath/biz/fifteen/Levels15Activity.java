/*
 * Level selection for the fifteen puzzle. It lays out LEVEL_COUNT numbered buttons in a
 * four-column grid, with a help button and a cup image. Buttons up to the stored unlocked index
 * are clickable. Tapping one reads the level number from its text and starts Game15Activity for a
 * result. A result code of 1 for REQUEST_PLAY may unlock the next button, save progress and update
 * the cup, and it always opens LevelCompletedActivity. selectedLevel and unlockedLevel carry the
 * state between startLevel and onActivityResult.
 */
package com.renriren.studymath.biz.fifteen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.LevelCompletedActivity;

import g5.DisplayHelper;
import sound.SoundPlayer;
import j5.SafeClickListener;

/**
 * Level selection for the game 15
 */
public class Levels15Activity extends BaseFullScreenActivity {
    public static final int REQUEST_PLAY = 777;
    public static final int LEVEL_COUNT = 15;

    /**
     * selectedLevel is 1-based (the button text), while unlockedLevel is the 0-based index of the
     * highest playable button. Saving selectedLevel after finishing level n therefore unlocks
     * index n.
     */
    public int selectedLevel;
    public int unlockedLevel;

    public Button levelButtons[];
    public ImageView cupImage;

    public enum SID {
        MUSIC, SLIDE_BACK, TAP, HINT, SLIDE_FORWARD
    }

    public SoundPlayer soundPlayer;
    public Integer[] soundIds = { R.raw.main_theme, R.raw.slide_back, R.raw.tap_standart, R.raw.tap_hint, R.raw.slide_forward };

    public View.OnClickListener levelClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View view) {
            soundPlayer.play(SID.TAP.ordinal());
            soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
            startLevel(view);
        }
    };

    public View.OnClickListener helpClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View view) {
            soundPlayer.play(SID.TAP.ordinal());
            soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
            startActivity(new Intent(view.getContext(), Game15HelpActivity.class));
        }
    };

    private void buildLayout() {
        DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);

        cupImage = findViewById(R.id.cup);
        // размер квадратика уровня
        int levelBoxSize = (metrics.widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.size_8)) / 5;
        int leftPad      = levelBoxSize / 2;

        int topPad = getResources().getDimensionPixelSize(R.dimen.size_80);

        RelativeLayout layout = findViewById(R.id.levels15_layout);

        SharedPreferences sharedPref = getSharedPreferences("LEVELS15", Context.MODE_PRIVATE);

        // With the default of 0 on first run, only the first button is playable.
        unlockedLevel = sharedPref.getInt("LEVEL", 0);

        levelButtons = new Button[LEVEL_COUNT];

        for (int i = 0; i < LEVEL_COUNT; i++) {

            levelButtons[i] = new Button(this);

            levelButtons[i].setText(String.valueOf(i + 1));

            levelButtons[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));

            levelButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(levelBoxSize / 3.f));

            RelativeLayout.LayoutParams levelParams = new RelativeLayout.LayoutParams(levelBoxSize, levelBoxSize);
            levelParams.leftMargin = leftPad + levelBoxSize * (i % 4);
            // Column is i%4 and row is i/4, so 15 levels fill three rows and three cells of a
            // fourth.
            levelParams.topMargin  = topPad * 2 + levelBoxSize * (i / 4);

            layout.addView(levelButtons[i], levelParams);

            // Locked buttons get no listener, so tapping them does nothing until onActivityResult
            // wires them.
            if (i <= unlockedLevel) {

                levelButtons[i].setOnClickListener(levelClickListener);

                levelButtons[i].setBackgroundResource(R.drawable.btn_rectangle_blue_small);

            } else
                levelButtons[i].setBackgroundResource(R.drawable.rectangle_white_blue_small);
        }

        Button helpBtn = new Button(this);

        helpBtn.setText("?教程");
        helpBtn.setTextColor(ContextCompat.getColor(this, R.color.blue));
        helpBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(levelBoxSize / 2.f));
        helpBtn.setBackgroundResource(R.drawable.btn_rectangle_transparent);

        RelativeLayout.LayoutParams levelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, levelBoxSize);
        levelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        levelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layout.addView(helpBtn, levelParams);

        helpBtn.setOnClickListener(helpClickListener);

        // Needs cupImage, which was assigned above, and unlockedLevel, which was just read from
        // preferences.
        updateCup();

        findViewById(R.id.levels15BtnExit).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                soundPlayer.play(SID.TAP.ordinal());
                soundPlayer.play(SID.SLIDE_BACK.ordinal());
                finish();
            }
        });
    }

    private void updateCup() {
        // The coloured cup shows only after level 15 is completed while it is the newest level,
        // which saves 15 as the unlocked value.
        if (unlockedLevel >= LEVEL_COUNT)
            cupImage.setImageResource(R.drawable.ic_cup_new);
        else
            cupImage.setImageResource(R.drawable.ic_cup_new_grey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as leaving the game without winning, changes nothing and
        // shows no completion screen.
        if ((requestCode == REQUEST_PLAY) && (resultCode == 1)) {

            // Replaying an older level skips unlocking but still reaches the completion screen
            // below.
            if (unlockedLevel == selectedLevel - 1) {

                // After level 15 there is no button at index 15, so only the stored value and the
                // cup change.
                if (selectedLevel < LEVEL_COUNT) {
                    levelButtons[selectedLevel].setOnClickListener(levelClickListener);
                    levelButtons[selectedLevel].setBackgroundResource(R.drawable.btn_rectangle_blue_small);
                }
                SharedPreferences.Editor editor = getSharedPreferences("LEVELS15", Context.MODE_PRIVATE).edit();
                editor.putInt("LEVEL", selectedLevel);
                editor.apply();

                unlockedLevel = selectedLevel;
                updateCup();
            }

            Intent intent = new Intent(this, LevelCompletedActivity.class);
            intent.putExtra("level", selectedLevel);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels15);
        buildLayout();
        // Created after buildLayout; the listeners only touch soundPlayer when clicked, by which
        // point it exists.
        soundPlayer = new SoundPlayer(this, soundIds);
    }

    @Override
    public void onDestroy() {
        soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        soundPlayer.resume(SID.MUSIC.ordinal());
    }

    public void startLevel(View view) {
        Intent intent = new Intent(view.getContext(), Game15Activity.class);
        // Relies on the button text being exactly the number set in buildLayout. The help button
        // uses a different listener, so its text never reaches here.
        selectedLevel = Integer.parseInt(((Button) view).getText().toString());
        intent.putExtra("LEVEL", selectedLevel);
        startActivityForResult(intent, REQUEST_PLAY);
    }

}
