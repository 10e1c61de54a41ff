// Stand-in for the Meishu ad SDK: only the members the app calls.
package com.meishu.sdk.core.ad;

public class MsAdSlot {
    /** The position id the slot was built with, kept for the loader that takes the slot. */
    public final String pid;

    private MsAdSlot(String pid) { this.pid = pid; }

    public static class Builder {
        private String pid;
        public Builder setPid(java.lang.String a0) { pid = a0; return this; }
        public Builder setIsshowDetail(boolean a0) { return this; }
        public Builder setFetchCount(int a0) { return this; }
        public Builder setAutoRender(boolean a0) { return this; }
        public Builder setVideoMute(java.lang.Object a0) { return this; }
        public MsAdSlot build() { return new MsAdSlot(pid); }
        public Builder setWidth(int a0) { return this; }
        public Builder setCloseButtonVisible(boolean a0) { return this; }
        public Builder setHeight(int a0) { return this; }
        public Builder setIsHideSkipBtn(boolean a0) { return this; }
    }
}
