// Stand-in for UC's pay SDK: answers unpaid, or, when a test sets paid, pays the order's amount.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {
	public static boolean paid;

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
		if (!paid) {
			listener.onErrorResponse(new SDKError("not paid"));
			return;
		}
		JSONObject data = new JSONObject().put("PAY_MONEY", intent.getStringExtra("order_amount"));
		listener.onSuccessful(0, new Response(101, data.toString()));
	}
}
