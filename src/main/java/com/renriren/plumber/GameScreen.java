/*
 * Runs the pipe puzzle play screen in arcade and challenge modes, keeping the game state in static
 * fields that other screens read and write. A touch in the idle phase rotates one tile, and then
 * evaluateBoard traces the water from the source cells. When a path reaches an outlet, it moves
 * the phase machine on. update() advances that machine once per tick through phaseTimer
 * countdowns. In arcade, the check, flow, wait and settle phases score the leaking tiles, drop the
 * rest, refill and re-evaluate, so clears can chain. In challenge, the finishing animation leads
 * to the result panel. onEnter builds every child scene that the other methods dereference.
 */
package com.renriren.plumber;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.elrinix.interfaces.ITouchable;

import java.util.ArrayList;
import java.util.Date;

import fennelor.kidspaint.business.common.ad.VideoAdCallback;

import ads2.AdCoverManager;
import game.AppPrompt;
import app.game3.GameSettings;
import app.game3.IntroScene;
import app.game3.LevelLayout;
import app.game3.LevelLoader;
import app.game3.PipeTile;
import app.game3.ProgressManager;
import app.game3.TilePosition;
import scene.GameDelegate;
import util.RandomHelper;

public class GameScreen extends GameDelegate implements ITouchable, UIButton.OnDispatchTouchDownListener {

	public static int gridX = 40;
	public static int gridY = 70;
	/**
	 * Ticks loaded into phaseTimer for the check, challenge, settle and special phases; update()
	 * decrements once per tick, so each of those waits 20 updates.
	 */
	final static int TICK_INTERVAL = 20;
	
	/**
	 * Counts leaking tiles without a special that were scored in the check phase; reset in onEnter
	 * and passed to the game-over screen.
	 */
	public int bonusCount;

	public static GameScene   playScene;
	public static LevelCompleteScene   summaryScreen;
	public static VictoryScene    resultScreen;
	public static PowerUpTutorial cheatHelp;
	public static QuitDialog      pauseDlg;
	public static GameOverScreen        gameOverScreen;
	
	/**
	 * Values of phase. Only PHASE_IDLE accepts board touches. update() acts on check, flow, wait,
	 * settle, challenge and ending, and the remaining values hold the screen until something else
	 * sets the phase.
	 */
	public static final int PHASE_CHECK = 1;
	public static final int     PHASE_FLOW = 2;
	public static final int     PHASE_WAIT = 3;
	public static final int     PHASE_CHALLENGE = 4;
	public static final int     PHASE_ENDING = 5;
	public static final int     PHASE_PAUSED = 6;
	public static final int     PHASE_RESTART = 7;
	public static final int     PHASE_SETTLE = 8;
	public static final int     PHASE_SPECIAL = 9;
	public static final int     PHASE_IDLE      = 0;
	
	/**
	 * Factor applied to roundScore when the flow phase banks it; set back to 1 at each check and
	 * raised by X2 or X4 tiles.
	 */
	public static int scoreMultiplier;
	/**
	 * World and stage being played, written by the level selector and moved by advanceChallenge
	 * and retreatChallenge; stages run 0 to 19 within a world.
	 */
	public static int stageIndex;
	public static int worldIndex;
	public static int roundScore;
	public static int totalScore;
	public static int phase;
	/**
	 * Decremented in update() while a timed phase is active; the next step fires once it reaches
	 * zero or below.
	 */
	public static int phaseTimer;
	
    public static EnumGameMode gameMode;
	/**
	 * Read when the pause dialog closes; while true, the arcade intro scene stays hidden.
	 */
	public static boolean paused;
	/**
	 * Set by loadLevelBoard when the solution is shown, so the stars for that round come out as 0;
	 * cleared once the result panel appears.
	 */
	public static boolean solved;
	// set when the last stage of a world has been cleared
	public static boolean specialReady;
	/**
	 * Number of leaking outlet tiles found by evaluateBoard since the last flow phase; more than 2
	 * doubles roundScore as a combo.
	 */
	public static int bonusPending;
	
	/**
	 * Indexed [column][row], six columns by eight rows; settleBlocks moves tiles toward higher
	 * rows, so gravity runs toward row 7.
	 */
	public static PipeTile[][] board;
	/**
	 * Cells whose rotation loadLevelBoard resets from the layout; it must be filled before that
	 * method runs.
	 */
	public static ArrayList<TilePosition> extraTiles;
	
	public static ArrayList<Renderable> introTextIds;

	/**
	 * Created only in arcade mode, which is why each use checks it for null.
	 */
	public IntroScene vmArcade;
	
	@Override
	public boolean onTouchMove(int x, int y) {
		return false;
	}

