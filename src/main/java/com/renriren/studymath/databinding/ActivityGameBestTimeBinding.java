/*
 * Collects the five child views of the activity_game_best_time layout under a ConstraintLayout
 * root. Callers get an instance from inflate, which creates the tree and delegates to bind, or
 * from bind called directly on an existing tree. bind resolves the children in a fixed order and
 * either returns a complete binding or throws, so no field of a returned binding is null.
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

public final class ActivityGameBestTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bestTime;

  @NonNull
  public final ImageView bestTimeCupView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  @NonNull
  public final TextView time;

  public ActivityGameBestTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestTime, @NonNull ImageView bestTimeCupView, @NonNull ImageView btnExit,
      @NonNull HealthSignInStarAnimView sanhuaView, @NonNull TextView time) {
    this.rootView = rootView;
    this.bestTime = bestTime;
    this.bestTimeCupView = bestTimeCupView;
    this.btnExit = btnExit;
    this.sanhuaView = sanhuaView;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root itself rather than the parent, and bind needs
    // that root. Attaching follows only when asked, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_game_best_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBestTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.best_time;
      TextView bestTime = ViewBindings.findChildViewById(rootView, id);
      if (bestTime == null) {
        break missingId;
      }

      id = R.id.best_time_cupView;
      ImageView bestTimeCupView = ViewBindings.findChildViewById(rootView, id);
      if (bestTimeCupView == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // findChildViewById's generic result is assigned without a type test. A view of another type
      // under this id therefore throws ClassCastException here, while a missing view returns null.
      id = R.id.sanhuaView;
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. On any other root, bind throws
      // ClassCastException, and only after all five lookups have succeeded.
      return new ActivityGameBestTimeBinding((ConstraintLayout) rootView, bestTime, bestTimeCupView,
          btnExit, sanhuaView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
