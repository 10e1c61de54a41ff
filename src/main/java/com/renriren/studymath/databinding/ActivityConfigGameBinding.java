/*
 * Holds typed references to the 23 views of the activity_config_game layout, plus its ScrollView
 * root. The inflate overloads build the tree from that layout and pass its root to bind. bind
 * resolves each child by ID in a fixed order: the check layout, twelve numbered LinearLayouts, the
 * operator toggles and exit image, two Spinners and three TextViews. The first lookup that returns
 * null ends the search, and a NullPointerException names that ID. A binding is therefore only
 * built when every view exists.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;

public final class ActivityConfigGameBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, and bind casts the root to this type.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The field name differs from its XML ID checkLayout1; error messages use the XML name.
   */
  @NonNull
  public final LinearLayout checkLayout;

  /**
   * The twelve configGameBtn fields are typed LinearLayout rather than Button, so callers get the
   * LinearLayout API for them.
   */
  @NonNull
  public final LinearLayout configGameBtn1;

  @NonNull
  public final LinearLayout configGameBtn10;

  @NonNull
  public final LinearLayout configGameBtn11;

  @NonNull
  public final LinearLayout configGameBtn12;

  @NonNull
  public final LinearLayout configGameBtn2;

  @NonNull
  public final LinearLayout configGameBtn3;

  @NonNull
  public final LinearLayout configGameBtn4;

  @NonNull
  public final LinearLayout configGameBtn5;

  @NonNull
  public final LinearLayout configGameBtn6;

  @NonNull
  public final LinearLayout configGameBtn7;

  @NonNull
  public final LinearLayout configGameBtn8;

  @NonNull
  public final LinearLayout configGameBtn9;

  /**
   * ToggleButton keeps a checked state; four such toggles are bound here, with the exit image
   * between divide and minus in lookup order.
   */
  @NonNull
  public final ToggleButton configGameBtnDivide;

  @NonNull
  public final ImageView configGameBtnExit;

  @NonNull
  public final ToggleButton configGameBtnMinus;

  @NonNull
  public final ToggleButton configGameBtnMultiply;

  @NonNull
  public final ToggleButton configGameBtnPlus;

  /**
   * Two Spinners, mul and then plus, are both required; bind looks them up right after the
   * toggles.
   */
  @NonNull
  public final Spinner configGameSpinnerMul;

  @NonNull
  public final Spinner configGameSpinnerPlus;

  /**
   * The three TextViews are looked up last, so if one is reported missing, every other view was
   * already found.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Takes 24 arguments, many sharing a type (13 LinearLayouts, 4 ToggleButtons, 3 TextViews), so
   * the call in bind must keep this exact order or fields are swapped without a compile error.
   */
  public ActivityConfigGameBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout configGameBtn1,
      @NonNull LinearLayout configGameBtn10, @NonNull LinearLayout configGameBtn11,
      @NonNull LinearLayout configGameBtn12, @NonNull LinearLayout configGameBtn2,
      @NonNull LinearLayout configGameBtn3, @NonNull LinearLayout configGameBtn4,
      @NonNull LinearLayout configGameBtn5, @NonNull LinearLayout configGameBtn6,
      @NonNull LinearLayout configGameBtn7, @NonNull LinearLayout configGameBtn8,
      @NonNull LinearLayout configGameBtn9, @NonNull ToggleButton configGameBtnDivide,
      @NonNull ImageView configGameBtnExit, @NonNull ToggleButton configGameBtnMinus,
      @NonNull ToggleButton configGameBtnMultiply, @NonNull ToggleButton configGameBtnPlus,
      @NonNull Spinner configGameSpinnerMul, @NonNull Spinner configGameSpinnerPlus,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.configGameBtn1 = configGameBtn1;
    this.configGameBtn10 = configGameBtn10;
    this.configGameBtn11 = configGameBtn11;
    this.configGameBtn12 = configGameBtn12;
    this.configGameBtn2 = configGameBtn2;
    this.configGameBtn3 = configGameBtn3;
    this.configGameBtn4 = configGameBtn4;
    this.configGameBtn5 = configGameBtn5;
    this.configGameBtn6 = configGameBtn6;
    this.configGameBtn7 = configGameBtn7;
    this.configGameBtn8 = configGameBtn8;
    this.configGameBtn9 = configGameBtn9;
    this.configGameBtnDivide = configGameBtnDivide;
    this.configGameBtnExit = configGameBtnExit;
    this.configGameBtnMinus = configGameBtnMinus;
    this.configGameBtnMultiply = configGameBtnMultiply;
    this.configGameBtnPlus = configGameBtnPlus;
    this.configGameSpinnerMul = configGameSpinnerMul;
    this.configGameSpinnerPlus = configGameSpinnerPlus;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout parameters; false keeps the return
    // value the ScrollView itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_config_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and break at the first null. For example, if both
    // configGame_btn_2 and configGame_btnPlus are missing, the message names configGame_btn_2
    // because it is checked first.
    missingId: {
      id = R.id.checkLayout1;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.configGame_btn_1;
      LinearLayout configGameBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn1 == null) {
        break missingId;
      }

      // The numbered IDs are checked in text order 1, 10, 11, 12, 2 through 9, not in numeric
      // order, which decides which missing ID is reported first.
      id = R.id.configGame_btn_10;
      LinearLayout configGameBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn10 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_11;
      LinearLayout configGameBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn11 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_12;
      LinearLayout configGameBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn12 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_2;
      LinearLayout configGameBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn2 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_3;
      LinearLayout configGameBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn3 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_4;
      LinearLayout configGameBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn4 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_5;
      LinearLayout configGameBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn5 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_6;
      LinearLayout configGameBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn6 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_7;
      LinearLayout configGameBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn7 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_8;
      LinearLayout configGameBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn8 == null) {
        break missingId;
      }

      id = R.id.configGame_btn_9;
      LinearLayout configGameBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtn9 == null) {
        break missingId;
      }

      // The operator toggles and the exit image are checked only after all twelve numbered layouts
      // are found.
      id = R.id.configGame_btnDivide;
      ToggleButton configGameBtnDivide = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnDivide == null) {
        break missingId;
      }

      id = R.id.configGame_btnExit;
      ImageView configGameBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnExit == null) {
        break missingId;
      }

      id = R.id.configGame_btnMinus;
      ToggleButton configGameBtnMinus = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnMinus == null) {
        break missingId;
      }

      id = R.id.configGame_btnMultiply;
      ToggleButton configGameBtnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnMultiply == null) {
        break missingId;
      }

      id = R.id.configGame_btnPlus;
      ToggleButton configGameBtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (configGameBtnPlus == null) {
        break missingId;
      }

      id = R.id.configGame_spinner_mul;
      Spinner configGameSpinnerMul = ViewBindings.findChildViewById(rootView, id);
      if (configGameSpinnerMul == null) {
        break missingId;
      }

      id = R.id.configGame_spinner_plus;
      Spinner configGameSpinnerPlus = ViewBindings.findChildViewById(rootView, id);
      if (configGameSpinnerPlus == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityConfigGameBinding((ScrollView) rootView, checkLayout, configGameBtn1,
          configGameBtn10, configGameBtn11, configGameBtn12, configGameBtn2, configGameBtn3,
          configGameBtn4, configGameBtn5, configGameBtn6, configGameBtn7, configGameBtn8,
          configGameBtn9, configGameBtnDivide, configGameBtnExit, configGameBtnMinus,
          configGameBtnMultiply, configGameBtnPlus, configGameSpinnerMul, configGameSpinnerPlus,
          textView4, textView5, textView6);
    }
    // id still holds the failed lookup's ID because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
