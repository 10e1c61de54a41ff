/*
 * Plays one named section of a SpriteSet frame by frame. play, playOnce and select look up the
 * section by name and show a frame. Each of them, and randomizeFrame, sets nextTime to that
 * frame's duration past Engine.currentTime. tick, called once per update, moves to the next frame
 * once that time has come. Looping playback wraps to frame 0; one-shot playback stays on the last
 * frame and stops. bitmap always holds the image to draw.
 */
package app.sprite;

import android.graphics.Bitmap;

import app.game.MathUtil;
import com.renriren.engine.Engine;

public class AnimPlayer {

	public SpriteSet sprites;
	public Section section;
	public Bitmap bitmap;
	public int sectionIndex;
	public int frameIndex;
	/**
	 * Absolute time, on the Engine.currentTime clock, at which the current frame ends.
	 */
	public long nextTime;
	public boolean playing;
	public boolean looping;
	
	public AnimPlayer(SpriteSet sprites) {
		this.sprites = sprites;
	}

	public void randomizeFrame() {
		// Needs a section chosen first; the random value is used directly as the frame index.
		frameIndex = MathUtil.randomIntUpTo(section.frames.length);
		Frame frame = section.frames[frameIndex];
		nextTime = frame.duration + Engine.currentTime;
		bitmap = frame.bitmap;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public int getFrameIndex() {
		return frameIndex;
	}
	
	public int getFrameCount() {
		return section.frames.length;
	}
	
	public boolean isLooping() {
		return looping;
	}

	public boolean isPlaying() {
		return playing;
	}

	/** Advances to the next frame once the current frame's duration has passed. */
	public void tick() {
		if (playing && nextTime <= Engine.currentTime) {
			// Example: with 3 frames, leaving frame 2 gives 3; looping wraps to 0, otherwise
			// playback stays on 2 and further ticks do nothing.
			if (++frameIndex >= section.frames.length) {
				if (looping) {
					frameIndex = 0;
				} else {
					frameIndex = section.frames.length - 1;
					playing = false;
				}
			}
			Frame frame = section.frames[frameIndex];
			// Timed from now, not from the old nextTime, so a late tick delays later frames
			// instead of skipping any.
			nextTime = frame.duration + Engine.currentTime;
			bitmap = frame.bitmap;
		}
	}

	public void play(String name) {
		frameIndex = 0;
		playing = true;
		looping = true;
		// indexOf throws for an unknown name.
		sectionIndex = sprites.indexOf(name);
		section = sprites.getSection(sectionIndex);
		Frame frame = section.frames[frameIndex];
		nextTime = frame.duration + Engine.currentTime;
		bitmap = frame.bitmap;
	}
	
	/** Switches to another section while keeping the current frame index where possible. */
	public void select(String name) {
		if (!playing) {
			frameIndex = 0;
			playing = true;
			looping = true;
		}
		int n = sprites.indexOf(name);
		// Selecting the section already chosen leaves frame and timing untouched.
		if (sectionIndex != n) {
			sectionIndex = n;
			section = sprites.getSection(sectionIndex);
			// Example: at frame 4, a 3-frame section restarts at 0; at frame 1 it continues from
			// frame 1.
			if (frameIndex >= section.frames.length) {
				frameIndex = 0;
			}
			Frame frame = section.frames[frameIndex];
			nextTime = frame.duration + Engine.currentTime;
			bitmap = frame.bitmap;
		}
	}

	public void playOnce(String name) {
		frameIndex = 0;
		playing = true;
		looping = false;
		sectionIndex = sprites.indexOf(name);
		section = sprites.getSection(sectionIndex);
		Frame frame = section.frames[frameIndex];
		nextTime = frame.duration + Engine.currentTime;
		bitmap = frame.bitmap;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}
	
	public void stop() {
		frameIndex = 0;
		playing = false;
		// Needs a section chosen; shows its first frame.
		bitmap = section.frames[0].bitmap;
	}
}
