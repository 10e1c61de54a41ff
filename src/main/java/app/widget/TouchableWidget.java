/*
 * Scene node with a position, size, pivot, scale and rotation that handles touch input and draws
 * through the engine graphics. onEnter registers it with the engine as touchable. After that,
 * onDown tests the point against the box, sets touched, plays the click sound and calls onPressed.
 * onMove forwards drags only while touched, and onUp calls onRelease and then clears the flag.
 * onRender applies the transform around the parent's rendering, and containsPoint applies the same
 * transform to the box corners so hits match the drawn shape.
 */
package app.widget;

import app.geom.Quad;
import game.core.Vector2;
import scene.OverlayScene;
import com.elrinix.Engine;
import com.elrinix.GraphicsApi;
import com.elrinix.Renderable;
import com.elrinix.SoundCache;
import com.elrinix.SoundHandle;
import com.elrinix.interfaces.IAlignable;
import com.elrinix.interfaces.IMoveable;
import com.elrinix.interfaces.IRotable;
import com.elrinix.interfaces.IScalable;
import com.elrinix.interfaces.ISizeable;
import com.elrinix.interfaces.ITouchable;

public class TouchableWidget extends OverlayScene implements ISizeable,
		IMoveable, IRotable, IScalable, ITouchable, IAlignable {

    /**
     * When set, this is drawn before the node's own content in onDraw.
     */
    public Renderable behavior;
    /**
     * True from a down inside the box until the next up, and false after a down outside it.
     */
    public boolean touched;

    public SoundHandle clickSound;

    public int alignH;
    public float scaleX;
    public int alignV;
    public float posX, posY;
    public float scaleY;
    public float width;
    /**
     * The pivot is the point that rotation and scale act about, measured from the top-left corner.
     * It follows the box center until it is set explicitly.
     */
    public float height, pivotX, pivotY;
    public float halfWidth, halfHeight;
    /**
     * Once a pivot is set explicitly, later width or height changes no longer move it.
     */
    public boolean pivotXSet, pivotYSet;
    public float rotation = 0f;

    public String text;

    /**
     * Reused on every transformed hit test instead of being allocated each time.
     */
    public Quad transform = new Quad();
    public Vector2 tempPoint;


    public TouchableWidget() {
        tempPoint = new Vector2();
        scaleX = 1;
        scaleY = 1;

        // setClickSound can replace this sound, or set it to null, which onDown treats as silent.
        clickSound = SoundCache.loadSound(Engine.getSettings().getDefaultClickSound());
    }

    @Override
    public int getAlignH() {
        return this.alignH;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public void onEnter() {
        Engine.addTouchable(this);
        super.onEnter();
    }

    @Override
    public void onDraw() {
        if (this.behavior != null) {
            this.behavior.draw();
        }

        super.onDraw();
    }

    public Renderable getBehavior() {
        return this.behavior;
    }

    public SoundHandle getClickSound() {
        return this.clickSound;
    }

    public String getText() {
        return this.text;
    }

    public boolean isTransformed() {
        // These are exact float comparisons, so any scale other than 1 or any non-zero rotation
        // takes the quad path.
        return this.scaleX != 1.0f || this.scaleY != 1.0f || this.rotation != 0.0f;
    }

    public boolean containsPoint(int x, int y) {
        if (!isTransformed()) {
            // The range is half-open: the left and top edges count as inside, the right and bottom
            // edges do not. With posX 10 and width 100, x from 10 to 109 hits.
            return (x >= this.posX) && (x < this.posX + this.width) && (y >= this.posY)
                    && (y < this.posY + this.height);
        }

        // test against the bounds transformed like the rendering
        tempPoint.set(x, y);

        // The corners are reset on every call because the previous call moved them.
        transform.getTopLeft().set(0, 0);
        transform.getTopRight().set(width, 0);
        transform.getBottomRight().set(width, height);
        transform.getBottomLeft().set(0, height);

        // The point steps are the reverse of onRender's graphics calls, which is the order points
        // are mapped. For width 100, height 50, default pivot (50,25), scaleX 2 and position
        // (0,0), corner (0,0) goes to (-50,-25), then (-100,-25), then (-50,0).
        transform.translate(-pivotX, -pivotY);
        transform.scale(scaleX, scaleY);
        transform.rotate(rotation);

        transform.translate(posX + pivotX, posY + pivotY);

        return transform.contains(tempPoint);
    }

    @Override
    public boolean onMove(int x, int y) {
        if (touched) {
            onDrag(x, y);
        }

        // The return value tells the engine whether this node consumed the move.
        return touched;
    }

    public boolean isTouched() {
        return touched;
    }

    @Override
    public boolean onDown(int x, int y) {

        // A down outside the box clears touched, so a later up is ignored.
        if (containsPoint(x, y)) {
            touched = true;

            if (clickSound != null) {
                clickSound.play();
            }

            // The sound plays before onPressed runs.
            onPressed(x, y);
        } else {
            touched = false;
        }

        return touched;
    }

    public void onPressed(int x, int y) {
    }

    public void onDrag(int x, int y) {
    }

    public void onRelease(int x, int y) {
    }

    @Override
    public float getHeight() {
        return this.height;
    }

    @Override
    public float getWidth() {
        return this.width;
    }

    @Override
    public float getPivotX() {
        return this.pivotX;
    }

    @Override
    public float getPivotY() {
        return this.pivotY;
    }

    @Override
    public float getRotation() {
        return this.rotation;
    }

    @Override
    public float getPosX() {
        return this.posX;
    }

    @Override
    public float getPosY() {
        return this.posY;
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public int getAlignV() {
        return this.alignV;
    }

    @Override
    public void onRender() {
        GraphicsApi g = Engine.getGraphics();

        // Saving and restoring the graphics state keeps this node's transform from reaching what
        // is drawn afterwards.
        g.saveState();

        g.translate(posX + pivotX, posY + pivotY);
        g.rotate(rotation);
        g.scale(scaleX, scaleY);
        g.translate(-pivotX, -pivotY);

        super.onRender();

        g.restoreState();
    }

    @Override
    public boolean onUp(int x, int y) {
        // An up with no matching down returns false and skips onRelease.
        if (!touched) {
            return false;
        }

        onRelease(x, y);
        // onRelease runs before the flag is cleared, so isTouched is still true inside it.
        touched = false;

        return true;
    }

    @Override
    public void setAlignH(int alignH) {
        this.alignH = alignH;
    }

    @Override
    public void setAlignV(int alignV) {
        this.alignV = alignV;
    }

    public void setBehavior(Renderable behavior) {
        this.behavior = behavior;
    }

    public void setClickSound(SoundHandle clickSound) {
        this.clickSound = clickSound;
    }

    @Override
    public void setHeight(float height) {
        this.height = height;
        this.halfHeight = height / 2;

        if (!pivotYSet) {
            // With no explicit pivot, height 50 puts pivotY at 25.
            pivotY = halfHeight;
        }
    }

    @Override
    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
        this.pivotXSet = true;
    }


    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setWidth(float width) {
        this.width = width;
        this.halfWidth = width / 2;

        if (!pivotXSet) {
            // Calling setPivotX before setWidth keeps the chosen pivot; calling setWidth first and
            // then setPivotX also ends with the chosen pivot.
            pivotX = halfWidth;
        }
    }

    @Override
    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
        this.pivotYSet = true;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void setPosX(float x) {
        this.posX = x;
    }

    @Override
    public void setPosY(float y) {
        this.posY = y;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void showText() {
        Engine.showMessage(text);
    }
}
