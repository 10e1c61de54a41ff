/*
 * Shows a Sudoku rules screen. It builds a SudokuTable sized from the "size" extra, 6 by 6 for
 * level 0 and 9 by 9 otherwise, and fills it as constant cells from SudokuPuzzleLoader. It
 * highlights one block, one row and one column to illustrate the rules. onCreate must bind views
 * before loadLevel, which adds the table that highlightBorders then colours. The fill is posted to
 * the main thread from a one-off executor, so it runs only after onCreate, and the highlighting,
 * have returned.
 */
package com.renriren.studymath.biz.sudoku;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import j5.SafeClickListener;

import puzzle.SudokuPuzzleLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public final class SudokuHelpActivity extends BaseFullScreenActivity {
    public ImageView exitButton;
    public LinearLayout helpLayout;
    public SudokuTable sudokuTable;
    public TextView instructionView;

    public int level;
    public int boardSize = 9;

    private void loadLevel() {
        level = getIntent().getIntExtra("level", 0);

        // The side length defaults to 100 when the extra is absent; the table receives it
        // unchanged.
        int length = getIntent().getIntExtra("size", 100);
        if (level == 0) {
            boardSize = 6;
        }

        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sudokuTable = new SudokuTable(this, length, boardSize);
        helpLayout.addView(sudokuTable, 0, tlp);

        exitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });

        // The rules text is formatted with the board size, so it reads 6 or 9.
        instructionView.setText(getString(R.string.sudoku_rules, boardSize));
    }

    private void bindViews() {
        exitButton = (ImageView)findViewById(R.id.btn_exit);
        helpLayout = (LinearLayout)findViewById(R.id.help_layout);
        instructionView = (TextView) findViewById(R.id.instruction);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku_help);

        bindViews();
        loadLevel();

        highlightBorders();
    }

    public final void highlightBorders() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::runFillOnMainThread);
        executor.shutdown();

        // The block is groupSize rows by 3 columns: on a 6 by 6 board that is the top-left 2 by 3
        // block, and on a 9 by 9 board the top-left 3 by 3 block.
        int groupSize = boardSize / 3;
        for (int i = 0; i < groupSize; i++) {
            for (int j = 0; j < 3; j++) {
                sudokuTable.getButtons()[i][j].setState(NumberView.STATE_GROUP);
            }
        }

        for (int i = 0; i < boardSize; i++) {
            // Highlights the second-to-last row, row 4 on a 6 by 6 board or row 7 on a 9 by 9
            // board.
            sudokuTable.getButtons()[boardSize - 2][i].setState(NumberView.STATE_GROUP);
        }

        for (int i = 0; i < boardSize; i++) {
            // Highlights the second-to-last column, using the same index as the row.
            sudokuTable.getButtons()[i][boardSize - 2].setState(NumberView.STATE_GROUP);
        }
    }

    public final void fillPuzzle() {
        try {
            SudokuPuzzleLoader levelLoader = new SudokuPuzzleLoader(this, level);

            for (int i = 0; i < boardSize; i++) {
                for (int j = 0; j < boardSize; j++) {
                    // The loader's numbers are read row by row at boardSize*i + j; for example,
                    // row 1, column 2 of a 6 by 6 board is entry 8. Each entry is cast to Integer.
                    int n = (Integer) levelLoader.getNumbers().get(boardSize * i + j);
                    sudokuTable.getButtons()[i][j].setValue(n);
                    sudokuTable.getButtons()[i][j].setConstValue(true);
                }
            }
        }
        catch (JSONException e) {
            // On a JSON error the trace is printed and the board keeps whatever was filled before
            // the failure.
            e.printStackTrace();
        }
    }

    public final void runFillOnMainThread() {
        // The fill is posted to the main looper so cell views are only touched on the UI thread,
        // even though this runs on the executor thread.
        new Handler(Looper.getMainLooper()).post(this::fillPuzzle);
    }
}
