/*
 * Runs the main menu as an overlay of buttons, pipes, bars and a logo, animated by a small state
 * machine. The public flags menuExiting, menuEntering, quitPanelOpen and quitPanelClosing choose
 * which transition onAction applies. Every transition is driven by transitionProgress, which
 * onAction raises by 0.008 per call toward 1.0, so setting it back to 0 replays the chosen
 * animation. The quit panel has a second phase in which transitionStep moves the no button once
 * the yes button has landed, and onRender adds a quit title that slides with the panel.
 */
package com.renriren.plumber;

import android.graphics.Color;

import app.game3.Particle;
import app.game3.Sparkle;
import app.game3.SpriteActor;
import app.paint.OutlinedTextStyle;
import app.util.MathUtils2;
import app.widget.TouchableWidget;
import com.elrinix.DisplayConfig;
import com.elrinix.Engine;
import com.elrinix.RenderableCache;
import com.elrinix.TextBlock;
import game.pool.FixedPool;
import app.scene.Actor;
import scene.Backdrop;
import scene.ImageActor;
import scene.OverlayScene;

public final class MainMenuScreen extends OverlayScene {
    /**
     * Mode flags read by onAction and onRender; they start false, and if several are set, the
     * exit, entry and quit blocks each run in that order within the same frame.
     */
    public boolean menuExiting, menuEntering, quitPanelOpen, quitPanelClosing;
    /**
     * transitionProgress drives every slide; transitionStep drives only the no button and is reset
     * to 0 while the quit panel closes.
     */
    public float transitionProgress, transitionStep;
    public TextBlock quitText;
    public FixedPool<Particle> particles;

    // UI buttons
    public UIButton soundButton, playButton, moreGamesButton, arcadeButton, challengeButton, iconButton, yesButton, noButton;
    public UIButton extraButton;
    public TouchableWidget bouncingSprite;
    public SpriteActor logo;
    public ImageActor decorSprite;
    public ImageActor pipeOne, pipeTwo, pipeThree, pipeFour;
    public FixedPool<Sparkle> smokePool;
    public OutlinedTextStyle quitTextStyle;
    public Backdrop background;
    public Actor upperBar, lowerBar;

