/*
 * Stand-in for the old Weibo Android SDK's API request listener (Weibo sign-in can't be had here).
 */
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

public interface RequestListener {
	void onComplete(String response);

	void onIOException(IOException e);

	void onError(WeiboException e);
}
