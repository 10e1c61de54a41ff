/*
 * Shows a menu of three pyramid sizes, 3, 5 and 7, and opens Levels2Activity for the size chosen.
 * onCreate binds the views, gives all three size buttons one shared click listener and then
 * creates the SoundPlayer. The listener reads the size from the button's hint and maps it to a
 * GAME extra of 2, 3 or 4. For sizes 5 and 7 it first checks stored progress and shows a toast
 * instead of starting when that progress is below 1000. The exit button plays two sounds and
 * finishes the activity.
 */
package com.renriren.studymath.biz.pyramid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.Levels2Activity;

import g5.GameKeys;

import sound.SoundPlayer;

import j5.SafeClickListener;

public class PyramidLevelsActivity extends BaseFullScreenActivity {
    public Button button3;
    public Button button5;
    public Button button7;
    public ImageView exitButton;
    public SoundPlayer soundManager;

    public final View.OnClickListener levelClickListener = new SafeClickListener(this) {
        @Override // j5.SafeClickListener
        public void onSafeClick(View view) {
            Button btn = (Button) view;
            // The size comes from the button's hint, not its text, and the hint must parse as an
            // integer or Integer.parseInt throws.
            int nLevel = Integer.parseInt(btn.getHint().toString());
            Intent intent = new Intent(PyramidLevelsActivity.this, Levels2Activity.class);
            // A hint other than 3, 5 or 7 still starts Levels2Activity, but with no GAME extra.
            if (nLevel == 3) {
                intent.putExtra("GAME", 2);
            } else if (nLevel == 5) {
                // Size 5 needs progress_0 (the progress Levels2Activity stores) of at least 1000 in
                // prefsNames[2], and size 7 needs it in prefsNames[3]. A missing key reads as 0, so both stay locked until
                // that progress is stored.
                if (PyramidLevelsActivity.this.getSharedPreferences(GameKeys.prefsNames[2], Context.MODE_PRIVATE).getInt("progress_0", 0) < 1000) {
                    // When a size is locked, the toast is shown and the method returns before any
                    // sound plays or anything starts.
                    Toast.makeText(PyramidLevelsActivity.this, R.string.go_pre_course, Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("GAME", 3);
            } else if (nLevel == 7) {
                if (PyramidLevelsActivity.this.getSharedPreferences(GameKeys.prefsNames[3], Context.MODE_PRIVATE).getInt("progress_0", 0) < 1000) {
                    Toast.makeText(PyramidLevelsActivity.this, R.string.go_pre_course, Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("GAME", 4);
            }
            // The tap and slide-forward sounds are started before startActivity, so they play as
            // the next screen opens.
            SoundPlayer soundManagerOf = soundManagerOf(PyramidLevelsActivity.this);
            if (soundManagerOf != null) {
                soundManagerOf.play(SID.TAP.ordinal());
            }
            SoundPlayer soundManagerOf2 = soundManagerOf(PyramidLevelsActivity.this);
            if (soundManagerOf2 != null) {
                soundManagerOf2.play(SID.SLIDE_FORWARD.ordinal());
            }
            PyramidLevelsActivity.this.startActivity(intent);
        }
    };

    /**
     * Sound indexes for this screen; each ordinal matches the position of its sound in soundIds.
     */
    public enum SID {
        MUSIC,
        TAP,
        SLIDE_BACK,
        SLIDE_FORWARD,
        HINT
    }

    public static SoundPlayer soundManagerOf(PyramidLevelsActivity activity) {
        return activity.soundManager;
    }

    private void bindViews() {
        this.button3 = (Button) findViewById(R.id.pyramid_levels_btn_3);
        this.button5 = (Button) findViewById(R.id.pyramid_levels_btn_5);
        this.button7 = (Button) findViewById(R.id.pyramid_levels_btn_7);
        this.exitButton = (ImageView) findViewById(R.id.pyramid_levelsBtnExit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pyramid_levels);
        bindViews();
        // wireButtons uses the fields set by bindViews, so it must run after bindViews.
        wireButtons();
        // The player is created after wiring, so the listeners check it for null before playing.
        this.soundManager = new SoundPlayer(this, this.soundIds);
    }

    @Override
    public void onDestroy() {
        SoundPlayer soundPlayer = this.soundManager;
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        SoundPlayer soundPlayer = this.soundManager;
        if (soundPlayer != null) {
            soundPlayer.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundPlayer soundPlayer = this.soundManager;
        if (soundPlayer != null) {
            soundPlayer.resume(SID.MUSIC.ordinal());
        }
    }

    public View.OnClickListener getLevelClickListener() {
        return this.levelClickListener;
    }

    public final Integer[] getSoundIds() {
        return this.soundIds;
    }

    public final SoundPlayer getSoundManager() {
        return this.soundManager;
    }

    public final void setSoundIds(Integer[] numArr) {
        this.soundIds = numArr;
    }

    public final void setSoundManager(SoundPlayer soundPlayer) {
        this.soundManager = soundPlayer;
    }

    /**
     * Although declared below the methods, this instance field is initialised when the object is
     * constructed, before onCreate hands it to SoundPlayer.
     */
    public Integer[] soundIds = {R.raw.main_theme, R.raw.tap_standart, R.raw.slide_back, R.raw.slide_forward, R.raw.tap_hint};

    public void wireButtons() {
        // All three buttons share one listener, which tells them apart only by their hint.
        for (Button button : new Button[]{this.button3, this.button5, this.button7}) {
            button.setOnClickListener(getLevelClickListener());
        }
        this.exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override // j5.SafeClickListener
            public void onSafeClick(View view) {
                SoundPlayer soundManagerOf = soundManagerOf(PyramidLevelsActivity.this);
                if (soundManagerOf != null) {
                    soundManagerOf.play(SID.TAP.ordinal());
                }
                SoundPlayer soundManagerOf2 = soundManagerOf(PyramidLevelsActivity.this);
                if (soundManagerOf2 != null) {
                    soundManagerOf2.play(SID.SLIDE_BACK.ordinal());
                }
                PyramidLevelsActivity.this.finish();
            }
        });
    }
}
