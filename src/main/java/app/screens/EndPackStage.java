/*
 * Runs the end-of-pack screen: a title, three buttons (rate, share, next pack) and fifteen star
 * particles that drift upward while swaying sideways. onStart builds the widgets and gives each
 * particle a random position. onAction handles button clicks and moves every particle by one step.
 * onRender draws the particles with the star bitmap owned by LevelMapStage, then draws the labels
 * and buttons on top. The three float arrays are parallel, so index i holds the x, y and phase of
 * one particle.
 */
package app.screens;

import app.progress2.RandomSource;
import com.renriren.engine.Engine;
import com.renriren.tangram.R;
import com.renriren.tangram.TangramApp;
import com.renriren.tangram.ui.MyGameStage;
import com.renriren.tangram.ui.SparkEffect;
import com.renriren.tangram.ui.TextButton;
import com.renriren.tangram.ui.TitleLabel;

public class EndPackStage extends MyGameStage {
    public TitleLabel titleLabel;
    public TextButton rateButton, shareButton, nextPackButton;
    public SparkEffect confetti;
    public float[] confettiX;
    public float[] confettiY;
    public float[] confettiPhase;

    @Override
    public void onStart() {
        // Clearing ready first makes onAction return early until every widget and array below
        // exists; it is set back to true only as the last step.
        ready = false;
        super.onStart();
        TangramApp.tangramUi.enterScreen();

        titleLabel = new TitleLabel(R.string.res_end_pack_title);
        rateButton = new TextButton(R.string.res_rateme);
        shareButton = new TextButton(String.format(Engine.getString(R.string.res_share_title), Engine.getString(R.string.app_name)));
        nextPackButton = new TextButton(R.string.res_next_pack);

        titleLabel.setY(TangramApp.scaleInt(100));
        rateButton.setY(TangramApp.scaleInt(200));
        shareButton.setY(TangramApp.scaleInt(350));
        nextPackButton.setY(TangramApp.scaleInt(500));

        confetti = new SparkEffect();
        // Each array has one slot per particle, and all three must keep the same length because
        // onAction and onRender loop over confettiX.length and index the other two arrays with the
        // same i.
        confettiX = new float[15];
        confettiY = new float[15];
        confettiPhase = new float[15];
        int screenWidth = Engine.getScreenWidth(), screenHeight = Engine.getScreenHeight();
        for (int i = 0; i < 15; ++i) {
            confettiX[i] = screenWidth * RandomSource.random.nextFloat();
            confettiY[i] = screenHeight * RandomSource.random.nextFloat();
            confettiPhase[i] = 0;
        }
        ready = true;
    }

    public boolean ready;

    @Override
    public void onAction() {
        super.onAction();
        // Clicks and particle motion are both skipped until onStart has finished, and also
        // whenever active2 is false.
        if (!ready || !active2) {
            return;
        }
        rateButton.onAction();
        if (rateButton.clicked) {
            TangramApp.trackEvent("EndPack/Rate");
        }
        shareButton.onAction();
        if (shareButton.clicked) {
            TangramApp.trackEvent("EndPack/Share");
            TangramApp.emptyHook();
        }
        nextPackButton.onAction();
        if (nextPackButton.clicked) {
            TangramApp.trackEvent("EndPack/NextPack");
            switchTo(TangramApp.Stage.ChooseLevel);
        }
        for (int i = 0; i < confettiX.length; ++i) {
            // Each frame adds 0.1 to the phase and raises the particle 10 pixels. Once it passes
            // the top edge (y below 0), it moves to a new random spot and its phase restarts at 0.
            confettiPhase[i] += 0.1f;
            confettiY[i] -= 10;
            if (confettiY[i] < 0) {
                confettiX[i] = Engine.getScreenWidth() * RandomSource.random.nextFloat();
                confettiY[i] = Engine.getScreenHeight() * RandomSource.random.nextFloat();
                confettiPhase[i] = 0;
            }
            // The sideways sway is cos(phase) times 50 pixels. For example, phase 0 gives +50, and
            // a phase near 3.14 gives about -50.
            confetti.spawnSparks((int) (confettiX[i] + Math.cos(confettiPhase[i]) * 50),
                    (int) confettiY[i],
                    true);
        }
    }

    @Override
    public void onRender() {
        TangramApp.tangramUi.onRender();
        confetti.onRender();
        for (int i = 0; i < confettiX.length; ++i) {
            // Rotation is cos(phase) times -90, so a new particle starts at -90. Alpha is min(1,
            // phase) times 255, so a particle fades in from 0 and is fully opaque after about ten
            // frames, once the phase reaches 1.
            Engine.drawRotatedBitmap(LevelMapStage.getStarOn(),
                    (int) (confettiX[i] + Math.cos(confettiPhase[i]) * 50),
                    (int) confettiY[i],
                    (int) (Math.cos(confettiPhase[i]) * -90),
                    1,
                    (int) (Math.min(1, confettiPhase[i]) * 255));
        }
        // The order sets the layering: background, sparks and stars come first, then the stage's
        // own layer, then the text widgets on top. clearTransform runs last.
        super.onRender();
        titleLabel.onRender();
        rateButton.onRender();
        shareButton.onRender();
        nextPackButton.onRender();
        clearTransform();
    }
}
