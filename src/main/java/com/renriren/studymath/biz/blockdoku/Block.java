/*
 * Builds a Blockdoku piece as a RelativeLayout of square tile Views arranged in a grid from an
 * integer matrix. Each cell above zero gets the initial block drawable and counts toward score.
 * The constructor sets rows and columns from the matrix, reads tileSize from resources and calls
 * buildTiles; rebuildTiles clears the children and runs buildTiles again, which is how changed
 * padding fields take effect. animateResize resizes only the occupied tiles, switches their
 * drawable and plays a short scale-up.
 */
package com.renriren.studymath.biz.blockdoku;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.renriren.studymath.R;

/**
 * Представление «блока» в игре Blockdoku.
 * Хранит матрицу значений для генерации фигуры, список View-плиток,
 * размер, отступы и вспомогательные поля (индекс, тип, позиция и т.д.).
 */
public class Block extends RelativeLayout {
    /**
     * Cells are unboxed on read, so a null entry throws NullPointerException in buildTiles or
     * animateResize; the matrix needs at least one row, since the constructor reads
     * value[0].length.
     */
    public final Integer[][] value;      // значения > 0 — занятые ячейки
    public final int size;
    public int type;
    public int score;
    public View[][] tile;

    public int index;
    public int rows;
    public int columns;
    public int leftMargin;
    /**
     * Applied as padding only when buildTiles runs, so a change through setPLeft or setPTop shows
     * only after rebuildTiles.
     */
    public int hPadding;                 // горизонтальный и вертикальный padding
    public int vPadding;
    public int topMargin;
    /**
     * Pixel size from R.dimen.size_1, which animateResize uses as the overlap between neighbouring
     * tiles.
     */
    public int tileSize;
    public boolean inGame = true;

    /**
     * @param context контекст
     * @param value   матрица фигуры
     * @param size    размер одной плитки в px
     */
    public Block(Context context, Integer[][] value, int size) {
        super(context);

        this.value = value;
        this.size = size;
        this.rows = value.length;
        // Assumes a rectangular matrix; a later row shorter than row 0 throws
        // ArrayIndexOutOfBoundsException when buildTiles reaches it.
        this.columns = value[0].length;

        // создаём пул View заранее
        View[][] v = new View[rows][];
        for (int i = 0; i < rows; i++) {
            View[] a = new View[columns];
            for (int j = 0; j < columns; j++) {
                a[j] = new View(context);
            }
            v[i] = a;
        }
        this.tile = v;

        // значение size_1 из ресурсов
        this.tileSize = getResources().getDimensionPixelSize(R.dimen.size_1);

        // первичная сборка
        buildTiles();
    }

    /**
     * Создаёт View-плитки под текущий {@link #value} и добавляет их.
     * score становится равен количеству занятых ячеек.
     */
    public final void buildTiles() {
        // score is reset so that repeated calls count from zero; at construction the padding is 0
        // because hPadding and vPadding are not yet set.
        score = 0;
        setPadding(hPadding, vPadding, hPadding, vPadding);
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // A fresh View replaces each entry, so tile holds the children currently added;
                // empty cells still get a View with no background, which keeps the grid indices
                // aligned.
                tile[i][j] = new View(getContext());
                if (value[i][j] > 0) {
                    tile[i][j].setBackgroundResource(R.drawable.blockdoku_block_init);
                    score++;
                }
                LayoutParams params = new LayoutParams(size, size);
                // Each tile sits at its grid position in px: with size 30, the cell at row 2,
                // column 1 gets topMargin 60 and leftMargin 30.
                params.topMargin = size * i;
                params.leftMargin = size * j;
                addView(tile[i][j], params);
            }
        }
    }

    /**
     * Убирает все плитки и пересобирает их.
     */
    public void rebuildTiles() {
        // The old children must go first, because buildTiles adds new Views and would otherwise
        // stack them over the previous ones.
        removeAllViews();
        buildTiles();
    }

    /**
     * Задаёт занятым плиткам новый размер и анимирует масштаб 0.8 → 1.
     */
    public void animateResize(int size1) {
        // Only occupied cells change; empty cells keep their original size and position.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (value[i][j] > 0) {
                    // The cast relies on the tile having been added by buildTiles with
                    // RelativeLayout params.
                    LayoutParams params = (LayoutParams) tile[i][j].getLayoutParams();
                    params.width = size1;
                    params.height = size1;
                    // The step between tiles is size1 minus tileSize, so neighbours overlap by
                    // tileSize px: with size1 40 and tileSize 4, row 2 starts at 2*40 - 4*2 = 72.
                    params.topMargin = i * size1 - tileSize * i;
                    params.leftMargin = j * size1 - tileSize * j;
                    tile[i][j].setBackgroundResource(R.drawable.blockdoku_block_up);
                }
            }
        }
        // убираем паддинги
        setPadding(0, 0, 0, 0);

        // Both 100 ms animators start together, so the block grows from 80% to full size on both
        // axes at once.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1f);
        oa1.setDuration(100);
        oa1.start();
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1f);
        oa2.setDuration(100);
        oa2.start();
    }

    // ----- аксессоры -----

    public int getColumns() {
        return columns;
    }

    public boolean getInGame() {
        return inGame;
    }

    public int getIndex() {
        return index;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getPLeft() {
        return hPadding;
    }

    public int getPTop() {
        return vPadding;
    }

    public int getRows() {
        return rows;
    }

    public int getScore() {
        return score;
    }

    public int getSize() {
        return size;
    }

    public int getSize1() {
        return tileSize;
    }

    public View[][] getTile() {
        return tile;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getType() {
        return type;
    }

    public Integer[][] getValue() {
        return value;
    }

    /**
     * Changes only the bound used by the loops over value and tile; neither array is resized.
     */
    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setInGame(boolean inGame) {
        this.inGame = inGame;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setPLeft(int pLeft) {
        this.hPadding = pLeft;
    }

    public void setPTop(int pTop) {
        this.vPadding = pTop;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Changes the overlap used by the next animateResize call.
     */
    public void setSize1(int size1) {
        this.tileSize = size1;
    }

    public void setTile(View[][] tile) {
        this.tile = tile;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
