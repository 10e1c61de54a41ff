/*
 * Wraps the privacy_web_activity layout, exposing its ConstraintLayout root, an exit ImageView and
 * a WebView. inflate builds the tree and passes it to bind. bind looks up both children by ID and
 * throws with the ID of the first one it cannot find.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class PrivacyWebActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final WebView webView;

  public PrivacyWebActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exitImage, @NonNull WebView webView) {
    this.rootView = rootView;
    this.exitImage = exitImage;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done just below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.privacy_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyWebActivityBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being tried, so a break out of this block leaves the
    // missing view's ID for the error message. Lookups run exitImg first, then wv_oauth, so if
    // both are absent the message names exitImg.
    missingId: {
      id = R.id.exitImg;
      ImageView exitImage = ViewBindings.findChildViewById(rootView, id);
      if (exitImage == null) {
        break missingId;
      }

      id = R.id.wv_oauth;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PrivacyWebActivityBinding((ConstraintLayout) rootView, exitImage, webView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
