/*
 * Binds the views of the activity_segment layout to typed public fields, with a ConstraintLayout
 * as root. inflate builds the view tree from that layout and hands its root to bind; a caller that
 * already has the tree can call bind directly. bind finds each child by ID in a fixed order and
 * builds the binding only when all of them are present. Otherwise it throws an exception that
 * names the first ID it could not find.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.segment.SegmentEqualView;
import com.renriren.studymath.biz.segment.SegmentSignView;
import com.renriren.studymath.biz.segment.SevenSegmentView;

public final class ActivitySegmentBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind fills it by casting the given root,
   * so a root of another class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SevenSegmentView segment1;

  @NonNull
  public final SevenSegmentView segment2;

  @NonNull
  public final SevenSegmentView segment3;

  @NonNull
  public final SegmentEqualView segmentEqual;

  @NonNull
  public final Button segmentHelpButton;

  @NonNull
  public final LinearLayout segmentLinearLayout;

  @NonNull
  public final LinearLayout segmentLinearLayout2;

  @NonNull
  public final ProgressBar segmentProgressBar;

  @NonNull
  public final ImageButton segmentRestartButton;

  @NonNull
  public final SegmentSignView segmentSign;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found under the same root.
   */
  public ActivitySegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SevenSegmentView segment1, @NonNull SevenSegmentView segment2,
      @NonNull SevenSegmentView segment3, @NonNull SegmentEqualView segmentEqual,
      @NonNull Button segmentHelpButton, @NonNull LinearLayout segmentLinearLayout,
      @NonNull LinearLayout segmentLinearLayout2, @NonNull ProgressBar segmentProgressBar,
      @NonNull ImageButton segmentRestartButton, @NonNull SegmentSignView segmentSign) {
    this.rootView = rootView;
    this.segment1 = segment1;
    this.segment2 = segment2;
    this.segment3 = segment3;
    this.segmentEqual = segmentEqual;
    this.segmentHelpButton = segmentHelpButton;
    this.segmentLinearLayout = segmentLinearLayout;
    this.segmentLinearLayout2 = segmentLinearLayout2;
    this.segmentProgressBar = segmentProgressBar;
    this.segmentRestartButton = segmentRestartButton;
    this.segmentSign = segmentSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a parent and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to create the root's layout params, and
    // attaching happens separately below; attachToParent true therefore needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySegmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found,
    // skipping the return and reaching the exception code below; reaching the return means all ten
    // child views were found.
    missingId: {
      // Lookups run in this order, so if several views are absent only the first one in this
      // sequence is reported.
      id = R.id.segment1;
      SevenSegmentView segment1 = ViewBindings.findChildViewById(rootView, id);
      if (segment1 == null) {
        break missingId;
      }

      id = R.id.segment2;
      SevenSegmentView segment2 = ViewBindings.findChildViewById(rootView, id);
      if (segment2 == null) {
        break missingId;
      }

      id = R.id.segment3;
      SevenSegmentView segment3 = ViewBindings.findChildViewById(rootView, id);
      if (segment3 == null) {
        break missingId;
      }

      id = R.id.segment_equal;
      SegmentEqualView segmentEqual = ViewBindings.findChildViewById(rootView, id);
      if (segmentEqual == null) {
        break missingId;
      }

      id = R.id.segment_help_button;
      Button segmentHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (segmentHelpButton == null) {
        break missingId;
      }

      id = R.id.segment_linearLayout;
      LinearLayout segmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.segment_linearLayout2;
      LinearLayout segmentLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (segmentLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.segment_progress_bar;
      ProgressBar segmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentProgressBar == null) {
        break missingId;
      }

      id = R.id.segment_restart_butttn;
      ImageButton segmentRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (segmentRestartButton == null) {
        break missingId;
      }

      id = R.id.segment_sign;
      SegmentSignView segmentSign = ViewBindings.findChildViewById(rootView, id);
      if (segmentSign == null) {
        break missingId;
      }

      // The root is not looked up by ID; it is cast to ConstraintLayout and becomes rootView.
      return new ActivitySegmentBinding((ConstraintLayout) rootView, segment1, segment2, segment3,
          segmentEqual, segmentHelpButton, segmentLinearLayout, segmentLinearLayout2,
          segmentProgressBar, segmentRestartButton, segmentSign);
    }
    // getResourceName turns the numeric ID into its full name, for example one ending in
    // id/segment_sign when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
