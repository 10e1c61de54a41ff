package app.game3;

import app.scene.Actor;
import app.util.MathUtils2;
import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;
import com.renriren.plumber.EnumSpecialType;
import com.renriren.plumber.GameScene;
import com.renriren.plumber.GameScreen;

import java.util.ArrayList;

/**
 * Represents a single tile on the game board.
 */
public class PipeTile extends Actor {
	/**
	 * Only used for kind 2, read with row kind - 2 (so row 0); the column is the liquid stage, 0
	 * to 2.
	 */
	public int[][] capSprites = new int[][] { {19, 20, 21} };
	/**
	 * Rows are picked by kind and columns by stage; onRender reads these only while stage is 0, 1
	 * or 2.
	 */
	public int[][] straightSprites = new int[][] { {25, 27, 29}, {34, 35, 36}, {13, 15, 17} }; // sprite ids per kind and flow stage
	public int[][] curveSprites = new int[][] { {26, 28, 30}, {34, 35, 36}, {14, 16, 18} }; // same as above, but curved

	// Associated flowing pieces, as we flow from here
	public ArrayList<PipeTile> connected = new ArrayList<PipeTile>();
	public boolean visited = false;
	/**
	 * Set by spreadFlow to the first tile that reached this one; markUpstreamLeaking follows these
	 * links and only stops at null.
	 */
	public PipeTile upstream = null; // for leak detection

	public int kind; // pipe style
	public int rotation; // 0, 1, 2 or 3
	public int column, row; // grid position
	public int screenX, screenY; // pixel position
	public boolean leaking;
	public int entrySide; // side flow comes from
	/**
	 * -1 means no liquid overlay. startFlow only begins while it is -1, so a tile fills once until
	 * reset().
	 */
	public int stage = -1; // liquid animation step so this knows which sprite it displays
	
	// Flow progress indicators
	public boolean flowing = false; // flow animation flag
	/**
	 * Grows 0.8 per update while flowing: stage 1 from the 3rd update (2.4), stage 2 by the 6th
	 * (4.8), propagation on the 8th (6.4).
	 */
	public float flowTimer = 0.0F; // delay
	/**
	 * 0 means spreadFlow has not reached this tile yet. onRender adds flowLevel * 3 to kind to
	 * pick the piece sprite.
	 */
	public int flowLevel;

	// Used to make the pieces emerge from the sides
	public int startY = Engine.scale(MathUtils2.randomBoolean() ? -(int)(Math.random() * 100) : Engine.getDesignHeight() + (int)(Math.random() * 100));
	/**
	 * The start point is up to 100 design units before 0 or past the far edge, then scaled;
	 * onRender eases from here to the tile centre.
	 */
	public int startX = Engine.scale(MathUtils2.randomBoolean() ? -(int)(Math.random() * 100) : Engine.getDesignWidth() + (int)(Math.random() * 100));
	/**
	 * Rises 0.01 per action, so the fly-in lasts about 100 updates.
	 */
	public float appearProgress = 0.0F;
	
	// A special type this piece has (can be null)
	public EnumSpecialType special = null;
	public Renderable sprite;
	/**
	 * 0 right after rotate or setRotation, back to exactly 1 when the turn ends; containsPoint
	 * ignores touches until then.
	 */
	public float growProgress = 1.0F; // rotation animation progress
	public float slideProgress;
	public boolean sliding;
	public int fromY, toY;
	public boolean locked = false;
	/**
	 * Inactive tiles take no flow in spreadFlow and draw nothing.
	 */
	public boolean active = true; // is this piece used in the game

	/**
	 * Marks this piece and every piece connected downstream with the given flow level.
	 *
	 * @param entrySide - Side flow comes from
	 * @param destLevel - The flow level, selects the sprite to display
	 */
	public void spreadFlow(int entrySide, int destLevel) {
		int dir, xTemp, yTemp;

		// Cleared before the early returns, so a tile that rejects the flow ends with an empty
		// list.
		connected.clear();
		
		// A negative kind or rotation guards the table lookups below.
		if(kind < 0 || rotation < 0 || entrySide < 0 || !active)
			return;
		// The piece must accept flow from entrySide; otherwise the flow stops here and flowLevel
		// is left as it was.
		if(GameScene.extraShapes[kind][entrySide][rotation] != 1)
			return;

		// Set before visiting neighbours, so a path that loops back finds this tile non-zero and
		// stops, as long as destLevel is not 0.
		flowLevel = destLevel;

		for(dir = 0; dir < 4; dir ++) {
			// A MALUS_BLOCK tile still takes the flow but passes none on.
			if(GameScene.pieceShapes[kind][rotation][entrySide][dir] == 1 && special != EnumSpecialType.MALUS_BLOCK) { // can we travel in this exit direction
				// offsets[dir] is a column/row step; the board is 6 columns by 8 rows.
				xTemp = column + GameScene.offsets[dir][0];
				yTemp = row + GameScene.offsets[dir][1];

				// Make sure we're in range
				if(xTemp < 0 || xTemp >= 6 || yTemp < 0 || yTemp >= 8) {
					// Only the left edge at level 2 and the right edge at level 1 count as leaks;
					// exits off the top or bottom are ignored.
					if(xTemp < 0 && destLevel == 2) {
						leaking = true; // we got a leak on the left side
					}
					if(xTemp >= 6 && destLevel == 1) {
						leaking = true; // we got a leak on the right side
					}
					continue;
				}

				// Tiles that have already been reached are skipped, so each tile is entered at
				// most once per pass.
				if(GameScreen.board[xTemp][yTemp].flowLevel == 0) { // can the flow continue?
					// The first path that reaches a tile owns its upstream link.
					GameScreen.board[xTemp][yTemp].upstream = this;
					connected.add(GameScreen.board[xTemp][yTemp]);
					GameScreen.board[xTemp][yTemp].spreadFlow(dir, destLevel);
				}
			}
		}
	}
	
