/*
 * Builds a grid of level buttons for the exercises section and opens the chosen level. onCreate
 * inflates the layout and finds the container, then buildLevelButtons reads from shared
 * preferences how many levels are open. It adds 60 square buttons to the container and wires only
 * the open ones to levelClickListener. A tap on an open button reaches startLevel, which reads the
 * level number back from the button text, passes it to ExerciseGameActivity under the "LEVEL"
 * extra, plays two sounds and closes this screen. The SoundPlayer is created last in onCreate, and
 * the lifecycle callbacks pause, resume and release its music channel.
 */
package com.renriren.studymath.biz.exercises;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class ExercisesLevelsActivity extends BaseFullScreenActivity {
    public static final int LEVEL_COUNT = 60;

    /**
     * One slot per level: index i holds the button labelled i + 1.
     */
    public Button[] levelButtons = new Button[LEVEL_COUNT];
    public RelativeLayout levelLayout;
    /**
     * Count of open levels read from preferences; buttons 0 to unlockedLevel - 1 get the click
     * listener.
     */
    public int unlockedLevel;
    public int selectedLevel;

    /**
     * Слушатель для запуска выбранного уровня
     */
    public View.OnClickListener levelClickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            startLevel(v);
        }
    };

    /**
     * Ordinals serve as sound channel numbers and must follow the order of soundIds: MUSIC is 0
     * (main_theme), TAP is 1 and SLIDE_FORWARD is 2.
     */
    public enum SID { MUSIC, TAP, SLIDE_FORWARD }

    /**
     * Массив с кодами звуков для игры
     */
    public Integer[] soundIds = {
            R.raw.main_theme, R.raw.tap_standart, R.raw.slide_forward
    };

    /**
     * Класс для управления звуком в игре
     */
    public SoundPlayer soundManager;


    /**
     * Функция построения кнопок выбора уровня
     */
    public final void buildLevelButtons(){
        // Кнопки размещаются по 5 в каждой строке

        // Параметры размещения кнопок
        DisplayHelper displayHelper = new DisplayHelper();
        DisplayMetrics displaySize = displayHelper.getDisplayMetrics(this);
        int screenWidth = displaySize.widthPixels;
        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.size_8);
        int paddingRight = getResources().getDimensionPixelSize(R.dimen.size_8);
        // The width left after both side paddings is split into five equal squares. For example, a
        // 1080 px screen with 20 px paddings gives (1080 - 40) / 5 = 208 px buttons and 208 / 3 =
        // 69 px text.
        int buttonSize = (screenWidth - paddingLeft - paddingRight) / 5;
        int buttonTextSize = buttonSize / 3;
        int leftMargin = 0;
        int topMargin = 0;

        // Сколько уровней уже открыто?
        SharedPreferences sharedPreferences =
                getSharedPreferences(
                        "EXERCISES_LEVELS",
                        Context.MODE_PRIVATE);
        // With no stored value, the default of 1 leaves only level 1 open.
        unlockedLevel =
                sharedPreferences.getInt(
                        "LEVEL",
                        1);

        // Создаем кнопки с указанием уровней
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Создание кнопки
            levelButtons[i] = new Button(this);
            levelButtons[i].setText(String.valueOf(i + 1));
            levelButtons[i].setTextColor(ContextCompat.getColor(this, R.color.white_80));
            levelButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

            // Размещение кнопки
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            // The column is i % 5 and the row is i / 5. With 208 px buttons, level 8 (i = 7) sits
            // at left 416 and top 208, and 60 levels fill 12 rows.
            leftMargin = (i % 5) * buttonSize;
            topMargin = (i / 5) * buttonSize;
            buttonParams.leftMargin = leftMargin;
            buttonParams.topMargin = topMargin;
            levelLayout.addView(levelButtons[i], buttonParams);

            // Проверка доступности уровня
            if (i < unlockedLevel) {
                levelButtons[i].setOnClickListener(levelClickListener);
                levelButtons[i].setBackgroundResource(R.drawable.btn_rectangle_blue_small);
            } else {
                levelButtons[i].setBackgroundResource(R.drawable.rectangle_white_blue_small);
            }
        }
    }


    /**
     * levelLayout must be found before buildLevelButtons runs, because that method adds its
     * buttons to it; the sound player comes after the buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Разметка этой страницы
        setContentView(R.layout.activity_exercises_levels);

        // Контейнер кнопок выбора уровней
        levelLayout = (RelativeLayout) findViewById(R.id.exercises_layout);

        // Настраиваем размер и расположение кнопок выбора уровней
        buildLevelButtons();

        // Поехали звуки
        soundManager = new SoundPlayer(this, soundIds);
    }

    @Override
    public void onDestroy() {
        // The sound player is released before super.onDestroy; the null check covers destruction
        // before onCreate created it.
        if (soundManager != null) soundManager.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the MUSIC channel is paused here, and onResume resumes the same channel.
        if (soundManager != null) soundManager.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (soundManager != null) soundManager.resume(SID.MUSIC.ordinal());
    }

    /**
     * Старт игры с указанием уровня
     * @param v выбранная кнопка
     */
    public void startLevel(View v) {
        // Считываем выбранный уровень
        Button btn = (Button) v;
        // The level is recovered by parsing the button label, so labels must stay plain integers
        // such as "12"; any other text would make Integer.valueOf throw NumberFormatException.
        selectedLevel = Integer.valueOf(btn.getText().toString());

        // Отображаем страничку игры
        Intent intent = new Intent(v.getContext(), ExerciseGameActivity.class);
        intent.putExtra("LEVEL", selectedLevel);

        // Звуки
        if (soundManager != null) {
            soundManager.play(SID.TAP.ordinal());
        }
        if (soundManager != null) {
            soundManager.play(SID.SLIDE_FORWARD.ordinal());
        }

        // Новое состояние
        startActivity(intent);
        // Because this activity is finished, going back from the game screen does not return to
        // this level list.
        finish();
    }

    public final int getSelectedLevel() {
        return this.selectedLevel;
    }

    public final void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }

    public final Integer[] getSoundIds() {
        return this.soundIds;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public final SoundPlayer getSoundManager() {
        return this.soundManager;
    }

    public final void setSoundManager(SoundPlayer soundManager) {
        this.soundManager = soundManager;
    }
}
