/*
 * Keeps an unbounded list of game objects: obtain creates a fresh object on each call, so
 * hasAvailable is always true. Objects are released by clearing visible and removed at the next
 * onAction, and sortByZ orders the list by ascending zOrder so rendering in list order draws lower
 * values first.
 */
package app.game;

import com.renriren.engine.IGameEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class SortedPool<T extends GameObject> implements IGameEvents {
    public ArrayList<T> items = new ArrayList<>();
    public ZOrderComparator zOrder = new ZOrderComparator();

    public final T obtain() {
        T obj = create();
        items.add(obj);
        obj.onUpdate();
        return obj;
    }

    public final boolean hasAvailable() {
        return true;
    }

    public final void clear() {
        items.clear();
    }

    public final T get(int index) {
        return items.get(index);
    }

    public final int size() {
        return items.size();
    }

    public final void updateAll() {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            T obj = items.get(i);
            if (obj.visible) {
                obj.onCreate();
            }
        }
    }

    public final void lateUpdateAll() {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            T obj = items.get(i);
            if (obj.visible) {
                obj.onDraw();
            }
        }
    }

    public final void sortByZ() {
        // Collections.sort is stable, so objects with equal zOrder keep their insertion order.
        Collections.sort(items, zOrder);
    }

    @Override
    public final void onAction() {
        // The size is read once, so objects obtained during an action are not acted on until the
        // next frame.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            T obj = items.get(i);
            if (obj.visible) {
                obj.onAction();
            }
        }
        // Removing from the end keeps the indices still to be visited from shifting.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!items.get(i).visible) {
                items.remove(i);
            }
        }
    }

    @Override
    public final void onRender() {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            T obj = items.get(i);
            if (obj.active && obj.visible) {
                obj.onRender();
            }
        }
    }

    public abstract T create();

    public class ZOrderComparator implements Comparator<GameObject> {
        @Override
        public int compare(GameObject a, GameObject b) {
            if (a.zOrder > b.zOrder) {
                return 1;
            }
            if (a.zOrder < b.zOrder) {
                return -1;
            }
            return 0;
        }
    }
}
