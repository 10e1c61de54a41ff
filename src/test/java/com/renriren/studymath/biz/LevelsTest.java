/*
 * Tests the level hubs, the completion and best-time screens, My cups and the custom training
 * screen. The static helpers defined here, prefs, idle and start, are also imported by the other
 * test classes in this package. The hub tests feed results back through receiveResult. They then
 * check that progress per level is stored as ten times the result, capped at 1000, and that a full
 * bar moves the level on and lights the cups.
 */
package com.renriren.studymath.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renriren.studymath.HomeActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.sudoku.SudokuActivity;
import com.renriren.studymath.biz.sudoku.SudokuLevelsActivity;
import com.renriren.studymath.biz.whichnew.WhichNewActivity;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The level hubs, My cups and the custom training screen. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Opens the named preference file of the test application, which is the same file the
     * activities write.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * This advances only the main looper's virtual clock, so any posted or delayed work due in
     * that span runs.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * setClass replaces any component already in the intent. This lets callers pass a bare extras
     * intent or one captured from another activity's launch.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * The one-second idle runs before the click, so anything still pending from the previous step
     * has finished first.
     */
    private ShadowActivity.IntentForResult startGame(LevelsActivity hub) {
        idle(1000);
        hub.findViewById(R.id.levelsBtnStart).performClick();
        return shadowOf(hub).getNextStartedActivityForResult();
    }

    @Test
    public void resultsFillTheBarOpenLevelCompletedAndMoveOn() {
        LevelsActivity hub = start(LevelsActivity.class, new Intent().putExtra("GAME", 0));
        ShadowActivity.IntentForResult game = startGame(hub);
        assertEquals(LongGameActivity.class.getName(), game.intent.getComponent().getClassName());
        // Games are started for result with request code 888. The first lesson sends addLevel 20
        // and mulLevel 5.
        assertEquals(888, game.requestCode);
        assertEquals(20, game.intent.getIntExtra("addLevel", 0));
        assertEquals(5, game.intent.getIntExtra("mulLevel", 0));

        // Progress is ten times the result, so 30 gives 300.
        shadowOf(hub).receiveResult(game.intent, 30, null);
        assertEquals(300, prefs("LEVELS_LONG_GAME").getInt("progress_0", 0));

        game = startGame(hub);
        // Results add up and are capped at the full bar. 300 + 80 * 10 = 1100 is stored as 1000,
        // the level moves to 1, and the completion screen opens for that level.
        shadowOf(hub).receiveResult(game.intent, 80, null);
        Intent completed = shadowOf(hub).getNextStartedActivity();
        assertEquals(LevelCompletedActivity.class.getName(), completed.getComponent().getClassName());
        assertEquals(1, completed.getIntExtra("level", 0));
        assertEquals(1000, prefs("LEVELS_LONG_GAME").getInt("progress_0", 0));
        assertEquals(1, prefs("LEVELS_LONG_GAME").getInt("level", 0));
        LevelCompletedActivity done = start(LevelCompletedActivity.class, completed);
        assertEquals("恭喜完成第1节课程!", ((TextView) done.findViewById(R.id.levelCompletedText)).getText().toString());
        done.findViewById(R.id.levelCompletedBtn).performClick();
        assertTrue(done.isFinishing());

        // 第2节课 sends the next levels; a result there can be reset through the dialog
        game = startGame(hub);
        // The next lesson sends addLevel 30. A result of 20 is stored under progress_1 as 200.
        assertEquals(30, game.intent.getIntExtra("addLevel", 0));
        shadowOf(hub).receiveResult(game.intent, 20, null);
        assertEquals(200, prefs("LEVELS_LONG_GAME").getInt("progress_1", 0));
        // After the reset is confirmed, only the current level's progress becomes 0. The finished
        // level 0 keeps its 1000.
        hub.findViewById(R.id.levelsBtnReset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tconfirm).performClick();
        assertEquals(0, prefs("LEVELS_LONG_GAME").getInt("progress_1", -1));
        assertEquals(1000, prefs("LEVELS_LONG_GAME").getInt("progress_0", 0));
    }

    @Test
    public void fillingTheLastLevelLightsItsCupInMyCups() {
        // The seed places the true/false hub on level 9 with 950 progress. A result of 5 adds 50,
        // which reaches 1000 and lights the hub's cup.
        prefs("LEVELS_TRUE_FALSE").edit().putInt("level", 9).putInt("progress_9", 950).apply();
        LevelsActivity hub = start(LevelsActivity.class, new Intent().putExtra("GAME", 8));
        ShadowActivity.IntentForResult game = startGame(hub);
        assertEquals(TrueFalseActivity.class.getName(), game.intent.getComponent().getClassName());
        shadowOf(hub).receiveResult(game.intent, 5, null);
        assertEquals(R.drawable.ic_cup_new, shadowOf(((ImageView) hub.findViewById(R.id.levels_cup)).getDrawable()).getCreatedFromResId());

        MyCupsActivity cups = start(MyCupsActivity.class, new Intent());
        assertEquals(R.drawable.ic_cup_new, cupOf(cups, R.id.mtruefalse));
        assertEquals(R.drawable.ic_cup_new_grey, cupOf(cups, R.id.mlonggame));
        assertEquals(R.drawable.ic_cup_new_grey, cupOf(cups, R.id.mpyramid));
        // The pyramid cup depends on pyramid size 7's full first bar. My cups is built again to
        // read the new value.
        prefs("LEVELS_PYRAMID_7").edit().putInt("progress_0", 1000).apply();
        cups = start(MyCupsActivity.class, new Intent());
        assertEquals(R.drawable.ic_cup_new, cupOf(cups, R.id.mpyramid));
    }

    @Test
    public void myCupsShowsTheBestsTheGamesStoredAndSharesThroughTheChooser() {
        // Which-new from its menu: fifteen new tiles (1 + 2 + ... + 15 = 120), then three old ones
        GameMenuActivity menu = start(GameMenuActivity.class, new Intent().putExtra("index", 0));
        // There are 15 correct taps, each followed by 2600 ms for the next tile, and then three
        // taps on an already shown tile, each followed by 4100 ms. The extra 3500 ms lets the end
        // dialog appear.
        menu.findViewById(R.id.btnStart).performClick();
        WhichNewActivity whichNew = start(WhichNewActivity.class, shadowOf(menu).getNextStartedActivity());
        idle(2500);
        for (int round = 0; round < 15; round++) {
            whichNew.targetBtn.performClick();
            idle(2600);
        }
        for (int lost = 0; lost < 3; lost++) {
            whichNew.revealedBtns.get(0).performClick();
            idle(4100);
        }
        idle(3500);
        ((ChallengeOverDialog) ShadowDialog.getLatestDialog()).exitButton.performClick();
        idle(2000);
        // a sudoku level from its list, solved
        ActivityController<SudokuLevelsActivity> sudokuLevels = Robolectric.buildActivity(SudokuLevelsActivity.class).setup();
        ((LinearLayout) sudokuLevels.get().findViewById(R.id.levelLayout)).getChildAt(1).performClick();
        idle(600);
        Intent launch = shadowOf(sudokuLevels.get()).getNextStartedActivityForResult().intent;
        SudokuActivity sudoku = Robolectric.buildActivity(SudokuActivity.class, launch).setup().get();
        sudoku.completeGame();
        shadowOf(sudokuLevels.get()).receiveResult(launch, Activity.RESULT_OK, shadowOf(sudoku).getResultIntent());
        sudokuLevels.pause().stop();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tcups).performClick();
        idle(1000);
        MyCupsActivity cups = Robolectric.buildActivity(MyCupsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // My cups shows the stored bests: 120 for which-new and 1 for sudoku. "-" stands for a
        // game with no stored best, here 2048.
        assertEquals("120", cups.binding.twhichnew.getText().toString());
        assertEquals("1", cups.binding.tplaysudoku.getText().toString());
        assertEquals("-", cups.binding.tplay2048.getText().toString());
        // WeChat is absent here: each share button takes Home's system share
        for (int id : new int[]{R.id.tweixin, R.id.tpyq, R.id.tother}) {
            // Each of the three buttons leads to a chooser wrapping a send intent that carries the
            // share_tip text.
            cups.findViewById(id).performClick();
            Intent chooser = shadowOf(cups).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(cups.getString(R.string.share_tip), send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    /**
     * Returns the resource id the cup image's drawable was created from.
     */
    private static int cupOf(Activity cups, int id) {
        return shadowOf(((ImageView) cups.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bestTimeScreenCelebratesOnlyANewBest() {
        // A time equal to the best counts as a new best and shows the celebration, while 40
        // against a best of 30 does not.
        GameBestTimeActivity best = start(GameBestTimeActivity.class, new Intent().putExtra("time", 30).putExtra("best_time", 30));
        assertEquals("用时: 30 秒", ((TextView) best.findViewById(R.id.time)).getText().toString());
        assertEquals(View.VISIBLE, best.findViewById(R.id.sanhuaView).getVisibility());
        best = start(GameBestTimeActivity.class, new Intent().putExtra("time", 40).putExtra("best_time", 30));
        assertNotEquals(View.VISIBLE, best.findViewById(R.id.sanhuaView).getVisibility());
    }

    @Test
    public void customTrainingStoresItsChoicesAndPassesThemToTheGame() {
        ActivityController<ConfigGameActivity> controller = Robolectric.buildActivity(ConfigGameActivity.class).setup();
        ConfigGameActivity config = controller.get();
        ToggleButton[] toggles = {config.findViewById(R.id.configGame_btnPlus), config.findViewById(R.id.configGame_btnMinus),
                config.findViewById(R.id.configGame_btnMultiply), config.findViewById(R.id.configGame_btnDivide)};
        // All four operations are switched off in the order plus, minus, multiply, divide. Divide
        // stays checked because it is the last one left.
        for (ToggleButton t : toggles) t.performClick();
        // the last operation left can't be switched off
        assertTrue(toggles[3].isChecked());
        ((Spinner) config.findViewById(R.id.configGame_spinner_plus)).setSelection(12);
        config.findViewById(R.id.configGame_btn_11).performClick();
        Intent game = shadowOf(config).getNextStartedActivity();
        assertEquals(MoreLessActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(40, game.getIntExtra("addLevel", 0));
        assertEquals(9, game.getIntExtra("mulLevel", 0));
        assertFalse(game.getBooleanExtra("operationChecked0", true));
        assertTrue(game.getBooleanExtra("operationChecked3", false));

        // Pausing and stopping writes the choices to CONFIG_GAME_SETTINGS, and a new screen
        // restores both the toggles and the spinner position from that file.
        controller.pause().stop();
        assertFalse(prefs("CONFIG_GAME_SETTINGS").getBoolean("operationChecked1", true));
        assertEquals(12, prefs("CONFIG_GAME_SETTINGS").getInt("spinnerPosition0", 0));
        ConfigGameActivity again = Robolectric.buildActivity(ConfigGameActivity.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.configGame_btnMinus)).isChecked());
        assertEquals(12, ((Spinner) again.findViewById(R.id.configGame_spinner_plus)).getSelectedItemPosition());
    }
}
