/*
 * Runs one board of the bubble game, keeping all game state in static fields shared with the other
 * screens. onStop builds the object pools and the popup screens, and onStart, onAction and
 * onRender dereference them, so onStop has to run first. onStart lays the level chosen earlier by
 * startGame and setLevel. Each frame, onAction advances the pools and then the open popups and
 * their buttons. When no shots are flying, it ends the board as cleared or failed, and onRender
 * draws the background, the counters, the pools and the popups in layer order.
 */
package app.screens2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.game.BitmapCache;
import app.game.ObjectPool;
import app.game.Stage;
import app.game2.PreferenceStore;
import app.game2.ShadowStyle;
import app.game4.BubbleSpawner;
import app.game4.LevelLoader;
import app.progress.ProgressStore;
import bubble.sprites.GridBubble;
import bubble.sprites.PopAnimation;
import bubble.sprites.ShotBubble;
import game.ui.ConditionalOverlay;
import game.ui.GameOverScreen;
import game.ui.LevelClearScreen;
import game.ui.LevelCompleteScreen;
import game.ui.RetryPanel;
import game.ui.SlideInPanel;

import com.renriren.bubble.BubbleApp;
import com.renriren.bubble.Logger;
import com.renriren.bubble.R;
import com.renriren.bubble.engine.Enums;
import com.renriren.engine.Engine;

/**
 * The play stage (stage 5). A puzzle level is entry `level` of the pack's level file: each touch
 * grows a bubble, a big one pops into four shots that grow the bubbles they meet. The board is
 * cleared when no bubble is left, failed when the touches run out first. Arcade fills random
 * boards one after another while the touches last.
 */
public final class GameState extends Stage {

    /** Levels per puzzle pack (ProgressStore keeps rows 0 to 99). */
    public static final int PACK_LEVELS = 100;
    /** Touches an arcade game starts with. */
    public static final int ARCADE_TOUCHES = 10;
    /**
     * onBoardCleared unlocks pack + 1 only while pack is below this, so finishing pack 55 unlocks
     * no further pack.
     */
    public static final int PACKS = 55;

    /**
     * The pools are null until onStop builds them.
     */
    public static ObjectPool<GridBubble> bubblePool;
    public static ObjectPool<ShotBubble> shotPool;
    public static ObjectPool<PopAnimation> popPool;
    /**
     * Its methods reach shotPool and popPool, so they can only run after onStop.
     */
    public static final ActionHandler actionHandler = new ActionHandler();

    public static Enums.enumBackground background = Enums.enumBackground.back001;
    public static Enums.enumGameMode gameMode = Enums.enumGameMode.puzzle;
    public static Enums.enumCharacter character = Enums.enumCharacter.heart;

    public static int pack;
    /**
     * A 0-based row of the pack; levelIndex always follows it.
     */
    public static int level;
    public static int levelIndex;
    public static int levelRecord;
    public static boolean levelCleared;
    public static boolean gameOver;
    public static boolean isRunning;
    /**
     * useTap lowers moves and tapsLeft together; totalMoves minus tapsLeft gives the touches used
     * that the clear screen shows.
     */
    public static int moves;
    public static int totalMoves;
    public static int tapsLeft;
    public static int score;
    public static int levelScore;
    /**
     * loadNextLevel empties this for every board, and isTutorialActive reads an empty history as
     * no touch yet.
     */
    public static String tapHistory = "";

    public static LevelLoader loader;
    public static BubbleSpawner spawner = new BubbleSpawner();

    public static LevelClearScreen levelClearScreen;
    public static RetryPanel retryPanel;
    public static LevelCompleteScreen arcadeOverScreen;
    public static GameOverScreen packCompleteScreen;
    public static SlideInPanel characterPanel;
    public static ConditionalOverlay tutorial;

    /** Clears the shots and pops still flying when a new board is laid. */
    public static final class ActionHandler {
        /**
         * Only shots and pops are released; bubbles on the board stay.
         */
        public void reset() {
            shotPool.releaseAll();
            popPool.releaseAll();
        }

        public void onAction() {
            shotPool.onAction();
            popPool.onAction();
        }
    }

    public static Enums.enumBackground nextBackground() {
        Enums.enumBackground[] all = Enums.enumBackground.values();
        // Wraps around: with three background values, the last one (ordinal 2) gives (2 + 1) % 3 =
        // 0, the first.
        return all[(background.ordinal() + 1) % all.length];
    }

