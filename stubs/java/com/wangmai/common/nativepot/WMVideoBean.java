// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.nativepot;

public class WMVideoBean {
    public com.wangmai.common.nativepot.WMVideoControl getVideoControl() { return null; }
    public android.view.View getVideoView() { return null; }
}
