/*
 * Binds the activity_levels15 layout, whose root is a RelativeLayout, to references for two
 * ImageViews, a TextView and the root itself. bind finds the children by id and throws, naming the
 * first one missing.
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

public final class ActivityLevels15Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cup;

  @NonNull
  public final ImageView levels15BtnExit;

  /**
   * Same object as rootView; bind takes it from the root instead of searching, so it can never be
   * the reported missing id.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Looked up under the id mtitle, so the field name and the id differ.
   */
  @NonNull
  public final TextView title;

  public ActivityLevels15Binding(@NonNull RelativeLayout rootView, @NonNull ImageView cup,
      @NonNull ImageView levels15BtnExit, @NonNull RelativeLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cup = cup;
    this.levels15BtnExit = levels15BtnExit;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevels15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevels15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; a given
    // parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_levels15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevels15Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.cup;
      ImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.levels15BtnExit;
      ImageView levels15BtnExit = ViewBindings.findChildViewById(rootView, id);
      if (levels15BtnExit == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up, so this step cannot break out. A root that is
      // not a RelativeLayout throws ClassCastException here, before mtitle is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.mtitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLevels15Binding((RelativeLayout) rootView, cup, levels15BtnExit, layout,
          title);
    }
    // id holds the first id whose lookup returned null, tried in the order cup, levels15BtnExit,
    // mtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
