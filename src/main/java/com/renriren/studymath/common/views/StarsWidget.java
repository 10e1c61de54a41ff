/*
 * Horizontal, centered row of five star images used as a score display. setStarsNumber shows the
 * first count stars and hides the rest, and removeStar takes one away. Both constructors build the
 * same five stars, with starsCount starting at 5 and every star visible.
 */
package com.renriren.studymath.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renriren.studymath.R;

/**
 * Description: 自定义控件，显示星星
 */
public class StarsWidget extends LinearLayout {

    public ImageView[] stars;
    public int starsCount;

    public StarsWidget(Context context) {
        super(context);

        starsCount = 5;
        stars = new ImageView[5];
        initStars(context);
    }

    public StarsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        starsCount = 5;
        stars = new ImageView[5];
        initStars(context);
    }

    public void initStars(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        for (int i = 0; i < 5; i++) {
            stars[i] = new ImageView(context);
            stars[i].setImageResource(R.drawable.ic_star);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(stars[i], params);
        }
    }

    public void removeStar() {
        // Stops at zero, so calls after the last star is gone leave none shown.
        if (starsCount > 0) {
            starsCount--;
        }
        setStarsNumber(starsCount);
    }

    public int getStarsCount() {
        return starsCount;
    }

    public void setStarsNumber(int count) {
        // count is stored as given: above 5 shows all five, and zero or negative shows none, but
        // getStarsCount still returns the raw value.
        starsCount = count;
        for (int i = 0; i < 5; i++) {
            if (i < count) {
                stars[i].setVisibility(VISIBLE);
            } else {
                stars[i].setVisibility(GONE);
            }
        }
    }
}
