package com.callevik.shisandao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

/** The app's log as "tag: message" lines, and a wait for work handed back to the main looper. */
public class AppLog {
	public static String text() {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			text.append(item.tag).append(": ").append(item.msg).append('\n');
		}
		return text.toString();
	}

	/** Runs the main looper's messages, also those that other threads post, until the log holds this. */
	public static void idleUntil(String expected) throws InterruptedException {
		for (int i = 0; i < 500 && !text().contains(expected); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
