/*
 * Builds a square sudoku grid as a RelativeLayout: the NumberView cells are placed by pixel
 * margins, and box frame views are laid over them. The cells overlap by one line width, with an
 * extra line width at each box boundary, so neighbours share borders. After the player enters a
 * value, markErrors clears earlier error fonts and flags repeated values in rows, columns and
 * boxes. Fixed (const) cells never get the error font. The highlight methods set cell states: 1
 * for equal values and 2 for a row, column or box. resetStates clears these highlights, and
 * clearTable empties the whole grid.
 */
package com.renriren.studymath.biz.sudoku;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.renriren.studymath.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public class SudokuTable extends RelativeLayout {

    public int columns;
    public int rows;

    public NumberView[][] buttons;

    public SudokuTable(Context context, int size, int cells) {
        super(context);

        columns = cells;
        rows = cells;

        int lineWidth = getResources().getDimensionPixelSize(R.dimen.size_1);
        int borderOffset = getResources().getDimensionPixelSize(R.dimen.size_5);
        // The usable width is always split into 9 cell widths, whatever cells is.
        int buttonSize = (size - borderOffset) / 9;
        // Worked example with rows 9, buttonSize 40 and lineWidth 1: 40*9/3 − (3−1)*1 + 2*1 = 120
        // − 2 + 2 = 120, so a box frame is 120 px tall.
        int boxHeight = (buttonSize * rows / 3) - (rows / 3 - 1) * lineWidth + 2 * lineWidth;
        int boxWidth = 3 * buttonSize - 2 * lineWidth + 2 * lineWidth;

        buttons = new NumberView[rows][columns];
        for (int i = 0; i < buttons.length; i++) {
            for (int j = 0; j < buttons[i].length; j++) {
                buttons[i][j] = new NumberView(context, i, j, buttonSize);
            }
        }

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                LayoutParams params = new LayoutParams(buttonSize, buttonSize);
                // i*3/rows is the horizontal box band (0, 1 or 2), so each band adds one more line
                // width to the offset.
                int value = i * 3 / rows;
                // Worked example with rows 9, buttonSize 40 and lineWidth 1 at i = 4: band 1, top
                // = 2*1 + 4*39 = 158. The cell step is 39, not 40, so adjacent cells overlap by
                // one line.
                int topMargin = (value + 1) * lineWidth + (i * (buttonSize - lineWidth));
                params.topMargin = topMargin;

                value = j / 3;

                int leftMargin = (value + 1) * lineWidth + (j * (buttonSize - lineWidth));
                params.leftMargin = leftMargin;

                addView(buttons[i][j], params);
            }
        }


        // The frames are added after the cells, so they draw over them. Each frame is shifted by
        // its size minus two line widths, so neighbouring frames share an edge.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < columns / 3; j++) {
                View view = new View(context);
                view.setBackgroundResource(R.drawable.sudoku_table_background);
                LayoutParams params = new LayoutParams(boxWidth, boxHeight);
                params.topMargin = i * (boxHeight - 2 * lineWidth);
                params.leftMargin = j * (boxWidth - 2 * lineWidth);
                addView(view, params);
            }
        }
    }

    public boolean markErrors() {
        // Non-fixed cells go back to the normal font first, so marks from an earlier check
        // disappear once the conflict is gone.
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                if (!buttons[row][column].getConstValue()) {
                    buttons[row][column].setNormalFont();
                }
            }
        }
        boolean errorExist = false;

        // Check rows
        for (int row = 0; row < rows; row++) {
            // Each non-empty cell is compared only with later cells in its row, so each pair is
            // checked once. A repeat sets errorExist only when a non-fixed cell is involved.
            for (int column = 0; column < columns - 1; column++) {
                if (buttons[row][column].getValue() == 0) continue;
                boolean sameNumbers = false;
                for (int index = column + 1; index < columns; index++) {
                    if (buttons[row][column].getValue() == buttons[row][index].getValue()) {
                        sameNumbers = true;

                        if (!buttons[row][index].getConstValue()) {
                            errorExist = true;
                            buttons[row][index].setErrorFont();
                        }
                    }

                }
                // The earlier cell of a pair is marked after its inner loop. It is marked only if
                // it matched at least one later cell and is not fixed.
                if (sameNumbers && !buttons[row][column].getConstValue()) {
                    errorExist = true;
                    buttons[row][column].setErrorFont();
                }
            }

        }

        // Check columns
        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < rows - 1; row++) {
                if (buttons[row][column].getValue() == 0) continue;
                boolean sameNumbers = false;
                for (int index = row + 1; index < rows; index++) {
                    if (buttons[row][column].getValue() == buttons[index][column].getValue()) {
                        sameNumbers = true;
                        if (!buttons[index][column].getConstValue()) {
                            errorExist = true;
                            buttons[index][column].setErrorFont();
                        }
                    }


                }
                if (sameNumbers && !buttons[row][column].getConstValue()) {
                    errorExist = true;
                    buttons[row][column].setErrorFont();

                }
            }

        }

        // Check 3X3 squares, walking each progression from its first to its last value by its step
        IntProgression rowStarts = RangesKt.step(RangesKt.until(0, rows), rows / 3);
        // For rows 9, the progression runs 0, 3, 6 with a step of 3, and getLast is 6. The guard
        // skips the loop when the progression is empty. With rows below 3 the step would be 0,
        // which the step call rejects with an exception.
        int startRow = rowStarts.getFirst();
        int lastStartRow = rowStarts.getLast();
        int rowStep = rowStarts.getStep();
        if (rowStep > 0 && startRow <= lastStartRow || rowStep < 0 && lastStartRow <= startRow) {
            while (true) {
                IntProgression columnStarts = RangesKt.step(RangesKt.until(0, columns), 3);
                int startColumn = columnStarts.getFirst();
                int lastStartColumn = columnStarts.getLast();
                int columnStep = columnStarts.getStep();
                if (columnStep > 0 && startColumn <= lastStartColumn || columnStep < 0 && lastStartColumn <= startColumn) {
                    while (true) {
                        // Holds the non-empty cells already seen in the current box, so each new
                        // cell is compared with all earlier ones in that box.
                        List<NumberView> checkedButtons = new ArrayList<>();
                        for (int row = startRow; row < startRow + rows / 3; row++) {
                            for (int column = startColumn; column < startColumn + 3; column++) {
                                int number = buttons[row][column].getValue();
                                if (number != 0) {
                                    List<NumberView> sameButtons = new ArrayList<>();
                                    for (NumberView button : checkedButtons) {
                                        if (button.getValue() == number) {
                                            sameButtons.add(button);
                                        }
                                    }
                                    // Example: a fixed 5 and then a player's 5 in the same box.
                                    // The player's cell gets the error font, and the fixed one
                                    // keeps its font.
                                    if (!sameButtons.isEmpty()) {
                                        for (NumberView button : sameButtons) {
                                            if (!button.getConstValue()) {
                                                button.setErrorFont();
                                            }
                                        }
                                        if (!buttons[row][column].getConstValue()) {
                                            buttons[row][column].setErrorFont();
                                        }
                                        // Unlike the row and column passes, this pass sets
                                        // errorExist for any repeat, even one between two fixed
                                        // cells.
                                        errorExist = true;
                                    }
                                    checkedButtons.add(buttons[row][column]);
                                }
                            }
                        }
                        // The loop ends after the last box start; otherwise it moves by the step.
                        if (startColumn == lastStartColumn) {
                            break;
                        }
                        startColumn += columnStep;
                    }
                }
                if (startRow == lastStartRow) {
                    break;
                }
                startRow += rowStep;
            }
        }
        return errorExist;

    }
    public void resetStates() {
        for (NumberView[] row : buttons) {
            for (NumberView button : row) {
                button.setState(0);
            }
        }
    }

    public void highlightCross(int row, int column) {
        // The loop bound is rows and is used for the column index too, which depends on the grid
        // being square, as the constructor makes it.
        for (int i = 0; i < rows; i++) {
            buttons[row][i].setState(2);
            buttons[i][column].setState(2);
        }
    }

    public void highlightBox(int row, int column) {
        int cellsPerBox = rows / 3;
        // Example with rows 9 at row 5 and column 7: cellsPerBox = 3, startRow = 3, startCol = 6,
        // so cells (3..5, 6..8) get state 2.
        int startRow = (row / cellsPerBox) * cellsPerBox;
        int startCol = (column / 3) * 3;

        for (int r = startRow; r < startRow + cellsPerBox; r++) {
            for (int c = startCol; c < startCol + 3; c++) {
                buttons[r][c].setState(2);
            }
        }
    }

    /**
     * Resets state, value, fixed flag and notes, so the grid can be refilled from scratch.
     */
    public void clearTable() {
        for (NumberView[] row : buttons) {
            for (NumberView button : row) {
                button.setState(0);
                button.setValue(0);
                button.setConstValue(false);
                button.clearNotes();
            }
        }
    }

    public void highlightValue(int number) {
        for (NumberView[] row : buttons) {
            for (NumberView button : row) {
                // Empty cells (value 0) are never highlighted, even when number is 0.
                if (button.getValue() == number && button.getValue() != 0) {
                    button.setState(1);
                }
            }

        }
    }

    public NumberView[][] getButtons() {
        return buttons;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public void setButtons(NumberView[][] buttons) {
        this.buttons = buttons;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * One listener is shared by every cell, so it must tell cells apart by the view it receives.
     */
    public void setTableListener(OnClickListener listener) {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                buttons[i][j].setOnClickListener(listener);
            }
        }
    }
}
