package com.renriren.plumber;

import com.elrinix.DisplayConfig;
import com.elrinix.Engine;
import com.elrinix.TextBlock;
import app.game3.GameSettings;
import app.game3.BlinkingSprite;
import app.game3.EffectManager;
import app.game3.LevelLayout;
import app.game3.LevelLoader;
import app.game3.MessageScene;
import app.game3.PipeTile;
import app.game3.ProgressMeter;
import app.game3.RotatingSprite;
import app.game3.SpriteActor;
import app.game3.Stopwatch;
import app.game3.TilePosition;
import app.game3.WobbleSprite;
import game.pool.FixedPool;
import scene.OverlayScene;
import scene.Sprite;
import app.util.MathUtils2;

/**
 * In game scene logic (arcade / challenge game modes).
 */
public final class GameScene extends OverlayScene {

	/** Background sprite ids. */
	public static int[] spriteIds = new int[] { 46, 47, 48, 49, 50 };

	/** All possible pipe shapes. */
	public static int[][][][] pieceShapes;

	/** All special pipe shapes. */
	public static int[][][] extraShapes;

	/** Direction offsets. */
	public static int[][] offsets;

	/** Current level layout. */
	public static LevelLayout levelLayout;

	/** Grid overlay graphic. */
	public Sprite overlay;

	/** Effect manager. */
	public EffectManager effects;

	/** Background graphic. */
	public Sprite background;

	/** Progress meter. */
	public ProgressMeter timer;

	/** Stopwatch. */
	public Stopwatch clock;

	/** Title label renderer. */
	public TextBlock titleLabel;

	/** Timer label renderer. */
	public TextBlock timeLabel;

	/** Level label renderer. */
	public TextBlock levelLabel;

	/** Object pool for pipe tiles. */
	public FixedPool<PipeTile> tilePool;

	/** HUD. */
	public RotatingSprite hud;

	/** Tutorial marker. */
	public WobbleSprite marker;

	/** Layout slots. */
	public FixedPool<BlinkingSprite> slots;

	/** Pause button. */
	public UIButton pauseButton;

	/** Reset button. */
	public UIButton resetButton;

	/** Message panel. */
	public MessageScene panel;

	/** Fresh level flag. */
	public boolean fresh;

	/** Tick counter. */
	public int tick;

	/** Current game mode. */
	public EnumGameMode gameMode; // ARCADE / CHALLENGE

	/** Arcade level. */
	public int arcadeLevel;

