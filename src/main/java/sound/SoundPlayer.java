package sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * 音效与音乐: plays the raw sounds given by index. Index 0 is the looping music, played while the
 * "soundPreferences" key music is on; the others are one-shot effects, played while sound is on.
 */
public class SoundPlayer {

    private static final int MUSIC = 0;

    private final Context context;
    private final SoundPool soundPool;
    private final int[] soundIds;
    private int musicStream;
    private boolean musicWanted;

    public SoundPlayer(Context context, Integer[] rawIds) {
        this.context = context.getApplicationContext();
        soundPool = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        soundIds = new int[rawIds.length];
        for (int i = 0; i < rawIds.length; i++) {
            soundIds[i] = soundPool.load(context, rawIds[i], 1);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("soundPreferences", Context.MODE_PRIVATE);
    }

    /** 播放一次音效 (index 0 starts the music instead). */
    public void play(int index) {
        if (index == MUSIC) {
            resume(MUSIC);
        } else if (index < soundIds.length && prefs().getBoolean("sound", true)) {
            soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f);
        }
    }

    /** 暂停音乐 */
    public void pause(int index) {
        if (index == MUSIC && musicStream != 0) {
            soundPool.pause(musicStream);
        }
        musicWanted = false;
    }

    /** 继续 (或开始) 音乐, when the music setting is on. */
    public void resume(int index) {
        musicWanted = true;
        if (index != MUSIC || soundIds.length == 0 || !prefs().getBoolean("music", false)) {
            return;
        }
        if (musicStream != 0) {
            soundPool.resume(musicStream);
        } else {
            musicStream = soundPool.play(soundIds[MUSIC], 1f, 1f, 1, -1, 1f);
        }
    }

    /** 设置改变后刷新: starts or stops the music to match the stored setting. */
    public void refresh(int index) {
        if (index != MUSIC) return;
        if (prefs().getBoolean("music", false)) {
            if (musicWanted) resume(MUSIC);
        } else if (musicStream != 0) {
            soundPool.stop(musicStream);
            musicStream = 0;
        }
    }

    public void release() {
        soundPool.release();
        musicStream = 0;
    }
}
