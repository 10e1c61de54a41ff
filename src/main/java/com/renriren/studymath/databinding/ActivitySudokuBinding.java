/*
 * Holds direct references to the sudoku screen's views so callers can use them without repeated id
 * lookups. inflate builds the view tree from the activity_sudoku layout and hands its top view to
 * bind. bind finds each required child by id, casts the top view to LinearLayout and passes
 * everything to the constructor. A missing child stops bind with a NullPointerException naming the
 * first absent id, and the stored references never change once built.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivitySudokuBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and rootLayout holds the same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout btnErase;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final LinearLayout btnHint;

  @NonNull
  public final LinearLayout btnNotes;

  @NonNull
  public final ImageButton btnRestart;

  @NonNull
  public final LinearLayout btnUndo;

  @NonNull
  public final TextView hintCount;

  @NonNull
  public final LinearLayout keyboard;

  /**
   * Same object as root, taken by casting the top view rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ActivitySudokuBinding(@NonNull LinearLayout root, @NonNull LinearLayout btnErase,
      @NonNull ImageView btnExit, @NonNull Button btnHelp, @NonNull LinearLayout btnHint,
      @NonNull LinearLayout btnNotes, @NonNull ImageButton btnRestart,
      @NonNull LinearLayout btnUndo, @NonNull TextView hintCount, @NonNull LinearLayout keyboard,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.btnErase = btnErase;
    this.btnExit = btnExit;
    this.btnHelp = btnHelp;
    this.btnHint = btnHint;
    this.btnNotes = btnNotes;
    this.btnRestart = btnRestart;
    this.btnUndo = btnUndo;
    this.hintCount = hintCount;
    this.keyboard = keyboard;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySudokuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top view's layout params have nothing to be resolved against and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the new top view itself rather than
    // the parent; attaching happens on the next lines instead, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sudoku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudokuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the absent view: if btn_erase is
    // found but btn_exit is not, the message carries the resource name of btn_exit and the later
    // ids are never checked.
    missingId: {
      id = R.id.btn_erase;
      LinearLayout btnErase = ViewBindings.findChildViewById(rootView, id);
      if (btnErase == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_hint;
      LinearLayout btnHint = ViewBindings.findChildViewById(rootView, id);
      if (btnHint == null) {
        break missingId;
      }

      id = R.id.btn_notes;
      LinearLayout btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      ImageButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      LinearLayout btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.hint_count;
      TextView hintCount = ViewBindings.findChildViewById(rootView, id);
      if (hintCount == null) {
        break missingId;
      }

      id = R.id.keyboard;
      LinearLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ActivitySudokuBinding((LinearLayout) rootView, btnErase, btnExit, btnHelp, btnHint,
          btnNotes, btnRestart, btnUndo, hintCount, keyboard, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
