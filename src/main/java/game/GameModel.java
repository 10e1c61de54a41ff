package game;

import com.renriren.studymath.biz.blockdoku.Block;
import com.renriren.studymath.biz.blockdoku.BlockdokuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Makes the blockdoku blocks: the shapes by type, the easy, medium and hard pools of types, and the
 * three slots under the board where new blocks wait.
 */
public class GameModel {

    private static final Integer[][][] SHAPES = {
            {{1}},                                  // 0
            {{1, 1}},                               // 1
            {{1}, {1}},                             // 2
            {{1, 1}, {1, 1}},                       // 3
            {{1, 1, 1}},                            // 4
            {{1}, {1}, {1}},                        // 5
            {{1, 0}, {1, 1}},                       // 6
            {{1, 1}, {0, 1}},                       // 7
            {{1, 1, 1}, {0, 1, 0}},                 // 8
            {{1, 0}, {1, 0}, {1, 1}},               // 9
            {{1, 1, 0}, {0, 1, 1}},                 // 10
            {{1, 1, 1, 1}},                         // 11
            {{1}, {1}, {1}, {1}},                   // 12
            {{0, 1}, {0, 1}, {1, 1}},               // 13
            {{1, 0}, {0, 1}},                       // 14
            {{0, 1, 0}, {1, 1, 1}, {0, 1, 0}},      // 15
            {{1, 1, 1}, {1, 0, 0}, {1, 0, 0}},      // 16
            {{1, 0, 1}, {1, 1, 1}},                 // 17
            {{1, 1, 1, 1, 1}},                      // 18
            {{1}, {1}, {1}, {1}, {1}},              // 19
            {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}},      // 20
            {{1, 1, 1}, {1, 1, 1}, {1, 1, 1}},      // 21
    };

    private static final List<Integer> EASY = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7);
    private static final List<Integer> MEDIUM = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14);
    private static final List<Integer> HARD = Arrays.asList(8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21);

    private final BlockdokuActivity activity;
    private final int boardBottom;
    private final int spacing;
    private final Random random = new Random();
    private List<Integer> blockPool = EASY;

    public GameModel(BlockdokuActivity activity, int boardBottom, int spacing) {
        this.activity = activity;
        this.boardBottom = boardBottom;
        this.spacing = spacing;
    }

    public List<Integer> getEasyPool() {
        return EASY;
    }

    public List<Integer> getMediumPool() {
        return MEDIUM;
    }

    /**
     * Below the mode's score limit the hard pool still mixes in the medium shapes.
     */
    public List<Integer> getHardPool() {
        if (activity.getScore() < activity.getModeLimit()) {
            List<Integer> mixed = new ArrayList<>(MEDIUM);
            mixed.addAll(HARD);
            return mixed;
        }
        return HARD;
    }

    public void setBlockPool(List<Integer> blockPool) {
        this.blockPool = blockPool;
    }

    public Block createRandomBlock(int slot) {
        return createBlock(slot, blockPool.get(random.nextInt(blockPool.size())));
    }

    /**
     * A block of the given type in slot 0, 1 or 2: a third of the board width each, five spacing
     * units high, with the shape centred by the block's padding.
     */
    public Block createBlock(int slot, int type) {
        Block block = new Block(activity, SHAPES[type], spacing);
        // The slots line up under the board, which is centred by boardOffsetX on wide screens.
        int slotWidth = (activity.getAvailableWidth() - 2 * activity.getBoardOffsetX()) / 3;
        block.setType(type);
        block.setIndex(slot);
        block.setPLeft((slotWidth - block.getColumns() * spacing) / 2);
        block.setPTop((5 - block.getRows()) * spacing / 2);
        block.setLeftMargin(activity.getMargin() + activity.getBoardOffsetX() + slot * slotWidth);
        block.setTopMargin(boardBottom);
        block.rebuildTiles();
        return block;
    }
}
