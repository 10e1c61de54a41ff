package com.renriren.studymath.biz;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.HomeActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.databinding.ActivityCupsBinding;

import app.share.WeChatShare;

import g5.GameKeys;

import j5.SafeClickListener;

/**
 * 我的奖杯: one cup per level game, coloured once the game's last level is full in the progress
 * its level screen stores (LevelsActivity: progress_9 of 1000; Levels2Activity: progress_0 of
 * the game's last entry), grey before; the score games' bests as each game stores them, and a
 * share row for this screen's image.
 */
public class MyCupsActivity extends BaseFullScreenActivity {

    /** Cup views in LevelsActivity's GAME order */
    public final int[] levelCups = {R.id.mlonggame, R.id.mfirstgame, R.id.mtraintimeless,
            R.id.mconnect, R.id.mpuzzle, R.id.mplaysort, R.id.mblockmemory, R.id.msignspuzzle,
            R.id.mtruefalse, R.id.mmoreless, R.id.mhurdquestion, R.id.mformula};

    /** Cup views with the Levels2Activity GAME of the game's last entry */
    public final int[][] levels2Cups = {{R.id.mplaysegment, 1}, {R.id.mpyramid, 4}, {R.id.mmental, 5},
            {R.id.msumtable, 8}, {R.id.mequation, 9}, {R.id.mchain, 10}};

    public ActivityCupsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCupsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.exitImg).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
        binding.tweixin.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                share(0);
            }
        });
        binding.tpyq.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                share(1);
            }
        });
        binding.tother.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                HomeActivity.shareApp(MyCupsActivity.this);
            }
        });
    }

    /** WeChat chat (0) or moments (1) with this screen's image; the system share without WeChat. */
    private void share(int scene) {
        if (!WeChatShare.registered) {
            HomeActivity.shareApp(this);
            return;
        }
        View screen = binding.getRoot();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        WeChatShare.sendImage(this, scene, bitmap, WeChatShare.compressThumb(bitmap));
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

        showScore(binding.twhichnew, "WHICH_NEW_SCORE");
        showScore(binding.trotateblock, "ROTATE_SCORE");
        showScore(binding.tmemoryblock, "MEMORY_BLOCKS_SCORE");
        showScore(binding.tsymmetryblock, "SYMMETRY_SCORE");
        showScore(binding.tblockdoku, "BLOCKDOKU_SCORE");
        showScore(binding.tnumbermatch, "NUMBER_MATCH_SCORE");
        // Game2048Activity keeps one best per board size
        SharedPreferences p2048 = getSharedPreferences("PREF2048_SCORE", MODE_PRIVATE);
        showScore(binding.tplay2048, Math.max(p2048.getLong("bestScoreEasy", 0),
                Math.max(p2048.getLong("bestScoreMedium", 0), p2048.getLong("bestScoreHurd", 0))));
        // SudokuLevelsActivity counts the solves of its five levels under solved0 to solved4
        SharedPreferences sudoku = getSharedPreferences("SUDOKU_GAME_LEVELS", MODE_PRIVATE);
        int solved = 0;
        for (int i = 0; i < 5; i++) {
            solved += sudoku.getInt("solved" + i, 0);
        }
        showScore(binding.tplaysudoku, solved);
    }

    private void showScore(TextView view, String prefsName) {
        showScore(view, getSharedPreferences(prefsName, MODE_PRIVATE).getInt("bestScore", 0));
    }

    /** Nothing played keeps the layout's "-". */
    private void showScore(TextView view, long score) {
        if (score > 0) {
            view.setText(String.valueOf(score));
        }
    }

    private void showCup(int viewId, boolean won) {
        ((ImageView) findViewById(viewId)).setImageResource(won ? R.drawable.ic_cup_new : R.drawable.ic_cup_new_grey);
    }
}