	/**
	 * Constructor.
	 *
	 * @param mode game mode
	 */
	public GameScene(EnumGameMode mode) {
		// Builds one board of 48 tiles (6 columns by 8 rows) for the given mode. Arcade with the
		// tutorial on, and challenge, load a level layout; arcade with the tutorial off fills the
		// board at random. Touch stays off until every actor is added.
		super();

		// disable touch
		setInteractive(false);

		gameMode = mode;
		fresh = true;
		tick = 0;

		// initialize shapes
		pieceShapes = new int[3][4][4][4];
		extraShapes = new int[3][4][4];

		// Step per side as {column, row}: 0 is row-1, 1 is column+1, 2 is row+1, 3 is column-1.
		// Rows grow downward on screen because screenY adds row * 40.
		offsets = new int[4][2];
		offsets[0][1] = -1;
		offsets[1][0] = 1;
		offsets[2][1] = 1;
		offsets[3][0] = -1;

		// shape 0
		pieceShapes[0][0][0][3] = 1;
		pieceShapes[0][0][1][2] = 1;
		// shape 1
		pieceShapes[0][1][1][0] = 1;
		pieceShapes[0][1][2][3] = 1;
		// shape 2
		pieceShapes[0][2][2][1] = 1;
		pieceShapes[0][2][3][0] = 1;
		// shape 3
		pieceShapes[0][3][0][1] = 1;
		pieceShapes[0][3][3][2] = 1;

		// shape 0
		pieceShapes[1][0][0][0] = 1;
		pieceShapes[1][0][2][2] = 1;
		// shape 1
		pieceShapes[1][1][1][1] = 1;
		pieceShapes[1][1][3][3] = 1;
		// shape 2
		pieceShapes[1][2][0][0] = 1;
		pieceShapes[1][2][2][2] = 1;
		// shape 3
		pieceShapes[1][3][1][1] = 1;
		pieceShapes[1][3][3][3] = 1;

		// shape 0
		pieceShapes[2][0][0][0] = 1;
		pieceShapes[2][0][0][3] = 1;
		pieceShapes[2][0][1][0] = 1;
		pieceShapes[2][0][1][2] = 1;
		pieceShapes[2][0][2][2] = 1;
		pieceShapes[2][0][2][3] = 1;
		// shape 1
		pieceShapes[2][1][1][0] = 1;
		pieceShapes[2][1][1][1] = 1;
		pieceShapes[2][1][2][1] = 1;
		pieceShapes[2][1][2][3] = 1;
		pieceShapes[2][1][3][0] = 1;
		pieceShapes[2][1][3][3] = 1;
		// shape 2
		pieceShapes[2][2][0][0] = 1;
		pieceShapes[2][2][0][1] = 1;
		pieceShapes[2][2][2][1] = 1;
		pieceShapes[2][2][2][2] = 1;
		pieceShapes[2][2][3][0] = 1;
		pieceShapes[2][2][3][2] = 1;
		// shape 3
		pieceShapes[2][3][0][1] = 1;
		pieceShapes[2][3][0][3] = 1;
		pieceShapes[2][3][1][1] = 1;
		pieceShapes[2][3][1][2] = 1;
		pieceShapes[2][3][3][2] = 1;
		pieceShapes[2][3][3][3] = 1;

		// In row r of shape 0 the sides are r and r-1 mod 4. Shape 1 uses r%2 and r%2+2. Shape 2
		// sets every side except (r+1) mod 4.
		extraShapes[0][0][0] = 1;
		extraShapes[0][0][3] = 1;
		extraShapes[0][1][0] = 1;
		extraShapes[0][1][1] = 1;
		extraShapes[0][2][1] = 1;
		extraShapes[0][2][2] = 1;
		extraShapes[0][3][2] = 1;
		extraShapes[0][3][3] = 1;

		extraShapes[1][0][0] = 1;
		extraShapes[1][0][2] = 1;
		extraShapes[1][1][1] = 1;
		extraShapes[1][1][3] = 1;
		extraShapes[1][2][0] = 1;
		extraShapes[1][2][2] = 1;
		extraShapes[1][3][1] = 1;
		extraShapes[1][3][3] = 1;

		extraShapes[2][0][0] = 1;
		extraShapes[2][0][2] = 1;
		extraShapes[2][0][3] = 1;
		extraShapes[2][1][0] = 1;
		extraShapes[2][1][1] = 1;
		extraShapes[2][1][3] = 1;
		extraShapes[2][2][0] = 1;
		extraShapes[2][2][1] = 1;
		extraShapes[2][2][2] = 1;
		extraShapes[2][3][1] = 1;
		extraShapes[2][3][2] = 1;
		extraShapes[2][3][3] = 1;

		// check mode
		if (mode == EnumGameMode.ARCADE) {
			// create effect manager
			effects = new EffectManager();
			arcadeLevel = 0;
		}

		// prepare progress meter
		timer = new ProgressMeter();

		// prepare pool
		tilePool = new FixedPool<PipeTile>(PipeTile.class, 1000);

		// create text renderers
		titleLabel = TextBlock.createWithText("0");
		titleLabel.setStyle(GameSettings.labelStyle);

		if (mode == EnumGameMode.ARCADE) {
			timeLabel = TextBlock.createWithText("0:00");
		} else {
			timeLabel = TextBlock.createWithText("0");
		}

		timeLabel.setStyle(GameSettings.labelStyle);
		// This is a plain text replace of the "%1s" token, not a format call, so the resource
		// string must contain that exact token.
		levelLabel = TextBlock.createWithText(Engine.getString(R.string.level).replace("%1s", "1"));
		levelLabel.setStyle(GameSettings.labelStyle);

		// create hud
		hud = new RotatingSprite();

		// set progress meter duration
		if (mode == EnumGameMode.CHALLENGE) {
			// restartLevel uses the same challenge values. Keep the two calls in sync.
			timer.restart(3000, 263);
		} else {
			timer.restart(6000, 365);
		}

		// fixed background flag
		boolean randomized = false;

		// the first challenge level always uses the last background
		if (mode == EnumGameMode.CHALLENGE && GameScreen.worldIndex == 0 && GameScreen.stageIndex == 0) {
			// no random needed
			randomized = true;
		}

		// retrieve background
		addActor(background = Sprite.fromResource(spriteIds[randomized ? 4 : (int) (Math.random() * 5)]));

		// create graticule
		addActor(overlay = Sprite.fromResource((mode == EnumGameMode.CHALLENGE ? 9 : 8)));

		// add the progress meter
		addActor(timer);

		// initialize pool and board contents
		if (mode == EnumGameMode.ARCADE) {
			// release tiles
			tilePool.releaseAll();
			effects.effects.clear();

			if (GameSettings.tutorialEnabled) {
				// Writes into the existing GameScreen.board, so a 6x8 board must already be
				// allocated on this path.
				levelLayout = LevelLoader.load(0, 0);

				// generate tiles
				for (int i = 0; i < 48; i++) {
					// acquire tile
					PipeTile tile = tilePool.acquire();
					// Tile i sits at column i % 6 and row i / 6. For example, i = 18 is column 0,
					// row 3, and i = 47 is column 5, row 7.
					int column = tile.column = (i % 6);
					int row = tile.row = (i / 6);

					// initialize tile data
					tile.screenX = Engine.scale(GameScreen.gridX) + tile.column * Engine.scale(40);
					tile.screenY = Engine.scale(GameScreen.gridY) + tile.row * Engine.scale(40);
					// Each layout entry holds {kind, rotation, special index}.
					tile.kind = levelLayout.tiles[i][0];
					tile.active = true;
					tile.rotation = levelLayout.tiles[i][1];
					tile.setSpecialIndex(levelLayout.tiles[i][2]);
					tile.leaking = false;
					GameScreen.board[column][row] = tile;
					tile.appearProgress = 1.0f;

					// In the tutorial only tile 18 can be touched.
					if (i == 18) {
						tile.locked = false;
					} else {
						tile.locked = true;
					}
				}

				// obtain extra tiles
				GameScreen.extraTiles = levelLayout.spawns;

				// initialize extra tiles
				for (int i = 0; i < GameScreen.extraTiles.size(); i++) {
					// get tile position
					TilePosition pos = GameScreen.extraTiles.get(i);

					// initialize tile in slot
					GameScreen.board[pos.column][pos.row].rotation = pos.layer;
				}
			} else {
				// create the board
				GameScreen.board = new PipeTile[6][8];

				// generate tiles
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 8; y++) {
						// acquire tile
						PipeTile tile = tilePool.acquire();
						tile.column = x;
						tile.row = y;

						// initialize tile data
						tile.screenX = Engine.scale(GameScreen.gridX) + Engine.scale(40) * x;
						tile.screenY = Engine.scale(GameScreen.gridY) + Engine.scale(40) * y;
						tile.kind = MathUtils2.randomInt(3);
						tile.active = true;
						tile.rotation = MathUtils2.randomInt(4);
						tile.leaking = false;
						tile.appearProgress = 1.0f;
						tile.locked = false;
						// check old game
						if (!fresh)
							tile.randomizeSpecial();

						// assign tile to slot
						GameScreen.board[x][y] = tile;
					}
				}
			}

