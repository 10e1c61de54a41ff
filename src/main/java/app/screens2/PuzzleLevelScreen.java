/*
 * Lists the levels of one puzzle pack and starts the chosen level. onStop builds the list, title
 * and unlock dialog, and onStart, which must follow it, fills the list from the pack numbered by
 * BubbleApp.frameCount. onAction slides the list up into place, then passes input either to the
 * unlock dialog while it shows or to the list. The list reports clicks back through
 * onItemSelected. An unlocked level starts a puzzle game in stage 5; a locked one opens the
 * dialog.
 */
package app.screens2;

import java.util.ArrayList;

import app.game.BitmapCache;
import app.game.MathUtil;
import app.game.Stage;
import app.game.TextLabel;
import app.game2.ShadowStyle;
import app.levels.LevelListAdapter;
import app.levels.LevelListView;
import app.popup.MessageDialog;
import game.ui.TintedOverlay;
import app.popup.ScaleUtil;
import app.progress.PackProgressTracker;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.Logger;
import com.renriren.bubble.R;
import com.renriren.bubble.engine.Enums;
import com.renriren.bubble.utils.levels.ScoreLevel;
import com.renriren.engine.Engine;
import com.renriren.engine.ui.UIList;

public class PuzzleLevelScreen
        extends Stage
        implements UIList.OnItemClickListener {

    public float progress;

    public MessageDialog unlockDialog;

    public TextLabel title;

    public ArrayList<ScoreLevel> levels;

    public LevelListView levelList;


    @Override
    public void onStart() {

        BubbleApp.running = false;

        // BubbleApp.frameCount holds the pack number that PuzzlePackScreen stores when a pack is
        // chosen.
        levels = PackProgressTracker.getInstance(Engine.getActivity()).getPackLevels(BubbleApp.frameCount, false);
        levelList.setAdapter(new LevelListAdapter(levels));
        // The item highlighted is the index that getPackIndex returns for the same pack.
        levelList.setItemActive(PackProgressTracker.getInstance(Engine.getActivity()).getPackIndex(BubbleApp.frameCount), false);
        Logger.log("Pack Count : " + levels.size());

        progress = 0;
        super.onStart();
    }

    @Override
    public void onStop() {

        levelList = new LevelListView();
        levelList.setFriction(0.96f);
        levelList.setFlingLimit(ScaleUtil.scale(50));

        levelList.setHalfWidth(BubbleApp.scaledInt(300));
        levelList.setHalfHeight(BubbleApp.scaledInt(300));

        levelList.setX(BubbleApp.scaledInt(10));
        // The resting y puts the list's bottom 90 scaled units above the screen's bottom. At scale
        // 1, with a screen height of 800 and a list height of 600, that gives y = 110.
        levelList.setY(Engine.getScreenHeight() - levelList.getHeightValue() - BubbleApp.scaledInt(90));

        levelList.setOnItemClickListener(this);
        levels = new ArrayList<ScoreLevel>();

        title = new TextLabel();
        title.setX(ScaleUtil.scale(0));
        title.setY(ScaleUtil.scale(26));
        title.setWidth(ScaleUtil.scale(320));
        title.setHeight(ScaleUtil.scale(20));
        title.setFlags(-1);
        title.setTextSize(ScaleUtil.scale(20));
        title.setTextResource(R.string.choose_a_level);
        title.setHorizontalAlign((byte) 0);

        unlockDialog = new TintedOverlay();

        title.getRenderer().setColor(0xFF000000);
        title.getRenderer().setStrokeWidth(2 * BubbleApp.scale);

        progress = 0;
    }

    @Override
    public void onItemSelected(int levelIndex, UIList uiList) {
        ScoreLevel level = (ScoreLevel) uiList.getAdapter().getItem(levelIndex);
        // An adapter returning null for the index makes the click do nothing.
        if (level != null) {

            Logger.log("Clicked : " + levelIndex + " | Pack : " + level.LevelPack);

            if (level.Unlocked) {
                // The pack is stored before the game starts, so startGame and the record lookup
                // use the same pack.
                BubbleApp.frameCount = level.LevelPack;
                GameState.startGame(Enums.enumGameMode.puzzle, BubbleApp.frameCount);
                // The record is looked up one below LevelIdx. For example, level 1 reads record 0
                // of its pack.
                GameState.setLevel(level.LevelIdx, PackProgressTracker.getInstance(Engine.getActivity()).getLevelRecord(BubbleApp.frameCount, level.LevelIdx - 1));
                Engine.activateStage(5); // Activate View
                Logger.log("Level selected index : " + level.LevelIdx);
                BubbleApp.bubbleImageE.play();
            } else {
                unlockDialog.show();
                unlockDialog.messageLabel.setText(Engine.getString(R.string.puzzle_level_unlock_rule));

                BubbleApp.bubbleImageD.play();
            }
        }
    }


    @Override
    public void onAction() {
        if (isEntered()) {

            // While progress is below 1, y is eased from 580*scale toward the resting y. The
            // clamping frame sets the final spot once, and after that the list's position is no
            // longer set here.
            if (progress < 1) {

                progress = (float) (progress + 0.07);
                levelList.setPosition(BubbleApp.scaledInt(10), (int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 580, Engine.getScreenHeight() - levelList.getHeightValue() - BubbleApp.scaledInt(90), progress));
            } else if (progress != 1) {

                progress = 1;
                levelList.setPosition(BubbleApp.scaledInt(10), (int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 580, Engine.getScreenHeight() - levelList.getHeightValue() - BubbleApp.scaledInt(90), progress));
            }

            title.onAction();

            // While the dialog shows, it takes all input and the list gets no onAction.
            if (unlockDialog.isVisible6()) {
                unlockDialog.onAction();
                if (unlockDialog.okButton.clicked) {
                    unlockDialog.hide();
                }
            } else {
                levelList.onAction();
            }
        }
    }

    @Override
    public void onLeave() {
        // Resetting progress on leave makes the list slide in again on the next entry.
        progress = 0;
        super.onLeave();
    }

    @Override
    public void onRender() {
        if (isEntered()) {
            if (BitmapCache.getBitmap() != null) BitmapCache.draw();
            title.onRender();

            levelList.onRender();

            // The dialog is drawn after the title and list, so it covers them.
            if (unlockDialog.isVisible6())
                unlockDialog.onRender();

            ShadowStyle.prepare();
        }
    }

    @Override
    public void onResume() {
        // A resume closes an open dialog first. Otherwise it switches to stage 3, the stage
        // GameModeScreen opens for puzzle mode.
        if (unlockDialog.isVisible6()) {
            unlockDialog.hide();
        } else {
            Engine.activateStage(3);
        }
    }

}
