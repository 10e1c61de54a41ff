/*
 * Runs one arithmetic-exercise round at a time and moves the player through levels 1 to 60.
 * onCreate takes the starting level from the launching intent and builds a keypad, a level label
 * and an expression view in code. Each onResume asks ExerciseProblem for that level's expression,
 * hint and integer solution, then resetRound clears the typed answer. The keypad listeners build
 * the answer digit by digit and compare it on enter. A correct answer raises the level and opens
 * the complete screen; onStop then persists the highest level reached in the EXERCISES_LEVELS
 * preferences that ExerciseMainActivity reads.
 */
package com.renriren.studymath.biz.exercises;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import w4.ExerciseProblem;

public class ExerciseGameActivity extends BaseFullScreenActivity {

    /**
     * Constants are listed in the same order as soundIds, and their ordinals are what get passed
     * to the sound player, so reordering either list changes which clip each event plays.
     */
    public enum SID {
        MUSIC,
        TAP, DELETE,
        SLIDE_BACK, SLIDE_FORWARD,
        TRUE, FALSE,
        HINT
    }

    private SoundPlayer soundManager;
    private Integer[] soundIds = new Integer[]{
            R.raw.theme_1,
            R.raw.digit_enter,
            R.raw.tap_delete,
            R.raw.slide_back, R.raw.slide_forward,
            R.raw.answer_true, R.raw.answer_false,
            R.raw.tap_element_hint
    };

    private RelativeLayout gameLayout;
    private TextView levelLabel;
    private TextView expressionView;

    private Keyboard keyboard;

    /**
     * One-based level; enterListener never lets it pass 60.
     */
    private int level = 1;
    private String expression = "";
    private String hint = "";
    private int solution;
    /**
     * Digits typed so far, held as a number; 0 stands for no input and is shown as empty text.
     */
    private int inputValue;

    private int blueColor;
    private int errorColor;

    /**
     * Writes only when the current level beats the stored one (default 1), so replaying a lower
     * level never lowers saved progress.
     */
    private void saveLevel() {
        SharedPreferences myPrefs = getSharedPreferences("EXERCISES_LEVELS", Context.MODE_PRIVATE);
        if (level > myPrefs.getInt("LEVEL", 1)) {
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("LEVEL", level);
            editor.apply();
        }
    }

    /**
     * Sets the flag that ExerciseMainActivity.updateCup reads to colour the cup; nothing in this
     * class clears it.
     */
    private void saveCupShown() {
        SharedPreferences myPrefs = getSharedPreferences("EXERCISES_LEVELS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putBoolean("SHOW_CUP", true);
        editor.apply();
    }

    private void buildLayout() {
        RelativeLayout.LayoutParams params;

        DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);
        int wid = metrics.widthPixels;
        wid -= 2 * getResources().getDimensionPixelSize(R.dimen.size_2);

        // The usable width is split into six cells that size everything else. For example, a 1080
        // px width with a 20 px size_2 gives 1040 px, so cells are 173 px, the keyboard is 519 px
        // tall, the level text is about 57.7 px and the expression text 86.5 px.
        int cellWid = wid / 6;
        float levelFactor = (float) 3.0;
        float resultFactor = (float) 2.0;

        float levelTextSize = cellWid / levelFactor;
        float resultTextSize = cellWid / resultFactor;

        // The keyboard is as wide as the usable width and three cells tall.
        keyboard = new Keyboard(this, wid, 3 * cellWid);

        params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        gameLayout.addView(keyboard, params);

        // The listener fields are set by field initialisers, which run before onCreate, so they
        // already exist when they are attached here.
        if (keyboard != null) {
            keyboard.setNumberListener(numberListener);
        }

        if (keyboard != null) {
            keyboard.setCleanListener(cleanListener);
        }

        if (keyboard != null) {
            keyboard.setEnterListener(enterListener);
        }

        if (keyboard != null) {
            keyboard.setHintListener(hintListener);
        }

        // Current level label
        levelLabel = new TextView(this);
        // Shows the level as read from the intent; resetRound refreshes it after each level
        // change.
        levelLabel.setText("等级 " + level);

        if (levelLabel != null) {
            levelLabel.setTextColor(blueColor);
        }

        if (levelLabel != null) {
            levelLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);
        }

