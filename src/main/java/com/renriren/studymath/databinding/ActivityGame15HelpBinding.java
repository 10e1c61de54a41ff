/*
 * Holds typed references to the views of the activity_game15_help layout, so callers need no
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods,
 * which then hand the new tree to bind, or passes an existing tree straight to bind. bind resolves
 * each required child by id and throws if one is absent, so a returned instance has every field
 * set.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityGame15HelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView game15Finish;

  @NonNull
  public final RelativeLayout game15help_layout;

  public ActivityGame15HelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView game15Finish, @NonNull RelativeLayout game15help_layout) {
    this.rootView = rootView;
    this.game15Finish = game15Finish;
    this.game15help_layout = game15help_layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame15HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame15HelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, and bind needs
    // that root. A non-null parent still supplies layout params. Attaching happens only when
    // asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game15_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame15HelpBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the exception names the first missing view in
    // lookup order.
    missingId: {
      id = R.id.game15_finish;
      ImageView game15Finish = ViewBindings.findChildViewById(rootView, id);
      if (game15Finish == null) {
        break missingId;
      }

      id = R.id.game15help_layout;
      RelativeLayout game15help_layout = ViewBindings.findChildViewById(rootView, id);
      if (game15help_layout == null) {
        break missingId;
      }

      return new ActivityGame15HelpBinding((RelativeLayout) rootView, game15Finish,
          game15help_layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
