/*
 * Robolectric tests of UmengUtil's analytics, online parameter and feedback calls, checked through
 * the log lines and SharedPreferences that the Umeng classes write.
 */
package com.callevik.lib.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.callevik.shisandao.AppLog;
import com.callevik.shisandao.ShiSanDaoApp;
import com.umeng.fb.ConversationActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UmengUtilTest {
	private ShiSanDaoApp app;

	@Before
	public void startApp() {
		app = Robolectric.buildActivity(ShiSanDaoApp.class).setup().get();
	}

	@Test
	public void eventsAreRecorded() {
		UmengUtil.MobclicOnEvent("enter_room");
		// The single parameter is sent under the key erroDes, as the logged map shows.
		UmengUtil.MobclicOnEventWithParams("pay_error", "timeout");
		String log = AppLog.text();
		assertTrue(log, log.contains("MobclickAgent: onEvent enter_room\n"));
		assertTrue(log, log.contains("MobclickAgent: onEvent pay_error {erroDes=timeout}\n"));
	}

	@Test
	public void greetingIsTheCachedOnlineParam() {
		// With nothing cached under greeting, the greeting is an empty string.
		assertEquals("", UmengUtil.getGreeting());
		app.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
				.putString("greeting", "新春快乐").commit();
		assertEquals("新春快乐", UmengUtil.getGreeting());
	}

	@Test
	public void feedbackTagsTheUserAndOpensTheFeedbackScreen() throws Exception {
		UserInfo info = new UserInfo();
		info.setRemark(Collections.singletonMap("level", "3"));
		// A remark saved before showFedback must survive, because the user id is added to the
		// existing remarks rather than replacing them.
		new FeedbackAgent(app).setUserInfo(info);
		UmengUtil.showFedback(1024);
		Map<String, String> remark = new HashMap<String, String>();
		remark.put("level", "3");
		remark.put("UserId", "1024");
		// UserId is stored as the decimal string of the number passed.
		assertEquals(remark, new FeedbackAgent(app).getUserInfo().getRemark());
		assertEquals(ConversationActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
