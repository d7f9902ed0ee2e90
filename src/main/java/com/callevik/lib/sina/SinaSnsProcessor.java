/*
 * Performs Sina Weibo OAuth login and a two-step profile lookup, then reports the result to native
 * code. authenticate opens the SDK authorization with SinaAuthDialogListener. On a valid token,
 * that listener posts a what-1 progress message and asks AccountAPI for the uid.
 * SinaAccountListener then requests the user through UsersAPI. SinaUserListener posts another
 * progress message, passes the id and screen name to onSinaLoginCallBack, and posts what 2.
 * accessToken is shared by all three steps, so it must be set before the later API calls.
 */
package com.callevik.lib.sina;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.AccountAPI;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SinaSnsProcessor {
	
	private static final String TAG = "SinaSnsProcessor";
	Activity activity = null;
	SinaHandler handler = null;
	Oauth2AccessToken accessToken = null;
	String uid = null;
	ProgressDialog mProgress = null;
	
	/**
	 * activity is the context passed to authorize. The one-argument constructor leaves it null.
	 */
	public SinaSnsProcessor(Activity activity, SinaHandler handler){
		this.activity = activity;
		this.handler = handler;
	}
	public SinaSnsProcessor(SinaHandler handler)
	{
		this.handler = handler;
	}
	
	public void authenticate(String consumerKey, String redirect_Url){
		Weibo weibo = Weibo.getInstance(consumerKey, redirect_Url); 
		// A new listener is created on each call, and the SDK reports the dialog's outcome to it.
		weibo.authorize(activity, new SinaAuthDialogListener());
		
		
	}
	public class SinaAuthDialogListener implements WeiboAuthListener {

		private static final String TAG = "SinaAuthDialogListener";

		@Override
		public void onCancel() {
			Log.i(TAG, "onCancel");
		}

		@Override
		public void onComplete(Bundle values) {
			String token = values.getString("access_token");
			String expires_in = values.getString("expires_in");
			// Builds the token from the bundle's token string and expiry. If the session is not
			// valid, the flow stops with no message and no callback.
			accessToken = new Oauth2AccessToken(token, expires_in);
			if(accessToken.isSessionValid()){
				// The progress text is queued to the handler as what 1 before the uid request
				// starts.
				Message message = new Message();
				message.what = 1;
				Bundle data = new Bundle();
				data.putString("title", "提示");
				data.putString("message", "正在验证账号密码，请稍候");
				message.setData(data);
				handler.sendMessage(message);
				AccountAPI accountApi = new AccountAPI(accessToken);
				accountApi.getUid(new SinaAccountListener());
			}
		}

		@Override
		public void onError(WeiboDialogError e) {
			Log.i(TAG, "onError");
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Log.i(TAG, "onWeiboException");
		}

	}
	class SinaAccountListener implements RequestListener{

		private static final String TAG = "SinaAccountListener";

		@Override
		public void onComplete(String values) {
			Log.i(TAG, values);
			JSONTokener jsonToken = new JSONTokener(values);
			long uid;
			try {
				// The reply is read as a JSON object whose uid is a long. A missing uid logs the
				// JSON error and stops before the user lookup.
				uid = ((JSONObject)jsonToken.nextValue()).getLong("uid");
				UsersAPI userApi = new UsersAPI(accessToken);
				userApi.show(uid, new SinaUserListener() );
				Log.i(TAG, "userApi show complete uid"+uid);
			} catch (JSONException e) {
				Log.e(TAG, e.getMessage());
			}
			
		}

		@Override
		public void onError(WeiboException e) {
			Log.i(TAG, "onError"+e.getMessage());
		}

		@Override
		public void onIOException(IOException e) {
			Log.i(TAG, "onIOException"+e.getMessage());
		}
		
	}
	
	class SinaUserListener implements RequestListener{

		private static final String TAG = "SinaUserListener";

		@Override
		public void onComplete(String values) {
			Log.i(TAG, "onComplete");
			JSONTokener tokener = new JSONTokener(values);
			try {
				JSONObject jsonObj = (JSONObject)tokener.nextValue();
				// id becomes the uid sent to native code as its decimal string, so 12345 becomes
				// "12345". idstr is only logged.
				long uid = jsonObj.getLong("id");
				String idstr = jsonObj.getString("idstr");
				String nickName = jsonObj.getString("screen_name");
				Log.i(TAG,"uid"+uid+"idstr"+idstr+"screen_name "+nickName);
				Message message = new Message();
				message.what = 1;
				Bundle data = new Bundle();
				data.putString("title", "提示");
				data.putString("message", "正在登陆游戏,请稍等");
				message.setData(data);
				handler.sendMessage(message);
				// The native callback runs between the two handler messages, on the thread
				// delivering this result. The what-2 message is sent only after the callback
				// returns.
				onSinaLoginCallBack(String.valueOf(uid), nickName);
				Message doneMessage = new Message();
				doneMessage.what = 2;
				handler.sendMessage(doneMessage);
			} catch (JSONException e) {
				
				Log.e(TAG, "my exception"+e.getMessage());
			}
		}

		/**
		 * This and the IOException callback are empty, so a failed user lookup never reaches
		 * native code.
		 */
		@Override
		public void onError(WeiboException e) {
			
		}

		@Override
		public void onIOException(IOException e) {
			
		}
		
	}
	/**
	 * Implemented in native code through JNI and called once per successful user lookup.
	 */
	public static native void onSinaLoginCallBack(String uid, String nickName);
}
