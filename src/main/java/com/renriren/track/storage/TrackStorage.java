package com.renriren.track.storage;

import com.renriren.track.data.TrackPointItem;

import java.util.List;

/**
 * Keeps the pending track points on the device until an upload succeeds.
 */
public interface TrackStorage {

    List<TrackPointItem> load();

    void save(List<TrackPointItem> points);
}
