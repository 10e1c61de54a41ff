package com.renriren.studymath.biz.blockdoku;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

import com.renriren.studymath.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9x9 blockdoku board: rows, columns and 3x3 boxes are the areas that clear when full.
 */
@SuppressLint("ViewConstructor")
public class BlockdokuTable extends RelativeLayout {

    /** Points for every cleared area. */
    public static final int AREA_POINTS = 18;

    private final int rows = 9;
    private final int columns = 9;
    private final TableCell[][] buttons = new TableCell[rows][columns];

    public BlockdokuTable(Context context, int width) {
        super(context);
        int cellSize = width / columns;
        setBackgroundResource(R.drawable.rectangle_gray_dark_small);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                buttons[i][j] = new TableCell(context, i, j);
                // One pixel short of the stride, so the board's background shows as the grid lines.
                LayoutParams params = new LayoutParams(cellSize - 1, cellSize - 1);
                params.topMargin = i * cellSize;
                params.leftMargin = j * cellSize;
                addView(buttons[i][j], params);
            }
        }
    }

    public TableCell[][] getButtons() {
        return buttons;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public void resetSelection() {
        for (TableCell[] row : buttons) {
            for (TableCell cell : row) {
                if (cell.getState() != 0) {
                    cell.setState(0);
                }
            }
        }
    }

    /**
     * Marks (state 2) the row, column and box of cell (i, j) that the previewed block would fill.
     */
    public void highlightCompletedLines(int i, int j) {
        for (List<TableCell> area : areasOf(i, j, (i / 3) * 3, (j / 3) * 3)) {
            if (isFull(area, true)) {
                for (TableCell cell : area) {
                    cell.setState(2);
                }
            }
        }
    }

    /**
     * Fills the previewed cells. Returns false when nothing is previewed (the drop missed the board
     * or overlapped a filled cell).
     */
    public boolean commitSelection() {
        boolean placed = false;
        for (TableCell[] row : buttons) {
            for (TableCell cell : row) {
                if (cell.getState() != 0 && cell.getValue() == 0) {
                    cell.setValue(1);
                    placed = true;
                }
            }
        }
        resetSelection();
        return placed;
    }

    /**
     * Empties every full row, column and box at once and returns the points for them.
     */
    public int clearCompletedAreas() {
        List<List<TableCell>> full = new ArrayList<>();
        for (int k = 0; k < 9; k++) {
            // row k, column k, and box k (boxes counted row by row)
            for (List<TableCell> area : areasOf(k, k, (k / 3) * 3, (k % 3) * 3)) {
                if (isFull(area, false)) {
                    full.add(area);
                }
            }
        }
        for (List<TableCell> area : full) {
            for (TableCell cell : area) {
                cell.setValue(0);
            }
        }
        return full.size() * AREA_POINTS;
    }

    /** Row i, column j, and the box whose top-left cell is (boxI, boxJ). */
    private List<List<TableCell>> areasOf(int i, int j, int boxI, int boxJ) {
        List<TableCell> row = new ArrayList<>();
        List<TableCell> column = new ArrayList<>();
        List<TableCell> box = new ArrayList<>();
        for (int l = 0; l < 9; l++) {
            row.add(buttons[i][l]);
            column.add(buttons[l][j]);
            box.add(buttons[boxI + l / 3][boxJ + l % 3]);
        }
        List<List<TableCell>> areas = new ArrayList<>();
        areas.add(row);
        areas.add(column);
        areas.add(box);
        return areas;
    }

    private boolean isFull(List<TableCell> area, boolean withPreview) {
        for (TableCell cell : area) {
            if (cell.getValue() == 0 && !(withPreview && cell.getState() != 0)) {
                return false;
            }
        }
        return true;
    }
}
