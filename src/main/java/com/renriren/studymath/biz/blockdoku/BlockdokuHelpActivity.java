/*
 * Shows the blockdoku rules with a worked example: buildBoard fills a BlockdokuTable so that a
 * previewed three-cell block completes one row and one box, then places the square board under the
 * rules text. A SoundPlayer plays taps and slides on the finish button, pauses and resumes the
 * music with the activity and is released on destroy.
 */
package com.renriren.studymath.biz.blockdoku;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DisplayHelper;
import sound.SoundPlayer;
import j5.SafeClickListener;

/**
 * Help screen for blockdoku: an example board where the dropped block would complete a row and a
 * box, which are shown highlighted, under the rules text.
 */
public class BlockdokuHelpActivity extends BaseFullScreenActivity {
    public SoundPlayer soundPlayer;
    public Integer[] soundIds = { R.raw.main_theme, R.raw.slide_back, R.raw.tap_standart };

    /**
     * The ordinals line up with the order of soundIds, so MUSIC is main_theme, SLIDE_BACK
     * slide_back and TAP tap_standart.
     */
    public enum SID {
        MUSIC, SLIDE_BACK, TAP
    }

    private void buildBoard() {
        RelativeLayout layout = findViewById(R.id.blockdoku_help_layout);
        DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);
        // The screen width less a size_8 margin on each side; BlockdokuTable divides it by 9 for
        // the cell size.
        int width = metrics.widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.size_8);

        BlockdokuTable table = new BlockdokuTable(this, width);
        TableCell[][] cells = table.getButtons();
        // Row 4 is full but for its first three cells; the box (3..5, 0..2) is full but for the
        // same three cells, which the block previews.
        for (int j = 3; j < 9; j++) {
            cells[4][j].setValue(1);
        }
        for (int i = 3; i < 6; i += 2) {
            for (int j = 0; j < 3; j++) {
                cells[i][j].setValue(1);
            }
        }
        // Only the call for j = 2 finds row 4 and box (3..5, 0..2) full, since the earlier calls
        // still see unpreviewed empty cells; column 0 never fills, so only the row and the box
        // turn green.
        for (int j = 0; j < 3; j++) {
            cells[4][j].setState(1);
            table.highlightCompletedLines(4, j);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.BELOW, R.id.blockdoku_help_text);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(table, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blockdoku_help);
        buildBoard();
        soundPlayer = new SoundPlayer(this, soundIds);
        findViewById(R.id.blockdoku_help_finish).setOnClickListener(new SafeClickListener(this) {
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
