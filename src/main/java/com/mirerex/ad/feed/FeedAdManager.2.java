package com.mirerex.ad.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import ads.AdLoaderManager;
import ad.manager.AdManager;
import ad.wangmai.WangmaiAdManager;
import app.ad.report.AdConfigLoader;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.kuaisho.KuaiShoInitManager;
import com.mirerex.ad.outlistenter.OutFeedListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bidding-result handlers of the feed ad manager: for each ad platform it reports loss or
 * win notifications, records the winning price and sends the comportment statistics.
 */
public class FeedAdManager extends BaseAdManager{


    /**
     * Receives onAdLoaded only when the platform handled by the current method won the bid. A null
     * listener skips that call.
     */
    public OutFeedListenter feedListener;

    public static String TAG = "FeedAdManager";

    public Context context;
    /**
     * One report-parameter map per platform and render mode. Each gets its "comportment" key
     * overwritten on every report, so the last mode written persists in the map.
     */
    public HashMap kuaishoReportParams;
    public HashMap meiShuRenderReportParams;
    public HashMap meiShuReportParams;
    public HashMap maiMaiReportParams;
    public HashMap maiMaiRenderReportParams;
    public HashMap liteReportParams;
    public HashMap kuaishoRenderReportParams;
    /**
     * Prices keyed by platform name, read with PlatformBindResultLocal to fill evalue when another
     * platform holds the local result.
     */
    public HashMap<String, Integer> localPlatformPrices;

