/*
 * Wraps layout commands and ad show or hide requests into Messages with fixed what codes and hands
 * each one to Engine.handleMessage on the thread of this handler's Looper.
 */
package com.elrinix;

import android.os.Handler;
import android.os.Message;

/**
 * A <code>LayoutHandler</code>.
 * 
 *
 */

public final class LayoutHandler extends Handler {

	public void postCommand(int command, Object data) {
		// The command travels as arg1 and the data as obj.
		sendMessage(obtainMessage(131072, command, 0, data));
	}

	public void postShowAd(AdLayout layout) {
		sendMessage(obtainMessage(69632, 0, 0, layout));

	}

	public void postHideAd(AdLayout layout) {
		sendMessage(obtainMessage(65536, 0, 0, layout));
	}

	@Override
	public void handleMessage(Message msg) {
		Engine.handleMessage(msg);
	}
}
