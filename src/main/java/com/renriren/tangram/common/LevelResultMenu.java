/*
 * Result menu for arcade mode. It shows time and score rows drawn through LevelResult.drawRow and
 * three difficulty buttons; a click on any of them starts the LevelResult exit swing and a new
 * arcade run at that difficulty. The constructor also sets the win message that LevelResult draws
 * as its title.
 */
package com.renriren.tangram.common;

import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.TextButton;

import app.game.GameObject;

public class LevelResultMenu extends GameObject {
    public String timeLabel;
    public String scoreLabel;
    public TextButton mediumButton;
    public TextButton easyButton;
    public TextButton hardButton;
    public LevelResult levelResult;
    public String scoreValue, timeValue;

    public LevelResultMenu(LevelResult level, String score, String time) {
        this.levelResult = level;
        scoreValue = score;
        timeValue = time;
        hardButton = new TextButton(R.string.res_hard);
        easyButton = new TextButton(R.string.res_easy);
        mediumButton = new TextButton(R.string.res_medium);
        timeLabel = Engine.getString(R.string.res_time);
        scoreLabel = Engine.getString(R.string.res_score);
        // Buttons are spaced 100 scaled units apart, starting below the two text rows that begin
        // at 240.
        easyButton.setY(TangramApp.scaleInt(320));
        mediumButton.setY(TangramApp.scaleInt(420));
        hardButton.setY(TangramApp.scaleInt(520));
        level.winMessage = Engine.getString(R.string.res_win_level);
    }

    @Override
    public void onAction() {
        easyButton.onAction();
        mediumButton.onAction();
        hardButton.onAction();
        if (easyButton.clicked) {
            // restart is called before the new run is started, so the exit animation is timed from
            // the click.
            levelResult.restart();
            PackManager.startArcade(PackManager.Difficulty.EASY);
        }
        if (mediumButton.clicked) {
            levelResult.restart();
            PackManager.startArcade(PackManager.Difficulty.MEDIUM);
        }
        if (hardButton.clicked) {
            levelResult.restart();
            PackManager.startArcade(PackManager.Difficulty.HARD);
        }
    }

    @Override
    public void onRender() {
        int startY = TangramApp.scaleInt(240);

        // Each row's returned text height, plus a 20-unit gap, moves the next row down so rows
        // never overlap.
        int timeHeight = levelResult.drawRow(timeLabel, timeValue, startY, 0);
        startY += timeHeight;
        startY += TangramApp.scaleInt(20);
        int boardHeight = levelResult.drawRow(scoreLabel, scoreValue, startY, 0);
        startY += boardHeight;
        easyButton.onRender();
        mediumButton.onRender();
        hardButton.onRender();
    }
}
