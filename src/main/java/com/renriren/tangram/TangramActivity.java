/*
 * Opens the tangram game screen on the engine's game activity, loading saved progress before the
 * base class sets up.
 */
package com.renriren.tangram;

import android.os.Bundle;

import app.progress2.GameProgress;

import com.renriren.engine.GameActivity;

public class TangramActivity extends GameActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        GameProgress.load(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
