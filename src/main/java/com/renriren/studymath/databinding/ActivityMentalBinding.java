/*
 * Connects the activity_mental layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up four required children by resource id, then either returns a binding
 * that holds them or throws, naming the first id it could not find. The RelativeLayout root is
 * held twice, as rootView and as mentalLayout.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityMentalBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView mentalCount;

    @NonNull
    public final ImageView mentalImageView;

    /**
     * Same object as rootView: bind takes the root itself for this field instead of searching for
     * a child.
     */
    @NonNull
    public final RelativeLayout mentalLayout;

    @NonNull
    public final TextView mentalRightValue;

    @NonNull
    public final TextView mentalValue;

    public ActivityMentalBinding(@NonNull RelativeLayout rootView, @NonNull TextView mentalCount,
            @NonNull ImageView mentalImageView, @NonNull RelativeLayout mentalLayout,
            @NonNull TextView mentalRightValue, @NonNull TextView mentalValue) {
        this.rootView = rootView;
        this.mentalCount = mentalCount;
        this.mentalImageView = mentalImageView;
        this.mentalLayout = mentalLayout;
        this.mentalRightValue = mentalRightValue;
        this.mentalValue = mentalValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMentalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMentalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new root instead of parent, and parent
        // still resolves the root's layout params. Attaching is then done by hand, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mental, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMentalBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before it searches, so a break leaves id on the view that was not
        // found. For example, if mental_imageView is absent, mental_count has already matched and
        // the message names mental_imageView.
        missingId: {
            id = R.id.mental_count;
            TextView mentalCount = ViewBindings.findChildViewById(rootView, id);
            if (mentalCount == null) {
                break missingId;
            }

            id = R.id.mental_imageView;
            ImageView mentalImageView = ViewBindings.findChildViewById(rootView, id);
            if (mentalImageView == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout mentalLayout = (RelativeLayout) rootView;

            id = R.id.mental_right_value;
            TextView mentalRightValue = ViewBindings.findChildViewById(rootView, id);
            if (mentalRightValue == null) {
                break missingId;
            }

            id = R.id.mental_value;
            TextView mentalValue = ViewBindings.findChildViewById(rootView, id);
            if (mentalValue == null) {
                break missingId;
            }

            return new ActivityMentalBinding((RelativeLayout) rootView, mentalCount, mentalImageView,
                    mentalLayout, mentalRightValue, mentalValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
