/*
 * Holds typed references to the views of the activity_true_false layout so an activity can reach
 * them without repeated lookups. Both inflate overloads build the tree and hand its root to bind.
 * bind fetches each required child by id and either returns a filled, immutable holder or throws
 * naming the first id it could not find. getRoot returns that root for use as content.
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

public final class ActivityTrueFalseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addText;

  /**
   * Never looked up by id: bind casts the root into this field, so container and rootView are the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timerText;

  public ActivityTrueFalseBinding(@NonNull RelativeLayout rootView, @NonNull TextView addText,
      @NonNull RelativeLayout container, @NonNull ImageView imageTimer,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull TextView scoreText, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.addText = addText;
    this.container = container;
    this.imageTimer = imageTimer;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.scoreText = scoreText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrueFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root while the parent still
    // supplies layout params; with true it would return the parent, and bind would inspect the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_true_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrueFalseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, which the
    // code below reports; checks follow field order, so if imageTimer and scoreText are both
    // absent, imageTimer is named.
    missingId: {
      id = R.id.addText;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // Cast rather than searched for, since findChildViewById looks only among the root's
      // descendants.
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

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new ActivityTrueFalseBinding((RelativeLayout) rootView, addText, container, imageTimer,
          imageView, progressBar, scoreText, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
