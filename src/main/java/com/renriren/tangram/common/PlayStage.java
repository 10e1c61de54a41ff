/*
 * Runs the in-game screen and owns the timer and tutorial overlay as static fields, which
 * PackManager and GameTimer read directly. onStart loads the level through LevelScreen and resets
 * the timer; onAction then updates in a fixed priority: time-attack countdown, tutorial, intro
 * animation, then board and results. onRender draws the board, header, overlays and countdown.
 * onKey stops the timer and offers to reveal the solution after a video ad, and onResume either
 * leaves after a result or toggles the tutorial, stopping or resuming the timer with it.
 */
package com.renriren.tangram.common;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.game.Stage;
import app.screens.PauseStage;
import app.progress2.GameProgress;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.tangram.HintAnimation;
import com.renriren.tangram.tangram.LevelScreen;
import com.renriren.tangram.ui.FontUtils;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;

public class PlayStage extends Stage {
    public static GameTimer timer2;
    public static PauseStage tutorial;
    public static boolean tutorialActive;
    public LevelScreen board = new LevelScreen();
    public long levelStart;
    public long now;
    public long lastTick;
    public float pulse;
    public Paint paint;
    public float countdownFraction;
    public LevelResult hint;
    public float speedFactor = 0.7f;
    public boolean solutionRevealed = false;

    /**
     * Each construction replaces the static timer and tutorial and clears tutorialActive.
     */
    public PlayStage() {
        timer2 = new GameTimer();
        tutorial = new PauseStage();
        tutorialActive = false;
    }

    /**
     * Restart the level
     */
    private void restartLevel() {
        board.loadPack();
        hint = null;
        solutionRevealed = false;
        timer2.reset();
        // The intro animation appears only on the first level of the first challenge pack.
        if(PackManager.mode == PackManager.Mode.CHALLENGE && PackManager.packIndex == 0 && PackManager.levelIndex == 0) introOverlay = new HintAnimation();
        else introOverlay = null;
        now = SystemClock.elapsedRealtime();
        // levelStart anchors both the time-attack countdown and the pulse animation.
        levelStart = now;
        pulse = 0;
    }

    public void resetLevel() {
        board.resetLevel();
        hint = null;
        solutionRevealed = false;
        timer2.reset();
    }

    @Override
    public void onStart() {
        super.onStart();
        TangramApp.tangramUi.enterGame();
        restartLevel();
    }

