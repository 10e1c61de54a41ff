/*
 * Shows a modal card that explains one special tile type. showTutorial picks the icon, title and
 * description for the type, resets the animation and activates the scene. Each update call raises
 * fadeAlpha, which slides the title in during onRender. Each onAction call advances slideProgress,
 * recomputes bannerX and emits sparks at the title's right edge early on. showOkButton later makes
 * the scene dismissable, which reveals the never-show-again toggle and its caption; pressing the
 * toggle flips GameSettings.tutorialEnabled and saves at once.
 */
package com.renriren.plumber;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.elrinix.TextBlock;

import app.game3.GameSettings;
import app.game3.Particle;
import app.game3.ProgressManager;
import app.game3.Sparkle;
import app.game3.ToggleScene;
import app.paint.OutlinedTextStyle;
import app.util.MathUtils2;
import game.pool.FixedPool;

public final class PowerUpTutorial extends scene.OverlayScene
{
    public Renderable iconImage;
    public Renderable background;
    public UIButton quitButton;
    public TextBlock titleText;
    public TextBlock descText;
    public TextBlock neverShowText;
    public ToggleScene okButton;
    public FixedPool<Particle> sparkPool;
    public FixedPool<Sparkle> dustPool;

    /**
     * animating gates the fade in update. slideProgress and fadeAlpha run from 0 to 1, and bannerX
     * is the title x that serves only as the spark origin.
     */
    public boolean animating;
    public float slideProgress;
    public int bannerX;
    public float fadeAlpha;