	@Override
	public boolean onTouchUp(int x, int y) {
		return false;
	}

	/**
	 * Replays from the summary or result screen. The level reloads, the panels hide and the
	 * controls return. evaluateBoard runs last so that a layout which already leaks starts its
	 * phase at once.
	 */
	public void restartRound() {
		playScene.restartLevel();
		summaryScreen.hidePanels();
		postEvent(0);
		playScene.resetButton.setVisible(true);
		playScene.pauseButton.setVisible(true);
		phase = PHASE_IDLE;
		evaluateBoard();
	}
	
	@Override
	public boolean onTouchDown(int x, int y) {
		// Board input is taken only while idle; every other phase is an animation or a dialog.
		if(phase == PHASE_IDLE)
	    	 onBoardTouch(x,y);
		return false;
	}

	@Override
	public void onLeave() {
		super.onLeave();
		setVisible(false);
		setTouchable(false);
	}

	@Override
	public void update() {
		super.update();
		Engine.processTouches(this);

		// Challenge finish: after TICK_INTERVAL ticks, pool tile 47 starts its flow animation, the
		// HUD spins and the timer freezes, and then the ending phase waits.
		if(phase == PHASE_CHALLENGE) {
			if(--phaseTimer <= 0) {
				playScene.tilePool.get(47).startFlow(3);
				playScene.hud.startSpin();
				playScene.timer.freeze(100);
				phase = PHASE_ENDING;
			}
		}
		
		 if(phase == PHASE_ENDING) {
			 // Waits for tile 0 to reach stage 2, then switches to PHASE_RESTART, so this block
			 // shows the summary once.
			 if(playScene.tilePool.get(0).stage == 2) {
	    		 phase = PHASE_RESTART;
	    		 playScene.timer.setVisible(false);
	    		 playScene.hud.setVisible(false);
	    		 postEvent(1);
	    		 
	    		 // Stars are 0 if the solution was shown or the timer ran full, otherwise 3 -
	    		 // amount/(capacity/3) with integer division. For example, capacity 300 and amount
	    		 // 120 give 3 - 120/100 = 2.
	    		 summaryScreen.showResult(solved ? 0 :
	    				 playScene.timer.percent < 100 ? 3 - playScene.timer.amount / (playScene.timer.capacity/3): 0,
	    				 playScene.clock.formatTime());

	    		 // Cleared here so the next stage is scored normally.
	    		 solved = false;
	    		 playScene.resetButton.setVisible(false);
	    		 playScene.pauseButton.setVisible(false);
	    	 
	    		 AdCoverManager.scheduleCover(Engine.getGame(), false);
			 }
		 }

		// Arcade scoring. Once the countdown passes zero, the test below keeps failing toward zero
		// each tick, so the scan repeats every tick until a first-column tile finishes its flow.
		if(phase == PHASE_CHECK) {
			if(--phaseTimer <=0) {
	    		 /* 1. let the leaking tiles of the last column flow out */
	    		 for(int y = 0; y < 8; y ++) {
	    			 PipeTile tile = board[5][y];
	    			 if(tile.leaking &&
	    					 GameScene.extraShapes[tile.kind][3][tile.rotation] == 1) {
	    				tile.startFlow(3);
	    			 }
	    		 }

	    		 /* 2. score once the flow through the first column has finished */
	    		 for(int x = 0; x < 8 ; x ++) {
	    			 int y = 0;
	    			 PipeTile tile = board[y][x];
	    			 if(tile.active &&
	    					 GameScene.extraShapes[tile.kind][1][tile.rotation] == 1 &&
	    					 tile.stage == 2
	    					 ) {
	    				 phase = PHASE_FLOW;
						 phaseTimer = 3;

		    				// The multiplier comes from the last X2 or X4 leaking tile in pool
		    				// order, not the largest one. Each plain leaking tile adds 10.
		    				scoreMultiplier = 1;

		    				for(int h = 0; h < playScene.tilePool.size(); h ++) {
		    					PipeTile p = playScene.tilePool.get(h);
		    					p.reset();
		    					int base = 10;
		    					if(p.leaking) {

		    						if(p.special != null) {
		    							if(p.special == EnumSpecialType.BONUS_X2) {
		    								scoreMultiplier = 2;
		    	    						playScene.panel.showMessage("X2");
		    	    					} else if(p.special == EnumSpecialType.BONUS_X4) {
		    	    						scoreMultiplier = 4;
		    	    						
		    	    						playScene.panel.showMessage("X4");
		    	    					} else if(p.special == EnumSpecialType.BONUS_EMPTY){
		    	    						// Marks every MALUS_BLOCK tile as leaking, so
		    	    						// resolveFlows removes them as well. Any of them later
		    	    						// in this loop carry a special and add no score.
		    	    						playScene.timer.extendCycle();
		    	    						playScene.panel.showMessage(Engine.getString(R.string.tuto_flush_title));
		    	    						for(int  i= 0; i < playScene.tilePool.size(); i ++) {
		    	    							if(playScene.tilePool.get(i).special == EnumSpecialType.MALUS_BLOCK) {
		    	    								playScene.tilePool.get(i).leaking = true;
		    	    							}
		    	    						}
		    	    					}
		    						} else {
		    							roundScore += base;
		    							bonusCount ++;
	    							}
		    					}
		    				}
		    				
	    					// Example: with three leaking outlets, 4 plain tiles and one X2 tile,
	    					// roundScore 40 doubles to 80, and the flow phase then adds 2 × 80 =
	    					// 160.
	    					if(bonusPending>2) {
	    						playScene.panel.showMessage("COMBO");
	    						roundScore *= 2;
	    					}
							// Turns the scored tiles into the inactive holes that settleBlocks and
							// spawnBlocks fill.
							resolveFlows();
	    			 }
	    		 }

	    	 }
		} else if(phase == PHASE_FLOW) {
	    		 // After 3 ticks the score is banked. While the tutorial is fresh, tick advances
	    		 // here, and that choice decides which special spawnBlocks introduces next.
	    		 if(--phaseTimer <= 0) {
		    		 if(playScene.fresh)
		    			 playScene.tick ++;
		    		 totalScore += scoreMultiplier * roundScore;
		    		 playScene.titleLabel.setText(String.valueOf(totalScore));
		    		 roundScore = 0;
		    		 bonusPending = 0;
		    		 phase = PHASE_WAIT;
		    		 // Gives the removal effects 50 ticks before the remaining tiles fall.
		    		 phaseTimer = 50;
	    		 }
		} else if(phase == PHASE_WAIT) {
	    		 if(--phaseTimer <= 0) {
	    			 settleBlocks();
	    		 }
		} else if(phase == PHASE_SETTLE) {
	    		 if(--phaseTimer <= 0) {
	    			 // The clock resumes after evaluateBoard paused it at the leak. The holes
	    			 // refill and the board is evaluated again, so a refill that leaks chains
	    			 // another clear.
	    			 playScene.clock.resume();
	    			 spawnBlocks();
	    			 evaluateBoard();
	    		 }
		}

	    	 // Checked every tick outside PHASE_PAUSED, so a full timer ends an arcade game in any
	    	 // phase. Switching to PHASE_PAUSED and the visibility test stop it from firing twice.
	    	 if(phase != PHASE_PAUSED && gameMode == EnumGameMode.ARCADE  &&
	    			 playScene.timer.percent >= 100 && !gameOverScreen.isVisible() ) {
	    		 phase = PHASE_PAUSED;
	    		 playScene.setVisible(false);
	    		 
	    		 gameOverScreen.show(totalScore, playScene.clock.formatTime(), bonusCount);
	    		 
		    	 ProgressManager.updateHighScore (totalScore);
		    	 AdCoverManager.scheduleCover(Engine.getGame(), false);
	    	 }
	}

