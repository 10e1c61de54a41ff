/*
 * Starts itself on construction and runs Engine.onActionThread while holding this class's
 * one-permit semaphore, so two such runs never overlap; an interrupt while waiting just ends the
 * thread.
 */
package com.elrinix;

import java.util.concurrent.Semaphore;

public final class ActionThread extends Thread
{
	public static final Semaphore permit = new Semaphore(1);

	public ActionThread()
	{
		start();
	}

	@Override
	public void run()
	{
		try {
			permit.acquire();
			try {
				Engine.onActionThread();
			}
			finally {
				permit.release();
			}
		}
		catch (InterruptedException err) {
		}
	}
}
