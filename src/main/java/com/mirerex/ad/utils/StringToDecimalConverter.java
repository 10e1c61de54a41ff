package com.mirerex.ad.utils;

import com.mirerex.ad.bean.AdConfigResult;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 价格换算: a price out of an SDK's text, and the prices told to the winner and the losers. */
public class StringToDecimalConverter {

    /** The first number in the text ("12.5元" gives "12.5"); "0" when there is none. */
    public static String extractDecimalFromString(String text) {
        if (text == null) return "0";
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        return m.find() ? m.group() : "0";
    }

    public static String extractDecimalFromString(int price) {
        return String.valueOf(price);
    }

    public static String extractDecimalFromString(double price) {
        return extractDecimalFromString(String.valueOf(price));
    }

    /** 胜出价: the winner is told the second price (its own when there is no second). */
    public static int getSucuressPrice(Integer first, Integer second, AdConfigResult.SlotObj slotObj, String platform) {
        int one = first == null ? 0 : first;
        int two = second == null ? 0 : second;
        return two > 0 ? two : one;
    }

    /** 竞败价: a loser is told the winning price; the report map records it. */
    public static int biddingFailurePrice(Integer winPrice, Integer ownPrice, AdConfigResult.SlotObj slotObj, String platform, HashMap map) {
        int win = winPrice == null ? 0 : winPrice;
        if (map != null) map.put("winEcpm", win);
        return win;
    }
}
