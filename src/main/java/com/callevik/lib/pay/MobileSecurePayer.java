/*
 * Binds to the payment app's IAlixPay service by action and package, sends the order on a new
 * thread once connected, unbinds, then hands the result text to the caller's Handler as a message
 * with the given what.
 */
package com.callevik.lib.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

public class MobileSecurePayer {
	static final String ALIPAY_PACKAGE = "com.alipay.android.app";

	//绑定支付服务，在后台线程提交订单，结果以what和结果文本交给handler；绑定失败返回false
	public boolean pay(final String info, final Handler handler, final int what, final Activity activity) {
		ServiceConnection connection = new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder service) {
				final IAlixPay alixPay = IAlixPay.Stub.asInterface(service);
				final ServiceConnection self = this;
				// onServiceConnected runs on the main thread, so Pay is called from a worker
				// thread to keep the UI free while it waits for the answer.
				new Thread(new Runnable() {
					public void run() {
						String result = alixPay.Pay(info);
						activity.unbindService(self);
						handler.sendMessage(handler.obtainMessage(what, result));
					}
				}).start();
			}

			public void onServiceDisconnected(ComponentName name) {
			}
		};
		Intent intent = new Intent(IAlixPay.class.getName()).setPackage(ALIPAY_PACKAGE);
		// False when the bind fails; then no thread starts and the handler gets no message.
		return activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}
}
