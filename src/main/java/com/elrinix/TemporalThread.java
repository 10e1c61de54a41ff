/*
 * Starts itself on construction and runs Engine.onTemporalThread while holding this class's
 * one-permit semaphore, so two such runs never overlap; an interrupt while waiting ends it
 * quietly.
 */
package com.elrinix;

import java.util.concurrent.Semaphore;

public final class TemporalThread extends Thread
{
	public static final Semaphore permit = new Semaphore(1);

	public TemporalThread()
	{
		start();
	}

	@Override
	public void run()
	{
		try
		{
			permit.acquire();
			try {
				Engine.onTemporalThread();
			}
			finally {
				permit.release();
			}
		}
		catch (InterruptedException err) {
		}
	}
}