	/**
	 * Stops the liquid flow animation.
	 */
	public void reset() {
		// Clears only the animation; flowLevel, leaking and entrySide keep their values.
		flowing = false;
		stage = -1;
		flowTimer = 0.0F;
	}
	
	/**
	 * Slides the piece vertically from an old position to a new one.
	 * 
	 * @param fromY The top of the piece
	 * @param toY The new top of the piece
	 */
	public void slideTo(int fromY, int toY) {
		// onAction eases screenY from fromY to toY at 0.05 per update, about 20 updates, then pins
		// it at toY.
		this.slideProgress = 0.0F;
		this.fromY = fromY;
		this.toY = toY;
		this.sliding = true;
		setActive(true);
	}

	/**
	 * Determines whether or not a given point lies on this piece.
	 *
	 * @param x - X coordinate to check
	 * @param y - Y coordinate to check
	 * @return True if it does
	 */
	public boolean containsPoint(int x, int y) {
		// An exact compare works because onAction clamps growProgress to 1.0.
		if(growProgress != 1.0F)
			return false;
		// The hit box is 40x40 design units from the top-left corner; the right and bottom edges
		// are excluded.
		if(x >= screenX && y >= screenY && x < screenX + Engine.scale(40) && y < screenY + Engine.scale(40))
			return true;
		return false;
	}

	/**
	 * Starts flowing in a given direction.
	 *
	 * @param entrySide - The direction
	 */
	public void startFlow(int entrySide) {
		// A tile that is already flowing or showing liquid ignores further entries, and a tile
		// that rejects the entry side never starts.
		if(!flowing && stage == -1 && GameScene.extraShapes[kind][entrySide][rotation] == 1) {
			flowing = true;
			stage = 0;
			flowTimer = 0.0F;
			// Kept so that propagate and onRender use the same side.
			this.entrySide = entrySide;
		}
	}

	/**
	 * Checks it's neighboring tiles and starts flows on them if necessary.
	 *
	 * @param entrySide - The side it flows from, determines which exits it can move through
	 */
	public void propagate(int entrySide) {
		int dir, xTemp, yTemp;

		// Go through each exit tile and check if there's a connecting tile
		for(dir = 0; dir < 4; dir ++) {
			// Is it a valid exit?
			if(GameScene.pieceShapes[kind][rotation][entrySide][dir] != 1)
				continue;

			leaking = true;
			
			// Get corresponding tile
			xTemp = column + GameScene.offsets[dir][0];
			// Exits off the board or into a MALUS_BLOCK tile are dropped; the neighbour's
			// startFlow decides whether it accepts dir.
			yTemp = row + GameScene.offsets[dir][1];
			
			// Out of bounds? Potential leak...
			if(xTemp < 0 || xTemp >= 6 || yTemp < 0 || yTemp >= 8)
				continue;

			// Can we follow the flow direction into the next piece?
			if(GameScreen.board[xTemp][yTemp].special == EnumSpecialType.MALUS_BLOCK) // can the flow continue?
				continue;

			GameScreen.board[xTemp][yTemp].startFlow(dir);
		}
	}
	
	/**
	 * Propagates leak flag upstream.
	 */
	public void markUpstreamLeaking() {
		// Starts from upstream, so this tile's own flag is not changed here.
		PipeTile piece = this;
		
		while(true) {
			piece = piece.upstream;
			if(piece == null)
				break;
			piece.leaking = true;
		}
	}

