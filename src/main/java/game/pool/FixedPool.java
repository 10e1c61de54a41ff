/*
 * Keeps a fixed set of actors of one class, all created up front, and hands them out without
 * further allocation. Slots 0 to activeCount-1 hold actors in use and the rest are free. Acquire
 * takes the first free slot, and after each action pass inactive actors are swapped past the used
 * range so their slots can be taken again.
 */
package game.pool;

import com.elrinix.interfaces.IActionnable;
import com.elrinix.interfaces.IRenderable;
import app.scene.Actor;

import java.lang.reflect.Array;

public class FixedPool <T extends Actor> extends Actor implements IActionnable, IRenderable {

    public T[] items;

    public int activeCount = 0;
    public int capacity;
    /** Inactive actors go back past the live range after each action. */
    public boolean autoRecycle = true;

    public Class<T> type;

    public FixedPool(Class<T> type, int capacity){
        this.capacity = capacity;
        this.type = type;

        items = createArray(capacity);

        for(int i = 0; i < capacity; ++i){
            items[i] = createInstance();
        }
    }

    /**
     * Returns null once every slot is in use; with capacity 0 it always does.
     */
    public T acquire(){
        if(activeCount >= capacity)
            return null;

        T actor = items[activeCount];
        actor.setVisible(true);
        actor.setActive(true);
        actor.reset();
        activeCount++;

        return actor;
    }

    public boolean hasFree(){
        return activeCount < capacity;
    }

    /**
     * Instances stay in the array and are reused by later acquire calls.
     */
    public void releaseAll(){
        for(int i = 0; i < activeCount; ++i){
            items[i].setActive(false);
        }

        activeCount = 0;
    }

    public final T[] createArray(int length){
        try{
            T[] array = (T[]) Array.newInstance(type, length);
            return array;
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public final T createInstance(){
        try {
            return type.newInstance();
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public T get(int index){
        return items[index];
    }

    public Class<T> getType() {
        return type;
    }

    public int size(){
        return activeCount;
    }

    /**
     * With recycling off, inactive actors keep their slots, so they still count in size() and
     * acquire cannot reach them.
     */
    public void setAutoRecycle(boolean autoRecycle){
        this.autoRecycle = autoRecycle;
    }

    public int getActiveCount(){
        return activeCount;
    }

    public int getCapacity(){
        return capacity;
    }

    public boolean isFull(){
        return activeCount == capacity;
    }

    @Override
    public void onAction() {

        for(int i = 0; i < activeCount; ++i){
            T t = items[i];
            if(t.isActive())
                t.onAction();
        }

        // swap inactive actors past the end of the active range
        if(autoRecycle)
        for(int i = activeCount - 1; i >= 0; --i){
            T t = items[i];
            if(!t.isActive()) {
                // Example: with A, B, C in use and B inactive, C moves into B's slot, B goes to
                // slot 2, and activeCount drops to 2. Walking down from the end means the actor
                // swapped in was already checked.
                items[i] = items[--activeCount];
                items[activeCount] = t;
            }
        }
    }

    @Override
    public void onRender() {
        for(int i = 0; i < activeCount; ++i){
            T t = items[i];
            if(t.isVisible() && t.isActive())
                t.onRender();
        }
    }
}
