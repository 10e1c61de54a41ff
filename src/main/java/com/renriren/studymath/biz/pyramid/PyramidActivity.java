/*
 * Runs a number pyramid puzzle in which each cell equals the sum of the two cells below it.
 * onCreate builds the rows of NumberView cells and the Keyboard. loadPuzzle then fills a full
 * solution and a partly blanked copy on a worker thread and posts the copy back to the views,
 * leaving the blank cells editable. The player selects a cell and types digits, and enter runs
 * checkAnswers, which marks wrong cells or, once all match, stops the timer and leads to the
 * result screen. A one-second timer ticks on the main-thread handler between onResume and onPause.
 */
package com.renriren.studymath.biz.pyramid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import helper.ActivityHelper;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.GameBestTimeActivity;
import com.renriren.studymath.dialog.ChallengeOverDialog;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import model.Cell;
import model.Neighbor;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PyramidActivity
        extends BaseFullScreenActivity {

    /**
     * Number of pyramid rows, read from the LEVEL extra with 5 as the default; row i holds i
     * cells.
     */
    public int level;

    /**
     * Only timer ticks are posted here, so onPause can clear it wholesale.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /** Set once every cell is right; the timer stops there. */
    private boolean solved;

    /**
     * Sound resources, listed in the same positional order as the SID constants.
     */
    public Integer[] soundIds = new Integer[]{
            R.raw.theme_2,
            R.raw.digit_enter,
            R.raw.tap_enter,
            R.raw.tap_delete,
            R.raw.slide_back,
            R.raw.answer_true,
            R.raw.timer_count,
            R.raw.slide_forward,
            R.raw.tap_hint
    };
    public SoundPlayer soundPlayer;
    /**
     * Calls pass ordinal() of these constants to soundPlayer, so the declaration order is the
     * number each sound is addressed by, and it lines up with the order of soundIds.
     */
    public enum SID{
        MUSIC,
        TAP,
        ENTER,
        DELETE,
        SLIDE_BACK,
        TRUE,
        TIMER,
        SLIDE_FORWARD,
        HINT
    }

    /**
     * True once a digit has been typed into the selected cell, so the next digit is appended
     * instead of replacing the value.
     */
    public boolean editing;
    /**
     * Seconds counted by updateTimer; the count is kept across pause and resume and compared
     * against the stored best time.
     */
    public int elapsedSeconds;
    public ImageView timerImage;
    public RelativeLayout pyramidLayout;
    /**
     * The cell that currently receives keyboard input, or null when no cell is selected.
     */
    public NumberView selectedView;
    public Keyboard keyboard;
    public ImageButton checkButton;
    public Button helpButton;
    public TextView timerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pyramid);

        bindViews();
        buildLayout();
        // Must follow buildLayout, because it copies the filled rows list into Cell grids.
        loadPuzzle();

        soundPlayer = new SoundPlayer(this, soundIds);

        ActivityHelper.setup(this);
    }

    @Override
    public void onDestroy() {
        if(soundPlayer != null){
            soundPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Drops the pending tick so time does not advance while paused; onResume starts a fresh
        // chain.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
        if(soundPlayer != null)
            soundPlayer.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        // The first tick comes one second after resuming, so elapsedSeconds shows 1 after the
        // first full second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTimer();
            }
        }, 1000);
        super.onResume();
        if(soundPlayer != null)
            soundPlayer.resume(SID.MUSIC.ordinal());
    }

    private void bindViews(){
        timerImage = findViewById(R.id.imageTimer);
        pyramidLayout = findViewById(R.id.pyramid_layout);
        helpButton = findViewById(R.id.pyramid_levels_btn_help);
        timerText = findViewById(R.id.timer);
    }

    /**
     * Creates the pyramid rows and the keyboard inside pyramidLayout, sized from the screen minus
     * a margin on each side, and wires every click listener.
     */
    private final void buildLayout(){

        // Recupera informações da tela
        DisplayMetrics displayMetrics = new DisplayHelper().getDisplayMetrics(this);
        // Recupera a largura e a altura da tela
        final int width = displayMetrics.widthPixels -
                getResources().getDimensionPixelSize(R.dimen.size_2) * 2;
        final int height = displayMetrics.heightPixels -
                getResources().getDimensionPixelSize(R.dimen.size_2) * 2;

        // Recupera o nível do jogo
        level = getIntent().getIntExtra("LEVEL", Keyboard.DIGIT_COLUMN_COUNT);

        // Largura e altura dos "retângulos"
        final int heightKeyboard = width / Keyboard.COLUMN_COUNT * Keyboard.ROW_COUNT;
        // Cells are sized for at least five columns, so small pyramids do not get oversized cells;
        // for example, level 3 on a width of 1080 still gives 216.
        final int spaceWidth = width / (level >= Keyboard.DIGIT_COLUMN_COUNT ? level : Keyboard.DIGIT_COLUMN_COUNT);
        // The height left above the keyboard is split among level + 1 rows.
        final int spaceHeight = (height - heightKeyboard) / (level + 1);
        final int rectWidth = spaceWidth;
        // Cells are square and limited by the smaller side. For example, level 5 on 1080 by 1800
        // gives a width of 216 and a height of (1800 - 360) / 6 = 240, so cells are 216 square
        // with 72 px text.
        final int rectHeight = Math.min(spaceHeight, rectWidth);
        final float textSize = (float) rectHeight / 3F;

        // Configura a grade do jogo
        for(int i = 1; i <= level; i++){
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(rectWidth, rectHeight);

            NumberView[] numberViews = new NumberView[i];
            for(int j = 0; j < i; j++){
                // Each view records a zero-based row (i - 1) and column; loadPuzzle copies these
                // into Cells, and generateSolution uses them as list indexes.
                numberViews[j] = new NumberView(i - 1, j, PyramidActivity.this);
                numberViews[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if(numberViews[j] != null)
                    numberViews[j].setOnClickListener(cellListener);
                row.addView(numberViews[j], layoutParams);
            }
            // Rows are kept top to bottom, so list row k holds k + 1 cells.
            rows.add(numberViews);

            RelativeLayout.LayoutParams rowLayoutParams =
                    new RelativeLayout.LayoutParams
                            (RelativeLayout.LayoutParams.MATCH_PARENT, rectHeight);
            // Rows are stacked by margin, and each row centers its cells, which gives the pyramid
            // shape.
            rowLayoutParams.topMargin = (i - 1) * rectHeight;
            pyramidLayout.addView(row, rowLayoutParams);
        }

        // Configura o teclado do jogo
        keyboard = new Keyboard(this, width, heightKeyboard);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pyramidLayout.addView(keyboard, params);
        if(keyboard != null) keyboard.setNumberListener(numberListener);
        if(keyboard != null) keyboard.setCleanListener(deleteListener);
        if(keyboard != null) keyboard.setEnterListener(enterListener);

        // Botão de conferência
        checkButton = new ImageButton(this);
        checkButton.setImageResource(R.drawable.ic_check);
        if(checkButton != null)
            checkButton.setBackgroundResource(R.drawable.btn_rectangle_transparent);
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pyramidLayout.addView(checkButton, params);
        if(checkButton != null) checkButton.setVisibility(View.INVISIBLE);
        if(checkButton != null) checkButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });

        // Botão de ajuda
        helpButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                Intent intent = new Intent(PyramidActivity.this, PyramidHelpActivity.class);
                if(soundPlayer != null)
                    soundPlayer.play(SID.HINT.ordinal());
                if(soundPlayer != null)
                    soundPlayer.play(SID.SLIDE_FORWARD.ordinal());
                startActivity(intent);
            }
        });
    }

    private static final int TIME = 1000;
    /**
     * Posts the next tick before updating the text, so ticks keep a one-second spacing. Once
     * solved is set, no further post is made and the chain ends.
     */
    private final void updateTimer(){
        if(solved)
            return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTimer();
            }
        }, TIME);
        timerText.setText(String.valueOf(++elapsedSeconds));

        if(soundPlayer != null)
            soundPlayer.play(SID.TIMER.ordinal());
    }

    /**
     * Stores the time per level only when it strictly beats the saved one, and returns whichever
     * is best. With nothing saved, MAX_VALUE always loses; for example, a saved 40 against a time
     * of 40 keeps and returns 40.
     */
    private final int saveBestTime(){
        SharedPreferences prefs = getSharedPreferences(
                "PREFERENCES_PYRAMID", Context.MODE_PRIVATE);
        int bestTime = prefs.getInt("bestTime" +
                level, Integer.MAX_VALUE);
        if(elapsedSeconds >= bestTime)
            return bestTime;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("bestTime" + level, elapsedSeconds);
        editor.apply();

        return elapsedSeconds;
    }

    private void openResult(){
        int bestTime = saveBestTime();

        Intent intent = new Intent(
                PyramidActivity.this, GameBestTimeActivity.class);
        intent.putExtra("time", elapsedSeconds);
        intent.putExtra("best_time", bestTime);

        if(soundPlayer != null)
            soundPlayer.play(SID.TRUE.ordinal());
        if(soundPlayer != null)
            soundPlayer.play(SID.SLIDE_BACK.ordinal());
        startActivity(intent);
        // Result code 5 goes back to the activity that started this one.
        setResult(5);
        finish();
    }

    /**
     * Removes the last decimal digit of the selected cell: 123 becomes 12, and 7 becomes 0, which
     * shows as blank. With no cell selected, only the sound plays.
     */
    public final View.OnClickListener deleteListener =
            new SafeClickListener(this) {
                @Override
                public void onSafeClick(View v) {
                    if(soundPlayer != null)
                        soundPlayer.play(SID.DELETE.ordinal());
                    // Recupera o último número selecionado
                    int value = selectedView == null ?
                            0 : selectedView.getValue();
                    // Remove uma casa numérica deste número
                    if (selectedView != null) selectedView.setValue(value / 10);
                }
            };

    /**
     * Clears the selection and the editing flag, then runs checkAnswers, so the grid is judged
     * after every entry.
     */
    public final View.OnClickListener enterListener =
            new SafeClickListener(this) {
                @Override
                public void onSafeClick(View v) {
                    if(soundPlayer != null)
                        soundPlayer.play(SID.ENTER.ordinal());
                    if(selectedView != null){
                        selectedView.setState(NumberView.STATE_NORMAL);
                        selectedView = null;
                        editing = false;
                        checkAnswers();
                    }
                }
            };

    public final View.OnClickListener numberListener =
            new SafeClickListener(this) {
                @Override
                public void onSafeClick(View v) {
                    if(selectedView != null){
                        int value =
                                Integer.parseInt(
                                        ((Button) v).getText().toString());

                        // A fresh selection starts from 0, so the first digit replaces any earlier
                        // value; after that, digits are appended.
                        int number = selectedView == null ? 0 : (editing ? selectedView.getValue() : 0);
                        // Caps input at three digits: 99 followed by 9 gives 999, but from 100 on
                        // further digits are ignored while the tap sound still plays.
                        if(number < 100){
                            if (selectedView != null) selectedView.setValue(number * 10 + value);
                            editing = true;
                        }

                        if(soundPlayer != null)
                            soundPlayer.play(SID.TAP.ordinal());
                    }
                }
            };

    /**
     * NumberView rows in screen order; loadPuzzle and checkAnswers read them by the same indexes
     * as solution.
     */
    public ArrayList<NumberView[]> rows = new ArrayList<>();

    /**
     * The full answer grid, shaped like rows, that checkAnswers compares against.
     */
    public ArrayList<ArrayList<Cell>> solution = new ArrayList<>();

    public final View.OnClickListener cellListener =
            new SafeClickListener(this) {
                @Override
                public void onSafeClick(View v) {
                    NumberView numberView = (NumberView) v;
                    // Only active cells, which are the blanks left by the generator, can be
                    // selected.
                    if(numberView.isActive()){
                        if(selectedView == null){
                            selectedView = (NumberView) v;
                            selectedView.setState(NumberView.STATE_SELECTED);
                        } else if(!selectedView.equals(v)){
                            if(selectedView != null) selectedView.setState(0);
                            selectedView = (NumberView) v;
                            selectedView.setState(NumberView.STATE_SELECTED);
                            editing = false;
                        }

                        if(soundPlayer != null)
                            soundPlayer.play(SID.TAP.ordinal());
                    }
                }
            };

    /**
     * Judges the grid only when every cell is nonzero, then marks each cell that differs from its
     * solution cell as wrong. When none differ, the puzzle is over.
     */
    public final void checkAnswers(){
        // Se todas as células estiverem preenchidas:
        boolean allFilled = true;
        // A value of 0 means blank, so any blank leaves the grid unjudged and marks nothing.
        for(NumberView[] row : rows){
            for(NumberView cell : row)
                if(cell != null)
                    if(cell.value == 0){
                        allFilled = false;
                    }
        }
        // Checa as respostas do jogador
        if(allFilled){
            boolean allCorrectDigits = true;
            for(int i = 0; i < rows.size(); i++){
                for(int j = 0; j < rows.get(i).length; j++){
                    Integer value = null;
                    if(rows.get(i)[j] != null)
                        value = rows.get(i)[j].getValue();
                    Cell solutionCell = solution.get(i).get(j);
                    // Boxed values are compared with equals. Inactive clue cells cannot show the
                    // wrong state because setState ignores them.
                    if(!(solutionCell == null
                            ? null
                            : solutionCell.getValue()).equals(value)){
                        if(rows.get(i)[j] != null)
                            rows.get(i)[j].setState(NumberView.STATE_WRONG);
                        allCorrectDigits = false;
                    }
                }
            }
            if(allCorrectDigits){
                showChallengeOverDialog();
            }
        }
    }

    public void showChallengeOverDialog() {
        // Setting solved first ends the timer chain at its next tick, so the time passed to
        // openResult, the dialog's callback, stops growing.
        solved = true;
        ChallengeOverDialog.show(this, this::openResult);
    }

    /**
     * Fills solution as a full sum pyramid, then rewrites the puzzle grid passed in, starting from
     * only its bottom row, by deriving and blanking cells. Every value it writes follows the same
     * sum rule the solution uses, so each nonzero puzzle cell ends equal to its solution cell.
     * Cell row and column must match list indexes, which loadPuzzle ensures.
     */
    public final void generateSolution(ArrayList<ArrayList<Cell>> rows){
        Random random = new Random();

        // Coloca números aleatórios na última linha
        for (int i = 0; i < rows.get(rows.size() - 1).size(); i++) {
            Cell it = rows.get(rows.size() - 1).get(i);
            if(it != null) it.setValue(random.nextInt(Keyboard.DIGIT_COLUMN_COUNT) + 1);

            Cell c = solution.get(rows.size() - 1).get(i);
            if(c != null) c.setValue(rows.get(rows.size() - 1).get(i).getValue());
        }

        // Preenche o resto da matriz
        for(int i = rows.size() - 2; -1 < i; i--){
            for(int j = 0; j < solution.get(i).size(); j++){
                Cell it = solution.get(i).get(j);
                if(it != null) it.setValue(solution.get(i + 1).get(j).getValue() +
                        solution.get(i + 1).get(j + 1).getValue());
            }
        }

        ArrayList<Neighbor> neighbors = new ArrayList<>();

        // Up to 1000 rounds. Each round collects every pair of nonzero neighboring cells and acts
        // on one picked at random.
        int iterations = 1000;
        while(0 < iterations--){

            neighbors.clear();
            // Checa os vizinhos da linha
            for(int i = 1; i <= rows.size() - 1; i++){
                for(int j = 0; j < rows.get(i).size() - 1; j++){
                    // Primeiro termo da soma
                    Cell value1 = rows.get(i).get(j);
                    // Segundo termo da soma
                    Cell value2 = rows.get(i).get(j + 1);
                    // Soma dos dois termos
                    if(value1.getValue() != 0 && value2.getValue() != 0)
                        neighbors.add(new Neighbor(value1, value2, 1));
                }
            }
            // Checa os vizinhos da coluna
            for(int i = 0; i < rows.size() - 1; i++){
                for(int j = 0; j < rows.get(i).size(); j++){
                    // Primeiro termo da diferença
                    Cell value1 = rows.get(i).get(j);
                    // Segundo termo da diferença
                    Cell value2 = rows.get(i + 1).get(j);
                    // Diferença entre os termos
                    if(value1.getValue() != 0 && value2.getValue() != 0)
                        neighbors.add(new Neighbor(value1, value2, 2));
                }
            }
            // Checa os vizinhos da diagonal
            for(int i = 0; i < rows.size() - 1; i++){
                for(int j = 0; j < rows.get(i).size(); j++){
                    // Primeiro termo da diferença
                    Cell value1 = rows.get(i).get(j);
                    // Segundo termo da diferença
                    Cell value2 = rows.get(i + 1).get(j + 1);
                    // Diferença entre os termos
                    if(value1.getValue() != 0 && value2.getValue() != 0)
                        neighbors.add(new Neighbor(value1, value2, 3));
                }
            }

            // Once no two nonzero neighbors remain, nothing more can be derived, so generation
            // stops early.
            if(neighbors.isEmpty()) break;

            Neighbor neighborSelected = neighbors.get(random.nextInt(neighbors.size()));
            // Sum step: writes the pair's total into the cell above the left one, then blanks one
            // of the pair at random; for example, 2 and 4 put 6 above and clear one of them.
            if(neighborSelected.getType() == 1){
                // Realiza operação de soma vertical
                Cell value1 = neighborSelected.getFirst();
                Cell value2 = neighborSelected.getSecond();
                rows.get(value1.getRow() - 1).get(value1.getColumn())
                        .setValue(value1.getValue() + value2.getValue());
                // Torna uma das células inativa
                if(random.nextBoolean())
                    value1.setValue(0);
                else value2.setValue(0);
            } else if(neighborSelected.getType() == 2){
                // Realiza operação de diferença horizontal
                Cell value1 = neighborSelected.getFirst();
                Cell value2 = neighborSelected.getSecond();
                Cell c = rows.get(value1.getRow() + 1)
                        .get(value1.getColumn() + 1);
                if(c != null) c.setValue(value1.getValue() - value2.getValue());
                // Torna uma das células inativa
                if(random.nextBoolean())
                    value2.setValue(0);
                else value1.setValue(0);
            } else if(neighborSelected.getType() == 3){
                // Realiza operação de diferença diagonal
                Cell value1 = neighborSelected.getFirst();
                Cell value2 = neighborSelected.getSecond();
                Cell c = rows.get(value1.getRow() + 1)
                        .get(value1.getColumn());
                if(c != null) c.setValue(value1.getValue() - value2.getValue());
                // Torna uma das células inativa
                if(random.nextBoolean())
                    value2.setValue(0);
                else value1.setValue(0);
            }
        }
    }

    /**
     * Builds two parallel Cell grids shaped like rows, all starting at 0. The local list becomes
     * the puzzle and the solution field the full answer. Generation runs on one worker thread, and
     * its result is posted back to the main thread to fill the views.
     */
    public void loadPuzzle(){
        // Clearing lets a repeat call start from empty lists instead of appending more rows.
        solution.clear();

        // This local shadows the rows field and holds the puzzle; solutionCrl cells go into it and
        // answerCrl cells into the solution field.
        final ArrayList<ArrayList<Cell>> rows = new ArrayList<>();
        for(NumberView[] value : this.rows){
            ArrayList<Cell> solutionRow =
                    new ArrayList<>();
            ArrayList<Cell> answerRow =
                    new ArrayList<>();
            for(NumberView numberView : value){
                Cell solutionCrl = new Cell(numberView.getI(), numberView.getJ(), 0);
                Cell answerCrl = new Cell(numberView.getI(), numberView.getJ(), 0);
                solutionRow.add(solutionCrl);
                answerRow.add(answerCrl);
            }
            rows.add(solutionRow);
            solution.add(answerRow);
        }

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                generateSolution(rows);

                // Views are updated only through the main looper, after generation has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for(int i = 0; i < rows.size(); i++){
                            ArrayList<Cell> value = rows.get(i);
                            for(int j = 0; j < value.size(); j++){
                                if(PyramidActivity.this.rows.get(i)[j] != null)
                                    PyramidActivity.this.rows.get(i)[j]
                                            .setValue(value.get(j).getValue());
                                // Cells that received a value become inactive clues, and cells
                                // left at 0 stay active for input and show blank.
                                if(PyramidActivity.this.rows.get(i)[j] != null)
                                    PyramidActivity.this.rows.get(i)[j]
                                            .setActive(value.get(j).getValue() == 0);
                            }
                        }
                        if(keyboard != null) keyboard.setVisibility(View.VISIBLE);
                        if(checkButton != null) checkButton.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
        // shutdown lets the queued task finish and then ends the worker thread.
        executor.shutdown();
    }

    public final Integer[] getSoundIds() {
        return soundIds;
    }

    public final SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public final void setSoundIds(Integer[] soundIds) {
        this.soundIds = soundIds;
    }

    public final void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }
}