	@Override
	public void onEnter() {
		// Rebuilds every child scene on each entry, including restarts from the result buttons.
		// The phase stays PHASE_PAUSED while building, so update() skips its phase logic.
		ready = false;
		setTouchable(false);
		setVisible(false);

		phase = PHASE_PAUSED;
		bonusCount = 0;
		
		removeAll();
		
	    playScene = new GameScene(gameMode);
	    // Only challenge mode routes the pause and reset buttons to onTouchDown(int).
	    if(gameMode == EnumGameMode.CHALLENGE) {
	    	Engine.logEvent("challenge/" + this.worldIndex + "/" + this.stageIndex);
	    	this.playScene.pauseButton.setTouchDownListener(this);
	    	this.playScene.resetButton.setTouchDownListener(this);
	    }
	    add(this.playScene);
	    this.summaryScreen=new LevelCompleteScene();
	    this.summaryScreen.hidePanels();
	    this.summaryScreen.rightButton.setTouchDownListener(this);
	    this.summaryScreen.leftButton.setTouchDownListener(this);
	    this.summaryScreen.middleButton.setTouchDownListener(this);
	    add(summaryScreen);
	    
	    gameOverScreen = new GameOverScreen();
	    gameOverScreen.hide();
	    gameOverScreen.improveButton.setTouchDownListener(this);
	    gameOverScreen.iconButton.setTouchDownListener(this);
	    this.add(gameOverScreen);
	    
	    this.pauseDlg=new QuitDialog();
	    this.pauseDlg.hide();
	    this.pauseDlg.yesButton.setTouchDownListener(this);
	    this.pauseDlg.noButton.setTouchDownListener(this);
	    this.add(this.pauseDlg);
	    
	    this.resultScreen = new VictoryScene();
	    this.resultScreen.nextButton.setTouchDownListener(this);
	    this.resultScreen.retryButton.setTouchDownListener(this);
	    this.resultScreen.hideControls();
	    this.add(resultScreen);
	    
	    this.cheatHelp =new PowerUpTutorial();
	    this.cheatHelp.hideAll();
	    this.cheatHelp.quitButton.setTouchDownListener(this);
	    this.cheatHelp.hideAll();
	    this.add(cheatHelp);
	    
	    if(gameMode == EnumGameMode.ARCADE) {
	    	Engine.logEvent("arcade");
	        vmArcade = new IntroScene();
	        this.add(vmArcade);
	        vmArcade.start();
	    }
	    
	    // Scores and flags are reset before the first evaluateBoard, which may already find a leak
	    // and move the phase away from idle.
	    phase = PHASE_IDLE;
	    roundScore = 0;
	    totalScore = 0;
	    bonusPending = 0;
	    specialReady = false;
	    
	    evaluateBoard();
	    postEvent(0);
	    paused = false;
	    this.solved = false;
	    
	    setVisible(true);
	    setTouchable(true);
	    ready = true;
	}

