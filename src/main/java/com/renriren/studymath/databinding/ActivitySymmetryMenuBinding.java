/*
 * Binds the activity_symmetry_menu layout, a RelativeLayout top view holding a best-score text, a
 * help button, start and exit images and a title text. inflate creates the tree and bind fetches
 * the five children by id. bind constructs the object only when all of them are found and
 * otherwise throws a NullPointerException naming the first one absent.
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

public final class ActivitySymmetryMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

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

  /**
   * Keeps the references as passed, without checking; bind is what ensures none is null.
   */
  public ActivitySymmetryMenuBinding(@NonNull RelativeLayout root, @NonNull TextView bestScore,
      @NonNull Button btnHelp, @NonNull ImageView btnStart, @NonNull ImageView exit,
      @NonNull TextView mtitle) {
    this.root = root;
    this.bestScore = bestScore;
    this.btnHelp = btnHelp;
    this.btnStart = btnStart;
    this.exit = exit;
    this.mtitle = mtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySymmetryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymmetryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated view for bind; attaching is done afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_symmetry_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymmetryMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step records its id before the lookup, so a break leaves the message naming exactly
    // that view; with bestScore and btnHelp found but btnStart absent, the error names btnStart.
    missingId: {
      id = R.id.bestScore;
      TextView bestScore = ViewBindings.findChildViewById(rootView, id);
      if (bestScore == null) {
        break missingId;
      }

      id = R.id.btnHelp;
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

      // Throws ClassCastException if the top view is not a RelativeLayout.
      return new ActivitySymmetryMenuBinding((RelativeLayout) rootView, bestScore, btnHelp,
          btnStart, exit, mtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
