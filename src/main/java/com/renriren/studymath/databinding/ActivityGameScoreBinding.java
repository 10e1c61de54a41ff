/*
 * Binds the activity_game_score layout: a ConstraintLayout root holding thirteen required
 * children, namely a LinearLayout, a RelativeLayout, two ImageViews, eight TextViews and a
 * HealthSignInStarAnimView. inflate creates the tree and passes its root to bind. bind resolves
 * the children one by one in declaration order and constructs the binding only when all thirteen
 * exist. The constructor stores its arguments without checking them, so a binding built through it
 * directly is only as complete as what it was given.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.common.views.HealthSignInStarAnimView;

public final class ActivityGameScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityCurrentErrorsBtnExit;

  @NonNull
  public final LinearLayout activityGameScore;

  @NonNull
  public final RelativeLayout cupLayout;

  @NonNull
  public final ImageView cupView;

  @NonNull
  public final TextView gameBestScoreText;

  @NonNull
  public final TextView gameOverText;

  @NonNull
  public final TextView gameScoreAnswerString;

  @NonNull
  public final TextView gameScoreRightAnswer;

  @NonNull
  public final TextView gameScoreText;

  @NonNull
  public final TextView gameScoreTextT;

  @NonNull
  public final TextView gameScoreTextT2;

  @NonNull
  public final TextView gameScoreYourAnswer;

  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  public ActivityGameScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityCurrentErrorsBtnExit, @NonNull LinearLayout activityGameScore,
      @NonNull RelativeLayout cupLayout, @NonNull ImageView cupView,
      @NonNull TextView gameBestScoreText, @NonNull TextView gameOverText,
      @NonNull TextView gameScoreAnswerString, @NonNull TextView gameScoreRightAnswer,
      @NonNull TextView gameScoreText, @NonNull TextView gameScoreTextT,
      @NonNull TextView gameScoreTextT2, @NonNull TextView gameScoreYourAnswer,
      @NonNull HealthSignInStarAnimView sanhuaView) {
    this.rootView = rootView;
    this.activityCurrentErrorsBtnExit = activityCurrentErrorsBtnExit;
    this.activityGameScore = activityGameScore;
    this.cupLayout = cupLayout;
    this.cupView = cupView;
    this.gameBestScoreText = gameBestScoreText;
    this.gameOverText = gameOverText;
    this.gameScoreAnswerString = gameScoreAnswerString;
    this.gameScoreRightAnswer = gameScoreRightAnswer;
    this.gameScoreText = gameScoreText;
    this.gameScoreTextT = gameScoreTextT;
    this.gameScoreTextT2 = gameScoreTextT2;
    this.gameScoreYourAnswer = gameScoreYourAnswer;
    this.sanhuaView = sanhuaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated view is returned for bind rather than parent.
    // The explicit addView afterwards gives the same attached result when requested, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so a layout missing both
      // cupView and sanhuaView reports only cupView.
      id = R.id.activity_current_errors_btn_exit;
      ImageView activityCurrentErrorsBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (activityCurrentErrorsBtnExit == null) {
        break missingId;
      }

      // activityGameScore is a child found by id, not the root. findChildViewById does not match
      // rootView itself, so this id must sit on a descendant.
      id = R.id.activity_game_score;
      LinearLayout activityGameScore = ViewBindings.findChildViewById(rootView, id);
      if (activityGameScore == null) {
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

      // Each field name is its id with underscores removed and the following letter capitalized:
      // game_bestScoreText becomes gameBestScoreText, and game_scoreText_t2 below becomes
      // gameScoreTextT2.
      id = R.id.game_bestScoreText;
      TextView gameBestScoreText = ViewBindings.findChildViewById(rootView, id);
      if (gameBestScoreText == null) {
        break missingId;
      }

      id = R.id.gameOverText;
      TextView gameOverText = ViewBindings.findChildViewById(rootView, id);
      if (gameOverText == null) {
        break missingId;
      }

      id = R.id.game_score_answerString;
      TextView gameScoreAnswerString = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreAnswerString == null) {
        break missingId;
      }

      id = R.id.game_score_right_answer;
      TextView gameScoreRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreRightAnswer == null) {
        break missingId;
      }

      id = R.id.game_scoreText;
      TextView gameScoreText = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreText == null) {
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

      // sanhuaView is the last check; reaching the constructor below means every one of the
      // thirteen lookups returned a view.
      id = R.id.sanhuaView;
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass. A missing child therefore surfaces
      // first as NullPointerException, and a wrong root type surfaces only afterwards as
      // ClassCastException.
      return new ActivityGameScoreBinding((ConstraintLayout) rootView, activityCurrentErrorsBtnExit,
          activityGameScore, cupLayout, cupView, gameBestScoreText, gameOverText, gameScoreAnswerString,
          gameScoreRightAnswer, gameScoreText, gameScoreTextT, gameScoreTextT2, gameScoreYourAnswer,
          sanhuaView);
    }
    // Example: if only game_score_right_answer is absent, the first seven lookups succeed, id
    // holds R.id.game_score_right_answer at the break, and the message ends with that name. The
    // failure is a NullPointerException even though nothing was dereferenced, so callers handling
    // bind failures must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