        params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.size_4);

        gameLayout.addView(levelLabel, params);

        // View for the expression to solve
        expressionView = new TextView(this);
        // expression is still empty at this point; the first onResume fills it.
        expressionView.setText(expression);

        if (expressionView != null) {
            expressionView.setTextColor(blueColor);
        }

        if (expressionView != null) {
            expressionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);
        }

        params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts the expression two cells below the top of the layout.
        params.topMargin = 2 * cellWid;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        gameLayout.addView(expressionView, params);

    }

    /**
     * level - 1 turns the one-based level into ExerciseProblem's argument. This only fills the
     * fields, so resetRound must follow to show the new expression.
     */
    private void loadProblem() {
        ExerciseProblem p = new ExerciseProblem(level - 1);

        expression = p.getExpression();
        hint = p.getHint();
        solution = p.getSolution();
    }

    /**
     * Syncs the views with the current fields and discards any typed answer, restoring the normal
     * colour after a wrong-answer highlight.
     */
    public final void resetRound() {
        if (expressionView != null) {
            expressionView.setText(expression);
        }

        if (levelLabel != null) {
            levelLabel.setText("等级 " + level);
        }

        inputValue = 0;

        if (keyboard != null) {
            if (keyboard.displayText != null) {
                keyboard.displayText.setText("");
            }
        }

        if (keyboard != null) {
            if (keyboard.displayText != null) {
                keyboard.displayText.setTextColor(blueColor);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise_game);

        gameLayout = findViewById(R.id.exercise_game_layout);

        Intent intent = getIntent();
        // The level is read before buildLayout so the label starts with the right number.
        level = intent.getIntExtra("LEVEL", 1);

        blueColor = ContextCompat.getColor(this, R.color.blue);
        errorColor = ContextCompat.getColor(this, R.color.red);

        buildLayout();

        // Created last, after the listeners exist; every listener checks for null before playing.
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

    /**
     * Runs on every return to this screen, including from the hint and complete screens. Each time
     * a new problem is loaded and the input is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadProblem();
        resetRound();

        if (soundManager != null) {
            soundManager.resume(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onStop() {
        // Runs when the screen is covered, for example by the complete screen opened after a
        // correct answer, so the raised level is saved then.
        saveLevel();
        super.onStop();
    }

    public void openHintScreen() {
        Intent intent = new Intent(this, ExerciseHintActivity.class);
        intent.putExtra("hint", hint);
        // The solution is sent as a string because ExerciseHintActivity reads both extras as
        // strings.
        intent.putExtra("solution", String.valueOf(solution));
        startActivity(intent);
    }

    public void openCompleteScreen() {
        Intent intent = new Intent(this, ExerciseCompleteActivity.class);
        intent.putExtra("sanhua", true);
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

    public final String getHint() {
        return hint;
    }

    public final void setHint(String value) {
        hint = value;
    }

    public final int getSolution() {
        return solution;
    }

    public final void setSolution(int value) {
        solution = value;
    }

    /**
     * Delete drops the last digit by integer division: 305 becomes 30, then 3, then 0, and at 0
     * the display empties.
     */
    private final View.OnClickListener cleanListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            if (soundManager != null) {
                soundManager.play(SID.DELETE.ordinal());
            }

            if (keyboard != null) {
                if (keyboard.displayText != null) {
                    keyboard.displayText.setTextColor(
                            ContextCompat.getColor(ExerciseGameActivity.this, R.color.blue_dn));
                }

            }
            inputValue /= 10;

            if (inputValue == 0) {
                if (keyboard != null) {
                    if (keyboard.displayText != null) {
                        keyboard.displayText.setText("");
                    }
                }
            } else {
                if (keyboard != null) {
                    if (keyboard.displayText != null) {
                        keyboard.displayText.setText(String.valueOf(inputValue));
                    }
                }
            }
        }
    };

    private final View.OnClickListener enterListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {

            // The answer is the number typed so far; an empty input counts as 0.
            if (inputValue == solution) {
                if (soundManager != null) {
                    soundManager.play(SID.TRUE.ordinal());
                }

                if (soundManager != null) {
                    soundManager.play(SID.SLIDE_FORWARD.ordinal());
                }

                // worker keeps the old level so a win at level 60 leaves it at 60: it goes to 61
                // and is reset to 60, the cup flag is stored and finish() is called.
                int worker = level;
                level += 1;
                if (level > 60) {
                    level = worker;

                    // check back on main via flag
                    saveCupShown();
                    finish();
                }

                // Reached in both cases, including right after finish() at the last level.
                openCompleteScreen();
            } else {
                if (soundManager != null) {
                    soundManager.play(SID.FALSE.ordinal());
                }

                // A wrong answer keeps the typed digits and only recolours them; the next digit or
                // delete switches the colour back.
                if (keyboard != null) {
                    if (keyboard.displayText != null) {
                        keyboard.displayText.setTextColor(errorColor);
                    }
                }
            }
        }
    };

    private final View.OnClickListener hintListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            if (soundManager != null) {
                soundManager.play(SID.HINT.ordinal());
            }

            if (soundManager != null) {
                soundManager.play(SID.SLIDE_FORWARD.ordinal());
            }

            openHintScreen();
        }
    };

    private final View.OnClickListener numberListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            if (soundManager != null) {
                soundManager.play(SID.TAP.ordinal());
            }

            if (keyboard != null) {
                if (keyboard.displayText != null) {
                    keyboard.displayText.setTextColor(
                            ContextCompat.getColor(ExerciseGameActivity.this, R.color.blue_dn));
                }
            }

            // Every digit key shares this listener, and the digit comes from the button's label.
            Button btn = (Button) v;

            int value = Integer.parseInt(btn.getText().toString());

            // Appending is allowed while the input is below 10000, so at most five digits fit:
            // 9999 followed by 7 gives 99997. Beyond that the tap still plays its sound and
            // recolours the text but leaves the value unchanged.
            if (inputValue < 10000) {
                inputValue *= 10;
                inputValue += value;

                if (keyboard != null) {
                    if (keyboard.displayText != null) {
                        keyboard.displayText.setText(String.valueOf(inputValue));
                    }
                }
            }
        }
    };
}
