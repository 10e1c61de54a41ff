/*
 * Covers the number-match game and its tutorial. The first test starts a game from the menu and
 * fixes a few cell values. It then checks a refused pair and a scoring 3 + 7 pair, adds rows, and
 * uses hints until the counter is gone. A rewarded video refills the hints, and finally the test
 * stops the activity and checks the saved best score and row count as the menu shows them. The
 * second test walks the tutorial through its fixed script of taps to the end screen.
 */
package com.renriren.studymath.biz.numbermatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renriren.studymath.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads2.RewardAdManager2;

@RunWith(RobolectricTestRunner.class)
public class NumberMatchTest {

    /**
     * Idles 600 ms before and after each click, so delayed selection and clearing effects have
     * played out before the next assertion.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Reads preferences from the application context, so values an activity saved are visible here
     * after it stops.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void pairsScoreOthersAreRefusedRowsAndHintsAndTheBestScoreIsKept() throws InterruptedException {
        NumberMatchMenuActivity menu = Robolectric.buildActivity(NumberMatchMenuActivity.class).setup().get();
        tap(menu.findViewById(R.id.btnStart));
        ActivityController<NumberMatchActivity> c = Robolectric.buildActivity(NumberMatchActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        NumberMatchActivity a = c.get();
        // the first game opens the instruction once
        assertEquals(InstructionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A new game starts with three rows.
        assertEquals(3, a.getRows().size());
        // The test overwrites four cells so the pairs it taps are known in advance, whatever the
        // generated board holds.
        NumberView[] top = a.getRows().get(0);
        top[0].setValue(3);
        top[1].setValue(7);
        top[2].setValue(5);
        a.getRows().get(2)[8].setValue(1);

        // Selects the 1 at row 2, column 8 first; tapping the 5 then tries to pair the two.
        tap(a.getRows().get(2)[8]);
        tap(top[2]);   // 5 and 1, neither on a line nor summing to 10: refused
        assertEquals(0, a.getScore());
        // A refused pair leaves the cell as TYPE_NORMAL rather than cleared.
        assertEquals(NumberView.TYPE_NORMAL, top[2].getType());

        tap(top[0]);
        tap(top[1]);   // 3 + 7 = 10 side by side
        // A matched pair scores one point and both cells become TYPE_EMPTY.
        assertEquals(1, a.getScore());
        assertEquals(NumberView.TYPE_EMPTY, top[0].getType());
        assertEquals("1", ((TextView) a.findViewById(R.id.scoreText)).getText().toString());

        // After one use the add counter reads 4, and new rows have been appended below the first
        // three.
        tap(a.findViewById(R.id.btnAdd));
        assertEquals("4", ((TextView) a.findViewById(R.id.addCount)).getText().toString());
        assertTrue(a.getRows().size() > 3);

        // Each hint lowers the counter by one. It reads 2 after the first, so three hints are
        // available at the start, and after the third the counter view is GONE.
        tap(a.findViewById(R.id.btnHint));
        assertEquals("2", ((TextView) a.findViewById(R.id.hintCount)).getText().toString());
        assertEquals(NumberView.TYPE_HINT, a.getHintCells().get(0).getType());
        tap(a.findViewById(R.id.btnHint));
        tap(a.findViewById(R.id.btnHint));
        assertEquals(View.GONE, a.findViewById(R.id.hintCount).getVisibility());
        // Polls at most 100 times, sleeping 50 ms of real time and advancing the looper 100 ms
        // each round. It stops once a new RewardAdManager2 reports a loaded video.
        for (int i = 0; i < 100 && !new RewardAdManager2(a).isReady(); i++) {
            Thread.sleep(50);   // the video loads (the first route waits up to 3 s of real time)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        tap(a.findViewById(R.id.btnHint));   // none left: a video gives 3 more
        // Confirms the dialog offering the video. The 5 s of idle time that follows lets the
        // reward land and set the counter to 3.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tconfirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("3", ((TextView) a.findViewById(R.id.hintCount)).getText().toString());

        // Pausing and stopping triggers the save of the best score and the current row count.
        c.pause().stop();
        assertEquals(1, prefs("NUMBER_MATCH_SCORE").getInt("bestScore", 0));
        assertEquals(a.getRows().size(), prefs("NUMBER_MATCH").getInt("row", 0));
        // A new menu reads the stored best score and shows it through the best_score_d string.
        menu = Robolectric.buildActivity(NumberMatchMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(menu.getString(R.string.best_score_d, 1), ((TextView) menu.findViewById(R.id.bestScore)).getText().toString());
    }

    @Test
    public void theTutorialRunsItsScriptToTheEndScreen() {
        InstructionActivity a = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        // The tutorial accepts taps only in this scripted order. Its 18 taps are 9 pairs, which is
        // why the score ends at 9.
        int[][] order = {{0, 3}, {0, 4}, {1, 5}, {2, 5}, {1, 0}, {1, 1}, {0, 2}, {1, 3}, {1, 8},
                {2, 0}, {0, 1}, {2, 1}, {0, 0}, {0, 5}, {0, 6}, {2, 4}, {1, 7}, {2, 2}};
        // A cell out of script order is ignored, so nothing becomes selected.
        tap(a.getRows().get(0)[5]);   // out of order: ignored
        assertEquals(null, a.getSelected());
        for (int[] cell : order) {
            tap(a.getRows().get(cell[0])[cell[1]]);
        }
        assertEquals(9, a.getScore());
        tap(a.findViewById(R.id.btnAdd));
        // Adding rows in the tutorial brings the board to exactly four rows.
        assertEquals(4, a.getRows().size());
        tap(a.findViewById(R.id.btnHint));
        // After the hint, pairing (1, 2) with (3, 2) finishes the script and opens the completion
        // screen.
        tap(a.getRows().get(1)[2]);
        tap(a.getRows().get(3)[2]);
        assertEquals(TutorialCompleteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        TutorialCompleteActivity done = Robolectric.buildActivity(TutorialCompleteActivity.class).setup().get();
        assertEquals("教程结束了", ((TextView) done.findViewById(R.id.exercise_complete_text)).getText().toString());
    }
}
