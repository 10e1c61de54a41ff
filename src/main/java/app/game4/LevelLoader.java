/*
 * Reads a set of level layouts chosen by level number and builds the board for one of them from a
 * shared bubble pool. The constructor maps the level number to a level file, stores the parsed
 * array in the static LEVELS field, and then calls loadLevel with GameState.levelIndex. loadLevel
 * resets the shared action handler, sets the background and releases every active bubble. If the
 * index is in range, it then sets the move counters and places a bubble for each non-empty cell of
 * a grid of 5 columns by 6 rows. LEVELS is shared by all instances, so the most recent successful
 * read is what every load uses.
 */
package app.game4;

import com.renriren.bubble.engine.Enums;

import app.screens2.GameState;
import bubble.sprites.GridBubble;
import com.renriren.engine.Engine;
import com.renriren.bubble.engine.BubbleAnimator;
import levels.LevelFile;

import org.json.JSONException;

public final class LevelLoader {
   /**
    * Holds the background that loadLevel applies. It is replaced by the next background whenever
    * the level index is above 4.
    */
   public Enums.enumBackground background;
   public int level;
   /**
    * Holds the parsed layouts for the current level file, indexed by level index. It is static and
    * starts as null, so every LevelLoader reads whatever array the latest successful read stored.
    */
   public static LevelData[] LEVELS;

