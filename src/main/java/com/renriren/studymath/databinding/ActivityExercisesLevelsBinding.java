/*
 * Binds the activity_exercises_levels layout, exposing its RelativeLayout root and one
 * RelativeLayout child. inflate loads the layout detached, optionally attaches it, and calls bind.
 * bind has a single required lookup: if exercises_layout is absent, it throws a
 * NullPointerException naming that ID.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityExercisesLevelsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by ID under the root, so it is a separate view from rootView, unlike the root-backed
   * fields in some sibling bindings.
   */
  @NonNull
  public final RelativeLayout exercisesLayout;

  public ActivityExercisesLevelsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exercisesLayout) {
    this.rootView = rootView;
    this.exercisesLayout = exercisesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExercisesLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExercisesLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_exercises_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExercisesLevelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exercises_layout;
      // The lookup is typed as RelativeLayout. A view with this ID but of another type fails with
      // ClassCastException, not with the missing-ID error.
      RelativeLayout exercisesLayout = ViewBindings.findChildViewById(rootView, id);
      if (exercisesLayout == null) {
        break missingId;
      }

      // Casts the root only after the child is found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityExercisesLevelsBinding((RelativeLayout) rootView, exercisesLayout);
    }
    // The only ID that can reach this line is exercises_layout, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
