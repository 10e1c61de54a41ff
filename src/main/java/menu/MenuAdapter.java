/*
 * Adapts a menu's item list to a list view, one TextView per overlay showing its title.
 */
package menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists a menu's overlays by title.
 */
public class MenuAdapter extends BaseAdapter {
    public final MenuItem menu;
    public final Activity activity;

    public MenuAdapter(MenuItem menu, Activity activity) {
        this.menu = menu;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return menu.items.size();
    }

    @Override
    public Overlay getItem(int i) {
        return menu.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; otherwise it builds a new one with
        // the activity as its context.
        TextView text = view instanceof TextView ? (TextView) view : new TextView(activity);
        text.setText(getItem(i).title);
        return text;
    }
}