	@Override
	public void onBack() {
		// Back closes the topmost overlay in this order: power-up help, pause dialog, summary,
		// result, game over. Only when none is shown does it open the pause dialog.
		if(cheatHelp.isVisible()) {
			cheatHelp.hideAll();
			playScene.clock.resume();
			playScene.setVisible(true);
			for(int i = 0; i < playScene.tilePool.size(); i ++) {
				playScene.tilePool.get(i).setVisible(true);
			}
			return;
		}
		if(pauseDlg.isVisible()) {
			pauseDlg.hide();
			if(vmArcade != null && !paused) {
				vmArcade.setVisible(true);
				vmArcade.setTouchable(true);
			}
			playScene.setVisible(true);
			playScene.clock.resume();
			postEvent(0);
			return;
		}
		if(summaryScreen.isVisible()) {
			postEvent(0);
			// selectedLevel holds a world index, so level select opens on the current world.
			LevelSelectScreen.selectedLevel = worldIndex;
			Engine.switchScreen(GameSettings.levelSelectScreen);
			return;
		}
		if(resultScreen.isVisible()) {
			postEvent(0);
			LevelSelectScreen.selectedLevel = worldIndex;
			Engine.switchScreen(GameSettings.levelSelectScreen);
			return;
		}
		if(gameOverScreen.isVisible()) {
			postEvent(0);
			Engine.switchScreen(GameSettings.menuScreen);
			return;
		}
		// Pausing hides the arcade intro and stops the clock until the dialog's resume button or
		// back restarts it.
		if(vmArcade != null) {
			vmArcade.setVisible(false);
			vmArcade.setTouchable(false);
		}
		playScene.clock.pause();
		playScene.setVisible(false);
		pauseDlg.show();
		postEvent(1);
		AdCoverManager.scheduleCover(Engine.getGame(), false);
	}

	@Override
	public void onCreate() {
		// Only the array is allocated here; each cell must hold a PipeTile before evaluateBoard,
		// settleBlocks or loadLevelBoard reads it.
		board = new PipeTile[6][8];
		// renderables shown by the intro sequence
		introTextIds = new ArrayList<Renderable>();
		introTextIds.add(RenderableCache.getOrCreate(22));
		introTextIds.add(RenderableCache.getOrCreate(31));
		introTextIds.add(RenderableCache.getOrCreate(10));
		introTextIds.add(RenderableCache.getOrCreate(23));
		introTextIds.add(RenderableCache.getOrCreate(32));
		introTextIds.add(RenderableCache.getOrCreate(11));
		introTextIds.add(RenderableCache.getOrCreate(23));
		introTextIds.add(RenderableCache.getOrCreate(32));
		introTextIds.add(RenderableCache.getOrCreate(11));
		introTextIds.add(RenderableCache.getOrCreate(24));
		introTextIds.add(RenderableCache.getOrCreate(33));
		introTextIds.add(RenderableCache.getOrCreate(12));
		super.onCreate();
	}

