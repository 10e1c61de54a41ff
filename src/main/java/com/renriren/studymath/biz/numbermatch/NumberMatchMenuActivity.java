/*
 * Main menu for the number-match game. onCreate binds the views, builds one SoundPlayer from
 * soundIds and wires three buttons: start opens NumberMatchActivity, help opens
 * InstructionActivity and stores a false instruction flag, and exit closes the menu. Each button
 * plays the tap and slide sounds through the stored player. Each onResume reloads the best score
 * from shared preferences after half a second.
 */
package com.renriren.studymath.biz.numbermatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class NumberMatchMenuActivity extends BaseFullScreenActivity {

    /**
     * The ordinals line up with soundIds positions: MUSIC 0, TAP 1, SLIDE_FORWARD 2. Reordering
     * either list changes which sound an ID plays.
     */
    public enum SID {MUSIC, TAP, SLIDE_FORWARD}

    private TextView bestScoreText;
    private Button helpButton;
    private ImageView startButton;
    private ImageView exitButton;

    /**
     * Bound to the main looper, so the delayed showBestScore touches the TextView on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private SoundPlayer soundPlayer;
    private final Integer[] soundIds = {
            R.raw.main_theme,
            R.raw.tap_standart,
            R.raw.slide_forward,
    };

    private void showBestScore() {
        // A score never saved under "bestScore" shows as 0.
        SharedPreferences sharedPref = getSharedPreferences("NUMBER_MATCH_SCORE", Context.MODE_PRIVATE);
        int bestScore = sharedPref.getInt("bestScore", 0);
        bestScoreText.setText(getString(R.string.best_score_d, bestScore));
    }

    private void bindViews() {
        bestScoreText = findViewById(R.id.bestScore);
        helpButton = findViewById(R.id.btnHelp);
        startButton = findViewById(R.id.btnStart);
        exitButton = findViewById(R.id.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_match_menu);
        bindViews();

        // getSoundPlayer() returns null until this setter runs, which is why each click handler
        // checks for null before playing.
        final SoundPlayer player = new SoundPlayer(this, soundIds);
        setSoundPlayer(player);

        startButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                startGame();

                SoundPlayer player1 = getSoundPlayer();
                if (player1 != null) {
                    player1.play(SID.TAP.ordinal());
                }

                SoundPlayer player2 = getSoundPlayer();
                if (player2 != null) {
                    player2.play(SID.SLIDE_FORWARD.ordinal());
                }

            }
        });
        helpButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(NumberMatchMenuActivity.this, InstructionActivity.class);
                startActivity(intent);
                // The flag is written after the tutorial starts, and apply() stores it
                // asynchronously, so the click is not blocked on disk.
                SharedPreferences sharedPref = getSharedPreferences("NUMBER_MATCH_INSTRUCTION", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("showInstruction", false);
                editor.apply();

                SoundPlayer player1 = getSoundPlayer();
                if (player1 != null) {
                    player1.play(SID.TAP.ordinal());
                }

                SoundPlayer player2 = getSoundPlayer();
                if (player2 != null) {
                    player2.play(SID.SLIDE_FORWARD.ordinal());
                }
            }
        });
        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                SoundPlayer player1 = getSoundPlayer();
                if (player1 != null) {
                    player1.play(SID.TAP.ordinal());
                }

                SoundPlayer player2 = getSoundPlayer();
                if (player2 != null) {
                    player2.play(SID.SLIDE_FORWARD.ordinal());
                }
                // Both sounds are started before finish(), so the exit still gives audible
                // feedback as the menu closes.
                finish();
            }
        });

    }

    public void startGame() {
        Intent intent = new Intent(this, NumberMatchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the menu, so a best score stored while the game was open
        // shows once the menu comes back.
        handler.postDelayed(this::showBestScore, 500);
    }

    public final SoundPlayer getSoundPlayer() {
        return this.soundPlayer;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }
}
