/*
 * Runs Sina login work on this handler's thread. A message with what 0 reads consumerKey and
 * redirect_url from its bundle and hands them to the SinaSnsProcessor built in the constructor. A
 * message with what 1 reads the title and message strings that processor posts.
 */
package com.callevik.lib.sina;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class SinaHandler extends Handler {

	 SinaSnsProcessor sinaSnsProcessor = null;
	 Activity activity = null;
	 
	 /**
	  * Leaves activity null and builds the processor without one. Only the one-argument
	  * constructor passes an activity on.
	  */
	 public SinaHandler() {
		sinaSnsProcessor = new SinaSnsProcessor(this);
	}
	public SinaHandler(Activity activity){
		 this.activity = activity;
		 this.sinaSnsProcessor = new SinaSnsProcessor(activity, this);
	 }
	
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what)
		{
		case 0:
			Bundle data = msg.getData();
			String consumerKey = data.getString("consumerKey");
			String redirect_url = data.getString("redirect_url");
			sinaSnsProcessor.authenticate(consumerKey, redirect_url);
			break;
		case 1:
			Bundle messageData = msg.getData();
			messageData.getString("title");
			messageData.getString("message");
			break;
		default:
			break;
		}
	}

}