	@Override
	public void onDialogAction(int eventType, Object sender) {
		// Event types: 0 resumes music and ambient sound, 1 pauses them, 2 shows the app prompt, 3
		// shows the stage solution.
		if(eventType == 0) {
			GameSettings.resumeMusic();
			GameSettings.resumeAmbient();
			return;
		}
		if(eventType == 1) {
			GameSettings.pauseMusic();
			GameSettings.pauseAmbient();
			return;
		}
		if(eventType == 2) {
			AppPrompt.show(Engine.getActivity());
			return;
		}
		if(eventType == 3) {
			// An unlocked stage shows the solution at once. Otherwise a dialog offers a rewarded
			// video, and only its success callback unlocks the stage and loads the solution, so
			// cancelling changes nothing.
			if(ProgressManager.isUnlocked(worldIndex, stageIndex)) {
				loadLevelBoard();
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(Engine.getActivity());
			builder.setMessage("看激励视频查看答案！").setCancelable(true)
					.setPositiveButton("立即播放", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Engine.getGame().getEngine().showWithCallback(new VideoAdCallback() {
								@Override
								public void success() {
									// Stores the time of this help use as epoch milliseconds.
									GameSettings.lastHelpTime = new Date().getTime();
									Engine.logEvent("help/" + worldIndex + "/" + stageIndex );
									ProgressManager.unlock(worldIndex, stageIndex);
									loadLevelBoard();
								}
							});
						}
					}).setNegativeButton("暂时放弃", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			builder.create().show();
		}
	}
	
	    public static void onBoardTouch(int x, int y) {
	    	// Only the first unlocked tile under the point rotates, and the board is re-evaluated
	    	// right away.
	    	if(playScene.isVisible())
			for(int i = 0; i < playScene.tilePool.size(); i ++) {
				PipeTile tile = playScene.tilePool.get(i);
				if(tile.containsPoint(x, y) && !tile.locked) {
					tile.rotate();
					evaluateBoard();
					return;
				}
			}
	    }
	    
	    static public void loadLevelBoard() {
	    	playScene.resetButton.setVisible(false);
	    	playScene.pauseButton.setVisible(false);
	    	// All three passes below read entry 1 of each tiles row.
	    	int alternative = 1;
	    	LevelLayout temp = LevelLoader.load(worldIndex, stageIndex);
	    	for(int i = 0; i < 48; i ++) {
	    		// Entries are row-major with six per row; for example, i = 13 gives column 1, row
	    		// 2.
	    		int  col = i%6;
	    		int row = i/6;
	    		board[col][row].rotation = temp.tiles[i][alternative];
	    	}
	    	// Spawn positions then override their cells through setRotation with the stored layer.
	    	ArrayList<TilePosition> list = temp.spawns;
	    	for(int i = 0; i < list.size(); i ++) {
	    		TilePosition p = list.get(i);
	    		board[p.column][p.row].setRotation(p.layer);
	    	}
	    	int[][] matrix = LevelLoader.load(worldIndex, stageIndex).tiles;
	    	for(int i = 0; i < extraTiles.size(); i ++) {
	    		TilePosition p = extraTiles.get(i);
	    		// Same row-major index as above; column%6 leaves columns 0 to 5 unchanged.
	    		board[p.column][p.row].setRotation(matrix[p.row*6+p.column%6][alternative]);
	    	}
	    	
	    	// Marks the round as solved by help so the result awards 0 stars. evaluateBoard then
	    	// sees the completed path and starts the finish.
	    	solved = true;
	    	evaluateBoard();
	    }
	    
