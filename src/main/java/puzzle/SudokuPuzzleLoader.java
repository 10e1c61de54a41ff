package puzzle;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Random;

/**
 * 数独题库: picks one puzzle of the level from assets/sudoku_puzzles.json, where each level holds
 * puzzles written row by row as digit strings (0 = empty cell) with their solutions. Level 0 is
 * 6x6, the others 9x9.
 */
public class SudokuPuzzleLoader {

    public static final String FILE = "sudoku_puzzles.json";

    private final ArrayList<Integer> puzzle;
    private final ArrayList<Integer> solution;

    public SudokuPuzzleLoader(Context context, int level) throws JSONException {
        JSONArray puzzles = new JSONObject(read(context)).getJSONArray("levels").getJSONArray(level);
        JSONObject chosen = puzzles.getJSONObject(new Random().nextInt(puzzles.length()));
        puzzle = digits(chosen.getString("puzzle"));
        solution = digits(chosen.getString("solution"));
    }

    private static String read(Context context) throws JSONException {
        try (InputStream in = context.getAssets().open(FILE)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new JSONException(FILE + ": " + e.getMessage());
        }
    }

    private static ArrayList<Integer> digits(String text) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            list.add(text.charAt(i) - '0');
        }
        return list;
    }

    /** The puzzle, row by row; 0 is an empty cell. */
    public ArrayList<Integer> puzzle() {
        return puzzle;
    }

    /** The solved board, row by row. */
    public ArrayList<Integer> solution() {
        return solution;
    }

    /** The solved board the help screen shows. */
    public ArrayList<Integer> getNumbers() {
        return solution;
    }
}
