/*
 * Robolectric tests of NativeCallJni's static device queries on a started ShiSanDaoApp: network
 * state, manifest version, device id, carrier name, stored preferences, and the browser and
 * shortcut intents it sends. Each test sets a shadow system service or preference first, then
 * checks what NativeCallJni returns or sends.
 */
package com.callevik.lib.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.callevik.shisandao.ShiSanDaoApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NativeCallJniTest {
	private ShiSanDaoApp app;

	@Before
	public void startApp() {
		// NativeCallJni's methods take no context, so the activity must be created and resumed
		// before any of them is called.
		app = Robolectric.buildActivity(ShiSanDaoApp.class).setup().get();
	}

	@Test
	public void isConnectedFollowsTheActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both the connected and the disconnected network use Wi-Fi with the available flag true,
		// so only the connection state decides the answer.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(NativeCallJni.isConnected());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(NativeCallJni.isConnected());
		// No active network at all must also read as not connected.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(NativeCallJni.isConnected());
	}

	@Test
	public void versionIsTheManifests() {
		// Expects the versionName and versionCode of the manifest the tests are built with.
		assertEquals("1.0", NativeCallJni.getVersionName());
		assertEquals(1, NativeCallJni.getVersionCode());
	}

	@Test
	public void imeiIsTheTelephonyDeviceId() {
		// The shadow telephony service checks READ_PHONE_STATE before giving the device id, so the
		// permission is granted first.
		shadowOf(app.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		assertEquals("860000000000001", NativeCallJni.getIMEI());
	}

	@Test
	public void carrierFollowsTheSimOperator() {
		// Pairs of SIM operator code and expected carrier name; two codes share one name, and a
		// code not in the list must give UNKNOWN.
		String[][] carriers = {{"46000", "中国移动"}, {"46007", "中国移动"}, {"46001", "中国联通"},
				{"46003", "中国电信"}, {"31026", "UNKNOWN"}};
		for (String[] carrier : carriers) {
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(carrier[0]);
			// The code is the failure message, so a wrong mapping names the code that failed.
			assertEquals(carrier[0], carrier[1], NativeCallJni.getCarrier());
		}
	}

	@Test
	public void storedDataComesFromNewUserData() {
		// Before anything is written, a missing string reads as an empty string and a missing
		// boolean as false.
		assertEquals("", NativeCallJni.getPreferenceStrValue("nick"));
		assertFalse(NativeCallJni.getPreferenceBoolValue("music"));
		assertFalse(NativeCallJni.IsRead());
		// Written straight to the SharedPreferences newUserData that the getters read; commit
		// finishes the write before the next read.
		app.getSharedPreferences("newUserData", Context.MODE_PRIVATE).edit()
				.putString("nick", "阿三").putBoolean("music", true).commit();
		assertEquals("阿三", NativeCallJni.getPreferenceStrValue("nick"));
		assertTrue(NativeCallJni.getPreferenceBoolValue("music"));
		NativeCallJni.writeIsRead();
		assertTrue(NativeCallJni.IsRead());
	}

	@Test
	public void browserViewsTheUrl() {
		NativeCallJni.callNativeBrowser("http://example.com/news");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://example.com/news", started.getDataString());
	}

	@Test
	public void shortCutIsAskedOfTheLauncher() {
		NativeCallJni.addShortCut();
		// The shortcut is requested by broadcast; it is the first broadcast the application sent
		// since setup.
		Intent shortcut = shadowOf(app.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("十三道", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// The icon is named as a resource in package:type/name form.
		assertEquals("com.callevik.shisandao:drawable/icon", icon.resourceName);
		Intent start = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		// The shortcut relaunches ShiSanDaoApp by explicit component.
		assertEquals(ShiSanDaoApp.class.getName(), start.getComponent().getClassName());
	}
}
