// Stand-in for Taobao's TAE SDK: a callback.
package com.taobao.tae.sdk.callback;

public interface InitResultCallback {
	void onSuccess();

	void onFailure(int code, String msg);
}
