/*
 * Binds the activity_equations layout. inflate loads it detached, optionally adds it to a parent,
 * and calls bind. bind takes expressionsLayout straight from the root, then finds the progress
 * bar, the timer image and the timer text by ID in that order. The first one missing ends binding
 * with a NullPointerException naming its resource ID.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityEquationsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout expressionsLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view with ID imageTimer, while the field time below holds the view with ID timer.
   * Match views by their IDs, not by these field names, when editing the layout.
   */
  @NonNull
  public final ImageView timer;

  @NonNull
  public final TextView time;

  public ActivityEquationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout expressionsLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView timer, @NonNull TextView time) {
    this.rootView = rootView;
    this.expressionsLayout = expressionsLayout;
    this.progressBar = progressBar;
    this.timer = timer;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_equations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Involves no lookup and no null check. The cast throws ClassCastException here, before any
      // child ID is checked, if the layout root is not a RelativeLayout.
      RelativeLayout expressionsLayout = (RelativeLayout) rootView;

      id = R.id.equations_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.imageTimer;
      ImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ActivityEquationsBinding((RelativeLayout) rootView, expressionsLayout,
          progressBar, timer, time);
    }
    // Reached only through a break. id then still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
