/*
 * Runs a Blockdoku-style game on a 9×9 board: the player drags one of three blocks onto the table,
 * and placed tiles score points and can clear completed areas. onCreate sizes the board from the
 * screen, then starts or restores a game; touch events flow through moveBlock and
 * highlightPlacement while dragging, and through releaseBlock on lift. releaseBlock commits or
 * returns the block, refills the three slots once all are placed, adds cleared-area points and
 * runs the game-over check. The game-over check opens the score screen after a delay. Board cells,
 * block types and score are kept per mode in shared preferences on stop, and the best score is
 * kept in a separate preference file shared by every mode.
 */
package com.renriren.studymath.biz.blockdoku;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameScoreActivity;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import game.GameModel;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the board geometry, the three block slots and the score shared by the touch, layout and
 * persistence code below.
 */
public class BlockdokuActivity extends BaseFullScreenActivity {
    public GameModel gameModel;
    // Cell size
    public int cellSize;

    /**
     * Non-null only while a block is being dragged; the touch listener refuses a new ACTION_DOWN
     * while it is set, so at most one block moves at a time.
     */
    public Block selectedBlock;

    /**
     * Returning true for every handled action keeps the later MOVE and UP events of the same
     * gesture coming to this listener. CANCEL and OUTSIDE release the block like UP but play no
     * sound.
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Block block = (Block) v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // A block dimmed by checkGameOver has inGame false, so it cannot be picked up.
                    if (selectedBlock != null || !block.getInGame())
                        return false;

                    // Scales the block to the board's cell size before it follows the finger, so
                    // its tiles line up with the table while dragging.
                    block.animateResize(getCellSize());
                    selectedBlock = block;

                    moveBlock(block, event.getRawX(), event.getRawY());

                    if (soundPlayer != null) {
                        soundPlayer.play(SID.UP.ordinal());
                    }

                    return true;
                }

                case MotionEvent.ACTION_MOVE: {
                    moveBlock(block, event.getRawX(), event.getRawY());
                    return true;
                }

                case MotionEvent.ACTION_UP: {
                    releaseBlock(block);

                    if (soundPlayer != null) {
                        soundPlayer.play(SID.DOWN.ordinal());
                    }

                    return true;
                }

                case MotionEvent.ACTION_CANCEL: {
                    releaseBlock(block);
                    return true;
                }

                case MotionEvent.ACTION_OUTSIDE: {
                    releaseBlock(block);
                    return true;
                }

            }

            return true;
        }
    };

    // Game table

    public BlockdokuTable table;
    // Blocks
    public Block[] blocks = new Block[3];

    // Game variables
    public int gameMode;
    /**
     * Set when no remaining block fits; saveGame and restartGame check it to store the best score,
     * and saveGame uses it to drop the saved game.
     */
    public boolean outOfMoves;
    public int score;

    // Some views
    public ImageView exitButton;
    public Button helpButton;
    public ImageButton restartButton;
    public ImageView backgroundView;
    public RelativeLayout mainLayout;
    public TextView scoreText;

    // Device height and width
    public int availableWidth;
    public int availableHeight;
    public int statusBarHeight;

    // Cells distances
    public int topMargin;
    public int margin;
    public int boardOffsetX;

    // Additional calculations
    public int spacing;
    public int boardBottom;

    /**
     * Side length of the board in cells; the layout, preset, save and restore loops all assume
     * this square size.
     */
    public final int boardSize = 9;
    /**
     * Posts to the main thread; its only queued task here is the delayed score screen, which
     * exitGame, restartGame and onDestroy remove.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Random random = new Random();
    // Sound
    public SoundPlayer soundPlayer;
    /**
     * SID lists eight names in the same order as the eight soundIds entries, and the sound calls
     * pass SID ordinals to the SoundPlayer built from that array, so both must change together.
     */
    public enum SID{ MUSIC, TAP, HINT, SLIDE_BACK, MERGE, UP, DOWN, FALSE }
    public Integer[] soundIds = new Integer[]{
            R.raw.theme_2, R.raw.tap_standart, R.raw.tap_hint, R.raw.slide_back, R.raw.blocks_merge, R.raw.element_raise, R.raw.element_lower, R.raw.answer_false,
    };



