// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.base.adapter;

public class VlionLossReason {
    public static final int BidFailure = 1;
}
