/*
 * Holds typed references to the views of the activity_help2048 layout, so callers can skip
 * repeated id lookups. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root to bind directly. bind looks up each required child by resource id in a fixed
 * order. It either builds the binding from all of them or throws, naming the first id it could not
 * find. The instance only stores the views and does nothing after construction.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.numbers2048.FitImage;

public final class ActivityHelp2048Binding implements ViewBinding {
  /**
   * This is the object bind received, cast to ConstraintLayout; getRoot returns it, so attaching
   * it shows every view below.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FitImage help1;

  @NonNull
  public final FitImage help10;

  @NonNull
  public final FitImage help11;

  @NonNull
  public final FitImage help2;

  @NonNull
  public final ImageView help2048BtnExit;

  @NonNull
  public final FitImage help3;

  @NonNull
  public final FitImage help4;

  @NonNull
  public final FitImage help5;

  @NonNull
  public final FitImage help6;

  @NonNull
  public final FitImage help7;

  @NonNull
  public final FitImage help8;

  @NonNull
  public final FitImage help9;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Bound to the id numbers_instruction, not an id named numbers, so a search by field name will
   * miss it.
   */
  @NonNull
  public final TextView numbers;

  /**
   * Stores each reference as given, with no null checks; bind guarantees every argument is
   * non-null, so a direct caller must do the same.
   */
  public ActivityHelp2048Binding(@NonNull ConstraintLayout rootView, @NonNull FitImage help1,
      @NonNull FitImage help10, @NonNull FitImage help11, @NonNull FitImage help2,
      @NonNull ImageView help2048BtnExit, @NonNull FitImage help3, @NonNull FitImage help4,
      @NonNull FitImage help5, @NonNull FitImage help6, @NonNull FitImage help7,
      @NonNull FitImage help8, @NonNull FitImage help9, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull TextView numbers) {
    this.rootView = rootView;
    this.help1 = help1;
    this.help10 = help10;
    this.help11 = help11;
    this.help2 = help2;
    this.help2048BtnExit = help2048BtnExit;
    this.help3 = help3;
    this.help4 = help4;
    this.help5 = help5;
    this.help6 = help6;
    this.help7 = help7;
    this.help8 = help8;
    this.help9 = help9;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.numbers = numbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelp2048Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelp2048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true inflate would return
    // the parent instead of the new root that bind needs. The parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_help2048, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: help_1, help_10, help_11, help_2, the exit button, help_3 and so
   * on through numbers_instruction. If help_10 and help_3 are both absent, only help_10 is
   * reported; once it is restored, the next call reports help_3.
   */
  @NonNull
  public static ActivityHelp2048Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.help_1;
      // findChildViewById returns null rather than throwing when no view under the root has the
      // id, which lets each step test for null.
      FitImage help1 = ViewBindings.findChildViewById(rootView, id);
      if (help1 == null) {
        break missingId;
      }

      id = R.id.help_10;
      FitImage help10 = ViewBindings.findChildViewById(rootView, id);
      if (help10 == null) {
        break missingId;
      }

      id = R.id.help_11;
      FitImage help11 = ViewBindings.findChildViewById(rootView, id);
      if (help11 == null) {
        break missingId;
      }

      id = R.id.help_2;
      FitImage help2 = ViewBindings.findChildViewById(rootView, id);
      if (help2 == null) {
        break missingId;
      }

      id = R.id.help2048_btn_exit;
      ImageView help2048BtnExit = ViewBindings.findChildViewById(rootView, id);
      if (help2048BtnExit == null) {
        break missingId;
      }

      id = R.id.help_3;
      FitImage help3 = ViewBindings.findChildViewById(rootView, id);
      if (help3 == null) {
        break missingId;
      }

      id = R.id.help_4;
      FitImage help4 = ViewBindings.findChildViewById(rootView, id);
      if (help4 == null) {
        break missingId;
      }

      id = R.id.help_5;
      FitImage help5 = ViewBindings.findChildViewById(rootView, id);
      if (help5 == null) {
        break missingId;
      }

      id = R.id.help_6;
      FitImage help6 = ViewBindings.findChildViewById(rootView, id);
      if (help6 == null) {
        break missingId;
      }

      id = R.id.help_7;
      FitImage help7 = ViewBindings.findChildViewById(rootView, id);
      if (help7 == null) {
        break missingId;
      }

      id = R.id.help_8;
      FitImage help8 = ViewBindings.findChildViewById(rootView, id);
      if (help8 == null) {
        break missingId;
      }

      id = R.id.help_9;
      FitImage help9 = ViewBindings.findChildViewById(rootView, id);
      if (help9 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.numbers_instruction;
      TextView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails here with
      // ClassCastException, even after every child was found.
      return new ActivityHelp2048Binding((ConstraintLayout) rootView, help1, help10, help11, help2,
          help2048BtnExit, help3, help4, help5, help6, help7, help8, help9, linearLayout,
          linearLayout2, linearLayout3, linearLayout4, numbers);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
