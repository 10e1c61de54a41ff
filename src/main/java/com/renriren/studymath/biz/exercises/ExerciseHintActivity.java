/*
 * Shows the hint and the final solution for the current exercise, each unlocked behind a rewarded
 * video. The texts arrive as the string extras hint and solution sent by
 * ExerciseGameActivity.openHintScreen. Pressing either button opens a confirm dialog the first
 * time. Confirming asks RewardAdManager2 to show the video, and its callback sets that button's
 * flag and restyles the button. A later tap on the unlocked button writes its text into the shared
 * text view. The ok button closes the screen, which sends control back to the game and its
 * onResume.
 */
package com.renriren.studymath.biz.exercises;

import android.app.Dialog;
import android.content.Intent;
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

public class ExerciseHintActivity extends BaseFullScreenActivity {

    /**
     * The order matches soundIds; each ordinal passed to the sound player picks the clip at the
     * same position.
     */
    public enum SID {
        MUSIC,
        TAP,
        SLIDE_BACK,
        HINT
    }

    private SoundPlayer soundManager;
    private Integer[] soundIds = new Integer[] {
            R.raw.theme_1,
            R.raw.tap_standart,
            R.raw.slide_back,
            R.raw.tap_element_hint
    };

    private RewardAdManager2 rewardHelper;

    /**
     * Must run after setContentView, because the views are looked up in the inflated layout.
     */
    private void initViews() {
        hintButton = (Button) findViewById(R.id.exercise_hint_btn_hint);
        okButton = (ImageView) findViewById(R.id.exercise_hint_btn_ok);
        solutionButton = (Button) findViewById(R.id.exercise_hint_btn_solution);
        hintText = (TextView) findViewById(R.id.exercise_hint_text);
    }

    private Button hintButton;
    private Button solutionButton;
    private ImageView okButton;
    private TextView hintText;

    /**
     * Both values are replaced in onCreate by the intent extras.
     */
    private String hint = "";
    private String solution = "";

    /**
     * These flags live only in this instance, so each new hint screen opened from the game starts
     * with both locked.
     */
    private boolean hintShown = false;
    private boolean solutionShown = false;

    /**
     * Hint and solution share one text view, and each show method hides both buttons, so one visit
     * can reveal only one of the two texts.
     */
    public void showHintText(String text) {
        hintText.setText(text);
        hintText.setVisibility(View.VISIBLE);
        hintButton.setVisibility(View.INVISIBLE);
        solutionButton.setVisibility(View.INVISIBLE);
    }

    public void showSolutionText(String text) {
        hintText.setText(text);
        hintText.setVisibility(View.VISIBLE);
        solutionButton.setVisibility(View.INVISIBLE);
        hintButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_hint);

        rewardHelper = new RewardAdManager2(this);
        // Loaded at creation, before any confirm tap can call showWithCallback.
        rewardHelper.show(); // prepares the video

        initViews();

        Intent intent = getIntent();
        // getStringExtra gives null when an extra is missing, and that null then replaces the
        // empty default.
        hint = intent.getStringExtra("hint");
        solution = intent.getStringExtra("solution");

        hintButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (soundManager != null) {
                    soundManager.play(SID.HINT.ordinal());
                }

                // Once unlocked, a tap reveals the hint at once; until then each tap builds a
                // fresh dialog.
                if (hintShown) {
                    showHintText(hint);
                } else {
                    final Dialog dialog = new Dialog(ExerciseHintActivity.this,
                            R.style.CustomDialog);

                    dialog.setContentView(R.layout.common_dialog);
                    // Cancelable, so back or an outside tap closes the dialog without unlocking
                    // anything, just like the cancel button.
                    dialog.setCancelable(true);
                    dialog.getWindow().setGravity(Gravity.CENTER);

                    TextView textView = (TextView) dialog.findViewById(R.id.mtitle);
                    textView.setText("看视频查看提示");

                    TextView confirmTxt = (TextView) dialog.findViewById(R.id.confirmTxt);
                    confirmTxt.setText("立即查看");

                    ImageView confirmImg = (ImageView) dialog.findViewById(R.id.confirmImg);
                    confirmImg.setImageResource(R.drawable.start_play);

                    // Ok button listener
                    dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(ExerciseHintActivity.this) {
                        @Override
                        public void onSafeClick(View v) {
                            // The dialog is closed first so it is not left over the video.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            // show reward, then unlock the hint
                            rewardHelper.showWithCallback(() -> {
                                hintButton.setText("立即查看答案提示");
                                hintButton.setTextColor(Color.RED);
                                // The flag is set only inside the callback, so the hint unlocks
                                // only when rewardHelper calls it back, and the next tap then
                                // shows the text.
                                hintShown = true;
                            });
                        }
                    });

                    // Cancel button listener
                    dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(ExerciseHintActivity.this) {
                        @Override
                        public void onSafeClick(View v) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }

            }
        });

        solutionButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (soundManager != null) {
                    soundManager.play(SID.HINT.ordinal());
                }

                if (solutionShown) {
                    showSolutionText(solution);
                } else {
                    final Dialog dialog = new Dialog(ExerciseHintActivity.this,
                            R.style.CustomDialog);

                    dialog.setContentView(R.layout.common_dialog);
                    dialog.setCancelable(true);
                    dialog.getWindow().setGravity(Gravity.CENTER);

                    TextView textView = (TextView) dialog.findViewById(R.id.mtitle);
                    textView.setText("看视频查看最终答案");

                    TextView confirmTxt = (TextView) dialog.findViewById(R.id.confirmTxt);
                    confirmTxt.setText("立即查看");

                    ImageView confirmImg = (ImageView) dialog.findViewById(R.id.confirmImg);
                    confirmImg.setImageResource(R.drawable.start_play);

                    // Ok button listener
                    dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(ExerciseHintActivity.this) {
                        @Override
                        public void onSafeClick(View v) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            // show reward, then unlock the solution
                            rewardHelper.showWithCallback(() -> {
                                // Same pattern as the hint: solutionShown changes only when the
                                // reward callback runs.
                                solutionShown = true;
                                solutionButton.setText("立即查看最终答案");
                                solutionButton.setTextColor(Color.RED);
                            });
                        }
                    });

                    // Cancel button listener
                    dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(ExerciseHintActivity.this) {
                        @Override
                        public void onSafeClick(View v) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

        okButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (soundManager != null) {
                    soundManager.play(SID.TAP.ordinal());
                }

                if (soundManager != null) {
                    soundManager.play(SID.SLIDE_BACK.ordinal());
                }

                // Closing brings ExerciseGameActivity back to the front, and its onResume then
                // loads a problem and clears the input.
                finish();
            }
        });

        // Created after the listeners; each listener checks for null before playing a sound.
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
            // Music pauses while the screen is hidden, and onResume below resumes it.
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

    public final String getSolution() {
        return solution;
    }

    public final void setSolution(String value) {
        solution = value;
    }

}
