/*
 * Binds the activity_exercise_hint layout, whose root is a LinearLayout, to its hint button, OK
 * image, solution button and text. The inflate overloads load the layout, optionally attach it to
 * a parent, and call bind. bind finds the four children by ID in that order, and the first one
 * missing stops binding with a NullPointerException naming its resource ID.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityExerciseHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button exerciseHintBtnHint;

  /**
   * This control is an ImageView, unlike the two Button fields around it, so it offers only
   * ImageView methods such as setImageResource.
   */
  @NonNull
  public final ImageView exerciseHintBtnOk;

  @NonNull
  public final Button exerciseHintBtnSolution;

  @NonNull
  public final TextView exerciseHintText;

  public ActivityExerciseHintBinding(@NonNull LinearLayout rootView,
      @NonNull Button exerciseHintBtnHint, @NonNull ImageView exerciseHintBtnOk,
      @NonNull Button exerciseHintBtnSolution, @NonNull TextView exerciseHintText) {
    this.rootView = rootView;
    this.exerciseHintBtnHint = exerciseHintBtnHint;
    this.exerciseHintBtnOk = exerciseHintBtnOk;
    this.exerciseHintBtnSolution = exerciseHintBtnSolution;
    this.exerciseHintText = exerciseHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout's LinearLayout root is what bind receives, whether or
    // not the caller then attaches it.
    View root = inflater.inflate(R.layout.activity_exercise_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseHintBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null. The return inside the block is reached
    // only when all four views exist.
    missingId: {
      id = R.id.exercise_hint_btn_hint;
      Button exerciseHintBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (exerciseHintBtnHint == null) {
        break missingId;
      }

      id = R.id.exercise_hint_btn_ok;
      ImageView exerciseHintBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (exerciseHintBtnOk == null) {
        break missingId;
      }

      id = R.id.exercise_hint_btn_solution;
      Button exerciseHintBtnSolution = ViewBindings.findChildViewById(rootView, id);
      if (exerciseHintBtnSolution == null) {
        break missingId;
      }

      id = R.id.exercise_hint_text;
      TextView exerciseHintText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseHintText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type fails here with
      // ClassCastException.
      return new ActivityExerciseHintBinding((LinearLayout) rootView, exerciseHintBtnHint,
          exerciseHintBtnOk, exerciseHintBtnSolution, exerciseHintText);
    }
    // id still holds the ID of the lookup that failed. getResourceName makes the error show the
    // view's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
