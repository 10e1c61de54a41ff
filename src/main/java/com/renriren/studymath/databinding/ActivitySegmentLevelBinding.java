/*
 * Binds the views of the activity_segment_level layout, a ConstraintLayout root with a title, an
 * exit image and two level buttons, to typed fields. inflate builds the tree and hands the root to
 * bind. bind finds each child by ID in order and throws, naming the ID, when one is absent.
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

public final class ActivitySegmentLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView segmentExitButton;

  @NonNull
  public final Button segmentLevelButton1;

  @NonNull
  public final Button segmentLevelButton2;

  /**
   * Only stores references; the views are expected to come from bind, which checks that each is
   * non-null.
   */
  public ActivitySegmentLevelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView segmentExitButton, @NonNull Button segmentLevelButton1,
      @NonNull Button segmentLevelButton2) {
    this.rootView = rootView;
    this.title = title;
    this.segmentExitButton = segmentExitButton;
    this.segmentLevelButton1 = segmentLevelButton1;
    this.segmentLevelButton2 = segmentLevelButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySegmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySegmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_segment_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySegmentLevelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id at the lookup that failed and skips the return, so only the first
    // missing view of the four is reported.
    missingId: {
      // The ID is mtitle while the field is title; a change to either side must keep this pairing.
      id = R.id.mtitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.segmentBtnExit;
      ImageView segmentExitButton = ViewBindings.findChildViewById(rootView, id);
      if (segmentExitButton == null) {
        break missingId;
      }

      id = R.id.segment_level_btn_1;
      Button segmentLevelButton1 = ViewBindings.findChildViewById(rootView, id);
      if (segmentLevelButton1 == null) {
        break missingId;
      }

      id = R.id.segment_level_btn_2;
      Button segmentLevelButton2 = ViewBindings.findChildViewById(rootView, id);
      if (segmentLevelButton2 == null) {
        break missingId;
      }

      // The root view is cast rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivitySegmentLevelBinding((ConstraintLayout) rootView, title,
          segmentExitButton, segmentLevelButton1, segmentLevelButton2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
