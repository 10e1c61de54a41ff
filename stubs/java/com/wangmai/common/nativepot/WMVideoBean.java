// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.nativepot;

public class WMVideoBean {
    public com.wangmai.common.nativepot.WMVideoControl getVideoControl() { return new WMVideoControl(); }
    public android.view.View getVideoView() { return new android.widget.FrameLayout(standin.Main.context()); }
}
