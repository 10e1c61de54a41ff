/*
 * Runs a memory game on a square grid of tiles. Some tiles are lit as targets and then hidden
 * after a pause. The whole grid is turned by a multiple of 90 degrees, and the player must tap
 * where the targets ended up. Each round is built by restartGame, and a chain of handler delays
 * passes control to hideTargets and then animateTableRotation, which finally unblocks input. Taps
 * go through tileListener, which records a hit, calls loseLife on a miss, or calls levelPassed
 * once no targets remain; both then rebuild the table after a delay or lead to the game-over
 * dialog and the score screen. The flag inputBlocked and the fields answerTiles, rightTiles,
 * levelValue, score and hp are the state this cycle shares, reads and resets.
 */
package com.renriren.studymath.biz.rotate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;
import com.renriren.studymath.biz.chain.HeartsWidget;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import board.BoardModel;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

public class RotateActivity extends BaseFullScreenActivity{

    /**
     * Sound keys. The constants sit in the same order as the soundIds entries, and their ordinal
     * is what gets passed to the player, so MUSIC pairs with the theme track and HIDE with the
     * hide sound; reorder both together or neither.
     */
    public enum SID {
        MUSIC, TAP, TRUE, FALSE, SLIDE_FORWARD, HIDE;
    }

    public ImageView cup;
    public HeartsWidget hearts;
    public TextView instruction, level;
    public RelativeLayout rotateLayout;
    public TextView scoreText;

    /**
     * Starts true so taps are ignored while the first round shows its targets and turns; only the
     * runnable at the end of animateTableRotation sets it to false.
     */
    public boolean inputBlocked = true;
    public RotateTable rotateTable;
    /**
     * Targets still to be found in the current round; a correct tap removes its tile, and the
     * round is won when the list is empty.
     */
    public List<RotateButton> answerTiles = new ArrayList<>();

    /**
     * Lives left; each miss takes one, and at zero the game-over dialog follows instead of a new
     * table.
     */
    public int hp = 3;
    public android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Width and height limits in pixels, handed to RotateTable and computed once in
     * initTableSizes.
     */
    public int tableSideSize, tableSideSizeMin;

    public final Random random = new Random();

    /**
     * Targets already found this round, kept so levelPassed can paint them green.
     */
    public List<RotateButton> rightTiles = new ArrayList<>();

    public int levelValue = 0;
    public int score = 0;

    public SoundPlayer soundPlayer;
    public Integer[] soundIds = new Integer[] {
            R.raw.theme_1,
            R.raw.tap_standart,
            R.raw.answer_true,
            R.raw.answer_false,
            R.raw.slide_forward,
            R.raw.tiles_hide_appearance
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);

        //bind views
        bindViews();

        //prepare sound
        soundPlayer = new SoundPlayer(this, soundIds);

        //compute table size
        initTableSizes();

        //create table
        restartGame();

