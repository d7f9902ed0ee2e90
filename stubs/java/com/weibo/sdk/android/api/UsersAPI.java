/*
 * Stand-in for the old Weibo Android SDK's users API (Weibo sign-in can't be had here): show
 * answers {"id":N,"idstr":"N","screen_name":"..."} for a known uid, asked with a valid token.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONObject;

public class UsersAPI {
	private final Oauth2AccessToken token;

	public UsersAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void show(long uid, RequestListener listener) {
		String screenName = Weibo.uidOf(token) < 0 ? null : Weibo.screenNameOf(uid);
		Weibo.answer(listener, screenName == null ? null : "{\"id\":" + uid + ",\"idstr\":\"" + uid
				+ "\",\"screen_name\":" + JSONObject.quote(screenName) + "}");
	}
}
