/*
 * Splits the screen width left after an x margin on both sides into cols columns, with rows twice
 * the spacing apart. Rendering reads ProgressManager for the current world on every frame, and a
 * press turns the touch point into a zero-based stage index.
 */
package com.renriren.plumber;

import android.graphics.Color;

import com.elrinix.Engine;
import com.elrinix.GraphicsApi;
import com.elrinix.TextBlock;

import app.game3.GameSettings;
import app.game3.LevelLoader;
import app.game3.ProgressManager;
import app.widget.TouchableWidget;

/**
 * The stages of one world in a grid (cols by rows): reached stages show their number and stars,
 * the others are greyed. A touched cell goes to the listener as (world, stage).
 */
public class UISelectorLevel extends TouchableWidget
{
    public interface OnLevelSelectListener
    {
        void onLevelSelect(int world, int level);
    }

    public int cols, rows, cellSize, pitchX, pitchY;
    public int worldIndex;
    public OnLevelSelectListener levelSelectListener;
    public TextBlock[] numbers;

    public UISelectorLevel(int cols, int rows, int x, int y, int spacing)
    {
        this.cols = cols;
        this.rows = rows;
        // Example: a 720-wide screen, x of 40 and 4 columns give (720 - 80) / 4 = 160; with
        // spacing 60, pitchY is 120 and cellSize is min(160, 120) - 15 = 105.
        pitchX = (Engine.getScreenWidth() - 2 * x) / cols;
        pitchY = spacing * 2;
        cellSize = Math.min(pitchX, pitchY) - spacing / 4;
        setPosX(x);
        setPosY(y);
        setWidth(pitchX * cols);
        setHeight(pitchY * rows);
        numbers = new TextBlock[cols * rows];
        for (int i = 0; i < numbers.length; i++)
        {
            // Labels are made once here, numbered from 1, and reused on every frame.
            numbers[i] = TextBlock.createWithText(String.valueOf(i + 1));
            numbers[i].setStyle(GameSettings.labelStyle);
        }
    }

    public void setLevelSelectListener(OnLevelSelectListener listener)
    {
        levelSelectListener = listener;
    }

    /** Shows the stages of the given world, when the level file holds it. */
    public void setMode(int world)
    {
        // A world outside 0 to worldCount - 1 is ignored and the previous world stays shown.
        if (world >= 0 && world < LevelLoader.worldCount)
            worldIndex = world;
    }

    @Override
    public void onPressed(int x, int y)
    {
        int col = (int) ((x - posX) / pitchX);
        int row = (int) ((y - posY) / pitchY);
        if (col < 0 || col >= cols || row < 0 || row >= rows)
            return;
        if (levelSelectListener != null)
            levelSelectListener.onLevelSelect(worldIndex, row * cols + col);
    }

    @Override
    public void onRender()
    {
        GraphicsApi g = Engine.getGraphics();
        for (int i = 0; i < cols * rows; i++)
        {
            int cx = (int) posX + (i % cols) * pitchX;
            int cy = (int) posY + (i / cols) * pitchY;
            boolean reached = ProgressManager.isReached(worldIndex, i);
            g.fillRect(cx, cy, cellSize, cellSize, reached ? Color.rgb(46, 139, 87) : Color.rgb(110, 110, 110));
            numbers[i].drawAt(cx + (int) (cellSize - numbers[i].getWidth()) / 2, cy + Engine.scale(4));
            int stars = ProgressManager.getStars2(worldIndex, i);
            // Star dots sit a quarter of the cell apart, starting a quarter in, so three stars
            // land at 1/4, 1/2 and 3/4 of the cell's width.
            for (int s = 0; s < stars; s++)
                g.fillCircle(cx + cellSize / 4 + s * cellSize / 4, cy + cellSize - Engine.scale(8), Engine.scale(4), Color.rgb(255, 215, 0));
        }
    }
}
