// Stand-in for Taobao's TAE SDK: logs the activity results it is handed.
package com.taobao.tae.sdk.callback;

import android.content.Intent;
import android.util.Log;

public class CallbackContext {
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("CallbackContext", "onActivityResult " + requestCode + " " + resultCode);
	}
}
