/*
 * Stand-in for the old Weibo Android SDK's login dialog error (Weibo sign-in can't be had here).
 */
package com.weibo.sdk.android;

public class WeiboDialogError extends Exception {
}
