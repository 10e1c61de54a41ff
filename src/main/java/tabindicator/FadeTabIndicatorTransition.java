package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import animation.InterpolationUtils;

public class FadeTabIndicatorTransition extends com.google.android.material.tabs.TabIndicatorInterpolator {

    public static final float MIDPOINT = 0.5F;

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float positionOffset, @NonNull Drawable indicator) {
        RectF startIndicator;
        float alpha;

        // Below the midpoint the indicator stays on the start tab and fades out. From 0.5 on, it
        // sits on the end tab and fades in, so it never slides while visible.
        if (positionOffset < MIDPOINT) {
            // If still on the first half of the animation use the start view position,
            // and fade it out.
            startIndicator = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
            alpha = InterpolationUtils.lerpInRange(1, 0, 0, MIDPOINT, positionOffset);
        } else {
            // If on the second half of the animation, use the end view position,
            // and fade it in.
            startIndicator = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
            alpha = InterpolationUtils.lerpInRange(0, 1, MIDPOINT, 1, positionOffset);
        }

        indicator.setBounds(
                (int) startIndicator.left,
                indicator.getBounds().top,
                (int) startIndicator.right,
                indicator.getBounds().bottom
        );
        // Scales the 0..1 alpha to the drawable's 0..255 range; 0.5 truncates to 127.
        indicator.setAlpha((int) (alpha * 255));
    }
}
