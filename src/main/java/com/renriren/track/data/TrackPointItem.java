package com.renriren.track.data;

/**
 * One aggregated track point: moduleType (4 characters), moduleName, pointName and how many times
 * it was reported.
 */
public class TrackPointItem {

    public String moduleType;
    public String moduleName;
    public String pointName;
    public long count;

    public TrackPointItem(String moduleType, String moduleName, String pointName, long count) {
        this.moduleType = moduleType;
        this.moduleName = moduleName;
        this.pointName = pointName;
        this.count = count;
    }

    /** The aggregation key, moduleType|pointName; null when either part is missing. */
    public String key() {
        if (moduleType == null || pointName == null) return null;
        return moduleType + "|" + pointName;
    }
}
