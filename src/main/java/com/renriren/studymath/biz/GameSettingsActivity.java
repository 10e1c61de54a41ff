/*
 * Settings screen that restores the sound, music and voice switches from the "soundPreferences"
 * store and writes all three back whenever any of them changes. The voice-related rows appear only
 * when GameUnlock reports the app unlocked, and the voice-answer row also needs
 * DebugLog.ttsAvailable. The daily reminder switch and time are read from and written through
 * AlarmReceiver rather than the sound store. Other buttons open the policy pages in
 * PrivacyWebActivity, the complaint screen, a product intro dialog, and a confirmation before
 * sending the browser to the ICP record site. The screen also shows the channel metadata and the
 * app ID.
 */
package com.renriren.studymath.biz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;
import com.renriren.studymath.biz.notification.AlarmReceiver;
import com.renriren.studymath.common.views.SwitchButton;

import g5.DebugLog;

import sound.SoundPlayer;

import j5.SafeClickListener;

/**
 * 设置界面
 */
public class GameSettingsActivity extends BaseFullScreenActivity {

    public int textSize = 18;
    public int level = 0;
    public SwitchButton soundSwitch;
    public SwitchButton musicSwitch;
    public SwitchButton ttsSwitch;
    public Button confirmButton;
    public SoundPlayer soundManager;

    /**
     * Ordinals of SID index this array: MUSIC 0, SLIDE_BACK 1 and TAP 2.
     */
    public Integer[] soundIds={    //音效、音乐 ID
            R.raw.main_theme,
            R.raw.slide_back,
            R.raw.tap_standart,
    };

    public static enum SID{ //定义一个枚举，便于声音调用
        MUSIC,
        SLIDE_BACK,
        TAP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // init runs before soundManager is created at the next step, so nothing it triggers during
        // setup may play sounds.
        init();

        // When the app is unlocked, all three rows are shown first, and then the voice-answer row
        // is hidden again if TTS is unavailable.
        if (!app.share.GameUnlock.isUnlocked(this)) { //未开启时隐藏语音相关设置
            findViewById(R.id.checkLayout1).setVisibility(View.GONE);
            findViewById(R.id.ttsLayout).setVisibility(View.GONE);
            findViewById(R.id.voiceLayout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.checkLayout1).setVisibility(View.VISIBLE);
            findViewById(R.id.ttsLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.voiceLayout).setVisibility(View.VISIBLE);
            if (!DebugLog.ttsAvailable) { //无语音答对功能
                findViewById(R.id.ttsLayout).setVisibility(View.GONE);
            }
        }

        // Must exist before any switch changes, because each switch change reaches saveSettings,
        // which plays through it.
        soundManager = new SoundPlayer(this, soundIds);

        findViewById(R.id.exitImg).setOnClickListener(new SafeClickListener(this){
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });

        findViewById(R.id.privacy_btn).setOnClickListener(new SafeClickListener(this){
            @Override
            public void onSafeClick(View v) {
                // pp_type selects the page PrivacyWebActivity shows: 0 for this button and 2 for
                // the service-terms button.
                Intent intent=new Intent(GameSettingsActivity.this, PrivacyWebActivity.class);
                intent.putExtra("pp_type", 0);
                startActivity(intent);
            }
        });

        findViewById(R.id.fuwu_btn).setOnClickListener(new SafeClickListener(this){
            @Override
            public void onSafeClick(View v) {
                Intent intent=new Intent(GameSettingsActivity.this, PrivacyWebActivity.class);
                intent.putExtra("pp_type", 2);
                startActivity(intent);
            }
        });

