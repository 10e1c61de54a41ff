package levels;

/**
 * 对称方块的关卡尺寸: the board grows with the level (from 4x4 to 8x10) and so does the number of
 * marked cells, which stays at most half of the left half's cells.
 */
public class LevelConfig {

    private final int rowCount;
    private final int columnCount;
    private final int targetCount;

    public LevelConfig(int level) {
        rowCount = Math.min(4 + level / 2, 8);
        // Always even: the board is split into two mirrored halves.
        columnCount = Math.min(4 + 2 * (level / 3), 10);
        targetCount = Math.min(2 + level, rowCount * columnCount / 4);
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getTargetCount() {
        return targetCount;
    }
}
