/*
 * Binds the custom_permission_storage layout, with a LinearLayout root and three required
 * children: two text views and a button. inflate builds the tree and passes it to bind, which
 * returns a holder only when all three ids are found.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class CustomPermissionStorageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button permissionConfirm;

  @NonNull
  public final TextView title;

  public CustomPermissionStorageBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull Button permissionConfirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.permissionConfirm = permissionConfirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPermissionStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPermissionStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; attaching is done by the addView below
    // so bind receives the layout root.
    View root = inflater.inflate(R.layout.custom_permission_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPermissionStorageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is message, permission_confirm, title; the first null ends the block and
    // decides which id the error names.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.permission_confirm;
      Button permissionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (permissionConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // first.
      return new CustomPermissionStorageBinding((LinearLayout) rootView, message, permissionConfirm,
          title);
    }
    // The message uses getResourceName, so it carries the full resource name of the absent id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
