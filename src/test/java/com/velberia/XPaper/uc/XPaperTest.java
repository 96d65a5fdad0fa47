/*
 * Robolectric tests that launch the manifest's launcher activity with a chosen SIM subscriber id,
 * then call XPaper's static entry points and check the result through the lines the stub SDKs log
 * and the latest toast. The stubs read static flags (SDKCore.paid, TaeSDK.paid, TaeSDK.nick),
 * which the @Before method resets. Each test launches before it calls XPaper, and the controller
 * field keeps the latest launch so the life-cycle test can pause, stop and destroy it.
 */
package com.velberia.XPaper.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import java.util.stream.Collectors;

import cn.uc.paysdk.SDKCore;
import com.taobao.tae.sdk.TaeSDK;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class XPaperTest {
	/**
	 * The whole line the Purchase stub logs when init runs with these app id and key set.
	 */
	private static final String MM_INIT = "Purchase: init YOUR_MM_APP_ID YOUR_MM_APP_KEY";
	/**
	 * Replaced by every launch(); only the life-cycle test drives it further.
	 */
	private ActivityController<? extends Activity> controller;

	@Before
	public void signedOutAndUnpaid() {
		// The flags are static, so without this reset a paid or signed-in state would carry over
		// from one test to the next in the same JVM.
		SDKCore.paid = TaeSDK.paid = false;
		TaeSDK.nick = null;
	}

	/** The start (README): the manifest's launcher run to resumed; -Dimsi gives the SIM's subscriber id. */
	@Test
	public void start() throws Exception {
		// With no -Dimsi property this is null, which the carrier test shows starts no carrier
		// billing.
		Activity activity = launch(System.getProperty("imsi"));
		// The Cocos2dxActivity stub sets the GL view itself as the content, so it is the content
		// frame's first child.
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertLogged("ShareSDKUtils: prepare");
		assertLogged("UCGameSdk: init YOUR_UC_APP_ID YOUR_UC_APP_KEY");
		// These five lines must be logged one after another in this order; a call out of order
		// fails the check.
		assertLogged("UCGameSdk: lifeCycle LIFE_ON_CREATE\nMobclickAgent: updateOnlineConfig\nMobclickAgent: setDebugMode true\n"
				+ "TaeSDK: setEnvIndex 1\nTaeSDK: asyncInit");
	}

	@Test
	public void launchInitsTheBillingOfTheSimsCarrier() throws Exception {
		// A 46002 prefix picks MM billing: the Purchase stub answers 100 because id and key are
		// set, and IAPListener and IAPHandler turn that into the toast.
		launch("460021234567890");
		assertLogged(MM_INIT);
		assertEquals("MM init: 100", ShadowToast.getTextOfLatestToast());
		// Clears the log so the next launch is judged only by what it logs itself.
		ShadowLog.clear();
		// A 46003 prefix must start Egame billing instead, and MM init must not run.
		launch("460031234567890");
		assertLogged("EgamePay: init XPaper");
		assertFalse(logged(MM_INIT));
		ShadowLog.clear();
		launch(null);
		assertFalse(logged(MM_INIT) || logged("EgamePay: init XPaper"));
	}

	@Test
	public void simTypeFollowsTheImsiPrefix() throws Exception {
		TelephonyManager phone = (TelephonyManager) launch(null).getSystemService(Context.TELEPHONY_SERVICE);
		// Each prefix pairs with the type at the same index: 46000, 46002 and 46007 give 1, 46001
		// gives 2, 46003 gives 3, and an unknown 46011 gives 0.
		String[] imsis = {"460001", "460021", "460071", "460011", "460031", "460111"};
		int[] types = {1, 1, 1, 2, 3, 0};
		for (int i = 0; i < imsis.length; i++) {
			// The id is changed after launch, so getSIMType must read the subscriber id at each
			// call rather than keep the value from start-up.
			shadowOf(phone).setSubscriberId(imsis[i]);
			assertEquals(imsis[i], types[i], XPaper.getSIMType());
		}
	}

	@Test
	public void buyItemDeliversThePaidItem() throws Exception {
		launch(null);
		// Unpaid, the SDKCore stub calls onErrorResponse, and the SDKError prints as "not paid"
		// after XPaper's own text; no cocos2dcpp line may follow.
		XPaper.buyItem(1);
		assertLogged("1: ucpay failednot paid");
		assertTrue(ShadowLog.getLogsForTag("cocos2dcpp").isEmpty());
		// Paid, the stub answers type 101 with PAY_MONEY set to the order's amount, and both items
		// must end with the same trailing 5 in the native result line.
		SDKCore.paid = true;
		XPaper.buyItem(2);
		assertLogged("cocos2dcpp: nativeBuyItemResult 1 2 5");
		XPaper.buyItem(3);
		assertLogged("cocos2dcpp: nativeBuyItemResult 1 3 5");
	}

	@Test
	public void signInGreetsTheUserOrSaysCancelled() throws Exception {
		XPaper activity = launch(null);
		// With no nick, the TaeSDK stub fails the login, and the latest toast must be the
		// cancelled text.
		XPaper.taeLogin();
		assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
		// Once a nick is set, the stub's session carries it, so the greeting toast ends with
		// "tester".
		TaeSDK.nick = "tester";
		XPaper.taeLogin();
		assertEquals("欢迎tester", ShadowToast.getTextOfLatestToast());
		// The instance method must also end its toast with the signed-in nick.
		activity.showLogin();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("tester"));
	}

	@Test
	public void itemDetailRecordsTheClickAndShowsTheTrade() throws Exception {
		launch(null);
		// Every call must log the BookClick event with the item id before the trade runs; unpaid,
		// the trade ends in the cancelled toast.
		XPaper.showItemDetail("42");
		assertLogged("MobclickAgent: onEvent BookClick 42");
		assertEquals("交易取消", ShadowToast.getTextOfLatestToast());
		TaeSDK.paid = true;
		XPaper.showItemDetail("42");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void umengEventsReachTheAnalytics() throws Exception {
		launch(null);
		XPaper.umengEvent("start");
		XPaper.umengEvent("level", "3");
		XPaper.umengEventValue("buy", "diamond", 8);
		// umengEvent with one argument logs only the agent call, the two-argument form first logs
		// its own "1:" line, and umengEventValue must pass the name and price as ItemName and
		// ItemPrice plus the price 8 as the value.
		assertLogged("MobclickAgent: onEvent start\n1: umengEvent:level,3\nMobclickAgent: onEvent level 3\n"
				+ "1: umengEventValue:buy,diamond,8\nMobclickAgent: onEventValue buy {ItemPrice=8, ItemName=diamond} 8");
	}

	@Test
	public void wifiMacAddressOrZeros() throws Exception {
		WifiManager wifi = (WifiManager) launch(null).getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals("aa:bb:cc:dd:ee:ff", XPaper.getWifiMacAddress());
		// With no MAC address and wifi off, the result must be twelve zeros, and the call must
		// leave wifi switched off.
		shadowOf(info).setMacAddress(null);
		wifi.setWifiEnabled(false);
		assertEquals("000000000000", XPaper.getWifiMacAddress());
		assertFalse(wifi.isWifiEnabled());
	}

	@Test
	public void moreGamesExitAndLifeCycleReachTheSdks() throws Exception {
		XPaper activity = launch(null);
		// Resuming must reach the three SDKs in exactly this order.
		assertLogged("EgameAgent: onResume\nMobclickAgent: onResume\nUCGameSdk: lifeCycle LIFE_ON_RESUME");
		XPaper.moreGame();
		assertLogged("CheckTool: more");
		XPaper.exitGame();
		assertLogged("1: exit game");
		// RESULT_OK is -1, so the passed-through result logs "7 -1".
		activity.onActivityResult(7, Activity.RESULT_OK, null);
		assertLogged("CallbackContext: onActivityResult 7 -1");
		controller.pause();
		assertLogged("EgameAgent: onPause\nMobclickAgent: onPause\nUCGameSdk: lifeCycle LIFE_ON_PAUSE");
		// Destroy must log the UC life-cycle call before the SDK's exit.
		controller.stop().destroy();
		assertLogged("UCGameSdk: lifeCycle LIFE_ON_DESTROY\nUCGameSdk: exit");
	}

	/**
	 * Resolves the activity class from the manifest's launch intent. A launcher that is not an
	 * XPaper fails with a ClassCastException at the final cast.
	 */
	private XPaper launch(String imsi) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		// controller.get() creates the activity without running onCreate, so the subscriber id is
		// in place before setup() runs the create-to-resume steps.
		shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		return (XPaper) controller.setup().get();
	}

	/** Whether the log holds these whole lines ("tag: message"), one after the other. */
	private static boolean logged(String lines) {
		// Each entry becomes "tag: msg\n" after a leading "\n", so a search for "\n"+lines+"\n"
		// matches only whole, consecutive entries. For example, logs A: x and B: y give "\nA:
		// x\nB: y\n", where "B: y" matches but "B:" does not.
		return ShadowLog.getLogs().stream().map(log -> log.tag + ": " + log.msg + "\n").collect(Collectors.joining("", "\n", "")).contains("\n" + lines + "\n");
	}

	private static void assertLogged(String lines) {
		// The expected lines serve as the failure message, so a failed check shows what was
		// missing.
		assertTrue(lines, logged(lines));
	}
}
