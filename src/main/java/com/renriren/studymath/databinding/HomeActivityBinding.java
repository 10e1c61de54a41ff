/*
 * Gives typed, non-null handles to the root ConstraintLayout of the home_activity layout and to
 * fifty-four of its descendant views, one final field per view ID. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up every ID in a fixed order and throws at the first
 * one it cannot find, so an instance exists only when every listed view was present. Once built,
 * an instance holds the references and nothing else; it keeps no other state and changes no view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

/**
 * Of the fifty-four child fields, nine are ImageViews, one is a TextView, one is a FrameLayout and
 * the other forty-three are LinearLayouts. Each field's declared class must match the class of the
 * view carrying that ID in the layout, because bind assigns each lookup result straight to a
 * variable of that class.
 */
public final class HomeActivityBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, or the view handed to bind; getRoot returns this same
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockdoku;

  /**
   * The only TextView among the fields, so it is the one to use for setting text on the blockdoku
   * entry; the LinearLayout fields expose no text methods.
   */
  @NonNull
  public final TextView blockdokuTxt;

  @NonNull
  public final LinearLayout blockmemory;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnPromoClose;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final LinearLayout chain;

  @NonNull
  public final LinearLayout checkLayout1;

  @NonNull
  public final LinearLayout checkLayout2;

  @NonNull
  public final LinearLayout checkLayout3;

  @NonNull
  public final LinearLayout checkLayout4;

  @NonNull
  public final ImageView colortimePromoImg;

  @NonNull
  public final LinearLayout colortimePromoRow;

  @NonNull
  public final LinearLayout connect;

  @NonNull
  public final ImageView connectImg;

  @NonNull
  public final LinearLayout equation;

  @NonNull
  public final LinearLayout exercise;

  @NonNull
  public final LinearLayout firstgame;

  @NonNull
  public final LinearLayout formula;

  @NonNull
  public final LinearLayout hurdquestion;

  @NonNull
  public final ImageView ivPromoFull;

  @NonNull
  public final LinearLayout longgame;

  @NonNull
  public final LinearLayout memoryblock;

  @NonNull
  public final LinearLayout mental;

  @NonNull
  public final LinearLayout moreless;

  @NonNull
  public final ImageView msetting;

  @NonNull
  public final LinearLayout multiplayer;

  @NonNull
  public final LinearLayout numbermatch;

  @NonNull
  public final LinearLayout play15;

  @NonNull
  public final LinearLayout play2048;

  @NonNull
  public final ImageView play2048Img;

  @NonNull
  public final LinearLayout playconfig;

  @NonNull
  public final ImageView playconfigImg;

  @NonNull
  public final LinearLayout playsegment;

  @NonNull
  public final LinearLayout playsort;

  @NonNull
  public final LinearLayout playsudoku;

  @NonNull
  public final LinearLayout plumber;

  /**
   * The only FrameLayout field; ivPromoFull and btnPromoClose are looked up separately, and
   * nothing in this class records whether they sit inside this overlay.
   */
  @NonNull
  public final FrameLayout promoOverlay;

  @NonNull
  public final LinearLayout puzzle;

  @NonNull
  public final LinearLayout pyramid;

  @NonNull
  public final LinearLayout rotateblock;

  @NonNull
  public final LinearLayout signspuzzle;

  @NonNull
  public final LinearLayout sumtable;

  @NonNull
  public final LinearLayout symmetryblock;

  @NonNull
  public final ImageView symmetryblockImg;

  @NonNull
  public final LinearLayout tangram;

  @NonNull
  public final LinearLayout tcups;

  @NonNull
  public final LinearLayout traintimeless;

  @NonNull
  public final LinearLayout trate;

  @NonNull
  public final LinearLayout truefalse;

  @NonNull
  public final LinearLayout tsetting;

  @NonNull
  public final LinearLayout tshare;

  @NonNull
  public final LinearLayout whichnew;

  @NonNull
  public final ImageView whichnewImg;

  public HomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout blockdoku,
      @NonNull TextView blockdokuTxt, @NonNull LinearLayout blockmemory,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView btnPromoClose,
      @NonNull LinearLayout bubble, @NonNull LinearLayout chain, @NonNull LinearLayout checkLayout1,
      @NonNull LinearLayout checkLayout2, @NonNull LinearLayout checkLayout3,
      @NonNull LinearLayout checkLayout4, @NonNull ImageView colortimePromoImg,
      @NonNull LinearLayout colortimePromoRow, @NonNull LinearLayout connect,
      @NonNull ImageView connectImg, @NonNull LinearLayout equation,
      @NonNull LinearLayout exercise, @NonNull LinearLayout firstgame,
      @NonNull LinearLayout formula, @NonNull LinearLayout hurdquestion,
      @NonNull ImageView ivPromoFull, @NonNull LinearLayout longgame,
      @NonNull LinearLayout memoryblock, @NonNull LinearLayout mental,
      @NonNull LinearLayout moreless, @NonNull ImageView msetting,
      @NonNull LinearLayout multiplayer, @NonNull LinearLayout numbermatch,
      @NonNull LinearLayout play15, @NonNull LinearLayout play2048, @NonNull ImageView play2048Img,
      @NonNull LinearLayout playconfig, @NonNull ImageView playconfigImg,
      @NonNull LinearLayout playsegment, @NonNull LinearLayout playsort,
      @NonNull LinearLayout playsudoku, @NonNull LinearLayout plumber,
      @NonNull FrameLayout promoOverlay, @NonNull LinearLayout puzzle, @NonNull LinearLayout pyramid,
      @NonNull LinearLayout rotateblock, @NonNull LinearLayout signspuzzle,
      @NonNull LinearLayout sumtable, @NonNull LinearLayout symmetryblock,
      @NonNull ImageView symmetryblockImg, @NonNull LinearLayout tangram,
      @NonNull LinearLayout tcups, @NonNull LinearLayout traintimeless, @NonNull LinearLayout trate,
      @NonNull LinearLayout truefalse, @NonNull LinearLayout tsetting, @NonNull LinearLayout tshare,
      @NonNull LinearLayout whichnew, @NonNull ImageView whichnewImg) {
    this.rootView = rootView;
    this.blockdoku = blockdoku;
    this.blockdokuTxt = blockdokuTxt;
    this.blockmemory = blockmemory;
    this.bottomLayout = bottomLayout;
    this.btnPromoClose = btnPromoClose;
    this.bubble = bubble;
    this.chain = chain;
    this.checkLayout1 = checkLayout1;
    this.checkLayout2 = checkLayout2;
    this.checkLayout3 = checkLayout3;
    this.checkLayout4 = checkLayout4;
    this.colortimePromoImg = colortimePromoImg;
    this.colortimePromoRow = colortimePromoRow;
    this.connect = connect;
    this.connectImg = connectImg;
    this.equation = equation;
    this.exercise = exercise;
    this.firstgame = firstgame;
    this.formula = formula;
    this.hurdquestion = hurdquestion;
    this.ivPromoFull = ivPromoFull;
    this.longgame = longgame;
    this.memoryblock = memoryblock;
    this.mental = mental;
    this.moreless = moreless;
    this.msetting = msetting;
    this.multiplayer = multiplayer;
    this.numbermatch = numbermatch;
    this.play15 = play15;
    this.play2048 = play2048;
    this.play2048Img = play2048Img;
    this.playconfig = playconfig;
    this.playconfigImg = playconfigImg;
    this.playsegment = playsegment;
    this.playsort = playsort;
    this.playsudoku = playsudoku;
    this.plumber = plumber;
    this.promoOverlay = promoOverlay;
    this.puzzle = puzzle;
    this.pyramid = pyramid;
    this.rotateblock = rotateblock;
    this.signspuzzle = signspuzzle;
    this.sumtable = sumtable;
    this.symmetryblock = symmetryblock;
    this.symmetryblockImg = symmetryblockImg;
    this.tangram = tangram;
    this.tcups = tcups;
    this.traintimeless = traintimeless;
    this.trate = trate;
    this.truefalse = truefalse;
    this.tsetting = tsetting;
    this.tshare = tshare;
    this.whichnew = whichnew;
    this.whichnewImg = whichnewImg;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for the root from, so the
   * root's own layout width and height attributes are not applied until it is added somewhere;
   * this suits a root handed to an activity's setContentView.
   */
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater create layout params for the root that fit that parent even
   * when attachToParent is false. When attachToParent is true, parent must be non-null, because it
   * is used directly in addView.
   */
  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent rather than the new root, and bind would then search under and cast the wrong view.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the view is already in the parent when binding starts;
      // the lookups only search under root, so the result is the same either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView for the ID and returns null when none matches. rootView itself must be a
   * ConstraintLayout, or the cast in the final constructor call throws a ClassCastException, but
   * that cast is only reached after all fifty-four lookups succeed.
   */
  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break from inside the labelled block skips the return and lands on the error code below
    // it; at that point id still holds the ID that was just looked up, which is exactly the one
    // that came back null.
    missingId: {
      // Worked case: if blockdoku is found but blockdokuTxt is not, id is R.id.blockdokuTxt when
      // the break runs, so the exception names blockdokuTxt and no later ID is looked up at all.
      id = R.id.blockdoku;
      // The generic result is assigned to a LinearLayout, so a view of another class under this ID
      // fails with a ClassCastException here instead of being reported as missing.
      LinearLayout blockdoku = ViewBindings.findChildViewById(rootView, id);
      if (blockdoku == null) {
        break missingId;
      }

      id = R.id.blockdokuTxt;
      TextView blockdokuTxt = ViewBindings.findChildViewById(rootView, id);
      if (blockdokuTxt == null) {
        break missingId;
      }

      id = R.id.blockmemory;
      LinearLayout blockmemory = ViewBindings.findChildViewById(rootView, id);
      if (blockmemory == null) {
        break missingId;
      }

      // R.id.bottomLayout is the same constant that PrivacyDialogBinding looks up; the two do not
      // clash because each search is confined to the root it was given.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnPromoClose;
      ImageView btnPromoClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPromoClose == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.chain;
      LinearLayout chain = ViewBindings.findChildViewById(rootView, id);
      if (chain == null) {
        break missingId;
      }

      id = R.id.checkLayout1;
      LinearLayout checkLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout1 == null) {
        break missingId;
      }

      id = R.id.checkLayout2;
      LinearLayout checkLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout2 == null) {
        break missingId;
      }

      id = R.id.checkLayout3;
      LinearLayout checkLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout3 == null) {
        break missingId;
      }

      id = R.id.checkLayout4;
      LinearLayout checkLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout4 == null) {
        break missingId;
      }

      id = R.id.colortimePromoImg;
      ImageView colortimePromoImg = ViewBindings.findChildViewById(rootView, id);
      if (colortimePromoImg == null) {
        break missingId;
      }

      id = R.id.colortimePromoRow;
      LinearLayout colortimePromoRow = ViewBindings.findChildViewById(rootView, id);
      if (colortimePromoRow == null) {
        break missingId;
      }

      id = R.id.connect;
      LinearLayout connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connectImg;
      ImageView connectImg = ViewBindings.findChildViewById(rootView, id);
      if (connectImg == null) {
        break missingId;
      }

      id = R.id.equation;
      LinearLayout equation = ViewBindings.findChildViewById(rootView, id);
      if (equation == null) {
        break missingId;
      }

      id = R.id.exercise;
      LinearLayout exercise = ViewBindings.findChildViewById(rootView, id);
      if (exercise == null) {
        break missingId;
      }

      id = R.id.firstgame;
      LinearLayout firstgame = ViewBindings.findChildViewById(rootView, id);
      if (firstgame == null) {
        break missingId;
      }

      id = R.id.formula;
      LinearLayout formula = ViewBindings.findChildViewById(rootView, id);
      if (formula == null) {
        break missingId;
      }

      id = R.id.hurdquestion;
      LinearLayout hurdquestion = ViewBindings.findChildViewById(rootView, id);
      if (hurdquestion == null) {
        break missingId;
      }

      id = R.id.ivPromoFull;
      ImageView ivPromoFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoFull == null) {
        break missingId;
      }

      id = R.id.longgame;
      LinearLayout longgame = ViewBindings.findChildViewById(rootView, id);
      if (longgame == null) {
        break missingId;
      }

      id = R.id.memoryblock;
      LinearLayout memoryblock = ViewBindings.findChildViewById(rootView, id);
      if (memoryblock == null) {
        break missingId;
      }

      id = R.id.mental;
      LinearLayout mental = ViewBindings.findChildViewById(rootView, id);
      if (mental == null) {
        break missingId;
      }

      id = R.id.moreless;
      LinearLayout moreless = ViewBindings.findChildViewById(rootView, id);
      if (moreless == null) {
        break missingId;
      }

      id = R.id.msetting;
      ImageView msetting = ViewBindings.findChildViewById(rootView, id);
      if (msetting == null) {
        break missingId;
      }

      id = R.id.multiplayer;
      LinearLayout multiplayer = ViewBindings.findChildViewById(rootView, id);
      if (multiplayer == null) {
        break missingId;
      }

      id = R.id.numbermatch;
      LinearLayout numbermatch = ViewBindings.findChildViewById(rootView, id);
      if (numbermatch == null) {
        break missingId;
      }

      id = R.id.play15;
      LinearLayout play15 = ViewBindings.findChildViewById(rootView, id);
      if (play15 == null) {
        break missingId;
      }

      id = R.id.play2048;
      LinearLayout play2048 = ViewBindings.findChildViewById(rootView, id);
      if (play2048 == null) {
        break missingId;
      }

      id = R.id.play2048Img;
      ImageView play2048Img = ViewBindings.findChildViewById(rootView, id);
      if (play2048Img == null) {
        break missingId;
      }

      id = R.id.playconfig;
      LinearLayout playconfig = ViewBindings.findChildViewById(rootView, id);
      if (playconfig == null) {
        break missingId;
      }

      id = R.id.playconfigImg;
      ImageView playconfigImg = ViewBindings.findChildViewById(rootView, id);
      if (playconfigImg == null) {
        break missingId;
      }

      id = R.id.playsegment;
      LinearLayout playsegment = ViewBindings.findChildViewById(rootView, id);
      if (playsegment == null) {
        break missingId;
      }

      id = R.id.playsort;
      LinearLayout playsort = ViewBindings.findChildViewById(rootView, id);
      if (playsort == null) {
        break missingId;
      }

      id = R.id.playsudoku;
      LinearLayout playsudoku = ViewBindings.findChildViewById(rootView, id);
      if (playsudoku == null) {
        break missingId;
      }

      id = R.id.plumber;
      LinearLayout plumber = ViewBindings.findChildViewById(rootView, id);
      if (plumber == null) {
        break missingId;
      }

      // The one lookup typed as FrameLayout; a layout change that turns this element into another
      // container class must change the field, the constructor parameter and this variable
      // together.
      id = R.id.promoOverlay;
      FrameLayout promoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (promoOverlay == null) {
        break missingId;
      }

      id = R.id.puzzle;
      LinearLayout puzzle = ViewBindings.findChildViewById(rootView, id);
      if (puzzle == null) {
        break missingId;
      }

      id = R.id.pyramid;
      LinearLayout pyramid = ViewBindings.findChildViewById(rootView, id);
      if (pyramid == null) {
        break missingId;
      }

      id = R.id.rotateblock;
      LinearLayout rotateblock = ViewBindings.findChildViewById(rootView, id);
      if (rotateblock == null) {
        break missingId;
      }

      id = R.id.signspuzzle;
      LinearLayout signspuzzle = ViewBindings.findChildViewById(rootView, id);
      if (signspuzzle == null) {
        break missingId;
      }

      id = R.id.sumtable;
      LinearLayout sumtable = ViewBindings.findChildViewById(rootView, id);
      if (sumtable == null) {
        break missingId;
      }

      id = R.id.symmetryblock;
      LinearLayout symmetryblock = ViewBindings.findChildViewById(rootView, id);
      if (symmetryblock == null) {
        break missingId;
      }

      id = R.id.symmetryblockImg;
      ImageView symmetryblockImg = ViewBindings.findChildViewById(rootView, id);
      if (symmetryblockImg == null) {
        break missingId;
      }

      id = R.id.tangram;
      LinearLayout tangram = ViewBindings.findChildViewById(rootView, id);
      if (tangram == null) {
        break missingId;
      }

      id = R.id.tcups;
      LinearLayout tcups = ViewBindings.findChildViewById(rootView, id);
      if (tcups == null) {
        break missingId;
      }

      id = R.id.traintimeless;
      LinearLayout traintimeless = ViewBindings.findChildViewById(rootView, id);
      if (traintimeless == null) {
        break missingId;
      }

      id = R.id.trate;
      LinearLayout trate = ViewBindings.findChildViewById(rootView, id);
      if (trate == null) {
        break missingId;
      }

      id = R.id.truefalse;
      LinearLayout truefalse = ViewBindings.findChildViewById(rootView, id);
      if (truefalse == null) {
        break missingId;
      }

      id = R.id.tsetting;
      LinearLayout tsetting = ViewBindings.findChildViewById(rootView, id);
      if (tsetting == null) {
        break missingId;
      }

      id = R.id.tshare;
      LinearLayout tshare = ViewBindings.findChildViewById(rootView, id);
      if (tshare == null) {
        break missingId;
      }

      id = R.id.whichnew;
      LinearLayout whichnew = ViewBindings.findChildViewById(rootView, id);
      if (whichnew == null) {
        break missingId;
      }

      // Last of the fifty-four checks; reaching the next line means every ID was found and every
      // local holds a non-null view.
      id = R.id.whichnewImg;
      ImageView whichnewImg = ViewBindings.findChildViewById(rootView, id);
      if (whichnewImg == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Because most of them are
      // LinearLayouts, swapping two of them still compiles but leaves each field pointing at the
      // other's view.
      return new HomeActivityBinding((ConstraintLayout) rootView, blockdoku, blockdokuTxt,
          blockmemory, bottomLayout, btnPromoClose, bubble, chain, checkLayout1, checkLayout2,
          checkLayout3, checkLayout4, colortimePromoImg, colortimePromoRow, connect, connectImg,
          equation, exercise, firstgame, formula, hurdquestion, ivPromoFull, longgame, memoryblock,
          mental, moreless, msetting, multiplayer, numbermatch, play15, play2048, play2048Img,
          playconfig, playconfigImg, playsegment, playsort, playsudoku, plumber, promoOverlay,
          puzzle, pyramid, rotateblock, signspuzzle, sumtable, symmetryblock, symmetryblockImg,
          tangram, tcups, traintimeless, trate, truefalse, tsetting, tshare, whichnew, whichnewImg);
    }
    // Resources.getResourceName gives the full package:type/entry name of the ID, which makes the
    // message easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than returning an instance with null fields, so every caller can
    // rely on the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
