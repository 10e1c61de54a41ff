/*
 * Builds a picture button from two cached images, taking its size from the idle image and its
 * place from the given x and y. A press shows the pressed image and passes the button's tag to the
 * listener, if one is set; a release puts the idle image back.
 */
package com.renriren.plumber;

import com.elrinix.Engine;
import com.elrinix.Renderable;
import com.elrinix.RenderableCache;

import app.widget.OffsetWidget;

/**
 * A picture button with an optional label. It shows its pressed picture while held, and tells its
 * listener its tag when touched down.
 */
public class UIButton extends OffsetWidget
{
    public interface OnDispatchTouchDownListener
    {
        void onTouchDown(int tag);
    }

    public int tag;
    public Renderable idleImage;
    public Renderable pressedImage;
    public OnDispatchTouchDownListener touchDownListener;

    public UIButton(String label, int x, int y, int tag, int idleRes, int pressedRes)
    {
        this.tag = tag;
        idleImage = RenderableCache.getOrCreate(idleRes);
        pressedImage = RenderableCache.getOrCreate(pressedRes);
        setBehavior(idleImage);
        // When no idle image comes back, the width and height are left unset.
        if (idleImage != null)
        {
            setWidth(idleImage.getWidth());
            setHeight(idleImage.getHeight());
        }
        setPosX(x);
        setPosY(y);
        label(label);
    }

    public void label(String text)
    {
        // A null or empty label leaves the label text and font size untouched.
        if (text != null && text.length() > 0)
        {
            setLabelText(text);
            setLabelFontSize(Engine.scale(22));
        }
    }

    public void setTouchDownListener(OnDispatchTouchDownListener listener)
    {
        touchDownListener = listener;
    }

    /**
     * Lets a screen put the idle picture back without a release event.
     */
    public void showIdleImage()
    {
        setBehavior(idleImage);
    }

    @Override
    public void onPressed(int x, int y)
    {
        setBehavior(pressedImage);
        if (touchDownListener != null)
            touchDownListener.onTouchDown(tag);
    }

    @Override
    public void onRelease(int x, int y)
    {
        setBehavior(idleImage);
    }
}
