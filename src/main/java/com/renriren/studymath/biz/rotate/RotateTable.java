/*
 * Lays out a square grid of RotateButton tiles inside a RelativeLayout, giving each tile a fixed
 * size, left and top margins, and the same click listener. The single count passed as rows is used
 * for both rows and columns, so btns is rows by rows.
 */
package com.renriren.studymath.biz.rotate;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class RotateTable extends RelativeLayout {

    public RotateButton[][] btns;

    public RotateTable(Context context, int tableWidth, int tableHeight, int rows, View.OnClickListener listener) {
        super(context);

        btns = new RotateButton[rows][];
        for (int f = 0; f < rows; f++) {
            btns[f] = new RotateButton[rows];
        }

        // Tile size is the width divided by the side count plus one, but never by less than 6: a
        // width of 1080 with 4 rows gives 180, and with 7 rows gives 135.
        int btnSize = tableWidth / Math.max(rows + 1, 6);

        // Capped so the grid's height fits: a height of 600 with 4 rows caps tiles at 150. rows
        // must be at least 1, or this division throws.
        int btnMaxSize = tableHeight / rows;
        if (btnSize > btnMaxSize) {
            btnSize = btnMaxSize;
        }

        setPadding(0, 0, 0, 0);

        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < rows; column++) {
                LayoutParams layoutParams = new LayoutParams(btnSize, btnSize);
                // Placing tiles by margins gives the wrapped layout a side of rows*btnSize, so the
                // activity's rotation turns the grid about its centre.
                layoutParams.leftMargin = column * btnSize;
                layoutParams.topMargin = row * btnSize;
                btns[row][column] = new RotateButton(context, row, column);

                addView(btns[row][column], layoutParams);

                if (btns[row][column] != null) {
                    btns[row][column].setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Returns null instead of a state when the cell holds no button; indexes out of range throw
     * from the array access.
     */
    public Integer getStateAt(int row, int col) {
        if (btns[row][col] != null) {
            return btns[row][col].getState();
        }
        return null;
    }

    public RotateButton[][] getBtns() {
        return btns;
    }

    public void setBtns(RotateButton[][] btns) {
        this.btns = btns;
    }

    public void setState(int row, int col, int state) {
        if (btns[row][col] != null) {
            btns[row][col].setState(state);
        }
    }
}
