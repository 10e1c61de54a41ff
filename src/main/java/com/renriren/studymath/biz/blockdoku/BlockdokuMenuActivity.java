/*
 * Entry screen for blockdoku. It builds one SoundPlayer over four raw sounds, and its buttons play
 * a tap and a slide sound before the start button opens BlockdokuActivity or the exit button
 * closes the screen. Background music follows the lifecycle: it is resumed in onResume and paused
 * in onPause, and the player is released in onDestroy.
 */
package com.renriren.studymath.biz.blockdoku;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

/**
 * Blockdoku menu: the best score and the start button.
 */
public class BlockdokuMenuActivity extends BaseFullScreenActivity {

    /**
     * Ordinals are passed to SoundPlayer.play and must stay in the same order as soundIds.
     */
    public enum SID {MUSIC, TAP, SLIDE_FORWARD, SLIDE_BACK}

    private TextView bestScoreText;
    private ImageView startButton;
    private ImageView exitButton;

    private SoundPlayer soundPlayer;
    /**
     * Indexed by SID ordinal, so entry k is the sound played for the SID whose ordinal is k; a new
     * sound must go here and in SID at the same position.
     */
    private final Integer[] soundIds = {
            R.raw.main_theme,
            R.raw.tap_standart,
            R.raw.slide_forward,
            R.raw.slide_back,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blockdoku_menu);
        bestScoreText = findViewById(R.id.bestScore);
        startButton = findViewById(R.id.btnStart);
        exitButton = findViewById(R.id.exit);

        // Built before the listeners are set and before onResume runs, since both use it.
        soundPlayer = new SoundPlayer(this, soundIds);

        startButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                soundPlayer.play(SID.TAP.ordinal());
                soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
                Intent intent = new Intent(BlockdokuMenuActivity.this, BlockdokuActivity.class);
                intent.putExtra("gameMode", 0);
                startActivity(intent);
            }
        });
        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                soundPlayer.play(SID.TAP.ordinal());
                soundPlayer.play(SID.SLIDE_BACK.ordinal());
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        soundPlayer.resume(SID.MUSIC.ordinal());
        // Re-read on every resume, so a new best shows after a game.
        SharedPreferences sharedPref = getSharedPreferences("BLOCKDOKU_SCORE", Context.MODE_PRIVATE);
        // A missing key shows a best of 0, as before any game has been played.
        bestScoreText.setText(getString(R.string.best_score_d, sharedPref.getInt("bestScore", 0)));
    }

    @Override
    public void onPause() {
        super.onPause();
        soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onDestroy() {
        // Released before super so its sound resources are freed as the screen goes; the player
        // must not be used after this.
        soundPlayer.release();
        super.onDestroy();
    }
}
