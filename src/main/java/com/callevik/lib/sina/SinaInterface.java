/*
 * Static entry point for Sina login. init stores the activity and creates the shared SinaHandler.
 * doSinaLogin then posts it a what-0 message carrying the key and redirect URL, so doSinaLogin
 * needs init to have run first.
 */
package com.callevik.lib.sina;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

public class SinaInterface {

	private static final String TAG = "SinaInterface";
	static SinaHandler sinaHandler = null;
	static Activity mActivity = null;
	public static void init(Activity activity){
		mActivity = activity;
		// The handler binds to the Looper of the calling thread, so init must run on a thread that
		// has one, and the login work later runs on that thread.
		sinaHandler = new SinaHandler(activity);
	}
	public static void doSinaLogin(String consumerKey, String redirect_url){
		Log.i(TAG,consumerKey+" "+redirect_url);
		Message message = new Message();
		message.what = 0;
		Bundle data = new Bundle();
		data.putString("consumerKey", consumerKey);
		data.putString("redirect_url", redirect_url);
		message.setData(data);
		sinaHandler.sendMessage(message);
	}
}
