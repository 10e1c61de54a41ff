/*
 * Holds typed references to the views of the activity_pyramid layout, which it gets either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind. bind looks up each required child by ID and throws as soon as one is absent, so a
 * binding it returns never holds a null view.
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

public final class ActivityPyramidBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTimer;

  /**
   * This is the same RelativeLayout object as rootView, because the layout's root carries this ID.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final Button pyramidLevelsBtnHelp;

  @NonNull
  public final TextView timer;

  public ActivityPyramidBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageTimer,
      @NonNull RelativeLayout linearLayout, @NonNull Button pyramidLevelsBtnHelp,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.imageTimer = imageTimer;
    this.linearLayout = linearLayout;
    this.pyramidLevelsBtnHelp = pyramidLevelsBtnHelp;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPyramidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the parent only supplies layout parameters; the
   * root is added below when asked, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityPyramidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pyramid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPyramidBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found;
    // for example, if the timer is absent, id ends as R.id.timer.
    missingId: {
      id = R.id.imageTimer;
      ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own ID is taken by a cast
      // instead; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.pyramid_levels_btn_help;
      Button pyramidLevelsBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (pyramidLevelsBtnHelp == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new ActivityPyramidBinding((RelativeLayout) rootView, imageTimer, linearLayout,
          pyramidLevelsBtnHelp, timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
