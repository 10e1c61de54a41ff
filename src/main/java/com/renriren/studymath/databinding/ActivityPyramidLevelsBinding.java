/*
 * Binds the activity_pyramid_levels layout: a title text, three level buttons and an exit image
 * under a ConstraintLayout root. Each inflate overload inflates the layout and passes its root to
 * bind. bind looks up the five children in a fixed order and returns a binding only when all are
 * found; otherwise it throws NullPointerException with the resource name of the first missing ID.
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

public final class ActivityPyramidLevelsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mtitle;

  @NonNull
  public final Button pyramidLevelsBtn3;

  @NonNull
  public final Button pyramidLevelsBtn5;

  @NonNull
  public final Button pyramidLevelsBtn7;

  @NonNull
  public final ImageView pyramidLevelsBtnExit;

  /**
   * The constructor stores the views as given; it is bind that ensures none of them is null.
   */
  public ActivityPyramidLevelsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mtitle,
      @NonNull Button pyramidLevelsBtn3, @NonNull Button pyramidLevelsBtn5,
      @NonNull Button pyramidLevelsBtn7, @NonNull ImageView pyramidLevelsBtnExit) {
    this.rootView = rootView;
    this.mtitle = mtitle;
    this.pyramidLevelsBtn3 = pyramidLevelsBtn3;
    this.pyramidLevelsBtn5 = pyramidLevelsBtn5;
    this.pyramidLevelsBtn7 = pyramidLevelsBtn7;
    this.pyramidLevelsBtnExit = pyramidLevelsBtnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPyramidLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPyramidLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent set layout parameters only; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_pyramid_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPyramidLevelsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // A break leaves id on the lookup that failed; for example, if buttons 3 and 5 exist but 7
    // does not, id is R.id.pyramid_levels_btn_7 and the exit image is never checked.
    missingId: {
      id = R.id.mtitle;
      // A view with this ID but of another type fails with ClassCastException at the assignment,
      // before it reaches the null check.
      TextView mtitle = ViewBindings.findChildViewById(rootView, id);
      if (mtitle == null) {
        break missingId;
      }

      id = R.id.pyramid_levels_btn_3;
      Button pyramidLevelsBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (pyramidLevelsBtn3 == null) {
        break missingId;
      }

      id = R.id.pyramid_levels_btn_5;
      Button pyramidLevelsBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (pyramidLevelsBtn5 == null) {
        break missingId;
      }

      id = R.id.pyramid_levels_btn_7;
      Button pyramidLevelsBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (pyramidLevelsBtn7 == null) {
        break missingId;
      }

      id = R.id.pyramid_levelsBtnExit;
      ImageView pyramidLevelsBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (pyramidLevelsBtnExit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a root of
      // another type throws ClassCastException only once every child has been found.
      return new ActivityPyramidLevelsBinding((ConstraintLayout) rootView, mtitle,
          pyramidLevelsBtn3, pyramidLevelsBtn5, pyramidLevelsBtn7, pyramidLevelsBtnExit);
    }
    // getResourceName returns the full package:id/entry name, so the message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
