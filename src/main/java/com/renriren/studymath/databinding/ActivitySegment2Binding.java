/*
 * Binds the activity_segment2 layout, which has six SevenSegmentView digits, an equal view and a
 * sign view, three LinearLayout containers, a ScrollView, a progress bar, and help and restart
 * buttons, all under a ConstraintLayout root. Either inflate overload inflates that layout and
 * hands the root to bind. bind looks up the fifteen children one by one in a fixed order and
 * builds the binding only when all are found. Otherwise it throws NullPointerException with the
 * resource name of the first ID it could not find, so every field of a returned binding refers to
 * a live view.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.segment.SegmentEqualView;
import com.renriren.studymath.biz.segment.SegmentSignView;
import com.renriren.studymath.biz.segment.SevenSegmentView;

public final class ActivitySegment2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * segment1 to segment6 are six separate required views; each needs its own ID in the layout, and
   * a missing one stops the whole bind.
   */
  @NonNull
  public final SevenSegmentView segment1;

  @NonNull
  public final SevenSegmentView segment2;

  @NonNull
  public final SevenSegmentView segment3;

  @NonNull
  public final SevenSegmentView segment4;

  @NonNull
  public final SevenSegmentView segment5;

  @NonNull
  public final SevenSegmentView segment6;

  @NonNull
  public final SegmentEqualView segmentEqual;

  @NonNull
  public final Button segmentHelpButton;

  /**
   * The three LinearLayout fields share a type and differ only by ID, so each is tied to its view
   * by the ID looked up for it in bind.
   */
  @NonNull
  public final LinearLayout segmentLinearLayout;

  @NonNull
  public final LinearLayout segmentLinearLayout2;

  @NonNull
  public final LinearLayout segmentLinearLayout3;

  @NonNull
  public final ProgressBar segmentProgressBar;

  /**
   * This field is filled from the ID segment_restart_butttn, so a search for the field name in the
   * layout will not find it; the two spellings differ.
   */
  @NonNull
  public final ImageButton segmentRestartButtn;

  @NonNull
  public final SegmentSignView segmentSign;

  /**
   * All sixteen views are taken by position. Swapping two arguments of the same type, such as two
   * SevenSegmentView or two LinearLayout values, still compiles but binds fields to the wrong
   * views, so bind's argument order must match this list.
   */
  public ActivitySegment2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView2, @NonNull SevenSegmentView segment1,
      @NonNull SevenSegmentView segment2, @NonNull SevenSegmentView segment3,
      @NonNull SevenSegmentView segment4, @NonNull SevenSegmentView segment5,
      @NonNull SevenSegmentView segment6, @NonNull SegmentEqualView segmentEqual,
      @NonNull Button segmentHelpButton, @NonNull LinearLayout segmentLinearLayout,
      @NonNull LinearLayout segmentLinearLayout2, @NonNull LinearLayout segmentLinearLayout3,
      @NonNull ProgressBar segmentProgressBar, @NonNull ImageButton segmentRestartButtn,
      @NonNull SegmentSignView segmentSign) {
    this.rootView = rootView;
    this.scrollView2 = scrollView2;
    this.segment1 = segment1;
    this.segment2 = segment2;
    this.segment3 = segment3;
    this.segment4 = segment4;
    this.segment5 = segment5;
    this.segment6 = segment6;
    this.segmentEqual = segmentEqual;
    this.segmentHelpButton = segmentHelpButton;
    this.segmentLinearLayout = segmentLinearLayout;
    this.segmentLinearLayout2 = segmentLinearLayout2;
    this.segmentLinearLayout3 = segmentLinearLayout3;
    this.segmentProgressBar = segmentProgressBar;
    this.segmentRestartButtn = segmentRestartButtn;
    this.segmentSign = segmentSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySegment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySegment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_segment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySegment2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups run from scrollView2 to segmentSign, and id is reset before each one. For example,
    // if segment4 is absent, id ends as R.id.segment4, segments 5 and 6 and the later views are
    // never looked up, and the message names segment4.
    missingId: {
      id = R.id.scrollView2;
      // findChildViewById searches below rootView, so each of these IDs must belong to a
      // descendant, not to the root.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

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

      id = R.id.segment4;
      SevenSegmentView segment4 = ViewBindings.findChildViewById(rootView, id);
      if (segment4 == null) {
        break missingId;
      }

      id = R.id.segment5;
      SevenSegmentView segment5 = ViewBindings.findChildViewById(rootView, id);
      if (segment5 == null) {
        break missingId;
      }

      id = R.id.segment6;
      SevenSegmentView segment6 = ViewBindings.findChildViewById(rootView, id);
      if (segment6 == null) {
        break missingId;
      }

      id = R.id.segment_equal;
      // The result is assigned directly to SegmentEqualView, so a view with this ID of another
      // class throws ClassCastException rather than reaching the null check.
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

      id = R.id.segment_linearLayout3;
      LinearLayout segmentLinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (segmentLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.segment_progress_bar;
      // A view with this ID that is not a ProgressBar fails at this assignment with
      // ClassCastException.
      ProgressBar segmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentProgressBar == null) {
        break missingId;
      }

      id = R.id.segment_restart_butttn;
      ImageButton segmentRestartButtn = ViewBindings.findChildViewById(rootView, id);
      if (segmentRestartButtn == null) {
        break missingId;
      }

      id = R.id.segment_sign;
      // This is the last of the fifteen lookups; reaching the return below means every child was
      // found.
      SegmentSignView segmentSign = ViewBindings.findChildViewById(rootView, id);
      if (segmentSign == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after all fifteen lookups have succeeded.
      return new ActivitySegment2Binding((ConstraintLayout) rootView, scrollView2, segment1,
          segment2, segment3, segment4, segment5, segment6, segmentEqual, segmentHelpButton,
          segmentLinearLayout, segmentLinearLayout2, segmentLinearLayout3, segmentProgressBar,
          segmentRestartButtn, segmentSign);
    }
    // getResourceName turns the failing int ID into its package:id/entry name, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
