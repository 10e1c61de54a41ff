/*
 * Runs the game mode picker. onStart resets shared BubbleApp counters and shows a fresh dialog.
 * onAction advances one slide-in value that places the title and both buttons each frame, and then
 * acts on whichever button was clicked: puzzle goes to stage 3, and arcade, once
 * PreferenceStore.arcadeUnlocked is set, starts a game and goes to stage 5. A locked arcade press
 * is sent through postCommand to onKey, which shows the toast.
 */
package app.screens2;

import android.widget.Toast;

import app.game.BitmapCache;
import app.game.MathUtil;
import app.game.Stage;
import app.game2.PreferenceStore;
import app.game2.ShadowStyle;
import app.popup.GameModeDialog;
import game.ui.HudLayout;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.R;
import com.renriren.bubble.engine.Enums;
import com.renriren.engine.Engine;

public final class GameModeScreen
        extends Stage {

    public Enums.enumGameMode gameMode;
    public GameModeDialog scene;
    public float progress;

    public GameModeScreen() {
    }

    @Override
    public void onStart() {
        super.onStart();

        BubbleApp.running = false;
        // frameCount is reset to 0 because the puzzle pack and level screens use this field as the
        // current pack number.
        BubbleApp.frameCount = 0;
        BubbleApp.starCounter = 0;
        BitmapCache.load(2);

        // Creating a fresh dialog and setting progress back to 0 on every start makes the slide-in
        // replay each time the stage is entered.
        scene = new HudLayout();
        progress = 0;
        scene.show();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onKey(int message) {
        // 115: arcade mode is still locked
        if (message == 115) {
            Toast.makeText(Engine.getActivity(),
                    Engine.getString(R.string.gamemode_arcade_unlock_rule),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAction() {
        if (isEntered()) {
            BubbleApp.starPool.onAction();
            // Progress grows by 0.07 per frame. From 0, fifteen frames bring it to about 1.05,
            // which is used once before the next frame clamps it to 1.
            if (progress < 1) {
                progress = (float) (progress + 0.07);
            } else {
                progress = 1;
            }

            if (scene.isVisible7()) {

                // Only x is eased, from an offscreen start to the resting place, while y stays
                // fixed. For example, the puzzle button moves from 480*scale to 0 at height
                // 290*scale.
                scene.puzzleButton.setPosition((int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 480, BubbleApp.scale * 0, progress), BubbleApp.scale * 290);
                scene.arcadeButton.setPosition((int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 580, BubbleApp.scale * 160, progress), BubbleApp.scale * 290);
                scene.titleLabel.setPosition((int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 1000, BubbleApp.scale * 0, progress), BubbleApp.scale * 230);

                scene.onAction();

                if (scene.puzzleButton.clicked) {
                    gameMode = Enums.enumGameMode.puzzle;
                    scene.hide();
                    GameState.setCharacter(Enums.enumCharacter.heart, false);
                    Engine.activateStage(3);

                }

                if (scene.arcadeButton.clicked) {

                    if (PreferenceStore.arcadeUnlocked) {
                        gameMode = Enums.enumGameMode.arcade;
                        scene.hide();
                        GameState.setCharacter(Enums.enumCharacter.heart, false);
                        // Only arcade starts the game here, with pack 0, before switching stages.
                        // The puzzle path leaves pack and level choice to the screens reached
                        // through stage 3.
                        GameState.startGame(gameMode, 0);
                        Engine.activateStage(5);

                    } else {
                        // A locked arcade press shows no toast here. It posts command 115, which
                        // onKey turns into the long toast.
                        postCommand(115);

                    }
                }

            }
        }
    }

    @Override
    public void onLeave() {

        if (scene.isVisible7()) {
            scene.hide();
        }

        super.onLeave();
    }


    @Override
    public void onRender() {

        if (isEntered()) {
            if (BitmapCache.getBitmap() != null) BitmapCache.draw();

            BubbleApp.starPool.onRender();
            Engine.drawBitmap(Engine.getBitmap(21), 0, 0);

            if (scene.isVisible7()) {
                scene.titleLabel.onRender();
                scene.puzzleButton.onRender();
                scene.arcadeButton.onRender();

                // Until arcade is unlocked, bitmap 20 is drawn over the arcade button, offset 5
                // and 10 scaled units from its top-left corner.
                if (!PreferenceStore.arcadeUnlocked) {
                    Engine.drawImage(Engine.getBitmap(20)
                            , scene.arcadeButton.x + BubbleApp.scale * 5,
                            scene.arcadeButton.y + BubbleApp.scale * 10);
                }
            }

            ShadowStyle.prepare();
        }
    }

    @Override
    public void onResume() {
        if (isEntered()) {
            // A resume while entered switches straight to stage 1.
            Engine.activateStage(1);
        }
    }
}
