/*
 * Runs the title screen: a two-phase intro animation, three menu buttons and a quit confirmation
 * panel. onStop builds the buttons and the panel, and onStart dereferences them, so onStop must
 * run first. In onAction the first phase eases bitmap 21 down through offsetY. When progress
 * reaches 1, buttonsShown flips and progress restarts for a second phase that slides the buttons
 * in. While the panel is visible, only the panel animates and takes input. onResume opens or
 * closes the panel.
 */
package app.screens2;

import android.content.Intent;

import app.game.BitmapCache;
import app.game.MathUtil;
import app.game.MenuButton;
import app.game.Stage;
import app.game2.ShadowStyle;
import app.share.GamePromoHelper;
import game.ui.OverlayPanel;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.Logger;
import com.renriren.bubble.R;
import com.renriren.bubble.activities.PreferencesActivity;
import com.renriren.engine.Engine;

public final class HomeScreen
        extends Stage {

    public MenuButton moreGamesButton;
    public MenuButton playButton;
    public MenuButton settingsButton;

    public float progress;
    public OverlayPanel confirmPanel;
    public float dialogProgress;
    public boolean buttonsShown;
    public int offsetY;


    public HomeScreen() {

    }

    @Override
    public void onStart() {

        super.onStart();

        BubbleApp.running = false;
        // Parks each button at x 1000*scale. The first phase leaves them there, and the second
        // phase overwrites x every frame.
        playButton.setX(BubbleApp.scale * 1000);
        moreGamesButton.setX(BubbleApp.scale * 1000);
        settingsButton.setX(BubbleApp.scale * 1000);
        progress = 0;
        dialogProgress = 0;
        // offsetY starts at -500, so bitmap 21 is drawn above its resting place until the first
        // phase eases it down to 0.
        offsetY = -500;
        BitmapCache.load(2);
        buttonsShown = false;
        BubbleApp.onPause2();
    }

    @Override
    public void onStop() {

        Logger.log("StageHome onInitialize");

        // Each label is nudged down 5 and sized per the gfxlang resource. For "ro", the play label
        // shrinks from 30*scale to 20*scale.
        playButton = new MenuButton(0, 0, (int) (BubbleApp.scale * 161), (int) (BubbleApp.scale * 50), true, Engine.getString(R.string.btnPlay), Engine.getBitmap(16), null, null, null);
        playButton.setTypeface(BubbleApp.font);
        playButton.getLabel().y += 5;
        playButton.getLabel().setTextSize(BubbleApp.scale * 30);
        playButton.getLabel().getRenderer().setColor(0xFF000080);
        playButton.getLabel().getRenderer().setStrokeWidth(4 * BubbleApp.scale);

        if (Engine.getString(R.string.gfxlang).equals("ro")) {
            playButton.getLabel().setTextSize(BubbleApp.scale * 20);
        }

        moreGamesButton = new MenuButton(0, 0, (int) (BubbleApp.scale * 125), (int) (BubbleApp.scale * 33), true, Engine.getString(R.string.btnMoreGames), Engine.getBitmap(16), null, null, null);
        moreGamesButton.setTypeface(BubbleApp.font);
        moreGamesButton.getLabel().y += 5;

        // The more-games label is 20*scale for en, lt, nl and tr, 18 for de, 15 for ro, and
        // 25*scale for any other language.
        if (Engine.getString(R.string.gfxlang).equals("en")) {
            moreGamesButton.getLabel().setTextSize(BubbleApp.scale * 20);
        } else if (Engine.getString(R.string.gfxlang).equals("de")) {
            moreGamesButton.getLabel().setTextSize(BubbleApp.scale * 18);
        } else if (Engine.getString(R.string.gfxlang).equals("ro")) {
            moreGamesButton.getLabel().setTextSize(BubbleApp.scale * 15);
        } else if (Engine.getString(R.string.gfxlang).equals("lt")) {
            moreGamesButton.getLabel().setTextSize(BubbleApp.scale * 20);
        } else if (Engine.getString(R.string.gfxlang).equals("nl")) {
            moreGamesButton.getLabel().setTextSize(BubbleApp.scale * 20);
        } else if (Engine.getString(R.string.gfxlang).equals("tr")) {
            moreGamesButton.getLabel().setTextSize(BubbleApp.scale * 20);
        } else {
            moreGamesButton.getLabel().setTextSize(BubbleApp.scale * 25);
        }

        moreGamesButton.getLabel().getRenderer().setColor(0xFF000080);
        moreGamesButton.getLabel().getRenderer().setStrokeWidth(2 * BubbleApp.scale);
        // The settings button has empty text, so bitmap 25 alone shows it.
        settingsButton = new MenuButton(0, 0, (int) (50 * BubbleApp.scale), (int) (BubbleApp.scale * 50), true, "", Engine.getBitmap(25),
                null, null, null);

        confirmPanel = new OverlayPanel();
    }

    @Override
    public void onKey(int message) {

    }

    @Override
    public void onAction() {
        if (isEntered()) {

            BubbleApp.starPool.onAction();

            // While the panel shows, the menu buttons get no onAction, so nothing behind the panel
            // can be clicked.
            if (confirmPanel.isVisible()) {

                // dialogProgress grows by 0.06 per frame and slides the panel's x from 380*scale
                // to 0.
                if (dialogProgress < 1) {
                    dialogProgress = (float) (dialogProgress + 0.06);
                } else {
                    dialogProgress = 1;
                }
                confirmPanel.setX((int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 380, 0, dialogProgress));

                confirmPanel.onAction();

                // Visibility is checked again after the panel's onAction, and again after the yes
                // branch. A frame that hides the panel on yes therefore never also runs the no
                // branch.
                if (confirmPanel.isVisible()) {

                    if (confirmPanel.yesButton.clicked) {
                        confirmPanel.deactivate();
                        confirmPanel.hide();
                        Engine.exit();
                        // Resetting dialogProgress to 0 makes the next opening slide in from
                        // 380*scale again. The no branch and onResume do the same.
                        dialogProgress = 0.0f;
                    }
                }

                if (confirmPanel.isVisible()) {

                    if (confirmPanel.noButton.clicked) {
                        confirmPanel.deactivate();
                        confirmPanel.hide();
                        dialogProgress = 0.0f;
                        BubbleApp.onPause2();
                        BubbleApp.onStop2();
                    }
                }

            } else {

                if (progress < 1) {

                    progress = (float) (progress + 0.07);

                } else {
                    progress = 1;
                }

                // This is the second phase: the buttons ease in from 380*scale or 580*scale to
                // fixed resting places.
                if (buttonsShown) {
                    playButton.setPosition((int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 380, BubbleApp.scale * 80, progress), BubbleApp.scale * 240);
                    moreGamesButton.setPosition((int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 580, BubbleApp.scale * 98, progress), BubbleApp.scale * 310);
                    // The settings button's resting x is 960*scale/5 minus half of getWidth2(). At
                    // scale 1 with getWidth2() returning 50, that is 192 - 25 = 167.
                    settingsButton.setPosition((int) MathUtil.lerpEaseOutBack(BubbleApp.scale * 580, (BubbleApp.scale * 960 / 5) - (settingsButton.getWidth2() / 2), progress), BubbleApp.scale * 350);
                } else {

                    if (progress == 0.56f) {
                        BubbleApp.spawnStars(BubbleApp.scale * 40, BubbleApp.scale * 196, 5, 1);
                        BubbleApp.spawnStars(BubbleApp.scale * 160, BubbleApp.scale * 150, 5, 1);
                        BubbleApp.spawnStars(BubbleApp.scale * 280, BubbleApp.scale * 196, 5, 1);
                        BubbleApp.bubbleImageE.play();
                    }

                    // progress equals 1 only on the clamping frame. That frame ends the first
                    // phase, pins offsetY at 0 and restarts progress at 0 for the buttons.
                    if (progress == 1) {
                        buttonsShown = true;
                        progress = 0.0f;
                        offsetY = 0;
                        BubbleApp.bubbleImageB.play();
                    } else {
                        // offsetY follows the eased curve from -500*scale to 0 as progress runs
                        // from 0 toward 1.
                        offsetY = (int) MathUtil.lerpEaseOutBack(BubbleApp.scale * -500, 0, progress);
                    }
                }

                playButton.onAction();

                if (playButton.clicked) {
                    // Stars burst from the button's centre, found as its x plus halfWidth and its
                    // y plus halfHeight.
                    BubbleApp.spawnStars(playButton.x + playButton.halfWidth, playButton.y + playButton.halfHeight, 5, 1);

                    Engine.activateStage(2);
                }

                moreGamesButton.onAction();

                if (moreGamesButton.clicked) {
                    GamePromoHelper.openMoreGames(Engine.getActivity());
                    Engine.exit();
                }

                settingsButton.onAction();

                if (settingsButton.clicked) {
                    Engine.getActivity().startActivityForResult(new Intent(Engine.getActivity(), PreferencesActivity.class),
                            1001);
                }
            }
        }
    }

    @Override
    public void onLeave() {

        Logger.log("StageHome onLeave");

        // Hiding the panel on leave means a later entry starts with the menu instead of the
        // confirmation.
        if (confirmPanel.isVisible()) {
            confirmPanel.hide();
        }

        super.onLeave();
    }


    @Override
    public void onRender() {

        if (isEntered()) {
            if (BitmapCache.getBitmap() != null) BitmapCache.draw();

            BubbleApp.starPool.onRender();

            playButton.onRender();
            moreGamesButton.onRender();
            settingsButton.onRender();
            // Bitmap 21 is drawn after the buttons, so it sits over them, shifted vertically by
            // offsetY during the first phase.
            Engine.drawBitmap(Engine.getBitmap(21), 0, offsetY);

            if (confirmPanel.isVisible()) {
                confirmPanel.onRender();
                // The early return draws the panel last and skips ShadowStyle.prepare while it
                // shows.
                return;
            }

            ShadowStyle.prepare();
        }
    }

    @Override
    public void onResume() {

        Logger.log("StageHome backButton");

        // Each resume toggles the panel. Opening resets dialogProgress to 0 so its slide restarts,
        // and closing matches the no button's steps.
        if (confirmPanel.isVisible()) {
            confirmPanel.deactivate();
            confirmPanel.hide();
            dialogProgress = 0.0f;
            BubbleApp.onPause2();
            BubbleApp.onStop2();

        } else {
            dialogProgress = 0.0f;
            confirmPanel.show();
            confirmPanel.activate();
            BubbleApp.onStart();
            BubbleApp.onResume2();
        }
    }
}
