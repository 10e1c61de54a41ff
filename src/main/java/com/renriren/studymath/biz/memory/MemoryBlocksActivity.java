/*
 * A RotateActivity variant for the memory-blocks game. When targets are hidden, it plays the hide
 * sound, sets each non-null answer tile to state 1, unblocks input, and on level value 0 shows the
 * instruction. It keeps its best score under its own preferences file.
 */
package com.renriren.studymath.biz.memory;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.renriren.studymath.biz.rotate.RotateActivity;
import com.renriren.studymath.biz.rotate.RotateButton;

import sound.SoundPlayer;

public class MemoryBlocksActivity extends RotateActivity {
    @Override
    public void hideTargets() {
        SoundPlayer soundPlayer = getSoundPlayer();
        if (soundPlayer != null)
            soundPlayer.play(SID.HIDE.ordinal());
        for (RotateButton r : getAnswerTiles()) {
            if (r != null)
                r.setState(1);
        }
        setInputBlocked(false);

        if (getLevelValue() == 0)
            instruction.setVisibility(View.VISIBLE);
    }

    @Override
    public int saveBestScore() {
        SharedPreferences sharedPref = getSharedPreferences("MEMORY_BLOCKS_SCORE", Context.MODE_PRIVATE);
        int res = sharedPref.getInt("bestScore", 0);
        if (getScore() > res) {
            res = getScore();
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("bestScore", res);
            editor.apply();
        }
        return res;
    }
}
