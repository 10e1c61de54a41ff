/*
 * Binds the activity_connect layout, whose RelativeLayout root must contain a help button. bind
 * casts the root, looks up connect_help_button, and either builds the holder or throws a
 * NullPointerException with that ID's resource name. inflate builds the tree and delegates to
 * bind.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind stores the cast root in both fields.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Button connectHelpButton;

  public ActivityConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull Button connectHelpButton) {
    this.rootView = rootView;
    this.layout = layout;
    this.connectHelpButton = connectHelpButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.connect_help_button;
      Button connectHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (connectHelpButton == null) {
        break missingId;
      }

      return new ActivityConnectBinding((RelativeLayout) rootView, layout, connectHelpButton);
    }
    // With only one lookup, this path is reached only when connect_help_button is absent, so the
    // message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
