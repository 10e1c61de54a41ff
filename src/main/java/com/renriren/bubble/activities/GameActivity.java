package com.renriren.bubble.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.game2.PreferenceStore;
import app.progress.ProgressStore;

import com.renriren.engine.Engine;

/**
 * The bubble game's activity: loads the stored preferences and progress, then hosts the engine.
 * The settings screen (PreferencesActivity, request 1001) stores sound and vibrate; they are
 * applied on start and when it returns.
 */
public class GameActivity extends com.renriren.engine.GameActivity {

    public static final int REQUEST_PREFERENCES = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PreferenceStore.loadPreferences(this);
        ProgressStore.migrateProgress(this);
        applyPreferences();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_PREFERENCES) {
            applyPreferences();
        }
    }

    public void applyPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Engine.setSoundEnabled(prefs.getBoolean("prefSound", true));
        Engine.vibrationEnabled = prefs.getBoolean("prefVibrate", true);
    }
}
