/*
 * Binds the activity_loading layout: a RelativeLayout root, also exposed as container, that holds
 * a ContentLoadingProgressBar and a plain ProgressBar. bind finds the two bars by id and throws
 * with the name of the first missing id.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  /**
   * Same object as rootView, kept under its own field name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull RelativeLayout container, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts; the optional parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.contentLoadingProgressBar;
      // If this bar is missing, bind stops before checking progressBar, so the error names
      // contentLoadingProgressBar.
      ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      // A cast rather than a lookup, so container cannot be reported missing; a root of another
      // type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((RelativeLayout) rootView, contentLoadingProgressBar,
          container, progressBar);
    }
    // getResourceName turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