        ActivityHelper.setup(this);
    }

    /**
     * Builds a fresh table for the current levelValue, marks random target tiles, fades the table
     * in and schedules hideTargets after 2500 ms, so the targets stay visible for that long.
     * Called from onCreate and, once the old table view has been removed, from loseLife and
     * levelPassed.
     */
    private void restartGame() {
        BoardModel board = createBoardModel();
        int cols = board.getSize();

        //fill list with indexes, then we pick them randomly
        List<Integer> tilesIndexes = CollectionsKt.toMutableList(RangesKt.until(0, cols * cols));

        answerTiles.clear();
        rightTiles.clear();

        // tileListener is set by a field initializer, so it already exists when onCreate reaches
        // this point.
        rotateTable = new RotateTable(this, tableSideSize, tableSideSizeMin, cols, tileListener);

        int pickedTiles = board.getTargetCount();

        //fill tiles
        for (int f = 0; f < pickedTiles; f++) {
            //pick random
            int randomIndex = random.nextInt(tilesIndexes.size());
            int indexValue = tilesIndexes.remove(randomIndex);
            // Turns the flat index into a grid cell: with cols 4, index 9 gives row 2, column 1.
            int row = indexValue / cols;
            int column = indexValue % cols;

            RotateButton tile = rotateTable.getBtns()[row][column];
            if (tile != null) {
                tile.setState(RotateButton.STATE_PICKED);
            }

            answerTiles.add(rotateTable.getBtns()[row][column]);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Fades from invisible to opaque over 1000 ms, which overlaps the 2500 ms target display.
        ObjectAnimator tableAppear = ObjectAnimator.ofFloat(rotateTable, "alpha", 0.0f, 1.0f);
        tableAppear.setDuration(1000);
        tableAppear.start();

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rotateLayout.addView(rotateTable, layoutParams);

        //here we show selected tiles, and hide them after the time, so player should remember where they were
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideTargets();
            }
        }, 2500);

        // The instruction stays hidden while targets are shown and the table turns;
        // animateTableRotation shows it again only at level 0.
        instruction.setVisibility(View.GONE);
        if (soundPlayer != null) {
            soundPlayer.play(SID.HIDE.ordinal());
        }
    }

    private void bindViews() {
        cup = findViewById(R.id.cup);
        hearts = findViewById(R.id.hearts);
        instruction = findViewById(R.id.instruction);
        level = findViewById(R.id.level);
        rotateLayout = findViewById(R.id.rotate_layout);
        scoreText = findViewById(R.id.scoreText);
    }

    public int verticalPadding;

    /**
     * The table width leaves size_8 at the right of the screen width, and the height limit takes
     * size_96 off both the top and the bottom of the screen height.
     */
    private void initTableSizes() {
        DisplayMetrics metrics = new DisplayHelper().getDisplayMetrics(this);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        verticalPadding = getResources().getDimensionPixelSize(R.dimen.size_96);
        tableSideSizeMin = height - verticalPadding*2;

        int paddingRight = getResources().getDimensionPixelSize(R.dimen.size_8);
        tableSideSize = width - paddingRight;
    }

    /**
     * Runs 2500 ms after restartGame. The targets go back to idle so they look like every other
     * tile, and then the turn starts.
     */
    public void hideTargets() {
        if (soundPlayer != null) {
            soundPlayer.play(SID.HIDE.ordinal());
        }

        //hide the tiles
        for (RotateButton tile : answerTiles) {
            if (tile != null) {
                tile.setState(RotateButton.STATE_IDLE);
            }
        }

        animateTableRotation();
    }

    /**
     * Turns the whole table by a random number of quarter turns that grows with the level, then
     * unblocks input once the turn's duration has passed.
     */
    public void animateTableRotation() {
        //let's set the angle based on level...the more level the more mess

        int angle = 1;
        // A levelValue up to 3 gives one quarter turn, 4 to 7 gives one or two, and 8 and above
        // gives one to three.
        if (levelValue > 7) {
            angle = 1 + random.nextInt(3);
        } else if (levelValue > 3) {
            angle = 1 + random.nextInt(2);
        }

        //sign of angle is changed randomly
        int signedAngle = angle - ( angle * 2 * random.nextInt(2));

        float rotateValue = 90.0f;
        // Example: angle 2 turns the table 180 degrees over 3000 ms, and input is unblocked after
        // the same 3000 ms.
        long duration = 1500L * angle; //the more angle - the more time it takes to rotate

        ObjectAnimator rotateTableObj = ObjectAnimator.ofFloat(rotateTable, View.ROTATION, 0.0f, rotateValue*signedAngle);
        rotateTableObj.setDuration(duration);
        rotateTableObj.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //user can input now
                inputBlocked = false;
                if (levelValue == 0) {
                    instruction.setVisibility(View.VISIBLE);
                }
            }
        }, duration);
    }

    public final View.OnClickListener tileListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            RotateButton tile = (RotateButton)v;
            // Taps made while targets are shown, while the table turns or during the post-round
            // delays are ignored. So are tiles already marked picked, which covers found targets,
            // so a second tap on a hit cannot count as a miss.
            if (inputBlocked || tile.getState() == RotateButton.STATE_PICKED) {
                return;
            }

            // remove returns true only when the tile was a target not yet found, so this one call
            // both checks the answer and shrinks the remaining set.
            if (answerTiles.remove(tile)) {
                //answer is correct
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TAP.ordinal());
                }
                tile.setState(RotateButton.STATE_PICKED);
                rightTiles.add(tile);
            } else {
                if (soundPlayer != null) {
                    soundPlayer.play(SID.FALSE.ordinal());
                }
                tile.setState(RotateButton.STATE_WRONG);
                loseLife();
            }

            // Only a correct tap can empty the list, since a miss removes nothing.
            if (answerTiles.isEmpty()) {
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TRUE.ordinal());
                }
                //all targets found, go to the next level
                levelPassed();
            }
        }
    };

    /**
     * On a miss, the targets not yet found are shown dimmed so the player sees where they were.
     * Input is then blocked, a heart and a life are taken, and after 2000 ms either the same level
     * is rebuilt or the game-over dialog opens. levelValue and score are left as they are.
     */
    public final void loseLife() {
        //show the tiles
        for (RotateButton tile : answerTiles) {
            if (tile != null) {
                tile.setState(RotateButton.STATE_DIM);
            }
        }
        inputBlocked = true;
        hearts.loseHeart();
        hp--;
        if (hp > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //remove old view and build new table
                    rotateLayout.removeView(rotateTable);
                    restartGame();
                }
            }, 2000);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGameOver();
                }
            }, 2000);
        }
    }

    public void showGameOver() {
        ChallengeOverDialog.show(this, this::goToScoreScreen);
    }

    /**
     * Paints the found targets green, advances the level and adds the new levelValue to the score.
     * The first pass sets levelValue to 1, shows LEVEL: 2 and adds 1; the second shows LEVEL: 3
     * and brings the score to 3.
     */
    public final void levelPassed() {
        inputBlocked = true;
        for (RotateButton tile : rightTiles) {
            if (tile != null) {
                tile.setState(RotateButton.STATE_CORRECT);
            }
        }

        level.setText("LEVEL: " + (++levelValue + 1));
        score += levelValue;
        scoreText.setText(String.valueOf(score));

        // The fade-out starts at 500 ms and lasts 500 ms, ending just when the 1000 ms runnable
        // removes the table and builds the next round.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator tableDisappear = ObjectAnimator.ofFloat(rotateTable, "alpha", 1.0f, 0.0f);
                tableDisappear.setDuration(500);
                tableDisappear.start();
            }
        }, 500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rotateLayout.removeView(rotateTable);
                restartGame();
            }
        }, 1000);
    }

    /**
     * Reached from the game-over dialog's callback. The best score is stored before the intent is
     * built, so the score screen gets both values, and finish removes this screen from the back
     * stack.
     */
    private void goToScoreScreen() {
        inputBlocked = true;
        int bestScore = saveBestScore();

        Intent intent = new Intent(this, GameScoreActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);
        if (soundPlayer != null) {
            soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
        }
        startActivity(intent);
        finish();
    }

    /**
     * Returns the higher of the stored best (0 when none is stored) and the current score, and
     * writes only when the current score is strictly higher; apply saves in the background.
     * Example: with 12 stored, a score of 15 is written and returned, while a score of 12 returns
     * 12 without writing.
     */
    public int saveBestScore() {
        final String SHARED_IT_NAME = "ROTATE_SCORE";
        int sc = score;

        //read best score
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_IT_NAME, Context.MODE_PRIVATE);
        int bestScore = sharedPreferences.getInt("bestScore", 0);
        if (sc <= bestScore) {
            return bestScore;
        }
        //save score
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("bestScore", sc);
        editor.apply();

        return sc;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the music track is paused here and resumed in onResume.
        if (soundPlayer != null) {
            soundPlayer.pause(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (soundPlayer != null) {
            soundPlayer.resume(SID.MUSIC.ordinal());
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending delayed runnables so none rebuilds the table or opens the dialog after the
        // activity is gone. The player is then released and set to null, which the null checks
        // elsewhere rely on.
        handler.removeCallbacksAndMessages(null);
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        super.onDestroy();
    }

    //board settings for the current level
    public BoardModel createBoardModel() {
        // Uses levelValue at call time, so a rebuild after loseLife keeps the same board settings,
        // while a rebuild after levelPassed's increment gets the next level's settings.
        return new BoardModel(levelValue);
    }

    public boolean isInputBlocked() {
        return inputBlocked;
    }

    public List<RotateButton> getAnswerTiles() {
        return answerTiles;
    }

    public int getLevelValue() {
        return levelValue;
    }

    public Random getRandom() {
        return random;
    }

    public Integer[] getSoundIds() {
        return soundIds;
    }

    public int getScore() {
        return score;
    }

    public SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public int getTableSideSizeMin() {
        return tableSideSizeMin;
    }

    public int getTableSideSize() {
        return tableSideSize;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setInputBlocked(boolean inputBlocked) {
        this.inputBlocked = inputBlocked;
    }

    /**
     * Replaces the list that the tap handler and hideTargets work on; restartGame clears whatever
     * list is set here rather than making a new one.
     */
    public void setAnswerTiles(List<RotateButton> answerTiles) {
        this.answerTiles = answerTiles;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }

    public void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    public void setTableSideSizeMin(int tableSideSizeMin) {
        this.tableSideSizeMin = tableSideSizeMin;
    }

    public void setTableSideSize(int tableSideSize) {
        this.tableSideSize = tableSideSize;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }
}
