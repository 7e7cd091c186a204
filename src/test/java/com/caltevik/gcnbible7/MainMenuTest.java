/*
 * Covers the main options menu: help, the download of all scores, and two admin actions that
 * appear only for the numbers passed to AppStart.start. downloadAll answers the download question,
 * then waits on main.progressThread, running the main looper between checks so the thread's posts
 * to the UI are delivered. Scores are kept as h%03d.gp2 under musicPath1. Each result is judged by
 * those files, the final toast or alert title, and music645Version.txt.
 */
package com.caltevik.gcnbible7;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private Process stub;

	@After
	public void tearDown() {
		AppStart.stopStub(stub);
	}

	/**
	 * invalidateOptionsMenu followed by idle rebuilds the menu, so items that depend on the
	 * current state are present.
	 */
	private static Menu menu(GcnBible_A7 main) {
		main.invalidateOptionsMenu();
		AppStart.idle();
		return shadowOf(main).getOptionsMenu();
	}

	@Test
	public void helpShowsMainScreenHelp() {
		GcnBible_A7 main = AppStart.start();
		Menu m = menu(main);
		// A trial start has neither the download item nor the admin delete item.
		assertNull(m.findItem(R.id.music_down));
		assertNull(m.findItem(R.id.delete_regfile));
		main.onOptionsItemSelected(m.findItem(R.id.main_help));
		Help h = AppStart.follow(main, Help.class);
		String text = ((TextView) h.findViewById(R.id.help_tv)).getText().toString();
		assertTrue(text.startsWith("#. 메인 화면 버튼\n1. 성경:"));
		assertTrue(text.contains("5. 악보 전체받기:"));
	}

	/**
	 * Marker content for scores that already exist, so a kept file can be told apart from a fresh
	 * download.
	 */
	private static final byte[] OLD = {1, 2, 3};

	private static File score(int no) {
		// Three digits with leading zeros, so hymn 7 maps to h007.gp2.
		return new File(AppStart.gb().musicPath1, String.format("h%03d.gp2", no));
	}

	/**
	 * Registered start with scores 1..kept already there, menu 악보 전체받기, then the given button of
	 * its question; waits for the download thread while running the main looper.
	 */
	private static GcnBible_A7 downloadAll(int button, int kept) throws Exception {
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		for (int i = 1; i <= kept; i++)
			Files.write(score(i).toPath(), OLD);
		main.onOptionsItemSelected(menu(main).findItem(R.id.music_down));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("찬송가 악보 전곡 다운받기", shadowOf(ask).getTitle().toString());
		// BUTTON_POSITIVE downloads everything again and BUTTON_NEUTRAL continues past existing
		// scores, as the tests below show.
		ask.getButton(button).performClick();
		AppStart.idle();
		Thread download = main.progressThread;
		assertNotNull(download);
		// Polls for up to 300_000 ms, idling the looper and sleeping 2 ms each pass, so a hung
		// download fails the assert instead of blocking the run.
		for (long end = System.currentTimeMillis() + 300_000; download.isAlive() && System.currentTimeMillis() < end; ) {
			AppStart.idle();
			Thread.sleep(2);
		}
		assertFalse("download still running", download.isAlive());
		// One more idle delivers anything the thread posted just before it ended.
		AppStart.idle();
		return main;
	}

	@Test
	public void allScoresDownloadedAnew() throws Exception {
		stub = AppStart.startStub(new File("stubs"));
		// One old score is present, yet a full download overwrites it too, so all 645 files end
		// equal to the tail.
		downloadAll(AlertDialog.BUTTON_POSITIVE, 1);
		assertEquals("찬송가 악보 다운로드 완료", ShadowToast.getTextOfLatestToast());
		byte[] tail = Files.readAllBytes(new File("stubs/score_tail.bin").toPath());
		for (int i = 1; i <= 645; i++)
			assertArrayEquals(tail, Files.readAllBytes(score(i).toPath()));
		// The version file reads "1" after a full download.
		assertEquals("1", new String(Files.readAllBytes(new File(AppStart.gb().dbRoot + "music645Version.txt").toPath())));
	}

	@Test
	public void continuedDownloadKeepsScoresAlreadyThere() throws Exception {
		stub = AppStart.startStub(new File("stubs"));
		// Continuing with 643 scores kept leaves score 643 holding OLD, while 644 and 645 get the
		// tail.
		downloadAll(AlertDialog.BUTTON_NEUTRAL, 643);
		assertEquals("찬송가 악보 다운로드 완료", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(OLD, Files.readAllBytes(score(643).toPath()));
		byte[] tail = Files.readAllBytes(new File("stubs/score_tail.bin").toPath());
		assertArrayEquals(tail, Files.readAllBytes(score(644).toPath()));
		assertArrayEquals(tail, Files.readAllBytes(score(645).toPath()));
	}

	@Test
	public void scoreDownloadWithoutServerShowsFailure() throws Exception {
		AppStart.stubDown();
		downloadAll(AlertDialog.BUTTON_POSITIVE, 0);
		assertEquals("다운로드 실패", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// A failed download leaves no score file behind.
		assertFalse(score(1).exists());
	}

	// A score cut off partway is not kept, so 이어받기 fetches it again.
	@Test
	public void scoreCutOffPartwayIsNotKept() throws Exception {
		ServerSocket drop = AppStart.dropPartway();
		try {
			// With no scores kept, continuing hits the cut-off first score, ends in the failure
			// alert and saves nothing.
			downloadAll(AlertDialog.BUTTON_NEUTRAL, 0);
		} finally {
			drop.close();
		}
		assertEquals("다운로드 실패", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertFalse(score(1).exists());
	}

	@Test
	public void adminDeletesRegistrationFile() throws Exception {
		// Starting with this number shows the admin items, split_music among them.
		GcnBible_A7 main = AppStart.start("+821000000001");
		Menu m = menu(main);
		assertNotNull(m.findItem(R.id.split_music));
		File reg = new File(AppStart.gb().root + "GB01000000001.txt");
		Files.write(reg.toPath(), OLD);
		main.onOptionsItemSelected(m.findItem(R.id.delete_regfile));
		assertFalse(reg.exists());
	}

	@Test
	public void adminSplitsScoreAfterFirstKilobyte() throws Exception {
		GcnBible_A7 main = AppStart.start("+821000000002");
		// Each byte holds its index cast to byte, so each split part can be compared by position.
		byte[] jpg = new byte[1500];
		for (int i = 0; i < jpg.length; i++)
			jpg[i] = (byte) i;
		String dir = AppStart.gb().musicPath1;
		Files.write(new File(dir, "h001.jpg").toPath(), jpg);
		main.onOptionsItemSelected(menu(main).findItem(R.id.split_music));
		assertEquals("악보 나누기 완료", ShadowToast.getTextOfLatestToast());
		// The first 1024 bytes go to h001.gp1 and the remaining 476 to h001.gp2.
		assertArrayEquals(Arrays.copyOf(jpg, 1024), Files.readAllBytes(new File(dir, "h001.gp1").toPath()));
		assertArrayEquals(Arrays.copyOfRange(jpg, 1024, 1500), Files.readAllBytes(new File(dir, "h001.gp2").toPath()));
	}
}
