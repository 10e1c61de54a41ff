/*
 * Runs a memory game on a grid of tiles. Each round, the tiles already found are shown in blue
 * together with one newly chosen tile, and the player must tap the new one. A correct tap turns
 * that tile green, adds it to the revealed list, raises the score and level, and starts the next
 * round. A wrong tap costs a heart, and once lives reach zero the game-over dialog leads to the
 * score screen. Rounds are sequenced by delayed posts on a main-thread handler, and inputLocked
 * blocks taps from each accepted tap until the next round's tiles appear.
 */
package com.renriren.studymath.biz.whichnew;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;
import com.renriren.studymath.biz.chain.HeartsWidget;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

public class WhichNewActivity extends BaseFullScreenActivity {

    /**
     * Starts locked, so taps are ignored until startRound's two-second post opens input. It is set
     * again on every accepted tap and in finishGame.
     */
    public boolean inputLocked = true;
    public int score;
    public int level = 1;
    public int lives = 3;

    public HeartsWidget heartsWidget;
    public TextView levelText;
    public ImageView cupView;
    public TextView instructionText;
    public TextView scoreText;

    public WhichNewTable table;
    public RelativeLayout gameLayout;
    public Handler handler = new Handler(Looper.getMainLooper());
    public WhichNewBtn targetBtn;
    /**
     * Linear indexes (row * columns + column) of tiles not yet used as a target. pickNextTarget
     * removes one per call, and a missed target's index is added back.
     */
    public List<Integer> remainingIndexes = new ArrayList<>();
    /**
     * Tiles found so far. startRound hides and re-shows them as a group, and clears them when the
     * pool runs out.
     */
    public List<WhichNewBtn> revealedBtns = new ArrayList<>();
    public final Random random = new Random();
    public final View.OnClickListener clickListener = new SafeClickListener(this) {
        @Override
        public void onSafeClick(View v) {
            if (inputLocked) return;

            WhichNewBtn clicked = (WhichNewBtn) v;
            if (clicked.getState() != WhichNewBtn.STATE_BLUE) return; // only highlighted tiles react to clicks

            // Locking before either branch means further taps during the delayed transitions do
            // nothing; only startRound unlocks.
            inputLocked = true;

            if (v.equals(targetBtn)) {
                if (soundPlayer != null)
                    soundPlayer.play(SID.TRUE.ordinal());

                if (targetBtn != null)
                    targetBtn.setState(WhichNewBtn.STATE_GREEN);
                revealedBtns.add(targetBtn); // Also add the green tile to revealed tiles

                // Increase level
                score += level;
                // The score was raised by the level before the level is incremented, so the first
                // three correct taps give totals of 1, 3 and 6.
                scoreText.setText(String.valueOf(score));
                level++;
                // The label is a fixed prefix followed by the new level number.
                levelText.setText("\u7b49\u7ea7 " + level);

                // Start the next round
                startRound();
            } else {
                if (soundPlayer != null)
                    soundPlayer.play(SID.FALSE.ordinal());

                if (targetBtn != null)
                    targetBtn.setState(WhichNewBtn.STATE_GRAY);
                clicked.setState(WhichNewBtn.STATE_RED);

                // The widget and the counter drop together. Lives start at 3, so the third miss
                // ends the game.
                heartsWidget.loseHeart();
                lives--;
                if (lives <= 0) {
                    // End the game if no lives left
                    handler.postDelayed(() -> WhichNewActivity.this.showGameOver(), 1000);
                } else {
                    // Put the missed tile back into the pool
                    if (targetBtn != null)
                        remainingIndexes.add(targetBtn.getI() * table.getColumns() + targetBtn.getJ());
                    // Timing after a miss: at 1 s the target returns to default and the tapped
                    // tile to blue. startRound then runs at 2 s, hides the revealed tiles at 3 s,
                    // and shows them with a new target at 4 s.
                    handler.postDelayed(() -> WhichNewActivity.this.startRound(), 2000);
                    handler.postDelayed(() -> {
                        // targetBtn is read when this post runs. It is not reassigned until
                        // startRound's later post, so it still refers to the missed tile.
                        WhichNewBtn btn = targetBtn;
                        if (btn != null) {
                            btn.setState(WhichNewBtn.STATE_DEFAULT);
                        }
                        clicked.setState(WhichNewBtn.STATE_BLUE);
                    }, 1000);
                }
            }
        }
    };

    /**
     * Sound resources are listed in the same order as the SID constants, whose ordinals are what
     * every play, pause and resume call passes.
     */
    public Integer[] tileSounds = new Integer[]{R.raw.theme_1, R.raw.tap_standart, R.raw.answer_true, R.raw.answer_false, R.raw.slide_forward, R.raw.tiles_hide_appearance};

    public SoundPlayer soundPlayer;

    public enum SID {
        MUSIC,
        TAP,
        TRUE,
        FALSE,
        SLIDE_FORWARD,
        HIDE
    }

    /**
     * Leaves for the score screen only from the dialog's callback.
     */
    public void showGameOver() {
        ChallengeOverDialog.show(this, () -> finishGame());
    }

