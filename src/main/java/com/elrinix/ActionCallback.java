/*
 * Abstract callback: subclasses must handle open, close, incoming messages and request results.
 */
package com.elrinix;

public abstract class ActionCallback
{
	public abstract void onOpen();
	public abstract void onClose();
	public abstract void onMessage(String message);
	public abstract void onRequestResult(int result, String target, String message, int reqId);
}
