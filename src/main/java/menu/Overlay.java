package menu;

/**
 * One entry of a game menu.
 */
public class Overlay {
    public String title;

    @Override
    public String toString() {
        return title;
    }
}
