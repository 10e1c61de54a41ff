/*
 * Drives the matchstick game end to end under Robolectric, through the level menu, the
 * Levels2Activity hub, SegmentActivity and its help page. The helpers read the game's stick and
 * digit views directly. They find a one-stick move by flipping states, testing the equation and
 * restoring them, and then replay that move as two real touches. Only the main looper's clock is
 * advanced, so each idle call stands in for a delay the game waits before judging or resetting a
 * move. The first test expects result code 5 and a stored progress of 50 after five rounds. The
 * second expects the answer to appear only once the reward dialog is confirmed.
 */
package com.renriren.studymath.biz.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.Levels2Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import g5.GameKeys;

/** Matchsticks from its menu through Levels2Activity (GAME 0): one stick moved fixes the sum; five rounds; the paid answer. */
@RunWith(RobolectricTestRunner.class)
public class SegmentTest {

    /**
     * Runs the main-looper work that falls due within ms, so posted delays fire without any real
     * waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds a new list of every stick on the board: the segments of each digit view, then the
     * sign view's segments. A move may therefore take a stick from the sign or put one there.
     */
    private static List<SegmentView> sticks(SegmentActivity game) {
        List<SegmentView> all = new ArrayList<>();
        for (SevenSegmentView v : game.views) for (SegmentView s : v.segments) all.add(s);
        for (SegmentView s : game.signView.segments) all.add(s);
        return all;
    }

    /**
     * A negative value from any of the three digits makes the check fail. Otherwise the check is a
     * + b == c or a - b == c, depending on the sign view.
     */
    private static boolean holds(SegmentActivity game) {
        int a = game.views[0].getValue(), b = game.views[1].getValue(), c = game.views[2].getValue();
        return a >= 0 && b >= 0 && c >= 0 && (game.signView.isPlus() ? a + b == c : a - b == c);
    }

    /** The stick to lift and the place to put it, so that the equation holds (or not). */
    private static SegmentView[] move(SegmentActivity game, boolean right) {
        // Brute-force search over pairs. Each stick in state 1 is lifted and each slot in state 0
        // is filled. The equation is tested, and both states are restored before the result is
        // compared, so the board is left as it was whatever happens. The first pair whose outcome
        // equals right is returned as {from, to}. With right = false, that pair is a move that
        // leaves the sum wrong.
        for (SegmentView from : sticks(game)) {
            if (from.state != 1) continue;
            for (SegmentView to : sticks(game)) {
                if (to.state != 0) continue;
                from.state = 0;
                to.state = 1;
                boolean ok = holds(game);
                from.state = 1;
                to.state = 0;
                if (ok == right) return new SegmentView[] {from, to};
            }
        }
        // Reached only when no lift-and-place pair gives the wanted outcome.
        throw new AssertionError("no move");
    }

    /**
     * Calls the activity's listener directly with an ACTION_DOWN at (1, 1), which skips
     * hit-testing. Both the down time and the event time are the current uptime.
     */
    private static void touch(SegmentActivity game, SegmentView v) {
        long t = SystemClock.uptimeMillis();
        game.touchListener.onTouch(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void fiveFixedEquationsFinishTheRoundAndAWrongMoveIsUndone() {
        Context app = RuntimeEnvironment.getApplication();
        SegmentLevelActivity levels = Robolectric.buildActivity(SegmentLevelActivity.class).setup().get();
        // Button 2 is refused with the go_pre_course toast while level 1 is unplayed. Button 1
        // then opens the hub.
        levels.findViewById(R.id.segment_level_btn_2).performClick();
        assertEquals(levels.getString(R.string.go_pre_course), ShadowToast.getTextOfLatestToast());
        levels.findViewById(R.id.segment_level_btn_1).performClick();
        Levels2Activity hub = Robolectric.buildActivity(Levels2Activity.class, shadowOf(levels).getNextStartedActivity()).setup().get();
        idle(1000);
        hub.findViewById(R.id.levelsBtnStart).performClick();
        Intent play = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(SegmentActivity.class.getName(), play.getComponent().getClassName());
        SegmentActivity game = Robolectric.buildActivity(SegmentActivity.class, play).setup().get();
        SegmentView[] wrong = move(game, false);
        // Lifting a stick and placing it where the sum stays wrong locks the game. After 1100 ms
        // the stick is back at 1 and the slot is back at 0.
        touch(game, wrong[0]);
        touch(game, wrong[1]);
        assertTrue(game.locked);
        idle(1100);
        assertEquals(1, wrong[0].state);
        assertEquals(0, wrong[1].state);
        // Every round starts from a broken equation. One correct move solves it, and 1100 ms lets
        // the next round come in.
        for (int round = 0; round < 5; round++) {
            assertTrue(!holds(game));
            SegmentView[] right = move(game, true);
            touch(game, right[0]);
            touch(game, right[1]);
            idle(1100);
        }
        assertEquals(5, shadowOf(game).getResultCode());
        assertTrue(game.isFinishing());
        // Handing result 5 back to the hub stores 50 under progress_0 in the GAME 0 preferences.
        shadowOf(hub).receiveResult(play, 5, null);
        assertEquals(50, app.getSharedPreferences(GameKeys.prefsNames[0], Context.MODE_PRIVATE).getInt("progress_0", 0));
        // Once progress_0 is raised to 1000, button 2 opens the hub with GAME 1.
        app.getSharedPreferences(GameKeys.prefsNames[0], Context.MODE_PRIVATE).edit().putInt("progress_0", 1000).commit();
        idle(600);
        levels.findViewById(R.id.segment_level_btn_2).performClick();
        assertEquals(1, shadowOf(levels).getNextStartedActivity().getIntExtra("GAME", -1));
    }

    @Test
    public void theAnswerIsShownAfterTheRewardVideo() throws Exception {
        SegmentActivity game = Robolectric.buildActivity(SegmentActivity.class).setup().get();
        game.findViewById(R.id.segment_help_button).performClick();
        Intent help = shadowOf(game).getNextStartedActivity();
        assertEquals(game.helpText, help.getStringExtra("s_string"));
        SegmentHelpActivity page = Robolectric.buildActivity(SegmentHelpActivity.class, help).setup().get();
        View answer = page.findViewById(R.id.segment_help_text);
        page.hintButton.performClick();
        assertEquals(View.INVISIBLE, answer.getVisibility());
        // Polls up to 100 times, with 50 ms of real sleep and 100 ms of looper time each, until
        // adHelper is ready. Loading needs real time as well as looper time.
        for (int i = 0; i < 100 && !page.adHelper.isReady(); i++) { Thread.sleep(50); idle(100); }
        // Confirming the dialog plays the video, and 3000 ms lets it finish before the answer is
        // checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tconfirm).performClick();
        idle(3000);
        assertTrue(page.answerRevealed);
        page.hintButton.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
    }
}
