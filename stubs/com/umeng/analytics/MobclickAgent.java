// Stand-in for Umeng analytics: logs each event, label, value and session call.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Only logs here, unlike Umeng's agent, which records each call for upload to its servers.
 */
public class MobclickAgent {
	public static void updateOnlineConfig(Context context) {
		Log.d("MobclickAgent", "updateOnlineConfig");
	}

	public static void setDebugMode(boolean debug) {
		Log.d("MobclickAgent", "setDebugMode " + debug);
	}

	public static void onEvent(Context context, String event) {
		Log.d("MobclickAgent", "onEvent " + event);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.d("MobclickAgent", "onEvent " + event + " " + label);
	}

	public static void onEventValue(Context context, String event, Map<String, String> attributes, int value) {
		Log.d("MobclickAgent", "onEventValue " + event + " " + attributes + " " + value);
	}

	public static void onResume(Context context) {
		Log.d("MobclickAgent", "onResume");
	}

	public static void onPause(Context context) {
		Log.d("MobclickAgent", "onPause");
	}
}
