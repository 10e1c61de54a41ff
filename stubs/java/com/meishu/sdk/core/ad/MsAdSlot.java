// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad;

public class MsAdSlot {
    public static class Builder {
        public Builder setPid(java.lang.Object a0) { return this; }
        public Builder setIsshowDetail(boolean a0) { return this; }
        public Builder setFetchCount(int a0) { return this; }
        public Builder setAutoRender(boolean a0) { return this; }
        public Builder setVideoMute(java.lang.Object a0) { return this; }
        public MsAdSlot build() { return new MsAdSlot(); }
        public Builder setWidth(int a0) { return this; }
        public Builder setCloseButtonVisible(boolean a0) { return this; }
        public Builder setHeight(int a0) { return this; }
        public Builder setIsHideSkipBtn(boolean a0) { return this; }
    }
}
