/*
 * Gives typed access to the views of the activity_cups layout, so callers never look children up
 * by id themselves. The one-argument inflate hands off to the three-argument inflate. That method
 * inflates R.layout.activity_cups, may attach the result to a parent, and passes the root to bind.
 * bind finds each required child by R.id in a fixed order and hands them all to the constructor.
 * The first lookup that returns null stops the sequence, and the method throws a
 * NullPointerException naming that id, so it never builds a partly filled binding. Every view
 * reference is a public final field, assigned once in the constructor.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The ViewBinding interface only requires getRoot here; every other member is a view that the
 * layout must contain for bind to succeed.
 */
public final class ActivityCupsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to that class before construction;
   * getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field below is filled from the child with the matching R.id in bind. Its declared type
   * (LinearLayout, ImageView or TextView) must match the class of that view in the layout, or the
   * implicit cast in bind fails.
   */
  @NonNull
  public final LinearLayout blockdoku;

  @NonNull
  public final LinearLayout blockmemory;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout chain;

  /**
   * checkLayout1, checkLayout2 and checkLayout3 are three distinct ids, each required on its own;
   * bind checks them one after another in that order.
   */
  @NonNull
  public final LinearLayout checkLayout1;

  @NonNull
  public final LinearLayout checkLayout2;

  @NonNull
  public final LinearLayout checkLayout3;

  @NonNull
  public final LinearLayout connect;

  @NonNull
  public final LinearLayout equation;

  @NonNull
  public final LinearLayout exercise;

  @NonNull
  public final ImageView exitImg;

  @NonNull
  public final LinearLayout firstgame;

  @NonNull
  public final LinearLayout formula;

  @NonNull
  public final LinearLayout hurdquestion;

  @NonNull
  public final LinearLayout longgame;

  @NonNull
  public final ImageView mainImg;

  /**
   * The field takes its name from R.id.mainLyaout, which bind looks up explicitly; renaming the
   * field does not change which view is found, but renaming the id in the layout would make bind
   * fail.
   */
  @NonNull
  public final LinearLayout mainLyaout;

  @NonNull
  public final ImageView mblockmemory;

  @NonNull
  public final ImageView mchain;

  @NonNull
  public final ImageView mconnect;

  @NonNull
  public final LinearLayout memoryblock;

  @NonNull
  public final LinearLayout mental;

  @NonNull
  public final ImageView mequation;

  @NonNull
  public final ImageView mexercise;

  @NonNull
  public final ImageView mfirstgame;

  @NonNull
  public final ImageView mformula;

  @NonNull
  public final ImageView mhurdquestion;

  @NonNull
  public final ImageView mlonggame;

  @NonNull
  public final ImageView mmental;

  @NonNull
  public final ImageView mmoreless;

  @NonNull
  public final LinearLayout moreless;

  @NonNull
  public final ImageView mplay15;

  @NonNull
  public final ImageView mplaysegment;

  @NonNull
  public final ImageView mplaysort;

  @NonNull
  public final ImageView mpuzzle;

  @NonNull
  public final ImageView mpyramid;

  @NonNull
  public final ImageView msignspuzzle;

  @NonNull
  public final ImageView msumtable;

  @NonNull
  public final ImageView mtraintimeless;

  @NonNull
  public final ImageView mtruefalse;

  @NonNull
  public final LinearLayout multiplayer;

  @NonNull
  public final LinearLayout numbermatch;

  @NonNull
  public final LinearLayout play15;

  @NonNull
  public final LinearLayout play2048;

  @NonNull
  public final LinearLayout playconfig;

  @NonNull
  public final LinearLayout playsegment;

  @NonNull
  public final LinearLayout playsort;

  @NonNull
  public final LinearLayout playsudoku;

  @NonNull
  public final LinearLayout puzzle;

  @NonNull
  public final LinearLayout pyramid;

  @NonNull
  public final LinearLayout rotateblock;

  @NonNull
  public final LinearLayout signspuzzle;

  @NonNull
  public final TextView stepDesc;

  @NonNull
  public final LinearLayout sumtable;

  @NonNull
  public final LinearLayout symmetryblock;

  @NonNull
  public final TextView tblockdoku;

  @NonNull
  public final LinearLayout tipBottomLayout;

  @NonNull
  public final TextView tmemoryblock;

  @NonNull
  public final TextView tnumbermatch;

  /**
   * Unlike tblockdoku or tmemoryblock, tother is a LinearLayout, as are tpyq and tweixin; the
   * declared type decides the cast in bind, whatever the prefix suggests.
   */
  @NonNull
  public final LinearLayout tother;

  @NonNull
  public final TextView tplay2048;

  @NonNull
  public final TextView tplaysudoku;

  @NonNull
  public final LinearLayout tpyq;

  @NonNull
  public final LinearLayout traintimeless;

  @NonNull
  public final TextView trotateblock;

  @NonNull
  public final LinearLayout truefalse;

  @NonNull
  public final TextView tsymmetryblock;

  @NonNull
  public final LinearLayout tweixin;

  @NonNull
  public final TextView twhichnew;

  /**
   * whichnew is a LinearLayout, while twhichnew just above is a TextView, so the two ids must
   * point at views of these two different classes.
   */
  @NonNull
  public final LinearLayout whichnew;

  public ActivityCupsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout blockdoku,
      @NonNull LinearLayout blockmemory, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout chain, @NonNull LinearLayout checkLayout1,
      @NonNull LinearLayout checkLayout2, @NonNull LinearLayout checkLayout3,
      @NonNull LinearLayout connect, @NonNull LinearLayout equation,
      @NonNull LinearLayout exercise, @NonNull ImageView exitImg,
      @NonNull LinearLayout firstgame, @NonNull LinearLayout formula,
      @NonNull LinearLayout hurdquestion, @NonNull LinearLayout longgame, @NonNull ImageView mainImg,
      @NonNull LinearLayout mainLyaout, @NonNull ImageView mblockmemory,
      @NonNull ImageView mchain, @NonNull ImageView mconnect, @NonNull LinearLayout memoryblock,
      @NonNull LinearLayout mental, @NonNull ImageView mequation, @NonNull ImageView mexercise,
      @NonNull ImageView mfirstgame, @NonNull ImageView mformula, @NonNull ImageView mhurdquestion,
      @NonNull ImageView mlonggame, @NonNull ImageView mmental, @NonNull ImageView mmoreless,
      @NonNull LinearLayout moreless, @NonNull ImageView mplay15,
      @NonNull ImageView mplaysegment, @NonNull ImageView mplaysort, @NonNull ImageView mpuzzle,
      @NonNull ImageView mpyramid, @NonNull ImageView msignspuzzle, @NonNull ImageView msumtable,
      @NonNull ImageView mtraintimeless, @NonNull ImageView mtruefalse,
      @NonNull LinearLayout multiplayer, @NonNull LinearLayout numbermatch,
      @NonNull LinearLayout play15, @NonNull LinearLayout play2048,
      @NonNull LinearLayout playconfig, @NonNull LinearLayout playsegment,
      @NonNull LinearLayout playsort, @NonNull LinearLayout playsudoku,
      @NonNull LinearLayout puzzle, @NonNull LinearLayout pyramid, @NonNull LinearLayout rotateblock,
      @NonNull LinearLayout signspuzzle, @NonNull TextView stepDesc, @NonNull LinearLayout sumtable,
      @NonNull LinearLayout symmetryblock, @NonNull TextView tblockdoku,
      @NonNull LinearLayout tipBottomLayout, @NonNull TextView tmemoryblock,
      @NonNull TextView tnumbermatch, @NonNull LinearLayout tother, @NonNull TextView tplay2048,
      @NonNull TextView tplaysudoku, @NonNull LinearLayout tpyq,
      @NonNull LinearLayout traintimeless, @NonNull TextView trotateblock,
      @NonNull LinearLayout truefalse, @NonNull TextView tsymmetryblock,
      @NonNull LinearLayout tweixin, @NonNull TextView twhichnew, @NonNull LinearLayout whichnew) {
    // The assignments are independent of one another, so their order carries no meaning; what
    // matters is that each parameter lands in the field of the same name.
    this.rootView = rootView;
    this.blockdoku = blockdoku;
    this.blockmemory = blockmemory;
    this.bottomLayout = bottomLayout;
    this.chain = chain;
    this.checkLayout1 = checkLayout1;
    this.checkLayout2 = checkLayout2;
    this.checkLayout3 = checkLayout3;
    this.connect = connect;
    this.equation = equation;
    this.exercise = exercise;
    this.exitImg = exitImg;
    this.firstgame = firstgame;
    this.formula = formula;
    this.hurdquestion = hurdquestion;
    this.longgame = longgame;
    this.mainImg = mainImg;
    this.mainLyaout = mainLyaout;
    this.mblockmemory = mblockmemory;
    this.mchain = mchain;
    this.mconnect = mconnect;
    this.memoryblock = memoryblock;
    this.mental = mental;
    this.mequation = mequation;
    this.mexercise = mexercise;
    this.mfirstgame = mfirstgame;
    this.mformula = mformula;
    this.mhurdquestion = mhurdquestion;
    this.mlonggame = mlonggame;
    this.mmental = mmental;
    this.mmoreless = mmoreless;
    this.moreless = moreless;
    this.mplay15 = mplay15;
    this.mplaysegment = mplaysegment;
    this.mplaysort = mplaysort;
    this.mpuzzle = mpuzzle;
    this.mpyramid = mpyramid;
    this.msignspuzzle = msignspuzzle;
    this.msumtable = msumtable;
    this.mtraintimeless = mtraintimeless;
    this.mtruefalse = mtruefalse;
    this.multiplayer = multiplayer;
    this.numbermatch = numbermatch;
    this.play15 = play15;
    this.play2048 = play2048;
    this.playconfig = playconfig;
    this.playsegment = playsegment;
    this.playsort = playsort;
    this.playsudoku = playsudoku;
    this.puzzle = puzzle;
    this.pyramid = pyramid;
    this.rotateblock = rotateblock;
    this.signspuzzle = signspuzzle;
    this.stepDesc = stepDesc;
    this.sumtable = sumtable;
    this.symmetryblock = symmetryblock;
    this.tblockdoku = tblockdoku;
    this.tipBottomLayout = tipBottomLayout;
    this.tmemoryblock = tmemoryblock;
    this.tnumbermatch = tnumbermatch;
    this.tother = tother;
    this.tplay2048 = tplay2048;
    this.tplaysudoku = tplaysudoku;
    this.tpyq = tpyq;
    this.traintimeless = traintimeless;
    this.trotateblock = trotateblock;
    this.truefalse = truefalse;
    this.tsymmetryblock = tsymmetryblock;
    this.tweixin = tweixin;
    this.twhichnew = twhichnew;
    this.whichnew = whichnew;
  }

  /**
   * Returns the root stored at construction every time. The binding itself only places this root
   * into a parent inside inflate, and only when attachToParent is true; otherwise the caller must
   * display or attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes are not resolved against any
   * container, and the caller is left to place getRoot() wherever it belongs.
   */
  @NonNull
  public static ActivityCupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets the root get layout params suited to that parent type. Attaching is done by hand
    // below so that root stays the inflated layout itself, because inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_cups, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs. If a child is missing, the exception is
    // therefore thrown after the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation happens in bind; inflate adds no checks of its own beyond what the inflater
    // does.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, not only on a view produced by
   * inflate. Lookups run in the order of the fields. The first absent view decides the error, so a
   * layout missing several views reports only the earliest one in this sequence. For example, if
   * both chain and exitImg are missing, the chain step fails first and the message names chain.
   */
  @NonNull
  public static ActivityCupsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported below.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call with a
    // plain break. Only the successful path reaches the return inside the block, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.blockdoku;
      // findChildViewById returns a View whose type is inferred from the variable, here
      // LinearLayout. If the blockdoku view in the layout is of another class, the implicit cast
      // throws ClassCastException at this assignment rather than the NullPointerException at the
      // end.
      LinearLayout blockdoku = ViewBindings.findChildViewById(rootView, id);
      if (blockdoku == null) {
        break missingId;
      }

      id = R.id.blockmemory;
      LinearLayout blockmemory = ViewBindings.findChildViewById(rootView, id);
      if (blockmemory == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.connect;
      LinearLayout connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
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

      // The first ImageView lookup follows the same pattern; only the inferred type changes, so
      // exitImg must be an ImageView in the layout.
      id = R.id.exitImg;
      ImageView exitImg = ViewBindings.findChildViewById(rootView, id);
      if (exitImg == null) {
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

      id = R.id.longgame;
      LinearLayout longgame = ViewBindings.findChildViewById(rootView, id);
      if (longgame == null) {
        break missingId;
      }

      id = R.id.mainImg;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      // A new required view needs four matching edits: a field, a constructor parameter, a step
      // like this one in bind, and an argument in the final constructor call, each in the same
      // position.
      id = R.id.mainLyaout;
      LinearLayout mainLyaout = ViewBindings.findChildViewById(rootView, id);
      if (mainLyaout == null) {
        break missingId;
      }

      id = R.id.mblockmemory;
      ImageView mblockmemory = ViewBindings.findChildViewById(rootView, id);
      if (mblockmemory == null) {
        break missingId;
      }

      id = R.id.mchain;
      ImageView mchain = ViewBindings.findChildViewById(rootView, id);
      if (mchain == null) {
        break missingId;
      }

      id = R.id.mconnect;
      ImageView mconnect = ViewBindings.findChildViewById(rootView, id);
      if (mconnect == null) {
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

      id = R.id.mequation;
      ImageView mequation = ViewBindings.findChildViewById(rootView, id);
      if (mequation == null) {
        break missingId;
      }

      id = R.id.mexercise;
      ImageView mexercise = ViewBindings.findChildViewById(rootView, id);
      if (mexercise == null) {
        break missingId;
      }

      id = R.id.mfirstgame;
      ImageView mfirstgame = ViewBindings.findChildViewById(rootView, id);
      if (mfirstgame == null) {
        break missingId;
      }

      id = R.id.mformula;
      ImageView mformula = ViewBindings.findChildViewById(rootView, id);
      if (mformula == null) {
        break missingId;
      }

      id = R.id.mhurdquestion;
      ImageView mhurdquestion = ViewBindings.findChildViewById(rootView, id);
      if (mhurdquestion == null) {
        break missingId;
      }

      id = R.id.mlonggame;
      ImageView mlonggame = ViewBindings.findChildViewById(rootView, id);
      if (mlonggame == null) {
        break missingId;
      }

      id = R.id.mmental;
      ImageView mmental = ViewBindings.findChildViewById(rootView, id);
      if (mmental == null) {
        break missingId;
      }

      id = R.id.mmoreless;
      ImageView mmoreless = ViewBindings.findChildViewById(rootView, id);
      if (mmoreless == null) {
        break missingId;
      }

      id = R.id.moreless;
      LinearLayout moreless = ViewBindings.findChildViewById(rootView, id);
      if (moreless == null) {
        break missingId;
      }

      // The m-prefixed lookups expect ImageView and the plain-named ones LinearLayout, for example
      // mplay15 here against play15 further down. Each pair is two separate ids, and each id is
      // checked on its own.
      id = R.id.mplay15;
      ImageView mplay15 = ViewBindings.findChildViewById(rootView, id);
      if (mplay15 == null) {
        break missingId;
      }

      id = R.id.mplaysegment;
      ImageView mplaysegment = ViewBindings.findChildViewById(rootView, id);
      if (mplaysegment == null) {
        break missingId;
      }

      id = R.id.mplaysort;
      ImageView mplaysort = ViewBindings.findChildViewById(rootView, id);
      if (mplaysort == null) {
        break missingId;
      }

      id = R.id.mpuzzle;
      ImageView mpuzzle = ViewBindings.findChildViewById(rootView, id);
      if (mpuzzle == null) {
        break missingId;
      }

      id = R.id.mpyramid;
      ImageView mpyramid = ViewBindings.findChildViewById(rootView, id);
      if (mpyramid == null) {
        break missingId;
      }

      id = R.id.msignspuzzle;
      ImageView msignspuzzle = ViewBindings.findChildViewById(rootView, id);
      if (msignspuzzle == null) {
        break missingId;
      }

      id = R.id.msumtable;
      ImageView msumtable = ViewBindings.findChildViewById(rootView, id);
      if (msumtable == null) {
        break missingId;
      }

      id = R.id.mtraintimeless;
      ImageView mtraintimeless = ViewBindings.findChildViewById(rootView, id);
      if (mtraintimeless == null) {
        break missingId;
      }

      id = R.id.mtruefalse;
      ImageView mtruefalse = ViewBindings.findChildViewById(rootView, id);
      if (mtruefalse == null) {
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

      id = R.id.playconfig;
      LinearLayout playconfig = ViewBindings.findChildViewById(rootView, id);
      if (playconfig == null) {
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

      // This lookup expects a TextView. A null result leaves id set to R.id.stepDesc, so the error
      // names stepDesc even if views checked later are also missing.
      id = R.id.stepDesc;
      TextView stepDesc = ViewBindings.findChildViewById(rootView, id);
      if (stepDesc == null) {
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

      id = R.id.tblockdoku;
      TextView tblockdoku = ViewBindings.findChildViewById(rootView, id);
      if (tblockdoku == null) {
        break missingId;
      }

      id = R.id.tipBottomLayout;
      LinearLayout tipBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipBottomLayout == null) {
        break missingId;
      }

      id = R.id.tmemoryblock;
      TextView tmemoryblock = ViewBindings.findChildViewById(rootView, id);
      if (tmemoryblock == null) {
        break missingId;
      }

      id = R.id.tnumbermatch;
      TextView tnumbermatch = ViewBindings.findChildViewById(rootView, id);
      if (tnumbermatch == null) {
        break missingId;
      }

      id = R.id.tother;
      LinearLayout tother = ViewBindings.findChildViewById(rootView, id);
      if (tother == null) {
        break missingId;
      }

      id = R.id.tplay2048;
      TextView tplay2048 = ViewBindings.findChildViewById(rootView, id);
      if (tplay2048 == null) {
        break missingId;
      }

      id = R.id.tplaysudoku;
      TextView tplaysudoku = ViewBindings.findChildViewById(rootView, id);
      if (tplaysudoku == null) {
        break missingId;
      }

      id = R.id.tpyq;
      LinearLayout tpyq = ViewBindings.findChildViewById(rootView, id);
      if (tpyq == null) {
        break missingId;
      }

      id = R.id.traintimeless;
      LinearLayout traintimeless = ViewBindings.findChildViewById(rootView, id);
      if (traintimeless == null) {
        break missingId;
      }

      id = R.id.trotateblock;
      TextView trotateblock = ViewBindings.findChildViewById(rootView, id);
      if (trotateblock == null) {
        break missingId;
      }

      id = R.id.truefalse;
      LinearLayout truefalse = ViewBindings.findChildViewById(rootView, id);
      if (truefalse == null) {
        break missingId;
      }

      id = R.id.tsymmetryblock;
      TextView tsymmetryblock = ViewBindings.findChildViewById(rootView, id);
      if (tsymmetryblock == null) {
        break missingId;
      }

      id = R.id.tweixin;
      LinearLayout tweixin = ViewBindings.findChildViewById(rootView, id);
      if (tweixin == null) {
        break missingId;
      }

      id = R.id.twhichnew;
      TextView twhichnew = ViewBindings.findChildViewById(rootView, id);
      if (twhichnew == null) {
        break missingId;
      }

      // whichnew is checked last, so passing this test means every lookup succeeded. id still
      // holds R.id.whichnew afterwards, but nothing reads it on the success path.
      id = R.id.whichnew;
      LinearLayout whichnew = ViewBindings.findChildViewById(rootView, id);
      if (whichnew == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A root of another
      // class therefore fails with ClassCastException, not the missing-view error, and only when
      // every child is present.
      return new ActivityCupsBinding((ConstraintLayout) rootView, blockdoku, blockmemory,
          bottomLayout, chain, checkLayout1, checkLayout2, checkLayout3, connect, equation,
          exercise, exitImg, firstgame, formula, hurdquestion, longgame, mainImg, mainLyaout,
          mblockmemory, mchain, mconnect, memoryblock, mental, mequation, mexercise, mfirstgame,
          mformula, mhurdquestion, mlonggame, mmental, mmoreless, moreless, mplay15, mplaysegment,
          mplaysort, mpuzzle, mpyramid, msignspuzzle, msumtable, mtraintimeless, mtruefalse,
          multiplayer, numbermatch, play15, play2048, playconfig, playsegment, playsort, playsudoku,
          puzzle, pyramid, rotateblock, signspuzzle, stepDesc, sumtable, symmetryblock, tblockdoku,
          tipBottomLayout, tmemoryblock, tnumbermatch, tother, tplay2048, tplaysudoku, tpyq,
          traintimeless, trotateblock, truefalse, tsymmetryblock, tweixin, twhichnew, whichnew);
    }
    // The id is turned back into its full resource name for the message. For example, a missing
    // blockdoku view gives "com.renriren.studymath:id/blockdoku". This only works because id
    // always holds an R.id value from the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause;
    // nothing in this class catches it, and it reaches whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
