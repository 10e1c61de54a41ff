/*
 * Runs the mode menu: challenge, arcade and chrono buttons, each laid out beside a label showing
 * current progress, best arcade score or max level. onStart builds the widgets and texts and lays
 * them out in one call. onAction routes clicks to the next stage. Arcade and chrono stay gated
 * while the player is still on the first three levels of the first pack.
 */
package app.screens;

import android.widget.Toast;

import app.game.GameObject;
import app.game.MenuButton;
import app.progress2.GameProgress;
import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.common.PackManager;
import com.renriren.tangram.ui.LayoutUtils;
import com.renriren.tangram.ui.MyGameStage;
import com.renriren.tangram.ui.TextButton;
import com.renriren.tangram.ui.TitledLabel;

public class ModeSelectStage extends MyGameStage {
    public MenuButton challengeButton, arcadeButton, chronoButton;
    public TitledLabel packLevelLabel, scoreLabel, maxLevelLabel;

    /**
     * Input is handled only after onStart has finished and while active2 is set.
     */
    public boolean isInteractive() {
        return ready && active2;
    }    public boolean ready = false;

    public void updateMenuButtons() {
        challengeButton.onAction();
        arcadeButton.onAction();
        chronoButton.onAction();
    }

    @Override
    public void onStart() {
        ready = false;
        super.onStart();
        TangramApp.tangramUi.showBackground();
        TangramApp.tangramUi.showHeader();
        challengeButton = new TextButton(R.string.res_challenge);
        arcadeButton = new TextButton(R.string.res_arcade);
        chronoButton = new TextButton(R.string.res_chrono);

        String packStr = Engine.getString(R.string.res_pack);
        String levelStr = Engine.getString(R.string.res_level);
        String maxLevelStr = Engine.getString(R.string.res_max_level);

        // Progress values are zero-based, so 1 is added for display: pack 0, level 2 shows as
        // "pack 1" and "level 3".
        packStr += (" " + (GameProgress.currentPack + 1));
        levelStr += (" " + (GameProgress.currentLevel + 1));
        String scoreStr = Engine.getString(R.string.res_score);
        packLevelLabel = new TitledLabel(packStr, levelStr);
        scoreLabel = new TitledLabel(scoreStr, "" + GameProgress.getArcadeBestScore());
        maxLevelLabel = new TitledLabel(maxLevelStr, "" + GameProgress.getMaxLevel());

        // The array order pairs each button with the label that follows it in the layout.
        LayoutUtils.layoutRow(TangramApp.scaleInt(230), TangramApp.scaleInt(14), new GameObject[]{
                challengeButton, packLevelLabel, arcadeButton, scoreLabel, chronoButton, maxLevelLabel
        });
        ready = true;
    }

    @Override
    public void onKey(int keyCode) {
        // Any key shows the tutorial-unlock toast for the long duration.
        Toast.makeText(Engine.getContext(), Engine.getString(R.string.tutorial_unlock_rule), Toast.LENGTH_LONG).show();
    }    @Override
    public void onAction() {
        super.onAction();
        // The shared UI updates on every frame, even when the menu buttons are ignored.
        TangramApp.tangramUi.onAction();
        if (!isInteractive()) {
            return;
        }        updateMenuButtons();

        if (challengeButton.clicked) {
            switchTo(TangramApp.Stage.ChooseLevel);
        }
        if (arcadeButton.clicked) {
            // The gate posts command 1 instead of switching stage. Returning right away also skips
            // the chrono check for this frame.
            if (GameProgress.currentPack == 0 && GameProgress.currentLevel < 3) {
                postCommand(1);
                return;
            }
            switchTo(TangramApp.Stage.ChooseHardness);
        }
        if (chronoButton.clicked) {
            if (GameProgress.currentPack == 0 && GameProgress.currentLevel < 3) {
                postCommand(1);
                return;
            }
            // Chrono starts a time-attack run directly and goes straight into the game, while
            // arcade goes to the hardness chooser first.
            PackManager.startTimeAttack();
            switchTo(TangramApp.Stage.InGame);
        }
    }

    @Override
    public void onRender() {
        TangramApp.tangramUi.onRender();
        super.onRender();
        challengeButton.onRender();
        arcadeButton.onRender();
        chronoButton.onRender();
        packLevelLabel.onRender();
        scoreLabel.onRender();
        maxLevelLabel.onRender();
        clearTransform();
    }    @Override
    public void onResume() {
        // Going back plays the tap sound and switches to the home stage.
        TangramApp.tileSetD.play();
        switchTo(TangramApp.Stage.Home, true);
    }

}
