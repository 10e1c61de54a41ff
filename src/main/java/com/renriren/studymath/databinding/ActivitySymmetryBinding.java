/*
 * Binds the activity_symmetry layout: a RelativeLayout top view holding a cup image, a timer
 * image, and level, score and timer texts. bind checks each child by id in that order and builds
 * the object once all are present. The top view doubles as rootLayout, and any absent child ends
 * the call with a NullPointerException naming it.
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

public final class ActivitySymmetryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView cup;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView scoreText;

  /**
   * Same object as root, obtained by a cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView timer;

  /**
   * Stores the references without checks; bind is the entry point that ensures they were found.
   */
  public ActivitySymmetryBinding(@NonNull RelativeLayout root, @NonNull ImageView cup,
      @NonNull ImageView imageTimer, @NonNull TextView level, @NonNull TextView scoreText,
      @NonNull RelativeLayout rootLayout, @NonNull TextView timer) {
    this.root = root;
    this.cup = cup;
    this.imageTimer = imageTimer;
    this.level = level;
    this.scoreText = scoreText;
    this.rootLayout = rootLayout;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySymmetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the top view's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymmetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view, which bind requires; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_symmetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymmetryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.imageTimer;
      ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Done after four successful lookups, so a top view that is not a RelativeLayout throws
      // ClassCastException before the timer lookup runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new ActivitySymmetryBinding((RelativeLayout) rootView, cup, imageTimer, level,
          scoreText, rootLayout, timer);
    }
    // Only reached by a break, with id holding the first absent view; if only timer is missing,
    // the message carries the resource name of timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
