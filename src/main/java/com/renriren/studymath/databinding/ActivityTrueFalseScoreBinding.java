/*
 * Binds the activity_true_false_score layout. Sixteen children found by id, plus the root, are
 * collected into final, non-null fields that callers read directly; the root fills both rootView
 * and container. inflate builds the view tree, optionally attaches it to a parent, and delegates
 * to bind, which is also the entry point when the tree already exists. bind resolves the children
 * one at a time and stops at the first absent id, throwing with that id's resource name, so a
 * holder is only returned with every field set.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityTrueFalseScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it by casting the root, not by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView answerString;

  @NonNull
  public final TextView bestScoreText;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final RelativeLayout cupLayout;

  @NonNull
  public final ImageView cupView;

  @NonNull
  public final ImageView falseView1;

  @NonNull
  public final ImageView falseView2;

  @NonNull
  public final TextView gameScoreTextT;

  @NonNull
  public final TextView gameScoreTextT2;

  @NonNull
  public final TextView gameScoreYourAnswer;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView trueView1;

  @NonNull
  public final ImageView trueView2;

  /**
   * Stores the references as given with no checks of its own; bind is the path that verifies every
   * view exists before calling this.
   */
  public ActivityTrueFalseScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView answerString,
      @NonNull TextView bestScoreText, @NonNull ImageButton btnExit,
      @NonNull RelativeLayout cupLayout, @NonNull ImageView cupView,
      @NonNull ImageView falseView1, @NonNull ImageView falseView2,
      @NonNull TextView gameScoreTextT, @NonNull TextView gameScoreTextT2,
      @NonNull TextView gameScoreYourAnswer, @NonNull LinearLayout line1,
      @NonNull LinearLayout line2, @NonNull TextView rightAnswer, @NonNull TextView scoreText,
      @NonNull ImageView trueView1, @NonNull ImageView trueView2) {
    this.rootView = rootView;
    this.container = container;
    this.answerString = answerString;
    this.bestScoreText = bestScoreText;
    this.btnExit = btnExit;
    this.cupLayout = cupLayout;
    this.cupView = cupView;
    this.falseView1 = falseView1;
    this.falseView2 = falseView2;
    this.gameScoreTextT = gameScoreTextT;
    this.gameScoreTextT2 = gameScoreTextT2;
    this.gameScoreYourAnswer = gameScoreYourAnswer;
    this.line1 = line1;
    this.line2 = line2;
    this.rightAnswer = rightAnswer;
    this.scoreText = scoreText;
    this.trueView1 = trueView1;
    this.trueView2 = trueView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrueFalseScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrueFalseScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_true_false_score, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrueFalseScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.answerString;
      // The result type comes from the assigned variable, so a view of another class under this id
      // throws ClassCastException instead of taking the break path.
      TextView answerString = ViewBindings.findChildViewById(rootView, id);
      if (answerString == null) {
        break missingId;
      }

      id = R.id.bestScoreText;
      TextView bestScoreText = ViewBindings.findChildViewById(rootView, id);
      if (bestScoreText == null) {
        break missingId;
      }

      // Ids written with underscores, such as btn_exit and cup_layout, map to camel-case fields;
      // renaming an id in the layout means editing the id here, not the field.
      id = R.id.btn_exit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cup_layout;
      RelativeLayout cupLayout = ViewBindings.findChildViewById(rootView, id);
      if (cupLayout == null) {
        break missingId;
      }

      id = R.id.cupView;
      ImageView cupView = ViewBindings.findChildViewById(rootView, id);
      if (cupView == null) {
        break missingId;
      }

      id = R.id.falseView1;
      ImageView falseView1 = ViewBindings.findChildViewById(rootView, id);
      if (falseView1 == null) {
        break missingId;
      }

      id = R.id.falseView2;
      ImageView falseView2 = ViewBindings.findChildViewById(rootView, id);
      if (falseView2 == null) {
        break missingId;
      }

      id = R.id.game_scoreText_t;
      TextView gameScoreTextT = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreTextT == null) {
        break missingId;
      }

      id = R.id.game_scoreText_t2;
      TextView gameScoreTextT2 = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreTextT2 == null) {
        break missingId;
      }

      id = R.id.game_score_your_answer;
      TextView gameScoreYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreYourAnswer == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.right_answer;
      TextView rightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswer == null) {
        break missingId;
      }

      // scoreText is also an id in other layouts, but this lookup searches only inside this root,
      // so it cannot pick up a view from another screen.
      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.trueView1;
      ImageView trueView1 = ViewBindings.findChildViewById(rootView, id);
      if (trueView1 == null) {
        break missingId;
      }

      id = R.id.trueView2;
      ImageView trueView2 = ViewBindings.findChildViewById(rootView, id);
      if (trueView2 == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as the container already cast above.
      return new ActivityTrueFalseScoreBinding((LinearLayout) rootView, container, answerString,
          bestScoreText, btnExit, cupLayout, cupView, falseView1, falseView2, gameScoreTextT,
          gameScoreTextT2, gameScoreYourAnswer, line1, line2, rightAnswer, scoreText, trueView1,
          trueView2);
    }
    // getResourceName returns the full package:type/entry name, so a missing cupView yields a
    // message ending in id/cupView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