    public MainMenuScreen() {
        super();

        menuExiting = false;
        menuEntering = false;
        quitPanelOpen = false;
        quitPanelClosing = false;

        // Holds 200 particles for spawnSmoke; see onAction for how many one transition requests.
        particles = new FixedPool<Particle>(Particle.class, 200);
        particles.setEnabled(true);
        particles.setVisible(true);
        logo = new SpriteActor(Engine.scale(160), Engine.scale(85), 98);

        transitionProgress = 0;
        // Play and more-games start at x 0, while arcade and challenge start at the width of those
        // buttons, so each pair begins side by side.
        playButton = new UIButton(Engine.getString(R.string.res_play), Engine.scale(0), Engine.scale(170), 0, 0, 0);
        moreGamesButton = new UIButton(Engine.getString(R.string.res_moregames), Engine.scale(0), Engine.scale(270), 1, 0, 0);
        // Smaller label font for German, Dutch, Hungarian, Lithuanian, Romanian, Arabic and Turkish, smaller still for Greek
        if("de".equals(Engine.getString(R.string.gfxlang))||
        "nl".equals(Engine.getString(R.string.gfxlang))||
        "hu".equals(Engine.getString(R.string.gfxlang))||
        "lt".equals(Engine.getString(R.string.gfxlang))||
        "ro".equals(Engine.getString(R.string.gfxlang))||
        "ar".equals(Engine.getString(R.string.gfxlang))||
        "tr".equals(Engine.getString(R.string.gfxlang)))
            moreGamesButton.setLabelFontSize(Engine.scale(19));
        else if("el".equals(Engine.getString(R.string.gfxlang)))
            moreGamesButton.setLabelFontSize(Engine.scale(14));

        // Yes and no share one start position; onAction sets their y and visibility while the quit
        // panel is open.
        yesButton = new UIButton(Engine.getString(R.string.res_yes), Engine.getScreenWidth() / 2 - Engine.scale(75), Engine.scale(300), 8, 65, 65);
        noButton = new UIButton(Engine.getString(R.string.res_no), Engine.getScreenWidth() / 2 - Engine.scale(75), Engine.scale(300), 9, 65, 65);

        arcadeButton = new UIButton(Engine.getString(R.string.res_arcade), (int) playButton.getWidth(), Engine.scale(170), 2, 0, 0);
        // Smaller label font for Polish
        if("pl".equals(Engine.getString(R.string.gfxlang)))
            arcadeButton.setLabelFontSize(Engine.scale(20));

        challengeButton = new UIButton(Engine.getString(R.string.res_challenge), (int) moreGamesButton.getWidth(), Engine.scale(270), 3, 0, 0);
        // Smaller label font for German
        if("de".equals(Engine.getString(R.string.gfxlang)))
            challengeButton.setLabelFontSize(Engine.scale(19));
        iconButton = new UIButton("", Engine.scale(257), Engine.scale(380), 6, 90, 89);

        quitTextStyle = new OutlinedTextStyle();
        quitTextStyle.setStrokeWidth(Engine.scale(2));
        quitTextStyle.setStrokeColor(Color.rgb(154, 58, 46));
        quitTextStyle.setSize(Engine.scale(50));
        quitTextStyle.setColor(Color.rgb(255, 180, 0));
        quitTextStyle.setTypeface(Engine.getFonts().getTypeface());

        quitText = TextBlock.createWithText(Engine.getString(R.string.res_quit));
        quitText.setAlignX(0);
        quitText.setStyle(quitTextStyle);

        decorSprite = ImageActor.create();
        decorSprite.setRenderable(RenderableCache.getOrCreate(59));
        // The decoration image is wrapped in a touchable widget that starts hidden at a random x
        // and y 200; resetBouncer re-rolls its position and speed.
        bouncingSprite = new TouchableWidget();
        bouncingSprite.setTarget(decorSprite);

        bouncingSprite.setX((float) (Math.random() * Engine.getScreenWidth()));
        bouncingSprite.setY(Engine.scale(200));
        bouncingSprite.setWidth(Engine.scale(50));
        bouncingSprite.setHeight(Engine.scale(50));
        bouncingSprite.setVisible(false);

        // The sparkle pool is switched on here and off again at the end of the constructor;
        // onAction turns it on only early in a menu exit or entry.
        smokePool = new FixedPool<Sparkle>(Sparkle.class, 20);
        smokePool.setEnabled(true);
        smokePool.setVisible(true);

        // Four pipes with the same image and size sit 80 scaled units apart at y 490, the rest
        // height every pipe animation starts from or returns to.
        pipeOne = ImageActor.create();
        pipeOne.setRenderable(RenderableCache.getOrCreate(84));

        pipeOne.setX(Engine.scale(40));
        pipeOne.setY(Engine.scale(490));
        pipeOne.setWidth(Engine.scale(154));
        pipeOne.setHeight(Engine.scale(200));

        pipeTwo = ImageActor.create();
        pipeTwo.setRenderable(RenderableCache.getOrCreate(84));

        pipeTwo.setX(Engine.scale(120));
        pipeTwo.setY(Engine.scale(490));
        pipeTwo.setWidth(Engine.scale(154));
        pipeTwo.setHeight(Engine.scale(200));

        pipeThree = ImageActor.create();
        pipeThree.setRenderable(RenderableCache.getOrCreate(84));

        pipeThree.setX(Engine.scale(200));
        pipeThree.setY(Engine.scale(490));
        pipeThree.setWidth(Engine.scale(154));
        pipeThree.setHeight(Engine.scale(200));

        pipeFour = ImageActor.create();
        pipeFour.setRenderable(RenderableCache.getOrCreate(84));

        pipeFour.setX(Engine.scale(280));
        pipeFour.setY(Engine.scale(490));
        pipeFour.setWidth(Engine.scale(154));
        pipeFour.setHeight(Engine.scale(200));

        background = Backdrop.create(50);
        upperBar = new SpriteActor(Engine.scale(160), Engine.scale(210), 62);
        lowerBar = new SpriteActor(Engine.scale(160), Engine.scale(310), 62);
        soundButton = new UIButton("", Engine.scale(252), 0, 90, 85, 85);
        soundButton.setWidth(Engine.scale(51));
        soundButton.setHeight(Engine.scale(51));

        addActor(background);
        addActor(particles);
        addActor(smokePool);
        addActor(playButton);
        addActor(moreGamesButton);
        addActor(yesButton);
        addActor(noButton);
        addActor(iconButton);
        addActor(challengeButton);
        addActor(arcadeButton);
        addActor(pipeOne);
        addActor(pipeTwo);
        addActor(pipeThree);
        addActor(pipeFour);
        addActor(upperBar);
        addActor(lowerBar);
        addActor(logo);

        smokePool.setEnabled(false);
        smokePool.setVisible(false);
    }

