/*
 * Tracks how long one level has been played as a banked total plus a running segment measured from
 * SystemClock.elapsedRealtime, so paused time is not counted. pause and stop fold the running
 * segment into elapsedMs through accumulate, and resume starts a new segment from the current
 * clock. reset clears this state and writes the three header texts for the current PackManager
 * mode, and updateDisplay refreshes the time field on each frame. Once finished is set, the
 * elapsed value reads as zero and the text as a placeholder.
 */
package com.renriren.tangram.common;

import android.os.SystemClock;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;

import app.progress2.GameProgress;

public final class GameTimer {
    /**
     * Starting budget for a time-attack run, 63 seconds, which PackManager.startTimeAttack loads
     * into timeLeft.
     */
    public static final long ROUND_TIME = 63_000L;
    private static final long MS_PER_SEC = 1_000L;
    private static final long MS_PER_MIN = 60_000L;
    /**
     * How long after solvedAt isRecentlySolved stays true.
     */
    private static final long SHOW_SOLVED_MS = 3_000L;

    /**
     * Time banked from segments that have ended; the running segment is only added when accumulate
     * runs.
     */
    public long elapsedMs;
    /**
     * Start of the running segment, in elapsedRealtime milliseconds.
     */
    public long startedAt;
    public boolean finished;
    public boolean paused;
    public long solvedAt = 0L;

    public long getElapsed() {
        if (finished) {
            return 0L;
        }
        return elapsedMs;
    }

    public String getElapsedText() {
        if (finished) {
            return "-- : --";
        }
        // While running, the live segment is added to the banked time, so the display keeps
        // advancing between pauses.
        long t = paused ? elapsedMs : (elapsedMs + (SystemClock.elapsedRealtime() - startedAt));
        return formatTime(t);
    }

    /**
     * Minutes are not capped at 59: 125,000 ms gives s = 5000 / 1000 = 5 and m = 2, so "02:05",
     * while 6,000,000 ms gives "100:00".
     */
    public static String formatTime(long elapsedMs) {
        int s = (int) ((elapsedMs % MS_PER_MIN) / MS_PER_SEC);
        int m = (int) (elapsedMs / MS_PER_MIN);
        String ss = (s < 10) ? "0" + s : String.valueOf(s);
        String mm = (m < 10) ? "0" + m : String.valueOf(m);
        return mm + ":" + ss;
    }

    /**
     * Challenge and arcade show time counting up in the centre field, and time attack shows the
     * remaining clock in the left field, matching where reset placed each value.
     */
    public void updateDisplay() {
        switch (PackManager.mode) {
            case CHALLENGE:
            case ARCADE:
                TangramApp.gameState.centerText = getElapsedText();
                return;
            case TIMEATTACK:
                TangramApp.gameState.leftText = PackManager.getTimeText();
                return;
            default:
                return;
        }
    }

    public void pause() {
        if (!paused) {
            paused = true;
            accumulate();
        }
    }

    /**
     * Starts a new running segment and fills the header; indices are shown one-based, so
     * levelIndex 0 reads as level 1. The arcade label is picked by Difficulty ordinal, so
     * diffLabels must keep the EASY, MEDIUM, HARD order.
     */
    public void reset() {
        elapsedMs = 0L;
        startedAt = SystemClock.elapsedRealtime();
        finished = false;
        solvedAt = 0L;
        paused = false;
        String packLabel = Engine.getString(R.string.res_pack);
        String levelLabel = Engine.getString(R.string.res_level);
        int[] diffLabels = {
                R.string.res_easy,
                R.string.res_medium,
                R.string.res_hard
        };
        String left;
        String middle;
        String right;
        switch (PackManager.mode) {
            case CHALLENGE:
                left = packLabel + " " + (PackManager.packIndex + 1);
                middle = "00:00";
                right = levelLabel + " " + (PackManager.levelIndex + 1);
                break;

            case ARCADE:
                left = Engine.getString(
                        diffLabels[PackManager.difficulty.ordinal()]
                );
                middle = "00:00";
                right = levelLabel + " " + (PackManager.levelIndex + 1);
                break;

            case TIMEATTACK:
            default:
                left = "00:00";
                middle = "";
                right = levelLabel + " " + (PackManager.levelIndex + 1);
                break;
        }
        TangramApp.gameState.setTexts(left, middle, right);
    }

    public void stop() {
        if (!paused) {
            paused = true;
            accumulate();
        }
    }

    /**
     * resume does not check paused; calling it while running drops the unbanked segment, because
     * startedAt moves to now.
     */
    public void resume() {
        paused = false;
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Same sum as getElapsedText, but in milliseconds and regardless of finished.
     */
    public long getTotalTime() {
        long t = elapsedMs;
        if (!paused) {
            t += SystemClock.elapsedRealtime() - startedAt;
        }
        return t;
    }

    /**
     * True for three seconds after a solve time is stored; a solvedAt of 0 means none was set.
     */
    public boolean isRecentlySolved() {
        return finished
                && solvedAt != 0L
                && (SystemClock.elapsedRealtime() - solvedAt)<=SHOW_SOLVED_MS;
    }

    /**
     * Acts only while the level is unsolved, no common stage is active and the tutorial is closed;
     * the posted command is 1 when GameProgress reports an hour has passed, otherwise 2.
     */
    public void endLevelIfPlaying() {
        if (!PlayStage.timer2.finished
                && !TangramApp.commonStage.isActive()
                && !PlayStage.tutorialActive) {
            TangramApp.clickSound.play();
            TangramApp.commonStage.postCommand(GameProgress.isHourPassed() ? 1 : 2);
        }
    }

    /**
     * Callers set paused first, so the same segment cannot be banked twice before the next resume.
     */
    public void accumulate() {
        elapsedMs += SystemClock.elapsedRealtime() - startedAt;
    }
}
