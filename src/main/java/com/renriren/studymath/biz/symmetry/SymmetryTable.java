/*
 * Lays out a grid of SymmetryView cells as square, absolutely placed children and gives the game
 * access to their states by row and column. The constructor sizes the cells to fit the given width
 * and height, creates and positions every cell, and attaches the click listener to the right half
 * only. stateAt and setState then read and write single cells.
 */
package com.renriren.studymath.biz.symmetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public class SymmetryTable extends RelativeLayout {
    /**
     * Indexed [row][column]. The constructor fills every slot; stateAt and setState skip null
     * slots, and out-of-range indices throw.
     */
    public SymmetryView[][] buttons;

    public Integer stateAt(int row, int column) {
        SymmetryView symmetryView = buttons[row][column];

        if (symmetryView != null) {
            return symmetryView.getState();
        } else {
            return null;
        }
    }

    public SymmetryView[][] getBtns() {
        return buttons;
    }

    public void setBtns(SymmetryView[][] newButtons) {
        this.buttons = newButtons;
    }

    public void setState(int row, int column, int state) {
        SymmetryView symmetryView = buttons[row][column];

        if (symmetryView != null) {
            symmetryView.setState(state);
        }

    }

    public SymmetryTable(Context context, int maxWidth, int maxHeight, int rowCount, int columnCount, View.OnClickListener listener) {
        super(context);
        final SymmetryView[][] matrix = new SymmetryView[rowCount][];

        for (int i = 0; i < rowCount; i++) {
            matrix[i] = new SymmetryView[columnCount];
        }
        buttons = matrix;

        final int itemSize;
        // The divisor is at least 6, so narrow grids do not get oversized cells. With a 1072 by
        // 880 limit, 8 by 8 gives min(110, 134) = 110, and 3 by 4 gives min(293, 178) = 178.
        final int widthDivider = Math.max(columnCount, 6);
        final int maxCellByWidth = maxWidth / widthDivider;
        final int maxCellByHeight = maxHeight / rowCount;

        itemSize = Math.min(maxCellByHeight, maxCellByWidth);

        setPadding(0, 0, 0, 0);
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                final RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams(itemSize, itemSize);
                // Cells are placed by margins alone: with 110-pixel cells, (2, 3) sits 330 pixels
                // from the left and 220 from the top.
                params.leftMargin = j * itemSize;
                params.topMargin  = i * itemSize;
                buttons[i][j] = new SymmetryView(context, itemSize / 3, i, j);
                addView(buttons[i][j], params);
                // Only the right half reacts to taps
                if (j >= columnCount / 2) {
                    SymmetryView symmetryView = buttons[i][j];

                    if (symmetryView != null) {
                        symmetryView.setOnClickListener(listener);
                    }
                }
            }
        }
    }
}
