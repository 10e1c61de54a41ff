// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.nativepot;

public class WMVideoOption {
    public void setAutoPlay(boolean a0) { }
    public void setSilence(boolean a0) { }
}
