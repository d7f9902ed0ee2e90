/*
 * Stand-in for the old Weibo Android SDK's authorisation listener (Weibo sign-in can't be had here).
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
	void onComplete(Bundle values);

	void onCancel();

	void onError(WeiboDialogError e);

	void onWeiboException(WeiboException e);
}
