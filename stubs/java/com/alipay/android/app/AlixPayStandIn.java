/*
 * Stand-in for the Alipay payment app's service: no payment can be made here, so it logs each
 * order it is sent and answers it unpaid (status 4000, never 9000).
 */
package com.alipay.android.app;

import android.util.Log;

public class AlixPayStandIn extends IAlixPay.Stub {
	private static final String TAG = "AlixPayStandIn";

	@Override
	public String Pay(String orderInfo) {
		Log.i(TAG, "Pay " + orderInfo);
		return "resultStatus={4000};memo={unpaid: no payment service here};result={" + orderInfo + "}";
	}
}