	    @Override
	    public void onTouchDown(int responderId) {
	        // Each case matches a button id whose listener was set in onEnter.
	        switch (responderId) {
	            case 14:
	            	this.onEnter();
	            	break;

	            case 20:
	            	resultScreen.hideControls();
	            	this.onEnter();
	            	break;

	            case 40:
	            	for (int i = 0; i < playScene.tilePool.size(); i++) {
	            		playScene.tilePool.get(i).setVisible(true);
	            	}

			    	cheatHelp.hideAll();
	            	playScene.clock.resume();
	            	playScene.setVisible(true);
	            	break;

	            case 80:
	            	resultScreen.hideControls();
					postEvent(0);
	            	restartRound();
	                break;

	            case 60:
	            	if(vmArcade != null && !paused) {
	            		vmArcade.setVisible(true);
	            		vmArcade.setTouchable(true);
	            	}
	            	pauseDlg.hide();
	            	playScene.setVisible(true);
	            	playScene.clock.resume();
	            	postEvent(0);
	            	break;

	            case 61:
	            	postEvent(1);
	            	Engine.switchScreen(GameSettings.menuScreen);
	            	break;

	            // When the last stage of a world was cleared, the victory controls replace the
	            // summary. Otherwise restartRound runs with the indexes that advanceChallenge has
	            // already moved forward.
	            case 10:
	            	if(specialReady) {
		            	summaryScreen.hidePanels();
		            	resultScreen.revealControls();
						postEvent(1);
		            	postEvent(2);

		            	AdCoverManager.scheduleCover(Engine.getGame(), false);
		            	break;
	            	}
	            	playScene.setVisible(true);
	            	restartRound();
	            	break;

	            // advanceChallenge stepped the indexes forward when the leak was found, so
	            // stepping back and re-entering replays the stage just finished.
	            case 11:
	            	retreatChallenge();
	            	this.onEnter();
	            	break;
	            	
	            case 12:
	            	Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
	            	sendIntent.putExtra(Intent.EXTRA_TEXT, "数学达人奖励的接水管游戏，强烈建议你下载哦：https://a.app.qq.com/o/simple.jsp?pkgname=com.example.mathapp");
		    	    sendIntent.setType("text/*");
		    	    (Engine.getActivity()).startActivity(Intent.createChooser(sendIntent, "分享接水管游戏"));
		    	    break;

	            // Event 3 is the solution request handled in onDialogAction.
	            case 30:
	            	postEvent(3);
	            	break;

	            case 31:
	            	playScene.restartLevel();
	            	break;
	            
	            case 32:
	    	    	// The placeholders are swapped by plain string replace, so each resource must
	    	    	// contain the exact token "%1s".
	    	    	String title = Engine.getString(R.string.res_share_title).replace("%1s", Engine.getString(R.string.app_name));
	    	    	String subject = Engine.getString(R.string.res_share_subject).replace("%1s", Engine.getString(R.string.app_name));
	    	    	String text = Engine.getString(R.string.res_share_score).replace("%1s", String.valueOf(this.totalScore));

	            	Intent intent  = new Intent(Intent.ACTION_SEND, null);
	            	intent.putExtra(Intent.EXTRA_TEXT, text);
	            	intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		    	    intent.setType("text/*");
		    	    (Engine.getActivity()).startActivity(Intent.createChooser(intent, title));
		    	    Engine.logEvent("play/sharescore");
		    	    break;

	            default:
	            	break;
	        }
	    }
	    
	    /**
	     * Every leaking tile becomes an empty hole: its removal effect is spawned at its screen
	     * position and its special is dropped. flowLevel is cleared on all tiles.
	     */
	    static public void resolveFlows() {
	    	for(int i = 0; i < playScene.tilePool.size(); i ++) {
				PipeTile tile = playScene.tilePool.get(i);
				tile.flowLevel = 0;
				if(tile.leaking) {
					playScene.effects.add(tile.screenX, tile.screenY, tile.kind, tile.special);
					tile.slideProgress = 0;
					tile.active = false;
					tile.leaking = false;
					tile.special = null;
				}
			}
	    }
	    
	    /**
	     * Resets flow marks on every pool tile so evaluateBoard traces from scratch; activity,
	     * kind and rotation are left untouched.
	     */
	    static public void clearCellStates() {
	    	for(int i = 0; i < playScene.tilePool.size(); i ++) {
				PipeTile tile = playScene.tilePool.get(i);
				tile.flowLevel = 0;
				tile.leaking = false;
				tile.upstream = null;
			}
	    }
	    
