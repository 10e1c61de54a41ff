package com.renriren.track.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renriren.track.data.TrackPointItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the pending points as JSON in the private "track_points" preferences file.
 */
public class LocalTrackStorage implements TrackStorage {

    private static final String PREFS_NAME = "track_points";
    private static final String KEY_POINTS = "points";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public LocalTrackStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public List<TrackPointItem> load() {
        String json = prefs.getString(KEY_POINTS, null);
        if (json == null) return new ArrayList<>();
        List<TrackPointItem> points = gson.fromJson(json, new TypeToken<List<TrackPointItem>>() {}.getType());
        return points != null ? points : new ArrayList<>();
    }

    @Override
    public void save(List<TrackPointItem> points) {
        // commit: the worker thread writes, and the copy must be on disk before an upload is sent.
        prefs.edit().putString(KEY_POINTS, gson.toJson(points)).commit();
    }
}
