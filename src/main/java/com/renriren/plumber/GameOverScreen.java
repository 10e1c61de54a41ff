/*
 * Shows an end-of-round overlay with the score, elapsed time and pipes destroyed, under a title
 * that slides in and throws particles from its trailing end. show compares the score with
 * GameSettings.highScore to pick the record or time-up variant, fills the texts and turns the
 * scene on. Each onAction then advances slideProgress and recomputes panelX, and onRender reads
 * panelX and newRecord to lay the screen out. hide switches it off again, and the constructor
 * leaves it disabled and invisible until show is called.
 */
package com.renriren.plumber;

import app.game3.GameSettings;
import app.game3.GradientTextStyle;
import app.game3.Particle;
import app.game3.Sparkle;
import app.game3.StylePair;
import app.paint.OutlinedTextStyle;
import app.util.MathUtils2;
import com.elrinix.Engine;
import com.elrinix.RenderableCache;
import com.elrinix.Renderable;
import com.elrinix.TextBlock;
import com.elrinix.TextStyle;
import game.pool.FixedPool;
import scene.OverlayScene;

public final class GameOverScreen extends OverlayScene {
    public FixedPool<Particle> particles;
    public TextBlock gameOverText;
    public UIButton improveButton;

    public TextBlock timeText, scoreText, pipesText, bestScoreText;
    public UIButton iconButton;
    /**
     * Title slide progress: show resets it to 0 and onAction adds 0.02 per call, so it reaches 1.0
     * after about 50 calls and then holds there.
     */
    public float slideProgress;
    /**
     * X of the title, recomputed from slideProgress in every onAction and read by onRender and
     * spawnParticles.
     */
    public int panelX;
    /**
     * Set by show; when true, onRender skips bestScoreText, which show fills only in the
     * non-record branch.
     */
    public boolean newRecord;
    public GradientTextStyle titleStyle;
    public OutlinedTextStyle titleOutline;
    /**
     * Pairs titleOutline with titleStyle; show rebuilds it after recolouring titleStyle and
     * reapplies it to gameOverText.
     */
    public StylePair<TextStyle, TextStyle> titleStyles;
    public Renderable logo, backgroundImage;
    public FixedPool<Sparkle> smokePool;

    public GameOverScreen() {
        // Holds 100 particles; spawnParticles skips a request whenever acquire yields null.
        particles = new FixedPool<Particle>(Particle.class, 100);
        particles.setEnabled(true);
        particles.setVisible(true);
        addActor(particles);

        improveButton = new UIButton(Engine.getString(R.string.res_improve), Engine.getScreenWidth() / 2 - Engine.scale(150), Engine.scale(350), 14, 63, 64);
        // Smaller label font for Greek
        if("el".equals(Engine.getString(R.string.gfxlang)))
            improveButton.setLabelFontSize(Engine.scale(16));
        iconButton = new UIButton("", Engine.scale(230), Engine.scale(220), 32, 94, 92);

        backgroundImage = RenderableCache.getOrCreate(54);
        logo = RenderableCache.getOrCreate(55);
        gameOverText = TextBlock.createWithText(Engine.getString(R.string.res_gameover));
        // show overwrites these gradient colours in both of its branches.
        titleStyle = new GradientTextStyle(0xFF96FF30, 0xFF21C329);
        titleStyle.setSize(Engine.scale(36));
        titleStyle.setTypeface(Engine.getFonts().getTypeface());
        titleOutline = new OutlinedTextStyle();
        titleOutline.setStrokeWidth(Engine.scale(2));
        titleOutline.setStrokeColor(0xFF022102);
        titleOutline.setSize(Engine.scale(36));
        titleOutline.setTypeface(Engine.getFonts().getTypeface());
        // The outline and gradient layers are both set to size 36 and the same typeface; change
        // them together.
        titleStyles = new StylePair<TextStyle, TextStyle>(titleOutline, titleStyle);
        gameOverText.setStyle(titleStyles);

        // This size-28 style is shared by the time, pipes and best-score lines; the size-24
        // smallStyle below is used only for the score line.
        OutlinedTextStyle mediumOutline = new OutlinedTextStyle();
        mediumOutline.setStrokeWidth(Engine.scale(1));
        mediumOutline.setStrokeColor(0xFF041B3A);
        mediumOutline.setSize(Engine.scale(28));
        mediumOutline.setTypeface(Engine.getFonts().getTypeface());
        GradientTextStyle mediumGradient = new GradientTextStyle(0xFF63F7EF, 0xFF007ACC);
        mediumGradient.setSize(Engine.scale(28));
        mediumGradient.setTypeface(Engine.getFonts().getTypeface());
        StylePair mediumStyle = new StylePair<TextStyle, TextStyle>(mediumOutline, mediumGradient);

        OutlinedTextStyle smallOutline = new OutlinedTextStyle();
        smallOutline.setStrokeWidth(Engine.scale(1));
        smallOutline.setStrokeColor(0xFF6A4810);
        smallOutline.setSize(Engine.scale(24));
        smallOutline.setTypeface(Engine.getFonts().getTypeface());
        GradientTextStyle smallGradient = new GradientTextStyle(0xFFF9EF72, 0xFFF7C515);
        smallGradient.setSize(Engine.scale(24));
        smallGradient.setTypeface(Engine.getFonts().getTypeface());
        StylePair smallStyle = new StylePair<TextStyle, TextStyle>(smallOutline, smallGradient);

        scoreText = TextBlock.createEmpty();
        scoreText.setStyle(smallStyle);

        timeText = TextBlock.createEmpty();
        timeText.setStyle(mediumStyle);

        pipesText = TextBlock.createEmpty();
        pipesText.setStyle(mediumStyle);

        bestScoreText = TextBlock.createEmpty();
        bestScoreText.setStyle(mediumStyle);

        addActor(improveButton);
        addActor(iconButton);

        // All 20 sparkles are acquired and made large up front, filling the pool once.
        smokePool = new FixedPool<Sparkle>(Sparkle.class, 20);
        for(int i = 0; i < 20; i++)
            smokePool.acquire().setLarge();
        addActor(smokePool);

        // Starts inert; only show enables and reveals the overlay.
        setEnabled(false);
        setVisible(false);
    }

