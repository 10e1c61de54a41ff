/*
 * Wraps the activity_multiplayer layout, whose only bound view is its RelativeLayout root, stored
 * as both rootView and multiplayerLayout. bind does no child lookups, so it fails only on a null
 * root or a root of another type.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renriren.studymath.R;

public final class ActivityMultiplayerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout multiplayerLayout;

    public ActivityMultiplayerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout multiplayerLayout) {
        this.rootView = rootView;
        this.multiplayerLayout = multiplayerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiplayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiplayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the new root rather than parent; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_multiplayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultiplayerBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a null root would end up in both
        // non-null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RelativeLayout multiplayerLayout = (RelativeLayout) rootView;

        return new ActivityMultiplayerBinding((RelativeLayout) rootView, multiplayerLayout);
    }
}
