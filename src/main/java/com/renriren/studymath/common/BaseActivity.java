/*
 * Shared base activity; its onCreate only forwards the saved state to AppCompatActivity, so
 * subclasses get plain AppCompatActivity behavior.
 */
package com.renriren.studymath.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Description: Activity的基类
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
