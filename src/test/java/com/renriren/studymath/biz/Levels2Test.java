/*
 * Covers the pyramid size picker and the second level hub for pyramid and mental practice. It also
 * covers the block-game menu. The tests use LevelsTest's start, idle and prefs helpers. Game
 * results are fed back to a hub with receiveResult, and the tests then check what the hub stores
 * in its named preferences and which screen it opens next.
 */
package com.renriren.studymath.biz;

import static com.renriren.studymath.biz.LevelsTest.idle;
import static com.renriren.studymath.biz.LevelsTest.prefs;
import static com.renriren.studymath.biz.LevelsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.exercises.ExerciseCompleteActivity;
import com.renriren.studymath.biz.pyramid.PyramidActivity;
import com.renriren.studymath.biz.pyramid.PyramidLevelsActivity;
import com.renriren.studymath.biz.whichnew.WhichNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The second level hub (pyramid sizes, mental, ...) and the block games' menu. */
@RunWith(RobolectricTestRunner.class)
public class Levels2Test {

    @Test
    public void aFullPyramidBarUnlocksTheNextSize() {
        PyramidLevelsActivity sizes = start(PyramidLevelsActivity.class, new Intent());
        // Size 5 is still locked, so nothing starts and a toast points back to the earlier course.
        sizes.button5.performClick();
        assertNull(shadowOf(sizes).getNextStartedActivity());
        assertEquals(sizes.getString(R.string.go_pre_course), ShadowToast.getTextOfLatestToast());
        idle(1000);
        sizes.button3.performClick();
        Intent hub = shadowOf(sizes).getNextStartedActivity();
        // Size 3 opens the hub with GAME 2, and later size 5 opens it with GAME 3.
        assertEquals(2, hub.getIntExtra("GAME", -1));

        Levels2Activity levels = start(Levels2Activity.class, hub);
        assertEquals(levels.getString(R.string.title_pyramid_3), ((TextView) levels.findViewById(R.id.mtitle)).getText().toString());
        levels.findViewById(R.id.levelsBtnStart).performClick();
        ShadowActivity.IntentForResult game = shadowOf(levels).getNextStartedActivityForResult();
        assertEquals(PyramidActivity.class.getName(), game.intent.getComponent().getClassName());
        assertEquals(3, game.intent.getIntExtra("LEVEL", 0));
        // A result of 100 becomes progress 1000, which is a full bar. That opens the completion
        // screen with the celebration flag and unlocks the next size.
        shadowOf(levels).receiveResult(game.intent, 100, null);
        Intent done = shadowOf(levels).getNextStartedActivity();
        assertEquals(ExerciseCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("sanhua", false));
        assertEquals(1000, prefs("LEVELS_PYRAMID_3").getInt("progress_0", 0));

        idle(1000);
        sizes.button5.performClick();
        assertEquals(3, shadowOf(sizes).getNextStartedActivity().getIntExtra("GAME", -1));
    }

    @Test
    public void mentalFromHomeKeepsItsOwnProgress() {
        // GAME 5 selects the mental game in the hub, with its own title.
        Levels2Activity levels = start(Levels2Activity.class, new Intent().putExtra("GAME", 5));
        assertEquals("记忆计算", ((TextView) levels.findViewById(R.id.mtitle)).getText().toString());
        levels.findViewById(R.id.levelsBtnStart).performClick();
        ShadowActivity.IntentForResult game = shadowOf(levels).getNextStartedActivityForResult();
        assertEquals(MentalActivity.class.getName(), game.intent.getComponent().getClassName());
        // A result of 4 is stored as 40 in the mental file only. The sort game's file keeps 0.
        shadowOf(levels).receiveResult(game.intent, 4, null);
        assertEquals(40, prefs("LEVELS_MENTAL").getInt("progress_0", 0));
        assertEquals(0, prefs("LEVELS_SORT").getInt("progress_0", 0));
    }

    @Test
    public void blockGameMenuShowsTheBestScoreAndStartsTheGame() {
        // A stored best of 12 in the which-new score file is shown on index 0's menu.
        prefs("WHICH_NEW_SCORE").edit().putInt("bestScore", 12).apply();
        GameMenuActivity menu = start(GameMenuActivity.class, new Intent().putExtra("index", 0));
        assertEquals("最高分: 12", ((TextView) menu.findViewById(R.id.bestScore)).getText().toString());
        menu.findViewById(R.id.btnStart).performClick();
        assertEquals(WhichNewActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
