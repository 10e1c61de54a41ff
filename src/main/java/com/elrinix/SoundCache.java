/*
 * Loads sounds into the engine's sound pool on demand and caches the handle per resource id, so a
 * repeated id returns the same SoundHandle. The asset table entry supplies an asset path plus an
 * offset and length inside that asset.
 */
package com.elrinix;

import android.content.res.AssetFileDescriptor;
import android.util.SparseArray;

public final class SoundCache {

  /**
   * Counts successful loads only.
   */
  public static int loadedCount;

  // key - sound resource id, value - SoundHandle.
  public static SparseArray<SoundHandle> sounds;

  public static void clear() {
    sounds.clear();
  }

  public static final SoundHandle loadSound(int resId) {
    if (resId < 0) {
      return null;
    }
    // The map is created on the first load.
    if (sounds == null) {
      sounds = new SparseArray<>();
    }
    SoundHandle sound = sounds.get(resId);
    if (sound != null) {
      return sound;
    }
    AssetResource descriptor = Engine.assetTable.getEntry(resId);
    if (descriptor == null) {
      return sound;
    }
    try {
      sound = new SoundHandle();
      try {
        AssetFileDescriptor samsungHack = Engine.getContext().getAssets().openFd(
            descriptor.path.getKey());
        try {
          // The entry's offset is added to where the asset itself starts in its file.
          sound.soundId = Engine.soundPool.load2(samsungHack.getFileDescriptor(),
              samsungHack.getStartOffset() + descriptor.offset, descriptor.length, 1);
        } finally {
          samsungHack.close();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        // Caught by the outer handler, so any failure returns null and nothing is cached; a later
        // call tries again.
        throw new RuntimeException("Can't load sound " + resId);
      }
      sounds.put(resId, sound);
      ++loadedCount;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

    return sound;
  }
}
