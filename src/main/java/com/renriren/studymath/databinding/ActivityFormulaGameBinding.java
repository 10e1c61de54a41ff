/*
 * Binds the activity_formula_game layout. It exposes a RelativeLayout root, two images, a progress
 * bar and two texts, and nFormul is the root itself. The inflate overloads load the layout,
 * optionally attach it to a parent, and pass the root to bind. bind checks imageTimer and
 * imageView, casts the root for nFormul, then checks progressBar, scoreText and textTimer. The
 * first missing child throws a NullPointerException naming its resource ID.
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

public final class ActivityFormulaGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Uses the imageTimer ID, the same one the equations binding reads into its timer field. Lookups
   * are scoped to each root, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageView;

  /**
   * Always the same object as rootView, because bind assigns it from the root instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout nFormul;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView textTimer;

  /**
   * Keeps each view as given. Non-null values are ensured only when construction goes through
   * bind.
   */
  public ActivityFormulaGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageTimer, @NonNull ImageView imageView,
      @NonNull RelativeLayout nFormul, @NonNull ProgressBar progressBar,
      @NonNull TextView scoreText, @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.imageTimer = imageTimer;
    this.imageView = imageView;
    this.nFormul = nFormul;
    this.progressBar = progressBar;
    this.scoreText = scoreText;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormulaGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormulaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root. The attach, if requested, happens
    // afterwards by hand.
    View root = inflater.inflate(R.layout.activity_formula_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormulaGameBinding bind(@NonNull View rootView) {
    int id;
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

      // This cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException after imageTimer and imageView are found but before progressBar,
      // scoreText and textTimer are checked.
      RelativeLayout nFormul = (RelativeLayout) rootView;

      // This layout's bar uses the plain progressBar ID, while the equations layout's bar uses
      // equations_progress_bar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new ActivityFormulaGameBinding((RelativeLayout) rootView, imageTimer, imageView, nFormul,
          progressBar, scoreText, textTimer);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
