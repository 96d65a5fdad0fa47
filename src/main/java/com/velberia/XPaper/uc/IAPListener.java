/*
 * Receives the purchase SDK's init result and forwards it to IAPHandler as an INIT_FINISH message,
 * where it is logged and toasted.
 */
package com.velberia.XPaper.uc;

import android.content.Context;

import mm.purchasesdk.OnPurchaseListener;

public class IAPListener implements OnPurchaseListener {
	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		// The message goes through the handler's queue rather than straight to a toast, so the
		// code 100 arrives as the toast text "MM init: 100".
		iapHandler.obtainMessage(IAPHandler.INIT_FINISH, "MM init: " + code).sendToTarget();
	}
}
