/*
 * Binds the privacy_dialog layout: a RelativeLayout root with one LinearLayout and six TextView
 * descendants, each exposed as a final field. The inflate methods and bind work as in
 * HomeActivityBinding: inflate without attaching, add to the parent only when asked, then look up
 * each ID in order and throw on the first one missing.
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

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView fuwuLinkTip;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView privacyConfirm;

  @NonNull
  public final TextView privacyExit;

  @NonNull
  public final TextView privacyLinkTip;

  @NonNull
  public final TextView title;

  public PrivacyDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull TextView fuwuLinkTip, @NonNull TextView message, @NonNull TextView privacyConfirm,
      @NonNull TextView privacyExit, @NonNull TextView privacyLinkTip, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.fuwuLinkTip = fuwuLinkTip;
    this.message = message;
    this.privacyConfirm = privacyConfirm;
    this.privacyExit = privacyExit;
    this.privacyLinkTip = privacyLinkTip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the dialog root itself, so the
    // RelativeLayout cast in bind applies to it rather than to the parent.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Layout IDs here use underscores while the fields use camelCase, so R.id.fuwu_link_tip is
      // stored in fuwuLinkTip; renaming an ID means changing both this lookup and the field.
      id = R.id.fuwu_link_tip;
      TextView fuwuLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (fuwuLinkTip == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.privacy_confirm;
      TextView privacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (privacyConfirm == null) {
        break missingId;
      }

      id = R.id.privacy_exit;
      TextView privacyExit = ViewBindings.findChildViewById(rootView, id);
      if (privacyExit == null) {
        break missingId;
      }

      id = R.id.privacy_link_tip;
      TextView privacyLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (privacyLinkTip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; the caller gets a ClassCastException
      // otherwise, but only after all seven lookups have succeeded.
      return new PrivacyDialogBinding((RelativeLayout) rootView, bottomLayout, fuwuLinkTip,
          message, privacyConfirm, privacyExit, privacyLinkTip, title);
    }
    // id still holds the ID whose lookup returned null, so the message names the first missing
    // view in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
