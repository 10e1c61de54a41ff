/*
 * Binds the activity_restart2048 layout, where the tcancel and tconfirm LinearLayout views and the
 * textView3 text sit under a RelativeLayout root. The inflate overloads inflate that layout and
 * hand the root to bind. bind checks the three children in order and builds the binding only when
 * every one is present; otherwise it throws NullPointerException with the missing ID's resource
 * name.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityRestart2048Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tcancel;

  @NonNull
  public final LinearLayout tconfirm;

  @NonNull
  public final TextView textView3;

  public ActivityRestart2048Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tcancel, @NonNull LinearLayout tconfirm,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.tcancel = tcancel;
    this.tconfirm = tconfirm;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestart2048Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestart2048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent gives only layout parameters; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_restart2048, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestart2048Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The lookups run tcancel, tconfirm, textView3; if tconfirm is absent, the message names
    // tconfirm and textView3 is not looked up.
    missingId: {
      id = R.id.tcancel;
      // A view with this ID that is not a LinearLayout throws ClassCastException here, not the
      // missing-view error.
      LinearLayout tcancel = ViewBindings.findChildViewById(rootView, id);
      if (tcancel == null) {
        break missingId;
      }

      id = R.id.tconfirm;
      LinearLayout tconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tconfirm == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the three lookups, so a wrong root type
      // shows up only when all children exist.
      return new ActivityRestart2048Binding((RelativeLayout) rootView, tcancel, tconfirm,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
