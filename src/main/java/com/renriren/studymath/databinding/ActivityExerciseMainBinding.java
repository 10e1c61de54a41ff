/*
 * Binds the activity_exercise_main layout: a ConstraintLayout root with a cup image, exit and play
 * images, a levels button and a title text. The inflate overloads load the layout, optionally
 * attach it to a parent, and pass the root to bind. bind looks up the five children by ID in
 * declaration order. It stops at the first one not found and throws a NullPointerException naming
 * that resource ID.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityExerciseMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cup;

  @NonNull
  public final ImageView exerciseMainBtnExit;

  /**
   * This is the only Button in this binding; exit and play are ImageViews, so only this control is
   * typed as a Button.
   */
  @NonNull
  public final Button exerciseMainBtnLevels;

  @NonNull
  public final ImageView exerciseMainBtnPlay;

  @NonNull
  public final TextView mtitle;

  /**
   * Stores the views exactly as passed and does no validation. bind is the path that guarantees
   * non-null values.
   */
  public ActivityExerciseMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cup,
      @NonNull ImageView exerciseMainBtnExit, @NonNull Button exerciseMainBtnLevels,
      @NonNull ImageView exerciseMainBtnPlay, @NonNull TextView mtitle) {
    this.rootView = rootView;
    this.cup = cup;
    this.exerciseMainBtnExit = exerciseMainBtnExit;
    this.exerciseMainBtnLevels = exerciseMainBtnLevels;
    this.exerciseMainBtnPlay = exerciseMainBtnPlay;
    this.mtitle = mtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is this layout's own root. The optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_exercise_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseMainBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path below can still read the ID that failed.
    int id;
    missingId: {
      id = R.id.cup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      // The ID is spelled exercise_mainBtnExit, unlike the underscore style of the next two IDs,
      // and it must match the layout exactly for the lookup to succeed.
      id = R.id.exercise_mainBtnExit;
      ImageView exerciseMainBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMainBtnExit == null) {
        break missingId;
      }

      id = R.id.exercise_main_btn_levels;
      Button exerciseMainBtnLevels = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMainBtnLevels == null) {
        break missingId;
      }

      id = R.id.exercise_main_btn_play;
      ImageView exerciseMainBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMainBtnPlay == null) {
        break missingId;
      }

      id = R.id.mtitle;
      TextView mtitle = ViewBindings.findChildViewById(rootView, id);
      if (mtitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The ConstraintLayout cast is the last
      // point at which binding can fail.
      return new ActivityExerciseMainBinding((ConstraintLayout) rootView, cup, exerciseMainBtnExit,
          exerciseMainBtnLevels, exerciseMainBtnPlay, mtitle);
    }
    // Converts the failing ID to its resource name, so the exception identifies the absent view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
