/*
 * Keeps an ordered list of game objects of one class and forwards each action and render call to
 * the items whose flags allow it. Items are created by reflection from the stored class. After
 * each action pass, any item whose action flag is off is dropped.
 */
package game.core;

import java.util.ArrayList;

public class ComponentList <T extends GameObject> extends GameObject{

    public ArrayList<T> items = new ArrayList<>();

    public Class<T> type;

    public ComponentList(Class<T> type) {
        this.renderEnabled = true;
        this.actionEnabled = true;

        this.type = type;
    }

    /**
     * Needs T to have an accessible no-argument constructor; reflection errors come back wrapped
     * in a RuntimeException.
     */
    public T createAndAdd(){
        try{
            T t = type.newInstance();
            items.add(t);
            return t;
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void clear(){
        items.clear();
    }

    public T get(int index){
        return items.get(index);
    }

    public int size(){
        return items.size();
    }

    public Class<T> getType() {
        return type;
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
            // Walking backwards keeps each removal from shifting the indices still to be checked.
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



            // Rendering never removes items, so a hidden item stays listed until its action flag
            // goes off.
            for (int i = 0, lim = items.size(); i < lim; i++) {
                T item = items.get(i);
                if (item.renderEnabled)
                    item.onRender();
            }

        }
    }
}
