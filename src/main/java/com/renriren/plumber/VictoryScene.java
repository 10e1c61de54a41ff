package com.renriren.plumber;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.elrinix.TextBlock;

import app.game3.GameSettings;
import app.game3.LevelLoader;
import scene.OverlayScene;

/**
 * Shown when the last stage of a world is won: a panel with "good job", next (tag 20: the next
 * world's first stage) and retry (tag 80), placed above the summary's buttons so the touch that
 * reveals this scene presses neither. When the next world has no shipped levels, both lead back
 * to the world map.
 */
public final class VictoryScene extends OverlayScene
{
    public UIButton nextButton;
    public UIButton retryButton;
    public TextBlock titleText;
    public Renderable background;

    public VictoryScene()
    {
        background = RenderableCache.getOrCreate(54);
        titleText = TextBlock.createWithText(Engine.getString(R.string.res_goodjob));
        titleText.setStyle(GameSettings.titleStyle);
        nextButton = new UIButton("", Engine.dp(200), Engine.dp(240), 20, 78, 78);
        retryButton = new UIButton("", Engine.dp(60), Engine.dp(240), 80, 87, 87);
        addChild(nextButton);
        addChild(retryButton);
    }

    public void hideControls()
    {
        setVisible(false);
        setActive(false);
    }

    public void revealControls()
    {
        setVisible(true);
        setActive(true);
        if (GameScreen.worldIndex >= LevelLoader.worldCount)
        {
            nextButton.setTouchDownListener(toWorldMap);
            retryButton.setTouchDownListener(toWorldMap);
        }
    }

    public final UIButton.OnDispatchTouchDownListener toWorldMap = new UIButton.OnDispatchTouchDownListener()
    {
        @Override
        public void onTouchDown(int tag)
        {
            hideControls();
            Engine.switchScreen(GameSettings.packSelectScreen);
        }
    };

    @Override
    public void onRender()
    {
        if (!visible)
            return;
        Engine.getGraphics().clearScreen(0xBB000000);
        background.drawAt(0, 0);
        titleText.drawAt((int) (Engine.getScreenWidth() / 2 - titleText.getWidth() / 2), Engine.dp(120));
        super.onRender();
    }
}
