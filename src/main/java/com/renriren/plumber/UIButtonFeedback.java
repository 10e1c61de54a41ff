package com.renriren.plumber;

/** What a screen implements to hear a button's touch, by the button's tag. */
public final class UIButtonFeedback
{
    public interface OnDispatchTouchListener
    {
        void onTouchDown(int tag);
    }
}
