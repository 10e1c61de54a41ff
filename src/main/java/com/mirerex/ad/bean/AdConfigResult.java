package com.mirerex.ad.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 初始化配置 (the initConfig JSON of sdk/v2/init, read with Gson): the app's name, the time limits,
 * the networks to start (initializeKey: network key to that network's app id), their display
 * names, and per ad unit id the slot: its strategy, its bidding bindings and self-render bindings.
 */
public class AdConfigResult {
    private String appName;
    private String runtime;
    private String outTime;
    private Map<String, String> trueNames = new HashMap<>();
    private Map<String, String> initializeKey = new HashMap<>();
    private Map<String, SlotObj> adUnitId = new HashMap<>();

    public String getAppName() { return appName; }

    public String getRuntime() { return runtime; }

    public String getOutTime() { return outTime; }

    public Map<String, String> getTrueNames() { return trueNames; }

    public Map<String, String> getInitializeKey() { return initializeKey; }

    public Map<String, SlotObj> getAdUnitId() { return adUnitId; }

    /** 广告位: strategyType "1" bids all bindings at once, anything else runs them in order. */
    public static class SlotObj {
        private String strategyType;
        private List<Binding> binding;
        private List<Binding> selfRenderBidObj;
        private String openRender;
        private String mfg;

        public String getStrategyType() { return strategyType; }

        public List<Binding> getBinding() { return binding; }

        public List<Binding> getSelfRenderBidObj() { return selfRenderBidObj; }

        public String getOpenRender() { return openRender; }

        public String getMfg() { return mfg; }
    }

    /** 绑定: a network (type) and its code id there (key). */
    public static class Binding {
        private String type;
        private String key;

        public String getType() { return type; }

        public String getKey() { return key; }
    }
}
