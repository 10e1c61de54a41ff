package com.mirerex.ad.fullscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import app.ad.report.AdConfigLoader;
import ad.manager.AdManager;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.outlistenter.OutFullScreenListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.sigmob.windad.WindAdBiddingLossReason;

import ad.octopus.OctopusAdManager;
import ad.vlion.VlionAdManager;
import sigmob.SigmobInitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settles one full-screen auction per ad source. The source whose key equals PlatformBindResult
 * gets a win notice and, except for Menta, fires onAdLoaded. Every other source that took part
 * gets a loss notice and a loss report.
 */
public class FullAdManager extends BaseAdManager {
    public static String TAG = "FullAdManager";
    /**
     * Report parameters for Sigmob. The loss paths write "comportment" into this map itself, so
     * that value stays here for later reports.
     */
    public HashMap sigmobParams;
    /**
     * Report parameters for Menta. The loss path writes "comportment" into it, as with
     * sigmobParams.
     */
    public HashMap bidParams;
    public OutFullScreenListenter fullScreenListener;
    /**
     * Bids keyed by source name. It is read with PlatformBindResultLocal as the key, so the local
     * winner's bid is reported only when that key is present.
     */
    public HashMap<String,Integer> localPriceMap;
    /**
     * Source of Menta's ecpm when mfg is "1". If it is never set, ecpm becomes "0.0".
     */
    public double ecpmValue=0;

    /**
     * bindResultMapH holds the Octopus report parameters and bindResultMapQ holds the MeiShu ones.
     * Both get "comportment" written into them on loss.
     */
    public HashMap bindResultMapH,bindResultMapQ;
    public Context appContext;

