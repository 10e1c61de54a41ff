/*
 * Per-request options for showing an ad slot, identified by the ad unit id passed to the
 * constructor; the no-argument constructor leaves it null.
 */
package com.mirerex.ad.utils;

import android.view.ViewGroup;

import java.util.HashMap;

/** 广告请求参数: the slot's ad unit id, the container and the display options. */
public class AdAllConfig {
    private String adUnitId;
    private ViewGroup viewGroup;
    /**
     * Volume starts on and timeout at 5000; only the container, volume and timeout have setters,
     * and the other options keep their initial values here.
     */
    private boolean volume = true;
    private int timeout = 5000;
    private HashMap<String, String> mapReward = new HashMap<>();
    private String closeFlag = "";
    private String logof = "";
    private String autoc = "";
    private int btnLevel = 0;
    private String duration = "";

    public AdAllConfig() {
    }

    public AdAllConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public ViewGroup getViewGroup() { return viewGroup; }

    public void setViewGroup(ViewGroup viewGroup) { this.viewGroup = viewGroup; }

    public boolean isVolume() { return volume; }

    public void setVolume(boolean volume) { this.volume = volume; }

    public int getTimeout() { return timeout; }

    public void setTimeout(int timeout) { this.timeout = timeout; }

    /**
     * Returns the live map, not a copy, so callers add reward parameters by putting into it.
     */
    public HashMap<String, String> getMapReward() { return mapReward; }

    public String getCloseFlag() { return closeFlag; }

    public String getLogof() { return logof; }

    public String getAutoc() { return autoc; }

    public int getBtnLevel() { return btnLevel; }

    public String getDuration() { return duration; }
}
