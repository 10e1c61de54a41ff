/*
 * Holds a growing set of actors of one class. Each acquire builds a new actor by reflection, makes
 * it visible and active, resets it and appends it. Each action pass runs the active actors, then
 * drops the inactive ones rather than reusing them.
 */
package game.pool;

import com.elrinix.interfaces.IActionnable;
import com.elrinix.interfaces.IRenderable;
import app.scene.Actor;

import java.util.ArrayList;

public class DynamicPool <T extends Actor> extends Actor implements IActionnable, IRenderable {

    public ArrayList<T> items = new ArrayList<>();

    public Class<T> type;

    public DynamicPool(Class<T> type){
        this.type = type;
    }

    private T createInstance(){
        try {
            return type.newInstance();
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public T acquire(){
        T actor = createInstance();
        actor.setVisible(true);
        actor.setActive(true);
        actor.reset();
        items.add(actor);
        return actor;
    }

    public void clear(){
        items.clear();
    }

    public T get(int index){
        return items.get(index);
    }

    public Class<T> getType() {
        return type;
    }

    public int size(){
        return items.size();
    }

    @Override
    public void onAction() {

        // The bound is read once, so actors appended during this loop first act on the next pass.
        for(int i = 0, lim = items.size(); i < lim; ++i){
            T item = items.get(i);
            if(item.isActive())
                item.onAction();
        }

        // Going from the end keeps removals from shifting indices not yet checked.
        for(int i = items.size() - 1; i >= 0; --i){
            T item = items.get(i);
            if(!item.isActive())
                items.remove(i);
        }

    }

    @Override
    public void onRender() {

        for(int i = 0, lim = items.size(); i < lim; ++i){
            T item = items.get(i);
            if(item.isVisible() && item.isActive())
                item.onRender();
        }

    }
}
