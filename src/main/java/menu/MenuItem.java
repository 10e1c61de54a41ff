package menu;

import java.util.ArrayList;

/**
 * A game menu: the overlays it offers, in order.
 */
public class MenuItem {
    public final ArrayList<Overlay> items = new ArrayList<>();
}
