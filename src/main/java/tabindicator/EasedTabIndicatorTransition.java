/*
 * Moves a TabLayout indicator between two tabs with its two edges on different sine easings, so
 * the indicator stretches during the move and settles on the end tab.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import animation.InterpolationUtils;

public class EasedTabIndicatorTransition extends com.google.android.material.tabs.TabIndicatorInterpolator {

    /**
     * Starts slowly: returns 0 at input 0, about 0.29 at 0.5 and 1 at 1.
     */
    public static float easeInSine(@FloatRange(from = 0, to = 1) float input) {
        return (float) (1 - Math.cos(input * Math.PI / 2));
    }

    /**
     * Starts fast: returns about 0.71 at input 0.5 and reaches 1 at input 1.
     */
    public static float easeOutSine(@FloatRange(from = 0, to = 1) float input) {
        return (float) Math.sin(input * Math.PI / 2);
    }

    /**
     * Top and bottom are copied from the drawable's current bounds, so only the horizontal edges
     * change. RectF edges are truncated to int before lerp.
     */
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float positionOffset, @NonNull Drawable indicator) {
        RectF startIndicator = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endIndicator = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
        float left;
        float right;

        // The edge on the side of travel gets easeOutSine and leads, while the trailing edge gets
        // easeInSine and lags. At offset 0.5 the fractions passed to lerp are about 0.71 and 0.29.
        // Equal left edges take the moving-left branch.
        if (startIndicator.left < endIndicator.left) {
            // Moving right
            left = easeInSine(positionOffset);
            right = easeOutSine(positionOffset);
        } else {
            // Moving left
            left = easeOutSine(positionOffset);
            right = easeInSine(positionOffset);
        }

        // Apply left and right interpolations
        indicator.setBounds(
                InterpolationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, left),
                indicator.getBounds().top,
                InterpolationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, right),
                indicator.getBounds().bottom
        );
    }
}
