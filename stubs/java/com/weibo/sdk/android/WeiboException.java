/*
 * Stand-in for the old Weibo Android SDK's API error (Weibo sign-in can't be had here).
 */
package com.weibo.sdk.android;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
