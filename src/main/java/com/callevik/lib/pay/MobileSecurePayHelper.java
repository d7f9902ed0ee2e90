/*
 * Checks through the package manager whether the payment app named by
 * MobileSecurePayer.ALIPAY_PACKAGE is installed, and if not, offers to open its market page.
 */
package com.callevik.lib.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;

import com.callevik.lib.R;

public class MobileSecurePayHelper {
	Activity mActivity = null;

	public MobileSecurePayHelper(Activity activity) {
		mActivity = activity;
	}

	//支付组件已安装时返回true，否则提示到市场安装
	public boolean detectMobile_sp() {
		try {
			// Flag 0 asks for no extra package details; only whether the lookup throws matters.
			mActivity.getPackageManager().getPackageInfo(MobileSecurePayer.ALIPAY_PACKAGE, 0);
			return true;
		} catch (NameNotFoundException e) {
			// The prompt is shown, but false returns at once, without waiting for the user's
			// choice.
			new AlertDialog.Builder(mActivity).setTitle(R.string.confirm_install)
					.setMessage(R.string.confirm_install_hint)
					.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + MobileSecurePayer.ALIPAY_PACKAGE)));
						}
					}).setNegativeButton(R.string.Cancel, null).show();
			return false;
		}
	}
}