    /**
     * Two-phase round: after 1 s every revealed tile returns to default, hiding it. After 2 s the
     * revealed tiles turn blue again, a new target is picked and highlighted, and input unlocks.
     */
    private void startRound() {
        handler.postDelayed(() -> setRevealedState(WhichNewBtn.STATE_DEFAULT), 1000);
        handler.postDelayed(() -> {
            // When every index has been used, the pool is refilled with 0 until rows * columns and
            // the revealed list is emptied, so only the freshly picked target shows blue.
            if (remainingIndexes.isEmpty()) {
                CollectionsKt.addAll(remainingIndexes, RangesKt.until(0, table.getRows() * table.getColumns()));
                revealedBtns.clear();
            } else {
                setRevealedState(WhichNewBtn.STATE_BLUE);
                if (soundPlayer != null)
                    soundPlayer.play(SID.HIDE.ordinal());
            }
            pickNextTarget();
            inputLocked = false;
        }, 2000);
    }

    /**
     * Locks input, saves the best score, opens the score screen with both values, and closes this
     * activity.
     */
    private void finishGame() {
        inputLocked = true;
        int bestScore = updateBestScore();
        Intent intent = new Intent(this, GameScoreActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);
        if (soundPlayer != null)
            soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
        startActivity(intent);
        finish();
    }

    /**
     * Keeps the higher of the current and stored score under the key bestScore, which defaults to
     * 0. A tie returns the stored value and writes nothing.
     */
    private int updateBestScore() {
        SharedPreferences prefs = getSharedPreferences("WHICH_NEW_SCORE", MODE_PRIVATE);
        int previousBest = prefs.getInt("bestScore", 0);
        if (score > previousBest) {
            // Если текущий счёт новый рекорд
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("bestScore", score);
            editor.apply();
            return score;
        }
        return previousBest;
    }

    /**
     * Removes a random index from the pool, so a tile cannot be picked again until a miss re-adds
     * it or the pool is refilled. With 8 columns, index 19 maps to row 2, column 3. random.nextInt
     * throws on an empty pool, so callers fill it first.
     */
    public final void pickNextTarget() {
        int randomIndex = random.nextInt(remainingIndexes.size());
        int linearIndex = remainingIndexes.remove(randomIndex);
        int row = linearIndex / table.getColumns();
        int column = linearIndex % table.getColumns();

        WhichNewBtn btn = table.getBtns()[row][column];
        if (btn != null) {
            btn.setState(WhichNewBtn.STATE_BLUE);
        }

        targetBtn = table.getBtns()[row][column];

        // Fades the new target from half to full opacity over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(table.getBtns()[row][column], "alpha", 0.5f, 1.0f);
        animator.setDuration(500);
        animator.start();

        // initGame hides this again right after its first pick, so the instruction stays visible
        // only for later rounds still at level 1.
        if (level == 1) {
            instructionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies one state to every revealed tile, and runs the fade-in only when they turn blue.
     */
    public final void setRevealedState(int state) {
        for (WhichNewBtn btn : revealedBtns) {
            if (btn != null) {
                btn.setState(state);
            }
            if (state == WhichNewBtn.STATE_BLUE) {
                // Fade the tile in
                ObjectAnimator animator = ObjectAnimator.ofFloat(btn, "alpha", 0.5f, 1.0f);
                animator.setDuration(500);
                animator.start();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initTable adds the grid to gameLayout, and the
        // table must exist before initGame reads its size and buttons.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_which_new);
        initViews();
        soundPlayer = new SoundPlayer(this, tileSounds);
        initTable();
        initGame();
        ActivityHelper.setup(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the music sound follows the pause/resume lifecycle.
        if (soundPlayer != null)
            soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (soundPlayer != null)
            soundPlayer.resume(SID.MUSIC.ordinal());
    }

    public void initViews() {
        cupView = findViewById(R.id.cup);
        heartsWidget = findViewById(R.id.hearts);
        instructionText = findViewById(R.id.instruction);
        levelText = findViewById(R.id.level);
        scoreText = findViewById(R.id.scoreText);
        gameLayout = findViewById(R.id.which_new_layout);
    }

    private void initTable() {
        DisplayHelper displayHelper = new DisplayHelper();
        DisplayMetrics displayMetrics = displayHelper.getDisplayMetrics(this);
        // The available area is the screen width less one size_8 dimension and the height less two
        // size_96 dimensions. WhichNewTable derives the square tile size from these.
        int w = displayMetrics.widthPixels - this.getResources().getDimensionPixelSize(R.dimen.size_8);
        int h = displayMetrics.heightPixels - this.getResources().getDimensionPixelSize(R.dimen.size_96) * 2;
        this.setTable(new WhichNewTable(this, w, h, clickListener));
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // WRAP_CONTENT with CENTER_IN_PARENT centers the grid in the layout.
        gameLayout.addView(this.getTable(), rp);
    }

    /**
     * The first target goes into the revealed list at once, so startRound hides it after 1 s and
     * shows it again beside the next new tile after 2 s.
     */
    public final void initGame() {
        // Fill the remaining indexes for linear iteration
        CollectionsKt.addAll(remainingIndexes, RangesKt.until(0, table.getRows() * table.getColumns()));

        // Pick the first target
        pickNextTarget();

        // Remember the first target as revealed
        revealedBtns.add(targetBtn);

        startRound();

        // Hide instruction after showing it
        instructionText.setVisibility(View.INVISIBLE);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final Random getRandom() {
        return this.random;
    }

    public final Integer[] getTileSounds() {
        return this.tileSounds;
    }

    public final void setTileSounds(Integer[] tileSounds) {
        this.tileSounds = tileSounds;
    }

    public final SoundPlayer getSoundPlayer() {
        return this.soundPlayer;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    public final WhichNewTable getTable() {
        return this.table;
    }

    public final void setTable(WhichNewTable table) {
        this.table = table;
    }
}