			// add pool
			addActor(tilePool);

			// add progress meter
			addActor(timer);

			// add position indicators
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 20), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 60), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 100), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 140), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 180), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 220), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 260), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 300), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 2), Engine.scale(GameScreen.gridY + 20), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 2), Engine.scale(GameScreen.gridY + 60), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 2), Engine.scale(GameScreen.gridY + 100), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 2), Engine.scale(GameScreen.gridY + 140), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 2), Engine.scale(GameScreen.gridY + 180), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 2), Engine.scale(GameScreen.gridY + 220), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 2), Engine.scale(GameScreen.gridY + 260), 5));
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 2), Engine.scale(GameScreen.gridY + 300), 5));

			// add the tutorial marker at first start-up
			if (fresh && GameSettings.tutorialEnabled) {
				addActor(marker = new WobbleSprite(Engine.scale(60), Engine.scale(210)));
			}

			// make it wait
			setRunning(false);
		} else {
			// release tiles
			tilePool.releaseAll();

			// create the board
			GameScreen.board = new PipeTile[6][8];

			// load level data
			levelLayout = LevelLoader.load(GameScreen.worldIndex, GameScreen.stageIndex);

			// generate tiles
			for (int i = 0; i < 48; i++) {
				// acquire tile
				PipeTile tile = tilePool.acquire();
				int column = tile.column = (i % 6);
				int row = tile.row = (i / 6);

				// initialize tile data
				tile.screenX = Engine.scale(GameScreen.gridX) + tile.column * Engine.scale(40);
				tile.screenY = Engine.scale(GameScreen.gridY) + tile.row * Engine.scale(40);
				tile.kind = levelLayout.tiles[i][0];
				tile.active = true;
				tile.rotation = levelLayout.tiles[i][1];
				tile.setSpecialIndex(levelLayout.tiles[i][2]);
				tile.leaking = false;
				GameScreen.board[column][row] = tile;

				// Only the first stage of the first world restricts touch, and there only the last
				// tile (column 5, row 7) is free.
				if (GameScreen.stageIndex == 0 && GameScreen.worldIndex == 0) {
					if (i == 47) {
						tile.locked = false;
					} else {
						tile.locked = true;
					}
				}
			}

			// obtain extra tiles
			GameScreen.extraTiles = levelLayout.spawns;

			// initialize extra tiles
			for (int i = 0; i < GameScreen.extraTiles.size(); i++) {
				// get tile position
				TilePosition pos = GameScreen.extraTiles.get(i);

				// initialize tile in slot
				GameScreen.board[pos.column][pos.row].rotation = pos.layer;
			}

			// set level name
			titleLabel.setText(String.valueOf(GameScreen.worldIndex + 1) + " - " + String.valueOf(GameScreen.stageIndex + 1));

			// add pool
			addActor(tilePool);

			// add position indicator
			addActor(new SpriteActor(Engine.scale(GameScreen.gridX - 20), Engine.scale(GameScreen.gridY + 20), 32, (float) Math.toRadians(90)));

			// create slots pool
			slots = new FixedPool<BlinkingSprite>(BlinkingSprite.class, 100);

			// create slots
			slots.acquire().placeAt(Engine.scale(285), Engine.scale(320));
			slots.acquire().placeAt(Engine.scale(285), Engine.scale(240));
			slots.acquire().placeAt(Engine.scale(285), Engine.scale(160));

			// add slots
			addActor(slots);

			// add progress meter
			addActor(timer);

			// add hud
			addActor(hud);

			// add pause button
			pauseButton = new UIButton(null, Engine.scale(200), Engine.scale(3), 31, 4, 4);
			pauseButton.setEnabled(true);
			addActor(pauseButton);
			// add reset button
			resetButton = new UIButton(null, Engine.scale(250), Engine.scale(3), 30, 3, 3);
			resetButton.setEnabled(true);
			addActor(resetButton);
		}

		// add entry indicator
		addActor(new SpriteActor(Engine.scale(GameScreen.gridX + 242), Engine.scale(GameScreen.gridY + 300), 5));

		// show mark for first challenge level
		if (mode == EnumGameMode.CHALLENGE && GameScreen.stageIndex == 0 && GameScreen.worldIndex == 0) {
			addActor(marker = new WobbleSprite(Engine.scale(260), Engine.scale(370)));
		}

		// create level up panel
		addActor(panel = new MessageScene());

		// create stopwatch
		addActor(clock = new Stopwatch());

		// start stopwatch
		if (mode == EnumGameMode.CHALLENGE) {
			// The arcade clock is not started here. It starts in onTimeout.
			clock.start();
		}

		// allow touch
		setInteractive(true);
	}

	@Override
	public void update() {
		super.update();

		if (gameMode == EnumGameMode.ARCADE) {
			// convert timer to text
			timeLabel.setText(clock.formatTime());

			// set level
			long seconds = clock.getSeconds();
			// Level k + 1 starts once more than (k + 1) * 60 seconds have passed, so 61 s shows
			// "Level 2". At most one level is gained per update.
			if (seconds > (arcadeLevel + 1) * 60) {
				arcadeLevel++;
				panel.showMessage(Engine.getString(R.string.level).replace("%1s", String.valueOf(arcadeLevel + 1)));
				levelLabel.setText(Engine.getString(R.string.level).replace("%1s", String.valueOf(arcadeLevel + 1)));
				timer.speedUp();
			}

			// update effect manager
			effects.update();
		} else if (gameMode == EnumGameMode.CHALLENGE) {
			// check for time achievement
			if (timer.getStarCount() == 1 && !slots.get(0).started) {
				slots.get(0).begin();
			} else if (timer.getStarCount() == 2 && !slots.get(1).started) {
				slots.get(1).begin();
			} else if (timer.getStarCount() == 3 && !slots.get(2).started) {
				slots.get(2).begin();
			}
		}
	}

	/**
	 * Restart current level.
	 */
	public void restartLevel() {
		// release tiles
		tilePool.releaseAll();

		// hide tutorial marker
		fresh = false;
		if (marker != null)
			marker.setEnabled(false);

		// create the board
		GameScreen.board = new PipeTile[6][8];

		// load level data
		levelLayout = LevelLoader.load(GameScreen.worldIndex, GameScreen.stageIndex);

		// generate tiles
		for (int i = 0; i < 48; i++) {
			// acquire tile
			PipeTile tile = tilePool.acquire();
			int column = tile.column = (i % 6);
			int row = tile.row = (i / 6);

			// initialize tile data
			tile.screenX = Engine.scale(GameScreen.gridX) + tile.column * Engine.scale(40);
			tile.screenY = Engine.scale(GameScreen.gridY) + tile.row * Engine.scale(40);
			tile.kind = levelLayout.tiles[i][0];
			tile.active = true;
			tile.rotation = levelLayout.tiles[i][1];
			tile.setSpecialIndex(levelLayout.tiles[i][2]);
			tile.leaking = false;
			// Pooled tiles keep their old field values, so the flow state from the previous
			// attempt is cleared here.
			tile.visited = false;
			tile.upstream = null;
			tile.stage = -1;
			tile.flowing = false;
			tile.flowLevel = 0;
			// Unlike the constructor, restarted tiles begin at 0 appear progress.
			tile.appearProgress = 0.0f;
			tile.locked = false;
			GameScreen.board[column][row] = tile;
		}

		// obtain extra tiles
		GameScreen.extraTiles = levelLayout.spawns;

		// initialize extra tiles
		for (int i = 0; i < GameScreen.extraTiles.size(); i++) {
			// get tile position
			TilePosition pos = GameScreen.extraTiles.get(i);

			// initialize tile in slot
			GameScreen.board[pos.column][pos.row].rotation = pos.layer;
		}

		// restart progress meter
		timer.restart(3000, 263);

		// set level name
		titleLabel.setText(String.valueOf(GameScreen.worldIndex + 1) + " - " + String.valueOf(GameScreen.stageIndex + 1));

		clock.start();

		// release slots
		slots.releaseAll();

		// create slots
		slots.acquire().placeAt(Engine.scale(285), Engine.scale(320));
		slots.acquire().placeAt(Engine.scale(285), Engine.scale(240));
		slots.acquire().placeAt(Engine.scale(285), Engine.scale(160));

		resetButton.setEnabled(true);

		pauseButton.setEnabled(true);

		// resume everything
		setRunning(true);
	}

	/**
	 * Release all tiles.
	 */
	public void clearTiles() {
		tilePool.releaseAll();
	}

	/**
	 * Restarts the stopwatch, sets the paused flag and resumes the scene.
	 */
	public void onTimeout() {
		// Restarts the clock that drives the arcade level timing in update.
		clock.start();
		GameScreen.paused = true;
		setRunning(true);
	}

	@Override
	public void onRender() {
		// Nothing is drawn, not even the base actors, until the scene is ready.
		if (!isReady())
			return;

		// perform base render
		super.onRender();

		DisplayConfig.initialize();

		// check mode
		if (gameMode == EnumGameMode.ARCADE) {
			// render effects
			effects.render();
			// render title
			titleLabel.drawAt(Engine.scale(35), Engine.scale(5));

			timeLabel.drawAt(Engine.scale(240), Engine.scale(5));

			// Centred: half the screen width minus half the label width.
			levelLabel.drawAt((int) (Engine.getScreenWidth() / 2 - levelLabel.getWidth() / 2.0f), Engine.scale(5));

		} else {
			// render title
			titleLabel.drawAt(Engine.scale(35), Engine.scale(10));
		}
	}
}
