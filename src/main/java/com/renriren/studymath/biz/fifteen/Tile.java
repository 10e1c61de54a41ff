package com.renriren.studymath.biz.fifteen;

/**
 * One cell of the 15 board model: its place and value (-1 blocked, 0 empty, 1 to 15 a tile).
 */
public class Tile {

    private final int row;
    private final int column;
    private int value;

    public Tile(int row, int column) {
        this.row = row;
        this.column = column;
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
