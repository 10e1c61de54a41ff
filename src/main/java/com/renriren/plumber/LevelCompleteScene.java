/*
 * Runs the end-of-level overlay. showResult resets the animation counters, puts the earned star
 * actors over their empty slots and activates the scene. Each later onAction call then advances
 * three counters in turn. slideProgress drives the title slide, the button spin and an early burst
 * of sparks. Once it passes 0.5, starProgress reveals the earned stars one by one and launches
 * pooled Star effects, and once slideProgress settles at exactly 1.0, finishProgress climbs to 1.
 * onRender dims the screen, draws the child actors and then draws the background and title.
 */
package com.renriren.plumber;

import android.graphics.Color;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.elrinix.TextBlock;
import com.elrinix.TextStyle;

import app.game3.GameSettings;
import app.game3.GradientTextStyle;
import app.game3.Particle;
import app.game3.SpriteActor;
import app.game3.Sparkle;
import game.Star;
import app.game3.StylePair;
import app.paint.OutlinedTextStyle;
import app.util.MathUtils2;
import game.pool.FixedPool;

public final class LevelCompleteScene extends scene.OverlayScene
{
    /**
     * Earned star count set by showResult. The reveal tests in onAction show the left star for 1
     * or more, the middle star for 2 or more and the right star only for exactly 3, so 0 reveals
     * none.
     */
    public int resultStars;
    public scene.StarActor leftStar;
    public scene.StarActor middleStar;
    public scene.StarActor rightStar;
    /**
     * Animation counters, each held in 0..1. starProgress steps by 0.01, slideProgress by 0.02 and
     * finishProgress by 0.04, so at one onAction call per frame they take about 100, 50 and 25
     * frames.
     */
    public float starProgress = 0.0f;
    public float finishProgress = 0.0f;
    public float slideProgress;
    public StylePair<TextStyle, TextStyle> titleStyles;

    public Renderable background;
    public UIButton touchedButton;
    public UIButton leftButton;
    public UIButton middleButton;
    public UIButton rightButton;
    public UIButton spareButton;
    public TextBlock titleText;
    public OutlinedTextStyle spareStyle;
    public FixedPool<Particle> sparkPool;
    public FixedPool<Sparkle> dustPool;
    public FixedPool<Star> starPool;

    public boolean shown = false;
    /**
     * Left edge of the title in pixels. It is recomputed on every active onAction call and is also
     * the spark origin used by emitSparks.
     */
    public int titleX;

