/*
 * Shows a complaint and suggestion form. Submitting writes the entered text to DebugLog, shows a
 * thank-you toast and closes the screen, while the back image only closes it.
 */
package com.renriren.studymath.biz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DebugLog;

import j5.SafeClickListener;

import org.jetbrains.annotations.Nullable;

public class ComplaintActivity extends BaseFullScreenActivity {
    public EditText suggestionEditText;
    public Button submitButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        // 初始化视图
        suggestionEditText = findViewById(R.id.suggestion_edit_text);
        submitButton = findViewById(R.id.submit_button);

        // 设置按钮点击事件
        submitButton.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View v) {
                // 获取建议内容
                DebugLog.log(suggestionEditText.getText().toString());

                // 弹出提示
                Toast.makeText(ComplaintActivity.this, "感谢您的投诉建议，我们尽快处理哦～", Toast.LENGTH_SHORT).show();
                // Submitting always ends the activity, so the user cannot edit and send again from
                // this screen.
                ComplaintActivity.this.finish();
            }
        });

        findViewById(R.id.backImg).setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                ComplaintActivity.this.finish();
            }
        });
    }
}
