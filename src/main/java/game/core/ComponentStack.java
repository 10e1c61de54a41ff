/*
 * Works like the list container but on a stack: items are created by reflection or pushed, and pop
 * takes the last one added. Action and render passes go from bottom to top, so the newest item
 * acts and draws last. Any item whose action flag is off after the action pass is removed wherever
 * it sits.
 */
package game.core;

import java.util.Stack;

public class ComponentStack <T extends GameObject> extends GameObject{

    public Stack<T> items = new Stack<>();

    public Class<T> type;

    public ComponentStack(Class<T> type) {
        this.renderEnabled = true;
        this.actionEnabled = true;

        this.type = type;
    }

    /**
     * The new item starts with both GameObject flags false unless T's constructor turns them on,
     * so it may be dropped by the next action pass.
     */
    public T createAndPush(){
        try{
            T t = type.newInstance();
            items.push(t);
            return t;
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void clear(){
        items.clear();
    }

    /**
     * Index 0 is the bottom, the first item pushed.
     */
    public T get(int index){
        return items.get(index);
    }

    public int size(){
        return items.size();
    }

    public Class<T> getType() {
        return type;
    }

    /**
     * Throws EmptyStackException when the stack holds no items.
     */
    public T pop(){
        return items.pop();
    }

    public void push(T obj){
        items.push(obj);
    }

    @Override
    public void onAction() {

        if(!actionEnabled)
            return;

        synchronized (items) {
            for (int i = 0, lim = items.size(); i < lim; i++) {
                T item = items.get(i);
                if (item.actionEnabled)
                    item.onAction();
            }
        }

        // drop items that were disabled during this pass
        synchronized (items) {
            for (int i = items.size() - 1; i >= 0; i--) {
                T item = items.get(i);
                if (!item.actionEnabled)
                    items.remove(i);
            }
        }

    }

    @Override
    public void onRender() {

        if(!renderEnabled)
            return;

        synchronized (items) {



            for (int i = 0, lim = items.size(); i < lim; i++) {
                T item = items.get(i);
                if (item.renderEnabled)
                    item.onRender();
            }

        }
    }
}
