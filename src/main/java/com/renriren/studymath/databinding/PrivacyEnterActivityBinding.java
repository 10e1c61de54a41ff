/*
 * Wraps the privacy_enter_activity layout in a ViewBinding whose only held view is its
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind, which wraps an
 * existing tree.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renriren.studymath.R;

public final class PrivacyEnterActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PrivacyEnterActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyEnterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyEnterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it. Attaching is done separately
    // just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_enter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyEnterActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root of the given tree is not a ConstraintLayout.
    return new PrivacyEnterActivityBinding((ConstraintLayout) rootView);
  }
}