    @Override
    public void onKey(int keyCode) {
        // The timer stays stopped while the dialog is open; the no button resumes it at once, the
        // yes button only after the ad reports success.
        timer2.stop();
        final Context context = Engine.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.solve, null);
        final Button btnYes = (Button) view.findViewById(R.id.btnSolve);
        final Button btnNo_WantToTry = (Button) view.findViewById(R.id.btnDontSolve);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setTitle(context.getString(R.string.res_solution));
        final AlertDialog dialog = builder.show();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Engine.adManager.getVideoAd().show(new VideoAdCallback() {
                    @Override
                    public void success() {
                        // Resuming starts a new segment; finished makes getElapsed return 0 and
                        // the header show a placeholder, and solvedAt opens the three-second
                        // recently-solved window.
                        timer2.resume();
                        timer2.finished = true;
                        timer2.solvedAt = SystemClock.elapsedRealtime();
                        GameProgress.recordLastTimeSolved();
                        board.level.resetAll();
                        board.clearReady();
                    }

                });
            }
        });
        btnNo_WantToTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                timer2.resume();
            }
        });
    }

    public HintAnimation introOverlay;

    @Override
    public void onAction() {
         now = SystemClock.elapsedRealtime();
         // Fraction of the 3-second countdown elapsed: 1.5 s in gives 0.5.
         countdownFraction = (float) (((now - levelStart) * 1.f / 3000));
        timer2.updateDisplay();
        // During the countdown before the first time-attack level, only the header updates.
        if (PackManager.isTimeAttack() && countdownFraction < 1 && PackManager.levelIndex == 0)
            return;
        // An open or still-animating tutorial takes all updates until it is closed.
        if (tutorialActive || tutorial.hasState()) {
            tutorial.onAction();
            return;
        }
        if (introOverlay != null) {
            introOverlay.onAction();
            return;
        }
        if (pulse < 1.5f) {
            // pulse is elapsed time over speedFactor seconds, capped at 1.2; at 0.7 it reaches the
            // cap after 840 ms.
            pulse = (float) (((now - levelStart) * 1.f / (speedFactor * 1000.f)));
            if (pulse >= 1.2f)
                pulse = 1.2f;
        }
        board.onAction();
        TangramApp.gameState.onAction();
        // The result panel waits until the three-second solved window has passed.
        if (hint != null && !timer2.isRecentlySolved()) {
            hint.onAction();
        }
        // When the time-attack clock runs out, the level ends the same way as an ad-revealed
        // solution: finished is set, solvedAt is stamped and the board is reset.
        if (!solutionRevealed &&PackManager.mode == PackManager.Mode.TIMEATTACK && PackManager.getTimeLeft() <= 0) {
            PackManager.timeLeft = 0;
            PlayStage.timer2.finished = true;
            timer2.solvedAt = SystemClock.elapsedRealtime();
            board.level.resetAll();
            board.clearReady();
        }
        // Builds the result panel once, after a revealed solution and after the solved window has
        // passed.
        if (solutionRevealed && hint == null && !timer2.isRecentlySolved()) {
            hint = new LevelResult(board.level, timer2);
        }
    }

    @Override
    public void onRender() {
        Engine.canvas.setMatrix(null);
        if (paint == null) paint = new Paint();
        board.onRender();
        TangramApp.gameState.onRender();
        if(introOverlay!=null)introOverlay.onRender();
        if (hint != null) {
            hint.onRender();
        }
        // Time attack countdown "3, 2, 1, Go" over the first level
        if (PackManager.isTimeAttack() && countdownFraction < 1 && PackManager.levelIndex == 0) {
            int textColor;
            float f = countdownFraction;
            // The fraction is split into quarters for 3, 2, 1 and Go: at 0.6 two quarters are
            // removed, leaving f = 0.1 and counter 1, and f *= 4 turns that into 0.4 within the
            // step.
            int counter = 3;
            if (f > 0.25f) {
                f -= 0.25f;
                counter--;
            }
            if (f > 0.25f) {
                f -= 0.25f;
                counter--;
            }
            if (f > 0.25f) {
                f -= 0.25f;
                counter--;
            }
            f *= 4;
            String digit = String.valueOf(counter);
            float toSize = 100;
            float fromSize = 200;
            // Each digit shrinks from 200 to 100 across its quarter; at f = 0.4 the size is 40 +
            // 120 = 160, while Go stays at 200.
            float size = toSize * f + fromSize * (1 - f);
            if (counter == 0) {
                digit = Engine.getString(R.string.res_go);
                textColor = 0xFF19B200;
                size = 200;
            } else {
                textColor = 0xFF0054FF;
            }
            Paint paint = new Paint();
            paint.setTextSize(TangramApp.scaleFloat(size));
            paint.setColor(0xff0000ff);
            paint.setTypeface(FontUtils.primaryFont);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStrokeWidth(TangramApp.scaleInt(10));
            // Drawn twice at the same spot: first a thick white stroke as an outline, then the
            // coloured fill on top.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(0xFFFFFFFF);
            int textX = Engine.getScreenWidth() / 2;
            int textY = Engine.getScreenHeight() / 2;
            Rect bounds = new Rect();
            paint.getTextBounds(digit, 0, digit.length(), bounds);
            // Moves the baseline down by a quarter of the text height so the glyphs sit nearer the
            // screen centre.
            textY += bounds.height() / 4;
            Engine.drawText(digit, textX, textY, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            Engine.drawText(digit, textX, textY, paint);
        }
        if (tutorialActive || tutorial.hasState())
            tutorial.onRender();
    }

    @Override
    public void onResume() {
        TangramApp.clickSound.play();
        // With a result showing, resume leaves for the current mode's menu; otherwise it toggles
        // the tutorial.
        if (hint != null) {
            TangramApp.selectStage(PackManager.getNextStage(), true);
        } else {
            tutorialActive = !tutorialActive;
            if (tutorialActive) {
                timer2.stop();
                tutorial.onStart();
                tutorial.onEnter();
            } else {
                timer2.resume();
                tutorial.onLeave();
            }
        }
    }
}
