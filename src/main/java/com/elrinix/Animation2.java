/*
 * Plays a list of frames, each pairing a Renderable layer with a duration, as one Renderable.
 * Every draw call is passed to the current frame's layer and then calls advanceFrame. That method
 * moves to the next frame once Engine.currentTime reaches the stored deadline. restart() is the
 * call that selects frame 0 and sets the first deadline. play() only sets the flag, so
 * currentFrame stays as it was until the next advance.
 */
package com.elrinix;

import java.util.ArrayList;

public class Animation2 extends Renderable
{
	public ArrayList<Frame> frames;
	public Frame currentFrame;
	public int frameIndex;
	public boolean playing;
	/**
	 * Absolute Engine.currentTime value at which the current frame ends. It starts at zero, so the
	 * first advance while playing is never delayed.
	 */
	public long frameTime;
	
	public Animation2()
	{
		this.frames = new ArrayList<Frame>();
	}
	
	public Frame getFrame(int frameIndex)
	{
		return frames.get(frameIndex);
	}
	
	public Frame getCurrentFrame()
	{
		return currentFrame;
	}
	
	public int getFrameIndex()
	{
		return frameIndex;
	}
	
	public boolean isPlaying()
	{
		return playing;
	}
	
	/**
	 * Does nothing unless the animation is playing, the deadline has passed and at least one frame
	 * exists. It then moves one step and wraps at the end. With 3 frames, index 2 becomes 3, wraps
	 * to 0, and frameTime becomes now plus frames[0].duration. A duration of 0 makes the very next
	 * draw advance again.
	 */
	public final void advanceFrame()
	{
		if(playing == false)
			return;
		
		if(frameTime > Engine.currentTime)
			return;
		
		if(frames.isEmpty())
			return;
		
		frameIndex++;
		
		if(frameIndex >= frames.size())
			frameIndex = 0;
		
		currentFrame = frames.get(frameIndex);
		
		frameTime = Engine.currentTime + currentFrame.duration;
	}
	
	public void pause()
	{
		this.playing = false;
	}
	
	public void play()
	{
		this.playing = true;
	}
	
	/**
	 * currentFrame is not updated here, and the index is not range-checked. The next advance shows
	 * the frame after this index.
	 */
	public void setFrameIndex(int frameIndex)
	{
		this.frameIndex = frameIndex;
	}
	
	public int getFrameCount()
	{
		return frames.size();
	}

	/**
	 * Ignored while playing. With no frames, the index resets but currentFrame keeps its old
	 * value.
	 */
	public void restart()
	{
		if(playing)
			return;
		
		playing = true;
		frameIndex = 0;
		
		if(frames.size() > 0)
		{
			currentFrame = frames.get(0);
			
			frameTime = Engine.currentTime + currentFrame.duration;
		}
	}

	public void stop()
	{
		playing = false;
	}

	@Override
	public void draw()
	{
		// The layer is drawn before advancing, so each call shows the frame chosen by the previous
		// call.
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.draw();

		advanceFrame();
	}

	@Override
	public void drawPolygon(VertexData polygon)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawPolygon(polygon);

		advanceFrame();
	}

	@Override
	public void drawTriangleTextured(int sx0, int sy0, int dx0, int dy0, int sx1, int sy1, int dx1, int dy1)
	{
		throw new RuntimeException("Not implemented");
	}

	@Override
	public void drawAt(int x, int y)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawAt(x, y);

		advanceFrame();
	}

	@Override
	public void drawRotated(int x, int y, float angle)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawRotated(x, y, angle);

		advanceFrame();
	}

	@Override
	public void drawRotatedScaled(int x, int y, float angle, float scale)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawRotatedScaled(x, y, angle, scale);

		advanceFrame();
	}

	@Override
	public void drawRotatedScaledAlpha(int x, int y, float angle, float scale, float alpha)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawRotatedScaledAlpha(x, y, angle, scale, alpha);

		advanceFrame();
	}

	@Override
	public void drawTinted(int x, int y, float scaleX, float scaleY, float r, float g, float b, float a)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawTinted(x, y, scaleX, scaleY, r, g, b, a);

		advanceFrame();
	}

	@Override
	public void drawRect(int x, int y, int width, int height)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawRect(x, y, width, height);

		advanceFrame();
	}

	@Override
	public void drawRectAlpha(int x, int y, int width, int height, float alpha)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawRectAlpha(x, y, width, height, alpha);

		advanceFrame();
	}

	@Override
	public void drawRectTinted(int x, int y, int width, int height, float r, float g, float b, float a)
	{
		if(currentFrame != null && currentFrame.layer != null)
			currentFrame.layer.drawRectTinted(x, y, width, height, r, g, b, a);

		advanceFrame();
	}
	
	public void addFrame(Frame frame)
	{
		frames.add(frame);
	}
	
	public void clearFrames()
	{
		frames.clear();
	}

	public static class Frame
	{
		public Renderable layer;
		/**
		 * Added to Engine.currentTime, so it is measured in the same units.
		 */
		public int duration;
		
		public Frame()
		{
			
		}

		public Renderable getLayer()
		{
			return layer;
		}

		public int getDuration()
		{
			return duration;
		}

		public void setLayer(Renderable layer)
		{
			this.layer = layer;
		}

		public void setDuration(int duration)
		{
			this.duration = duration;
		}
		
		public Frame(Renderable layer)
		{
			this.layer = layer;
			this.duration = 0;
		}
		
		public Frame(Renderable layer, int duration)
		{
			this.layer = layer;
			this.duration = duration;
		}
	}
}
