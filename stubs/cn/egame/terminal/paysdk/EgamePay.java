// Stand-in for China Telecom's Egame billing SDK: logs its init.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

public class EgamePay {
	public static void init(Activity activity) {
		Log.d("EgamePay", "init " + activity.getClass().getSimpleName());
	}
}