   /**
    * Sets the fields, reads the level file and then loads a board, so construction alone changes
    * the shared GameState.
    */
   public LevelLoader(Enums.enumBackground background, int level, Enums.enumCharacter characterPackage) {
      this.background = background;
      this.level = level;
      // Each level number from 1 to 50 selects file id level + 108, so level 1 reads 109 and level
      // 50 reads 158. Any other number reads nothing and leaves LEVELS as it was.
      switch (level) {
         case 1:
            try {
               // A JSONException is caught and ignored, so LEVELS keeps its previous contents,
               // which may be another level's layouts or null.
               LEVELS = LevelFile.read(109);
            } catch (JSONException e) {
            }
            break;
         case 2:
            try {
               LEVELS = LevelFile.read(110);
            } catch (JSONException e1) {
            }
            break;
         case 3:
            try {
               LEVELS = LevelFile.read(111);
            } catch (JSONException e) {
            }
            break;
         case 4:
            try {
               LEVELS = LevelFile.read(112);
            } catch (JSONException e) {
            }
            break;
         case 5:
            try {
               LEVELS = LevelFile.read(113);
            } catch (JSONException e) {
            }
            break;
         case 6:
            try {
               LEVELS = LevelFile.read(114);
            } catch (JSONException e) {
            }
            break;
         case 7:
            try {
               LEVELS = LevelFile.read(115);
            } catch (JSONException e) {
            }
            break;
         case 8:
            try {
               LEVELS = LevelFile.read(116);
            } catch (JSONException e) {
            }
            break;
         case 9:
            try {
               LEVELS = LevelFile.read(117);
            } catch (JSONException e) {
            }
            break;
         // Case 10 reads 118, following the same level + 108 rule as every case.
         case 10:
            try {
               LEVELS = LevelFile.read(118);
            } catch (JSONException e) {
            }
            break;
         case 11:
            try {
               LEVELS = LevelFile.read(119);
            } catch (JSONException e) {
            }
            break;
         case 12:
            try {
               LEVELS = LevelFile.read(120);
            } catch (JSONException e) {
            }
            break;
         case 13:
            try {
               LEVELS = LevelFile.read(121);
            } catch (JSONException e) {
            }
            break;
         case 14:
            try {
               LEVELS = LevelFile.read(122);
            } catch (JSONException e) {
            }
            break;
         case 15:
            try {
               LEVELS = LevelFile.read(123);
            } catch (JSONException e) {
            }
            break;
         case 16:
            try {
               LEVELS = LevelFile.read(124);
            } catch (JSONException e) {
            }
            break;
         case 17:
            try {
               LEVELS = LevelFile.read(125);
            } catch (JSONException e) {
            }
            break;
         case 18:
            try {
               LEVELS = LevelFile.read(126);
            } catch (JSONException e) {
            }
            break;
         case 19:
            try {
               LEVELS = LevelFile.read(127);
            } catch (JSONException e) {
            }
            break;
         case 20:
            try {
               LEVELS = LevelFile.read(128);
            } catch (JSONException e) {
            }
            break;
         case 21:
            try {
               LEVELS = LevelFile.read(129);
            } catch (JSONException e) {
            }
            break;
         case 22:
            try {
               LEVELS = LevelFile.read(130);
            } catch (JSONException e) {
            }
            break;
         case 23:
            try {
               LEVELS = LevelFile.read(131);
            } catch (JSONException e) {
            }
            break;
         case 24:
            try {
               LEVELS = LevelFile.read(132);
            } catch (JSONException e) {
            }
            break;
         case 25:
            try {
               LEVELS = LevelFile.read(133);
            } catch (JSONException e) {
            }
            break;
         case 26:
            try {
               LEVELS = LevelFile.read(134);
            } catch (JSONException e) {
            }
            break;
         case 27:
            try {
               LEVELS = LevelFile.read(135);
            } catch (JSONException e) {
            }
            break;
         case 28:
            try {
               LEVELS = LevelFile.read(136);
            } catch (JSONException e) {
            }
            break;
         case 29:
            try {
               LEVELS = LevelFile.read(137);
            } catch (JSONException e) {
            }
            break;
         case 30:
            try {
               LEVELS = LevelFile.read(138);
            } catch (JSONException e) {
            }
            break;
         case 31:
            try {
               LEVELS = LevelFile.read(139);
            } catch (JSONException e) {
            }
            break;
         case 32:
            try {
               LEVELS = LevelFile.read(140);
            } catch (JSONException e) {
            }
            break;
         case 33:
            try {
               LEVELS = LevelFile.read(141);
            } catch (JSONException e) {
            }
            break;
         case 34:
            try {
               LEVELS = LevelFile.read(142);
            } catch (JSONException e) {
            }
            break;
         case 35:
            try {
               LEVELS = LevelFile.read(143);
            } catch (JSONException e) {
            }
            break;
         case 36:
            try {
               LEVELS = LevelFile.read(144);
            } catch (JSONException e) {
            }
            break;
         case 37:
            try {
               LEVELS = LevelFile.read(145);
            } catch (JSONException e) {
            }
            break;
         case 38:
            try {
               LEVELS = LevelFile.read(146);
            } catch (JSONException e) {
            }
            break;
         case 39:
            try {
               LEVELS = LevelFile.read(147);
            } catch (JSONException e) {
            }
            break;
         // Each case breaks after its read, so at most one file is read per construction.
         case 40:
            try {
               LEVELS = LevelFile.read(148);
            } catch (JSONException e) {
            }
            break;
         case 41:
            try {
               LEVELS = LevelFile.read(149);
            } catch (JSONException e) {
            }
            break;
         case 42:
            try {
               LEVELS = LevelFile.read(150);
            } catch (JSONException e) {
            }
            break;
         case 43:
            try {
               LEVELS = LevelFile.read(151);
            } catch (JSONException e) {
            }
            break;
         case 44:
            try {
               LEVELS = LevelFile.read(152);
            } catch (JSONException e) {
            }
            break;
         case 45:
            try {
               LEVELS = LevelFile.read(153);
            } catch (JSONException e) {
            }
            break;
         case 46:
            try {
               LEVELS = LevelFile.read(154);
            } catch (JSONException e) {
            }
            break;
         case 47:
            try {
               LEVELS = LevelFile.read(155);
            } catch (JSONException e) {
            }
            break;
         case 48:
            try {
               LEVELS = LevelFile.read(156);
            } catch (JSONException e) {
            }
            break;
         case 49:
            try {
               LEVELS = LevelFile.read(157);
            } catch (JSONException e) {
            }
            break;
         // The last case, level 50, reads 158 and leaves the switch without a break, which changes
         // nothing because no case follows it.
         case 50:
            try {
               LEVELS = LevelFile.read(158);
            } catch (JSONException e) {
            }
      }

      // The board is built from GameState.levelIndex, not from the level argument, right after
      // LEVELS has been set.
      this.loadLevel(GameState.levelIndex, characterPackage);
   }

