// Stand-in for ShareSDK: logs that it was prepared.
package cn.sharesdk;

import android.util.Log;

public class ShareSDKUtils {
	public static void prepare() {
		Log.d("ShareSDKUtils", "prepare");
	}
}