    /**
     * Velocities are drawn from [-0.8, 0.2), and any x velocity below 0.1 replaces both with 0.3.
     * Example: random 0.5 gives -0.3, so both become 0.3; only draws of 0.9 or more keep their own
     * x speed, in [0.1, 0.2), along with the y speed drawn.
     */
    public void resetBouncer() {
        bouncingSprite.setX((float) (Math.random() * Engine.getScreenWidth()));
        bouncingSprite.setY(Engine.scale(200));
        bouncingSprite.setVelocityX((float) (Math.random() * 1.0f) - 0.8f);
        bouncingSprite.setVelocityY((float) (Math.random() * 1.0f) - 0.8f);
        if(bouncingSprite.getVelocityX() < 0.0f || bouncingSprite.getVelocityX() < 0.1f) {
            bouncingSprite.setVelocityX(0.3f);
            bouncingSprite.setVelocityY(0.3f);
        }
    }

    /**
     * Emits two particles at scale 0.4 from the button's right edge, vertically centred, moving
     * right at 1 with a vertical speed in [-0.55, 0.55).
     */
    public void spawnSmoke(UIButton button) {
        for(int i = 0; i < 2; i++) {
            Particle p = particles.acquire();
            if(p != null) {
                p.spawn(button.getX() + button.getWidth(), button.getY() + button.getHeight() / 2.0f, 0.4f);
                p.velocityX = 1.0f;
                p.velocityY = (float) (Math.random() - 0.5) * 1.1f;
            }
        }
    }

