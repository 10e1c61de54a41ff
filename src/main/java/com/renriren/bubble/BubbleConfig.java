/*
 * Sets up the engine's configuration. The constructor fills inherited GameConfig fields: keys, a
 * tracking id copied from app.game2.GameConfig, names, a hardware-acceleration flag, the font
 * file, layout and view ids, and the background color. The overrides return the logical screen
 * size and small values that depend on HD mode and SDK version.
 */
package com.renriren.bubble;

import com.renriren.engine.Engine;

import app.game.GameConfig;


public final class BubbleConfig extends GameConfig {
    public BubbleConfig(){
        appKeyA = "YOUR_APP_KEY_A";
        appKeyB = "YOUR_APP_KEY_B";
        enabled = true;
        // The full name is needed because the imported GameConfig is app.game.GameConfig.
        trackingId = app.game2.GameConfig.trackingId;
        debugMode = false;
        namePrefix = "";
        nameSuffix = "";
        appName = "BubbleBlastValentine";
        appTag = "-BubbleBlastValentine";
        // 1 on SDK 11 or later, otherwise 0.
        hardwareAcceleration = Engine.getSdkVersion() >= 11 ? 1 : 0;

        if(Engine.getString(R.string.gfxlang).equals("lt") ||
                Engine.getString(R.string.gfxlang).equals("pl") ||
                Engine.getString(R.string.gfxlang).equals("tr")){
            fontFile = "foo.ttf";
        } else {
            fontFile = "survivant.ttf";
        }

        resourceId = 168;
        fullscreen = true;

        // Opaque ARGB, alpha 0xFF.
        backgroundColor = 0xFF880000;
        layoutId = R.layout.bubble_activity;
        gameViewId = R.id.gameLayout;

        topLayoutId = R.id.topLinearLayout;
    }

    @Override
    public int getWidthForOrientation() {
        // Portrait: the 5x6 board and the menus are laid out on 320x480. Both sizes keep a 2:3
        // ratio, and HD is 1.5 times normal (480/320, 720/480), matching BubbleApp.scale.
        return Engine.isHd() ? 480 : 320;
    }

    @Override
    public int getHeightForOrientation() {
        // The height is 1.5 times the width in both modes.
        return Engine.isHd() ? 720 : 480;
    }

    @Override
    public int getDefaultValue() {
        // 2 when the SDK version is above 4, otherwise 1.
        return Engine.getSdkVersion() > 4 ? 2 : 1;
    }

    @Override
    public String getDefaultText() {
        return Engine.isHd() ? "HD" : "";
    }

    @Override
    public String getEmptyText() {
        return "bubble";
    }
}
