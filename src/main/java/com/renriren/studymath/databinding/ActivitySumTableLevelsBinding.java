/*
 * Binds the activity_sum_table_levels layout, whose top view is a ConstraintLayout holding a title
 * text, three buttons and an exit image. inflate creates the view tree and bind looks up its five
 * children by id in a fixed order. If one is absent, bind throws a NullPointerException with the
 * resource name of the first one missing. Otherwise the found views are stored in final fields.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivitySumTableLevelsBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; here it is the androidx ConstraintLayout rather than a
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView mtitle;

  /**
   * The three buttons come from ids sum_table_levels_btn_4, sum_table_levels_btn_6 and
   * sum_table_levels_btn_8 respectively.
   */
  @NonNull
  public final Button sumTableLevelsBtn4;

  @NonNull
  public final Button sumTableLevelsBtn6;

  @NonNull
  public final Button sumTableLevelsBtn8;

  /**
   * Filled from the id sum_table_levelsBtnExit.
   */
  @NonNull
  public final ImageView sumTableLevelsBtnExit;

  public ActivitySumTableLevelsBinding(@NonNull ConstraintLayout root, @NonNull TextView mtitle,
      @NonNull Button sumTableLevelsBtn4, @NonNull Button sumTableLevelsBtn6,
      @NonNull Button sumTableLevelsBtn8, @NonNull ImageView sumTableLevelsBtnExit) {
    this.root = root;
    this.mtitle = mtitle;
    this.sumTableLevelsBtn4 = sumTableLevelsBtn4;
    this.sumTableLevelsBtn6 = sumTableLevelsBtn6;
    this.sumTableLevelsBtn8 = sumTableLevelsBtn8;
    this.sumTableLevelsBtnExit = sumTableLevelsBtnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySumTableLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned view is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySumTableLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the new one and not the parent; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sum_table_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySumTableLevelsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The label lets any failed lookup leave the block with id still set to that lookup's id; if
    // all three buttons are found but the exit image is not, the message names
    // sum_table_levelsBtnExit.
    missingId: {
      id = R.id.mtitle;
      TextView mtitle = ViewBindings.findChildViewById(rootView, id);
      if (mtitle == null) {
        break missingId;
      }

      id = R.id.sum_table_levels_btn_4;
      Button sumTableLevelsBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (sumTableLevelsBtn4 == null) {
        break missingId;
      }

      id = R.id.sum_table_levels_btn_6;
      Button sumTableLevelsBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (sumTableLevelsBtn6 == null) {
        break missingId;
      }

      id = R.id.sum_table_levels_btn_8;
      Button sumTableLevelsBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (sumTableLevelsBtn8 == null) {
        break missingId;
      }

      id = R.id.sum_table_levelsBtnExit;
      ImageView sumTableLevelsBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (sumTableLevelsBtnExit == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a ConstraintLayout.
      return new ActivitySumTableLevelsBinding((ConstraintLayout) rootView, mtitle,
          sumTableLevelsBtn4, sumTableLevelsBtn6, sumTableLevelsBtn8, sumTableLevelsBtnExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
