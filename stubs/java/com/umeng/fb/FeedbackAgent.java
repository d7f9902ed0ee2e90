/*
 * Stand-in for the Umeng feedback SDK's agent (no Umeng server can be had here): sync finds no new
 * replies, the user info's remarks are kept as JSON in the SharedPreferences "umeng_feedback", and
 * the feedback screen is the plain ConversationActivity.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackAgent {
	private static final String USER_INFO = "user_info";
	private final Context context;
	private final SharedPreferences store;

	public FeedbackAgent(Context context) {
		this.context = context;
		this.store = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
	}

	public void sync() {
		Log.i("FeedbackAgent", "sync: no new replies");
	}

	public UserInfo getUserInfo() throws JSONException {
		String saved = store.getString(USER_INFO, null);
		if (saved == null) {
			return null;
		}
		JSONObject json = new JSONObject(saved);
		Map<String, String> remark = new HashMap<String, String>();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			remark.put(key, json.getString(key));
		}
		UserInfo info = new UserInfo();
		info.setRemark(remark);
		return info;
	}

	public void setUserInfo(UserInfo info) {
		store.edit().putString(USER_INFO, new JSONObject(info.getRemark()).toString()).commit();
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, ConversationActivity.class));
	}
}
