/*
 * Robolectric tests of AlipayInterface.payment: installPaymentApp registers the package and an
 * IAlixPay binder, then payment is called. Each test checks the dialogs, the signed order the
 * binder received, the unbinding, and whether the game is called back. The answer comes back from
 * another thread, so each test waits with AppLog.idleUntil for the log line it expects.
 */
package com.callevik.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.alipay.android.app.AlixPayStandIn;
import com.alipay.android.app.IAlixPay;
import com.callevik.shisandao.AppLog;
import com.callevik.shisandao.ShiSanDaoApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlipayInterfaceTest {
	/**
	 * Quoted key=value pairs joined by &, the form the signature fields are appended to.
	 */
	private static final String ORDER = "partner=\"2088\"&subject=\"银子\"&total_fee=\"0.01\"";
	private ShiSanDaoApp app;

	@Before
	public void startApp() {
		app = Robolectric.buildActivity(ShiSanDaoApp.class).setup().get();
	}

	/**
	 * The installed package lets the install check pass. The registered binder is what a bound
	 * connection receives, so IAlixPay.Stub.asInterface finds it in process.
	 */
	private void installPaymentApp(IBinder service) {
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		shadowOf(app.getPackageManager()).installPackage(alipay);
		shadowOf(app.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.alipay.android.app", "AlixPayService"), service);
	}

	/**
	 * A binder whose Pay returns the given text whatever order it gets.
	 */
	private static IAlixPay.Stub answering(final String answer) {
		return new IAlixPay.Stub() {
			public String Pay(String orderInfo) {
				return answer;
			}
		};
	}

	@Test
	public void paymentSendsTheSignedOrderAndLogsTheUnpaidAnswer() throws Exception {
		installPaymentApp(new AlixPayStandIn());
		// The sign holds +, / and =, so the order must reach the binder with &sign= and the sign
		// URL-encoded as %2B, %2F and %3D in quotes, then sign_type RSA.
		AlipayInterface.payment(ORDER, "ab+/c=");
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("正在支付", shadowOf(progress).getMessage());
		AppLog.idleUntil("支付失败");
		String log = AppLog.text();
		assertTrue(log, log.contains("AlixPayStandIn: Pay " + ORDER + "&sign=\"ab%2B%2Fc%3D\"&sign_type=\"RSA\""));
		// AlixPayStandIn always answers status 4000, which must appear in the failure text.
		assertTrue(log, log.contains("AlipayInterface: 支付失败。交易状态码:4000"));
		assertFalse(progress.isShowing());
		// One unbound connection shows the service was released after Pay.
		assertEquals(1, shadowOf(app.getApplication()).getUnboundServiceConnections().size());
		// An unpaid answer must not reach the game's pay callback.
		assertFalse(log, log.contains("onPayDoneCallBack"));
	}

	@Test
	public void cancellingTheProgressActsAsBack() throws Exception {
		installPaymentApp(new AlixPayStandIn());
		AlipayInterface.payment(ORDER, "sign");
		// Cancelling the progress dialog must end with the same failure message as an unpaid
		// answer.
		ShadowDialog.getLatestDialog().cancel();
		AppLog.idleUntil("支付失败");
		assertTrue(AppLog.text().contains("支付失败"));
	}

	@Test
	public void paidAnswerShowsSuccessAndTellsTheGame() throws Exception {
		// Status 9000 marks a paid answer.
		installPaymentApp(answering("resultStatus={9000};memo={};result={}"));
		AlipayInterface.payment(ORDER, "sign");
		AppLog.idleUntil("game: onPayDoneCallBack");
		assertTrue(AppLog.text().contains("game: onPayDoneCallBack"));
		ShadowAlertDialog success = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("系统提示", success.getTitle());
	}

	@Test
	public void answerWithoutStatusIsShownRaw() throws Exception {
		// An answer with no resultStatus is logged and shown as it came, under the plain prompt
		// title.
		installPaymentApp(answering("service busy"));
		AlipayInterface.payment(ORDER, "sign");
		AppLog.idleUntil("AlipayInterface: service busy");
		ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("提示", shown.getTitle());
		assertEquals("service busy", shown.getMessage());
	}

	@Test
	public void missingPaymentAppShowsTheInstallPrompt() {
		// No payment app is installed here, so the install prompt appears and no service is bound.
		AlipayInterface.payment(ORDER, "sign");
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(com.callevik.lib.R.string.confirm_install), shadowOf(prompt).getTitle());
		assertEquals(app.getString(com.callevik.lib.R.string.confirm_install_hint), shadowOf(prompt).getMessage());
		assertTrue(shadowOf(app.getApplication()).getBoundServiceConnections().isEmpty());
	}
}
