// Stand-in for the Wangmai ad SDK: only the members the app calls.
package com.wangmai.common.bean;

public class WMLocation {
    public WMLocation(double a0, double a1) { }
}