    public static void applyBackground() {
        // The bitmap id is 33 plus the ordinal, so the order of the enum values decides which
        // bitmap each background loads.
        BitmapCache.load(33 + background.ordinal());
    }

    public static void useTap() {
        // The fail check in onAction tests tapsLeft <= 0, so reaching exactly 0 is enough to end
        // the board once the shots settle.
        tapsLeft--;
        moves--;
    }

    public static void addScore(int points) {
        // score runs across arcade boards, while levelScore starts again at 0 on every board.
        score += points;
        levelScore += points;
    }

    public static boolean isInputEnabled() {
        // Touches are refused while the stage is left, after the board ends, and while the
        // character panel is open.
        return isRunning && !gameOver && !levelCleared && !characterPanel.visible;
    }

    /** The touch-me hint runs on the first level of the first pack until the first touch. */
    public static boolean isTutorialActive() {
        return gameMode == Enums.enumGameMode.puzzle && pack == 1 && level == 0 && tapHistory.length() == 0;
    }

    public static void setCharacter(Enums.enumCharacter newCharacter, boolean choose) {
        // The panel's buttons call this with choose false, so choosing a character closes the
        // panel rather than reopening it.
        character = newCharacter;
        if (choose) {
            characterPanel.show();
            characterPanel.activate();
        }
    }

    /** A new game: the level is set by setLevel (puzzle) or starts at the first board (arcade). */
    public static void startGame(Enums.enumGameMode mode, int levelPack) {
        gameMode = mode;
        pack = levelPack;
        level = 0;
        levelIndex = 0;
        score = 0;
        gameOver = false;
        // Both modes start with ARCADE_TOUCHES; in puzzle mode loadNextLevel then replaces it with
        // the level's moves.
        tapsLeft = ARCADE_TOUCHES;
        // Each new game raises the stored game count and saves the preferences at once.
        PreferenceStore.gameCount++;
        PreferenceStore.savePreferences(Engine.getActivity());
    }

    /** The level row (0-based) to play, with the best score kept for it. */
    public static void setLevel(int idx, int record) {
        level = levelIndex = idx;
        levelRecord = record;
    }

    /** Lays the next board: level + 1 of the pack, or a new random board in arcade. */
    public static void loadNextLevel() {
        // Callers set level one below the board they want: setLevel(4, r) and then onStart's
        // level-- gives 3, and this step makes it 4 again.
        level++;
        levelIndex = level;
        levelScore = 0;
        tapHistory = "";
        gameOver = false;
        levelCleared = false;
        hidePopups();
        if (gameMode == Enums.enumGameMode.puzzle) {
            // Puzzle boards stand alone: score restarts, so it matches levelScore, and the touches
            // are taken from moves.
            score = 0;
            loader = new LevelLoader(background, pack, character);
            tapsLeft = moves;
        } else {
            spawner.fillBoard(character);
            // Arcade touches carry over, including any bonus that onBoardCleared added, and moves
            // and totalMoves restart from that total so the count of touches used covers this
            // board only.
            totalMoves = moves = tapsLeft;
        }
        Logger.log("Level " + level + " of pack " + pack + ", touches " + tapsLeft);
    }

    public static void hidePopups() {
        // Each popup is hidden only if it is showing, but all four are deactivated either way.
        if (levelClearScreen.isVisible3()) levelClearScreen.hide();
        if (retryPanel.isVisible9()) retryPanel.hide();
        if (arcadeOverScreen.isVisible2()) arcadeOverScreen.hide();
        if (packCompleteScreen.isVisible5()) packCompleteScreen.hide();
        levelClearScreen.deactivate();
        retryPanel.deactivate();
        arcadeOverScreen.deactivate();
        packCompleteScreen.deactivate();
    }

    /** Bubbles still on the board or shots still flying keep the board open. */
    public static boolean isSettled() {
        // Only flying shots are counted here; the bubbles left on the board are checked separately
        // in onAction.
        return shotPool.activeCount == 0;
    }

