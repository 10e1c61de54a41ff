/*
 * Holds typed references to the four required children of the activity_blockdoku_menu layout and
 * to its RelativeLayout root. The inflate overloads create the tree from that layout and delegate
 * to bind. bind checks bestScore, btnStart, exit and mtitle in that order and stops at the first
 * one absent. A missing view raises a NullPointerException carrying its resource name, so callers
 * never receive a partly filled binding.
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

public final class ActivityBlockdokuMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bestScore;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final TextView mtitle;

  public ActivityBlockdokuMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bestScore, @NonNull ImageView btnStart, @NonNull ImageView exit,
      @NonNull TextView mtitle) {
    this.rootView = rootView;
    this.bestScore = bestScore;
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
  public static ActivityBlockdokuMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent, the root's own layout parameters from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockdokuMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blockdoku_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockdokuMenuBinding bind(@NonNull View rootView) {
    int id;
    // When every view is found, control reaches the return inside this block; any null breaks out
    // to the error path below it.
    missingId: {
      id = R.id.bestScore;
      TextView bestScore = ViewBindings.findChildViewById(rootView, id);
      if (bestScore == null) {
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

      // The unchecked cast requires the layout's root element to be a RelativeLayout.
      return new ActivityBlockdokuMenuBinding((RelativeLayout) rootView, bestScore, btnStart, exit,
          mtitle);
    }
    // getResourceName gives the full package:type/entry form, so an absent exit view yields a
    // message ending in ":id/exit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
