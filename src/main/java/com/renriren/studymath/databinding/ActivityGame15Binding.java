/*
 * Binds the activity_game15 layout. It exposes a RelativeLayout root, which also serves as nanim,
 * and one required finish image. The inflate overloads load the layout, optionally attach it to a
 * parent, and pass the root to bind. bind fails with a NullPointerException naming game15_finish
 * if that image is absent.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityGame15Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView game15Finish;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from an
   * ID lookup.
   */
  @NonNull
  public final RelativeLayout nanim;

  public ActivityGame15Binding(@NonNull RelativeLayout rootView, @NonNull ImageView game15Finish,
      @NonNull RelativeLayout nanim) {
    this.rootView = rootView;
    this.game15Finish = game15Finish;
    this.nanim = nanim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own root. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_game15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame15Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game15_finish;
      // This is the only lookup, so game15_finish is the only ID the error path below can report.
      ImageView game15Finish = ViewBindings.findChildViewById(rootView, id);
      if (game15Finish == null) {
        break missingId;
      }

      // Throws ClassCastException at this point if the layout's root is not a RelativeLayout. It
      // runs only after the finish image has been found.
      RelativeLayout nanim = (RelativeLayout) rootView;

      return new ActivityGame15Binding((RelativeLayout) rootView, game15Finish, nanim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
