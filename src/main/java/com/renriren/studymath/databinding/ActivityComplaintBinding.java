/*
 * Wraps the activity_complaint layout, whose RelativeLayout root contains a back image, a submit
 * button and an EditText for the typed suggestion. bind looks up the three children in that order
 * and builds the holder, or throws a NullPointerException naming the first ID not present. inflate
 * creates the tree and delegates to bind, and the constructor stores its arguments unchanged.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button submitButton;

  /**
   * Typed as EditText, so the entered text can be read from this field directly.
   */
  @NonNull
  public final EditText suggestionEditText;

  public ActivityComplaintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull Button submitButton, @NonNull EditText suggestionEditText) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.submitButton = submitButton;
    this.suggestionEditText = suggestionEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters even when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share the single error path that follows it.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.suggestion_edit_text;
      EditText suggestionEditText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionEditText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityComplaintBinding((RelativeLayout) rootView, backImg, submitButton,
          suggestionEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
