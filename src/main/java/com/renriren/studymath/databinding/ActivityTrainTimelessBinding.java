/*
 * Binds the activity_train_timeless layout, keeping its RelativeLayout top view and an errors
 * progress bar. bind needs only the progress bar by id, and the top view serves as both root and
 * rootLayout. A missing bar ends bind with a NullPointerException naming errors_progress_bar.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityTrainTimelessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar errorsProgressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * root and rootLayout receive the same view from bind.
   */
  public ActivityTrainTimelessBinding(@NonNull RelativeLayout root,
      @NonNull ProgressBar errorsProgressBar, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.errorsProgressBar = errorsProgressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTrainTimelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainTimelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated one; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_train_timeless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainTimelessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.errors_progress_bar;
      ProgressBar errorsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (errorsProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a RelativeLayout; reached only after the
      // progress bar is found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityTrainTimelessBinding((RelativeLayout) rootView, errorsProgressBar,
          rootLayout);
    }
    // id can only be errors_progress_bar here, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
