/*
 * Builds slide-and-fade view animations: each factory joins an alpha fade and a horizontal
 * translate in one AnimationSet, and both children run together for the same duration. Offsets are
 * multiples of the view's own width, so one call suits any view size. The two fade-outs keep their
 * end state after finishing, leaving the view transparent and off to the side; the two fade-ins
 * end at the view's normal place and opacity.
 */
package app.game;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public final class Animations {
    public static Animation fadeInFromRight(int duration) {
        // Passing true makes the children share the set's interpolator instead of each using its
        // own.
        AnimationSet as = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        as.addAnimation(animation);
        // Starts with the item off to the right
        int fromXType = Animation.RELATIVE_TO_SELF;
        // 1.0 relative to self is one full view width, so a 300 px wide view starts 300 px right
        // of its place and slides to 0.
        float fromXValue = 1.0f;
        int toXType = Animation.RELATIVE_TO_SELF;
        float toXValue = 0.0f;
        int fromYType = Animation.RELATIVE_TO_SELF;
        float fromYValue = 0.0f;
        int toYType = Animation.RELATIVE_TO_SELF;
        float toYValue = 0.0f;
        animation = new TranslateAnimation(fromXType, fromXValue
                , toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        animation.setDuration(duration);
        // An offset of 0 starts the slide together with the fade rather than after it.
        animation.setStartOffset(0);
        as.addAnimation(animation);
        return as;
    } // fadeInFromRight

    public static Animation fadeOutToLeft(int duration) {
        AnimationSet as = new AnimationSet(true);
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        as.addAnimation(animation);
        // Moves the item off to the left
        int fromXType = Animation.RELATIVE_TO_SELF;
        float fromXValue = 0.0f;
        int toXType = Animation.RELATIVE_TO_SELF;
        // -2.0 carries the view two widths to the left: a 150 px view ends 300 px left of where it
        // started.
        float toXValue = -2.0f;
        int fromYType = Animation.RELATIVE_TO_SELF;
        float fromYValue = 0.0f;
        int toYType = Animation.RELATIVE_TO_SELF;
        float toYValue = 0.0f;
        animation = new TranslateAnimation(fromXType, fromXValue
                , toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        animation.setDuration(duration);
        animation.setStartOffset(0);
        as.addAnimation(animation);
        // Keeps the faded, shifted end state applied once the set ends; without it the view would
        // snap back, visible and in place.
        as.setFillAfter(true);
        return as;
    } // fadeOutToLeft

    public static Animation fadeInFromLeft(int duration) {
        AnimationSet as = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        as.addAnimation(animation);
        // Starts with the item off to the left
        int fromXType = Animation.RELATIVE_TO_SELF;
        // Starts two widths left, the spot fadeOutToLeft ends at, so the pair reverses each other.
        float fromXValue = -2.0f;
        int toXType = Animation.RELATIVE_TO_SELF;
        float toXValue = 0.0f;
        int fromYType = Animation.RELATIVE_TO_SELF;
        float fromYValue = 0.0f;
        int toYType = Animation.RELATIVE_TO_SELF;
        float toYValue = 0.0f;
        animation = new TranslateAnimation(fromXType, fromXValue
                , toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        animation.setDuration(duration);
        animation.setStartOffset(0);
        as.addAnimation(animation);
        return as;
    } // fadeInFromLeft

    public static Animation fadeOutToRight(int duration) {
        AnimationSet as = new AnimationSet(true);
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        as.addAnimation(animation);
        // Moves the item off to the right
        int fromXType = Animation.RELATIVE_TO_SELF;
        float fromXValue = 0.0f;
        int toXType = Animation.RELATIVE_TO_SELF;
        // Only one width to the right, half the distance the left-hand variants use.
        float toXValue = 1.0f;
        int fromYType = Animation.RELATIVE_TO_SELF;
        float fromYValue = 0.0f;
        int toYType = Animation.RELATIVE_TO_SELF;
        float toYValue = 0.0f;
        animation = new TranslateAnimation(fromXType, fromXValue
                , toXType, toXValue, fromYType, fromYValue, toYType, toYValue);
        animation.setDuration(duration);
        animation.setStartOffset(0);
        as.addAnimation(animation);
        as.setFillAfter(true);
        return as;
    } // fadeOutToRight
} // Animations
