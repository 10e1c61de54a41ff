package model;

/** 数字金字塔的一格: its row and column in the pyramid and its value (0 = empty). */
public class Cell {

    private final int row;
    private final int column;
    private int value;

    public Cell(int row, int column, int value) {
        this.row = row;
        this.column = column;
        this.value = value;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
