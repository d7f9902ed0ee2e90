/*
 * Drives QQ login through the Tencent SDK and reports the logged-in user to native code.
 * authenticate creates the Tencent instance and, if no valid session exists, opens login with a
 * QQUiListener. The hosting activity's results must reach onActivityResult so the SDK can call
 * that listener. On completion the openid is kept in uid and a simple user-info request runs with
 * BaseApiListener, whose success passes uid and the nickname to onQQLoginCallBack. Cancel, UI
 * errors and request failures end the flow without any callback.
 */
package com.callevik.lib.qq;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class QQSnsProcessor {
	private static final String TAG = "QQSnsProcessor";
	private static final String SCOPE = "ALL";
	
	Activity activity = null;
	Tencent mTencent = null;
	/**
	 * Starts empty and holds the openid once login completes. BaseApiListener reads it later, so
	 * it is always set before the user-info request is sent.
	 */
	String uid = "";
	
	public QQSnsProcessor(Activity activity){
		this.activity = activity;
	}
	
	
	
	
	public void authenticate(String appId){
		Log.i(TAG, "authenticate appId"+appId);
		// Each call replaces mTencent with an instance for the given appId, and every later call
		// in this class uses the one created last.
		mTencent = Tencent.createInstance(appId, activity);
		// If a session is already valid, no login is started, so no listener fires and
		// onQQLoginCallBack is not reached from here.
		if (!mTencent.isSessionValid()) {
			IUiListener listener =  new QQUiListener();
			mTencent.login(activity, SCOPE, listener);
		}
	}
	

	public void onQueryUserInfo(){
	    if (isReady()) {
	    	//mTencent对象要存起,在onActivityResult和onQueryUserInfo时复用

	    	Log.i(TAG, "onQueryUserInfo");
	    	mTencent.requestAsync("user/get_simple_userinfo", null,
	    			"GET", new BaseApiListener(), null);
	    }
	}
	  
	
	    private boolean isReady() {
	        // Needs both a valid session and a known openid. Otherwise a short toast is shown and
	        // false is returned, so the request is skipped.
	        boolean ready =  mTencent.isSessionValid() && mTencent.getOpenId() != null;
	        if (!ready) {
	            Toast.makeText(activity, "login and get openId first, please!",
	                    Toast.LENGTH_SHORT).show();
	        }
	        return ready;
	    }
	    
		public void onActivityResult(int requestCode, int resultCode, Intent data){
			// mTencent stays null until authenticate runs, so this must only be called after it.
			// The SDK uses the result to invoke the listener given to login.
			mTencent.onActivityResult(requestCode, resultCode, data);
			Log.i(TAG, " QQSnsProcessor onActivityResult");
		}
	    class QQUiListener implements IUiListener{
	    	
	    	private String TAG = "QQUiListener";
			@Override
			public void onCancel() {
				
			}

			@Override
			public void onComplete(JSONObject response) {
				// the response carries the access token, so it is not logged
				Log.i(TAG,"onComplete");
				try {
					// If openid is missing, a JSONException prints its stack trace and the
					// user-info query never runs.
					uid = response.getString("openid");
					 onQueryUserInfo();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				
			}
			protected void doComplete(JSONObject values) {
		            try {
		            	 values.getString("openid");
		            	 values.getInt("expires_in");
		            	 values.getString("_token");
		            } catch(JSONException e) {
		            	e.printStackTrace();
		            }
		        }
			@Override
			public void onError(UiError error) {
				
			}
	    	
	    }
	    class BaseApiListener implements IRequestListener {

	        @Override
	        public void onComplete(JSONObject jsObj, Object state) {
	        	Log.i("BaseApiListener", jsObj.toString());
	        	try {
					String nickName = jsObj.getString("nickname");
					// Sends the nickname together with the openid saved in uid in one native call.
					// A reply without nickname skips the call.
					onQQLoginCallBack(uid, nickName);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	        	
	        }

			/**
			 * This callback and every failure callback below are empty, so a failed request ends
			 * the flow without notifying native code.
			 */
			@Override
			public void onConnectTimeoutException(
					ConnectTimeoutException e, Object state) {
				
			}

			@Override
			public void onHttpStatusException(HttpStatusException e,
					Object state) {
				
			}

			@Override
			public void onIOException(IOException e, Object state) {
				
			}

			@Override
			public void onJSONException(JSONException e, Object state) {
				
			}

			@Override
			public void onMalformedURLException(MalformedURLException e,
					Object state) {
				
			}

			@Override
			public void onNetworkUnavailableException(
					NetworkUnavailableException e, Object state) {
				
			}

			@Override
			public void onSocketTimeoutException(SocketTimeoutException e,
					Object state) {
				
			}

			@Override
			public void onUnknowException(Exception e, Object state) {
				
			}
	    	
	    }
	    /**
	     * Implemented in native code through JNI. It runs on whatever thread delivers the
	     * user-info result.
	     */
	    public static native void onQQLoginCallBack(String uid, String nickName);
}
