/*
 * Shows the end-of-level screen. The constructor scores the finished level from its elapsed time,
 * reports the win to PackManager, picks a star count and builds the result menu for the current
 * pack mode. Each frame, onAction works through three phases in order: PathRevealEffect reveals
 * the board outline, then the title and menu come in over duration seconds, then stars and menu
 * run until restart begins an exit swing. onRender draws the same phases using the entryProgress,
 * elapsedFraction and animating fields that onAction updates, and menus lay out their text through
 * drawRow and drawSplitRow.
 */
package com.renriren.tangram.common;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import app.screens.HudBar;
import app.screens.TimeBonusDialog;
import app.screens.TimeOverDialog;
import app.screens.WinDialog;
import app.game.GameObject;
import app.progress2.GameProgress;

import com.renriren.engine.Engine;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.tangram.Level;
import com.renriren.tangram.tangram.PathRevealEffect;
import com.renriren.tangram.ui.FontUtils;
import com.renriren.tangram.ui.SparkleBackground;

import ads2.AdCoverManager;

public class LevelResult extends GameObject {
    public long startTime;
    public long frameTime;
    public SparkleBackground stars;
    public String winMessage;
    /**
     * Fraction from 0 to 1 of the entry animation. It only starts to grow after the board reveal
     * completes, and while it is 0 onRender draws just the board.
     */
    public float entryProgress;
    /**
     * Length in seconds of both the entry and the exit animation; it is multiplied by 1000 because
     * it is compared with millisecond clock readings.
     */
    public float duration;
    public Level level;
    public PathRevealEffect board;
    /**
     * Only restart sets this to true. While it is true, onAction advances elapsedFraction and
     * onRender applies the exit rotation. The first two phases of onAction reset it to false.
     */
    public boolean animating;
    public GameObject menu;
    /**
     * Copied from board.progress each frame until it reaches 1, which ends the reveal phase.
     */
    public float boardProgress;
    public GameTimer gameTimer;

    public LevelResult(Level level, GameTimer gameTimer) {
        frameTime = startTime = 0;
        stars = null;
        winMessage = "";
        duration = 0.8f;
        board = null;
        this.level = level;
        this.gameTimer = gameTimer;
        this.boardProgress = 0;
        entryProgress = 0;
        // Both timestamps start at construction, so the board reveal is timed from here.
        frameTime = startTime = SystemClock.elapsedRealtime();
        long elapsed = this.gameTimer.getElapsed();
        // Time attack scores the timer's elapsedMs field instead of getElapsed().
        if (PackManager.mode == PackManager.Mode.TIMEATTACK) {
            elapsed = this.gameTimer.elapsedMs;
        }
        String elapsedText = "-- : --";
        int accuracy = 0;

        // Accuracy is the time budget as a percentage of the time taken. For example, a budget of
        // 60000 ms and 45000 ms elapsed gives 133, while 90000 ms elapsed gives 66.
        if (elapsed != 0 || PackManager.mode == PackManager.Mode.TIMEATTACK) {
            elapsedText = GameTimer.formatTime(elapsed);
            accuracy = (int) (PackManager.timeBudget * 100 / elapsed);
        }

        PackManager.onLevelWon(accuracy, elapsed);

        // One star each for accuracy above 33, 66 and 100. With the values above, 133 earns 3
        // stars and 66 earns 1.
        int starCount = 0;
        if (accuracy > 33)
            starCount++;
        if (accuracy > 66)
            starCount++;
        if (accuracy > 100)
            starCount++;

        stars = new SparkleBackground(starCount);

        board = new PathRevealEffect(level.target.boundaryPath);

        switch (PackManager.mode) {
            case CHALLENGE:
                menu = new WinDialog(this, String.valueOf(accuracy), elapsedText, starCount);
                break;
            case ARCADE:
                menu = new LevelResultMenu(this, String.valueOf(accuracy), elapsedText);
                break;
            case TIMEATTACK:
                // With no time left the run ends on a summary dialog; otherwise the dialog shows
                // the time spent and the next level's budget.
                if (PackManager.getTimeLeft() <= 0)
                    menu = new TimeOverDialog(this, PackManager.getTotalTimeText(), String.valueOf(PackManager.levelIndex), String.valueOf(GameProgress.getMaxLevel()));
                else
                    menu = new TimeBonusDialog(this, "-" + elapsedText, "+" + GameTimer.formatTime(PackManager.getTimeBudget()), PackManager.getTimeText());
                break;
        }

        AdCoverManager.scheduleCover(Engine.activity, false);
        TangramApp.tileSetB.play();
    }

