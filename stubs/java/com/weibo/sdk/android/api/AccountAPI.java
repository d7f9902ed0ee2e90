/*
 * Stand-in for the old Weibo Android SDK's account API (Weibo sign-in can't be had here): getUid
 * answers {"uid":N} for the account that holds the token.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.net.RequestListener;

public class AccountAPI {
	private final Oauth2AccessToken token;

	public AccountAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void getUid(RequestListener listener) {
		long uid = Weibo.uidOf(token);
		Weibo.answer(listener, uid < 0 ? null : "{\"uid\":" + uid + "}");
	}
}
