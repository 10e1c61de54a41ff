/*
 * Runs a falling-block version of 2048 on a grid of 5 rows by 4 columns of FitImage views. A
 * main-thread Handler runs gameLoop every moveDelay milliseconds, and each tick either applies a
 * pending swipe or drops the tiles one row with slideVertical. slideVertical also merges equal
 * vertical neighbours and spawns the next number in row 0 when nothing moved. onTouchEvent only
 * records a swipe direction and reposts gameLoop at once, so every board change happens inside the
 * loop, where the freeTiles and horizontalFreeTiles grids decide which tiles a sideways swipe may
 * shift or merge. The state is flattened into 20-slot arrays for the instance Bundle and saved per
 * difficulty to SharedPreferences on stop, then restored in onCreate; endGame wipes that save once
 * row 0 has no room for a spawn.
 */
package com.renriren.studymath.biz.numbers2048;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game2048Activity extends BaseFullScreenActivity {

    /**
     * Request code for the restart screen; only a RESULT_OK reply from it resets the board.
     */
    public static final int REQ_RESTART = 777;
    public Handler handler;
    public Random random;

    public FitImage nextTileView;
    public TextView scoreText;
    public ImageView pauseButton;

    /**
     * Running total that endGame compares with the stored best score for the current difficulty.
     */
    public long score;

    public int redColor;
    public int greenColor;
    public int blueColor;

    /**
     * Swipe requests set by onTouchEvent and consumed by the next gameLoop run; there is no upward
     * swipe.
     */
    public boolean swipeRight;
    public boolean swipeLeft;
    public boolean swipeDown;

    /**
     * Raw screen coordinates of ACTION_DOWN, the origin from which ACTION_MOVE measures the drag.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * Set once a gesture has triggered a direction, so one drag yields at most one move until the
     * next ACTION_DOWN.
     */
    public boolean swipeHandled;

    /**
     * Value placed at the next spawn and shown in nextTileView; after each spawn it is redrawn as
     * 2 to a power from 1 to maxPower.
     */
    public int nextNumber;
    /**
     * While true, gameLoop returns without posting itself again, so the loop stays stopped until
     * the pause button posts it.
     */
    public boolean paused;
    public boolean gameOver;
    /**
     * Highest exponent for spawned numbers (2, 3 or 4 give spawns up to 4, 8 or 16); it also
     * selects the preference file and best-score key.
     */
    public int maxPower;
    /**
     * Flat copies of the 5x4 grids for the instance Bundle, indexed y * 4 + x, so row 2, column 3
     * is slot 11.
     */
    public int[] tileBuffer = new int[20];
    public boolean[] freeBuffer = new boolean[20];
    public boolean[] horizontalFreeBuffer = new boolean[20];

    /**
     * Side of one square cell in pixels, set in initBoard; it is also the slide distance of every
     * animation and twice the swipe threshold.
     */
    public int tileSize;
    public int boardWidth;
    public int boardHeight;

    /**
     * Delay before the tick after a downward swipe, computed by slideDown from how far tiles fell.
     */
    public long pendingDelay;
    public long moveDelay;
    /**
     * Length of a one-row slide animation, moveDelay / 6.
     */
    public long animationDuration;

    /**
     * Board cells by [row][column]; row 0 is the spawn row at the top and row 4 the bottom.
     */
    public FitImage[][] tiles = new FitImage[5][4];
    /**
     * Marks tiles that moved in the latest tick or swipe; only a tile with this mark may slide
     * sideways into an empty cell.
     */
    public boolean[][] freeTiles = new boolean[5][4];
    /**
     * Marks tiles allowed to merge sideways with an equal neighbour; a sideways merge passes the
     * mark to the merged cell.
     */
    public boolean[][] horizontalFreeTiles = new boolean[5][4];

    /**
     * Merge cap: a tile holding this value or more is never merged, vertically or sideways.
     */
    public static int maxTile = 8388608;
    /**
     * Each constant's ordinal is what gets passed to soundPlayer, and the constants are listed in
     * the same order as the resources in soundIds; VERT and DOWN both name block_slide_vert.
     */
    public enum SID {MUSIC, SLIDE_BACK, TAP, HORIZ, VERT, MERGE, DOWN, FALSE}
    public SoundPlayer soundPlayer;
    public Integer[] soundIds = new Integer[] {R.raw.theme_1, R.raw.slide_back, R.raw.tap_standart,
                                               R.raw.block_slide_horiz, R.raw.block_slide_vert,
                                               R.raw.blocks_merge, R.raw.block_slide_vert, R.raw.answer_false};
    /**
     * Sizes the cells to fit both screen dimensions, lays an empty background cell under every
     * board cell, then adds the tile views on top.
     */
    public void initBoard() {

        DisplayHelper dh = new DisplayHelper();
        DisplayMetrics dm = dh.getDisplayMetrics(this);


        // Two size_5 margins are taken off each screen dimension before fitting.
        int border = 2 * getResources().getDimensionPixelSize(R.dimen.size_5);
        boardHeight = dm.heightPixels - border;
        boardWidth = dm.widthPixels - border;

        // 1 единица это 48 dp
        int unit = getResources().getDimensionPixelSize(R.dimen.size_48);

        // A cell is the smaller of a fifth of the width and a fifth of the height left under a
        // four-unit header; e.g. width 1000, height 1800, unit 100 give min(200, 280) = 200.
        tileSize = boardWidth / 5;
        int tileHeight = boardHeight - unit * 4;
        tileHeight /= 5;
        if (tileHeight < tileSize)
            tileSize = tileHeight;

        // Horizontal offset that centres the four columns; in the example above it is (1000 - 800)
        // / 2 = 100, used as each cell's left margin base.
        int rightMargin = boardWidth - 4 * tileSize; //4 - кол-во колонок
        rightMargin /= 2;
        int topMargin = unit * 4;
        RelativeLayout rl = findViewById(R.id.activity_game2048_layout);

        // Background cells are added first, so the tile views added afterwards are drawn above
        // them.
        FitImage[][] mini = new FitImage[5][4];    //4 - кол-во колонок

        // Создаём фоновое поле
        for (int y=0;y<=4;y++) {    //y - номер строки
            for (int x=0;x<=3;x++) {  //x - номер колонки

                // Нарисуем "поле"
                mini[y][x] = new FitImage(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tileSize, tileSize);
                params.leftMargin = x * tileSize + rightMargin;
                params.topMargin = y * tileSize + topMargin;
                mini[y][x].setValue(0,0);
                rl.addView(mini[y][x], params);
            }
        }

        // y это номер строки
        // x это номер колонки
        for (int y=0;y<=4;y++) {      //4 + строка для новых кубиков
            for (int x=0;x<=3;x++) {
                tiles[y][x] = new FitImage(this);
                tiles[y][x].setSize(tileSize);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tileSize, tileSize);
                params.leftMargin = x * tileSize + rightMargin;
                params.topMargin = y * tileSize + topMargin;
                rl.addView(tiles[y][x], params);
                // Every tile starts empty; restore and new-game code then only set the non-zero
                // cells.
                tiles[y][x].clear(0);
            }
        }
        // The next-number preview is one header unit in size.
        nextTileView.setSize(unit);
    }

    /**
     * Wipes the saved game for this difficulty so onCreate starts fresh next time, raises the best
     * score if beaten, and hands both scores to GameScore2048Activity before finishing.
     */
    public void endGame() {
        SharedPreferences preferences = null;

        // Same file choice as saveState: 2 and 3 have their own files and any other value uses the
        // 16 file.
        if (maxPower == 2) {
            preferences = getSharedPreferences("PREF2048_4", MODE_PRIVATE);
        }
        else if (maxPower == 3) {
            preferences = getSharedPreferences("PREF2048_8", MODE_PRIVATE);
        }
        else {
            preferences = getSharedPreferences("PREF2048_16", MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        // Stays 0 for a maxPower other than 2, 3 or 4, since no best-score key is read then.
        long bestScore = 0;
        SharedPreferences score = getSharedPreferences("PREF2048_SCORE", MODE_PRIVATE);
        SharedPreferences.Editor editorScore = score.edit();
        // The stored best is only ever raised; bestScore ends as the larger of stored and current
        // score, and that is what the score screen receives.
        if (maxPower == 2) {

            bestScore = score.getLong("bestScoreEasy", 0);
            if (this.score > bestScore) {
                editorScore.putLong("bestScoreEasy", this.score);
                bestScore= this.score;
            }

        }
        else if (maxPower == 3){

            bestScore = score.getLong("bestScoreMedium", 0);
            if (this.score > bestScore) {
                editorScore.putLong("bestScoreMedium", this.score);
                bestScore= this.score;
            }
        }
        else if (maxPower == 4) {
            bestScore = score.getLong("bestScoreHurd", 0);
            if (this.score > bestScore) {
                editorScore.putLong("bestScoreHurd", this.score);
                bestScore = this.score;
            }
        }
        editorScore.apply();

        Intent intentA = new Intent(Game2048Activity.this, GameScore2048Activity.class);
        intentA.putExtra("bestScore", bestScore);
        intentA.putExtra("score", this.score);

        soundPlayer.play(SID.FALSE.ordinal());
        soundPlayer.play(SID.SLIDE_BACK.ordinal());
        startActivity(intentA);
        // finish() closes this screen, so the score screen replaces it rather than stacking above
        // it.
        finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQ_RESTART:
                // Any other result leaves the board and the loop as they were.
                if (resultCode == RESULT_OK)
                    resetBoard();
                break;
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game2048);

        greenColor = ContextCompat.getColor(this, R.color.green);
        redColor = ContextCompat.getColor(this, R.color.red);
        blueColor = ContextCompat.getColor(this, R.color.blue);

        // Bound to the main looper, so gameLoop and every board change run on the UI thread
        // alongside touch handling.
        handler = new Handler(Looper.getMainLooper());

        random = new Random();

        nextTileView = findViewById(R.id.next2048);
        scoreText = findViewById(R.id.scoreText2048);
        pauseButton = findViewById(R.id.pause2048);

        // Must run before any restore, because restoreFromBuffer and loadState write into the tile
        // views it creates.
        initBoard();

        final Intent intent = getIntent();

        SharedPreferences preferences = null;


        // Set here because animationDuration is derived from it below.
        moveDelay = 1000;

        // A Bundle restore takes priority over the saved preferences and always resumes paused.
        if (savedInstanceState != null) {

            tileBuffer = savedInstanceState.getIntArray("buffer");
            freeBuffer = savedInstanceState.getBooleanArray("buttonFree");
            horizontalFreeBuffer = savedInstanceState.getBooleanArray("buttonFreeHorizontal");

            score = savedInstanceState.getLong("score");
            // These defaults apply only when a key is missing from the Bundle.
            maxPower = savedInstanceState.getInt("maxPower", 4);

            nextNumber = savedInstanceState.getInt("nextNumber", 2);

            paused = true;
            pauseButton.setImageResource(R.drawable.mplay);

            restoreFromBuffer();

        } else {
            // A fresh launch takes difficulty from the caller's maxPower extra, defaulting to 2.
            maxPower = intent.getIntExtra("maxPower",2);
            if (maxPower == 2) {
                preferences = getSharedPreferences("PREF2048_4", MODE_PRIVATE);
            }

            else if (maxPower == 3) {
                preferences = getSharedPreferences("PREF2048_8", MODE_PRIVATE);
            }
            else {
                preferences = getSharedPreferences("PREF2048_16", MODE_PRIVATE);
            }

            // saveState always stores a non-zero maxPower and endGame clears the file, so a stored
            // 0 means no game in progress: start with one 2 in the top-left cell, marked so it can
            // slide and merge.
            if (preferences.getInt("maxPower", 0) == 0) {
                tiles[0][0].setValue(2, 0);
                freeTiles[0][0] = true;
                horizontalFreeTiles[0][0] = true;
                nextNumber = 2;
                pauseButton.setImageResource(R.drawable.mpause);
            }

            else {
                // A loaded game starts paused; the user resumes it with the pause button.
                loadState(preferences);
                paused = true;
                pauseButton.setImageResource(R.drawable.mplay);
            }

        }

        // With moveDelay 1000 this gives 166 ms per one-row animation.
        animationDuration = moveDelay / 6;

        // The first tick is posted even when paused; it then returns without rescheduling, so the
        // loop waits for the pause button.
        handler.postDelayed(gameLoop, moveDelay);

        scoreText.setText(String.valueOf(score));

        setNextPreview(nextNumber);

        soundPlayer = new SoundPlayer(this, soundIds);

        findViewById(R.id.restart2048).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                soundPlayer.play(SID.TAP.ordinal());
                Intent targetIntent = new Intent(Game2048Activity.this, Restart2048Activity.class);
                startActivityForResult(targetIntent, REQ_RESTART);
            }
        });

        findViewById(R.id.pause2048).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                soundPlayer.play(Game2048Activity.SID.TAP.ordinal());
                // Pausing removes the pending tick; resuming posts a new one a full moveDelay
                // later.
                if (!paused) {
                    handler.removeCallbacks(gameLoop);
                    paused = true;
                    pauseButton.setImageResource(R.drawable.mplay);

                    ActivityHelper.setPaused(Game2048Activity.this, true);
                } else {
                    paused = false;
                    handler.postDelayed(gameLoop, moveDelay);

                    // onTouchEvent does not check paused, so swipes made during the pause still
                    // set these flags; they are dropped here rather than applied on the first
                    // tick.
                    swipeDown = false;
                    swipeLeft = false;
                    swipeRight = false;

                    pauseButton.setImageResource(R.drawable.mpause);

                }
            }
        });

        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(gameLoop);

        soundPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        soundPlayer.pause(SID.MUSIC.ordinal());

        // The next tick will return without reposting, and onResume does not unpause, so after
        // returning the game waits for the play button.
        paused = true;
        pauseButton.setImageResource(R.drawable.mplay);
    }

    @Override
    public void onResume() {
        super.onResume();
        soundPlayer.resume(SID.MUSIC.ordinal());
    }


    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {

        // The Bundle stores only the flat arrays, so the grids are copied into them first.
        copyToBuffer();

        savedInstanceState.putIntArray("buffer", tileBuffer);
        savedInstanceState.putBooleanArray("buttonFree", freeBuffer);
        savedInstanceState.putBooleanArray("buttonFreeHorizontal", horizontalFreeBuffer);

        savedInstanceState.putLong("score", score);
        savedInstanceState.putInt("maxPower", maxPower);

        savedInstanceState.putInt("nextNumber", nextNumber);

        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // A finished game is not written back, so the preferences endGame cleared stay empty.
        if (!gameOver)
            saveState();

        // Drops the pending tick so no move runs while the screen is hidden.
        handler.removeCallbacks(gameLoop);
    }

    /**
     * Inverse of copyToBuffer; zero slots are skipped because the tile views are already cleared
     * by initBoard.
     */
    public void restoreFromBuffer() {

        for (int y=0;y<5;y++) {
            for (int x=0;x<4;x++) {

                int index = y * 4 + x;

                if (tileBuffer[index] != 0) {
                    tiles[y][x].setValue(tileBuffer[index], 0);
                }

                freeTiles[y][x] = freeBuffer[index];
                horizontalFreeTiles[y][x] = horizontalFreeBuffer[index];

            }
        }
    }

    public void copyToBuffer() {
        for (int y=0;y<5;y++) {
            for (int x=0;x<4;x++) {

                int index = y * 4 + x;

                tileBuffer[index] = tiles[y][x].getValue();
                freeBuffer[index] =  freeTiles[y][x];
                horizontalFreeBuffer[index] = horizontalFreeTiles[y][x];

            }
        }
    }

    /**
     * Turns a drag into at most one of right, left or down per gesture; if a diagonal passes the
     * threshold on both axes at once it counts as sideways, because the horizontal tests come
     * first.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        int action = event.getActionMasked();

        switch (action) {

            case MotionEvent.ACTION_DOWN:{

                touchStartX = event.getRawX();
                touchStartY = event.getRawY();

                swipeHandled = false;

                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                final float xRaw = event.getRawX();
                final float yRaw = event.getRawY();

                final float differenceX = xRaw - touchStartX;
                final float differenceY = yRaw - touchStartY;

                // Threshold is half a cell, so with tileSize 200 a drag over 100 px triggers;
                // removing and reposting the tick runs the move at once and restarts the tick
                // timer from it.
                if (differenceX > tileSize / 2.0 && !swipeHandled) {
                    swipeHandled = true;
                    swipeRight = true;
                    handler.removeCallbacks(gameLoop);
                    handler.post(gameLoop);
                }

                if (differenceX < -tileSize / 2.0 && !swipeHandled) {
                    swipeHandled = true;
                    swipeLeft= true;
                    handler.removeCallbacks(gameLoop);
                    handler.post(gameLoop);
                }

                if (differenceY > tileSize / 2.0 && !swipeHandled) {
                    swipeHandled = true;
                    swipeDown = true;
                    handler.removeCallbacks(gameLoop);
                    handler.post(gameLoop);
                }
                return true;
            }

            case MotionEvent.ACTION_UP: {
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * A pending swipe wins over gravity, checked down, then right, then left; only a tick with no
     * swipe drops tiles, so a swipe takes that tick's place and the next fall comes a full delay
     * later.
     */
    public final Runnable gameLoop = new Runnable() {
        @Override
        public void run() {

            // Returns without posting itself, which stops the loop until something posts it again.
            if (paused) {
                return;
            }

            if (swipeDown) {
                // Reset so that if nothing falls, the next tick, a gravity step, runs at once.
                pendingDelay = 0;
                slideDown();
                swipeDown = false;
                handler.removeCallbacks(gameLoop);
                handler.postDelayed(gameLoop, pendingDelay);
            }

            else if (swipeRight) {

                slideRight();
                handler.removeCallbacks(gameLoop);
                handler.postDelayed(gameLoop, moveDelay);
            }

            else if (swipeLeft) {
                slideLeft();
                swipeLeft = false;
                handler.removeCallbacks(gameLoop);
                handler.postDelayed(gameLoop, moveDelay);
            }

            else {
                handler.removeCallbacks(gameLoop);
                slideVertical();
                handler.postDelayed(gameLoop, moveDelay);
            }

            // Both sideways flags are cleared whatever branch ran, so one set alongside a down
            // request is dropped too.
            swipeRight = false;
            swipeLeft = false;
        }
    };

    /**
     * Restarts in place after a confirmed restart: empty grid, a single marked 2 in the top-left
     * cell and zero score; nextNumber and the pause state are kept.
     */
    private void resetBoard() {
        score = 0;
        for (int y=0;y<5;y++) {
            for (int x=0;x<4;x++) {
                tiles[y][x].clear(0);
                freeTiles[y][x] = false;
                horizontalFreeTiles[y][x] = false;
            }
        }

        tiles[0][0].setValue(2, 0);
        freeTiles[0][0] = true;
        horizontalFreeTiles[0][0] = true;

        scoreText.setText(String.valueOf(score));
    }

    public final void setNextPreview(int nextNumber) {
        nextTileView.setValue(nextNumber, 0);
    }

    /**
     * Writes the whole game for the current difficulty; the non-zero maxPower stored here is what
     * onCreate checks to tell whether a saved game exists.
     */
    private void saveState() {

        SharedPreferences preferences =
                        maxPower == 2 ? getSharedPreferences("PREF2048_4", MODE_PRIVATE)
                                : maxPower == 3 ? getSharedPreferences("PREF2048_8", MODE_PRIVATE)
                                                : getSharedPreferences("PREF2048_16", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putLong("handlerDelay", moveDelay);
        editor.putInt("maxPower", maxPower);
        editor.putInt("nextNumber", nextNumber);
        editor.putLong("score", score);

        for (int y=0;y<5;y++) {
            for (int x=0;x<4;x++) {
                // Keys join the row and column digits, so row 2, column 3 is stored as button23.
                editor.putInt("button" + y + x, tiles[y][x].getValue());
                editor.putBoolean("buttonFree" + y + x, freeTiles[y][x]);
                editor.putBoolean("buttonFreeHorizontal" + y + x, horizontalFreeTiles[y][x]);
            }
        }
        editor.apply();
    }

    /**
     * Like restoreFromBuffer, only non-zero tiles are set, onto views that initBoard already
     * cleared.
     */
    public final void loadState(SharedPreferences preferences) {
        score = preferences.getLong("score",0);
        maxPower = preferences.getInt("maxPower",4);
        nextNumber = preferences.getInt("nextNumber",2);

        for(int i = 0; i < 5; i++) {
            for (int j = 0;j < 4; j++) {
                if (preferences.getInt("button" + i + j,0) != 0) {
                    tiles[i][j].setValue(preferences.getInt("button" + i + j,0), 0);
                }

                freeTiles[i][j] = preferences.getBoolean("buttonFree" + i + j, false);
                horizontalFreeTiles[i][j] = preferences.getBoolean("buttonFreeHorizontal" + i + j, false);
            }
        }
    }

    /**
     * Clears every movement mark first, so only tiles that move or merge now can be steered
     * sideways afterwards; falls go bottom-up one row each, then equal vertical pairs merge
     * top-down, and a new number spawns only when neither happened.
     */
    public final void slideVertical() {
        int free = 0;
        boolean merged = false;
        // Marks cells that received a tile in this call; a marked tile is not merged downward
        // again in the same call.
        boolean[][] oneMoveRule = new boolean[5][4];

        soundPlayer.play(SID.VERT.ordinal());

        for (int y=0;y<=4;y++) {
            for (int x=0;x<=3;x++) {
                freeTiles[y][x] = false;
                horizontalFreeTiles[y][x] = false;
            }
        }

        // Scanning from row 3 upwards lets a lower tile move before the one above looks at the
        // gap, so a column of floating tiles falls as a block, one row per tick.
        for (int y = 3; y >= 0; y--) {
            for (int x = 0; x <= 3; x++) {
                if (tiles[y][x].getValue() != 0 && tiles[y + 1][x].getValue() == 0) {
                    if (!oneMoveRule[y][x]) {
                        tiles[y + 1][x].setValue(tiles[y][x].getValue(),0);

                        oneMoveRule[y + 1][x] = true;
                        // The filled cell starts drawn one cell higher and slides into place.
                        ObjectAnimator.ofFloat(tiles[y + 1][x],"translationY", -tileSize,0).setDuration(animationDuration).start();

                        tiles[y][x].clear(0);

                        freeTiles[y][x] = false;
                        horizontalFreeTiles[y][x] = false;

                        freeTiles[y + 1][x] = true;
                        horizontalFreeTiles[y + 1][x] = true;
                    }

                    // соседняя колонка пропускается
                    x++;
                    // free counts every move and merge; only a call with none spawns a new tile.
                    free++;
                }
            }
        }

        for (int y = 0; y <= 3; y++) {
            for (int x = 0; x <= 3; x++) {
                // Top-down order with the marks means that for rows holding 2, 2, 4 from the top,
                // the 2s merge into a marked 4 that does not merge with the 4 below in this call.
                if (tiles[y][x].getValue() != 0 && tiles[y][x].getValue() == tiles[y+1][x].getValue() && !oneMoveRule[y][x] && tiles[y + 1][x].getValue() < maxTile) {
                    oneMoveRule[y + 1][x] = true;

                    // The upper tile slides one cell down and, through REVERSE with one repeat,
                    // back again over two animation lengths, while the lower tile pulses after the
                    // first length.
                    ObjectAnimator translation = ObjectAnimator.ofFloat(tiles[y][x],"translationY", 0f, tileSize);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(tiles[y + 1][x], "scaleX", 1f,1.05f,1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(tiles[y + 1][x], "scaleY", 1f,1.05f,1f);
                    scaleX.setDuration(animationDuration);
                    scaleY.setDuration(animationDuration);

                    scaleX.setStartDelay(animationDuration);
                    scaleY.setStartDelay(animationDuration);

                    translation.setDuration(animationDuration);
                    translation.setRepeatMode(ValueAnimator.REVERSE);
                    translation.setRepeatCount(1);

                    AnimatorSet colorAnim = new AnimatorSet();
                    colorAnim.play(scaleX);
                    colorAnim.play(scaleY);
                    colorAnim.play(translation);

                    colorAnim.start();

                    // Raised above the lower tile so its slide is drawn over it.
                    tiles[y][x].bringToFront();


                    // Both updates pass animationDuration where plain moves pass 0, the same
                    // length as the scale animators' start delay.
                    tiles[y][x].clear(animationDuration);
                    tiles[y + 1][x].setValue(tiles[y + 1][x].getValue() * 2, animationDuration);
                    freeTiles[y][x] = false;
                    horizontalFreeTiles[y][x] = false;
                    horizontalFreeTiles[y + 1][x] = true;

                    score = score + tiles[y + 1][x].getValue();
                    scoreText.setText(String.valueOf(score));

                    // соседняя колонка пропускается
                    x++;
                    free++;
                    merged = true;
                }
            }
        }

        // The next number goes into a random empty cell of row 0; if row 0 has none, the game
        // ends.
        if (free==0) {
            List<Integer> nums = new ArrayList<>(4);
            for (int i=0;i<4;i++) {
                if (tiles[0][i].getValue()==0) {
                    nums.add(i);
                }
            }

            if (nums.isEmpty()) {
                gameOver = true;
                // gameOver is set first so onStop, which runs as endGame finishes the activity,
                // skips saveState.
                endGame();
            }
            else {
                int pos = nums.get(random.nextInt(nums.size()));
                tiles[0][pos].setValue(nextNumber, 0);
                // nextInt(maxPower) + 1 ranges over 1 to maxPower, so with maxPower 3 the next
                // value is 2, 4 or 8, each equally likely.
                nextNumber = (int)Math.pow(2,random.nextInt(maxPower)+1);

                setNextPreview(nextNumber);

                freeTiles[0][pos] = true;
                horizontalFreeTiles[0][pos] = true;
            }
        }

        if (merged){
            soundPlayer.play(SID.MERGE.ordinal());
        }
    }

    /**
     * Each row is scanned from the left and only its first eligible tile acts, moving into an
     * empty right neighbour if marked free or merging into an equal one if marked horizontally
     * free; the row is then left, so a swipe shifts each tile at most one cell.
     */
    public final void slideRight() {
        boolean merged = false;

        soundPlayer.play(SID.HORIZ.ordinal());

        for (int y = 0; y <= 4; y++) {
            for (int x = 0; x <= 2; x++) {

                // Example: row 2, 0, 4, 0 with the 2 marked free becomes 0, 2, 4, 0, and the 4 is
                // not reached in that row.
                if (freeTiles[y][x] && tiles[y][x].getValue() != 0 && tiles[y][x+1].getValue() == 0) {
                    tiles[y][x+1].setValue(tiles[y][x].getValue(),0);

                    ObjectAnimator.ofFloat(tiles[y][x+1],"translationX", -tileSize,0).setDuration(animationDuration).start();

                    tiles[y][x].clear(0);

                    freeTiles[y][x] = false;
                    horizontalFreeTiles[y][x] = false;

                    // Both marks follow the tile so later swipes can keep steering it.
                    freeTiles[y][x + 1] = true;
                    horizontalFreeTiles[y][x + 1] = true;

                    break;
                }

                else if (horizontalFreeTiles[y][x] && tiles[y][x].getValue() != 0 && tiles[y][x+1].getValue() == tiles[y][x].getValue() && tiles[y][x+1].getValue() < maxTile) {
                    // The moving tile slides one cell right and back as in slideVertical, but the
                    // pulse here grows to 1.1 instead of 1.05.
                    merged = true;

                    ObjectAnimator translation = ObjectAnimator.ofFloat(tiles[y][x],"translationX", 0f, tileSize);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(tiles[y][x+1], "scaleX", 1f,1.1f,1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(tiles[y][x+1], "scaleY", 1f,1.1f,1f);
                    scaleX.setDuration(animationDuration);
                    scaleY.setDuration(animationDuration);

                    scaleX.setStartDelay(animationDuration);
                    scaleY.setStartDelay(animationDuration);

                    translation.setDuration(animationDuration);
                    translation.setRepeatMode(ValueAnimator.REVERSE);
                    translation.setRepeatCount(1);

                    AnimatorSet colorAnim = new AnimatorSet();
                    colorAnim.play(scaleX);
                    colorAnim.play(scaleY);
                    colorAnim.play(translation);

                    colorAnim.start();

                    tiles[y][x+1].setValue(tiles[y][x].getValue() *2, animationDuration);

                    tiles[y][x].clear(animationDuration);
                    horizontalFreeTiles[y][x] = false;
                    horizontalFreeTiles[y][x+1] = true;

                    score = score + tiles[y][x+1].getValue();
                    scoreText.setText(String.valueOf(score));
                    break;
                }
            }
        }

        if (merged){
            soundPlayer.play(SID.MERGE.ordinal());
        }
    }

    /**
     * Rows are scanned from the right, so the rightmost eligible tile in each row acts, moving or
     * merging one cell left under the same marks as slideRight.
     */
    public final void slideLeft() {
        boolean merged = false;

        soundPlayer.play(SID.HORIZ.ordinal());

        for (int y = 0; y <= 4; y++) {
            for (int x = 3; x >= 1; x--) {

                if (freeTiles[y][x] && tiles[y][x].getValue() != 0 && tiles[y][x-1].getValue() == 0) {
                    tiles[y][x-1].setValue(tiles[y][x].getValue(),0);

                    // Starts one cell to the right, where the tile came from.
                    ObjectAnimator.ofFloat(tiles[y][x-1],"translationX", tileSize,0).setDuration(animationDuration).start();

                    tiles[y][x].clear(0);

                    freeTiles[y][x] = false;
                    horizontalFreeTiles[y][x] = false;

                    freeTiles[y][x - 1] = true;
                    horizontalFreeTiles[y][x - 1] = true;

                    break;
                }

                else if (horizontalFreeTiles[y][x] && tiles[y][x].getValue() != 0 && tiles[y][x-1].getValue() == tiles[y][x].getValue() && tiles[y][x-1].getValue() < maxTile) {
                    merged = true;

                    ObjectAnimator translation = ObjectAnimator.ofFloat(tiles[y][x],"translationX", 0f, -tileSize);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(tiles[y][x-1], "scaleX", 1f,1.1f,1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(tiles[y][x-1], "scaleY", 1f,1.1f,1f);
                    scaleX.setDuration(animationDuration);
                    scaleY.setDuration(animationDuration);

                    scaleX.setStartDelay(animationDuration);
                    scaleY.setStartDelay(animationDuration);

                    translation.setDuration(animationDuration);
                    translation.setRepeatMode(ValueAnimator.REVERSE);
                    translation.setRepeatCount(1);

                    AnimatorSet colorAnim = new AnimatorSet();
                    colorAnim.play(scaleX);
                    colorAnim.play(scaleY);
                    colorAnim.play(translation);

                    colorAnim.start();

                    tiles[y][x-1].setValue(tiles[y][x].getValue() *2, animationDuration);

                    tiles[y][x].clear(animationDuration);
                    horizontalFreeTiles[y][x] = false;
                    horizontalFreeTiles[y][x-1] = true;

                    score = score + tiles[y][x-1].getValue();
                    scoreText.setText(String.valueOf(score));
                    break;
                }
            }
        }


        if (merged){
            soundPlayer.play(SID.MERGE.ordinal());
        }
    }

    /**
     * Rows are scanned top-down, so a tile moved into row y + 1 is seen again at the next row and
     * keeps falling until something stops it; e.g. a tile in row 1 over three empty rows ends in
     * row 4 after three moves.
     */
    public final void slideDown() {
        soundPlayer.play(SID.DOWN.ordinal());

        // Counts the one-row moves in each column, which size the single landing animation and the
        // next tick delay.
        int [] oneMoveRule = new int[4];

        for (int y=0;y<=3;y++) {
            for (int x=0;x<=3;x++) {

                if (tiles[y][x].getValue() != 0 && tiles[y + 1][x].getValue() == 0) {
                    oneMoveRule[x]++;
                    tiles[y + 1][x].setValue(tiles[y][x].getValue(), 0);
                    tiles[y][x].clear(0);
                    freeTiles[y][x] = false;
                    // The landed tile can merge sideways on the next swipe.
                    horizontalFreeTiles[y + 1][x] = true;


                    // The y >= 3 test comes first because row y + 2 does not exist then; the
                    // animation runs only on landing, on the bottom or on a tile, starting
                    // oneMoveRule[x] cells up and lasting that many animation lengths.
                    if (y>=3)
                        ObjectAnimator.ofFloat(tiles[y+1][x],"translationY", -tileSize* (oneMoveRule[x]),0).setDuration(animationDuration*(oneMoveRule[x])).start();

                    else if (tiles [y+2][x].getValue() !=0){
                        ObjectAnimator.ofFloat(tiles[y+1][x],"translationY", -tileSize*(oneMoveRule[x]),0).setDuration(animationDuration*(oneMoveRule[x])).start();
                    }

                    // Landing on an equal tile sends the next tick right after the animation so
                    // the merge follows at once; otherwise a full moveDelay is added, e.g. 3 rows
                    // onto the bottom gives 3 * 166 + 1000 = 1498 ms; each moving tile overwrites
                    // pendingDelay, so the last in scan order sets it.
                    if (y>=3) {
                        pendingDelay = animationDuration * (oneMoveRule[x]) + moveDelay ;
                    }
                    else if (tiles [y+1][x].getValue() == tiles [y+2][x].getValue()) {
                        pendingDelay = animationDuration * (oneMoveRule[x]);
                    }
                    else {
                        pendingDelay = animationDuration * (oneMoveRule[x]) + moveDelay;
                    }
                }
            }
        }
    }

}
