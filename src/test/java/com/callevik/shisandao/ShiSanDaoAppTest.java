/*
 * Robolectric tests that starting ShiSanDaoApp sets up each SDK it uses, checked by their log
 * lines, and that pause and resume end and start the analytics session.
 */
package com.callevik.shisandao;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShiSanDaoAppTest {
	@Test
	public void startInitialisesEveryBridge() {
		ShiSanDaoApp app = Robolectric.buildActivity(ShiSanDaoApp.class).setup().get();
		// getActivity must return the very instance that was started.
		assertSame(app, ShiSanDaoApp.getActivity());
		String log = AppLog.text();
		assertTrue(log, log.contains("UmengUpdateAgent: update: no new version"));
		assertTrue(log, log.contains("MobclickAgent: updateOnlineConfig"));
		assertTrue(log, log.contains("MobclickAgent: onError: error reporting on"));
		assertTrue(log, log.contains("FeedbackAgent: sync"));
		// The push SDK must be initialised with debug mode off.
		assertTrue(log, log.contains("JPushInterface: init com.callevik.shisandao debug=false"));
	}

	@Test
	public void pauseEndsAndResumeStartsTheSession() {
		ActivityController<ShiSanDaoApp> app = Robolectric.buildActivity(ShiSanDaoApp.class).setup();
		String name = ShiSanDaoApp.class.getName();
		// Clearing the log between steps makes each check see only that step's line.
		ShadowLog.clear();
		app.pause();
		assertTrue(AppLog.text().contains("MobclickAgent: session end " + name));
		ShadowLog.clear();
		app.resume();
		assertTrue(AppLog.text().contains("MobclickAgent: session start " + name));
	}
}
