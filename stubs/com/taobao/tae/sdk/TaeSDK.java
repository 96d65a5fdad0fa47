// Stand-in for Taobao's TAE SDK: answers not signed in and unpaid, unless a test signs a user in or sets paid.
package com.taobao.tae.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.model.Session;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.Map;

public class TaeSDK {
	public static String nick;
	public static boolean paid;

	public static void setEnvIndex(int index) {
		Log.d("TaeSDK", "setEnvIndex " + index);
	}

	public static void asyncInit(Context context, InitResultCallback callback) {
		Log.d("TaeSDK", "asyncInit");
		callback.onSuccess();
	}

	/**
	 * Opens no sign-in page, unlike TAE's SDK; the static nick alone decides the answer.
	 */
	public static void showLogin(Activity activity, LoginCallback callback) {
		if (nick == null) {
			callback.onFailure(0, "not signed in");
		} else {
			callback.onSuccess(new Session(nick));
		}
	}

	/**
	 * Shows no item page; the static paid flag alone decides success.
	 */
	public static void showItemDetail(Activity activity, TradeProcessCallback callback, TaeWebViewUiSettings settings,
			String itemId, int type, Map<String, String> params) {
		Log.d("TaeSDK", "showItemDetail " + itemId + " " + settings.title);
		if (paid) {
			callback.onPaySuccess(new TradeResult());
		} else {
			callback.onFailure(0, "not paid");
		}
	}
}
