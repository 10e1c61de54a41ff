package com.renriren.studymath.biz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.GameKeys;

import j5.SafeClickListener;

/**
 * 我的奖杯: one cup per level game, coloured once the game's last level is full in the progress
 * its level screen stores (LevelsActivity: progress_9 of 1000; Levels2Activity: progress_0 of
 * the game's last entry), grey before.
 */
public class MyCupsActivity extends BaseFullScreenActivity {

    /** Cup views in LevelsActivity's GAME order */
    public final int[] levelCups = {R.id.mlonggame, R.id.mfirstgame, R.id.mtraintimeless,
            R.id.mconnect, R.id.mpuzzle, R.id.mplaysort, R.id.mblockmemory, R.id.msignspuzzle,
            R.id.mtruefalse, R.id.mmoreless, R.id.mhurdquestion, R.id.mformula};

    /** Cup views with the Levels2Activity GAME of the game's last entry */
    public final int[][] levels2Cups = {{R.id.mplaysegment, 1}, {R.id.mpyramid, 4}, {R.id.mmental, 5},
            {R.id.msumtable, 8}, {R.id.mequation, 9}, {R.id.mchain, 10}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cups);
        findViewById(R.id.exitImg).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < levelCups.length; i++) {
            showCup(levelCups[i], getSharedPreferences(GameKeys.prefNames[i], MODE_PRIVATE).getInt("progress_9", 0) >= 1000);
        }
        for (int[] cup : levels2Cups) {
            showCup(cup[0], getSharedPreferences(GameKeys.prefsNames[cup[1]], MODE_PRIVATE).getInt("progress_0", 0) >= 1000);
        }
        showCup(R.id.mexercise, getSharedPreferences("EXERCISES_LEVELS", MODE_PRIVATE).getBoolean("SHOW_CUP", false));
        showCup(R.id.mplay15, getSharedPreferences("LEVELS15", MODE_PRIVATE).getInt("LEVEL", 0) >= 15);
    }

    private void showCup(int viewId, boolean won) {
        ((ImageView) findViewById(viewId)).setImageResource(won ? R.drawable.ic_cup_new : R.drawable.ic_cup_new_grey);
    }
}
