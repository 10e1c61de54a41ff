package equation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The seven-segment digits one stick away from each digit, read off the same bit masks as
 * SevenSegmentView: by moving one stick inside the digit, by adding one stick, or by taking one
 * away. A digit with no such neighbour has no entry.
 */
public class EquationTable {

    // bit i lit = segment i (0 top, 1 upper right, 2 lower right, 3 bottom, 4 lower left,
    // 5 upper left, 6 middle), for the digits 0..9
    private static final int[] MASKS = { 63, 6, 91, 79, 102, 109, 125, 7, 127, 111 };

    public static final Map<Integer, ArrayList<Integer>> byMovingSegment = new HashMap<>();
    public static final Map<Integer, ArrayList<Integer>> byAddingSegment = new HashMap<>();
    public static final Map<Integer, ArrayList<Integer>> byRemovingSegment = new HashMap<>();

    static {
        for (int from = 0; from < MASKS.length; from++) {
            for (int to = 0; to < MASKS.length; to++) {
                int changed = Integer.bitCount(MASKS[from] ^ MASKS[to]);
                int sticks = Integer.bitCount(MASKS[to]) - Integer.bitCount(MASKS[from]);
                if (sticks == 0 && changed == 2) {
                    put(byMovingSegment, from, to);
                } else if (sticks == 1 && changed == 1) {
                    put(byAddingSegment, from, to);
                } else if (sticks == -1 && changed == 1) {
                    put(byRemovingSegment, from, to);
                }
            }
        }
    }

    private static void put(Map<Integer, ArrayList<Integer>> table, int from, int to) {
        ArrayList<Integer> digits = table.get(from);
        if (digits == null) {
            digits = new ArrayList<>();
            table.put(from, digits);
        }
        digits.add(to);
    }
}
