/*
 * Binds the activity_level_completed layout to three typed references (an ImageView, a TextView
 * and a HealthSignInStarAnimView) under a ConstraintLayout root. inflate creates the view tree and
 * hands it to bind, which resolves each id in turn and throws for the first one it cannot find.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.common.views.HealthSignInStarAnimView;

public final class ActivityLevelCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView levelCompletedBtn;

  @NonNull
  public final TextView levelCompletedText;

  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  public ActivityLevelCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView levelCompletedBtn, @NonNull TextView levelCompletedText,
      @NonNull HealthSignInStarAnimView sanhuaView) {
    this.rootView = rootView;
    this.levelCompletedBtn = levelCompletedBtn;
    this.levelCompletedText = levelCompletedText;
    this.sanhuaView = sanhuaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done separately, so the new root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_level_completed, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, since addView
      // is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelCompletedBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.levelCompletedBtn;
      ImageView levelCompletedBtn = ViewBindings.findChildViewById(rootView, id);
      if (levelCompletedBtn == null) {
        break missingId;
      }

      id = R.id.levelCompletedText;
      TextView levelCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (levelCompletedText == null) {
        break missingId;
      }

      id = R.id.sanhuaView;
      // The local type sets the generic return of findChildViewById, so a view of another class
      // under sanhuaView fails here with ClassCastException rather than returning null.
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      return new ActivityLevelCompletedBinding((ConstraintLayout) rootView, levelCompletedBtn,
          levelCompletedText, sanhuaView);
    }
    // Only the first missing id in the order levelCompletedBtn, levelCompletedText, sanhuaView is
    // reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
