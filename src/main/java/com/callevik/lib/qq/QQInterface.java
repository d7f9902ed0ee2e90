/*
 * Static entry points pack login and activity-result calls into Messages and post them to one
 * QQHandler, so the work runs on the thread whose Looper that handler bound to. init must run
 * first, on a thread that has a Looper.
 */
package com.callevik.lib.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

public class QQInterface {

	private static final String TAG = "QQInterface";
	static QQHandler qqHandler = null;
	static Activity mActivity = null;
	public static void init(Activity activity){
		mActivity = activity;
		qqHandler = new QQHandler(mActivity);
	}
	
	
	/**
	 * redirect_Url is only logged; the message carries just the appId.
	 */
	public static void doQQLogin(String appID, String redirect_Url){
		Log.i(TAG,appID+redirect_Url);
	    Message message = new Message();
	    message.what = 0;
	    Bundle data = new Bundle();
	    data.putString("appId", appID);
	    message.setData(data);
	    qqHandler.sendMessage(message);
	}
	/**
	 * These keys must match the ones QQHandler reads for what 1.
	 */
	public static void doOnActivityResult(int requestCode, int resultCode, Intent data){
		Message message = new Message();
	    message.what = 1;
	    Bundle bundle = new Bundle();
	    bundle.putInt("requestCode", requestCode);
	    bundle.putInt("resultCode", resultCode);
	    bundle.putParcelable("data", data);
	    message.setData(bundle);
	    qqHandler.sendMessage(message);
	}
}
