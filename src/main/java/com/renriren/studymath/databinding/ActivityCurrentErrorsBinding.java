/*
 * Binds the activity_current_errors layout to typed, final view fields. The inflate overloads load
 * the layout resource, optionally add it to a parent, and pass the inflated root to bind. bind
 * looks up six required children by ID in a fixed order. The first lookup that comes back null
 * stops the process, and the failing ID is reported by name in a NullPointerException, so a layout
 * without one of these views never produces a partly filled binding.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.common.views.HealthSignInStarAnimView;
import com.renriren.studymath.common.views.StarsWidget;

public final class ActivityCurrentErrorsBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activityCurrentErrors;

  @NonNull
  public final StarsWidget activityCurrentErrorsStarsWidget;

  @NonNull
  public final LinearLayout currentErrorsLayout;

  @NonNull
  public final ScrollView currentErrorsScrollView;

  @NonNull
  public final ImageView levelCompletedBtn;

  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  /**
   * Stores its arguments as given without checking them; bind is the path that ensures none is
   * null.
   */
  public ActivityCurrentErrorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityCurrentErrors,
      @NonNull StarsWidget activityCurrentErrorsStarsWidget,
      @NonNull LinearLayout currentErrorsLayout, @NonNull ScrollView currentErrorsScrollView,
      @NonNull ImageView levelCompletedBtn, @NonNull HealthSignInStarAnimView sanhuaView) {
    this.rootView = rootView;
    this.activityCurrentErrors = activityCurrentErrors;
    this.activityCurrentErrorsStarsWidget = activityCurrentErrorsStarsWidget;
    this.currentErrorsLayout = currentErrorsLayout;
    this.currentErrorsScrollView = currentErrorsScrollView;
    this.levelCompletedBtn = levelCompletedBtn;
    this.sanhuaView = sanhuaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches by hand below. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.activity_current_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentErrorsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so the code after the labeled block can name
    // exactly which view was absent.
    int id;
    // Each break jumps past the return to the error path below. The return inside the block runs
    // only when every lookup has found its view.
    missingId: {
      id = R.id.activity_current_errors;
      RelativeLayout activityCurrentErrors = ViewBindings.findChildViewById(rootView, id);
      if (activityCurrentErrors == null) {
        break missingId;
      }

      id = R.id.activity_current_errors_stars_widget;
      StarsWidget activityCurrentErrorsStarsWidget = ViewBindings.findChildViewById(rootView, id);
      if (activityCurrentErrorsStarsWidget == null) {
        break missingId;
      }

      id = R.id.current_errors_layout;
      LinearLayout currentErrorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentErrorsLayout == null) {
        break missingId;
      }

      id = R.id.current_errors_scrollView;
      ScrollView currentErrorsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (currentErrorsScrollView == null) {
        break missingId;
      }

      id = R.id.levelCompletedBtn;
      ImageView levelCompletedBtn = ViewBindings.findChildViewById(rootView, id);
      if (levelCompletedBtn == null) {
        break missingId;
      }

      id = R.id.sanhuaView;
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-ID error.
      return new ActivityCurrentErrorsBinding((ConstraintLayout) rootView, activityCurrentErrors,
          activityCurrentErrorsStarsWidget, currentErrorsLayout, currentErrorsScrollView,
          levelCompletedBtn, sanhuaView);
    }
    // getResourceName turns the integer ID into its package:type/entry name. For example, a
    // missing levelCompletedBtn is reported by that entry name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
