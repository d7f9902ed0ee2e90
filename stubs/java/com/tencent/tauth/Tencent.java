/*
 * Stand-in for the QQ open SDK's entry point (QQ sign-in, a service that can't be had here). login
 * starts the QQ app's login screen for a result; the relayed onActivityResult finishes it from the
 * result's extras (openid, access_token, expires_in in seconds, nickname) and keeps that session,
 * whose nickname requestAsync("user/get_simple_userinfo") answers on the main looper.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.HttpStatusException;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	public static final String LOGIN_ACTION = "com.tencent.tauth.action.LOGIN";
	private static final String QQ_PACKAGE = "com.tencent.mobileqq";
	private static final int REQUEST_LOGIN = 0x5151;

	private final String appId;
	private IUiListener loginListener;
	private String openId;
	private String accessToken;
	private long expiresAt;
	private JSONObject userInfo = new JSONObject();

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < expiresAt;
	}

	public String getOpenId() {
		return openId;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		loginListener = listener;
		activity.startActivityForResult(new Intent(LOGIN_ACTION).setPackage(QQ_PACKAGE)
				.putExtra("appId", appId).putExtra("scope", scope), REQUEST_LOGIN);
		return 0;
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_LOGIN || loginListener == null) {
			return false;
		}
		IUiListener listener = loginListener;
		loginListener = null;
		if (resultCode != Activity.RESULT_OK || data == null) {
			listener.onCancel();
			return true;
		}
		openId = data.getStringExtra("openid");
		accessToken = data.getStringExtra("access_token");
		expiresAt = System.currentTimeMillis() + 1000 * Long.parseLong(data.getStringExtra("expires_in"));
		JSONObject response = new JSONObject();
		userInfo = new JSONObject();
		try {
			for (String key : new String[] {"openid", "access_token", "expires_in", "nickname"}) {
				response.putOpt(key, data.getStringExtra(key));
			}
			userInfo.putOpt("nickname", data.getStringExtra("nickname"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		listener.onComplete(response);
		return true;
	}

	/**
	 * In this stub, the answer comes from the nickname kept at the last login, on the main looper,
	 * with no network request, and params and httpMethod are ignored. The QQ SDK instead sends the
	 * request to its open API server.
	 */
	public void requestAsync(final String graphPath, Bundle params, String httpMethod,
			final IRequestListener listener, final Object state) {
		final JSONObject answer = userInfo;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if ("user/get_simple_userinfo".equals(graphPath)) {
					listener.onComplete(answer, state);
				} else {
					listener.onHttpStatusException(new HttpStatusException("404 " + graphPath), state);
				}
			}
		});
	}
}
