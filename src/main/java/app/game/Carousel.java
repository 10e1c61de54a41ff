package app.game;

import java.util.ArrayList;

/**
 * A Carousel manages selection among multiple game objects.
 *
 */
public class Carousel {

    /**
     * The list of GameObjects to be managed.
     */
    public ArrayList<GameObject> items;

    /**
     * The current index of this carousel
     */
    public int index;

    /**
     * Instantiates a new Carousel.
     */
    public Carousel() {
        reset();
    }

    /**
     * Adds an item to this carousel.
     *
     * @param added an item to add to this carousel
     */
    public void add(GameObject added) {
        items.add(added);
    }

    /**
     * Removes all items from this carousel and clears the selection.
     */
    public void reset() {
        items = new ArrayList<>();
        // -1 means nothing is selected, and current() returns null.
        index = -1; // nothing selected
    }

    /**
     * Select current object pointed at by an index selection. If no index selection is defined
     * or this collection is empty, null is returned.
     *
     * @return the object currently pointed at. May be null
     */
    public GameObject current() {
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * Selects the first item, if there is one.
     */
    public void selectFirst() {
        if(index >= 0 && index < items.size())
            items.get(index).selected = false;

        // Sets index 0 even on an empty list; current() still returns null then.
        index = 0;
        if (items.size() > 0) {
            items.get(index).selected = true;
        }
    }

    /**
     * Moves the selection to the next item, wrapping around at the end.
     */
    public void next() {
        if(index >= 0 && index < items.size())
            items.get(index).selected = false;

        // From -1 this lands on 0. On an empty list the index becomes 0 and nothing is flagged.
        if (++index >= items.size()) {
            index = 0;
        }

        if(index >= 0 && index < items.size())
            items.get(index).selected = true;
    }

    /**
     * Moves the selection to the previous item, wrapping around at the start.
     */
    public void previous() {
        if(index >= 0 && index < items.size())
            items.get(index).selected = false;

        if (--index < 0) {
            // On an empty list this leaves -1.
            index = items.size() - 1;
        }

        if(index >= 0 && index < items.size())
            items.get(index).selected = true;
    }

    /**
     * Remove an item from the collection completely
     *
     * @param removed the object to remove
     */
    public void remove(GameObject removed) {
        // The index and selected flags are not adjusted, so the index may now name another item or
        // point past the end.
        items.remove(removed);
    }
}