    /**
     * Builds every actor once. The scene ends hidden and inactive, so nothing here is shown until
     * showResult activates it.
     */
    public LevelCompleteScene()
    {
        // The three stars share one sprite and a 150 dp size. showResult moves the earned ones
        // onto their slots before onAction reveals them.
        leftStar = scene.StarActor.create();
        leftStar.setSprite(RenderableCache.getOrCreate(95));
        leftStar.setX(Engine.dp(0));
        leftStar.setY(Engine.dp(0));
        leftStar.setWidth(Engine.dp(150));
        leftStar.setHeight(Engine.dp(150));
        leftStar.setVisible(false);

        middleStar = scene.StarActor.create();
        middleStar.setSprite(RenderableCache.getOrCreate(95));
        middleStar.setX(Engine.dp(0));
        middleStar.setY(Engine.dp(0));
        middleStar.setWidth(Engine.dp(150));
        middleStar.setHeight(Engine.dp(150));
        middleStar.setVisible(false);

        rightStar = scene.StarActor.create();
        rightStar.setSprite(RenderableCache.getOrCreate(95));
        rightStar.setX(Engine.dp(0));
        rightStar.setY(Engine.dp(0));
        rightStar.setWidth(Engine.dp(150));
        rightStar.setHeight(Engine.dp(150));
        rightStar.setVisible(false);

        // Pool of up to 100 Star effects that spawnStar launches, attached as a child of the
        // scene.
        starPool = new FixedPool<>(Star.class, 100);
        starPool.setActive(true);
        starPool.setVisible(true);
        addChild(starPool);

        background = RenderableCache.getOrCreate(58);
        // The buttons sit on one row at y = 340 dp, 100 dp apart, and onAction spins them into
        // place.
        leftButton = new UIButton("", Engine.dp(20), Engine.dp(340), 12, 94, 94);
        middleButton = new UIButton("", Engine.dp(120), Engine.dp(340), 11, 87, 87);
        rightButton = new UIButton("", Engine.dp(220), Engine.dp(340), 10, 78, 78);
        setVisible(false);
        setActive(false);

        titleX = 0;

        // enable particle effects
        sparkPool = new FixedPool<>(Particle.class, 100);
        sparkPool.setActive(true);
        sparkPool.setVisible(true);
        addChild(sparkPool);

        addChild(rightButton);
        addChild(middleButton);
        addChild(leftButton);

        // Empty star slots at x = 60, 160 and 260 dp, y = 300 dp. These are the same coordinates
        // showResult gives the earned stars.
        addChild(new SpriteActor(Engine.dp(60), Engine.dp(300), 96));
        addChild(new SpriteActor(Engine.dp(160), Engine.dp(300), 96));
        addChild(new SpriteActor(Engine.dp(260), Engine.dp(300), 96));
        addChild(leftStar);
        addChild(middleStar);
        addChild(rightStar);

        slideProgress = 0.0f;

        GradientTextStyle titleStyle1 = new GradientTextStyle(Color.rgb(54, 174, 47), Color.rgb(0, 255, 18));
        titleStyle1.setSize(Engine.dp(48));
        titleStyle1.setTypeface(Engine.getFonts().getDefaultTypeface());

        OutlinedTextStyle titleStyle2 = new OutlinedTextStyle();
        titleStyle2.setStrokeWidth(Engine.dp(3));
        titleStyle2.setStrokeColor(Color.argb(255, 21, 95, 15));
        titleStyle2.setSize(Engine.dp(48));
        titleStyle2.setTypeface(Engine.getFonts().getDefaultTypeface());

        OutlinedTextStyle spareStyle = new OutlinedTextStyle();
        spareStyle.setStrokeWidth(Engine.dp(1));
        spareStyle.setStrokeColor(0xFF000000);
        spareStyle.setSize(Engine.dp(35));
        spareStyle.setColor(0xFFFFFFFF);
        spareStyle.setTypeface(Engine.getFonts().getDefaultTypeface());

        titleStyles = new StylePair<>(titleStyle2, titleStyle1);
        titleText = TextBlock.createWithText(Engine.getString(R.string.res_goodjob));
        titleText.setStyle(titleStyles);

        // All 20 sparkles are acquired up front and set to the large size, so the dust pool is
        // fully in use from construction.
        dustPool = new FixedPool<>(Sparkle.class, 20);
        for (int idx = 0; idx < 20; idx++)
        {
            Sparkle sparkle = dustPool.acquire();
            sparkle.setLarge();
        }
        addChild(dustPool);
    }

    public void hidePanels()
    {
        setVisible(false);
        setActive(false);
    }

    /**
     * Launches one pooled Star below the slot row: index 0, 1 and 2 give x = 100, 170 and 240 dp
     * at y = 350 dp. onAction calls this on every frame of a reveal window, so several stars go
     * out per revealed slot.
     */
    public void spawnStar(int index)
    {
        // acquire from star pool
        Star star = starPool.acquire();
        star.launch(Engine.dp(100 + index * 70), Engine.dp(350));
    }
    public void emitSparks(UIButton button)
    {
        final int spawnPerFrame = 2;
        for (int idx = 0; idx < spawnPerFrame; idx++)
        {
            // acquire particles from the memory pool
            Particle particle = sparkPool.acquire();
            // A null particle is skipped, so a frame may emit fewer than two sparks.
            if (particle != null)
            {
                // Sparks start at the title's right edge, just below its height. They rise at 3
                // per step and drift sideways by up to 1.1 either way, because (random - 0.5) *
                // 2.2 lies in [-1.1, 1.1).
                particle.launch(titleX + titleText.getWidth(),
                        Engine.dp(20) + titleText.getHeight(),
                        0.6f);
                particle.velocityY = -3.0f;
                particle.velocityX = (float)(Math.random() - 0.5) * 2.2f;
            }
        }
    }

