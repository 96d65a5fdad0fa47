// Stand-in for China Mobile's MM purchase SDK: init answers whether the app's id and key were given; nothing is sold.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	private static final Purchase PURCHASE = new Purchase();
	private String appId;
	private String appKey;

	public static Purchase getInstance() {
		return PURCHASE;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.d("Purchase", "init " + appId + " " + appKey);
		listener.onInitFinish(appId == null || appKey == null ? 101 : 100);
	}
}