    public static void drawShadowedText(String text, int cx, int cy, int color) {
        Paint paint = new Paint();
        paint.setTypeface(FontUtils.primaryFont);
        paint.setColor(Color.BLACK);
        // The first pass draws a blurred black copy offset by 10 pixels as a drop shadow. The
        // second fills the text in the given colour, and the third outlines it with a 2-pixel
        // white stroke.
        paint.setMaskFilter(new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.INNER));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is fitted from a starting size of 100 to three quarters of the screen width, so
        // long messages shrink instead of overflowing.
        paint.setTextSize(TangramApp.scaleInt(FontUtils.fitTextSize(FontUtils.primaryFont, 100, text, Engine.getScreenWidth() * 6 / 8, 0)));
        Engine.drawText(text, cx + 10, cy + 10, paint);
        paint.setMaskFilter(null);
        paint.setColor(color);
        Engine.drawText(text, cx, cy, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.WHITE);
        Engine.drawText(text, cx, cy, paint);
    }

    public int drawRow(String label1, String label2, int y, int shadeColor) {
        // Available width is the screen minus a scaled eighth-of-width margin on each side.
        int width = HudBar.screenWidth - TangramApp.scaleInt(HudBar.screenWidth / 8) * 2;
        // The size is fitted to both labels joined by two spaces, so the two halves of a row share
        // one size and fit together.
        int size = TangramApp.scaleInt(FontUtils.fitTextSize(FontUtils.primaryFont, 55, label1 + "  " + label2, width, 0));
        return drawSplitRow(label1, label2, y, shadeColor, size);
    }

    public final int drawSplitRow(String left, String right, int y, int shadeColor, float textSize) {
        int screenW = HudBar.screenWidth;
        int margin = TangramApp.scaleInt(HudBar.screenWidth / 8);

        Paint paint = new Paint();
        paint.setTypeface(FontUtils.primaryFont);
        paint.setColor(0xFF0054FF);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        // The left text is left-aligned at the margin and the right text right-aligned at the
        // opposite margin. The shadeColor argument is added to both x positions.
        Engine.drawText(left, margin + shadeColor, y, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        Engine.drawText(right, screenW - margin + shadeColor, y, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2.0f);
        paint.setTextAlign(Paint.Align.LEFT);
        Engine.drawText(left, margin + shadeColor, y, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        Engine.drawText(right, screenW - margin + shadeColor, y, paint);
        // Returns the taller text height so callers can stack rows one below another.
        Rect bounds = new Rect();
        int maxHeight = 0;
        for (String s : new String[]{left, right}) {
            paint.getTextBounds(s, 0, s.length(), bounds);
            maxHeight = Math.max(maxHeight, bounds.height());
        }
        return maxHeight;
    }

    public void restart() {
        // Starts the exit swing from the current time; onAction calls commonStage.onStart once
        // elapsedFraction passes 1.
        elapsedFraction = 0;
        frameTime = startTime = SystemClock.elapsedRealtime();
        animating = true;
    }

    @Override
    public void onAction() {
        frameTime = SystemClock.elapsedRealtime();
        // Phase one: the board reveal runs until its progress reaches 1.
        if (board != null && boardProgress < 1) {
            board.onAction();
            animating = false;
            boardProgress = board.progress;
            if (boardProgress >= 1) {
                boardProgress = 1;
                // Resetting startTime here makes the entry animation begin at 0 instead of jumping
                // ahead by the reveal's duration.
                startTime = frameTime;
                TangramApp.tileSetC.play();
            }
        } else if (entryProgress < 1) {
            animating = false;
            // Phase two: for example, 400 ms after the reveal ends with duration 0.8,
            // entryProgress is 400 / 800 = 0.5.
            entryProgress = (float) (frameTime - startTime) / (duration * 1000);
            if (entryProgress >= 1) {
                entryProgress = 1;
            }
        } else {
            // Phase three: stars and menu take input and animate only after the entry finishes.
            stars.onAction();
            menu.onAction();
            if (animating) {
                elapsedFraction = (float) (frameTime - startTime) / (duration * 1000);
                if (elapsedFraction > 1) {
                    elapsedFraction = 1;
                    // In time attack with no time left, a new run is started before the stage
                    // restarts.
                    if (PackManager.mode == PackManager.Mode.TIMEATTACK && PackManager.getTimeLeft() <= 0)
                        PackManager.startTimeAttack();
                    TangramApp.commonStage.onStart();
                }
            }
        }
    }

    public float elapsedFraction;

    @Override
    public void onRender() {
        if (animating) {
            float t = elapsedFraction;
            Matrix matrix = new Matrix();
            matrix.reset();
            // The angle is -t(t-0.45)*50 degrees. It swings slightly positive before t reaches
            // 0.45 (about 2.5 degrees at t = 0.225), then reaches -27.5 degrees at t = 1.
            matrix.preRotate(-t * (t - 0.45f) * 50f);
            // Translating before and after the rotation makes the pivot a point at half the width
            // and twice the screen height. The content therefore swings along a wide arc below the
            // screen.
            matrix.preTranslate(-HudBar.screenWidth / 2, Engine.getScreenHeight() * -2);
            matrix.postTranslate(HudBar.screenWidth / 2, Engine.getScreenHeight() * 2);
            Engine.canvas.setMatrix(matrix);
        }
        board.onRender();
        if (entryProgress != 0) {
            stars.onRender();
            // The title drops down with ease-out: dy is (1 - t²) * 100 scaled, going from 0 to 100
            // as entryProgress goes from 0 to 1.
            float t = 1 - entryProgress;
            int dy = (int) TangramApp.scaleFloat((1 - t * t) * 100);
            drawShadowedText(winMessage, Engine.getScreenWidth() / 2,
                    dy + HudBar.rowHeight, 0xFF19B200);
            int screenCY = Engine.getScreenHeight();
            int rowHeight = TangramApp.scaleInt(20);
            int startY = screenCY - HudBar.iconSize - rowHeight - TangramApp.scaleInt(70);
            // The current matrix is saved so the menu's entry rotation does not carry over to
            // later drawing.
            Matrix needsEffect = Engine.canvas.getMatrix();
            if (entryProgress != 1) {
                float t2 = 1 - entryProgress;
                Matrix matrix = new Matrix();
                matrix.reset();
                // Uses the opposite sign of the exit swing: at entryProgress 0 the menu is rotated
                // 27.5 degrees and settles to 0 as entry finishes.
                matrix.preRotate(t2 * (t2 - 0.45f) * 50f);
                matrix.preTranslate(-HudBar.screenWidth / 2, Engine.getScreenHeight() * -2);
                matrix.postTranslate(HudBar.screenWidth / 2, Engine.getScreenHeight() * 2);
                Engine.canvas.setMatrix(matrix);
            }
            menu.onRender();
            if (entryProgress != 1) {
                Engine.canvas.setMatrix(needsEffect);
            }
            // During the exit swing the matrix set at the top is cleared so it does not affect the
            // next frame.
            if (animating)
                Engine.canvas.setMatrix(null);
        }
    }
}
