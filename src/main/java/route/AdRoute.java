/*
 * Holds one ad route as four values set once in the constructor and only read through getters; the
 * config tests list routes by key and id this way.
 */
package route;

/**
 * 一条广告路由：平台 key、广告位 id（空则用平台默认）、每日上限与排序
 */
public class AdRoute {
    private final String adKey;
    private final String adId;
    private final int maxDaily;
    private final int sort;

    public AdRoute(String adKey, String adId, int maxDaily, int sort) {
        this.adKey = adKey;
        this.adId = adId;
        this.maxDaily = maxDaily;
        this.sort = sort;
    }

    public String getAdKey() { return adKey; }
    public String getAdId() { return adId; }
    public int getMaxDaily() { return maxDaily; }
    public int getSort() { return sort; }
}
