package com.mirerex.ad.halfscreen;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.vlion.ad.inland.base.adapter.VlionBidderSource;
import cn.vlion.ad.inland.base.adapter.VlionLossReason;
import com.mirerex.ad.adManager.BaseAdManager;
import com.mirerex.ad.outlistenter.OutHalfScreenListenter;
import com.mirerex.ad.utils.MathUtils;
import com.mirerex.ad.utils.ParameterUtils;
import com.mirerex.ad.utils.Platform;
import com.mirerex.ad.utils.StringToDecimalConverter;
import com.sigmob.windad.WindAdBiddingLossReason;

import ad.manager.AdManager;
import ad.octopus.OctopusAdManager;
import app.ad.report.AdConfigLoader;
import sigmob.SigmobInitManager;
import ad.vlion.VlionAdManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Half-screen bidding resolution, one judgeBindResult* method per ad network. Each method acts
 * only when the network took part (it is in bindList) and its ad object exists. It then sends a
 * loss notice and a report when PlatformBindResult names another source, or a win notice and
 * onAdLoaded when it names this one.
 */
public class HalfAdManager extends BaseAdManager {
  public static String TAG = "HalfAdManager";

  /*
   * 美数自渲染竞价处理
   */
  @Override
  public void judgeBindResultMeiShuRender(
      List<String> bindList, HashMap<String, Integer> priceList, HashMap<Object, Object> inforsec) {
    if (bindList.contains(Platform.MeiShuString + Platform.Render)
        && AdManager.getInstance().getNativeAd() != null) {
      if (!(Platform.MeiShuString + Platform.Render).equals(PlatformBindResult)
          && (AdManager.getInstance().getNativeAd() != null)) {
        // 其它联盟竞价成功
        try {

          // The loss notice needs this network's own bid. With no price in priceList, the notice
          // is skipped but the report below can still run.
          if (priceList.containsKey(Platform.MeiShuString + Platform.Render)) {
            Map<String, Object> biddingInfo = new HashMap<>();
            biddingInfo.put("adnId", "2"); // 竞胜的adnId
            biddingInfo.put(
                "winPrice",
                StringToDecimalConverter.biddingFailurePrice(
                    priceList.get(PlatformBindResult),
                    priceList.get(Platform.MeiShuString + Platform.Render),
                    slotObj,
                    Platform.MeiShuString,
                    completeParams)); // 竞胜的adnId对应的价格
            // Loss reason 1 is used when the render ad loaded and 10001 when it did not. The
            // winning price is computed the same way in both cases.
            if (openRenderLoadSucess.contains(Platform.MeiShuString)) {
              biddingInfo.put("lossReason", 1);
              AdManager.getInstance().getNativeAd().sendLossNotification(biddingInfo);
            } else {
              biddingInfo.put("lossReason", 10001);
              AdManager.getInstance().getNativeAd().sendLossNotification(biddingInfo);
            }
          }
          if (Platform.isDebug) Log.e(TAG, "judgeBindResult     美数 竞价失败");
          // The failure report goes out only when this network's render ad actually loaded. A
          // network that never returned an ad gets no report.
          if (openRenderLoadSucess.contains(Platform.MeiShuString)) {

            // The full report is sent when this network was already reported as failed, when
            // isGrmolCSJ is off, or when the local result is this network itself. Otherwise only
            // the local-price report in the else branch can be sent.
            if (bindFaileList.contains(Platform.MeiShuString + Platform.Render)
                || !isGrmolCSJ
                || TextUtils.equals(PlatformBindResultLocal, Platform.MeiShuString + Platform.Render)) {
              // comportment is written into the shared completeParams before the copy, so it stays
              // there for later reports. evalue and adnWinCode go only into the copy.
              completeParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
              HashMap map = new HashMap();
              map.putAll(completeParams);
              if (isGrmolCSJ) {
                map.put("evalue", localSoucePrice);
                map.put("adnWinCode", winType);
              } else {
                if (priceList.containsKey(PlatformBindResult)) {
                  map.put("evalue", priceList.get(PlatformBindResult));
                }
              }
              AdConfigLoader.postInitReport(map, context);
              // Recording the network here makes the first condition true on the next call. Every
              // later call then takes this full-report branch.
              bindFaileList.add(Platform.MeiShuString + Platform.Render);
            } else {
              // Without a bidPriceMap entry for the local result nothing is reported. A missing
              // price produces silence rather than an empty evalue.
              if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                completeParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                HashMap map = new HashMap();
                map.putAll(completeParams);
                map.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                AdConfigLoader.postInitReport(map, context);
              }
            }
          }
        } catch (Exception ignored) {
        }
      } else {
        try {

          // On a win the second price is taken from the source named under MathUtils.secondvalue
          // in inforsec. It is used only when that name is present, non-null and priced in
          // priceList.
          int ecpmFaile;
          if (inforsec.containsKey(MathUtils.secondvalue)
              && inforsec.get(MathUtils.secondvalue) != null
              && priceList.containsKey(inforsec.get(MathUtils.secondvalue))) {
            ecpmFaile =
                StringToDecimalConverter.getSucuressPrice(
                    priceList.get(PlatformBindResult),
                    priceList.get(inforsec.get(MathUtils.secondvalue)),
                    slotObj,
                    Platform.MeiShuString);
          } else {
            // With no usable second bidder, getSucuressPrice receives 0 as the runner-up price.
            ecpmFaile =
                StringToDecimalConverter.getSucuressPrice(
                    priceList.get(PlatformBindResult), 0, slotObj, Platform.MeiShuString);
          }

          // Both the winner's own bid and the derived second price go into the win notice.
          Map<String, Object> biddingInfo = new HashMap<>();
          biddingInfo.put("expectCostPrice", priceList.get(PlatformBindResult));
          biddingInfo.put("highestLossPrice", ecpmFaile);
          AdManager.getInstance().getNativeAd().sendWinNotification(biddingInfo);
        } catch (Exception ignored) {
        }
        // 传给外部ECPM展示
        if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {
          ecpm =
              StringToDecimalConverter.extractDecimalFromString(
                  ParameterUtils.getMeiShuiRecyclerAdDatadECPM(AdManager.getInstance().getNativeAd()));
        }
        // 抛出去广告加载状态  外部在渲染广告
        if (outListener != null) {
          // onAdLoaded sits outside the try, so the caller is told the ad loaded even if the win
          // notice threw.
          outListener.onAdLoaded();
        }
        if (Platform.isDebug) Log.e(TAG, "judgeBindResult     美数 竞价成功");
      }
    }
  }

  /*
   * Menta竞价处理
   */
  @Override
  public void judgeBindResultMenta(
      List<String> bindList,
      HashMap<String, Integer> priceList,
      HashMap<Object, Object> inforsec) {
    if (bindList.contains(Platform.Menta) && VlionAdManager.getInstance().getAd() != null) {
      if (!Platform.Menta.equals(PlatformBindResult)) {
        try {
          // The Menta loss notice and report are both gated on the ad having loaded. If it did not
          // load, Menta gets no loss notice at all.
          if (bindhaveLoadSucess.contains(Platform.Menta)) {
            if (priceList.containsKey(Platform.Menta)) {
              // This inner try isolates the loss notice, so an exception there still lets the
              // report below run. The MeiShu method has no such inner try, so a failed notice
              // skips its report.
              try {
                int ecpmFaile =
                    StringToDecimalConverter.biddingFailurePrice(
                        priceList.get(PlatformBindResult),
                        priceList.get(Platform.Menta),
                        slotObj,
                        Platform.Menta,
                        mentaParams);
                VlionAdManager.getInstance()
                    .getAd()
                    .notifyWinPriceFailure(
                        ecpmFaile, VlionBidderSource.OtherReason, VlionLossReason.BidFailure);

              } catch (Exception ignored) {
              }
            }

            if (bindFaileList.contains(Platform.Menta)
                || !isGrmolCSJ
                || TextUtils.equals(PlatformBindResultLocal, Platform.Menta)) {
              mentaParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
              HashMap map = new HashMap();
              map.putAll(mentaParams);
              if (isGrmolCSJ) {
                // localSoucePrice is cast to int and formatted by getStringEcpm here. The other
                // networks put the raw value instead.
                map.put("evalue", ParameterUtils.getStringEcpm((int) localSoucePrice));
                map.put("adnWinCode", winType);
              } else {
                if (priceList.containsKey(PlatformBindResult)) {
                  map.put("evalue", priceList.get(PlatformBindResult));
                }
              }
              AdConfigLoader.postInitReport(map, context);
              bindFaileList.add(Platform.Menta);

            } else {
              if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                mentaParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                HashMap map = new HashMap();
                map.putAll(mentaParams);
                map.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                AdConfigLoader.postInitReport(map, context);
              }
            }

            if (Platform.isDebug) Log.e(TAG, "menta   竞价失败");
          }
        } catch (Exception ignored) {
        }

      } else {
        try {
          // 传给外部ECPM展示
          if (slotObj != null && slotObj.getMfg() != null && slotObj.getMfg().equals("1")) {

            // mentaPrice starts at 0.0, so ecpm becomes "0.0" if no price was ever assigned.
            ecpm = String.valueOf(mentaPrice);
          }
          int ecpmFaile ;
          if (inforsec.containsKey(MathUtils.secondvalue)
              && inforsec.get(MathUtils.secondvalue) != null
              && priceList.containsKey(inforsec.get(MathUtils.secondvalue))) {
            ecpmFaile =
                StringToDecimalConverter.getSucuressPrice(
                    priceList.get(PlatformBindResult),
                    priceList.get(inforsec.get(MathUtils.secondvalue)),
                    slotObj,
                    Platform.Menta);
          } else {
            ecpmFaile =
                StringToDecimalConverter.getSucuressPrice(
                    priceList.get(PlatformBindResult), 0, slotObj, Platform.Menta);
          }
          // 上报竞胜价格
          VlionAdManager.getInstance()
              .getAd()
              .notifyWinPrice(ecpmFaile, VlionBidderSource.OtherReason);
        } catch (Exception ignored) {
          // If computing or sending the win price throws, a win notice of 0.0 is still attempted.
          VlionAdManager.getInstance().getAd().notifyWinPrice(0.0, VlionBidderSource.OtherReason);
        }
        if (outListener != null) {
          outListener.onAdLoaded();
        }

      }
    }
  }

  /*
   * 章鱼判断
   */
  @Override
  public void judgeBindResultOctopus(
      List<String> bindList, HashMap<String, Integer> priceList, HashMap<Object, Object> inforsec) {
    if (bindList.contains(Platform.OctopusCodeStrng)
        && OctopusAdManager.getInstance().getFullScreenVideoAd() != null) {
      if (!Platform.OctopusCodeStrng.equals(PlatformBindResult)) {
        if ((OctopusAdManager.getInstance().getFullScreenVideoAd() != null)) {

          // Octopus sends its loss notice whether or not the ad loaded. Only the reason code
          // differs: "1002" when loaded, "1005" otherwise.
          if (priceList.containsKey(Platform.OctopusCodeStrng)) {
            if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
              OctopusAdManager.getInstance()
                  .getFullScreenVideoAd()
                  .sendLossNotice(
                      StringToDecimalConverter.biddingFailurePrice(
                          priceList.get(PlatformBindResult),
                          priceList.get(Platform.OctopusCodeStrng),
                          slotObj,
                          Platform.OctopusCodeStrng,octopusParams),
                      "1002",
                      "OTHER");
            } else {
              OctopusAdManager.getInstance()
                  .getFullScreenVideoAd()
                  .sendLossNotice(
                      StringToDecimalConverter.biddingFailurePrice(
                          priceList.get(PlatformBindResult),
                          priceList.get(Platform.OctopusCodeStrng),
                          slotObj,
                          Platform.OctopusCodeStrng,octopusParams),
                      "1005",
                      "OTHER");
            }
          }
          // 竞价失败上报
          if (bindhaveLoadSucess.contains(Platform.OctopusCodeStrng)) {
            if (bindFaileList.contains(Platform.OctopusCodeStrng)
                || !isGrmolCSJ
                || TextUtils.equals(PlatformBindResultLocal, Platform.OctopusCodeStrng)) {
              octopusParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
              HashMap map = new HashMap();
              map.putAll(octopusParams);
              if (isGrmolCSJ) {
                map.put("evalue", localSoucePrice);
                map.put("adnWinCode", winType);
              } else {
                if (priceList.containsKey(PlatformBindResult)) {
                  map.put("evalue", priceList.get(PlatformBindResult));
                }
              }
              AdConfigLoader.postInitReport(map, context);
              bindFaileList.add(Platform.OctopusCodeStrng);
            } else {
              if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                octopusParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                HashMap map = new HashMap();
                map.putAll(octopusParams);
                map.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                AdConfigLoader.postInitReport(map, context);
              }
            }
          }
        }
      } else {
        if ((OctopusAdManager.getInstance().getFullScreenVideoAd() != null)) {
          // 竞价成功
          try {
            int ecpmFaile;
            if (inforsec.containsKey(MathUtils.secondvalue)
                && inforsec.get(MathUtils.secondvalue) != null
                && priceList.containsKey(inforsec.get(MathUtils.secondvalue))) {
              ecpmFaile =
                  StringToDecimalConverter.getSucuressPrice(
                      priceList.get(PlatformBindResult),
                      priceList.get(inforsec.get(MathUtils.secondvalue)),
                      slotObj,
                      Platform.OctopusCodeStrng);
            } else {
              ecpmFaile =
                  StringToDecimalConverter.getSucuressPrice(
                      priceList.get(PlatformBindResult), 0, slotObj, Platform.OctopusCodeStrng);
            }

            OctopusAdManager.getInstance().getFullScreenVideoAd().sendWinNotice(ecpmFaile);
            // 传给外部ECPM展示
            if (slotObj.getMfg().equals("1")) {
              ecpm =
                  StringToDecimalConverter.extractDecimalFromString(
                      OctopusAdManager.getInstance().getFullScreenVideoAd().getPrice());
            }

          } catch (Exception ignored) {
          }
          // 抛出去广告加载状态  外部在渲染广告
          if (outListener != null) {
            outListener.onAdLoaded();
          }
        }
      }
    }
  }

  /*
   * sigmob竞价
   */
  @Override
  public void judgeBindResultSigmob(
      List<String> bindList, HashMap<String, Integer> priceList, HashMap<Object, Object> inforsec) {
    if (bindList.contains(Platform.SigmobString)
        && SigmobInitManager.getInstance()
            .getAd()
            != null) {
      if (!Platform.SigmobString.equals(PlatformBindResult)) {
        if ((SigmobInitManager.getInstance()
                .getAd()
            != null)) {

          // Sigmob's loss info carries a price, a CNY currency, a fixed ADN_ID and a reason. The
          // reason is low price when the ad loaded and timeout when it did not.
          if (priceList.containsKey(Platform.SigmobString)) {
            Map<String, Object> biddingInfo = new HashMap<>();

            biddingInfo.put(
                "AUCTION_PRICE",
                StringToDecimalConverter.biddingFailurePrice(
                    priceList.get(PlatformBindResult),
                    priceList.get(Platform.SigmobString),
                    slotObj,
                    Platform.SigmobString,loadParams));
            biddingInfo.put("CURRENCY", "CNY");
            biddingInfo.put("ADN_ID", "10001");
            if (bindhaveLoadSucess.contains(Platform.SigmobString))
              biddingInfo.put(
                  "LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
            else {
              biddingInfo.put(
                  "LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT);
            }
            SigmobInitManager.getInstance()
                .getAd()
                .sendLossNotificationWithInfo(biddingInfo);
          }
          // 竞价失败上报
          if (bindhaveLoadSucess.contains(Platform.SigmobString)) {
            if (bindFaileList.contains(Platform.SigmobString)
                || !isGrmolCSJ
                || TextUtils.equals(PlatformBindResultLocal, Platform.SigmobString)) {
              loadParams.put("comportment", isGrmolCSJ ? AdConfigLoader.MODE_NINTH : AdConfigLoader.MODE_EIGHTH);
              HashMap map = new HashMap();
              map.putAll(loadParams);
              if (isGrmolCSJ) {
                map.put("evalue", localSoucePrice);
                map.put("adnWinCode", winType);
              } else {
                if (priceList.containsKey(PlatformBindResult)) {
                  map.put("evalue", priceList.get(PlatformBindResult));
                }
              }
              AdConfigLoader.postInitReport(map, context);
              bindFaileList.add(Platform.SigmobString);
            } else {
              if (bidPriceMap.containsKey(PlatformBindResultLocal)) {
                loadParams.put("comportment", AdConfigLoader.MODE_EIGHTH);
                HashMap map = new HashMap();
                map.putAll(loadParams);
                map.put("evalue", bidPriceMap.get(PlatformBindResultLocal));
                AdConfigLoader.postInitReport(map, context);
              }
            }
          }
        }
      } else {
        if ((SigmobInitManager.getInstance()
                .getAd()
            != null)) {

          // 竞价成功
          try {
            if (slotObj.getMfg().equals("1")) {
              // getEcpm is parsed as an int before conversion. A parse failure is caught here,
              // leaving ecpm unchanged so the win notice below still goes out.
              try {
                ecpm =
                    StringToDecimalConverter.extractDecimalFromString(
                        Integer.parseInt(
                            SigmobInitManager.getInstance()
                                .getAd()
                                .getEcpm()));
              } catch (Exception ignored) {
              }
            }
            int ecpmFaile;
            if (inforsec.containsKey(MathUtils.secondvalue)
                && inforsec.get(MathUtils.secondvalue) != null
                && priceList.containsKey(inforsec.get(MathUtils.secondvalue))) {
              ecpmFaile =
                  StringToDecimalConverter.getSucuressPrice(
                      priceList.get(PlatformBindResult),
                      priceList.get(inforsec.get(MathUtils.secondvalue)),
                      slotObj,
                      Platform.SigmobString);
            } else {
              ecpmFaile =
                  StringToDecimalConverter.getSucuressPrice(
                      priceList.get(PlatformBindResult), 0, slotObj, Platform.SigmobString);
            }
            // AUCTION_PRICE is the winner's own bid from priceList. HIGHEST_LOSS_PRICE is the
            // derived second price.
            Map<String, Object> biddingInfo = new HashMap<>();
            biddingInfo.put("AUCTION_PRICE", priceList.get(PlatformBindResult));
            biddingInfo.put("HIGHEST_LOSS_PRICE", ecpmFaile);

            SigmobInitManager.getInstance()
                .getAd()
                .sendWinNotificationWithInfo(biddingInfo);
          } catch (Exception ignored) {
          }
          // 抛出去广告加载状态  外部在渲染广告
          if (outListener != null) {
            outListener.onAdLoaded();
          }
        }
      }
    }
  }

  public OutHalfScreenListenter outListener;

  /**
   * Keyed by platform name and looked up with PlatformBindResultLocal to price the local-result
   * report.
   */
  public HashMap<String, Integer> bidPriceMap;
  public Context context;
  /**
   * Per-network report parameter maps. Each method puts comportment into its own map and sends a
   * copy of it.
   */
  public HashMap mentaParams;
  public HashMap octopusParams;
  public HashMap loadParams;
  public HashMap completeParams;

  public double mentaPrice = 0.0;
}
