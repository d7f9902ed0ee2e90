/*
 * Static helpers for the pay package: a progress dialog, an alert with an icon and one confirm
 * button, and an info-level logcat write.
 */
package com.callevik.lib.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.util.Log;

import com.callevik.lib.R;

public class BaseHelper {
	//显示进度条，可取消时取消即按返回键
	public static ProgressDialog showProgress(Activity context, CharSequence title,
			CharSequence message, boolean indeterminate, boolean cancelable) {
		// Only a cancelable dialog gets AlipayInterface.AlixOnCancelListener; with cancelable
		// false the listener is null and back does not dismiss it.
		return ProgressDialog.show(context, title, message, indeterminate, cancelable,
				cancelable ? new AlipayInterface.AlixOnCancelListener(context) : null);
	}

	//显示带图标的提示框
	public static void showDialog(Activity context, String title, String message, int iconId) {
		new AlertDialog.Builder(context).setIcon(iconId).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.Ensure, null).show();
	}

	public static void log(String tag, String info) {
		Log.i(tag, info);
	}
}
