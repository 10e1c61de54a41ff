/*
 * Hosts a SettingsScene as its board, sends the board's confirm-button touch-down back here to
 * close the screen, and on any received event switches to the menu scene before passing the event
 * on.
 */
package com.renriren.plumber;

import com.elrinix.Engine;
import app.game3.GameSettings;
import scene.GameDelegate;

public class PlumberLevelScreen extends GameDelegate
        implements UIButton.OnDispatchTouchDownListener {


    public SettingsScene board;

    @Override
    public void resetScrollOffsets() {
        // board stays null until setupView runs, so setupView must be called before this method.
        board.fadeProgress = 0;
        board.slideProgress = 0;
        super.resetScrollOffsets();
    }

    @Override
    public void playTransitionSound() {
        Engine.changeScene(GameSettings.menuScene);
    }

    @Override
    public void setupView() {
        board = new SettingsScene();
        board.confirmButton.setTouchDownListener(this);
        addChild(board);
        super.setupView();
    }

    @Override
    public void onEventReceived(int event, Object args) {
        playTransitionSound();
        super.onEventReceived(event, args);
    }

    @Override
    public void onTouchDown(int type) {
        close(0);
    }

    @Override
    public void onAction() {
        super.onAction();
    }

}
