// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.nativepot;

public class WMVideoListener {
    public void onStart() { }
    public void onStop() { }
    public void onError(java.lang.String s) { }
    public void onComplete() { }
}
