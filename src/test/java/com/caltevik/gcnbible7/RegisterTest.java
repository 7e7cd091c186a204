/*
 * Checks the registration screen: the phone number it takes from the device, the purchase request
 * that goes out as an SMS intent, and a licence download that the local server refuses. Tests
 * reach the screen from the main menu or, when unregistered, from the main screen's button. They
 * read fields, toasts, alert dialogs and started intents through Robolectric shadows.
 */
package com.caltevik.gcnbible7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	/**
	 * Set only by the test that starts the stub server; it stays null in the others.
	 */
	private Process stub;

	@After
	public void tearDown() {
		// Runs after every test, also after a failed assertion, so that a started stub process is
		// stopped.
		AppStart.stopStub(stub);
	}

	private static String text(Register r, int id) {
		return ((EditText) r.findViewById(id)).getText().toString();
	}

	/** Types the name, sends the request and confirms the notice; gives the SMS's text. */
	private static String request(Register r, String name) {
		((EditText) r.findViewById(R.id.cusName_et)).setText(name);
		// The request first warns the user to pay before sending. The SMS intent is read only
		// after that warning has been confirmed and the looper has run.
		r.findViewById(R.id.request_bt).performClick();
		assertEquals("반드시 구매대금을 입금하신후에 문자를 보내주세요.", Ui.alert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppStart.idle();
		Intent sms = shadowOf(r).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:01000000000", sms.getDataString());
		return sms.getStringExtra("sms_body");
	}

	@Test
	public void registerShowsPhoneGuideAndSendsRequest() {
		GcnBible_A7 main = AppStart.start();
		shadowOf(main).clickMenuItem(R.id.register);
		Register r = AppStart.follow(main, Register.class);
		assertEquals("01012345678", text(r, R.id.phoneNo_et));
		assertEquals("입력 불가", text(r, R.id.regNo_et));
		r.findViewById(R.id.help_bt).performClick();
		assertEquals("인증방법 안내", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The body puts the number in 3-4-4 groups, so 01012345678 becomes 010-1234-5678.
		assertEquals("GcnBible-A7G\n사용자: 홍길동\n010-1234-5678\n입금자: 본인\n입금: 9,900원\n", request(r, "홍길동"));
	}

	@Test
	public void unregisteredMainButtonOpensRegisterWhichWantsAName() {
		GcnBible_A7 main = AppStart.start("+82101234567");
		main.findViewById(R.id.regToday_bt).performClick();
		Register r = AppStart.follow(main, Register.class);
		// The +82 prefix is replaced by 0, which gives ten digits; the body groups them 3-3-4 as
		// 010-123-4567.
		assertEquals("0101234567", text(r, R.id.phoneNo_et));
		r.findViewById(R.id.request_bt).performClick();
		assertEquals("이름을 입력하세요.", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(request(r, "김철수").contains("사용자: 김철수\n010-123-4567\n"));
	}

	@Test
	public void licenceServerRefusesTheFile() throws Exception {
		stub = AppStart.startStub(new File("stubs"));
		GcnBible_A7 main = AppStart.start();
		shadowOf(main).clickMenuItem(R.id.register);
		Register r = AppStart.follow(main, Register.class);
		r.findViewById(R.id.download_bt).performClick();
		assertTrue(Ui.alert().startsWith("인증파일을 다운로드 할 수 없습니다."));
		assertFalse(new File(AppStart.gb().root + "GB01012345678.txt").exists());
		assertFalse(AppStart.gb().bReg);
	}
}
