/*
 * Base for scene objects: two public flags gate the render and action hooks, which are empty here.
 */
package game.core;

import com.renriren.engine.IGameEvents;

public class GameObject implements IGameEvents{

    /**
     * Both flags start false, as no constructor sets them.
     */
    public boolean renderEnabled;
    public boolean actionEnabled;

    public boolean hide(){
        this.renderEnabled = false;
        return true;
    }

    public boolean isActionEnabled() {
        return actionEnabled;
    }

    public boolean isRenderEnabled() {
        return renderEnabled;
    }

    public void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
    }

    public void setRenderEnabled(boolean renderEnabled) {
        this.renderEnabled = renderEnabled;
    }

    /**
     * Returns the assigned value, so it always returns true, like hide.
     */
    public boolean show(){
        return this.renderEnabled = true;
    }

    @Override
    public void onAction() {

    }

    @Override
    public void onRender() {

    }

}
