// Stand-in for the more-games promotion SDK: logs that it ran.
package cn.play.dserv;

import android.content.Context;
import android.util.Log;

public class CheckTool {
	public static void more(Context context) {
		Log.d("CheckTool", "more");
	}
}
