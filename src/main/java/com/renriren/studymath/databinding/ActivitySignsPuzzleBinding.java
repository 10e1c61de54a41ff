/*
 * Binds the activity_signs_puzzle layout, a RelativeLayout root with two images, a progress bar
 * and two text views, to typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up each child by ID in order, reuses the root for contentLayout, and throws naming the
 * first ID it cannot find.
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

public final class ActivitySignsPuzzleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView in bindings made by bind; it is the root, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView signsPuzzleScoreText;

  @NonNull
  public final TextView timerText;

  public ActivitySignsPuzzleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageTimer, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout contentLayout,
      @NonNull TextView signsPuzzleScoreText, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.imageTimer = imageTimer;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.signsPuzzleScoreText = signsPuzzleScoreText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignsPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignsPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signs_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignsPuzzleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // A missing child breaks out with id holding its ID and skips the return; of the five lookups,
    // the first failure is the one reported.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No ID is looked up for contentLayout, so it can never be the missing view; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.signsPuzzleScoreText;
      TextView signsPuzzleScoreText = ViewBindings.findChildViewById(rootView, id);
      if (signsPuzzleScoreText == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new ActivitySignsPuzzleBinding((RelativeLayout) rootView, imageTimer, imageView,
          progressBar, contentLayout, signsPuzzleScoreText, timerText);
    }
    // Maps the failed ID to its resource name, for example one ending in id/timerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
