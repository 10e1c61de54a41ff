/*
 * Binds the activity_pyramid_help layout, whose one looked-up child is the exit image, and exposes
 * the root both as rootView and as rbroad. Either inflate overload leads to bind, which throws
 * NullPointerException naming the ID when that child is absent.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityPyramidHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView pyramidHelpBtnExit;

  /**
   * This is the same object as rootView, since the root view itself carries this ID.
   */
  @NonNull
  public final RelativeLayout rbroad;

  public ActivityPyramidHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pyramidHelpBtnExit, @NonNull RelativeLayout rbroad) {
    this.rootView = rootView;
    this.pyramidHelpBtnExit = pyramidHelpBtnExit;
    this.rbroad = rbroad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPyramidHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPyramidHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here; the addView below does any attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pyramid_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPyramidHelpBinding bind(@NonNull View rootView) {
    // With one required child, the check throws at once, with no labeled block.
    int id = R.id.pyramidHelpBtnExit;
    ImageView pyramidHelpBtnExit = ViewBindings.findChildViewById(rootView, id);
    if (pyramidHelpBtnExit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root's own ID is not among its children, so it is taken by a cast; a root that is not a
    // RelativeLayout throws ClassCastException.
    RelativeLayout rbroad = (RelativeLayout) rootView;

    return new ActivityPyramidHelpBinding((RelativeLayout) rootView, pyramidHelpBtnExit, rbroad);
  }
}
