/*
 * Binds the activity_levels layout to ten typed child views under a RelativeLayout root. These
 * include AppCompat button, image and spinner widgets, a ProgressBar and two TextViews. The
 * inflate methods build the tree and pass it to bind. bind resolves ids one at a time and either
 * constructs the binding or throws for the first absent id. Callers then read the public final
 * fields, which the binding never changes or looks up again.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityLevelsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton changeLevelButton;

  @NonNull
  public final ImageView levelsBtnExit;

  /**
   * Declared as ImageButton while the exit and start controls are ImageViews, so the view under
   * levelsBtnReset must be an ImageButton or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton levelsBtnReset;

  @NonNull
  public final ImageView levelsBtnStart;

  @NonNull
  public final AppCompatImageView levelsCup;

  @NonNull
  public final LinearLayout levelsLinearLayout;

  @NonNull
  public final ProgressBar levelsProgressBar;

  @NonNull
  public final TextView levelsText;

  /**
   * Comes from the id mtitle, the same id name the levels15 layout uses for its title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Takes the views in the order bind finds them and stores them as given, so a direct caller must
   * supply non-null views itself.
   */
  public ActivityLevelsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton changeLevelButton, @NonNull ImageView levelsBtnExit,
      @NonNull ImageButton levelsBtnReset, @NonNull ImageView levelsBtnStart,
      @NonNull AppCompatImageView levelsCup, @NonNull LinearLayout levelsLinearLayout,
      @NonNull ProgressBar levelsProgressBar, @NonNull TextView levelsText, @NonNull TextView title,
      @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.changeLevelButton = changeLevelButton;
    this.levelsBtnExit = levelsBtnExit;
    this.levelsBtnReset = levelsBtnReset;
    this.levelsBtnStart = levelsBtnStart;
    this.levelsCup = levelsCup;
    this.levelsLinearLayout = levelsLinearLayout;
    this.levelsProgressBar = levelsProgressBar;
    this.levelsText = levelsText;
    this.title = title;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps resolve the root's layout parameters, but attaching waits for addView, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_levels, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id the error names. With both levelsBtnStart and spinner missing,
   * the break happens at levelsBtnStart and spinner is never searched.
   */
  @NonNull
  public static ActivityLevelsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.changeLevelButton;
      AppCompatButton changeLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLevelButton == null) {
        break missingId;
      }

      id = R.id.levelsBtnExit;
      ImageView levelsBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (levelsBtnExit == null) {
        break missingId;
      }

      id = R.id.levelsBtnReset;
      ImageButton levelsBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (levelsBtnReset == null) {
        break missingId;
      }

      id = R.id.levelsBtnStart;
      ImageView levelsBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (levelsBtnStart == null) {
        break missingId;
      }

      id = R.id.levels_cup;
      // The local type sets the generic return of findChildViewById, so a view of another class
      // under levels_cup fails with ClassCastException at this line.
      AppCompatImageView levelsCup = ViewBindings.findChildViewById(rootView, id);
      if (levelsCup == null) {
        break missingId;
      }

      id = R.id.levels_linear_layout;
      LinearLayout levelsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelsLinearLayout == null) {
        break missingId;
      }

      id = R.id.levelsProgressBar;
      ProgressBar levelsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelsProgressBar == null) {
        break missingId;
      }

      id = R.id.levelsText;
      TextView levelsText = ViewBindings.findChildViewById(rootView, id);
      if (levelsText == null) {
        break missingId;
      }

      id = R.id.mtitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // All ten children are found by this point, so only a root that is not a RelativeLayout can
      // still fail, at this cast.
      return new ActivityLevelsBinding((RelativeLayout) rootView, changeLevelButton, levelsBtnExit,
          levelsBtnReset, levelsBtnStart, levelsCup, levelsLinearLayout, levelsProgressBar,
          levelsText, title, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
