/*
 * Posts text as message code 7 with the string as its object, and hands every received message to
 * Engine.handleMessage.
 */
package app.game;

import android.os.Handler;
import android.os.Message;

import com.renriren.engine.Engine;

public final class MessageHandler extends Handler {
    public void sendText(String msg) {
        sendMessage(obtainMessage(7, 0, 0, msg));
    }

    // handlers
    @Override
    public void handleMessage(Message msg) { Engine.handleMessage(msg); }
} // MessageHandler