        findViewById(R.id.tousu).setOnClickListener(new SafeClickListener(this){
            @Override
            public void onSafeClick(View v) {
                Intent intent=new Intent(GameSettingsActivity.this, ComplaintActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.tproduct).setOnClickListener(new SafeClickListener(this){
            @Override
            public void onSafeClick(View v) {
                // Information-only dialog: the cancel button is hidden further down, and confirm
                // just dismisses it.
                Dialog dialog = new Dialog(GameSettingsActivity.this,R.style.CustomDialog);
                dialog.setContentView(R.layout.common_dialog);
                dialog.setCancelable(true);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                TextView mtitle=(TextView) dialog.findViewById(R.id.mtitle);
                mtitle.setText(getString(R.string.intro_product));
                TextView confirmTxt=(TextView) dialog.findViewById(R.id.confirmTxt);
                confirmTxt.setText("我已了解");
                dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(GameSettingsActivity.this){
                    @Override
                    public void onSafeClick(View v1) {
                        // The guard avoids dismissing a dialog that has already closed, for
                        // example after a cancel by the back key.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.findViewById(R.id.tcancel).setVisibility(View.GONE);
                dialog.show();
            }
        });

        findViewById(R.id.icpTxt).setOnClickListener(new SafeClickListener(this){
            @Override
            public void onSafeClick(View v) {
                // Asks first; only the confirm button leaves the app, while cancel or a back press
                // only closes the dialog.
                Dialog dialog = new Dialog(GameSettingsActivity.this,R.style.CustomDialog);
                dialog.setContentView(R.layout.common_dialog);
                dialog.setCancelable(true);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                TextView mtitle=(TextView) dialog.findViewById(R.id.mtitle);
                mtitle.setText("亲，确定用手机浏览器打开 工信部备案系统网址 吗？");
                dialog.findViewById(R.id.tconfirm).setOnClickListener(new SafeClickListener(GameSettingsActivity.this){
                    @Override
                    public void onSafeClick(View v1) {
                        // The dialog is dismissed before the browser starts so it is not left open
                        // behind the new activity.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // The action string equals Intent.ACTION_VIEW, so whichever app handles
                        // https links opens the page.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://beian.miit.gov.cn"));
                        startActivity(intent);
                    }
                });
                dialog.findViewById(R.id.tcancel).setOnClickListener(new SafeClickListener(GameSettingsActivity.this){
                    @Override
                    public void onSafeClick(View v1) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        showChannel();

        //显示 APPID
        ((TextView)findViewById(R.id.appId)).setText(String.format("APPID：%s", app.share.GameUnlock.getAppId(this)));

        // A tap on the app ID text is passed on to GameUnlock.onGameClicked.
        findViewById(R.id.appId).setOnClickListener(view -> onAppIdClick(view));
    }

    @Override
    public void onDestroy() {
        soundManager.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the music slot, ordinal 0, is paused; onResume resumes the same slot.
        soundManager.pause(SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        soundManager.resume(SID.MUSIC.ordinal());
    }

    /**
     * 读取保存的数据
     */
    private void init() {
        // When a key is missing, the defaults are sound on, voice off and music off.
        SharedPreferences preferences = getSharedPreferences("soundPreferences", MODE_PRIVATE);

        boolean sVal=preferences.getBoolean("sound", true);
        boolean tVal=preferences.getBoolean("tts", false);
        boolean mVal=preferences.getBoolean("music", false);

        soundSwitch=(SwitchButton)findViewById(R.id.switchSound);
        ttsSwitch=(SwitchButton)findViewById(R.id.ttsSound);
        musicSwitch=(SwitchButton)findViewById(R.id.switchMusic);

        // Each switch is set before its listener is attached, so restoring saved state does not
        // call saveSettings while soundManager is still null.
        soundSwitch.setChecked(sVal);
        soundSwitch.setOnCheckedChangeListener((SwitchButton buttonView, boolean isChecked)->onSoundChanged(buttonView, isChecked));
        ttsSwitch.setChecked(tVal);
        ttsSwitch.setOnCheckedChangeListener((SwitchButton buttonView, boolean isChecked)->onTtsChanged(buttonView, isChecked));
        musicSwitch.setChecked(mVal);
        musicSwitch.setOnCheckedChangeListener((SwitchButton buttonView, boolean isChecked)->onMusicChanged(buttonView, isChecked));
        // 每日提醒: the switch and the time arm or cancel AlarmReceiver's daily alarm.
        SwitchButton notificationSwitch=(SwitchButton)findViewById(R.id.switchNotification);
        // The reminder state lives in AlarmReceiver, and a change is handed straight to
        // AlarmReceiver.setEnabled without going through saveSettings.
        notificationSwitch.setChecked(AlarmReceiver.isEnabled(this));
        notificationSwitch.setOnCheckedChangeListener((SwitchButton buttonView, boolean isChecked)->AlarmReceiver.setEnabled(this, isChecked));
        Button notificationTime=(Button)findViewById(R.id.notificationTime);
        notificationTime.setText(AlarmReceiver.getTimeText(this));
        // The picker opens at the stored hour and minute in 24-hour mode, and the string returned
        // by AlarmReceiver.setTime becomes the button text.
        notificationTime.setOnClickListener(v->new TimePickerDialog(this, (picker, hour, minute)->notificationTime.setText(AlarmReceiver.setTime(this, hour, minute)),
                AlarmReceiver.getHour(this), AlarmReceiver.getMinute(this), true).show());
    }

    /**
     * 保存数据 开关变化时触发
     */
    private void saveSettings() {
        // All three switches are stored on every change, not just the one that moved; apply writes
        // the preferences in the background.
        soundManager.play(SID.TAP.ordinal());
        SharedPreferences preferences = getSharedPreferences("soundPreferences",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("sound", soundSwitch.isChecked());
        editor.putBoolean("music", musicSwitch.isChecked());
        editor.putBoolean("tts", ttsSwitch.isChecked());
        //提交保存数据
        editor.apply();

        // Keeps the in-memory voice flag in step with the stored value without rereading the
        // preferences.
        DebugLog.ttsEnabled=ttsSwitch.isChecked();

        // Refreshes the music slot so a change to the music switch takes effect at once.
        soundManager.refresh(SID.MUSIC.ordinal());
    }

    /**
     * Each of the three switch handlers ignores its arguments and calls saveSettings.
     */
    public final void onSoundChanged(SwitchButton buttonView, boolean isChecked) {
        saveSettings();
    }

    public final void onTtsChanged(SwitchButton buttonView, boolean isChecked) {
        saveSettings();
    }

    public final void onMusicChanged(SwitchButton buttonView, boolean isChecked) {
        saveSettings();
    }

    /**
     * Overload taking a View: it plays the tap and slide-back effects before closing.
     */
    public void finish(View view) {
        soundManager.play(SID.TAP.ordinal());
        soundManager.play(SID.SLIDE_BACK.ordinal());
        this.finish();
    }

    /**
     * 显示渠道标识
     * */
    @SuppressLint("SetTextI18n")
    public final void showChannel(){
        // Reads the ADS_CHANNEL meta-data entry from the manifest; if the package lookup fails,
        // the label shows "unknown".
        try {
            ApplicationInfo appInfo;
            appInfo = this.getPackageManager()
                    .getApplicationInfo(this.getPackageName(),
                            PackageManager.GET_META_DATA);
            String channelID=appInfo.metaData.getString("ADS_CHANNEL");
            TextView version=findViewById(R.id.channel);
            version.setText("渠道标识："+channelID);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            TextView version=findViewById(R.id.channel);
            version.setText("unknown");
        }
    }

    public final void onAppIdClick(View view){
        app.share.GameUnlock.onGameClicked(this);
    }
}
