// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.nativepot;

/**
 * Returns new empty views and blank info; binding and show reports do nothing.
 */
public class NativeWMResponse {
    public android.view.ViewGroup buildContainer() { return new android.widget.FrameLayout(standin.Main.context()); }
    public com.wangmai.common.nativepot.AdBaseInfo getBaseInfo() { return new AdBaseInfo(); }
    public com.wangmai.common.nativepot.WMVideoBean buildVideoView(com.wangmai.common.nativepot.WMVideoOption a0, com.wangmai.common.nativepot.WMVideoListener a1) { return new WMVideoBean(); }
    public com.wangmai.common.nativepot.HtmlBean buildHtmlView() { return new HtmlBean(); }
    public void registerClickableViews(java.util.List<android.view.View> a0) { }
    public void notifyAdViewShow() { }
    public void bindToAdContainer(android.view.ViewGroup a0, android.view.ViewGroup a1) { }
}
