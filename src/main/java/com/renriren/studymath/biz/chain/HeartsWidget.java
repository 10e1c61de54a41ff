/*
 * Shows remaining lives as a centered horizontal row of three heart images. loseHeart lowers the
 * count, never below zero, and setHeartsNumber shows the first count hearts and removes the rest
 * from the layout.
 */
package com.renriren.studymath.biz.chain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renriren.studymath.R;

public class HeartsWidget extends LinearLayoutCompat {
    private ImageView[] hearts = new ImageView[3];
    /**
     * Starts at 3, matching the three images, so a game allows three mistakes.
     */
    private int heartsCount = 3;

    /**
     * The two-argument constructor lets the widget be inflated from layout XML.
     */
    public HeartsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHearts(context);
    }


    public void initHearts(Context context) {
        int MAX_HEARTS = 3;
        // Set layout orientation
        setOrientation(LinearLayout.HORIZONTAL);
        // Set gravity
        setGravity(Gravity.CENTER);

        // Initializes the hearts
        for (int i = 0; i < MAX_HEARTS; i++) {
            hearts[i] = new ImageView(context);
            ImageView imageView = hearts[i];
            if (imageView != null) {
                // Sets image
                imageView.setImageResource(R.drawable.ic_favorite_24);
            }
            // Adds heart to layout
            addView(hearts[i], new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * At zero, further calls keep the count at zero and only refresh the visibility.
     */
    public void loseHeart() {
        // Removes one heart (visually)
        if (heartsCount > 0) {
            heartsCount = heartsCount - 1;
        }
        setHeartsNumber(heartsCount);
    }

    public ImageView[] getHearts() {
        return this.hearts;
    }

    public int getHeartsCount() {
        return this.heartsCount;
    }

    public void setHearts(ImageView[] hearts) {
        this.hearts = hearts;
    }

    /**
     * Changes the count without updating the images.
     */
    public void setHeartsCount(int heartsCount) {
        this.heartsCount = heartsCount;
    }

    /**
     * Uses GONE so the remaining hearts close up and stay centered; for example, numLives 1 shows
     * hearts[0] and removes hearts[1] and hearts[2]. Values above 3 show all three.
     */
    public void setHeartsNumber(int numLives) {
        // Sets visibility of the hearts
        this.heartsCount = numLives;
        for (int i = 0; i < 3; i++) {
            // Hides all hearts, except numLives
            if (i < numLives) {
                ImageView imageView = this.hearts[i];
                if (imageView != null) {
                    imageView.setVisibility(VISIBLE);
                }
            } else {
                ImageView imageView2 = this.hearts[i];
                if (imageView2 != null) {
                    imageView2.setVisibility(GONE);
                }
            }
        }
    }
}
