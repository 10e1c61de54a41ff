/*
 * Shows one HTML page bundled in the app's assets in a WebView, chosen by the pp_type extra that
 * PrivacyEnterActivity sets, with an exit button that closes the screen.
 */
package com.renriren.studymath.biz;

import android.os.Bundle;
import android.view.View;

import com.renriren.studymath.databinding.PrivacyWebActivityBinding;
import com.zentalor.base.BaseFullScreenActivity;

import j5.SafeClickListener;

/**
 * 隐私政策 / 服务协议: pp_type 0 shows the privacy policy, 2 the terms of service, both shipped with
 * the app.
 */
public class PrivacyWebActivity extends BaseFullScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyWebActivityBinding binding = PrivacyWebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.exitImage.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
        // Only 2 picks the terms page; 0, a missing extra (read as 0) or any other value loads the
        // privacy page.
        int type = getIntent().getIntExtra("pp_type", 0);
        binding.webView.loadUrl(type == 2 ? "file:///android_asset/service.html" : "file:///android_asset/privacy.html");
    }
}