    /**
     * Default limit; addPresetCells overwrites it with the amount for the chosen mode.
     */
    public int modeLimit = 350;

    private void initViews() {
        exitButton = findViewById(R.id.btnExit);
        helpButton = findViewById(R.id.btn_help);
        restartButton = findViewById(R.id.btn_restart);
        backgroundView = findViewById(R.id.imageView);
        mainLayout = findViewById(R.id.main_layout);
        scoreText = findViewById(R.id.scoreText);

    }

    /**
     * The dialog can be dismissed by back or outside touch, which restarts nothing; only the
     * confirm button calls restartGame.
     */
    private void showRestartDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.common_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView tContent = dialog.findViewById(R.id.mtitle);
        tContent.setText("亲，确定要重新开始吗？");

        dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                restartGame();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }


    /**
     * Returns the larger of the current score and the stored best, writing the score only when it
     * is strictly greater. The best is kept under one key for all modes, so a high score in one
     * mode counts for the others.
     */
    private final int saveBestScore() {
        SharedPreferences pref = getSharedPreferences("BLOCKDOKU_SCORE", Context.MODE_PRIVATE);
        int bestScore = pref.getInt("bestScore", 0);

        if (score > bestScore) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("bestScore", score);
            editor.apply();
            return score;
        }
        return bestScore;
    }

    // Dims blocks that no longer fit; when none fits, the game ends
    private final void checkGameOver() {
        // Stays true only if every non-null slot is unplaceable; after releaseBlock's refill at
        // least one slot holds a block, so true means nothing on hand fits.
        boolean noMoves = true;

        for (Block block : this.blocks) {
            checkBlockPlaceable(block);
            if (block != null && !block.getInGame()) {
                block.setAlpha(0.5F);
            } else if (block != null) {
                block.setAlpha(1.0F);
                noMoves = false;
            }
        }

        if (noMoves) {
            // The one-second delay lets the last placement and score animation show before the
            // score screen replaces this activity.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openGameScore();
                }
            }, 1000L);
            outOfMoves = true;
        }
    }


    /**
     * Sizes a square board to the screen. For example, with width 1080, height 2000, margin 10 and
     * top margin 128: available width 1060, spacing 1060 / 19 = 55, maxHeight 1980 - 128 - 275 =
     * 1577; the width is smaller, so no offset, cell size 1060 / 9 = 117 and boardBottom 128 +
     * 1060 = 1188.
     */
    private final void initLayout() {

        // Calculate available screen size
        DisplayHelper displayHelper = new DisplayHelper();
        DisplayMetrics metrics = displayHelper.getDisplayMetrics(this);
        statusBarHeight = displayHelper.getStatusBarHeight(this);
        availableHeight = metrics.heightPixels;
        margin = getResources().getDimensionPixelSize(R.dimen.size_5);
        topMargin = getResources().getDimensionPixelSize(R.dimen.size_64);

        availableWidth = metrics.widthPixels;
        availableWidth -= margin * 2;
        availableHeight -= margin * 2;
        // Divides the width into 19 equal gaps, nine cells wide twice over plus one; GameModel
        // receives this spacing.
        spacing = availableWidth / (boardSize * 2 + 1);

        // Set up game board
        // Recalculate display config
        int maxWidth = availableWidth;
        // Reserves room under the board, five spacings high, for the block row.
        int maxHeight = availableHeight - topMargin - spacing * 5;

        // Calculate board offset
        if (maxWidth > maxHeight) {
            boardOffsetX = (maxWidth - maxHeight) / 2;
            maxWidth = maxHeight;
        }
        // Integer division can leave up to eight pixels of maxWidth uncovered by the nine cells.
        setCellSize(maxWidth / boardSize);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        setTable(new BlockdokuTable(this, maxWidth));

        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = margin + boardOffsetX;

        mainLayout.addView(getTable(), layoutParams);

        // The board is square, so its bottom edge is the top margin plus its width; GameModel uses
        // this to place the blocks below it.
        boardBottom = topMargin + maxWidth;

        restartButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                showRestartDialog();
                if (soundPlayer != null) {
                    soundPlayer.play(SID.TAP.ordinal());
                }
            }
        });
        helpButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                if (soundPlayer != null) {
                    soundPlayer.play(SID.HINT.ordinal());
                }
                startActivity(new Intent(BlockdokuActivity.this, BlockdokuHelpActivity.class));
            }
        });
        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                exitGame();
            }
        });
    }

    /**
     * Reads or updates the best score before launching, so the score screen receives the final
     * best, and finishes so back does not return to the finished board.
     */
    public void openGameScore() {
        int bestScore = saveBestScore();
        Intent intent = new Intent(this, GameScoreActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("bestScore", bestScore);
        intent.putExtra("gameOver", true);
        if (soundPlayer != null) {
            soundPlayer.play(SID.SLIDE_BACK.ordinal());
        }
        startActivity(intent);
        finish();
    }


    /**
     * In mode 0 the pool gets harder as the score grows, e.g. 240 uses the easy pool, 300 the
     * medium one and 520 the hard one. Every other mode always uses the hard pool.
     */
    public void spawnBlocks() {
        // Choose the block pool by score and mode, then spawn 3 blocks
        if (score < 250 && gameMode == 0) {
            getGameModel().setBlockPool(getGameModel().getEasyPool());
        } else if (score < 500 && gameMode == 0) {
            getGameModel().setBlockPool(getGameModel().getMediumPool());
        } else {
            getGameModel().setBlockPool(getGameModel().getHardPool());
        }

        for (int i = 0; i < 3; i += 1) {
            // Each new block receives its slot index i, which releaseBlock uses to empty the right
            // slot.
            blocks[i] = getGameModel().createRandomBlock(i);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = blocks[i].getTopMargin();
            layoutParams.leftMargin = blocks[i].getLeftMargin();
            mainLayout.addView(blocks[i], layoutParams);

            if (blocks[i] != null) {
                blocks[i].setOnTouchListener(getTouchListener());
            }
        }
    }


    /**
     * Needs boardBottom and spacing from initLayout, so onCreate calls initLayout first.
     */
    public void initGame() {
        setGameModel(new GameModel(this, boardBottom, spacing));
        gameMode = getIntent().getIntExtra("gameMode", 0);

        // Restore the game (if saved)
        SharedPreferences pref = getSharedPreferences("BLOCKDOKU_MODE_" + gameMode, Context.MODE_PRIVATE);
        boolean saved = pref.getBoolean("saved", false);
        // Only mode 0 resumes a saved game; other modes always start fresh with new preset cells.
        if (saved && gameMode == 0) {
            restoreSavedGame();
        } else {
            // If the game is empty, spawn some blocks
            spawnBlocks();

            if (gameMode > 0) {
                // Also add the preset cells
                addPresetCells();
            }
        }
    }

    /**
     * Fills random cells symmetrically around the middle column, then sets modeLimit to the mode's
     * amount. Mode 1 writes 16 cells with value 1, mode 2 writes 20 with value 2, mode 3 writes 20
     * with value 1; any other mode keeps the defaults of 20, 10 and 1.
     */
    public final void addPresetCells() {
        int countInputs = 20;
        int amount = 10;
        int cellValue = 1;

        switch (gameMode) {
            case 1: {
                countInputs = 16;
                amount = 500;
                break;
            }

            case 2: {
                countInputs = 20;
                amount = 650;
                cellValue = 2;
                break;
            }

            case 3: {
                countInputs = 20;
                amount = 800;
                break;
            }

        }
        modeLimit = amount;
        // Fill cells mirrored around the middle column
        while (countInputs > 0) {
            int i = random.nextInt(boardSize);
            // j is drawn from columns 0 to 4 only, the left half plus the middle column, and the
            // mirror below fills the right half.
            int j = random.nextInt((boardSize / 2) + 1);

            TableCell[][] buttons = getTable().getButtons();
            buttons[i][j].setValue(cellValue);
            --countInputs;

            // Column 4 is its own mirror, so a middle-column pick counts once; any other pick
            // counts twice, e.g. j = 1 also fills column 7. Picks can land on an already filled
            // cell, so fewer distinct cells than the count may be filled.
            if (j != 4) {
                buttons[i][boardSize - 1 - j].setValue(cellValue);
                --countInputs;
            }
        }


    }

    /**
     * Reads the keys written by saveGame from the same mode's preference file; a missing cell key
     * gives 0 and a missing block key gives -1.
     */
    public void restoreSavedGame() {
        SharedPreferences pref = getSharedPreferences("BLOCKDOKU_MODE_" + gameMode, Context.MODE_PRIVATE);

        // Restore the table
        for (int i = 0; i < boardSize; i += 1) {
            for (int j = 0; j < boardSize; j += 1) {
                TableCell[][] buttons = getTable().getButtons();
                // The key joins row and column digits, e.g. row 1, column 2 gives "buttons12";
                // with single-digit indices each of the 81 cells gets its own key.
                buttons[i][j].setValue(pref.getInt("buttons" + i + j, 0));
            }
        }

        // Restore the blocks
        for (int i = 0, blocksLength = blocks.length; i < blocksLength; ++i) {
            int type = pref.getInt("blocks" + i, -1);

            // A stored -1 marks a slot that had been placed before saving, so it stays empty.
            if (type < 0) {
                blocks[i] = null;
                continue;
            }

            blocks[i] = getGameModel().createBlock(i, type);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = blocks[i].getTopMargin();
            layoutParams.leftMargin = blocks[i].getLeftMargin();
            mainLayout.addView(blocks[i], layoutParams);

            if (blocks[i] != null) {
                blocks[i].setOnTouchListener(touchListener);
            }
        }

        // Restore the score
        score = pref.getInt("score", 0);
        // The restored score is shown directly, without the counting animation.
        scoreText.setText(String.valueOf(score));
    }

    // Release the block, and check for collision
    public void releaseBlock(Block block) {
        selectedBlock = null;

        // commitSelection decides whether the drop counts; the block's points are added only when
        // it returns true.
        if (getTable().commitSelection()) {
            mainLayout.removeView(block);
            int oldScore = score;
            score = block.getScore() + oldScore;
            blocks[block.getIndex()] = null;

            // Refilling comes before the game-over check, so a fresh set of three is what gets
            // tested for a fit.
            refillBlocksIfEmpty();

            // Add points for cleared areas
            int merges = getTable().clearCompletedAreas();

            if (merges > 0) {
                score += merges;
                if (soundPlayer != null) {
                    soundPlayer.play(SID.MERGE.ordinal());
                }
            }

            // Finally, check for game over
            checkGameOver();

            // Animates from the score before the placement to the total after block and clear
            // points, e.g. 40 to 40 + 9 + 18 = 67.
            int toScore = this.score;

            if (toScore > oldScore) {
                animateScore(oldScore, toScore);
            }
        } else {
            // The failed drop restores the block's tiles, then puts its margins back to its slot
            // position.
            block.rebuildTiles();

            RelativeLayout.LayoutParams tmp = (RelativeLayout.LayoutParams) block.getLayoutParams();
            tmp.leftMargin = block.getLeftMargin();
            tmp.topMargin = block.getTopMargin();
        }
    }

    /**
     * Clears every cell and block view, resets the score and deals three new blocks.
     */
    public final void restartGame() {
        // Clear the table
        for (TableCell[] t1 : getTable().getButtons()) {
            for (TableCell t2 : t1) {
                t2.setValue(0);
            }
        }


        for (Block block2 : blocks) {
            if (block2 != null) {
                mainLayout.removeView(block2);
            }
        }

        // Removes the pending score screen if the game had just ended, so it does not close the
        // new game.
        handler.removeCallbacksAndMessages(null);
        // The cancelled score screen would have stored the finished game's best.
        if (outOfMoves) {
            saveBestScore();
        }
        outOfMoves = false;
        score = 0;
        scoreText.setText(String.valueOf(score));
        spawnBlocks();   // Also refill the blocks
    }

    /**
     * Called from onStop. A finished game only clears the saved flag; otherwise every cell value,
     * each slot's block type or -1, and the score are written, and the best score is updated
     * either way.
     */
    public void saveGame() {
        SharedPreferences.Editor editor = getSharedPreferences("BLOCKDOKU_MODE_" + gameMode, Context.MODE_PRIVATE).edit();

        if (outOfMoves) {
            // The game is over, no need to save
            editor.putBoolean("saved", false);
            editor.apply();
            // exitGame and onDestroy cancel the pending score screen, so keep the best here.
            saveBestScore();
            return;
        }

        // Save the table
        editor.putBoolean("saved", true);
        for (int i = 0; i < boardSize; i += 1) {
            for (int j = 0; j < boardSize; j += 1) {
                editor.putInt("buttons" + i + j, getTable().getButtons()[i][j].getValue());
            }
        }

        // Save the blocks
        for (int i = 0, blocksLength = blocks.length; i < blocksLength; ++i) {
            Block block = blocks[i];
            if (block == null) {
                editor.putInt("blocks" + i, -1);
            } else {
                // Only the block type is stored; restoreSavedGame recreates the block from its
                // type and slot index, so drag position and size are not kept.
                editor.putInt("blocks" + i, block.getType());
            }
        }

        // Save the score
        editor.putInt("score", score);

        editor.apply();

        saveBestScore();
    }

    /**
     * Takes the block's layout margins, finds the nearest board cell for its top-left tile, and
     * marks the target cells only if the whole block fits on empty cells.
     */
    public void highlightPlacement(int topMargin, int leftMargin) {
        getTable().resetSelection();

        // Get tile coordinates
        int coordI = (topMargin - this.topMargin + cellSize / 2) / cellSize;
        int coordJ = (leftMargin - this.margin - boardOffsetX + cellSize / 2) / cellSize;

        if (selectedBlock != null) {
            int lastI = coordI + selectedBlock.getRows() - 1;
            int lastJ = coordJ + selectedBlock.getColumns() - 1;

            // Both the first and last covered row and column must lie on the board; otherwise the
            // selection stays reset and nothing is highlighted.
            if (lastI >= getTable().getRows() || lastI < 0 || lastJ >= getTable().getColumns() || lastJ < 0 ||
                    coordI >= getTable().getRows() || coordJ >= getTable().getColumns() || coordI < 0 || coordJ < 0) {
                return;
            }

            ArrayList<TableCell> tmp = new ArrayList<TableCell>();
            boolean ok = true;
            for (int i = 0, rows = selectedBlock.getRows(); i < rows; ++i) {
                for (int j = 0, cols = selectedBlock.getColumns(); j < cols; ++j) {
                    // Only filled tiles of the block's shape are checked, so empty corners of an
                    // L-shaped block may sit over occupied cells.
                    if (selectedBlock.getValue()[i][j] > 0) {
                        if (getTable().getButtons()[coordI + i][coordJ + j].getValue() != 0) {
                            ok = false;
                            break;
                        }
                        tmp.add(getTable().getButtons()[coordI + i][coordJ + j]);
                    }
                }
            }
            // Cells are marked only when every filled tile has an empty target; a single occupied
            // target leaves the board unmarked.
            if (ok) {
                for (TableCell item : tmp) {
                    item.setState(1);
                    getTable().highlightCompletedLines(item.getI(), item.getJ());
                }
            }
        }
    }

    public final void setGameModel(GameModel gameModel) {
        this.gameModel = gameModel;
    }

    public final GameModel getGameModel() {
        return this.gameModel;
    }

    public final void setCellSize(int i) {
        cellSize = i;
    }

    public final int getCellSize() {
        return this.cellSize;
    }


    /**
     * Places the block above and centred on the touch point, then updates the board highlight from
     * the new margins.
     */
    public final void moveBlock(Block block, float rawX, float rawY) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) block.getLayoutParams();

        // The block's top is one row above its own height from the finger, so the finger stays
        // below it. For example, rawY 900, status bar 60, two rows of 117 give 900 - 60 - 351 =
        // 489.
        int topMargin = (int) rawY - statusBarHeight - (block.getRows() + 1) * getCellSize();
        // Subtracting half the block's width centres it horizontally under the finger.
        int leftMargin = (int) rawX - block.getColumns() * getCellSize() / 2;
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        block.setLayoutParams(layoutParams);
        block.bringToFront();

        highlightPlacement(topMargin, leftMargin);
    }

    public final int getTopMargin() {
        return this.topMargin;
    }

    public final View.OnTouchListener getTouchListener() {
        return this.touchListener;
    }


    public final void setBlocks(Block[] blockArray) {
        this.blocks = blockArray;
    }

    public final Block[] getBlocks() {
        return this.blocks;
    }


    public final void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public final int getGameMode() {
        return this.gameMode;
    }

    public final void setOutOfMoves(boolean outOfMoves) {
        this.outOfMoves = outOfMoves;
    }

    public final boolean isOutOfMoves() {
        return this.outOfMoves;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public final int getSpacing() {
        return this.spacing;
    }

    public final void setBoardBottom(int boardBottom) {
        this.boardBottom = boardBottom;
    }

    public final int getBoardBottom() {
        return this.boardBottom;
    }

    public final int getMargin() {
        return this.margin;
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public final Integer[] getSoundIds() {
        return this.soundIds;
    }

    public final int getBoardOffsetX() {
        return this.boardOffsetX;
    }

    public final int getModeLimit() {
        return this.modeLimit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blockdoku);
        initViews();
        // The sound player is created before initLayout because the button listeners set up there
        // play sounds.
        soundPlayer = new SoundPlayer(this, soundIds);
        initLayout();
        initGame();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending score screen from launching after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);

        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Saving on stop means the state is written whenever the activity leaves the screen, including
     * before it is destroyed.
     */
    @Override
    public void onStop() {
        super.onStop();
        saveGame();
    }

    public final void setScore(int score) {
        this.score = score;
    }


    public final int getScore() {
        return this.score;
    }

    public final void setAvailableWidth(int availableWidth) {
        this.availableWidth = availableWidth;
    }

    public final int getAvailableWidth() {
        return this.availableWidth;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    public final SoundPlayer getSoundPlayer() {
        return this.soundPlayer;
    }

    public final void setTable(BlockdokuTable table) {
        this.table = table;
    }

    public final BlockdokuTable getTable() {
        return this.table;
    }

    public final void setBoardOffsetX(int i) {
        boardOffsetX = i;
    }

    public final void setModeLimit(int i2) {
        modeLimit = i2;
    }

    /**
     * Cancels the pending score screen before finishing, so leaving after a game over does not
     * open it; saveGame in onStop still keeps the best score.
     */
    public void exitGame() {
        handler.removeCallbacksAndMessages(null);
        finish();
        if (soundPlayer != null) {
            soundPlayer.play(SID.SLIDE_BACK.ordinal());
        }
    }


    public final void setTopMargin(int i) {
        topMargin = i;
    }

    // Marks the block as in game if it fits somewhere on the table
    public final void checkBlockPlaceable(Block block) {
        if (block != null) {
            for (int iBound = getTable().getRows() - block.getRows() + 1, i = 0; i < iBound; ++i) {
                for (int jBound = getTable().getColumns() - block.getColumns() + 1, j = 0; j < jBound; ++j) {
                    // Assumes the current position fits, then any overlap below turns it back to
                    // false.
                    block.setInGame(true);

                    for (int k = 0, rows = block.getRows(); k < rows; ++k) {
                        for (int l = 0, cols = block.getColumns(); l < cols; ++l) {
                            if (block.getValue()[k][l] > 0) {
                                if (getTable().getButtons()[i + k][j + l].getValue() != 0) {
                                    block.setInGame(false);
                                }
                            }
                        }
                    }

                    if (block.getInGame()) {
                        return;
                    }
                }
            }
        }
    }


    /**
     * Counts the score text up from the old to the new value over 500 milliseconds; the last
     * update shows the final value.
     */
    public final void animateScore(int fromScore, int toScore) {
        ValueAnimator animator = ValueAnimator.ofInt(fromScore, toScore);
        animator.setDuration(500); // Animation duration in milliseconds

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                scoreText.setText(String.valueOf(animatedValue));
            }
        });

        animator.start();
    }

    /**
     * Deals a new set only when all three slots are null, i.e. every block in the current set has
     * been placed.
     */
    public final void refillBlocksIfEmpty() {
        boolean empty = true;

        for (Block block : this.blocks) {
            if (block != null) {
                empty = false;
            }
        }

        // Refill the blocks when all of them are placed
        if (empty) {
            spawnBlocks();
        }
    }


}
