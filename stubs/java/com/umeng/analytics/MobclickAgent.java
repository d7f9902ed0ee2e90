/*
 * Stand-in for the Umeng analytics SDK (no Umeng server can be had here): events, sessions and
 * error reporting are logged, and online params are read from the SDK's local cache, the
 * SharedPreferences "umeng_online_config" ("" where none is cached).
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig: no server, online params stay as cached");
	}

	public static void onError(Context context) {
		Log.i(TAG, "onError: error reporting on for " + context.getPackageName());
	}

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "onEvent " + event);
	}

	public static void onEvent(Context context, String event, Map<String, String> params) {
		Log.i(TAG, "onEvent " + event + " " + params);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session end " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session start " + context.getClass().getName());
	}

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
