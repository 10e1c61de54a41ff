/*
 * Receives video play success or failure, exposure, caching success or failure, and close; onShow
 * and onClosed default to doing nothing.
 */
package fennelor.kidspaint.business.common.ad.video;

public interface VideoPlayCallBack {
    void playSuccess();

    void playFail();

    /***
     * 广告曝光回调
     */
    default void onShow(){}
    /***
     * 缓存成功回调
     */
    void cachedSuccess();
    /***
     * 缓存失败回调
     */
    void cachedError();

    /***
     * 广告关闭回调
     */
    default void onClosed(){}
}
