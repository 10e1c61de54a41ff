/*
 * Binds the activity_chain layout: a RelativeLayout root holding an OK image, a HeartsWidget, an
 * image, two instruction texts, a level text and a score text. bind resolves these by ID one after
 * another, then passes them to the constructor. If one is not found, it throws with that view's
 * resource name. The root is cast rather than looked up and is exposed both as rootView and as
 * layout. inflate only creates the tree and, on request, attaches it before delegating to bind.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.biz.chain.HeartsWidget;

public final class ActivityChainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Custom view type: bind assigns the found view to this type, so a view with the hearts ID that
   * is of another class fails with ClassCastException.
   */
  @NonNull
  public final HeartsWidget hearts;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView instruction2;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView scoreText;

  /**
   * The argument order must match the call in bind: four parameters share the type TextView, so a
   * swap would still compile and silently mix up fields.
   */
  public ActivityChainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOk,
      @NonNull RelativeLayout layout, @NonNull HeartsWidget hearts, @NonNull ImageView imageView,
      @NonNull TextView instruction, @NonNull TextView instruction2, @NonNull TextView level,
      @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layout = layout;
    this.hearts = hearts;
    this.imageView = imageView;
    this.instruction = instruction;
    this.instruction2 = instruction2;
    this.level = level;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Taken between lookups because it needs no ID; it is the root itself and cannot be missing.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.hearts;
      HeartsWidget hearts = ViewBindings.findChildViewById(rootView, id);
      if (hearts == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.instruction;
      TextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      // The XML ID is instruction_2 while the field is instruction2; an error message reports the
      // XML name.
      id = R.id.instruction_2;
      TextView instruction2 = ViewBindings.findChildViewById(rootView, id);
      if (instruction2 == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new ActivityChainBinding((RelativeLayout) rootView, btnOk, layout, hearts, imageView,
          instruction, instruction2, level, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if instruction_2 is found but level is absent, id holds R.id.level and the
    // message names id/level.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
