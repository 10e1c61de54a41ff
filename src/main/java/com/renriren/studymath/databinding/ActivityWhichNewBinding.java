/*
 * Binds the activity_which_new layout, exposing five child views found by id plus the root as
 * typed fields. inflate creates the tree and defers to bind. bind looks each child up in turn and
 * throws with the resource name of the first absent id, so a returned holder always has every
 * field set.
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

public final class ActivityWhichNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cup;

  @NonNull
  public final HeartsWidget hearts;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView scoreText;

  /**
   * Same object as rootView; bind fills it from the root instead of by id.
   */
  @NonNull
  public final RelativeLayout container;

  public ActivityWhichNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cup,
      @NonNull HeartsWidget hearts, @NonNull TextView instruction, @NonNull TextView level,
      @NonNull TextView scoreText, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.cup = cup;
    this.hearts = hearts;
    this.instruction = instruction;
    this.level = level;
    this.scoreText = scoreText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhichNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhichNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; attaching then happens
    // separately when requested, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_which_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhichNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.hearts;
      // Typed as HeartsWidget, so a view of any other class under this id throws
      // ClassCastException on assignment rather than being reported as missing.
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

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // Placed after all five lookups, so an absent child is reported before the root's type is
      // checked here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ActivityWhichNewBinding((RelativeLayout) rootView, cup, hearts, instruction, level,
          scoreText, container);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
