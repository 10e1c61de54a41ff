package model;

/**
 * Two known cells of the pyramid from which a third follows: type 1 two neighbours of one row,
 * type 2 a cell and its left child, type 3 a cell and its right child.
 */
public class Neighbor {

    private final Cell first;
    private final Cell second;
    private final int type;

    public Neighbor(Cell first, Cell second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    public Cell getFirst() {
        return first;
    }

    public Cell getSecond() {
        return second;
    }

    public int getType() {
        return type;
    }
}
