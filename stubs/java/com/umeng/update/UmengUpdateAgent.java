/*
 * Stand-in for the Umeng update SDK (no Umeng server can be had here): the update check finds no
 * new version and says so in the log.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	private static boolean updateOnlyWifi = true;

	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "update: no new version (only on wifi: " + updateOnlyWifi + ")");
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}
}
