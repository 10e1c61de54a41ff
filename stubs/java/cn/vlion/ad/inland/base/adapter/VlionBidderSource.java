// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.adapter;

public class VlionBidderSource {
    public static final int OtherReason = 1;
}
