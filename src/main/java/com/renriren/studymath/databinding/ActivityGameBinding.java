/*
 * Gives typed access to the views of the activity_game layout, whose root is a RelativeLayout.
 * inflate builds the tree and delegates to bind. bind checks each required child by id in order
 * and throws on the first one that is absent. contentLayout is not looked up: it is the root
 * itself, so rootView and contentLayout name one object.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView textTimer;

  public ActivityGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView addText,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView imageTimer,
      @NonNull ImageView imageView, @NonNull TextView scoreText, @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.addText = addText;
    this.contentLayout = contentLayout;
    this.imageTimer = imageTimer;
    this.imageView = imageView;
    this.scoreText = scoreText;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The no-parent overload lands here with parent null and attachToParent false, so the root is
    // returned unattached and without layout params taken from a parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addText;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // The root is reused because the child lookups do not match the root view itself. This cast
      // runs only after addText is found, so a missing addText is reported before a wrong root
      // type throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.imageTimer;
      ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      return new ActivityGameBinding((RelativeLayout) rootView, addText, contentLayout, imageTimer,
          imageView, scoreText, textTimer);
    }
    // Example: a layout with addText, imageTimer and imageView but no scoreText leaves id at
    // R.id.scoreText. The message then names scoreText, and textTimer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
