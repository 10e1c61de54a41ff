/*
 * Turns the sum game into a scripted tutorial on the default 4 by 4 board with fixed values.
 * hintQueue lists the tiles in the only order the player may tap them, and targetSums lists the
 * five targets those taps meet in turn. Once the running sum hits the current target, the tiles
 * vanish, the equation shows for two seconds, and advanceStep moves on to the next target or, when
 * the board is empty, to the completion screen. blinkHint and advanceStep run on the shared
 * handler, so the base onPause cancels them and onResume here restarts them.
 */
package com.renriren.studymath.biz.sumtable;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.numbermatch.TutorialCompleteActivity;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;

public class SumTableInstructionActivity extends SumTableActivity {
    public final int maxSteps = 4;
    /**
     * Values in row-by-row order for indices 0 to 15, one for each tile of the level-4 board.
     */
    public final Integer[] tileValues = new Integer[]{1, 8, 7, 6, 3, 4, 9, 1, 9, 7, 6, 2, 8, 5, 7, 1};
    /**
     * Each target is met by the next run of queued tiles: 1+8+6=15, 7+4=11, 3+9+1+9=22, 7+6+8=21
     * and 2+5+7+1=15.
     */
    public Integer[] targetSums = new Integer[]{15, 11, 22, 21, 15};

    public ArrayList<NumberView> hintQueue = new ArrayList<NumberView>();
    public int stepIndex;
    public boolean roundComplete;
    public boolean blinkOn;

    public String sumText = "";

    //Blinks the next tile to tap, rescheduling itself every 500 ms.
    private void blinkHint() {
        if (hintQueue.isEmpty()) return;

        // In the pause after a match, the head is held at normal and blinkOn is set, so the next
        // step starts with a green blink.
        if (roundComplete) {
            blinkOn = true;
            hintQueue.get(0).setState(NumberView.STATE_NORMAL);
        } else if (blinkOn) {
            hintQueue.get(0).setState(NumberView.STATE_CORRECT);
            blinkOn = false;
        } else {
            hintQueue.get(0).setState(NumberView.STATE_NORMAL);
            blinkOn = true;
        }

        // The chain stops once the queue is empty; otherwise only onPause ends it.
        getHandler().postDelayed(this::blinkHint, 500);
    }

    private void setupTutorial() {
        // The tiles list must still be in build order here; the base onCreate's call to nextRound
        // reached the override below, which returned on the empty queue without reordering
        // anything.
        for (int i = 0; i < getTiles().size(); i++) {
            getTiles().get(i).setValue(tileValues[i]);
        }

        // Fixed order in which the tutorial hints the tiles
        hintQueue.add(getTiles().get(0));
        hintQueue.add(getTiles().get(1));
        hintQueue.add(getTiles().get(3));
        hintQueue.add(getTiles().get(2));
        hintQueue.add(getTiles().get(5));
        hintQueue.add(getTiles().get(4));
        hintQueue.add(getTiles().get(6));
        hintQueue.add(getTiles().get(7));
        hintQueue.add(getTiles().get(8));
        hintQueue.add(getTiles().get(9));
        hintQueue.add(getTiles().get(10));
        hintQueue.add(getTiles().get(12));
        hintQueue.add(getTiles().get(11));
        hintQueue.add(getTiles().get(13));
        hintQueue.add(getTiles().get(14));
        hintQueue.add(getTiles().get(15));
        nextRound();
        showInstructionDialog();
    }


    private final void showInstructionDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.common_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView title = dialog.findViewById(R.id.mtitle);
        title.setText(this.getString(R.string.sumtable_help_instruction));
        View ok = dialog.findViewById(R.id.tconfirm);
        ok.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View it) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        dialog.findViewById(R.id.tcancel).setVisibility(View.GONE);
        dialog.show();
        SoundPlayer soundPlayer = this.getSoundPlayer();
        if (soundPlayer != null) {
            // Index 1 is the TAP ordinal of SoundId.
            soundPlayer.play(1);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helpButton.setVisibility(View.INVISIBLE);
        timerImage.setVisibility(View.INVISIBLE);
        timerText.setVisibility(View.INVISIBLE);
        setupTutorial();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (roundComplete) {
            // Reposts the step that onPause cancelled during the two-second display.
            getHandler().postDelayed(this::advanceStep, 2000);
        }
        blinkHint();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTileClicked(NumberView tile) {
        // Taps are ignored unless they land on the head of the queue, on a tile not already
        // selected, outside the pause after a match.
        if (hintQueue.isEmpty() || !tile.equals(hintQueue.get(0)) || tile.getState() == NumberView.STATE_SELECTED || roundComplete) {
            return;
        }

        tile.setState(NumberView.STATE_SELECTED);
        getSelectedTiles().add(tile);

        // Every value is at least 1, so a zero sum means this is the first tap of the step.
        if (getSelectedSum() == 0) {
            sumText = String.valueOf(tile.getValue());
        } else {
            sumText = sumText + " + " + tile.getValue();
        }
        setSelectedSum(getSelectedSum() + tile.getValue());
        hintQueue.remove(0);

        if (getSelectedSum() == targetSums[stepIndex]) {
            roundComplete = true;
            SoundPlayer soundPlayer = getSoundPlayer();
            if (soundPlayer != null) {
                soundPlayer.play(SoundId.TRUE.ordinal());
            }

            for (NumberView curTile : getSelectedTiles()) {
                curTile.setState(NumberView.STATE_HIDDEN);
                getTiles().remove(curTile);
            }
            getSelectedTiles().clear();
            targetText.setTextColor(ContextCompat.getColor(this, R.color.green));
            targetText.setText(targetSums[stepIndex] + "\n = " + sumText);
            stepIndex++;
            // Show e.g. "15\n = 1 + 8 + 6" for two seconds before the next target. Pausing in that
            // time cancels this step, and onResume posts it again.
            getHandler().postDelayed(this::advanceStep, 2000);
            return;
        }

        // Below the target, the partial sum appears under it, for example "15\n1 + 8".
        targetText.setText(targetSums[stepIndex] + "\n" + sumText);
    }

    public final void advanceStep() {
        // After the fifth target all 16 tiles are gone (3+2+4+3+4 taps), so the tutorial finishes.
        if (getTiles().isEmpty()) {
            finishTutorial();
        } else {
            nextRound();
        }

    }

    public void finishTutorial() {
        startActivity(new Intent(this, TutorialCompleteActivity.class));
        finish();
    }

    @Override
    public void nextRound() {

        // The base onCreate calls this before hintQueue is filled, so it returns at that point;
        // the stepIndex bound keeps targetSums[stepIndex] within its five entries.
        if (hintQueue.isEmpty() || stepIndex > maxSteps) return;

        setSelectedSum(0);
        sumText = "";
        targetText.setTextColor(ContextCompat.getColor(this, R.color.blue));
        targetText.setText(String.valueOf(targetSums[stepIndex]));
        roundComplete = false;
    }
}
