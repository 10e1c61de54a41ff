package com.renriren.studymath.biz;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import sound.SoundPlayer;

import j5.SafeClickListener;

import ads2.RewardAdManager2;

/**
 * Shows the hint for the puzzle; opened from the puzzle activity
 * when the user presses the hint button.
 */
public class PuzzleHelpActivity extends BaseFullScreenActivity {

    public String hintText = ""; // all help in text format

    // sound manager aids playing background music
    public SoundPlayer soundManager; // sounds for hint activity
    /**
     * These are listed in the same order as SID, because calls pass SID ordinals.
     */
    public Integer[] soundIds = {R.raw.theme_1, R.raw.tap_standart,
            R.raw.tap_element_hint, R.raw.slide_back}; // sounds IDs

    /**
     * Sound IDs for HintActivity
     */
    public enum SID {
        MUSIC, TAP, HINT, SLIDE_BACK,
    }

    public TextView hintView;
    public Button hintButton;
    public boolean hintRevealed = false;

    public RewardAdManager2 rewardHelper;

    public ImageView exitView;

    private void initViews() {
        exitView = findViewById(R.id.puzzleHelpExit);
        hintView = findViewById(R.id.puzzleHelpHint);
        hintButton = findViewById(R.id.puzzleHelpHintBtn);
    }

    public void showHintText() {
        hintView.setVisibility(View.VISIBLE);
        hintButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when the activity is starting.
     * Initializes the help activity UI components: hint text views,
     * exit button, hint reveal button, sound manager, and ad helper.
     * Loads hint text passed via Intent from the puzzle.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down, this contains the data it most recently
     *                           supplied in onSaveInstanceState(Bundle). Otherwise it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_help);
        initViews();

        rewardHelper = new RewardAdManager2(this);
        rewardHelper.show();

        exitView.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                // soundManager is assigned last in onCreate. These null checks keep every sound
                // call valid while it is unassigned.
                if (soundManager!=null)
                    soundManager.play(SID.TAP.ordinal());
                if (soundManager!=null)
                    soundManager.play(SID.SLIDE_BACK.ordinal());
                finish();
            }
        });

        // The hint stays hidden until the reveal flow completes and the hint button is pressed
        // again.
        hintView.setVisibility(View.GONE);

        // gets help text from intent of puzzle activity
        hintText = getIntent().getStringExtra("hint");

        hintView.setText(hintText);

        hintButton.setOnClickListener(new SafeClickListener(this){

                    @Override
                    public void onSafeClick(View v) {
                        if (soundManager!=null)
                            soundManager.play(SID.HINT.ordinal());
                        // The first press offers the reward video, and only a press after the
                        // reward callback shows the text.
                        if (hintRevealed) {
                            showHintText();
                        } else {
                            final Dialog dialog = new Dialog(PuzzleHelpActivity.this,R.style.CustomDialog);
                            dialog.setContentView(R.layout.common_dialog);
                            dialog.setCancelable(true);

                            dialog.getWindow().setGravity(Gravity.CENTER);


                            ((TextView)dialog.findViewById(R.id.mtitle)).setText("看视频查看答案提示");
                            ((TextView)dialog.findViewById(R.id.confirmTxt)).setText("立即查看");
                            ((ImageView)dialog.findViewById(R.id.confirmImg)).setImageResource(R.drawable.start_play);

                            dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(PuzzleHelpActivity.this) {
                                @Override
                                public void onSafeClick(View view) {
                                    // The dialog is dismissed before the ad is shown.
                                    if(dialog.isShowing())
                                        dialog.dismiss();
                                    // hintRevealed becomes true only when RewardVideoHelper
                                    // invokes this callback.
                                    rewardHelper.showWithCallback(() -> showAnswer());
                                }

                                public final void showAnswer(){
                                    // This changes only the button. The text itself appears on the
                                    // next press, through showHintText.
                                    hintButton.setText("立即查看答案提示");
                                    hintButton.setTextColor(Color.RED);
                                    hintRevealed = true;
                                }

                            });

                            dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(PuzzleHelpActivity.this) {

                                @Override
                                public void onSafeClick(View v) {
                                    if (dialog.isShowing()) dialog.dismiss();
                                }
                            });

                            dialog.show();
                        }
                    }
                });

        soundManager = new SoundPlayer(this, soundIds); // create sounds
    }

    /**
     * Called when the activity is being destroyed.
     * Releases sound manager resources.
     */
    @Override
    public void onDestroy() {
        // onDestroy releases the player only if it was assigned.
        if (soundManager!=null)
            soundManager.release();
        super.onDestroy();
    }

    /**
     * Called when the activity is paused.
     * Pauses background music.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (soundManager!=null)
            soundManager.pause(SID.MUSIC.ordinal());
    }

    /**
     * Called when the activity will start interacting with the user.
     * Resumes background music when returning to the help activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (soundManager!=null)
            soundManager.resume(SID.MUSIC.ordinal());
    }

    public final String getHintText() {
        return hintText;
    }

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final SoundPlayer getSoundManager() {
        return soundManager;
    }

    public final void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public final void setSoundManager(SoundPlayer soundManager) {
        this.soundManager = soundManager;
    }
}
