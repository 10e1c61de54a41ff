/*
 * Binds the views of the activity_segment_help layout, a LinearLayout root holding an image, a
 * button and two text views, to typed fields. inflate creates the tree and passes its root to
 * bind, which looks up each child by ID and throws if any is absent.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivitySegmentHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final Button segmentHelpButton;

  @NonNull
  public final TextView segmentHelpInstruction;

  @NonNull
  public final TextView segmentHelpText;

  /**
   * Keeps the given views as they are; bind supplies views found under one root.
   */
  public ActivitySegmentHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView exitImage,
      @NonNull Button segmentHelpButton, @NonNull TextView segmentHelpInstruction,
      @NonNull TextView segmentHelpText) {
    this.rootView = rootView;
    this.exitImage = exitImage;
    this.segmentHelpButton = segmentHelpButton;
    this.segmentHelpInstruction = segmentHelpInstruction;
    this.segmentHelpText = segmentHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySegmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySegmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_segment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySegmentHelpBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out with id set to its ID, skipping the return; the four lookups run
    // in order, so the first absent one is the one reported.
    missingId: {
      id = R.id.exitImg;
      ImageView exitImage = ViewBindings.findChildViewById(rootView, id);
      if (exitImage == null) {
        break missingId;
      }

      id = R.id.segment_help_btn;
      Button segmentHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (segmentHelpButton == null) {
        break missingId;
      }

      id = R.id.segment_help_instruction;
      TextView segmentHelpInstruction = ViewBindings.findChildViewById(rootView, id);
      if (segmentHelpInstruction == null) {
        break missingId;
      }

      id = R.id.segment_help_text;
      TextView segmentHelpText = ViewBindings.findChildViewById(rootView, id);
      if (segmentHelpText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class fails here with
      // ClassCastException.
      return new ActivitySegmentHelpBinding((LinearLayout) rootView, exitImage, segmentHelpButton,
          segmentHelpInstruction, segmentHelpText);
    }
    // Converts the failed ID into its resource name so the message says which view, for example
    // one ending in id/segment_help_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
