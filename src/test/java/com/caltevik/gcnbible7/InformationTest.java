/*
 * Checks the version check on the Information screen against the stub server. A served version
 * equal to the app's gives the up-to-date alert, a larger one gives the upgrade notice, and no
 * server gives the download failure. checkVersion starts the app, opens Information from the
 * options menu and returns the text of the alert the check raises.
 */
package com.caltevik.gcnbible7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private Process stub;

	@After
	public void tearDown() {
		AppStart.stopStub(stub);
	}

	private static String checkVersion() throws InterruptedException {
		GcnBible_A7 main = AppStart.start();
		shadowOf(main).clickMenuItem(R.id.information);
		Information info = AppStart.follow(main, Information.class);
		// The alert shown before the click is kept so the wait can tell when a new one appears.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		info.findViewById(R.id.vercheck_bt).performClick();
		// The download runs off the UI thread, so its answer comes only once the main looper runs.
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		Ui.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 500);
		return Ui.alert();
	}

	@Test
	public void versionCheckSaysLatest() throws Exception {
		stub = AppStart.startStub(new File("stubs"));
		assertEquals("이 제품은 현재 최신버전입니다.", checkVersion());
	}

	@Test
	public void newerServedVersionGivesUpgradeNoticeAndNoServerTheFailure() throws Exception {
		// Serving "2" from a temporary folder makes the served version larger than the app's.
		Files.write(tmp.getRoot().toPath().resolve("A7G_CU_Version.txt"), "2\n".getBytes());
		stub = AppStart.startStub(tmp.getRoot());
		assertEquals("최신 버전이 구글 안드로이드 마켓에 올라와 있습니다. 최신버전으로 무료 업그레이드 받으세요.", checkVersion());

		// The stub is stopped and nulled so tearDown does not stop it again; stubDown then makes
		// the next check fail.
		AppStart.stopStub(stub);
		stub = null;
		AppStart.stubDown();
		assertEquals("버전파일을 다운로드 할 수 없습니다. 3G데이타 통신이나 WiFi가 활성화 상태인지 확인해 주세요.", checkVersion());
	}
}