	/**
	 * With a 10% chance assigns a random special type, then loads the sprite for the current special.
	 */
	public void randomizeSpecial() {
		// (int)(random * 10) is 0 to 9, so hitting 1 is a 1 in 10 chance; if the roll fails, the
		// current special is kept.
		if((int)(Math.random() * 10) == 1) {
			special = EnumSpecialType.valuesCustom()[(int) (Math.random() * EnumSpecialType.valuesCustom().length)];
		}
		
		// Types with no case here keep the previous sprite.
		if(special != null) { // can be null
			switch(this.special) {
				case MALUS_LOCK:
					sprite = RenderableCache.getOrCreate(7);
					break;
				case BONUS_X2:
					sprite = RenderableCache.getOrCreate(1);
					break;
				case BONUS_X4:
					sprite = RenderableCache.getOrCreate(2);
					break;
				case MALUS_BLOCK:
					sprite = RenderableCache.getOrCreate(6);
					break;
				case BONUS_EMPTY:
					sprite = RenderableCache.getOrCreate(0);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Rotates the current piece, unless it's locked.
	 */
	public void rotate() {
		// Locked tiles ignore the tap, with no sound and no turn animation.
		if(special != null && special == EnumSpecialType.MALUS_LOCK)
			return;

		GameSettings.sound.play();
		// Restarts the turn animation; onRender eases from (rotation - 1) * 90 to rotation * 90
		// degrees.
		growProgress = 0;
		// Wraps 3 back to 0.
		rotation = (rotation + 1) % 4; // increment the rotation
	}
	
	/**
	 * Sets the rotation of the current pieces to the given value.
	 * 
	 * @param r The rotation
	 */
	public void setRotation(int r) {
		// Still animates one quarter turn in. r is not checked and must be 0 to 3 for the shape
		// tables.
		growProgress = 0;
		rotation = r;
	}
	
	/**
	 * Loads the special type for this tile.
	 * 
	 * @param index Index into the special types, negative for none
	 */
	public void setSpecialIndex(int index) {
		// The index must be below the number of constants; a negative index clears the special.
		if(index >= 0) {
			this.special = EnumSpecialType.valuesCustom()[index];
		} else {
			this.special = null;
		}
		
		// A null special leaves the old sprite in place, but onRender only draws it while special
		// is non-null.
		if(special != null) { // can be null
			switch(this.special) {
				case MALUS_LOCK:
					sprite = RenderableCache.getOrCreate(7);
					break;
				case BONUS_X2:
					sprite = RenderableCache.getOrCreate(1);
					break;
				case BONUS_X4:
					sprite = RenderableCache.getOrCreate(2);
					break;
				case MALUS_BLOCK:
					sprite = RenderableCache.getOrCreate(6);
					break;
				case BONUS_EMPTY:
					sprite = RenderableCache.getOrCreate(0);
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Sets the current special to the given one.
	 * 
	 * @param special The special type, or null for none
	 */
	public void setSpecial(EnumSpecialType special) {
		this.special = special;
		
		if(special != null) { // can be null
			switch(this.special) {
				case MALUS_LOCK:
					sprite = RenderableCache.getOrCreate(7);
					break;
				case BONUS_X2:
					sprite = RenderableCache.getOrCreate(1);
					break;
				case BONUS_X4:
					sprite = RenderableCache.getOrCreate(2);
					break;
				case MALUS_BLOCK:
					sprite = RenderableCache.getOrCreate(6);
					break;
				case BONUS_EMPTY:
					sprite = RenderableCache.getOrCreate(0);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onAction() {
		super.onAction();
		
		// A float sum can step past 1, so it is clamped in the else branch.
		if(appearProgress < 1.0F)
			appearProgress += 0.01F;
		else {
			appearProgress = 1.0F;
			
			// Show the marker once the appear transition is done
			if(GameScreen.playScene.fresh && GameScreen.playScene.marker != null && !GameScreen.playScene.marker.isActive()) {
				GameScreen.playScene.marker.setActive(true);
			}
		}
		
		if(updating) {
			// 0.06 per update, so a quarter turn takes about 17 updates, clamped to exactly 1.
			if(growProgress < 1.0F)
				growProgress += 0.06F;
			else
				growProgress = 1.0F;
			
			if(sliding) {
				slideProgress += 0.05F;
				screenY = (int)MathUtils2.lerpEaseIn(fromY, toY, slideProgress);
			}
			
			// slideProgress stays at or above 1 until the next slideTo, so screenY is forced to
			// toY on every update.
			if(slideProgress >= 1.0F) {
				sliding = false;
				screenY = toY;
			}

			if(flowing)
				flowTimer += 0.8F;

			// After propagation the timer is 0, so these do not fire and stage stays at 2.
			if(flowTimer > 2.0F) // second stage
				stage = 1;
			if(flowTimer > 4.0F) // third stage
				stage = 2;
			// Runs once per fill; clearing flowing stops the timer from growing again.
			if(flowTimer > 6.0F && flowing) { // pass the flow on to the neighbouring pieces
				propagate(entrySide);
				flowTimer = 0.0F;
				flowing = false;
			}
		}
	}

	@Override
	public void onRender() {
		// A tile that is waiting to slide stays hidden until its first slide step.
		if(sliding && slideProgress == 0.0F)
			return;
		
		if(!active)
			return;
		
		Renderable pieceSprite = null;

		if(special == EnumSpecialType.MALUS_BLOCK) {
			// introTextIds offsets: kind + 9 for a block, kind + 6 when leaking, else kind + 3 *
			// flowLevel. For example, kind 2 at level 1 uses 5.
			pieceSprite = GameScreen.introTextIds.get(kind + 9);
		} else {
			if(leaking)
				pieceSprite = GameScreen.introTextIds.get(kind + 6);
			else if(kind + flowLevel * 3 > -1)
				pieceSprite = GameScreen.introTextIds.get(kind + flowLevel * 3);
		}
		
		if(pieceSprite != null) {
			// During the fly-in the angle eases from four quarter turns back, so the piece spins
			// one full turn while it lands.
			if(appearProgress < 1.0F) {;
				pieceSprite.drawRotated((int) MathUtils2.lerpEaseOutBack(startX, screenX + Engine.scale(20), appearProgress), 
						(int) MathUtils2.lerpEaseOutBack(startY, screenY + Engine.scale(20), appearProgress), MathUtils2.lerpEaseOutBack((float) Math.toRadians((rotation - 4) * 90), (float) Math.toRadians(rotation * 90), appearProgress));
				
			} else { // otherwise animate the rotation
				// At growProgress 1 the piece rests at rotation * 90 degrees.
				pieceSprite.drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), MathUtils2.lerpEaseIn((float) Math.toRadians((rotation - 1) * 90), (float) Math.toRadians(rotation * 90), growProgress));
			}
		}
		
		// Combinations of kind, entrySide and rotation that are not listed below draw no liquid.
		if(stage > -1 && stage < 3) {
			// Overlay the liquid progress sprite matching the entry side and rotation
			if(kind == 0) {
				if(entrySide == 0) {
					if(rotation == 0) {
						RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), 0);
					} else if(rotation == 3) {
						RenderableCache.getOrCreate(curveSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(180));
					}
				} else if(entrySide == 1) {
					if(rotation == 0) {
						RenderableCache.getOrCreate(curveSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(-90));
					} else if(rotation == 1) {
						RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(90));
					}
				} else if(entrySide == 2) {
					if(rotation == 1) {
						RenderableCache.getOrCreate(curveSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), 0);
					} else if(rotation == 2) {
						RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(180));
					}
				} else if(entrySide == 3) {
					if(rotation == 2) {
						RenderableCache.getOrCreate(curveSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(90));
					} else if(rotation == 3) {
						RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(-90));
					}
				}
			} else if(kind == 1) {
				if(entrySide == 0) {
					RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), 0);
				} else if(entrySide == 1) {
					RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(90));
				} else if(entrySide == 2) {
					RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(180));
				} else if(entrySide == 3) {
					RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(-90));
				} 			
			} else if(kind == 2)
				if(entrySide == 0) {
					if(rotation == 0) {
						RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), 0);
					} else if(rotation == 2) {
						RenderableCache.getOrCreate(curveSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), 0);
					} else if(rotation == 3) {
						RenderableCache.getOrCreate(capSprites[kind - 2][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(-90));
					}
				} else if(entrySide == 1) {
					if(rotation == 0) {
						RenderableCache.getOrCreate(capSprites[kind - 2][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), 0);
					} else if(rotation == 1) {
						RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(90));
					} else if(rotation == 3) {
						RenderableCache.getOrCreate(capSprites[kind - 2][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(90));
					}
				} else if(entrySide == 2) {
					if(rotation == 0) {
						RenderableCache.getOrCreate(curveSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(180));
					} else if(rotation == 1) {
						RenderableCache.getOrCreate(capSprites[kind - 2][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(90));
					} else if(rotation == 2) {
						RenderableCache.getOrCreate(straightSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(180));
					}
				} else if(entrySide == 3) {
					if(rotation == 1) {
						RenderableCache.getOrCreate(curveSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(-90));
					} else if(rotation == 2) {
						RenderableCache.getOrCreate(capSprites[kind - 2][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(180));
					} else if(rotation == 3) {
						RenderableCache.getOrCreate(curveSprites[kind][stage]).drawRotated(screenX + Engine.scale(20), screenY + Engine.scale(20), (float) Math.toRadians(90));
					}
				}
		}
		
		// Now overlay our special figure, if it has any
		if(special != null && sprite != null) {
			// Drawn 10 design units in from the top-left corner, on top of the piece and the
			// liquid.
			sprite.drawAt(screenX + Engine.scale(10), screenY + Engine.scale(10));
		}
	}
}
