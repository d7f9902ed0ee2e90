/*
 * Robolectric tests of Weibo login through SinaInterface. doSinaLogin shows a dialog with a text
 * field, and confirming hands a uid and the typed screen name to the game's callback. Cancelling
 * or an unusable token stops the login before the account step.
 */
package com.callevik.lib.sina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.callevik.shisandao.AppLog;
import com.callevik.shisandao.ShiSanDaoApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SinaInterfaceTest {
	private ShiSanDaoApp app;

	@Before
	public void startApp() {
		app = Robolectric.buildActivity(ShiSanDaoApp.class).setup().get();
	}

	private AlertDialog loginDialog() {
		SinaInterface.doSinaLogin("2045436852", "http://example.com/weibo");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void loginHandsUidAndScreenNameToTheGame() {
		AlertDialog dialog = loginDialog();
		((EditText) shadowOf(dialog).getView()).setText("棋圣");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String log = AppLog.text();
		// (?s) lets .* cross lines; \d+ accepts any numeric uid, and the line must end right after
		// the name.
		assertTrue(log, log.matches("(?s).*game: onSinaLoginCallBack \\d+ 棋圣\n.*"));
	}

	@Test
	public void cancelReachesNoCallback() {
		loginDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppLog.text().contains("SinaAuthDialogListener: onCancel"));
		assertFalse(AppLog.text().contains("onSinaLoginCallBack"));
	}

	@Test
	public void emptyOrExpiredTokenEndsTheLogin() {
		SinaSnsProcessor processor = new SinaSnsProcessor(app, new SinaHandler(app));
		// An empty token with a positive lifetime, and a token that expires 0 seconds after it is
		// made; neither may give a valid session.
		String[][] tokens = {{"", "3600"}, {"2.00abc", "0"}};
		for (String[] token : tokens) {
			Bundle values = new Bundle();
			values.putString("access_token", token[0]);
			values.putString("expires_in", token[1]);
			// Drives the listener directly with the Bundle an auth dialog would return.
			processor.new SinaAuthDialogListener().onComplete(values);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppLog.text().contains("SinaAccountListener"));
		assertFalse(AppLog.text().contains("onSinaLoginCallBack"));
	}
}
