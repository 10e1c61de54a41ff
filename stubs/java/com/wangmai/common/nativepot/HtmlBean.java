// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.nativepot;

public class HtmlBean {
    public android.view.View getView() { return new android.widget.FrameLayout(standin.Main.context()); }
}
