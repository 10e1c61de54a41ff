// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad.draw;

public class IDrawAd {
    public boolean isAdValid() { return false; }
    public void setInteractionListener(com.meishu.sdk.core.loader.InteractionListener a0) { }
    public void destroy() { }
    public void showAd(java.lang.Object a0) { }
}
