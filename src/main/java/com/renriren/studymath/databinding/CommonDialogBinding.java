/*
 * Binds the common_dialog layout, whose RelativeLayout root holds six required child views found
 * by id. inflate builds the tree and hands it to bind. bind checks the children in declaration
 * order and either returns a holder with every field filled or throws naming the first absent id.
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

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmImg;

  @NonNull
  public final TextView confirmTxt;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView mtitle;

  @NonNull
  public final LinearLayout tcancel;

  @NonNull
  public final LinearLayout tconfirm;

  /**
   * Keeps the references exactly as passed; presence is verified in bind, not here.
   */
  public CommonDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView confirmImg,
      @NonNull TextView confirmTxt, @NonNull LinearLayout mainLayout, @NonNull TextView mtitle,
      @NonNull LinearLayout tcancel, @NonNull LinearLayout tconfirm) {
    this.rootView = rootView;
    this.confirmImg = confirmImg;
    this.confirmTxt = confirmTxt;
    this.mainLayout = mainLayout;
    this.mtitle = mtitle;
    this.tcancel = tcancel;
    this.tconfirm = tconfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call even when attachToParent is true, because inflate would
    // otherwise return parent and bind would look in the wrong tree; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks to the same error path; id is updated before each one, so that
    // path always names the view that was not found.
    missingId: {
      id = R.id.confirmImg;
      ImageView confirmImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmImg == null) {
        break missingId;
      }

      id = R.id.confirmTxt;
      TextView confirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmTxt == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // A view under mainLayout that is not a LinearLayout fails with ClassCastException at this
      // assignment instead of through the break.
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mtitle;
      TextView mtitle = ViewBindings.findChildViewById(rootView, id);
      if (mtitle == null) {
        break missingId;
      }

      id = R.id.tcancel;
      LinearLayout tcancel = ViewBindings.findChildViewById(rootView, id);
      if (tcancel == null) {
        break missingId;
      }

      id = R.id.tconfirm;
      LinearLayout tconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tconfirm == null) {
        break missingId;
      }

      // Unlike layouts whose root also fills a field, the root here is cast only once, at
      // construction, after all six lookups succeed.
      return new CommonDialogBinding((RelativeLayout) rootView, confirmImg, confirmTxt, mainLayout,
          mtitle, tcancel, tconfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
