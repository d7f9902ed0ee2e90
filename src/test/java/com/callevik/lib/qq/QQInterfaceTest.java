/*
 * Robolectric tests of QQ login through QQInterface and the Tencent class. The setup starts the
 * login screen for a result. Each test answers it through the activity, then checks whether the
 * game's login callback receives the openid and the nickname from the user info request.
 */
package com.callevik.lib.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.callevik.shisandao.AppLog;
import com.callevik.shisandao.ShiSanDaoApp;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QQInterfaceTest {
	private ShiSanDaoApp app;
	private Intent loginScreen;

	@Before
	public void askForTheLoginScreen() {
		app = Robolectric.buildActivity(ShiSanDaoApp.class).setup().get();
		QQInterface.doQQLogin("100424468", "http://example.com/qq");
		// Idling runs any main-looper work from doQQLogin before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult login = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(Tencent.LOGIN_ACTION, login.intent.getAction());
		assertEquals("100424468", login.intent.getStringExtra("appId"));
		loginScreen = login.intent;
	}

	private void answer(int resultCode, Intent result) {
		// The result goes through the activity's onActivityResult; idling then delivers the user
		// info answer that Tencent posts to the main looper.
		shadowOf(app).receiveResult(loginScreen, resultCode, result);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent loggedIn(String nickName) {
		// expires_in is in seconds, as a string that Tencent parses with Long.parseLong.
		return new Intent().putExtra("openid", "8E5D1A0C").putExtra("access_token", "tk")
				.putExtra("expires_in", "7776000").putExtra("nickname", nickName);
	}

	@Test
	public void loginHandsOpenidAndNicknameToTheGame() {
		answer(Activity.RESULT_OK, loggedIn("小王"));
		assertTrue(AppLog.text(), AppLog.text().contains("game: onQQLoginCallBack 8E5D1A0C 小王"));
	}

	@Test
	public void cancelledLoginReachesNoCallback() {
		answer(Activity.RESULT_CANCELED, null);
		assertFalse(AppLog.text().contains("onQQLoginCallBack"));
	}

	@Test
	public void userInfoWithoutNicknameReachesNoCallback() {
		// putOpt skips a null nickname, so the user info answer is an empty JSON object.
		answer(Activity.RESULT_OK, loggedIn(null));
		String log = AppLog.text();
		assertTrue(log, log.contains("BaseApiListener: {}"));
		assertFalse(log, log.contains("onQQLoginCallBack"));
	}
}
