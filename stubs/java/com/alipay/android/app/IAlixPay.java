/*
 * Stand-in for the binder interface of the Alipay payment app (package com.alipay.android.app), a
 * billing host that can't be had here. One call: the order info goes in, and the result text
 * "resultStatus={N};memo={...};result={...}" comes out. Only in-process binders are served.
 */
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAlixPay extends IInterface {
	String Pay(String orderInfo);

	abstract class Stub extends Binder implements IAlixPay {
		private static final String DESCRIPTOR = "com.alipay.android.app.IAlixPay";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IAlixPay asInterface(IBinder binder) {
			return (IAlixPay) binder.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
