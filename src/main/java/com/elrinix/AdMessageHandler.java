package com.elrinix;

import android.os.Handler;
import android.os.Message;

public final class AdMessageHandler extends Handler
{
	public void postMessage(int cmd, Object attach) {
		// The what code tells the message kinds apart in Engine.handleMessage; cmd travels
		// in arg1 and attach in obj.
		sendMessage(obtainMessage(131072, cmd, 0, attach));
	}

	public void postAdAttach(AdLayout view) {
		sendMessage(obtainMessage(69632, 0, 0, view));
	}

	public void postAdDetach(AdLayout view) {
		sendMessage(obtainMessage(65536, 0, 0, view));
	}

	@Override
	public void handleMessage(Message msg)
	{
		// Every kind is handled by AdDispatcher on this handler's looper thread.
		Engine.handleMessage(msg);
	}

}
