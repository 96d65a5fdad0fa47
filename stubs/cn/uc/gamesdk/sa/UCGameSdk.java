// Stand-in for UC's game SDK: keeps the callbacks by type, answers init on the pay callback and exit on the exit callback.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {
	private static final UCGameSdk SDK = new UCGameSdk();
	private final Map<Integer, Object> callbacks = new HashMap<Integer, Object>();

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void setCallback(int type, Object listener) {
		callbacks.put(type, listener);
	}

	/**
	 * Does no real start-up: unlike UC's SDK, it answers at once on the callback kept under type 1
	 * with a fixed type-100 response.
	 */
	public void init(Activity activity, Bundle params) {
		Log.d("UCGameSdk", "init " + params.getString("app_id") + " " + params.getString("app_key"));
		((SDKCallbackListener) callbacks.get(1)).onSuccessful(0, new Response(100, null));
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle state) {
		Log.d("UCGameSdk", "lifeCycle " + state);
	}

	@SuppressWarnings("unchecked")
	public void exit(Activity activity) {
		Log.d("UCGameSdk", "exit");
		((UCCallbackListener<String>) callbacks.get(0)).callback(0, "exit");
	}
}
