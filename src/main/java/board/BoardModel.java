package board;

/**
 * Board settings of one level of the rotate and memory games: the grid is size x size tiles, and
 * targetCount of them are shown to remember. Both grow with the level, and the targets never fill
 * more than half of the grid.
 */
public class BoardModel {

    private final int size;
    private final int targetCount;

    public BoardModel(int level) {
        // Levels 0-2 use a 3x3 grid, 3-5 a 4x4 grid, and so on up to 7x7.
        size = Math.min(3 + level / 3, 7);
        // Level 0 shows 3 targets, and every second level adds one.
        targetCount = Math.min(3 + level / 2, size * size / 2);
    }

    public int getSize() {
        return size;
    }

    public int getTargetCount() {
        return targetCount;
    }
}
