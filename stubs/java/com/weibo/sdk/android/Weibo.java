/*
 * Stand-in for the old Weibo Android SDK's entry point and its server (Weibo sign-in can't be had
 * here). authorize shows a plain login dialog that asks for a screen name; OK signs that account in,
 * giving each name not seen before a new numeric uid, and hands back a token that expires after a
 * day; Cancel gives onCancel. The API stand-ins look accounts up by token and uid here, and answer
 * on the main looper.
 */
package com.weibo.sdk.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.weibo.sdk.android.net.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Weibo {
	private static final long FIRST_UID = 1000000;
	private static final long EXPIRES_IN = 24 * 60 * 60;
	private static final List<String> screenNames = new ArrayList<String>();
	// token -> {uid, expiry time in ms}
	private static final Map<String, long[]> tokens = new HashMap<String, long[]>();

	public static Weibo getInstance(String appKey, String redirectUrl) {
		return new Weibo();
	}

	public void authorize(Context context, final WeiboAuthListener listener) {
		final EditText screenName = new EditText(context);
		screenName.setHint("screen name");
		new AlertDialog.Builder(context).setTitle("Weibo login").setView(screenName).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onComplete(signIn(screenName.getText().toString()));
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				}).show();
	}

	private static synchronized Bundle signIn(String screenName) {
		if (!screenNames.contains(screenName)) {
			screenNames.add(screenName);
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, new long[] {FIRST_UID + screenNames.indexOf(screenName),
				System.currentTimeMillis() + 1000 * EXPIRES_IN});
		Bundle values = new Bundle();
		values.putString("access_token", token);
		values.putString("expires_in", String.valueOf(EXPIRES_IN));
		return values;
	}

	/** The uid of the account that holds this token, or -1 for a token not given out or expired. */
	public static synchronized long uidOf(Oauth2AccessToken token) {
		long[] account = tokens.get(token.getToken());
		return account == null || System.currentTimeMillis() >= account[1] ? -1 : account[0];
	}

	/** The screen name of this uid, or null for an unknown uid. */
	public static synchronized String screenNameOf(long uid) {
		int index = (int) (uid - FIRST_UID);
		return index >= 0 && index < screenNames.size() ? screenNames.get(index) : null;
	}

	/** Answers a request with this JSON text, or with an error where it is null. */
	public static void answer(final RequestListener listener, final String json) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (json == null) {
					listener.onError(new WeiboException("invalid token or uid"));
				} else {
					listener.onComplete(json);
				}
			}
		});
	}
}
