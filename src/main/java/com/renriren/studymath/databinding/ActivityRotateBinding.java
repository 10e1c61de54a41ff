/*
 * Binds the activity_rotate layout: a cup image, a HeartsWidget, instruction, level and score
 * texts, and the RelativeLayout root, which is also exposed as linearLayout. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up five children in a fixed order and
 * throws NullPointerException naming the first missing ID, so each field of a returned binding is
 * non-null.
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
import com.renriren.studymath.biz.chain.HeartsWidget;

public final class ActivityRotateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cup;

  /**
   * The lookup result is assigned straight to HeartsWidget, so a view with this ID of another
   * class throws ClassCastException.
   */
  @NonNull
  public final HeartsWidget hearts;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView level;

  /**
   * This is the same object as rootView, because the root carries this ID and findChildViewById
   * does not match the root itself.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView scoreText;

  public ActivityRotateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cup,
      @NonNull HeartsWidget hearts, @NonNull TextView instruction, @NonNull TextView level,
      @NonNull RelativeLayout linearLayout, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.cup = cup;
    this.hearts = hearts;
    this.instruction = instruction;
    this.level = level;
    this.linearLayout = linearLayout;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply only layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRotateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The order is cup, hearts, instruction, level, scoreText; if level is missing, id holds
    // R.id.level and scoreText is never looked up.
    missingId: {
      id = R.id.cup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.hearts;
      HeartsWidget hearts = ViewBindings.findChildViewById(rootView, id);
      if (hearts == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before scoreText is checked.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new ActivityRotateBinding((RelativeLayout) rootView, cup, hearts, instruction, level,
          linearLayout, scoreText);
    }
    // getResourceName gives the package:id/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
