/*
 * Binds the activity_sudoku_levels layout, whose top view is a RelativeLayout holding an exit
 * image, a level container and a title text. bind finds each child by id and stops at the first
 * absent one with a NullPointerException that names its resource. Once all three are found, it
 * builds the object from them.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivitySudokuLevelsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final LinearLayout levelLayout;

  /**
   * Filled from the view with id mtitle, so a missing title is reported under the name mtitle.
   */
  @NonNull
  public final TextView title;

  public ActivitySudokuLevelsBinding(@NonNull RelativeLayout root, @NonNull ImageView btnExit,
      @NonNull LinearLayout levelLayout, @NonNull TextView title) {
    this.root = root;
    this.btnExit = btnExit;
    this.levelLayout = levelLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySudokuLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached and the top view's layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudokuLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sudoku_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudokuLevelsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.mtitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivitySudokuLevelsBinding((RelativeLayout) rootView, btnExit, levelLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
