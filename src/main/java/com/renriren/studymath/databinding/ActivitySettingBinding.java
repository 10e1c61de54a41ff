/*
 * Binds the views of the activity_setting layout, rooted in a RelativeLayout, to typed fields:
 * switch buttons, text views, plain buttons, linear layouts and an exit image. inflate creates the
 * view tree and passes its root to bind. bind looks up the children by ID in a fixed order and
 * builds the binding only if all are found; otherwise it throws, naming the first missing ID. The
 * root is referenced twice, once as rootView and once as contentLayout.
 */
package com.renriren.studymath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renriren.studymath.R;
import com.renriren.studymath.common.views.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind sets it and contentLayout to the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityGameSettings;

  @NonNull
  public final TextView appIdText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final LinearLayout checkLayout1;

  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final Button fuwuButton;

  @NonNull
  public final TextView icpText;

  @NonNull
  public final TextView kefuText;

  /**
   * Not a separate child: bind assigns the root view here, so bindings made by bind hold the same
   * object in rootView and contentLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button notificationTime;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final SwitchButton switchMusic;

  @NonNull
  public final SwitchButton switchNotification;

  @NonNull
  public final SwitchButton switchSound;

  @NonNull
  public final Button tousuButton;

  @NonNull
  public final Button tproductButton;

  @NonNull
  public final LinearLayout ttsLayout;

  @NonNull
  public final SwitchButton ttsSound;

  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * Takes the views in the same order bind passes them, root first; contentLayout sits between
   * kefuText and notificationTime, so any reordering of parameters must match the call in bind.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityGameSettings, @NonNull TextView appIdText,
      @NonNull TextView channelText, @NonNull LinearLayout checkLayout1,
      @NonNull ImageView exitImage, @NonNull Button fuwuButton, @NonNull TextView icpText,
      @NonNull TextView kefuText, @NonNull RelativeLayout contentLayout,
      @NonNull Button notificationTime, @NonNull Button privacyButton,
      @NonNull SwitchButton switchMusic, @NonNull SwitchButton switchNotification,
      @NonNull SwitchButton switchSound, @NonNull Button tousuButton,
      @NonNull Button tproductButton, @NonNull LinearLayout ttsLayout,
      @NonNull SwitchButton ttsSound, @NonNull LinearLayout voiceLayout) {
    this.rootView = rootView;
    this.activityGameSettings = activityGameSettings;
    this.appIdText = appIdText;
    this.channelText = channelText;
    this.checkLayout1 = checkLayout1;
    this.exitImage = exitImage;
    this.fuwuButton = fuwuButton;
    this.icpText = icpText;
    this.kefuText = kefuText;
    this.contentLayout = contentLayout;
    this.notificationTime = notificationTime;
    this.privacyButton = privacyButton;
    this.switchMusic = switchMusic;
    this.switchNotification = switchNotification;
    this.switchSound = switchSound;
    this.tousuButton = tousuButton;
    this.tproductButton = tproductButton;
    this.ttsLayout = ttsLayout;
    this.ttsSound = ttsSound;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; addView below attaches the root
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each absent child breaks out with id holding its ID and the return is skipped; with the
    // eighteen lookups in this order, the first missing one decides the message.
    missingId: {
      id = R.id.activity_game_settings;
      LinearLayout activityGameSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityGameSettings == null) {
        break missingId;
      }

      id = R.id.appId;
      TextView appIdText = ViewBindings.findChildViewById(rootView, id);
      if (appIdText == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.checkLayout1;
      LinearLayout checkLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout1 == null) {
        break missingId;
      }

      // exitImg is the same ID name used by the help layout's binding; here it is searched only
      // under this root, so the two layouts do not interfere.
      id = R.id.exitImg;
      ImageView exitImage = ViewBindings.findChildViewById(rootView, id);
      if (exitImage == null) {
        break missingId;
      }

      id = R.id.fuwu_btn;
      Button fuwuButton = ViewBindings.findChildViewById(rootView, id);
      if (fuwuButton == null) {
        break missingId;
      }

      id = R.id.icpTxt;
      TextView icpText = ViewBindings.findChildViewById(rootView, id);
      if (icpText == null) {
        break missingId;
      }

      id = R.id.kefu;
      TextView kefuText = ViewBindings.findChildViewById(rootView, id);
      if (kefuText == null) {
        break missingId;
      }

      // contentLayout has no lookup and cannot trigger the missing-view exception; it is the root
      // cast to RelativeLayout, which throws ClassCastException if the root is another class.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is reassigned only after the cast above, so an absent notificationTime view is reported
      // by its own ID.
      id = R.id.notificationTime;
      Button notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      // A view with this ID that is not a SwitchButton would raise ClassCastException at this
      // assignment instead of the missing-view exception.
      id = R.id.switchMusic;
      SwitchButton switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchButton switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switchSound;
      SwitchButton switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.tousu;
      Button tousuButton = ViewBindings.findChildViewById(rootView, id);
      if (tousuButton == null) {
        break missingId;
      }

      id = R.id.tproduct;
      Button tproductButton = ViewBindings.findChildViewById(rootView, id);
      if (tproductButton == null) {
        break missingId;
      }

      id = R.id.ttsLayout;
      LinearLayout ttsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsLayout == null) {
        break missingId;
      }

      id = R.id.ttsSound;
      SwitchButton ttsSound = ViewBindings.findChildViewById(rootView, id);
      if (ttsSound == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root passed both first and as
      // contentLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, activityGameSettings, appIdText,
          channelText, checkLayout1, exitImage, fuwuButton, icpText, kefuText, contentLayout,
          notificationTime, privacyButton, switchMusic, switchNotification, switchSound,
          tousuButton, tproductButton, ttsLayout, ttsSound, voiceLayout);
    }
    // Turns the failed ID into its resource name for the message, for example one ending in
    // id/voiceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking any of these views fails at bind time
    // instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
