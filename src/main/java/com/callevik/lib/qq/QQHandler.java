/*
 * Routes messages to one QQSnsProcessor on this handler's thread, so both kinds of message share
 * the same Tencent instance. A message with what 0 starts QQ login using the appId in its bundle.
 * A message with what 1 forwards an activity result so the login flow can finish, and other codes
 * do nothing.
 */
package com.callevik.lib.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class QQHandler extends Handler {

	
	Activity activity = null;
	QQSnsProcessor qqSnsProcessor = null;
	public QQHandler(Activity activity){
		this.activity = activity;
		this.qqSnsProcessor = new QQSnsProcessor(activity);
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) 
		{
			case 0: //qq登录
				Bundle bundle = msg.getData();
				String appId = bundle.getString("appId");
				qqSnsProcessor.authenticate(appId);
				
				break;
			case 1: //qq回调,用户响应后回调
				Bundle options = msg.getData();
				int requestCode = options.getInt("requestCode");
				int resultCode = options.getInt("resultCode");
				// The result Intent travels as a Parcelable under "data". getInt yields 0 for
				// requestCode or resultCode if its key is absent.
				Intent data = options.getParcelable("data");
				qqSnsProcessor.onActivityResult(requestCode, resultCode, data);
				break;
			default:
				break;
		}
	}

}