    public void hide() {
        setVisible(false);
        setEnabled(false);
    }

    /**
     * Emits two particles per call at the title's right end (panelX plus its width), each moving
     * left at 3 with a vertical speed in [-1.1, 1.1), since (random - 0.5) * 2.2 spans that range.
     */
    public void spawnParticles() {
        for(int i = 0; i < 2; i++) {
            Particle p = particles.acquire();
            if(p != null) {
                p.spawn(panelX + gameOverText.getWidth(), Engine.scale(20) + gameOverText.getHeight(), 1.0f);
                p.velocityX = -3;
                p.velocityY = (float) (Math.random() - 0.5) * 2.2f;
            }
        }
    }

    /**
     * The test is strict, so a score equal to GameSettings.highScore takes the time-up branch and
     * shows the best-score line; this method does not write a new high score back.
     */
    public void show(int score, String time, int pipesDestroyed) {
        slideProgress = 0.0f;

        if (score > GameSettings.highScore) {
            newRecord = true;
            backgroundImage = RenderableCache.getOrCreate(58);
            gameOverText.setText(Engine.getString(R.string.res_new_record));
            titleStyle.setGradientColors(0xFF36AE2F, 0xFF00FF12);
            // A fresh pair is built and set so gameOverText picks up the recoloured titleStyle.
            titleStyles = new StylePair<TextStyle, TextStyle>(titleOutline, titleStyle);
            gameOverText.setStyle(titleStyles);
        }
        else {
            newRecord = false;
            bestScoreText.setText(Engine.getString(R.string.res_bestscore) + " : " + GameSettings.highScore);
            backgroundImage = RenderableCache.getOrCreate(54);
            gameOverText.setText(Engine.getString(R.string.time_up));
            titleStyle.setGradientColors(0xFFE20D09, 0xFFFFA44F);
            titleStyles = new StylePair<TextStyle, TextStyle>(titleOutline, titleStyle);
            gameOverText.setStyle(titleStyles);
        }
        // These three lines are filled in both branches as "label : value", with time shown as the
        // caller formatted it.
        scoreText.setText(Engine.getString(R.string.res_score) + " : " + score);
        timeText.setText(Engine.getString(R.string.res_time) + " : " + time);
        pipesText.setText(Engine.getString(R.string.res_pipes_destroyed) + " : " + pipesDestroyed);
        setEnabled(true);
        setVisible(true);
    }

    @Override
    public void onAction() {
        // Example: slideProgress goes 0.02, 0.04 and so on, so particles spawn while it lies
        // strictly between 0 and 0.3, about 14 calls of two particles each. Float accumulation can
        // leave it just under 1.0 after 50 steps, so one more step may push it slightly past 1.0
        // before the else clamps it.
        if(slideProgress < 1.0f) {
            slideProgress += 0.02f;
            if (slideProgress > 0.0f && slideProgress < 0.3f)
                spawnParticles();
        }
        else slideProgress = 1.0f;

        // Recomputed every frame, even after the slide ends, so a width change from show's new
        // text is taken into account; the end value is the x that centres gameOverText.
        panelX = (int) MathUtils2.lerpEaseOutBack(0, Engine.getScreenWidth() / 2 - gameOverText.getWidth() / 2.0f, slideProgress);
        super.onAction();
    }

    @Override
    public void onRender() {
        if(visible) {
            // Dims the whole screen with translucent black before the actors draw.
            Engine.getRenderer().clearScreen(0xBB000000);
            super.onRender();

            // Drawn after super.onRender, so the background image covers the actors and the texts
            // drawn below sit on top of it.
            backgroundImage.drawAt(0, 0);

            gameOverText.drawAt(panelX, Engine.scale(45));
            // The logo and scoreText share the same shift of 50 scaled units left of centre, with
            // the score drawn 25 units below the logo's top.
            logo.drawAt(Engine.getScreenWidth() / 2 - logo.getWidth() / 2 - Engine.scale(50), Engine.scale(225));

            scoreText.drawAt((int) (Engine.getScreenWidth() / 2 - scoreText.getWidth() / 2.0f - Engine.scale(50)), Engine.scale(250));

            timeText.drawAt((int) (Engine.getScreenWidth() / 2 - timeText.getWidth() / 2.0f), Engine.scale(125));
            pipesText.drawAt((int) (Engine.getScreenWidth() / 2 - pipesText.getWidth() / 2.0f), Engine.scale(175));

            // Only the non-record layout has a best-score line.
            if(!newRecord)
                bestScoreText.drawAt((int) (Engine.getScreenWidth() / 2 - bestScoreText.getWidth() / 2.0f), Engine.scale(310));
        }
   }
}