    public PowerUpTutorial()
    {
        quitButton = new UIButton("", Engine.dp(120), Engine.dp(300), 40, 78, 78);
        background = RenderableCache.getOrCreate(58);
        // The title starts with the quit string, and showTutorial replaces it for each type it
        // handles.
        titleText = TextBlock.createWithText(Engine.getString(R.string.res_quit));
        titleText.setStyle(GameSettings.titleStyle);

        // enable particle effects
        sparkPool = new FixedPool<>(Particle.class, 100);
        sparkPool.setActive(true);
        sparkPool.setVisible(true);
        addChild(sparkPool);
        // All 20 sparkles are taken from the pool at once and set large, so the pool is fully in
        // use from the start.
        dustPool = new FixedPool<>(Sparkle.class, 20);
        for (int idx = 0; idx < 20; idx++)
        {
            Sparkle sparkle = dustPool.acquire();
            sparkle.setLarge();
        }
        addChild(dustPool);

        // One 18 dp white, black-outlined style is shared by the description and the never-show
        // caption.
        OutlinedTextStyle dialogTextStyle = new OutlinedTextStyle();
        dialogTextStyle.setStrokeWidth(Engine.dp(1));
        dialogTextStyle.setStrokeColor(0xFF000000);
        dialogTextStyle.setSize(Engine.dp(18));
        dialogTextStyle.setColor(0xFFFFFFFF);
        dialogTextStyle.setTypeface(Engine.getFonts().getDefaultTypeface());

        addChild(quitButton);

        descText = TextBlock.createEmpty();
        descText.setStyle(dialogTextStyle);

        okButton = new ToggleScene()
        {
            @Override
            public void onPressed(int x, int y)
            {
                // "Never show again": flips the tutorial flag and saves progress straight away,
                // before the base toggle handling runs.
                GameSettings.tutorialEnabled = !GameSettings.tutorialEnabled;
                ProgressManager.save();
                super.onPressed(x, y);
            }

            // Release does nothing, so the flag flips once per press.
            @Override
            public void onRelease(final int x, final int y)
            {

            }

            // Sprites for the toggle's on and off looks.
            @Override
            public Renderable getOnSprite()
            {
                return RenderableCache.getOrCreate(57);
            }

            @Override
            public Renderable getOffSprite()
            {
                return RenderableCache.getOrCreate(56);
            }
        };
        okButton.setX(Engine.dp(250));
        okButton.setY(Engine.dp(380));
        // Stays hidden until showOkButton, together with the caption that onRender draws.
        okButton.setVisible(false);
        addChild(okButton);

        neverShowText = TextBlock.createEmpty();
        neverShowText.setStyle(dialogTextStyle);
        neverShowText.setText(Engine.getString(R.string.tuto_never));

        // Starts non-dismissable, and showOkButton is what sets it true.
        dismissable = false;
        setActive(false);
        setVisible(false);
    }
    public void hideAll()
    {
        setActive(false);
        setVisible(false);
    }
    public void emitSparks()
    {
        final int spawnPerFrame = 2;
        for (int idx = 0; idx < spawnPerFrame; idx++)
        {
            // acquire particles from the memory pool
            Particle particle = sparkPool.acquire();
            if (particle != null)
            {
                particle.launch(bannerX + titleText.getWidth(),
                        Engine.dp(20) + titleText.getHeight(),
                        0.6f);
                particle.velocityY = -3.0f;
                particle.velocityX = (float)(Math.random() - 0.5) * 2.2f;
            }
        }
    }
    /**
     * Resets the fade and slide so the title and sparks replay on every call. A type with no case
     * here keeps the previous icon and texts.
     */
    public void showTutorial(EnumSpecialType specialType)
    {
        fadeAlpha = 0.0f;
        slideProgress = 0.0f;
        animating = true;
        switch(specialType)
        {

            case MALUS_LOCK: {
                iconImage = RenderableCache.getOrCreate(76);
                descText.setText(Engine.getString(R.string.tuto_lock_desc));
                titleText.setText(Engine.getString(R.string.tuto_lock_title));
            } break;

            case BONUS_X2: {
                iconImage = RenderableCache.getOrCreate(51);
                descText.setText(Engine.getString(R.string.tuto_x2_desc));
                titleText.setText(Engine.getString(R.string.tuto_x2_title));
            } break;

            case BONUS_X4: {
                iconImage = RenderableCache.getOrCreate(52);
                descText.setText(Engine.getString(R.string.tuto_x4_desc));
                titleText.setText(Engine.getString(R.string.tuto_x4_title));
            } break;

            case MALUS_BLOCK: {
                iconImage = RenderableCache.getOrCreate(75);
                descText.setText(Engine.getString(R.string.tuto_block_desc));
                titleText.setText(Engine.getString(R.string.tuto_block_title));
            } break;

            case BONUS_EMPTY: {
                iconImage = RenderableCache.getOrCreate(53);
                descText.setText(Engine.getString(R.string.tuto_flush_desc));
                titleText.setText(Engine.getString(R.string.tuto_flush_title));
            } break;

        }
        setActive(true);
        setVisible(true);

    }
    /**
     * Setting this also makes onRender draw the never-show caption beside the toggle.
     */
    public void showOkButton()
    {
        dismissable = true;
        okButton.setVisible(true);
    }
    public boolean dismissable;
    @Override
    public void update()
    {
        super.update();
        // fadeAlpha climbs 0.04 per update, so it takes about 25 calls to reach 1. When not
        // animating, or once it reaches 1, the else branch pins it at exactly 1.
        if (animating && fadeAlpha < 1.0f)
        {
            fadeAlpha += 0.04f;
        }
        else
        {
            fadeAlpha = 1.0f;
        }
    }
    @Override
    public void onAction()
    {
        // slideProgress takes about 50 calls at 0.02. Sparks fire while it is below 0.3, two per
        // call.
        if (slideProgress < 1.0f)
        {
            slideProgress += 0.02f;
            if (slideProgress > 0 && slideProgress < 0.3f)
            {
                emitSparks();
            }
        }
        else
        {
            slideProgress = 1.0f;
        }
        // bannerX runs from -100 dp to the centred title x and feeds emitSparks. onRender
        // positions the title from fadeAlpha instead.
        bannerX = (int)MathUtils2.lerp(Engine.dp(-100),
                Engine.getScreenWidth() / 2 - (titleText.getWidth() / 2.0f),
                slideProgress);
        super.onAction();
    }
    @Override
    public void onRender()
    {
        if (!visible)
        {
            return;
        }
        // dim the screen behind the panel
        Engine.getGraphics().clearScreen(0xBB000000);
        super.onRender();
        background.drawAt(0, 0);
        // The title slides from -200 dp to the centre as fadeAlpha goes from 0 to 1. With a 480 px
        // screen and a 200 px title the end x is 140.
        titleText.drawAt((int)MathUtils2.lerp(Engine.dp(-200),
                        (Engine.getScreenWidth() - titleText.getWidth()) / 2.0f,
                        fadeAlpha),
                Engine.dp(35));

        // The description is centred at 250 dp and the icon centred at 135 dp. iconImage is
        // whatever showTutorial last set.
        descText.drawAt(
            (int)(Engine.getScreenWidth() / 2 - descText.getWidth() / 2.0f),
                Engine.dp(250));
        iconImage.drawAt(Engine.getScreenWidth() / 2 - iconImage.getWidth() / 2,
                Engine.dp(135));
        if (dismissable)
        {
            // The caption is centred, then shifted 25 dp left, at 390 dp, next to the toggle
            // placed at 250, 380 dp.
            neverShowText.drawAt(
                    (int)(Engine.getScreenWidth() / 2 - neverShowText.getWidth() / 2.0f - Engine.dp(25)),
                    Engine.dp(390));

        }
    }
}