	    /**
	     * Applies gravity. Scanning rows 7 up to 1, an inactive cell takes the active tile above
	     * it, and passes repeat until one moves nothing. For example, with row 5 full and rows 6
	     * and 7 empty, pass one moves 5 to 6, pass two moves 6 to 7, and pass three finds no move.
	     */
	    static public void settleBlocks() {
	    	boolean changed;
	    	do {
	    		changed = false;
	    		for(int gridY = 7; gridY > 0; gridY --) {
		    		for(int x = 0; x < 6; x ++) {
		    			PipeTile bottom = board[x][gridY];
		    			PipeTile top = board[x][gridY-1];
		    			if(!bottom.active && top.active) {
		    				changed = true;
		    				bottom.setTouchable(false);
		    				bottom.kind = top.kind;
		    				bottom.active = true;
		    				bottom.rotation = top.rotation;
		    				bottom.setSpecial(top.special);
		    				
		    				top.active = false;
		    				// Animates from the upper cell's position so the tile appears to fall
		    				// into place.
		    				bottom.slideTo(top.screenY, bottom.screenY);
		    			}
		    		}
		    	}
	    	} while (changed);
	    	phaseTimer = TICK_INTERVAL;
	    	phase = PHASE_SETTLE;
	    }
	    
	    
		static public void spawnBlocks() {
			if(playScene.marker != null) {
				playScene.remove(playScene.marker);
			}
			
			// The number of holes bounds the random threshold the tutorial uses to pick which new
			// tile carries its special.
			int deadCells = 0;
			for(int i = 0; i < playScene.tilePool.size(); i ++) {
				PipeTile tile = playScene.tilePool.get(i);
				if(!tile.active) deadCells++;
			}
			boolean specialCreated = false;
			
			for(int i = 0; i < playScene.tilePool.size(); i ++) {
				PipeTile tile = playScene.tilePool.get(i);
				// Every tile is unlocked on each refill, filled or not.
				tile.locked = false;
				
				if(!tile.active) {
					  tile.slideProgress = 0;
					  if(playScene.fresh && GameSettings.tutorialEnabled)  tile.setVisible(false);
					  else tile.setVisible(true);
				      
					  tile.kind = RandomHelper.nextInt(3);
					  tile.active = true;
					  tile.setSpecial(null);
					  if(!GameSettings.tutorialEnabled ||  !playScene.fresh) {
						   // (int)(Math.random()*10) equals 1 for one value of 0..9, so about one
						   // new tile in ten gets a random special.
						   if((int)(Math.random()*10) ==1) {
							   tile.setSpecialIndex((int)(Math.random()*EnumSpecialType.valuesCustom().length));
		
		   						// count includes this tile, so a new MALUS_BLOCK is kept only when
		   						// at most four exist with it.
		   						int count = 0;
		   						for(int h = 0; h < playScene.tilePool.size(); h ++) {
		   							if(playScene.tilePool.get(h).special == EnumSpecialType.MALUS_BLOCK) count++;
		   						}
						   		if(tile.special == EnumSpecialType.MALUS_BLOCK && count>4)
						   			tile.setSpecial(null);
						   } else {
							   tile.setSpecial(null);
						   }
						   tile.setVisible(true);
		    			   tile.setTouchable(true);
					  }  else {
						  // during the tutorial one new tile per round shows the next special type
						  if(!specialCreated && playScene.fresh && i > (int)(Math.random()*deadCells)) {
						    phaseTimer = TICK_INTERVAL;
					    	phase = PHASE_SPECIAL;
					    	playScene.panel.hide();
		
					    	// tick grows with each fresh flow phase, so steps 1 to 5 introduce one
					    	// special each. Step 5 ends the fresh state, and step 6 turns the
					    	// tutorial off.
					    	int tutoPhase = playScene.tick;
					    	if(tutoPhase == 1) {
					    		playScene.setVisible(false);
			   					
					    		tile.setSpecial(EnumSpecialType.MALUS_LOCK);
								cheatHelp.showTutorial(EnumSpecialType.MALUS_LOCK);
								
								playScene.clock.pause();
								specialCreated = true;
					    	}  else if(tutoPhase == 2) {
				    	 		playScene.setVisible(false);
								tile.setSpecial(EnumSpecialType.BONUS_X2);
	    	    				playScene.clock.pause();
		    	    			cheatHelp.showTutorial(EnumSpecialType.BONUS_X2);
		    	    			specialCreated = true;
		    	    			
		    	    		} else if(tutoPhase == 3) {
		    	    			playScene.setVisible(false);
								tile.setSpecial(EnumSpecialType.MALUS_BLOCK);
	    	    				playScene.clock.pause();
								cheatHelp.showTutorial(EnumSpecialType.MALUS_BLOCK);
								specialCreated = true;
	    	    				
		    	    		} else if(tutoPhase == 4) {
		    	    				playScene.setVisible(false);
		    						tile.setSpecial(EnumSpecialType.BONUS_X4);
		    						playScene.clock.pause();
		    						cheatHelp.showTutorial(EnumSpecialType.BONUS_X4);
		    						specialCreated = true;

		    	    		} else if(tutoPhase == 5) {
		    	    				playScene.setVisible(false);
		    						tile.setSpecial(EnumSpecialType.BONUS_EMPTY);
		    						playScene.clock.pause();
		    						cheatHelp.showTutorial(EnumSpecialType.BONUS_EMPTY);
		    						cheatHelp.showOkButton();
		    						playScene.fresh = false;
		    						specialCreated = true;
		    	    		} else if(tutoPhase == 6) {
		    	    				playScene.fresh = false;
		    	    				GameSettings.tutorialEnabled= false;
		    	    				
		    	    		}
		    	    	}
					  }
					  // New tiles slide in from a point above the board, scaled by Engine.scale.
					  tile.slideTo(Engine.scale(-100), tile.screenY);
				}
			}
		}
		
