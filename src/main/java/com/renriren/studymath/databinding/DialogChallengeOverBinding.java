/*
 * Binds the dialog_challenge_over layout, collecting twelve child views found by id plus the
 * FrameLayout root, which fills both rootView and root. inflate builds the tree and passes it to
 * bind. bind looks up the children in order, mixes in the root cast partway through, and throws
 * with the resource name of the first id that returns null. Callers can rely on every field of a
 * returned holder being non-null.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.dialog.ProgressRingView;
import com.renriren.studymath.dialog.SparkleView;

public final class DialogChallengeOverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnBar;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as plain View, so any view class placed under this id is accepted.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ProgressRingView ringView;

  /**
   * Same FrameLayout as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SparkleView sparkleView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvHint;

  public DialogChallengeOverBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnBar,
      @NonNull TextView btnCancel, @NonNull TextView btnExit, @NonNull LinearLayout card,
      @NonNull TextView countDown, @NonNull ImageView icon, @NonNull View mask,
      @NonNull ProgressRingView ringView, @NonNull FrameLayout root,
      @NonNull SparkleView sparkleView, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnBar = btnBar;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.card = card;
    this.countDown = countDown;
    this.icon = icon;
    this.mask = mask;
    this.ringView = ringView;
    this.root = root;
    this.sparkleView = sparkleView;
    this.subTitle = subTitle;
    this.title = title;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so root is the layout's own FrameLayout; attaching, when
    // asked, is the separate addView that follows.
    View root = inflater.inflate(R.layout.dialog_challenge_over, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeOverBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming that lookup; for example, if countDown and tvHint are both absent, countDown is
    // reported because it is checked first.
    missingId: {
      id = R.id.btnBar;
      LinearLayout btnBar = ViewBindings.findChildViewById(rootView, id);
      if (btnBar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.ringView;
      // ProgressRingView and SparkleView are the expected classes; a view of another class under
      // ringView or sparkleView throws ClassCastException on assignment, not the missing-view
      // error.
      ProgressRingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root; the
      // cast sits between lookups but runs before sparkleView, subTitle, title and tvHint are
      // checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sparkleView;
      SparkleView sparkleView = ViewBindings.findChildViewById(rootView, id);
      if (sparkleView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // rootView and root receive the same object, cast once here and once above.
      return new DialogChallengeOverBinding((FrameLayout) rootView, btnBar, btnCancel, btnExit,
          card, countDown, icon, mask, ringView, root, sparkleView, subTitle, title, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