    /**
     * Resets all three counters so every call replays the whole animation. It hides all stars,
     * then moves only the earned ones onto their slots before activating the scene.
     */
    public void showResult(int stars, String spareText)
    {
        finishProgress = 0.0f;
        starProgress = 0.0f;
        slideProgress = 0.0f;
        resultStars = stars;
        this.leftStar.setVisible(false);
        this.middleStar.setVisible(false);
        this.rightStar.setVisible(false);
        if (resultStars == 1)
        {
            leftStar.setX(Engine.dp(60));
            leftStar.setY(Engine.dp(300));
        }
        else if (resultStars == 2)
        {
            leftStar.setX(Engine.dp(60));
            leftStar.setY(Engine.dp(300));
            middleStar.setX(Engine.dp(160));
            middleStar.setY(Engine.dp(300));
        }
        else if (resultStars == 3)
        {
            leftStar.setX(Engine.dp(60));
            leftStar.setY(Engine.dp(300));
            middleStar.setX(Engine.dp(160));
            middleStar.setY(Engine.dp(300));
            rightStar.setX(Engine.dp(260));
            rightStar.setY(Engine.dp(300));
        }
        // The sound plays once per call, before the scene becomes active and visible.
        GameSettings.sfx.play();
        setActive(true);
        setVisible(true);
    }
    @Override
    public void onAction()
    {
        if (isActive())
        {
            // once the title is halfway in, reveal the earned stars
            if (slideProgress > 0.5f)
            {
                // Reveal windows are tested from the highest down, and each spans roughly nine or
                // ten steps of 0.01. The matching star becomes visible on the first of those
                // frames, and spawnStar runs on each of them.
                if (starProgress < 1.0f)
                {
                    if (starProgress > 0.80f && starProgress < 0.9f)
                    {
                        if (resultStars == 3)
                        {
                            rightStar.setVisible(true);
                            spawnStar(2);
                        }
                    }
                    else if (starProgress > 0.5f && starProgress < 0.6f)
                    {
                        if (resultStars >= 2)
                        {
                            middleStar.setVisible(true);
                            spawnStar(1);
                        }
                    }
                    else if (starProgress > 0.20f && starProgress < 0.3f)
                    {
                        if (resultStars >= 1)
                        {
                            leftStar.setVisible(true);
                            spawnStar(0);
                        }
                    }
                    // starProgress stops rising once it reaches 1.0. The branch below only trims
                    // an overshoot left by the last step.
                    starProgress += 0.01f;
                }
                else if (starProgress > 1.0f)
                {
                    starProgress = 1.0f;
                }
            }
            // Sparks are emitted while slideProgress is below 0.3, which is about the first 14
            // frames, two per frame.
            if (slideProgress < 1.0f)
            {
                slideProgress += 0.02f;
                if (slideProgress > 0 && slideProgress < 0.3f)
                {
                    emitSparks(touchedButton);
                }
                // Each button turns from -320 degrees, in radians, back to 0 as slideProgress goes
                // from 0 to 1. For example, it is at -160 degrees when slideProgress is 0.5.
                rightButton.setRotation(MathUtils2.lerp(-(float)Math.toRadians(320), 0, slideProgress));
                middleButton.setRotation(MathUtils2.lerp(-(float)Math.toRadians(320), 0, slideProgress));
                leftButton.setRotation(MathUtils2.lerp(-(float)Math.toRadians(320), 0, slideProgress));
            }
            else
            {
                // Assigning exactly 1.0f is what lets the equality test below succeed, because
                // summed 0.02 steps need not land on 1.0.
                slideProgress = 1.0f;
            }
            // The title moves from -100 dp to the centred x. With a 480 px screen and a 200 px
            // title the target is 240 - 100 = 140 px, and at slideProgress 0.5 the title is
            // halfway there.
            titleX = (int)MathUtils2.lerp(Engine.dp(-100),
                    Engine.getScreenWidth() / 2 - (titleText.getWidth() / 2.0f),
                    slideProgress);
            if (slideProgress == 1.0f)
            {
                // finishProgress starts only after the slide has settled, then rises 0.04 per
                // frame until it is pinned at 1.
                if (finishProgress < 1.0f)
                {
                    finishProgress += 0.04f;
                }
                else
                {
                    finishProgress = 1.0f;
                }
            }
        }
        super.onAction();
    }
    @Override
    public void onRender()
    {
        // A hidden scene draws nothing, not even the dimming.
        if (!visible)
        {
            return;
        }
        // dim the screen behind the panel
        Engine.getGraphics().clearScreen(0xBB000000);
        // Children draw first, then the background image and the title at its current x, 35 dp
        // down.
        super.onRender();
        background.drawAt(0, 0);
        titleText.drawAt(titleX, Engine.dp(35));
    }
}
