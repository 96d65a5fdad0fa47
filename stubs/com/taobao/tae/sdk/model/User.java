// Stand-in for Taobao's TAE SDK: the signed-in user.
package com.taobao.tae.sdk.model;

public class User {
	public String nick;
}
