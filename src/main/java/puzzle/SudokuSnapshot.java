package puzzle;

/** One undo step of the sudoku board: digits, fixed cells and notes, by row and column. */
public class SudokuSnapshot {

    public Integer[][] values;
    public Boolean[][] constants;
    public Boolean[][][] notes;
}
