/*
 * Maps the five required child views of the activity_game_menu layout onto final fields of one
 * object. Instances come only from bind, called either directly or after inflate creates the tree.
 * bind fails fast with a NullPointerException naming the first missing id, so callers can use
 * every field without null checks.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityGameMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bestScore;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final TextView mtitle;

  public ActivityGameMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView bestScore,
      @NonNull Button btnHelp, @NonNull ImageView btnStart, @NonNull ImageView exit,
      @NonNull TextView mtitle) {
    this.rootView = rootView;
    this.bestScore = bestScore;
    this.btnHelp = btnHelp;
    this.btnStart = btnStart;
    this.exit = exit;
    this.mtitle = mtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root rather than the parent keeps bind's RelativeLayout cast
    // valid, because with attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_game_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bestScore;
      TextView bestScore = ViewBindings.findChildViewById(rootView, id);
      if (bestScore == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      // btnHelp must be a Button or a subclass of it. Another view type under this id throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.mtitle;
      TextView mtitle = ViewBindings.findChildViewById(rootView, id);
      if (mtitle == null) {
        break missingId;
      }

      return new ActivityGameMenuBinding((RelativeLayout) rootView, bestScore, btnHelp, btnStart,
          exit, mtitle);
    }
    // getResourceName gives the package-qualified entry name, for example one ending in id/exit
    // when exit is the first absent view. It throws Resources.NotFoundException if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
