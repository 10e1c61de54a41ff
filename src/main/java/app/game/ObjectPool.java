/*
 * Preallocates a fixed number of game objects and keeps the live ones packed in items[0,
 * activeCount). obtain hands out the next slot, or null when full; an object is released by
 * clearing visible, and onAction then swaps hidden objects past activeCount so their slots are
 * reused.
 */
package app.game;

import com.renriren.engine.IGameEvents;

public abstract class ObjectPool<T extends GameObject> implements IGameEvents {
    public int capacity;
    public T[] items;
    public int activeCount = 0;

    /**
     * newArray and newItem run inside this superclass constructor, before any subclass field
     * initializers have run.
     */
    public ObjectPool(int capacity) {
        this.capacity = capacity;
        this.items = newArray(capacity);
        for (int i = 0; i < capacity; i++) {
            items[i] = newItem();
        }
    }

    public final T obtain() {
        if (activeCount >= capacity) {
            return null;
        }
        T obj = items[activeCount];
        obj.poolIndex = activeCount;
        obj.recycled = false;
        obj.active = true;
        obj.visible = true;
        obj.onUpdate();
        activeCount++;
        return obj;
    }

    public final boolean hasAvailable() {
        return activeCount < capacity;
    }

    public final void releaseAll() {
        for (int i = 0; i < activeCount; i++) {
            items[i].visible = false;
        }
        activeCount = 0;
    }

    public final int getCapacity() {
        return capacity;
    }

    public final boolean isFull() {
        return activeCount == capacity;
    }

    public final void updateActive() {
        for (int i = 0; i < activeCount; i++) {
            T obj = items[i];
            if (obj.visible) {
                obj.onCreate();
            }
        }
    }

    public final void lateUpdateActive() {
        for (int i = 0; i < activeCount; i++) {
            T obj = items[i];
            if (obj.visible) {
                obj.onDraw();
            }
        }
    }

    @Override
    public final void onAction() {
        int i = 0;
        // The bound is re-read on each pass, so objects obtained by an action are also acted on in
        // this same frame.
        while (i < activeCount) {
            T obj = items[i];
            if (obj.visible) {
                obj.onAction();
            }
            i++;
        }
        // Walking down means the object swapped in from the end was already checked; for example
        // [A,B,C] with B hidden becomes [A,C] with B parked at slot 2.
        for (int j = activeCount - 1; j >= 0; j--) {
            T obj = items[j];
            if (!obj.visible) {
                activeCount--;
                items[j] = items[activeCount];
                items[activeCount] = obj;
            }
        }
    }

    @Override
    public final void onRender() {
        int i = 0;
        while (i < activeCount) {
            T obj = items[i];
            if (obj.active && obj.visible) {
                obj.onRender();
            }
            i++;
        }
    }

    public abstract T newItem();

    public abstract T[] newArray(int size);
}
