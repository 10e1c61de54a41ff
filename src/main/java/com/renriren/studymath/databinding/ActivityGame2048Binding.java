/*
 * Binds the views of the activity_game2048 layout into final fields. The inflate overloads build
 * the tree and pass it to bind. bind casts the root to RelativeLayout, looks up five children by
 * id in a fixed order, and builds the binding only when all of them are found. gameLayout and
 * rootView refer to the same root object, so a change made through either one affects a single
 * view.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.numbers2048.FitImage;

public final class ActivityGame2048Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FitImage next2048;

  @NonNull
  public final ImageView pause2048;

  @NonNull
  public final ImageButton restart2048;

  @NonNull
  public final TextView scoreText2048;

  public ActivityGame2048Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gameLayout, @NonNull ImageView imageView,
      @NonNull FitImage next2048, @NonNull ImageView pause2048,
      @NonNull ImageButton restart2048, @NonNull TextView scoreText2048) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.imageView = imageView;
    this.next2048 = next2048;
    this.pause2048 = pause2048;
    this.restart2048 = restart2048;
    this.scoreText2048 = scoreText2048;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so bind always receives
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_game2048, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame2048Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as gameLayout because the child lookups below do not match the root
      // view. This cast throws ClassCastException before any lookup if the root is not a
      // RelativeLayout.
      RelativeLayout gameLayout = (RelativeLayout) rootView;

      id = R.id.imageView2048;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next2048;
      FitImage next2048 = ViewBindings.findChildViewById(rootView, id);
      if (next2048 == null) {
        break missingId;
      }

      id = R.id.pause2048;
      ImageView pause2048 = ViewBindings.findChildViewById(rootView, id);
      if (pause2048 == null) {
        break missingId;
      }

      id = R.id.restart2048;
      ImageButton restart2048 = ViewBindings.findChildViewById(rootView, id);
      if (restart2048 == null) {
        break missingId;
      }

      id = R.id.scoreText2048;
      TextView scoreText2048 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText2048 == null) {
        break missingId;
      }

      return new ActivityGame2048Binding((RelativeLayout) rootView, gameLayout, imageView, next2048,
          pause2048, restart2048, scoreText2048);
    }
    // Example: if next2048 is absent, id still holds R.id.next2048 at the break, and the message
    // ends with its package-qualified resource name. pause2048 and the later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