    public void onBoardCleared() {
        levelCleared = true;
        if (gameMode == Enums.enumGameMode.arcade) {
            // A cleared arcade board gives BubbleApp.bonusLimit more touches and the next board.
            tapsLeft += BubbleApp.bonusLimit;
            // loadNextLevel sets levelCleared back to false, so arcade play goes on with no popup.
            loadNextLevel();
            return;
        }
        // The score is stored under the 0-based row level of the pack.
        ProgressStore.saveLevelScore(Engine.getActivity(), pack, level, levelScore);
        // The arcade flag is saved only on the clear that first turns it on.
        if (!PreferenceStore.arcadeUnlocked && ProgressStore.isBonusUnlocked(Engine.getActivity())) {
            PreferenceStore.arcadeUnlocked = true;
            PreferenceStore.savePreferences(Engine.getActivity());
        }
        // The last row is PACK_LEVELS - 1 = 99; clearing it ends the pack and shows the pack
        // screen instead of the level clear screen.
        if (level >= PACK_LEVELS - 1) {
            ProgressStore.markPackFinished(Engine.getActivity(), pack);
            if (pack < PACKS) ProgressStore.unlockLevelPack(Engine.getActivity(), pack + 1);
            packCompleteScreen.show();
            packCompleteScreen.setX(0);
            packCompleteScreen.setY(0);
            return;
        }
        levelClearScreen.show();
        levelClearScreen.setX(0);
        levelClearScreen.setY(0);
        // The label shows level + 1, so row 0 reads as level 1.
        levelClearScreen.levelLabel.setText(String.format(Engine.getString(R.string.goodJobLevel), level + 1));
        levelClearScreen.scoreLabel.setText(String.format(Engine.getString(R.string.goodJobScore), levelScore));
        levelClearScreen.touchesLabel.setText(String.format(Engine.getString(R.string.goodJobTouches), totalMoves - tapsLeft));
    }

    public void onBoardFailed() {
        gameOver = true;
        if (gameMode == Enums.enumGameMode.arcade) {
            // Each best is kept separately: a run scoring 500 against a best of 800, but reaching
            // level 7 against a best of 5, keeps 800 and stores 7.
            if (score > PreferenceStore.bestScoreArcade || level > PreferenceStore.bestLevelArcade) {
                PreferenceStore.bestScoreArcade = Math.max(score, PreferenceStore.bestScoreArcade);
                PreferenceStore.bestLevelArcade = Math.max(level, PreferenceStore.bestLevelArcade);
                PreferenceStore.savePreferences(Engine.getActivity());
            }
            arcadeOverScreen.show();
            arcadeOverScreen.setX(0);
            arcadeOverScreen.setY(0);
            arcadeOverScreen.goodJobLabel.setText(String.format(Engine.getString(R.string.goodJobScore), score));
            return;
        }
        // A failed puzzle board shows only the retry panel.
        retryPanel.show();
        retryPanel.setY(0);
    }

