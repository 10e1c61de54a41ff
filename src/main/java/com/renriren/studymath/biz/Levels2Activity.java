/*
 * Second list of practice games: each constant is an index into activityClasses, and startGame
 * launches the activity at the chosen index for a result. Some activities appear at several
 * indices and tell their difficulty apart only by the extra that startGame adds. The cup turns
 * coloured and the progress bar is hidden once progress reaches the maximum, and completing the
 * list opens ExerciseCompleteActivity.
 */
package com.renriren.studymath.biz;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.chain.ChainActivity;
import com.renriren.studymath.biz.equations.EquationsActivity;
import com.renriren.studymath.biz.exercises.ExerciseCompleteActivity;
import com.renriren.studymath.biz.pyramid.PyramidActivity;
import com.renriren.studymath.biz.segment.SegmentActivity;
import com.renriren.studymath.biz.segment.SegmentActivity2;
import com.renriren.studymath.biz.sumtable.SumTableActivity;

import g5.GameKeys;

import sound.SoundPlayer;

public class Levels2Activity extends LevelsActivity {

    public static final int SEGMENT_INDEX = 0;
    public static final int SEGMENT2_INDEX = 1;
    public static final int PYRAMID_INDEX_1=2;
    public static final int PYRAMID_INDEX_2=3;
    public static final int PYRAMID_INDEX_3=4;
    public static final int MENTAL_INDEX = 5;
    public static final int SUMTABLE_INDEX_1=6;
    public static final int SUMTABLE_INDEX_2=7;
    public static final int SUMTABLE_INDEX_3=8;
    public static final int EQUATIONS_INDEX=9;
    public static final int CHAIN_INDEX=10;

    /**
     * The order must match the index constants above: PyramidActivity fills indices 2–4 and
     * SumTableActivity fills 6–8.
     */
    @SuppressWarnings("unchecked")
    public final Class<? extends AppCompatActivity>[] activityClasses = new Class[]{
            SegmentActivity.class,
            SegmentActivity2.class,
            PyramidActivity.class,
            PyramidActivity.class,
            PyramidActivity.class,
            MentalActivity.class,
            SumTableActivity.class,
            SumTableActivity.class,
            SumTableActivity.class,
            EquationsActivity.class,
            ChainActivity.class,
    };

    @Override
    public Class<? extends AppCompatActivity>[] getGameActivities() {
        return activityClasses;
    }

    @Override
    public Integer[] getTitleIds() {
        return GameKeys.titleIds2;
    }

    @Override
    public String[] getPrefNames() {
        return GameKeys.prefsNames;
    }

    /**
     * Left empty, so no level picker is set up for this list.
     */
    @Override
    public void initLevelSpinner() {
    }

    /**
     * Opens the completion screen with the "sanhua" flag set to true.
     */
    @Override
    public void onLevelCompleted() {
        Intent intent=new Intent(this, ExerciseCompleteActivity.class);
        intent.putExtra("sanhua", true);
        startActivity(intent);
    }

    @Override
    public void updateCup() {
        // Progress at or above the maximum shows the coloured cup and hides the bar; below it, the
        // grey cup and the bar show.
        if(getProgress()>=getMaxProgress()) {
            cupImage.setImageResource(R.drawable.ic_cup_new);
            progressBar.setVisibility(View.INVISIBLE);
        } else{
            cupImage.setImageResource(R.drawable.ic_cup_new_grey);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startGame() {
        // The final-level flag is set only when progress exactly equals the maximum.
        boolean completed=(getProgress()==getMaxProgress());
        setFinalLevel(completed);
        Class<?> gameActivities[]=getGameActivities();
        Intent intent = new Intent(this, gameActivities[getGameIndex()]);
        SoundPlayer soundManager=getSounds();
        if(soundManager!=null) {
            // Plays slot 4 of the SoundPlayer returned by getSounds, if there is one.
            soundManager.play(4);
        }
        // Pyramid games receive the key "LEVEL" with 3, 5 or 7, and sum-table games receive
        // "level" with 4, 6 or 8; the other indices get no level extra.
        if(getGameIndex()==PYRAMID_INDEX_1) {
            intent.putExtra("LEVEL", 3);
        } else if(getGameIndex()==PYRAMID_INDEX_2){
            intent.putExtra("LEVEL", 5);
        } else if(getGameIndex()==PYRAMID_INDEX_3){
            intent.putExtra("LEVEL", 7);
        } else if(getGameIndex()==SUMTABLE_INDEX_1){
            intent.putExtra("level", 4);
        } else if(getGameIndex()==SUMTABLE_INDEX_2){
            intent.putExtra("level", 6);
        } else if(getGameIndex()==SUMTABLE_INDEX_3){
            intent.putExtra("level", 8);
        }
        // Starts the game for a result under the parent's request code.
        startActivityForResult(intent, getRequestCode());
    }

    @Override
    public void updateUi() {
        progressBar.setProgress(getProgress());
        levelText.setVisibility(View.INVISIBLE);
        // The level text and change-level button are hidden, since this list has no levels to
        // switch.
        changeLevelButton.setVisibility(View.INVISIBLE); //隐藏改变级别按钮
    }

    public void advanceLevel() {
        //do nothing
    }
}
