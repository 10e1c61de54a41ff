/*
 * Gates the first launch on a stored consent flag. onCreate reads privacy_prefs, and if
 * privacy_agreed is already true it goes straight to SplashActivity without building the dialog.
 * Otherwise a dialog that cannot be cancelled offers two document links, which open
 * PrivacyWebActivity with pp_type 0 or 2, plus agree and exit buttons. Only agree writes the flag,
 * so choosing exit shows the dialog again on the next launch.
 */
package com.renriren.studymath.biz;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.renriren.studymath.R;
import com.renriren.studymath.SplashActivity;
import com.renriren.studymath.databinding.PrivacyDialogBinding;
import com.renriren.studymath.databinding.PrivacyEnterActivityBinding;
import com.zentalor.base.BaseFullScreenActivity;

import j5.SafeClickListener;

/**
 * 入口: asks for consent to the privacy policy and terms of service once, remembers the answer and
 * goes on to the splash; exit closes the app.
 */
public class PrivacyEnterActivity extends BaseFullScreenActivity {

    public static final String PREFS_NAME = "privacy_prefs";
    public static final String KEY_AGREED = "privacy_agreed";

    /**
     * Stays null when consent was already given, which is why onDestroy checks for null before
     * dismissing.
     */
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PrivacyEnterActivityBinding.inflate(getLayoutInflater()).getRoot());
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            goSplash();
            return;
        }
        PrivacyDialogBinding binding = PrivacyDialogBinding.inflate(getLayoutInflater());
        dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(binding.getRoot());
        // Without this, back or an outside tap could close the dialog and leave the screen with no
        // answer and no way on.
        dialog.setCancelable(false);
        binding.privacyLinkTip.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                openPage(0);
            }
        });
        binding.fuwuLinkTip.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                openPage(2);
            }
        });
        binding.privacyConfirm.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so a later getBoolean here already sees true.
                prefs.edit().putBoolean(KEY_AGREED, true).apply();
                dialog.dismiss();
                goSplash();
            }
        });
        binding.privacyExit.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still up when the activity is destroyed, so it does not
        // outlive its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void openPage(int type) {
        Intent intent = new Intent(this, PrivacyWebActivity.class);
        intent.putExtra("pp_type", type);
        startActivity(intent);
    }

    private void goSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing removes this screen from the back stack, so back from the splash does not
        // return to the consent screen.
        finish();
    }
}
