/*
 * Binds the activity_exercise_complete layout to three required children under a ConstraintLayout
 * root. The inflate overloads load the layout, optionally attach it to a parent, and pass the root
 * to bind. bind checks the button image, the text and sanhuaView in that order. The first one not
 * found is reported by resource name in a NullPointerException.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.common.views.HealthSignInStarAnimView;

public final class ActivityExerciseCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView exerciseCompleteBtn;

  @NonNull
  public final TextView exerciseCompleteText;

  /**
   * Uses the same sanhuaView ID as the current-errors binding. Each bind searches only under its
   * own root, so both layouts can declare that ID without conflict.
   */
  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  /**
   * Keeps the references passed in. The non-null guarantee comes from bind's checks, not from this
   * constructor.
   */
  public ActivityExerciseCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exerciseCompleteBtn, @NonNull TextView exerciseCompleteText,
      @NonNull HealthSignInStarAnimView sanhuaView) {
    this.rootView = rootView;
    this.exerciseCompleteBtn = exerciseCompleteBtn;
    this.exerciseCompleteText = exerciseCompleteText;
    this.sanhuaView = sanhuaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root. Any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_exercise_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseCompleteBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so the error path can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.exercise_complete_btn;
      ImageView exerciseCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCompleteBtn == null) {
        break missingId;
      }

      id = R.id.exercise_complete_text;
      TextView exerciseCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCompleteText == null) {
        break missingId;
      }

      id = R.id.sanhuaView;
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three children are found, so a wrong root
      // type shows up as ClassCastException at this point.
      return new ActivityExerciseCompleteBinding((ConstraintLayout) rootView, exerciseCompleteBtn,
          exerciseCompleteText, sanhuaView);
    }
    // The ID left in id is the one whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
