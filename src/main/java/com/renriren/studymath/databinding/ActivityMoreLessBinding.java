/*
 * Connects the activity_more_less layout to typed fields: three TextViews, two ImageViews and a
 * ProgressBar. The RelativeLayout root is also exposed as mainLayout. inflate builds the tree and
 * passes its root to bind. bind finds the six children by id in order and builds the binding, or
 * throws with the resource name of the first one absent.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityMoreLessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView addText;

    /**
     * Same object as rootView: bind assigns the root itself here instead of looking up a child.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final ImageView imageTimer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar longGameProgressBar;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView textTimer;

    public ActivityMoreLessBinding(@NonNull RelativeLayout rootView, @NonNull TextView addText,
            @NonNull RelativeLayout mainLayout, @NonNull ImageView imageTimer,
            @NonNull ImageView imageView, @NonNull ProgressBar longGameProgressBar,
            @NonNull TextView scoreText, @NonNull TextView textTimer) {
        this.rootView = rootView;
        this.addText = addText;
        this.mainLayout = mainLayout;
        this.imageTimer = imageTimer;
        this.imageView = imageView;
        this.longGameProgressBar = longGameProgressBar;
        this.scoreText = scoreText;
        this.textTimer = textTimer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreLessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreLessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root instead of parent, while
        // parent still resolves its layout params. When attachToParent is true, the root is added
        // by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_more_less, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreLessBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break carries the failing id out of the block. For
        // instance, if scoreText is absent after the first four lookups match, the message names
        // scoreText.
        missingId: {
            id = R.id.addText;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            // This cast runs before imageTimer is searched. A root that is not a RelativeLayout
            // therefore throws ClassCastException even when later children are missing.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.imageTimer;
            ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
            if (imageTimer == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // A view found under this id but of another class fails the implicit cast to
            // ProgressBar. It throws ClassCastException, not the missing-view message.
            id = R.id.long_game_progressBar;
            ProgressBar longGameProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (longGameProgressBar == null) {
                break missingId;
            }

            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.textTimer;
            TextView textTimer = ViewBindings.findChildViewById(rootView, id);
            if (textTimer == null) {
                break missingId;
            }

            return new ActivityMoreLessBinding((RelativeLayout) rootView, addText, mainLayout,
                    imageTimer, imageView, longGameProgressBar, scoreText, textTimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