    /**
     * 美数-自渲染
     */
    @Override
    public void judgeBindResultMeiShuRender(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Acts only when this platform took part (it is listed in PricesList) and its native ad
        // object exists. Otherwise the call does nothing.
        if (PricesList.contains(Platform.MeiShuString + Platform.Render) && AdManager.getInstance().getNativeAd() != null) {
            if (!(Platform.MeiShuString + Platform.Render).equals(PlatformBindResult)) {
                try {
                    // The loss notification goes out only when this platform has a price. The
                    // statistics report below is independent of that.
                    if (PlatformPrices.containsKey(Platform.MeiShuString + Platform.Render)) {
                        Map<String, Object> mLossDic = new HashMap<>();
                        mLossDic.put("adnId", "2");
                        // biddingFailurePrice takes the winner's price first and this platform's
                        // own price second, along with this platform's report params.
                        mLossDic.put("winPrice", StringToDecimalConverter.biddingFailurePrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(Platform.MeiShuString + Platform.Render), slotObj, Platform.MeiShuString ,meiShuRenderReportParams));
                        // Render variants check openRenderLoadSucess under the bare platform name,
                        // while bindFaileList and PricesList use the name plus Platform.Render.
                        // Keep both spellings when renaming.
                        if (openRenderLoadSucess.contains(Platform.MeiShuString)) {//失败原因
                            mLossDic.put("lossReason", 1);
                            AdManager.getInstance().getNativeAd().sendLossNotification(mLossDic);
                        } else {
                            mLossDic.put("lossReason", 10001);
                            AdManager.getInstance().getNativeAd().sendLossNotification(mLossDic);
                        }
                    }
                    if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
                        // Posts a statistics report now when this platform already has one on
                        // record, when isGrmolCSJ is false, or when it is the local result itself.
                        // Otherwise it waits for a later call. The key is added to bindFaileList
                        // below, so on later calls this branch is taken again.
                        if (bindFaileList.contains(Platform.MeiShuString + Platform.Render)  || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.MeiShuString + Platform.Render)){
                            // comportment is written into the shared meiShuRenderReportParams and
                            // stays there for later reports. evalue and adnWinCode go only into
                            // the copy below, so they never leak into the shared map.
                            meiShuRenderReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(meiShuRenderReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)){
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.MeiShuString + Platform.Render);
                        }else {
                            // Reached only on the first call with isGrmolCSJ true while another
                            // platform holds the local result. It reports MODE_EIGHTH with that
                            // platform's local price and does not add to bindFaileList, so the
                            // next call takes the branch above and reports MODE_NINTH.
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                meiShuRenderReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(meiShuRenderReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     美数 竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    // ecpm is overwritten only when the slot's getMfg() is "1". Otherwise it keeps
                    // whatever value it already had.
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));

                    }
                    int JYEcpm = 0;
                    // The entry under MathUtils.secondvalue names a platform whose price is passed
                    // to getSucuressPrice. When the key, its value or that platform's price is
                    // missing, 0 is passed instead. The result is sent as highestLossPrice.
                    if (bindCallBack2.containsKey(MathUtils.secondvalue) && bindCallBack2.get(MathUtils.secondvalue) != null && PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)) != null) {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }

                    Map<String, Object> winDic = new HashMap<>();
                    winDic.put("expectCostPrice", PlatformPrices.get(PlatformBindResult));
                    winDic.put("highestLossPrice", JYEcpm);
                    AdManager.getInstance().getNativeAd().sendWinNotification(winDic);
                } catch (Exception e) {

                }
                // Runs after the try block, so the listener is told the ad loaded even if the
                // price lookup or win notification threw.
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "judgeBindResult     美数 竞价成功");
                }
            }
        }

    }

    /**
     * 快手-自渲染
     */
    @Override
    public void judgeBindResultKuaishoRender(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Acts only when the render variant took part and the KuaiSho native ad exists. The
        // KuaiSho feed ad is handled by a separate method.
        if (PricesList.contains(Platform.KuaiShoString + Platform.Render) && KuaiShoInitManager.getInstance().getNativeAd() != null) {
            if (!(Platform.KuaiShoString + Platform.Render).equals(PlatformBindResult)) {
                try {
                    if (PlatformPrices.containsKey(Platform.KuaiShoString + Platform.Render)) {
                        AdExposureFailedReason failedReason = new AdExposureFailedReason();
                        // winEcpm comes from biddingFailurePrice with the winner's price first and
                        // this platform's price second. The material type, name and type values
                        // are fixed for every loss.
                        failedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(Platform.KuaiShoString + Platform.Render), slotObj, Platform.KuaiShoString ,kuaishoRenderReportParams));
                        failedReason.setAdnMaterialType(7);
                        failedReason.setAdnName("other");
                        failedReason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getNativeAd().reportAdExposureFailed(2, failedReason);
                    }
                    if (openRenderLoadSucess.contains(Platform.KuaiShoString)) {
                        // Same three-way rule as the other platforms: an existing record,
                        // isGrmolCSJ being false, or this platform being the local result each
                        // lead to an immediate report.
                        if (bindFaileList.contains(Platform.KuaiShoString + Platform.Render)  || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.KuaiShoString + Platform.Render)){
                            kuaishoRenderReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(kuaishoRenderReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.KuaiShoString + Platform.Render);
                        }else{
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                kuaishoRenderReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(kuaishoRenderReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "judgeBindResult     快手 竞价失败");
                        }
                    }
                } catch (Exception ignored) {

                }
            } else {
                try {
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getNativeAd().getECPM());
                    }
                    int JYEcpm = 0;
                    if (bindCallBack2.containsKey(MathUtils.secondvalue) && bindCallBack2.get(MathUtils.secondvalue) != null && PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)) != null) {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }

                    // Passes the winner's price and the computed JYEcpm, in that order.
                    KuaiShoInitManager.getInstance().getNativeAd().setBidEcpm(PlatformPrices.get(PlatformBindResult), JYEcpm);
                } catch (Exception e) {

                }
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "judgeBindResult     快手 竞价成功");
                }
            }
        }
    }



    /**
     * 美数
     */
    @Override
    public void judgeBindResultMeiShu(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Non-render MeiShu uses getFeedAd() rather than getNativeAd(). Both the loss and win
        // notifications go to that object.
        if (PricesList.contains(Platform.MeiShuString) && AdManager.getInstance().getFeedAd() != null) {
            if (!Platform.MeiShuString.equals(PlatformBindResult)) {
                try {
                    if (PlatformPrices.containsKey(Platform.MeiShuString)) {
                        Map<String, Object> mLossDic = new HashMap<>();
                        mLossDic.put("adnId", "2");
                        mLossDic.put("winPrice", StringToDecimalConverter.biddingFailurePrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(Platform.MeiShuString), slotObj, Platform.MeiShuString ,meiShuReportParams));
                        // Unlike the render variant, this checks bindhaveLoadSucess. lossReason is
                        // 1 when the ad had loaded and 10001 when it had not; one send covers both
                        // cases.
                        if (bindhaveLoadSucess.contains(Platform.MeiShuString)) {//失败原因
                            mLossDic.put("lossReason", 1);
                        } else {
                            mLossDic.put("lossReason", 10001);
                        }
                        AdManager.getInstance().getFeedAd().sendLossNotification(mLossDic);
                    }
                    if (bindhaveLoadSucess.contains(Platform.MeiShuString)){
                        if (bindFaileList.contains(Platform.MeiShuString) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString)){
                            meiShuReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(meiShuReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.MeiShuString);
                        }else {
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                meiShuReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(meiShuReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                    }
                    // Logs on every lost bid in debug builds, whether or not a report was posted.
                    if (Platform.isDebug) {
                        Log.e(TAG, "美数   竞价失败 ");
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    // Calls getMfg() on slotObj without the null checks used in the render
                    // variants. Any exception here is swallowed, and onAdLoaded still runs below.
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getFeedAd()));
                    }
                    int JYEcpm = 0;
                    if (bindCallBack2.containsKey(MathUtils.secondvalue) && bindCallBack2.get(MathUtils.secondvalue) != null && PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)) != null) {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)), slotObj, Platform.MeiShuString);
                    } else {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
                    }

                    Map<String, Object> winDic = new HashMap<>();
                    winDic.put("expectCostPrice", PlatformPrices.get(PlatformBindResult));
                    winDic.put("highestLossPrice", JYEcpm);
                    AdManager.getInstance().getFeedAd().sendWinNotification(winDic);
                } catch (Exception e) {
                }
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "美数   竞价成功 ");
                }
            }
        }

    }

    /**
     * 快手
     */
    @Override
    public void judgeBindResultKuaisho(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        if (PricesList.contains(Platform.KuaiShoString) && KuaiShoInitManager.getInstance().getFeedAd() != null) {
            if (!Platform.KuaiShoString.equals(PlatformBindResult)) {
                try {
                    if (PlatformPrices.containsKey(Platform.KuaiShoString)) {
                        AdExposureFailedReason failedReason = new AdExposureFailedReason();
                        failedReason.setWinEcpm(StringToDecimalConverter.biddingFailurePrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(Platform.KuaiShoString), slotObj, Platform.KuaiShoString ,kuaishoReportParams));
                        failedReason.setAdnMaterialType(7);
                        failedReason.setAdnName("other");
                        failedReason.setAdnType(2);
                        KuaiShoInitManager.getInstance().getFeedAd().reportAdExposureFailed(2, failedReason);
                    }

                    // The report is sent only when this platform had loaded, even if a loss
                    // notification was already sent above.
                    if (bindhaveLoadSucess.contains(Platform.KuaiShoString)) {
                        if (bindFaileList.contains(Platform.KuaiShoString) ||!isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.KuaiShoString)){
                            kuaishoReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(kuaishoReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.KuaiShoString);
                        }else{
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)){
                                kuaishoReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(kuaishoReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }

                        }
                    }
                    if (Platform.isDebug) {
                        Log.e(TAG, "快手   竞价失败 ");
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    if (slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(KuaiShoInitManager.getInstance().getFeedAd().getECPM());
                    }
                    int JYEcpm = 0;
                    if (bindCallBack2.containsKey(MathUtils.secondvalue) && bindCallBack2.get(MathUtils.secondvalue) != null && PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)) != null) {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), PlatformPrices.get(bindCallBack2.get(MathUtils.secondvalue)), slotObj, Platform.KuaiShoString);
                    } else {
                        JYEcpm = StringToDecimalConverter.getSucuressPrice(PlatformPrices.get(PlatformBindResult), 0, slotObj, Platform.KuaiShoString);
                    }


                    // A price missing from PlatformPrices throws inside the try, so no bid price
                    // is set. onAdLoaded is still called.
                    KuaiShoInitManager.getInstance().getFeedAd().setBidEcpm(PlatformPrices.get(PlatformBindResult), JYEcpm);
                } catch (Exception e) {

                }
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
                if (Platform.isDebug) {
                    Log.e(TAG, "快手   竞价成功 ");
                }
            }
        }
    }

    /**
     * Lite
     */
    public void judgeBindResultLite(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Lite uses the draw ad from AdLoaderManager as its presence check.
        if (PricesList.contains(Platform.Lite) && AdLoaderManager.getInstance().getDrawAd() != null) {
            if (!Platform.Lite.equals(PlatformBindResult)) {
                try {
                    // Lite sends no loss notification to its ad object. Only the statistics report
                    // is posted, and only after a successful load.
                    if (bindhaveLoadSucess.contains(Platform.Lite)) {
                        if (bindFaileList.contains(Platform.Lite)  || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.Lite)){
                            liteReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(liteReportParams);
                            if (isGrmolCSJ) {
                                // Lite and MaiMai render cast localSoucePrice to int and format it
                                // through getStringEcpm. The other platforms put localSoucePrice
                                // into evalue as it is.
                                map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.Lite);
                        }else {
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                liteReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(liteReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "menta   竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                // Not inside a try, so exceptions thrown here propagate to the caller.
                if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                    // Records the draw ad's ecpm as an int cast turned into a string. No win
                    // notification is sent for Lite.
                    ecpm = "" + (int) AdLoaderManager.getInstance().getDrawAd().getEcpm();
                }
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                }
            }
        }
    }

    /**
     * 麦麦
     */
    @Override
    public void judgeBindResultMaiMai(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        // Template MaiMai is guarded by getNativeExpress(). The render variant below uses
        // getNativePot().
        if (PricesList.contains(Platform.MaiMai) && WangmaiAdManager.getInstance().getNativeExpress() != null) {
            if (!Platform.MaiMai.equals(PlatformBindResult)) {//失败
                try {
                    if (bindhaveLoadSucess.contains(Platform.MaiMai)) {
                        if (bindFaileList.contains(Platform.MaiMai) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.MaiMai)){
                            maiMaiReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(maiMaiReportParams);
                            if (isGrmolCSJ) {
                                map.put("evalue", localSoucePrice);
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)){
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.MaiMai);
                        }else {
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                maiMaiReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(maiMaiReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "MaiMai   竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                // Not inside a try and with no null checks on slotObj, so an exception here
                // propagates to the caller.
                if (slotObj.getMfg().equals("1")) {
                    ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativeExpress().getECPM());
                }

                // The win notification, with an empty Bundle, is sent only when a feed listener is
                // set, and only after onAdLoaded returns.
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                    Bundle biddingResult = new Bundle();
                    WangmaiAdManager.getInstance().getNativeExpress().sendWinNotificationWithInfo(biddingResult);
                }
            }
        }

    }

    /**
     * 麦麦-自渲染
     */
    @Override
    public void judgeBindResultMaiMaiRender(List<String> PricesList, HashMap<String, Integer> PlatformPrices, HashMap<Object, Object> bindCallBack2) {
        if (PricesList.contains(Platform.MaiMai + Platform.Render) && WangmaiAdManager.getInstance().getNativePot() != null) {
            if (!(Platform.MaiMai + Platform.Render).equals(PlatformBindResult)) {
                try {
                    // MaiMai render sends no loss notification. Its statistics report depends on
                    // openRenderLoadSucess containing the bare MaiMai name.
                    if (openRenderLoadSucess.contains(Platform.MaiMai)) {
                        if (bindFaileList.contains(Platform.MaiMai + Platform.Render) || !isGrmolCSJ || TextUtils.equals(PlatformBindResultLocal,Platform.MaiMai + Platform.Render)){
                            maiMaiRenderReportParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
                            HashMap map = new HashMap();
                            map.putAll(maiMaiRenderReportParams);
                            if (isGrmolCSJ) {
                                // Cast to int before formatting, as in the Lite branch.
                                map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                map.put("adnWinCode", winType);
                            } else if (PlatformPrices.containsKey(PlatformBindResult)) {
                                map.put("evalue", PlatformPrices.get(PlatformBindResult));
                            }
                            AdConfigLoader.postInitReport(map, context);
                            bindFaileList.add(Platform.MaiMai + Platform.Render);
                        }else {
                            if (localPlatformPrices.containsKey(PlatformBindResultLocal)) {
                                maiMaiRenderReportParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap map = new HashMap();
                                map.putAll(maiMaiRenderReportParams);
                                map.put("evalue", localPlatformPrices.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(map, context);
                            }
                        }
                        if (Platform.isDebug) {
                            Log.e(TAG, "maimai   竞价失败");
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
                        ecpm = StringToDecimalConverter.extractDecimalFromString(WangmaiAdManager.getInstance().getNativePot().getECPM());
                    }
                } catch (Exception e) {

                }
                // As with the non-render MaiMai path, the win notification with an empty Bundle
                // depends on feedListener being set and follows onAdLoaded.
                if (feedListener != null) {
                    feedListener.onAdLoaded();
                    Bundle biddingResult = new Bundle();
                    WangmaiAdManager.getInstance().getNativePot().sendWinNotificationWithInfo(biddingResult);
                }
            }
        }

    }

}
