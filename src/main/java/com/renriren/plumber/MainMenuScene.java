/*
 * Drives the main menu. onCreate builds the MainMenuScreen view and registers this scene as the
 * touch listener for its buttons. onTouchDown routes button tags to mode switches or menu
 * transitions, and onBack cycles the exit and quit-panel states. Each transition resets
 * view.transitionProgress to 0 and requests a dialog with ids 0 to 3, the same ids onDialogAction
 * handles. onAction advances the shared static menuTimer, which slides the icon button in during
 * the timer's last second.
 */
package com.renriren.plumber;

import com.elrinix.Engine;

import app.game3.GameSettings;
import app.share.GamePromoHelper;
import app.util.MathUtils2;

public final class MainMenuScene extends scene.GameDelegate
    implements UIButton.OnDispatchTouchDownListener,
        UIButtonFeedback.OnDispatchTouchListener
{
    /**
     * Static, so every instance shares it. onAction caps it at 4.0.
     */
    public static float menuTimer;
    public MainMenuScreen view;

    @Override
    public void onEnter()
    {
        // Restarting the timer replays the icon slide on each entry, and 20 smoke particles are
        // drawn from the view's pool.
        menuTimer = 0.0f;
        for (int idx = 0; idx < 20; idx++)
        {
            view.smokePool.acquire();
        }
        view.iconButton.showIdleImage();
        // Entering while the exit transition is flagged requests dialog 0 again.
        if (view.menuExiting)
        {
            showDialog(0);
        }
        super.onEnter();
    }
    @Override
    public void onBack()
    {
        if (view != null)
        {
            // Back is ignored until the current transition has finished at exactly 1.0. After that
            // it cancels an exit, closes an open quit panel, or otherwise opens the quit panel,
            // each time restarting the transition and the timer.
            if (view.transitionProgress == 1.0f)
            {
                if (view.menuExiting)
                {
                    view.menuExiting = false;
                    view.menuEntering = true;
                    view.transitionProgress = 0.0f;
                    menuTimer = 0.0f;
                    showDialog(1);
                }
                else if (view.quitPanelOpen)
                {
                    view.menuExiting = false;
                    view.menuEntering = false;
                    view.quitPanelOpen = false;
                    view.quitPanelClosing = true;
                    view.transitionProgress = 0.0f;
                    menuTimer = 0.0f;
                    showDialog(3);
                }
                else
                {
                    view.menuExiting = false;
                    view.menuEntering = false;
                    view.quitPanelOpen = true;
                    view.quitPanelClosing = false;
                    view.transitionProgress = 0.0f;
                    menuTimer = 0.0f;
                    showDialog(2);
                }
            }
            // The base back handling runs whenever a view exists, even while a transition is
            // unfinished.
            super.onBack();
        }
    }
    @Override
    public void onCreate()
    {
        // Dialog 0 is requested before the view exists, and dialog 1 after the view is added.
        showDialog(0);
        view = new MainMenuScreen();

        view.playButton.setTouchDownListener(this);
        view.moreGamesButton.setTouchDownListener(this);
        view.yesButton.setTouchDownListener(this);
        view.noButton.setTouchDownListener(this);

        // The yes and no buttons start inactive.
        view.yesButton.setActive(false);
        view.noButton.setActive(false);

        view.challengeButton.setTouchDownListener(this);
        view.arcadeButton.setTouchDownListener(this);
        view.iconButton.setTouchDownListener(this);

        addChild(view);

        showDialog(1);
        super.onCreate();
    }
    @Override
    public void onDialogAction(int dialogId, final Object data)
    {
        // Id 0 saves and then loads the level, ids 1 and 3 reset and then save, and id 2 unloads
        // the level and then resets without saving. Any other id does nothing.
        if (dialogId == 0)
        {
            GameSettings.saveProgress();
            GameSettings.loadLevel();
        }
        else if (dialogId == 1)
        {
            GameSettings.resetProgress();
            GameSettings.saveProgress();
        }
        else if (dialogId == 2)
        {
            GameSettings.unloadLevel();
            GameSettings.resetProgress();
        }
        else if (dialogId == 3)
        {
            GameSettings.resetProgress();
            GameSettings.saveProgress();
        }
    }
    @Override
    public void onTouchDown(int tag)
    {
        // Tags not listed, such as 4, 5 and 7, have no effect.
        switch (tag)
        {
            case 0: // new game
            {
                Engine.trackEvent("menu/play");
                // Starts the exit transition, which onBack can cancel once transitionProgress
                // reaches 1.
                view.menuExiting = true;
                view.menuEntering = false;
                view.quitPanelClosing = false;
                view.transitionProgress = 0.0f;
                showDialog(0);
            } break;
            case 1: // more games
            {
                // Opens the more-games page, then closes the app.
                GamePromoHelper.openMoreGames(Engine.getContext());
                Engine.finish();
            } break;
            case 2: // arcade mode
            {
                Engine.trackEvent("menu/arcade");
                // The mode is stored statically on GameScreen before the switch, and
                // transitionProgress is set to 1.
                GameScreen.gameMode = EnumGameMode.ARCADE;
                view.transitionProgress = 1.0f;
                Engine.switchScreen(GameSettings.arcadeScene);
            } break;
            case 3: // challenge mode
            {
                Engine.trackEvent("menu/challenge");
                GameScreen.gameMode = EnumGameMode.CHALLENGE;
                view.transitionProgress = 1.0f;
                Engine.switchScreen(GameSettings.challengeScene);
            } break;
            case 9: // close the quit panel
            {
                // Takes the same close path as the quit-panel branch of onBack, and is likewise
                // ignored mid-transition.
                if (view.transitionProgress == 1.0f)
                {
                    view.menuExiting = false;
                    view.menuEntering = false;
                    view.quitPanelOpen = false;
                    view.quitPanelClosing = true;
                    view.transitionProgress = 0.0f;
                    menuTimer = 0.0f;
                    showDialog(3);
                }
            } break;
            case 6: // settings
            {
                Engine.switchScreen(GameSettings.settingsScene);
            } break;
            case 8: // exit
            {
                Engine.finish();
            } break;
        }
    }

    @Override
    public void onAction()
    {
        // At 0.025 per frame the timer reaches 4.0 after 160 frames and is then held there.
        if (menuTimer < 4.0f)
        {
            menuTimer +=0.025f;
        }
        else
        {
            menuTimer = 4.0f;
        }
        // The icon moves only while no quit panel or exit is active and the timer is still below
        // 4. For timer values 3 to 4 the factor menuTimer - 3 runs from 0 to 1, so at 3.5 the icon
        // sits halfway from the offscreen value to 380 dp.
        if (!view.quitPanelOpen && !view.menuExiting && menuTimer < 4.0f)
        {
            view.iconButton.setY(MathUtils2.lerp(Engine.getOffscreenX(),
                    Engine.dp(380),
                    menuTimer - 3.0f));
        }
        super.onAction();
    }
}
