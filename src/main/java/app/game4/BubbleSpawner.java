/*
 * Fills an empty board with a random layout of bubbles taken from a shared pool and records that
 * layout as text. fillBoard first resets the shared action handler, then advances and applies the
 * background in GameState. It then walks a grid of 6 rows by 5 columns and gives each cell a
 * random code from 0 to 4: 0 leaves the cell empty, and 1 to 4 place a bubble of increasing size.
 * The codes are appended to moveLog, which is logged once the grid is done.
 */
package app.game4;

import com.renriren.bubble.engine.Enums;

import app.screens2.GameState;
import bubble.sprites.GridBubble;
import com.renriren.engine.Engine;
import com.renriren.bubble.engine.BubbleAnimator;
import com.renriren.bubble.Logger;

public class BubbleSpawner {
   /**
    * Holds the comma-separated cell codes of the last fill in row-major order, for example
    * "0,3,1,...". It is cleared at the start of each fillBoard call.
    */
   public String moveLog = "";

   public void fillBoard(Enums.enumCharacter character) {
      this.moveLog = "";
      GameState.actionHandler.reset();
      GameState.actionHandler.onAction();
      GameState.background = GameState.nextBackground();
      GameState.applyBackground();
      // Bubbles are placed only if the pool has no active ones. Otherwise the background still
      // changes, but moveLog stays empty and nothing is logged.
      if (GameState.bubblePool.activeCount <= 0) {
         for(int row = 0; row < 6; ++row) {
            for(int col = 0; col < 5; ++col) {
               // Math.random() is always below 1.0, so the product is below 5.0 and the cast
               // yields 0 through 4, each with about equal chance.
               int rnd = (int)(Math.random() * 5.0);
               switch (rnd) {
                  case 0:
                     this.moveLog = this.moveLog + "0,";
                     break;
                  case 1:
                     this.moveLog = this.moveLog + "1,";
                     GridBubble bubble = GameState.bubblePool.obtain();
                     // Cell centres are 96 pixels apart on large screens and 64 apart otherwise.
                     // For col 2, row 1 that gives (240, 208) or (160, 138), while the grid
                     // position passed on is one-based, (3, 2).
                     if (Engine.isLargeScreen()) {
                        bubble.setup(col * 96 + 48, row * 96 + 112, col + 1, row + 1, character);
                     } else {
                        bubble.setup(col * 64 + 32, row * 64 + 74, col + 1, row + 1, character);
                     }

                     bubble.size = Enums.enumBubbleState.micro;
                     // The size is assigned before playFrame, which receives it along with the
                     // current colour index and returns the index to store.
                     bubble.colorIndex = BubbleAnimator.playFrame(bubble, bubble.size, bubble.colorIndex, true, character);
                     bubble.updateScale();
                     break;
                  case 2:
                     this.moveLog = this.moveLog + "2,";
                     bubble = GameState.bubblePool.obtain();
                     if (Engine.isLargeScreen()) {
                        bubble.setup(col * 96 + 48, row * 96 + 112, col + 1, row + 1, character);
                     } else {
                        bubble.setup(col * 64 + 32, row * 64 + 74, col + 1, row + 1, character);
                     }

                     bubble.size = Enums.enumBubbleState.mini;
                     bubble.colorIndex = BubbleAnimator.playFrame(bubble, bubble.size, bubble.colorIndex, true, character);
                     bubble.updateScale();
                     break;
                  case 3:
                     this.moveLog = this.moveLog + "3,";
                     bubble = GameState.bubblePool.obtain();
                     if (Engine.isLargeScreen()) {
                        bubble.setup(col * 96 + 48, row * 96 + 112, col + 1, row + 1, character);
                     } else {
                        bubble.setup(col * 64 + 32, row * 64 + 74, col + 1, row + 1, character);
                     }

                     bubble.size = Enums.enumBubbleState.medium;
                     bubble.colorIndex = BubbleAnimator.playFrame(bubble, bubble.size, bubble.colorIndex, true, character);
                     bubble.updateScale();
                     break;
                  case 4:
                     this.moveLog = this.moveLog + "4,";
                     bubble = GameState.bubblePool.obtain();
                     if (Engine.isLargeScreen()) {
                        bubble.setup(col * 96 + 48, row * 96 + 112, col + 1, row + 1, character);
                     } else {
                        bubble.setup(col * 64 + 32, row * 64 + 74, col + 1, row + 1, character);
                     }

                     bubble.size = Enums.enumBubbleState.big;
                     bubble.colorIndex = BubbleAnimator.playFrame(bubble, bubble.size, bubble.colorIndex, true, character);
                     bubble.updateScale();
               }
            }
         }

         Logger.log(this.moveLog);
      }

   }

   public String getMoveLog() {
      return this.moveLog;
   }

   public void reset() {
   }
}