   /**
    * Rebuilds the board for level_index from LEVELS. LEVELS must be non-null and level_index must
    * be non-negative, or the length check or the array access throws. An index at or past the end
    * still resets the handler and clears the board, but places nothing and leaves the move
    * counters unchanged.
    */
   public void loadLevel(int level_index, Enums.enumCharacter characterPackage) {
      // Indices 0 to 4 keep this.background. From index 5 on, each load advances to
      // GameState.nextBackground() and stores that background here as well.
      if (level_index > 4) {
         this.background = GameState.nextBackground();
      }

      // The action handler is reset and then onAction is called, in the same order
      // BubbleSpawner.fillBoard uses, before the board changes.
      GameState.actionHandler.reset();
      GameState.actionHandler.onAction();
      GameState.background = this.background;
      GameState.applyBackground();
      // This flag is reset before any bubble is placed, so a value from the previous board does
      // not carry over.
      GameState.levelCleared = false;
      // All active bubbles go back to the pool first, so the old board's bubbles are not left
      // alongside the new ones.
      if (GameState.bubblePool.activeCount > 0) {
         GameState.bubblePool.releaseAll();
      }

      if (level_index < LEVELS.length) {
         LevelData levelData = LEVELS[level_index];
         // Both the remaining and the total move counters start at the level's startMoves; for
         // example, 20 gives 20 and 20.
         GameState.totalMoves = GameState.moves = levelData.startMoves;

         // Cells are row-major with 5 per row: row r, column c is cells[r * 5 + c], so row 2,
         // column 3 is index 13, and cells needs at least 30 entries. The loops run column by
         // column, so bubbles are obtained in a different order from BubbleSpawner, which goes row
         // by row.
         for(int col = 0; col < 5; ++col) {
            for(int row = 0; row < 6; ++row) {
               // Codes 1 to 4 give micro, mini, medium and big bubbles. Any other code, such as 0,
               // leaves the cell empty.
               switch (levelData.cells[row * 5 + col]) {
                  case 1:
                     GridBubble bubble = GameState.bubblePool.obtain();
                     // Placement matches BubbleSpawner: centres are 96 pixels apart starting at
                     // (48, 112) on large screens and 64 apart starting at (32, 74) otherwise. Row
                     // 5, column 4 therefore lands at (432, 592) or (288, 394).
                     if (Engine.isLargeScreen()) {
                        bubble.setup(col * 96 + 48, row * 96 + 112, col + 1, row + 1, characterPackage);
                     } else {
                        bubble.setup(col * 64 + 32, row * 64 + 74, col + 1, row + 1, characterPackage);
                     }

                     bubble.size = Enums.enumBubbleState.micro;
                     // playFrame gets the size just assigned and the bubble's current colour
                     // index, and its result becomes the new colour index before updateScale runs.
                     bubble.colorIndex = BubbleAnimator.playFrame(bubble, bubble.size, bubble.colorIndex, true, characterPackage);
                     bubble.updateScale();
                     break;
                  case 2:
                     bubble = GameState.bubblePool.obtain();
                     if (Engine.isLargeScreen()) {
                        bubble.setup(col * 96 + 48, row * 96 + 112, col + 1, row + 1, characterPackage);
                     } else {
                        bubble.setup(col * 64 + 32, row * 64 + 74, col + 1, row + 1, characterPackage);
                     }

                     bubble.size = Enums.enumBubbleState.mini;
                     bubble.colorIndex = BubbleAnimator.playFrame(bubble, bubble.size, bubble.colorIndex, true, characterPackage);
                     bubble.updateScale();
                     break;
                  case 3:
                     bubble = GameState.bubblePool.obtain();
                     if (Engine.isLargeScreen()) {
                        bubble.setup(col * 96 + 48, row * 96 + 112, col + 1, row + 1, characterPackage);
                     } else {
                        bubble.setup(col * 64 + 32, row * 64 + 74, col + 1, row + 1, characterPackage);
                     }

                     bubble.size = Enums.enumBubbleState.medium;
                     bubble.colorIndex = BubbleAnimator.playFrame(bubble, bubble.size, bubble.colorIndex, true, characterPackage);
                     bubble.updateScale();
                     break;
                  case 4:
                     bubble = GameState.bubblePool.obtain();
                     if (Engine.isLargeScreen()) {
                        bubble.setup(col * 96 + 48, row * 96 + 112, col + 1, row + 1, characterPackage);
                     } else {
                        bubble.setup(col * 64 + 32, row * 64 + 74, col + 1, row + 1, characterPackage);
                     }

                     bubble.size = Enums.enumBubbleState.big;
                     bubble.colorIndex = BubbleAnimator.playFrame(bubble, bubble.size, bubble.colorIndex, true, characterPackage);
                     bubble.updateScale();
               }
            }
         }

      }
   }

   /**
    * Has an empty body, so calling it does nothing.
    */
   public void onLevelLoaded() {
   }
}
