/*
 * Finds, in one pass, the keys with the highest and second-highest integer weights and returns
 * them under firstvalue and secondvalue.
 */
package com.mirerex.ad.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能：取权重最高和次高的两个key
 */
public class MathUtils {
    public static String firstvalue="first";//最高权重的值
    public static String secondvalue="second";//次权重的值

    /**
     * map里面获取最高和次高的权重的值
     */
    public static  HashMap<Object, Object> getTopTwoKeys(Map<String, Integer> wMap) {
        int max1 = Integer.MIN_VALUE;
        int  max2 =Integer.MIN_VALUE;
        String key1 = null;
        String key2 = null;

        HashMap<Object, Object>  map =new HashMap<Object, Object>();
        if(wMap==null||wMap.isEmpty()){
            return map;
        }
        for (Map.Entry<String, Integer> entry : wMap.entrySet()) {
            // Weights a=5, b=9, c=7 visited in that order end with first=b and second=c.
            // Comparisons are strict, so ties resolve by the map's iteration order, and
            // Integer.MIN_VALUE is never picked.
            if (entry.getValue() > max1) {
                max2 = max1;
                key2 = key1;
                max1 = entry.getValue();
                key1 = entry.getKey();
            } else if (entry.getValue() > max2) {
                max2 = entry.getValue();
                key2 = entry.getKey();
            }
        }
        // A one-entry map yields only the first key.
        if(key1!=null){
            map.put(firstvalue,key1);
        }
        if(key2!=null){
            map.put(secondvalue,key2);
        }
        return map;
    }

}
