/*
 * Stand-in for the JPush Android client (no Android client of it is served): it keeps the debug
 * flag and logs the push service's start. No push server is reached.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
	private static final String TAG = "JPushInterface";
	private static boolean debugMode = false;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName() + " debug=" + debugMode);
	}
}
