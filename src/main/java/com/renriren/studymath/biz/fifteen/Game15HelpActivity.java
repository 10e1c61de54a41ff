/*
 * Shows a help screen for the fifteen puzzle. It has a fixed shuffled 4x4 board at the top, a
 * downward arrow, and the solved board below. All of these are views placed by margins inside one
 * RelativeLayout. onCreate inflates the layout and builds the boards, then creates the SoundPlayer
 * that the finish button and the pause/resume hooks use. The lifecycle pauses and resumes the
 * music track, and onDestroy releases the player.
 */
package com.renriren.studymath.biz.fifteen;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DisplayHelper;
import sound.SoundPlayer;
import j5.SafeClickListener;

public class Game15HelpActivity extends BaseFullScreenActivity {
    public SoundPlayer soundPlayer;
    /**
     * SID ordinals are passed to the SoundPlayer built from this array, so the enum order must
     * match it: MUSIC 0 is main_theme, SLIDE_BACK 1, TAP 2.
     */
    public Integer[] soundIds = { R.raw.main_theme, R.raw.slide_back, R.raw.tap_standart };

    public enum SID {
        MUSIC, SLIDE_BACK, TAP
    }

    private void buildBoard() {

        RelativeLayout layout = findViewById(R.id.game15help_layout);
        DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);

        int topPad = getResources().getDimensionPixelSize(R.dimen.size_48);
        int totalWidth = metrics.widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.size_8);
        int boxSizeWidth = totalWidth / 5;
        // The height is split into ten button slots: five per board, counting four rows plus a
        // one-slot gap. For example, with 1920 px height, size_8 of 24 px and topPad of 144 px,
        // this gives (1920-48-288)/10 = 158.
        int boxSizeHeight = (metrics.heightPixels - 2 * getResources().getDimensionPixelSize(R.dimen.size_8) - topPad * 2) / (5 * 2);

        // shuffled example board, shown above the solved one
        int n15[] = { 5, 7, 13, 3,
                11, 15,  8, 12,
                6,   9,  4,  1,
                2,  14, 10,  0 };

        int btnSize;
        int leftPad;
        // The smaller of the two sizes wins so both boards fit. When width limits, four buttons
        // plus half a button on each side fill totalWidth exactly. Otherwise the leftover width is
        // split evenly: with totalWidth 1032 and btnSize 158, leftPad is (1032-632)/2 = 200.
        if (boxSizeWidth < boxSizeHeight) {
            btnSize = boxSizeWidth;
            leftPad = btnSize / 2;
        } else {
            btnSize = boxSizeHeight;
            leftPad = (totalWidth - btnSize * 4) / 2;
        }
        // The second board starts below four rows, a one-button gap that holds the arrow, and
        // topPad.
        int spaceHeight = btnSize * 5 + topPad;

        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                NumButton r = new NumButton(i, j, this);
                int index = i * 4 + j;
                // The 0 in n15 hides its tile through setValue, leaving the blank cell
                // bottom-right.
                r.setValue(n15[index]);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(btnSize, btnSize);
                params.leftMargin = leftPad + btnSize * j;
                params.topMargin = btnSize * i;

                layout.addView(r, params);

                NumButton r2 = new NumButton(i, j, this);
                r2.setValue(index + 1);

                // Index 15 would show 16; mapping it to 0 leaves the solved board's last cell
                // empty.
                if (r2.getValue() == 16)
                    r2.setValue(0);

                params = new RelativeLayout.LayoutParams(btnSize, btnSize);
                params.leftMargin = leftPad + btnSize * j;
                params.topMargin  = btnSize * i + spaceHeight;

                layout.addView(r2, params);
            }
        }

        ImageView arrow = new ImageView(this);
        arrow.setBackgroundResource(R.drawable.ic_arrow_downward_48dp);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(btnSize, btnSize);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Top 4.5 button heights centres the arrow in the gap between the two boards.
        params.topMargin = btnSize * 4 + btnSize / 2;
        layout.addView(arrow,params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game15_help);
        buildBoard();
        soundPlayer = new SoundPlayer(this, soundIds);
        findViewById(R.id.game15_finish).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                soundPlayer.play(SID.TAP.ordinal());
                soundPlayer.play(SID.SLIDE_BACK.ordinal());
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Released before super so the sounds stop before the activity is torn down.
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

}