		static public void advanceChallenge() {
			// Stars are 3 - amount/1000 with integer division. For example, amount 1500 gives 2.
			// A solved round gets 0.
			ProgressManager.addStars2(worldIndex, stageIndex, solved ? 0 : 3-playScene.timer.amount/1000);
			
	    	specialReady = false;

	    	// Stages roll over at 20: clearing stage 19 of world 1 moves to world 2, stage 0, and
	    	// sets specialReady for the victory screen.
	    	stageIndex ++;
    		if(stageIndex >= 20) {
	    			worldIndex ++;
	    			stageIndex = 0;
	    			specialReady = true;	    			
	    			// Reached progress only ever grows here.
	    			if(worldIndex > GameSettings.reachedWorld) {
	    				GameSettings.reachedWorld = worldIndex;
	    				GameSettings.reachedLevel = stageIndex;
	    			}
	    	}

	    	if(worldIndex == GameSettings.reachedWorld && stageIndex > GameSettings.reachedLevel) {
	    		GameSettings.reachedLevel = stageIndex;
	    	}

	    	Engine.logEvent("challenge/" + worldIndex + "/" + stageIndex);
	    	ProgressManager.save();
    	}
		
		/**
		 * Reverses the index step of advanceChallenge: stage 0 of a world goes back to stage 19 of
		 * the previous world. Stars, reached progress and specialReady stay unchanged.
		 */
		static public void retreatChallenge() {
    		
    		GameScreen.stageIndex --;
	    	if(GameScreen.stageIndex < 0) {
	    		GameScreen.worldIndex --;
	    		GameScreen.stageIndex = 19;
	    	}
			
    	}

	        /**
	         * Retraces the water after every change and decides whether a leak starts scoring. It
	         * clears the marks, sets idle, spreads flow from the sources, then marks the paths
	         * back from leaking outlets.
	         */
	        public static void evaluateBoard() {

	    	clearCellStates();

	    	phase = PHASE_IDLE;
	    	
	    	 /* 1. spread the flow from the source cells */
	     
	    	 if(gameMode == EnumGameMode.ARCADE) {
	    		 // Arcade sources are rows 7 down to 1 of both edge columns; row 0 gets no source
	    		 // here.
	    		 for(int y = 7; y >0; y--) {
		        	board[0][y].spreadFlow(1, 1);
		        	board[5][y].spreadFlow(3, 2);
	    		 }
	    	 } else if(gameMode == EnumGameMode.CHALLENGE) {
	    		 board[0][0].spreadFlow(1, 1);
	    	 }
	     
	         /* 2. mark the paths that reach an outlet */
	         boolean hasLeak = false;

	        
	         // Any leaking tile in either edge column counts, and each adds one to bonusPending
	         // for the combo check.
	         if(gameMode == EnumGameMode.ARCADE) {
	        	 for(int y = 0; y <8; y++) {
	        		 PipeTile tile = board[5][y];
	        		 if(tile.leaking) {
	        			 tile.markUpstreamLeaking();
	        			 bonusPending++;
	        			 hasLeak = true;
	        		 }
	        		 tile = board[0][y];
	        		 if(tile.leaking) {
	        			 tile.markUpstreamLeaking();
	        			 bonusPending++;
	        			 hasLeak = true;
	        		 }
	        	 }
	         } else {
	        	 // Challenge outlets are only the bottom corners, row 7 of columns 0 and 5.
	        	 PipeTile tile = board[5][7];
        		 if(tile.leaking) {
        			 tile.markUpstreamLeaking();
        			 hasLeak = true;
        		 }
        		 tile = board[0][7];
        		 if(tile.leaking) {
	        			 tile.markUpstreamLeaking();
	        			 hasLeak = true;	 	 
	        	 }
	         }
	        

	         if(hasLeak) {
	        	 // Stars and the next stage are recorded immediately, before the finishing
	        	 // animation plays.
	        	 if(gameMode == EnumGameMode.CHALLENGE) {
	        		 phaseTimer = TICK_INTERVAL;
		        	 advanceChallenge();
		        	 phase = GameScreen.PHASE_CHALLENGE;
		        	 GameSettings.flowSound.play();
		        	 return;
		         }
	        	 if(gameMode == EnumGameMode.ARCADE) {
	        		 // Arcade fills the timer a step and stops the clock until the settle phase
	        		 // resumes it.
	        		 phaseTimer = TICK_INTERVAL;
	        		 playScene.timer.advanceFill();
	        		 playScene.clock.pause();
	        		 phase = GameScreen.PHASE_CHECK;
	        		 GameSettings.flowSound.play();
	        	 }
	         }
	     }
	        
	    
}
