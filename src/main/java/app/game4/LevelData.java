/*
 * Holds one level: its flat cell codes and starting move count.
 */
package app.game4;

public final class LevelData {
   public int[] cells;
   public int startMoves;

   public LevelData() {
      this.cells = null;
      this.startMoves = 0;
   }
}
