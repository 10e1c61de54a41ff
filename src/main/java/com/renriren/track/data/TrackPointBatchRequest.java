package com.renriren.track.data;

import java.util.List;

/**
 * Body of one upload: the app id and a batch of points.
 */
public class TrackPointBatchRequest {

    public int appId;
    public List<TrackPointItem> points;

    public TrackPointBatchRequest(int appId, List<TrackPointItem> points) {
        this.appId = appId;
        this.points = points;
    }
}
