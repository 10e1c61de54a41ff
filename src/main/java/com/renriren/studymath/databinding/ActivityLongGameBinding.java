/*
 * Binds the activity_long_game layout: a RelativeLayout root with three TextViews, two ImageViews
 * and a ProgressBar, and the root exposed a second time as container. Inflated and external roots
 * both reach bind. bind resolves the six children in field order and throws for the first id not
 * found.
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

public final class ActivityLongGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addText;

  /**
   * Refers to rootView itself, not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageView;

  /**
   * Found under the id long_game_progressBar; the field name drops the underscores.
   */
  @NonNull
  public final ProgressBar longGameProgressBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView textTimer;

  public ActivityLongGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView addText,
      @NonNull RelativeLayout container, @NonNull ImageView imageTimer,
      @NonNull ImageView imageView, @NonNull ProgressBar longGameProgressBar,
      @NonNull TextView scoreText, @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.addText = addText;
    this.container = container;
    this.imageTimer = imageTimer;
    this.imageView = imageView;
    this.longGameProgressBar = longGameProgressBar;
    this.scoreText = scoreText;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; with a parent, the root's
    // layout parameters still come from that parent.
    View root = inflater.inflate(R.layout.activity_long_game, parent, false);
    // Requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongGameBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.addText;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // Taken from the root between the addText and imageTimer lookups. It involves no search and
      // never sets id, so a later failure still reports a real child id.
      RelativeLayout container = (RelativeLayout) rootView;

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

      id = R.id.long_game_progressBar;
      ProgressBar longGameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (longGameProgressBar == null) {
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

      // This cast cannot fail here, since the same cast already succeeded for container.
      return new ActivityLongGameBinding((RelativeLayout) rootView, addText, container, imageTimer,
          imageView, longGameProgressBar, scoreText, textTimer);
    }
    // With imageView and textTimer both missing, id holds imageView's id when the block is left,
    // so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
