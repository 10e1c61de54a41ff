// Stand-in for the Vlion ad SDK: only the members the app calls.
package cn.vlion.ad.inland.core.reward;

public class VlionRewardVideoListener {
}
