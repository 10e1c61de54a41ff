/*
 * Shows a quit confirmation overlay whose title slides in while its yes and no buttons drop in one
 * after the other. show resets the three progress values and sets active. update then advances
 * slideProgress, which places the title and the yes button. onAction advances introProgress for
 * panelX and the particles and, once the yes button has landed, noSlideProgress for the no button.
 * hide only turns the scene off and leaves active set.
 */
package com.renriren.plumber;

import app.game3.GameSettings;
import app.game3.Particle;
import app.game3.Sparkle;
import app.util.MathUtils2;
import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.elrinix.TextBlock;
import game.pool.FixedPool;
import scene.OverlayScene;

public final class QuitDialog extends OverlayScene {
    public UIButton noButton, yesButton;
    public FixedPool<Particle> particles;
    public TextBlock quitText;
    /**
     * slideProgress moves 0.04 per update call, reaching 1.0 after 25 calls; introProgress and
     * noSlideProgress move 0.02 and 0.03 per onAction call.
     */
    public float slideProgress;
    public float introProgress;
    public float noSlideProgress;
    public int panelX;
    public FixedPool<Sparkle> smokePool;
    public boolean active;
    public Renderable background;

    public QuitDialog() {
        super();

        yesButton = new UIButton(Engine.getString(R.string.res_yes), Engine.getScreenWidth() / 2 - Engine.scale(75), Engine.scale(300), 61, 65, 65);
        noButton = new UIButton(Engine.getString(R.string.res_no), Engine.getScreenWidth() / 2 - Engine.scale(75), Engine.scale(300), 60, 65, 65);

        background = RenderableCache.getOrCreate(58);

        quitText = TextBlock.createWithText(Engine.getString(R.string.res_quit));
        quitText.setStyle(GameSettings.textStyle);

        particles = new FixedPool<Particle>(Particle.class, 100);
        particles.setEnabled(true);
        particles.setVisible(true);

        addActor(particles);
        addActor(noButton);
        addActor(yesButton);

        smokePool = new FixedPool<Sparkle>(Sparkle.class, 20);
        for(int i = 0; i < 20; i++)
            smokePool.acquire().setLarge();
        addActor(smokePool);

        setEnabled(false);
        setVisible(false);
    }

    @Override
    public void update() {
        super.update();

        // When inactive, slideProgress is pinned at 1.0, so the title and yes button sit at their
        // end positions.
        if(active) {
            if(slideProgress < 1.0f) {
                slideProgress += 0.04f;
            }
            else slideProgress = 1.0f;
        }
        else slideProgress = 1.0f;
    }

    public void hide() {
        setEnabled(false);
        setVisible(false);
    }

    /**
     * Emits two particles per call at scale 0.6 from the title's right end at panelX, moving left
     * at 3 with a vertical speed in [-1.1, 1.1).
     */
    public void spawnParticles() {
        for(int i = 0; i < 2; i++) {
            Particle p = particles.acquire();
            if(p != null) {
                p.spawn(panelX + quitText.getWidth(), Engine.scale(20) + quitText.getHeight(), 0.6f);
                p.velocityX = -3;
                p.velocityY = (float) (Math.random() - 0.5) * 2.2f;
            }
        }
    }

    public void show() {
        slideProgress = 0;
        introProgress = 0;
        noSlideProgress = 0;
        active = true;

        setEnabled(true);
        setVisible(true);
    }

    @Override
    public void onAction() {
        if(introProgress < 1.0f) {
            introProgress += 0.02f;
            if (introProgress > 0.0f && introProgress < 0.3f)
                spawnParticles();
        }
        else introProgress = 1.0f;

        // Within this class panelX is read only by spawnParticles; onRender places quitText using
        // slideProgress instead.
        panelX = (int) MathUtils2.lerpEaseOutBack(Engine.scale(-100), Engine.getScreenWidth() / 2 - quitText.getWidth() / 2.0f, introProgress);

        yesButton.setVisible(true);
        yesButton.setY(MathUtils2.lerpEaseIn(0, Engine.getScreenHeight() / 2 + Engine.scale(20), slideProgress));
        // The equality is exact, so the no button stays hidden until the yes button sits exactly
        // at screen centre plus 20.
        if(yesButton.getY() == Engine.getScreenHeight() / 2 + Engine.scale(20)) {
            if(noSlideProgress < 1.0f) {
                noSlideProgress += 0.03f;
            }
            else noSlideProgress = 1.0f;

            noButton.setVisible(true);
            noButton.setY(MathUtils2.lerpEaseOutBack(Engine.getScreenHeight() / 2 + Engine.scale(20),
                    Engine.getScreenHeight() - Engine.scale(170), noSlideProgress));
        }
        else {
            noButton.setVisible(false);
        }
       
        super.onAction();
    }

    @Override
    public void onRender() {
        if(visible) {
            Engine.getRenderer().clearScreen(0xBB000000);
            super.onRender();

            background.drawAt(0, 0);

            // Slides the title from x -200 to the centred x as slideProgress goes from 0 to 1.
            int x = (int) MathUtils2.lerpEaseOutBack(Engine.scale(-200), (Engine.getScreenWidth() - quitText.getWidth()) / 2.0f, slideProgress);
            quitText.drawAt(x, Engine.scale(20));
        }
    }
}
