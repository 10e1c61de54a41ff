package levels;

import app.game.AssetIndex;
import app.game.BinaryReader;
import app.game4.LevelData;

import com.renriren.engine.Engine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A bubble level file: a JSON array of levels, each {"cells": 30 digits row by row (0 empty,
 * 1 to 4 micro to big), "startMoves": touches}. It is the packed asset with the given engine id,
 * or, while the packed file is absent, the plain asset bubble/levels/&lt;id&gt;.json. A file that
 * is in neither place reads as no levels.
 */
public final class LevelFile {

    public static LevelData[] read(int resId) throws JSONException {
        String text = load(resId);
        if (text == null) return new LevelData[0];
        JSONArray array = new JSONArray(text);
        LevelData[] levels = new LevelData[array.length()];
        for (int i = 0; i < levels.length; i++) {
            JSONObject entry = array.getJSONObject(i);
            String cells = entry.getString("cells");
            LevelData level = new LevelData();
            level.cells = new int[cells.length()];
            for (int c = 0; c < cells.length(); c++) level.cells[c] = cells.charAt(c) - '0';
            level.startMoves = entry.getInt("startMoves");
            levels[i] = level;
        }
        return levels;
    }

    public static String load(int resId) {
        try {
            if (AssetIndex.isPresent(resId)) {
                byte[] data;
                try (BinaryReader in = AssetIndex.openReader(resId)) {
                    data = in.readBytes((int) AssetIndex.getLength(resId));
                }
                return new String(data, "UTF-8");
            }
            try (InputStream in = Engine.getContext().getAssets().open("bubble/levels/" + resId + ".json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        } catch (IOException e) {
            return null;
        }
    }
}