    /** The rate buttons open the game's store page. */
    public static void rate() {
        try {
            // If no installed app handles the market link, startActivity throws and a toast is
            // shown instead.
            Engine.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Engine.getActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(Engine.getActivity(), Engine.getString(R.string.market_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        // onStop builds new pools of 30 bubbles, 120 shots and 30 pops; each anonymous subclass
        // supplies the typed array and fresh items.
        bubblePool = new ObjectPool<GridBubble>(30) {
            @Override
            public GridBubble[] newArray(int size) {
                return new GridBubble[size];
            }

            @Override
            public GridBubble newItem() {
                return new GridBubble();
            }
        };
        shotPool = new ObjectPool<ShotBubble>(120) {
            @Override
            public ShotBubble[] newArray(int size) {
                return new ShotBubble[size];
            }

            @Override
            public ShotBubble newItem() {
                return new ShotBubble();
            }
        };
        popPool = new ObjectPool<PopAnimation>(30) {
            @Override
            public PopAnimation[] newArray(int size) {
                return new PopAnimation[size];
            }

            @Override
            public PopAnimation newItem() {
                return new PopAnimation();
            }
        };
        // The popups are built new on every onStop, which drops whatever state the old ones held.
        levelClearScreen = new LevelClearScreen();
        retryPanel = new RetryPanel();
        arcadeOverScreen = new LevelCompleteScreen();
        packCompleteScreen = new GameOverScreen();
        characterPanel = new SlideInPanel();
        tutorial = new ConditionalOverlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        BubbleApp.running = true;
        isRunning = true;
        levelCleared = false;
        // Bubbles left from the previous board are released before the new one is laid.
        bubblePool.releaseAll();
        // startGame and setLevel chose the level; loadNextLevel lays it.
        level--;
        loadNextLevel();
        // This check runs after loadNextLevel has emptied tapHistory, so on pack 1, row 0 the hint
        // always opens in puzzle mode.
        if (isTutorialActive()) {
            tutorial.show();
            tutorial.activate();
        }
    }

    @Override
    public void onAction() {
        if (!isEntered()) return;
        // One growing and one popping sound per frame.
        BubbleApp.soundOn = false;
        BubbleApp.vibrateOn = false;
        bubblePool.onAction();
        shotPool.onAction();
        popPool.onAction();
        BubbleApp.starPool.onAction();
        if (tutorial.visible) tutorial.onAction();
        if (characterPanel.visible) {
            characterPanel.onAction();
            // When several buttons report a click in one frame, the last check wins, so heart is
            // chosen; any click closes the panel.
            if (characterPanel.characterOneButton.clicked) setCharacter(Enums.enumCharacter.shamrock, false);
            if (characterPanel.characterTwoButton.clicked) setCharacter(Enums.enumCharacter.balloon, false);
            if (characterPanel.characterThreeButton.clicked) setCharacter(Enums.enumCharacter.potofgold, false);
            if (characterPanel.characterFourButton.clicked) setCharacter(Enums.enumCharacter.heart, false);
            if (characterPanel.characterOneButton.clicked || characterPanel.characterTwoButton.clicked
                    || characterPanel.characterThreeButton.clicked || characterPanel.characterFourButton.clicked) {
                characterPanel.hide();
                characterPanel.deactivate();
            }
        }
        if (levelClearScreen.visible) levelClearScreen.onAction();
        if (retryPanel.visible) retryPanel.onAction();
        if (arcadeOverScreen.visible) {
            arcadeOverScreen.onAction();
            if (arcadeOverScreen.retryButton.clicked) {
                // Arcade retry does what onStart does: startGame sets level to 0, level-- gives
                // -1, and loadNextLevel lays board 0 with ARCADE_TOUCHES.
                startGame(Enums.enumGameMode.arcade, 0);
                bubblePool.releaseAll();
                level--;
                loadNextLevel();
            } else if (arcadeOverScreen.rateButton.clicked) {
                rate();
            }
        }
        if (packCompleteScreen.visible) {
            packCompleteScreen.onAction();
            if (packCompleteScreen.continueButton.clicked) {
                hidePopups();
                Engine.activateStage(3);
                // The return skips the end-of-board check for this frame while the stage switches.
                return;
            } else if (packCompleteScreen.rateButton.clicked) {
                rate();
            }
        }
        // A board ends only when no shots are flying and it is not yet decided; an empty board
        // counts as cleared even when the touches have reached 0, since that case is tested first.
        if (!levelCleared && !gameOver && isSettled()) {
            if (bubblePool.activeCount == 0) {
                onBoardCleared();
            } else if (tapsLeft <= 0) {
                onBoardFailed();
            }
        }
    }

    @Override
    public void onRender() {
        if (!isEntered()) return;
        // The background is drawn only once a bitmap has been loaded.
        if (BitmapCache.getBitmap() != null) BitmapCache.draw();
        String touches = Engine.getString(R.string.touchesleft) + ": " + tapsLeft;
        String points = Engine.getString(R.string.score) + ": " + score;
        // Each counter is drawn twice at the same point, stroke paint first and then white on top,
        // to give outlined text.
        Engine.drawText(touches, (int) BubbleApp.scaled(10), (int) BubbleApp.scaled(30), BubbleApp.strokePaint);
        Engine.drawText(touches, (int) BubbleApp.scaled(10), (int) BubbleApp.scaled(30), BubbleApp.whitePaint);
        Engine.drawText(points, (int) BubbleApp.scaled(10), (int) BubbleApp.scaled(56), BubbleApp.strokePaint);
        Engine.drawText(points, (int) BubbleApp.scaled(10), (int) BubbleApp.scaled(56), BubbleApp.whitePaint);
        // The drawing order sets the layers: pools first, then the tutorial and panel, and the
        // result popups last, on top.
        bubblePool.onRender();
        shotPool.onRender();
        popPool.onRender();
        BubbleApp.starPool.onRender();
        tutorial.onRender();
        characterPanel.onRender();
        levelClearScreen.onRender();
        retryPanel.onRender();
        arcadeOverScreen.onRender();
        packCompleteScreen.onRender();
        ShadowStyle.prepare();
    }

    @Override
    public void onLeave() {
        // With isRunning false, isInputEnabled refuses touches until onStart runs again.
        isRunning = false;
        hidePopups();
        if (tutorial.isShown()) tutorial.hide();
        super.onLeave();
    }

    /** Back leaves the board for the level list (puzzle) or the mode screen (arcade). */
    @Override
    public void onResume() {
        if (isEntered()) {
            Engine.activateStage(gameMode == Enums.enumGameMode.puzzle ? 4 : 2);
        }
    }
}
