/*
 * Wraps the activity_puzzle layout, whose only bound view is its RelativeLayout root, held as both
 * rootView and puzzleLayout. bind does no child lookups and fails only on a null root or a root of
 * another type.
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

public final class ActivityPuzzleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout puzzleLayout;

    public ActivityPuzzleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout puzzleLayout) {
        this.rootView = rootView;
        this.puzzleLayout = puzzleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the new root rather than parent; a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleBinding bind(@NonNull View rootView) {
        // A cast of null would pass, so this check keeps null out of both non-null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RelativeLayout puzzleLayout = (RelativeLayout) rootView;

        return new ActivityPuzzleBinding((RelativeLayout) rootView, puzzleLayout);
    }
}
