/*
 * Binds the activity_sort layout, whose only bound view is its RelativeLayout root; inflate builds
 * the tree and bind wraps the root.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renriren.studymath.R;

public final class ActivitySortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView whenever the binding comes from bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  public ActivitySortBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortBinding bind(@NonNull View rootView) {
    // There are no children to look up here, so the only check is this explicit null test, which
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root fills both fields; a root of another class fails this cast with ClassCastException.
    return new ActivitySortBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
  }
}
