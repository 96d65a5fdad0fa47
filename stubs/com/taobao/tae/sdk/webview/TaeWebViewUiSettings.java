// Stand-in for Taobao's TAE SDK: the item page's settings.
package com.taobao.tae.sdk.webview;

public class TaeWebViewUiSettings {
	public String title;
}
