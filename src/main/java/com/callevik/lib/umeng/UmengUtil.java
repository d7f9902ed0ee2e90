/*
 * Static wrapper around the Umeng analytics, update and feedback SDKs, all sharing the one
 * Activity that init stores. init must run first: every later call passes mActivity, which is null
 * until then, and showFedback relies on the agent created there.
 */
package com.callevik.lib.umeng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengUtil {
	/**
	 * Set only by init and passed to every SDK call below.
	 */
	static Activity mActivity = null;
	static public void init(Activity activity) {
		mActivity = activity;
		 UmengUpdateAgent.update(mActivity);
		 UmengUpdateAgent.setUpdateOnlyWifi(false);
		 MobclickAgent.updateOnlineConfig(activity);
		 MobclickAgent.onError(activity);
		 
		agent = new FeedbackAgent(mActivity);
		agent.sync();
	}
	public static void MobclicOnEvent(String event) {
		MobclickAgent.onEvent(mActivity, event);
	}
	public static void MobclicOnEventWithParams(String event, String params) {
		 HashMap<String, String> map = new HashMap<String, String>();  
         // params always goes under the single key "erroDes", whatever the event name.
         map.put("erroDes", params);  
		MobclickAgent.onEvent(mActivity, event, map);
	}
	public static void onPause() {
		MobclickAgent.onPause(mActivity);
	}
	public static void onResume() {
		MobclickAgent.onResume(mActivity);
	}
	static FeedbackAgent agent;
	public static void showFedback(int userId)
	{
		// Any failure while attaching user info is printed and ignored, so the feedback screen
		// still opens.
		try{
			//  (Optional) 开发者在这里拿到Agent的默认UserInfo来自定义设置
			UserInfo info = agent.getUserInfo();
		    if (info == null) {
		        info = new UserInfo();
		    }
		    Map<String, String> remark = info.getRemark();
		    if (remark == null) {
		        remark = new HashMap<String, String>();
		    }
		    // 记录UserId,上传给友盟
		    remark.put("UserId", userId+"");
		    info.setRemark(remark);
		    // Update the UserInfo.
		    agent.setUserInfo(info);
		    /************** Optional part ends **************/
		} catch (Exception e) {
		    e.printStackTrace();
		}			
		
		agent.startFeedbackActivity();	
	}
	public static String getGreeting()
	{
		// Reads the online config parameter named "greeting".
		return MobclickAgent.getConfigParams(mActivity, "greeting");
	}
}
