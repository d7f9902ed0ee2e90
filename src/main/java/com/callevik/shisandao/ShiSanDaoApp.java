/*
 * Main Cocos2d-x activity that loads the native game library when the class loads. On creation it
 * records itself as the shared instance and starts the JNI bridge, Umeng, QQ, Sina, JPush and
 * Alipay helpers with itself. Pause and resume are forwarded to Umeng session tracking, and
 * activity results go to the QQ helper.
 */
package com.callevik.shisandao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.callevik.lib.jni.NativeCallJni;
import com.callevik.lib.pay.AlipayInterface;
import com.callevik.lib.qq.QQInterface;
import com.callevik.lib.sina.SinaInterface;
import com.callevik.lib.umeng.UmengUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ShiSanDaoApp extends Cocos2dxActivity {
    private static final String TAG = "ShiSanDaoApp";
    
    private static Activity instance;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	// Assigned first so getActivity already returns this activity while the helpers below start.
	instance = this;
	NativeCallJni.init(this);
	UmengUtil.init(this);
	QQInterface.init(this);
	SinaInterface.init(this);
	JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
	new AlipayInterface(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengUtil.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
	// Ends the whole process when the activity is destroyed, not just the activity.
	System.exit(0);
    }

    public static Object getActivity() {
        Log.i(TAG, "getActivity");
        return instance;
    }
    static {
        System.loadLibrary("game");
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 不调用此函数，无法获得登录成功与否的回调结果。
        Log.i(TAG, "onActivityResult");
		QQInterface.doOnActivityResult(requestCode, resultCode, data);
	}
}