    @Override
    public void onAction() {
        // Quit panel, phase one: the yes button follows transitionProgress down to screen centre
        // plus 20. The equality test is exact, so the no button appears and moves only once the
        // yes button sits exactly on that y.
        if(quitPanelOpen) {
            yesButton.setVisible(true);
            yesButton.setY(MathUtils2.lerpEaseIn(0, Engine.getScreenHeight() / 2 + Engine.scale(20), transitionProgress));
            if(yesButton.getY() == Engine.getScreenHeight() / 2 + Engine.scale(20)) {
                // transitionStep rises by 0.03 per frame, about 34 frames, while the no button
                // moves from the yes button's resting y down to 170 above the screen bottom.
                if(transitionStep < 1.0f)
                    transitionStep += 0.03f;
                else transitionStep = 1.0f;

                noButton.setVisible(true);
                noButton.setY(MathUtils2.lerpEaseOutBack(Engine.getScreenHeight() / 2 + Engine.scale(20),
                        Engine.getScreenHeight() - Engine.scale(170), transitionStep));
            }
            else {
                noButton.setVisible(false);
            }
        }
        else {
            // Outside the quit panel both buttons are hidden on every frame.
            noButton.setVisible(false);
            yesButton.setVisible(false);
        }

        // Smoke spawns only while transitionProgress lies strictly between 0 and 0.3, the quit
        // panel is neither open nor closing, and the menu is exiting or entering. Example: at
        // 0.008 per frame that window lasts about 37 frames, each spawning 2 particles for each of
        // 2 buttons, about 148 in all, within the pool of 200. Because the test is strict, the
        // first frame after a reset to 0 spawns nothing.
        if(transitionProgress < 1.0f) {
            if(transitionProgress > 0.0f && transitionProgress < 0.3f) {
                if(!quitPanelOpen && !quitPanelClosing) {
                    if (menuExiting || menuEntering) {
                        smokePool.setEnabled(true);
                        smokePool.setVisible(true);

                        spawnSmoke(playButton);
                        spawnSmoke(moreGamesButton);
                    }
                    else {
                        smokePool.setEnabled(false);
                        smokePool.setVisible(false);
                    }
                }
            }
            // About 125 increments take transitionProgress from 0 to 1.0; float drift may leave it
            // just short, so one more step can pass 1.0 before the else clamps it.
            transitionProgress += 0.008f;
        }
        else transitionProgress = 1.0f;

        // On exit, play and more-games slide left off screen while arcade and challenge slide in
        // from the right edge to x 0; the pipes fall to 100 below the bottom and the icon button
        // to 150 below it.
        if(menuExiting) {
            // Animate PLAY and MORE GAMES buttons
            float ax = MathUtils2.lerpEaseOutBack(0, -Engine.getScreenWidth(), transitionProgress);
            playButton.setX(ax);
            moreGamesButton.setX(ax);

            // Animate CHALLENGE and ARCADE buttons
            ax = MathUtils2.lerpEaseOutBack(Engine.getScreenWidth(), 0, transitionProgress);
            arcadeButton.setX(ax);
            challengeButton.setX(ax);

            // Animate pipes
            float ay = MathUtils2.lerpEaseIn(Engine.scale(490), Engine.getScreenHeight() + Engine.scale(100), transitionProgress);
            pipeOne.setY(ay);

            ay = MathUtils2.lerpEaseIn(Engine.scale(490), Engine.getScreenHeight() + Engine.scale(100), transitionProgress);
            pipeTwo.setY(ay);

            ay = MathUtils2.lerpEaseIn(Engine.scale(490), Engine.getScreenHeight() + Engine.scale(100), transitionProgress);
            pipeThree.setY(ay);

            ay = MathUtils2.lerpEaseIn(Engine.scale(490), Engine.getScreenHeight() + Engine.scale(100), transitionProgress);
            pipeFour.setY(ay);

            // Animate icon button
            iconButton.setY(MathUtils2.lerpEaseOutBack(Engine.scale(380), Engine.getScreenHeight() + Engine.scale(150), transitionProgress));

            // The logo is moved only when it is not already at its rest y of 85, bringing it from
            // -100 down to 85.
            if(logo.y != Engine.scale(85)) {
                logo.setY((int) MathUtils2.lerpEaseIn(Engine.scale(-100), Engine.scale(85), transitionProgress));
            }
        }

        // Entry mirrors exit: play and more-games return to x 0, arcade and challenge leave to the
        // right, and the pipes rise from 50 below the bottom back to 490. The icon button and logo
        // are not moved here.
        if(menuEntering) {
            // Animate PLAY and MORE GAMES buttons back in
            float ax = MathUtils2.lerpEaseOutBack(-Engine.getScreenWidth(), 0, transitionProgress);
            playButton.setX(ax);
            moreGamesButton.setX(ax);

            // Animate CHALLENGE and ARCADE buttons
            ax = MathUtils2.lerpEaseOutBack(0, Engine.getScreenWidth(), transitionProgress);
            arcadeButton.setX(ax);
            challengeButton.setX(ax);

            // Animate pipes
            float ay = MathUtils2.lerpEaseOut(Engine.getScreenHeight() + Engine.scale(50), Engine.scale(490), transitionProgress);
            pipeOne.setY(ay);

            ay = MathUtils2.lerpEaseOut(Engine.getScreenHeight() + Engine.scale(50), Engine.scale(490), transitionProgress);
            pipeTwo.setY(ay);

            ay = MathUtils2.lerpEaseOut(Engine.getScreenHeight() + Engine.scale(50), Engine.scale(490), transitionProgress);
            pipeThree.setY(ay);

            ay = MathUtils2.lerpEaseOut(Engine.getScreenHeight() + Engine.scale(50), Engine.scale(490), transitionProgress);
            pipeFour.setY(ay);
        }

        // Opening the quit panel pushes play and more-games off to the right, hides both bars,
        // enables yes and no, drops the pipes and icon button as the exit does, and lifts the logo
        // from 85 to -200.
        if(quitPanelOpen) {
            playButton.setX(MathUtils2.lerpEaseOutBack(0, Engine.getScreenWidth(), transitionProgress));
            moreGamesButton.setX(MathUtils2.lerpEaseOutBack(0, Engine.getScreenWidth(), transitionProgress));

            upperBar.setVisible(false);
            lowerBar.setVisible(false);

            noButton.setEnabled(true);
            yesButton.setEnabled(true);

            float ay = MathUtils2.lerpEaseIn(Engine.scale(490), Engine.getScreenHeight() + Engine.scale(100), transitionProgress);
            pipeOne.setY(ay);

            ay = MathUtils2.lerpEaseIn(Engine.scale(490), Engine.getScreenHeight() + Engine.scale(100), transitionProgress);
            pipeTwo.setY(ay);

            ay = MathUtils2.lerpEaseIn(Engine.scale(490), Engine.getScreenHeight() + Engine.scale(100), transitionProgress);
            pipeThree.setY(ay);

            ay = MathUtils2.lerpEaseIn(Engine.scale(490), Engine.getScreenHeight() + Engine.scale(100), transitionProgress);
            pipeFour.setY(ay);

            iconButton.setY(MathUtils2.lerpEaseOutBack(Engine.scale(380), Engine.getScreenHeight() + Engine.scale(150), transitionProgress));

            logo.setY((int) MathUtils2.lerpEaseOutBack(Engine.scale(85), Engine.scale(-200), transitionProgress));
        }
        else if(quitPanelClosing) {
            // Closing reverses the open animation and keeps the quit buttons disabled;
            // transitionStep returns to 0 so the no button's slide starts over on the next open.
            quitPanelOpen = false;

            upperBar.setVisible(true);
            lowerBar.setVisible(true);

            playButton.setX(MathUtils2.lerpEaseOutBack(Engine.getScreenWidth(), 0, transitionProgress));
            moreGamesButton.setX(MathUtils2.lerpEaseOutBack(Engine.getScreenWidth(), 0, transitionProgress));

            noButton.setEnabled(false);
            yesButton.setEnabled(false);

            float ay = MathUtils2.lerpEaseOut(Engine.getScreenHeight() + Engine.scale(50), Engine.scale(490), transitionProgress);
            pipeOne.setY(ay);

            ay = MathUtils2.lerpEaseOut(Engine.getScreenHeight() + Engine.scale(50), Engine.scale(490), transitionProgress);
            pipeTwo.setY(ay);

            ay = MathUtils2.lerpEaseOut(Engine.getScreenHeight() + Engine.scale(50), Engine.scale(490), transitionProgress);
            pipeThree.setY(ay);

            ay = MathUtils2.lerpEaseOut(Engine.getScreenHeight() + Engine.scale(50), Engine.scale(490), transitionProgress);
            pipeFour.setY(ay);

            logo.setY((int) MathUtils2.lerpEaseIn(Engine.scale(-100), Engine.scale(85), transitionProgress));

            transitionStep = 0.0f;
        }

        super.onAction();
    }

    @Override
    public void onRender() {
        // The quit title is drawn after the actors, so it sits on top of them.
        super.onRender();

        if(menuExiting) {
            // Runs on every rendered frame for as long as menuExiting stays true, not just once.
            DisplayConfig.initialize();
        }

        if(quitPanelOpen) {
            // The quit title slides from x -300 to its centred position while opening, and back
            // out to -300 while closing, both at y 20 and driven by transitionProgress.
            float x = MathUtils2.lerpEaseOutBack(Engine.scale(-300), Engine.getScreenWidth() / 2 - quitText.getWidth() / 2.0f, transitionProgress);
            quitText.drawAt((int) x, Engine.scale(20));
        }
        else if(quitPanelClosing) {
            float x = MathUtils2.lerpEaseOutBack(Engine.getScreenWidth() / 2 - quitText.getWidth() / 2.0f, Engine.scale(-300), transitionProgress);
            quitText.drawAt((int) x, Engine.scale(20));
        }
    }
}
