/*
 * Starts itself on construction and runs Engine.onRenderThread under this class's one-permit
 * semaphore, so two such runs never overlap; an interrupt while waiting ends it quietly.
 */
package com.elrinix;

import java.util.concurrent.Semaphore;

public final class RenderThread extends Thread
{
	public static final Semaphore permit = new Semaphore(1);

	public RenderThread()
	{
		start();
	}

	@Override
	public void run()
	{
		try {
			permit.acquire();
			try {
				Engine.onRenderThread();
			}
			finally {
				permit.release();
			}
		}
		catch (InterruptedException err) {
		}
	}
}