    @Override
    public  void judgeBindResultMeiShuRender(List<String> listplatfrom, HashMap<String,Integer> map, HashMap<Object,Object> slotMap) {

        // MeiShu takes part under the combined key MeiShuString + Render, not the bare name.
        // Nothing is sent unless that key was bid and the native ad object exists.
        if(listplatfrom.contains(Platform.MeiShuString+Platform.Render)&&AdManager.getInstance().getNativeAd()!=null){

            if(!(Platform.MeiShuString+Platform.Render).equals(PlatformBindResult)){

                if(AdManager.getInstance().getNativeAd() != null){

                    // A loss notice needs this source's own price in map. Without it no notice is
                    // sent, but the report below still runs.
                    if(map.containsKey(Platform.MeiShuString+Platform.Render)){
                        Map<String,Object> lossMap=new HashMap<>();
                        lossMap.put("adnId","2");
                        // The loss price comes from the winner's bid and this source's bid, with
                        // slotObj and bindResultMapQ passed in.
                        lossMap.put("winPrice", StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),
                                map.get(Platform.MeiShuString+Platform.Render),slotObj,Platform.MeiShuString,bindResultMapQ));
                        // lossReason is 1 if the render ad loaded, and 10001 if it did not.
                        if(BaseAdManager.openRenderLoadSucess.contains(Platform.MeiShuString)){
                            lossMap.put("lossReason",1);
                            AdManager.getInstance().getNativeAd().sendLossNotification(lossMap);
                        }else {
                            lossMap.put("lossReason",10001);
                            AdManager.getInstance().getNativeAd().sendLossNotification(lossMap);
                        }
                    }

                    if(Platform.isDebug){
                        Log.e(TAG,"judgeBindResult     美数 竞价失败");
                    }
                    // The loss report only goes out for a render ad that actually loaded.
                    if(BaseAdManager.openRenderLoadSucess.contains(Platform.MeiShuString)){
                        // This branch reports the local winner's bid and does not add the key to
                        // bindFaileList. Only the else branch below adds it.
                        if(!BaseAdManager.bindFaileList.contains(Platform.MeiShuString+Platform.Render)&&isGrmolCSJ&&!(TextUtils.equals(PlatformBindResultLocal,Platform.MeiShuString+Platform.Render))){
                            if(localPriceMap.containsKey(PlatformBindResultLocal)){
                                // Written into the shared map before copying, so this
                                // "comportment" remains for later reports.
                                bindResultMapQ.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> paramLocalSoucePrice = new HashMap<>();
                                // Copying keeps "evalue" out of the shared map.
                                paramLocalSoucePrice.putAll(bindResultMapQ);
                                paramLocalSoucePrice.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(paramLocalSoucePrice,appContext);
                            }
                        }else {
                            if(isGrmolCSJ){
                                bindResultMapQ.put("comportment", AdConfigLoader.MODE_NINTH);
                            }else {
                                bindResultMapQ.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            // Copied so "evalue" and "adnWinCode" stay out of bindResultMapQ.
                            param.putAll(bindResultMapQ);
                            if(isGrmolCSJ){
                                param.put("evalue", localSoucePrice);
                                param.put("adnWinCode", winType );
                            }else {
                                if(map.containsKey(PlatformBindResult)){
                                    param.put("evalue", map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(param,appContext);
                            // Recording the key here sends later losses of this source to this
                            // branch, not the local-price branch.
                            BaseAdManager.bindFaileList.add(Platform.MeiShuString+Platform.Render);
                        }
                    }

                }

            }else{
//                美数

                if(AdManager.getInstance().getNativeAd() != null){
                    //广告竞价成功
                    try {
                        if(slotObj!=null&&slotObj.getMfg()!=null){
                            // Only when mfg is "1" is ecpm replaced by the ad's own reported
                            // price.
                            if(slotObj.getMfg().equals("1")){
                                ecpm=StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
                            }
                        }

                        int winPrice=0;
                        // The second price is used only if slotMap names a source whose bid is in
                        // map. Otherwise 0 is passed as the runner-up bid.
                        if(slotMap.containsKey(MathUtils.secondvalue)&&slotMap.get(MathUtils.secondvalue)!=null&&map.containsKey(slotMap.get(MathUtils.secondvalue))){
                            winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),map.get(slotMap.get(MathUtils.secondvalue)),slotObj,Platform.MeiShuString);
                        }else {
                            winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),0,slotObj,Platform.MeiShuString);

                        }
                        Map<String,Object> lossMap=new HashMap<>();
                        // expectCostPrice is the winner's own bid. highestLossPrice is the
                        // computed price.
                        lossMap.put("expectCostPrice",map.get(PlatformBindResult));
                        lossMap.put("highestLossPrice",winPrice);
                        AdManager.getInstance().getNativeAd().sendWinNotification(lossMap);

                    }catch (Exception e){

                    }

                    // 广告竞价成功
                    if (fullScreenListener != null) {
                        // Any exception in the win notice above is swallowed, so this still fires
                        // for the winner.
                        fullScreenListener.onAdLoaded();
                    }
                    if(Platform.isDebug){
                        Log.e(TAG,"judgeBindResult     美数 竞价成功");

                    }

                }

            }
        }

    }
    @Override
    public  void judgeBindResultMenta(List<String> listplatfrom, HashMap<String,Integer> map, HashMap<Object,Object> slotMap) {


        if(listplatfrom.contains(Platform.Menta)&&VlionAdManager.getInstance().getFullScreenAd() != null){

            if(!Platform.Menta.equals(PlatformBindResult)){

                if(VlionAdManager.getInstance().getFullScreenAd() != null){
                    //广告竞价失败上报
                    if(BaseAdManager.bindhaveLoadSucess.contains(Platform.Menta)){
                        try {
                            if(map.containsKey(Platform.Menta)){
                                VlionAdManager.getInstance().getFullScreenAd().notifyWinPriceFailure(StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),map.get(Platform.Menta)
                                        ,slotObj,Platform.Menta,bidParams), VlionBidderSource.OtherReason,VlionLossReason.BidFailure);
                            }

                        }catch (Exception e){
                        }

                        // Same selection as the other sources: report the local winner's bid
                        // unless the key is already in bindFaileList, isGrmolCSJ is off, or Menta
                        // is the local winner.
                        if(!BaseAdManager.bindFaileList.contains(Platform.Menta) && isGrmolCSJ&&!(TextUtils.equals(PlatformBindResultLocal,Platform.Menta))){
                            if(localPriceMap.containsKey(PlatformBindResultLocal)){
                                bidParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> paramLocalSoucePrice = new HashMap<>();
                                paramLocalSoucePrice.putAll(bidParams);
                                paramLocalSoucePrice.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(paramLocalSoucePrice,appContext);
                            }
                        }else {
                            if(isGrmolCSJ){
                                bidParams.put("comportment", AdConfigLoader.MODE_NINTH);
                            }else {
                                bidParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            param.putAll(bidParams);
                            if(isGrmolCSJ){
                                // Unlike the other sources, Menta's local price is narrowed to int
                                // and turned into a string before it is reported.
                                param.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                                param.put("adnWinCode", winType );
                            }else {
                                if(map.containsKey(PlatformBindResult)){
                                    param.put("evalue",map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(param,appContext);
                            BaseAdManager.bindFaileList.add(Platform.Menta);
                        }
                        if(Platform.isDebug){
                            Log.e(TAG,"menta   竞价失败");
                        }
                    }

                }
            }else{
//                menta
                if(VlionAdManager.getInstance().getFullScreenAd() != null){
                    //广告竞价成功
                    if(slotObj!=null&&slotObj.getMfg()!=null){
                        if(slotObj.getMfg().equals("1")){
                            // When ecpmValue is still 0, String.valueOf gives "0.0".
                            ecpm=String.valueOf(ecpmValue);
                        }
                    }

                    try {
                        //第一个参数是竞胜价格
                        int winPrice=0;
                        if(slotMap.containsKey(MathUtils.secondvalue)&&slotMap.get(MathUtils.secondvalue)!=null&&map.containsKey(slotMap.get(MathUtils.secondvalue))){
                            winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),map.get(slotMap.get(MathUtils.secondvalue)),slotObj,Platform.Menta);
                        }else {
                            winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),0,slotObj,Platform.Menta);

                        }

                        // winPrice is the clearing price given to Menta.
                        VlionAdManager.getInstance().getFullScreenAd().notifyWinPrice(winPrice, VlionBidderSource.OtherReason);
                    }catch (Exception e){
                        // Any failure still sends a win notice, at price 0, so Menta always learns
                        // it won.
                        VlionAdManager.getInstance().getFullScreenAd().notifyWinPrice(0, VlionBidderSource.OtherReason);

                    }

                }

            }
        }

    }
    @Override
    public  void judgeBindResultOctopus(List<String> listplatfrom, HashMap<String,Integer> map, HashMap<Object,Object> slotMap) {

        if(listplatfrom.contains(Platform.OctopusCodeStrng)&&OctopusAdManager.getInstance().getFullScreenVideoAd()!=null){

            if(!Platform.OctopusCodeStrng.equals(PlatformBindResult)){

                // 全屏竞价 失败的时候上报
                try {
                    if(map.containsKey(Platform.OctopusCodeStrng)){
                        if(BaseAdManager.bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)){
                            // Octopus is told of the loss even if its ad never loaded. "1002"
                            // means it loaded and "1005" means it did not.
                            OctopusAdManager.getInstance().getFullScreenVideoAd().sendLossNotice(
                                    StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),map.get(Platform.OctopusCodeStrng)
                                            ,slotObj,Platform.OctopusCodeStrng,bindResultMapH),
                                    "1002", "OTHER");

                        }else {
                            OctopusAdManager.getInstance().getFullScreenVideoAd().sendLossNotice(
                                    StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),map.get(Platform.OctopusCodeStrng)
                                            ,slotObj,Platform.OctopusCodeStrng,bindResultMapH),
                                    "1005", "OTHER");

                        }
                    }

                    // The loss report, unlike the notice above, is sent only for an Octopus ad
                    // that loaded.
                    if(BaseAdManager.bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)){
                        if(!BaseAdManager.bindFaileList.contains(Platform.OctopusCodeStrng) && isGrmolCSJ&&!(TextUtils.equals(PlatformBindResultLocal,Platform.OctopusCodeStrng))){
                            if(localPriceMap.containsKey(PlatformBindResultLocal)){
                                bindResultMapH.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> paramLocalSoucePrice = new HashMap<>();
                                paramLocalSoucePrice.putAll(bindResultMapH);
                                paramLocalSoucePrice.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(paramLocalSoucePrice,appContext);
                            }
                        }else {
                            if(isGrmolCSJ){
                                bindResultMapH.put("comportment", AdConfigLoader.MODE_NINTH);
                            }else {
                                bindResultMapH.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            param.putAll(bindResultMapH);
                            if(isGrmolCSJ){
                                param.put("evalue", localSoucePrice);
                                param.put("adnWinCode", winType );
                            }else {
                                if(map.containsKey(PlatformBindResult)){
                                    param.put("evalue",map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(param,appContext);
                            BaseAdManager.bindFaileList.add(Platform.OctopusCodeStrng);
                        }

                    }

                }catch (Exception e){


                }

                if(Platform.isDebug){
                    Log.e(TAG,"章鱼   竞价失败 ");
                }

            }else{
//                章鱼
                try {
                    //第一个参数是竞胜价格
                    int winPrice=0;
                    if(slotMap.containsKey(MathUtils.secondvalue)&&slotMap.get(MathUtils.secondvalue)!=null&&map.containsKey(slotMap.get(MathUtils.secondvalue))){
                        winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),map.get(slotMap.get(MathUtils.secondvalue)),slotObj,Platform.OctopusCodeStrng);
                    }else {
                        winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),0,slotObj,Platform.OctopusCodeStrng);

                    }
                    OctopusAdManager.getInstance().getFullScreenVideoAd().sendWinNotice(winPrice);
                    // getMfg() is not null-checked here. It runs after sendWinNotice, so an
                    // exception here cannot stop the win notice or onAdLoaded.
                    if(slotObj.getMfg().equals("1")){
                        ecpm=StringToDecimalConverter.extractDecimalFromString(OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice());
                    }

                }catch (Exception e){

                }
                if (fullScreenListener != null) {
                    fullScreenListener.onAdLoaded();
                }
                if(Platform.isDebug){

                    Log.e(TAG,"章鱼   竞价成功 ");
                }

            }

        }
    }
    @Override
    public  void judgeBindResultSigmob(List<String> listplatfrom, HashMap<String,Integer> map, HashMap<Object,Object> slotMap) {

        if(listplatfrom.contains(Platform.SigmobString)&&SigmobInitManager.getInstance().getInterstitialAd() != null){
            if(!Platform.SigmobString.equals(PlatformBindResult)){
//                上报失败
                try {
                    if(map.containsKey(Platform.SigmobString)){
                        Map<String,Object> paramMap=new HashMap();
                        // The auction price is the computed loss price in CNY, and the reporting
                        // network ID is "10001".
                        paramMap.put("AUCTION_PRICE",StringToDecimalConverter.biddingFailurePrice(map.get(PlatformBindResult),map.get(Platform.SigmobString)
                                ,slotObj,Platform.SigmobString,sigmobParams));
                        paramMap.put("CURRENCY", "CNY");
                        paramMap.put("ADN_ID", "10001");
                        // A Sigmob ad that loaded lost on price. Otherwise the loss is reported as
                        // a timeout.
                        if(BaseAdManager.bindhaveLoadSucess.contains(Platform.SigmobString)){
                            paramMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                        }else {
                            paramMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
                        }

                        SigmobInitManager.getInstance().getInterstitialAd().sendLossNotificationWithInfo(paramMap);
                    }

                    // Like Octopus, Sigmob is notified of every loss, but a loss report is sent
                    // only if its ad loaded.
                    if(BaseAdManager.bindhaveLoadSucess.contains(Platform.SigmobString)){
                        if(!BaseAdManager.bindFaileList.contains(Platform.SigmobString)&&isGrmolCSJ&&!(TextUtils.equals(PlatformBindResultLocal,Platform.SigmobString))){
                            if(localPriceMap.containsKey(PlatformBindResultLocal)){
                                sigmobParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                                HashMap<String, Object> paramLocalSoucePrice = new HashMap<>();
                                paramLocalSoucePrice.putAll(sigmobParams);
                                paramLocalSoucePrice.put("evalue", localPriceMap.get(PlatformBindResultLocal));
                                AdConfigLoader.postInitReport(paramLocalSoucePrice,appContext);

                            }
                        }
                        else {
                            if(isGrmolCSJ){
                                sigmobParams.put("comportment", AdConfigLoader.MODE_NINTH);
                            }else {
                                sigmobParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                            }
                            HashMap<String, Object> param = new HashMap<>();
                            param.putAll(sigmobParams);
                            if(isGrmolCSJ){
                                param.put("evalue", localSoucePrice);
                                param.put("adnWinCode", winType );
                            }else {
                                if(map.containsKey(PlatformBindResult)){
                                    param.put("evalue",map.get(PlatformBindResult));
                                }
                            }
                            AdConfigLoader.postInitReport(param,appContext);
                            BaseAdManager.bindFaileList.add(Platform.SigmobString);
                        }
                    }
                }catch (Exception e){
                }
                if(Platform.isDebug){
                    Log.e(TAG,"SigMob   竞价失败 ");
                }

            }else{
//               SigMob
                //广告竞价成功
                try {
                    // This check runs before the win notice. If getMfg() is null the exception
                    // skips the notice, but onAdLoaded still fires.
                    if(slotObj.getMfg().equals("1")){
                        ecpm=StringToDecimalConverter.extractDecimalFromString(ParameterUtils.getWindNewInterstitialAd(SigmobInitManager.getInstance().getInterstitialAd()));
                    }

                    //第一个参数是竞胜价格
                    int winPrice=0;
                    if(slotMap.containsKey(MathUtils.secondvalue)&&slotMap.get(MathUtils.secondvalue)!=null&&map.containsKey(slotMap.get(MathUtils.secondvalue))){
                        winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),map.get(slotMap.get(MathUtils.secondvalue)),slotObj,Platform.SigmobString);
                    }else {
                        winPrice=StringToDecimalConverter.getSucuressPrice(map.get(PlatformBindResult),0,slotObj,Platform.SigmobString);

                    }
                    Map<String,Object> paramMap=new HashMap();
                    // AUCTION_PRICE is the winner's own bid. HIGHEST_LOSS_PRICE is the computed
                    // price.
                    paramMap.put("AUCTION_PRICE",map.get(PlatformBindResult));
                    paramMap.put("HIGHEST_LOSS_PRICE",winPrice);
                    SigmobInitManager.getInstance().getInterstitialAd().sendWinNotificationWithInfo(paramMap);

                }catch (Exception e){

                }

                if (fullScreenListener != null) {
                    fullScreenListener.onAdLoaded();
                }

                if(Platform.isDebug){
                    Log.e(TAG,"SigMob   竞价成功 ");
                }
            }
        }
    }


}
