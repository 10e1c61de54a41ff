package com.renriren.bubble.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.renriren.bubble.R;

/**
 * The bubble game's settings (sound, vibrate), kept in the default shared preferences; opened for
 * result 1001 from the home screen.
 */
public class PreferencesActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
