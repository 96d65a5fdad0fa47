/*
 * Runs on the given activity's main looper and turns each INIT_FINISH message, whose obj must be a
 * String, into a debug log line and a short toast; other message codes are dropped.
 */
package com.velberia.XPaper.uc;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	private final Activity context;

	public IAPHandler(Activity context) {
		// Binding to the main looper lets senders on any thread have the toast shown on the UI
		// thread.
		super(context.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			Log.d("IAPHandler", (String) msg.obj);
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
