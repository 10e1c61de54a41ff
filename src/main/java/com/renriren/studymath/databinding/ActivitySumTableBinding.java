/*
 * Binds the activity_sum_table layout: a RelativeLayout top view with a timer image, a value text,
 * a help button and a timer text. inflate builds the tree and bind gathers the children by id,
 * treating the top view itself as rootLayout. A missing child stops bind with a
 * NullPointerException naming the first absent id.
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

public final class ActivitySumTableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imageTimer;

  /**
   * Refers to the same view as root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView sumTableValue;

  @NonNull
  public final Button sumtableBtnHelp;

  @NonNull
  public final TextView timer;

  /**
   * Takes root and rootLayout separately even though bind passes the same view for both.
   */
  public ActivitySumTableBinding(@NonNull RelativeLayout root, @NonNull ImageView imageTimer,
      @NonNull RelativeLayout rootLayout, @NonNull TextView sumTableValue,
      @NonNull Button sumtableBtnHelp, @NonNull TextView timer) {
    this.root = root;
    this.imageTimer = imageTimer;
    this.rootLayout = rootLayout;
    this.sumTableValue = sumTableValue;
    this.sumtableBtnHelp = sumtableBtnHelp;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySumTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySumTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sum_table, parent, false);
    // Attaching by hand after inflating with false keeps the inflated view as the value passed to
    // bind; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySumTableBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imageTimer;
      ImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      // The cast sits between lookups, so with imageTimer present but a top view that is not a
      // RelativeLayout, bind throws ClassCastException before sumTableValue, sumtable_btn_help or
      // timer are looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sumTableValue;
      TextView sumTableValue = ViewBindings.findChildViewById(rootView, id);
      if (sumTableValue == null) {
        break missingId;
      }

      id = R.id.sumtable_btn_help;
      Button sumtableBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (sumtableBtnHelp == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new ActivitySumTableBinding((RelativeLayout) rootView, imageTimer, rootLayout,
          sumTableValue, sumtableBtnHelp, timer);
    }
    // Reached only through a break; id then holds the first of imageTimer, sumTableValue,
    // sumtable_btn_help and timer that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
