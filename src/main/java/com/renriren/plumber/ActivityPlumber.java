package com.renriren.plumber;

import com.elrinix.Activity;
import com.elrinix.Engine;

import app.game3.GameSettings;
import app.game3.LevelLoader;

/**
 * The plumber game's activity: the engine builds its surface; here the game's screens are made and
 * named in GameSettings, and the main menu is shown.
 */
public class ActivityPlumber extends Activity
{
    @Override
    public void onInit()
    {
        GameSettings.loadResources();
        // the world map counts its rows from the level file when it is built
        LevelLoader.read();
        GameSettings.menuScreen = GameSettings.menuScene = new MainMenuScene();
        GameSettings.gameScreen = GameSettings.arcadeScene = new GameScreen();
        GameSettings.packSelectScreen = GameSettings.challengeScene = new PackSelectScreen();
        GameSettings.levelSelectScreen = GameSettings.levelSelectScene = new LevelSelectScreen();
        GameSettings.settingsScene = new PlumberLevelScreen();
        Engine.switchScreen(GameSettings.menuScreen);
    }
}
