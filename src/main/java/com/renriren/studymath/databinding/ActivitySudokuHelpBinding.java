/*
 * Holds references to the views of the activity_sudoku_help layout: a RelativeLayout top view with
 * an exit image, a help container and an instruction text. inflate builds the tree and passes its
 * top view to bind. bind looks up the three children by id in that order and throws a
 * NullPointerException naming the first one missing.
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

public final class ActivitySudokuHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final TextView instruction;

  /**
   * Keeps the references without checking them; bind is where their presence is enforced.
   */
  public ActivitySudokuHelpBinding(@NonNull RelativeLayout root, @NonNull ImageView btnExit,
      @NonNull LinearLayout helpLayout, @NonNull TextView instruction) {
    this.root = root;
    this.btnExit = btnExit;
    this.helpLayout = helpLayout;
    this.instruction = instruction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySudokuHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudokuHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated view itself, which bind needs; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sudoku_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudokuHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivitySudokuHelpBinding((RelativeLayout) rootView, btnExit, helpLayout,
          instruction);
    }
    // getResourceName turns the id left by the failed step into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
