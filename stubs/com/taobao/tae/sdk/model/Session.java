// Stand-in for Taobao's TAE SDK: a signed-in session.
package com.taobao.tae.sdk.model;

public class Session {
	private final User user = new User();

	public Session(String nick) {
		user.nick = nick;
	}

	public User getUser() {
		return user;
	}
}
