/*
 * Holds typed references to the views of the activity_blockdoku layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by ID in a fixed order and then calls the
 * constructor. If any child is absent, bind throws a NullPointerException naming that ID, so a
 * binding object exists only when every field is non-null. The root is cast to RelativeLayout and
 * stored twice, as rootView and as layout.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityBlockdokuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ImageButton btnRestart;

  @NonNull
  public final ImageView imageView;

  /**
   * Not a child view: bind assigns the cast root here, so layout and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView scoreText;

  public ActivityBlockdokuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnExit,
      @NonNull Button btnHelp, @NonNull ImageButton btnRestart, @NonNull ImageView imageView,
      @NonNull RelativeLayout layout, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnHelp = btnHelp;
    this.btnRestart = btnRestart;
    this.imageView = imageView;
    this.layout = layout;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockdokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockdokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_blockdoku, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockdokuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      ImageButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing; a root that is not a RelativeLayout fails here with
      // ClassCastException instead of the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new ActivityBlockdokuBinding((RelativeLayout) rootView, btnExit, btnHelp, btnRestart,
          imageView, layout, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
