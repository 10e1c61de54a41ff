/*
 * Binds the activity_exercise_game layout, whose root is the only view it exposes. rootView and
 * gameLayout are the same RelativeLayout. Because bind does no child lookups, it has no missing-ID
 * path; it only rejects a null root and casts it.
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

public final class ActivityExerciseGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, since bind fills both from the one argument.
   */
  @NonNull
  public final RelativeLayout gameLayout;

  public ActivityExerciseGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gameLayout) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exercise_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseGameBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave both fields null, so the root is checked
    // explicitly before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout. The same object is
    // cast again for the constructor on the next line.
    RelativeLayout gameLayout = (RelativeLayout) rootView;

    return new ActivityExerciseGameBinding((RelativeLayout) rootView, gameLayout);
  }
}
