/*
 * Builds a fixed 8-by-8 grid of WhichNewBtn tiles, placed by pixel margins inside a
 * RelativeLayout, with every tile sharing the one click listener passed in. It exposes the button
 * array, the row and column counts, and per-cell state access. Tile size is the largest square for
 * which the columns fit the given width and the rows fit the height.
 */
package com.renriren.studymath.biz.whichnew;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class WhichNewTable extends RelativeLayout {
    public WhichNewBtn[][] btns;

    public final int rows;
    public final int columns;

    public WhichNewTable(Context context, int w, int h, View.OnClickListener listener) {
        super(context);

        int rows = 8;
        int columns = 8;
        this.rows = rows;
        this.columns = columns;

        WhichNewBtn[][] wnba = new WhichNewBtn[rows][];
        int ii = 0;
        for (int j = rows; ii < j; ++ii) {
            wnba[ii] = new WhichNewBtn[columns];
        }

        this.btns = wnba;

        // Width is divided by at least 6 columns, and the square side is the smaller quotient. For
        // example, w=1000 and h=1600 give 125 and 200, so size is 125 and tile (2,3) sits at left
        // 375, top 250.
        int sW = w / Math.max(columns, 6);
        int sH = h / rows;

        int size = Math.min(sW, sH);

        this.setPadding(0, 0, 0, 0);

        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                LayoutParams params = new LayoutParams(size, size);
                params.leftMargin = size * column;
                params.topMargin = size * row;
                this.btns[row][column] = new WhichNewBtn(context, row, column);
                this.addView(this.btns[row][column], params);
                WhichNewBtn btn = this.getBtns()[row][column];
                if (btn != null) {
                    btn.setOnClickListener(listener);
                }
            }
        }

    }

    /**
     * Returns null when the slot holds no button, which is why the result is a boxed Integer.
     */
    public Integer getButtonState(int row, int column) {
        WhichNewBtn btn = btns[row][column];
        return btn != null ? btn.getState() : null;
    }

    public WhichNewBtn[][] getBtns() {
        return btns;
    }

    public void setBtns(WhichNewBtn[][] btns) {
        this.btns = btns;
    }

    public void setState(int row, int column, int state) {
        WhichNewBtn btn = btns[row][column];
        if (btn != null) {
            btn.setState(state);
        }
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }
}
