/*
 * Exercises the hymnal. Without setting.txt the app opens Hymn645, with setting.txt "1:2" it opens
 * Hymn558, and trial users are limited to hymn 1. A score on HymnMusic is a head file from the
 * app's assets followed by a tail fetched from a local stub server and kept in a music folder;
 * tests read the joined hmusic.jpg from the app root to check it. The stub process is held in a
 * field so stopStub runs after every test, even one that killed it. Downloads and searches finish
 * off the UI thread, so helpers poll with Ui.await or Ui.awaitDialogClosed before asserting.
 */
package com.caltevik.gcnbible7;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HymnalTest {
	/**
	 * Toast for a trial user's score request beyond hymn 1; the lyrics button uses a slightly
	 * different wording, which is checked inline.
	 */
	private static final String TRIAL = "시험판에서는 1장만 볼 수 있습니다.";
	/**
	 * Stays null unless a test starts the stub; stopStub is called with whatever is here.
	 */
	private Process stub;

	@After
	public void stopStub() {
		AppStart.stopStub(stub);
	}

	/** Writes setting.txt for 통일 when asked, starts the app and opens its hymnal. */
	private Activity openHymnal(boolean tongil, boolean reg) throws IOException {
		// setting.txt is written before start, so the app starts with the 통일 choice already in
		// place.
		if (tongil) Files.write(new File(AppStart.gb().root + "setting.txt").toPath(), "1:2".getBytes());
		GcnBible_A7 main = AppStart.start();
		if (reg) AppStart.gb().bReg = true;
		main.findViewById(R.id.hymn_bt).performClick();
		if (tongil) return AppStart.follow(main, Hymn558.class);
		return AppStart.follow(main, Hymn645.class);
	}

	/** With the stub serving, opens the hymnal and the score of hymn {@code number}. */
	private HymnMusic openScore(boolean tongil, String number) throws Exception {
		// The stub serves files from the stubs folder, score_tail.bin among them.
		stub = AppStart.startStub(new File("stubs"));
		Activity h = openHymnal(tongil, true);
		press(h, number, R.id.music_bt);
		return AppStart.follow(h, HymnMusic.class);
	}

	/**
	 * Types the number into number_et and then clicks the given button, so one helper drives both
	 * the score and the lyrics buttons.
	 */
	private static void press(Activity a, String number, int button) {
		((EditText) a.findViewById(R.id.number_et)).setText(number);
		a.findViewById(button).performClick();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/**
	 * Reads a score head from the app's assets, as the app itself would.
	 */
	private static byte[] asset(String name) throws IOException {
		try (InputStream is = AppStart.gb().getAssets().open(name)) {
			return is.readAllBytes();
		}
	}

	/**
	 * The tests expect this same tail for every hymn the stub serves.
	 */
	private static byte[] tail() throws IOException {
		return Files.readAllBytes(new File("stubs/score_tail.bin").toPath());
	}

	private static byte[] concat(byte[] a, byte[] b) {
		byte[] r = new byte[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	/**
	 * hmusic.jpg in the app root is the joined file that the screen displays.
	 */
	private static byte[] shown() throws IOException {
		return Files.readAllBytes(new File(AppStart.gb().root + "hmusic.jpg").toPath());
	}

	// 새찬송가 lists its six tabs of titles; a trial user's hymn 1 opens the score.
	@Test
	public void hymnalShowsTabsAndOpensHymnOne() throws Exception {
		Activity h = openHymnal(false, false);
		TabHost tabs = ((TabActivity) h).getTabHost();
		// Tab 5 is the last of six and is tagged with the 500-645 range.
		tabs.setCurrentTab(5);
		assertEquals("찬송가 제목500-645", tabs.getCurrentTabTag());
		assertEquals(99, list(h, R.id.lv1).getCount());
		assertEquals("1. 만복의 근원 하나님(통일1)", list(h, R.id.lv1).getItemAtPosition(0));
		assertEquals(146, list(h, R.id.lv6).getCount());
		press(h, "1", R.id.music_bt);
		// A trial user may open hymn 1, both from the number field and from the first row of lv1.
		assertEquals(1, AppStart.gb().hymnNo);
		assertEquals(HymnMusic.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
		shadowOf(list(h, R.id.lv1)).performItemClick(0);
		assertEquals(HymnMusic.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
	}

	// Trial: hymn 1 only, from the number field, the lists, the lyrics and search; empty and out-of-range numbers.
	@Test
	public void trialAllowsHymnOneOnlyAndChecksNumbers() throws Exception {
		Activity h = openHymnal(true, false);
		// Empty input and numbers outside 1 to 558 get their own toasts; 559 gets the range toast
		// rather than the trial one, so the range check comes first.
		press(h, "", R.id.music_bt);
		assertEquals("찬송가 번호를 입력하세요", toast());
		press(h, "559", R.id.music_bt);
		assertEquals("1~558사이의 숫자를 입력하세요", toast());
		press(h, "0", R.id.lyrics_bt);
		assertEquals("1~558사이의 숫자를 입력하세요", toast());
		press(h, "2", R.id.music_bt);
		assertEquals(TRIAL, toast());
		press(h, "2", R.id.lyrics_bt);
		assertEquals("시험판에서는 1장만 보실 수 있습니다.", toast());
		// Row 0 of lv2 is hymn 100; for a trial user the tap starts nothing, which the assertNull
		// after the search button confirms for both clicks.
		shadowOf(list(h, R.id.lv2)).performItemClick(0);
		h.findViewById(R.id.searchMode_bt).performClick();
		assertEquals("시험판에서는 사용하실 수 없습니다.", toast());
		assertNull(shadowOf(h).getNextStartedActivity());

		// Once registered, the same row sets hymnNo to 100 and opens the score.
		AppStart.gb().bReg = true;
		shadowOf(list(h, R.id.lv2)).performItemClick(0);
		assertEquals(100, AppStart.gb().hymnNo);
		assertEquals(HymnMusic.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
	}

	/** Lets the score's download, off the UI thread, finish until hmusic.jpg holds the asset head and the tail. */
	private static void awaitShown(String head) throws Exception {
		// whole is the expected joined file; the poll, bounded by a limit of 500, ends once
		// hmusic.jpg equals it.
		byte[] whole = concat(asset(head), tail());
		Ui.await(() -> {
			try {
				return Arrays.equals(whole, shown());
			} catch (IOException e) {
				// A read failure means the file is not written yet, so the poll keeps waiting
				// rather than failing.
				return false;
			}
		}, 500);
		// Asserting again after the wait makes a timeout fail with a byte comparison.
		assertArrayEquals(whole, shown());
	}

	// The score is the asset head joined with the tail from the score server; prev/next; 가사.
	@Test
	public void scoreJoinsAssetHeadWithDownloadedTail() throws Exception {
		HymnMusic m = openScore(false, "2");
		Global gb = AppStart.gb();
		ImageView image = m.findViewById(R.id.hymn_image);
		// The tail comes in off the UI thread, so the score is shown only once the main looper runs.
		assertNull(image.getDrawable());
		awaitShown("Music645/h002.gp1");
		// The 새찬송가 tail is kept under musicPath1 as h002.gp2.
		assertArrayEquals(tail(), Files.readAllBytes(new File(gb.musicPath1 + "h002.gp2").toPath()));
		assertNotNull(image.getDrawable());
		assertEquals("2장", ((Button) m.findViewById(R.id.hname_bt)).getText().toString());

		((ImageButton) m.findViewById(R.id.nxch_ib)).performClick();
		// The next button moves to hymn 3 and fetches its tail in the same way.
		assertEquals("3장", ((Button) m.findViewById(R.id.hname_bt)).getText().toString());
		awaitShown("Music645/h003.gp1");
		assertTrue(new File(gb.musicPath1 + "h003.gp2").exists());
		// Three presses back from hymn 3 end on 1, so the press made at hymn 1 leaves it there.
		m.findViewById(R.id.prch_ib).performClick();
		m.findViewById(R.id.prch_ib).performClick();
		m.findViewById(R.id.prch_ib).performClick();
		assertEquals(1, gb.hymnNo);

		// The lyrics button opens HymnKasa and finishes the score screen.
		m.findViewById(R.id.kasa_bt).performClick();
		HymnKasa k = AppStart.follow(m, HymnKasa.class);
		assertTrue(((TextView) k.findViewById(R.id.kasa_tv)).getText().toString().startsWith("\n복 주시는 하나님께"));
		assertTrue(m.isFinishing());
	}

	// A tail is downloaded once and then read from the music folder; with the server down a new one fails.
	@Test
	public void scoreTailKeptInMusicFolderAndFailsWithServerDown() throws Exception {
		HymnMusic m = openScore(true, "5");
		Global gb = AppStart.gb();
		awaitShown("Music558/h005.gp1");
		// 통일 tails are kept under musicPath2.
		File kept = new File(gb.musicPath2 + "h005.gp2");
		assertTrue(kept.exists());
		// Killing the stub and waiting for it to exit makes the next fetch fail for certain.
		stub.destroy();
		stub.waitFor();

		ShadowToast.reset();
		m.findViewById(R.id.nxch_ib).performClick();
		// Hymn 6 has no kept tail, so it needs the server; the fetch fails with a toast and leaves
		// no h006.gp2.
		awaitToast("악보를 다운로드 할 수 없습니다");
		assertFalse(new File(gb.musicPath2 + "h006.gp2").exists());

		ShadowToast.reset();
		// Going back to hymn 5 reads the kept tail, so no toast appears and the joined file is the
		// same as before.
		m.findViewById(R.id.prch_ib).performClick();
		assertEquals(0, ShadowToast.shownToastCount());
		assertArrayEquals(concat(asset("Music558/h005.gp1"), tail()), shown());
	}

	/**
	 * Polls until the latest toast has the text, then asserts, so a timeout reports the toast
	 * actually shown.
	 */
	private static void awaitToast(String text) throws Exception {
		Ui.await(() -> text.equals(toast()), 500);
		assertEquals(text, toast());
	}

	// A tail cut off partway is not kept, so the next view fetches it again.
	@Test
	public void scoreTailCutOffIsNotKept() throws Exception {
		Activity h = openHymnal(false, true);
		// The socket from dropPartway is closed in finally so it never outlives the test.
		ServerSocket drop = AppStart.dropPartway();
		try {
			press(h, "4", R.id.music_bt);
			AppStart.follow(h, HymnMusic.class);
			awaitToast("악보를 다운로드 할 수 없습니다");
			// The cut-off tail must not be saved as h004.gp2.
			assertFalse(new File(AppStart.gb().musicPath1 + "h004.gp2").exists());
		} finally {
			drop.close();
		}
	}

	// The lyrics button opens the hymn's text, each verse after a blank line ("CrLf ").
	@Test
	public void lyricsButtonShowsHymnText() throws Exception {
		Activity h = openHymnal(false, false);
		press(h, "1", R.id.lyrics_bt);
		HymnKasa k = AppStart.follow(h, HymnKasa.class);
		TextView tv = (TextView) k.findViewById(R.id.kasa_tv);
		// Verses are separated by a blank line, and each verse line ends in a space before its
		// newline.
		assertEquals("\n복 주시는 하나님께 모두 찬양 드리세 \n\n하늘과 땅의 모든 것 주님을 높이세 \n\n아멘\n",
				tv.getText().toString());
	}

	// 통일's lyrics come from its own book, registered, for a hymn past 1.
	@Test
	public void tongilLyricsComeFromItsBook() throws Exception {
		Activity h = openHymnal(true, true);
		press(h, "3", R.id.lyrics_bt);
		// The lyrics travel as the HymnKasa extra, so the intent is checked without building the
		// screen.
		Intent i = shadowOf(h).getNextStartedActivity();
		assertEquals("\n만물들아 주 찬양하라 \n\n해와 달도 노래하라\n", i.getStringExtra("HymnKasa"));
	}

	/**
	 * Types the keyword, presses search, waits for the progress dialog to close, then returns
	 * every row as text.
	 */
	private static String[] search(HymnSearch s, String keyword) throws InterruptedException {
		((EditText) s.findViewById(R.id.keyword_et)).setText(keyword);
		s.findViewById(R.id.search_bt).performClick();
		Ui.awaitDialogClosed(500);
		ListView lv = (ListView) s.findViewById(R.id.title_lv);
		String[] rows = new String[lv.getCount()];
		for (int n = 0; n < rows.length; n++) rows[n] = (String) lv.getItemAtPosition(n);
		return rows;
	}

	// Search rows "N. 제목", a tap opens the score; empty keyword; nothing found.
	@Test
	public void searchListsMatchesAndOpensScore() throws Exception {
		Activity h = openHymnal(false, true);
		h.findViewById(R.id.searchMode_bt).performClick();
		HymnSearch s = AppStart.follow(h, HymnSearch.class);
		ListView lv = s.findViewById(R.id.title_lv);
		shadowOf(lv).performItemClick(0);			// the prompt row
		assertNull(shadowOf(s).getNextStartedActivity());
		s.findViewById(R.id.search_bt).performClick();
		assertEquals("검색어를 입력하세요", toast());
		// Rows read "number. title"; the tap at position 1 then sets hymnNo to 624 and opens its
		// score.
		assertArrayEquals(new String[] {"1. 만복의 근원 하나님", "624. 우리 모두 찬양해"}, search(s, "모두찬양"));
		shadowOf(lv).performItemClick(1);
		assertEquals(624, AppStart.gb().hymnNo);
		assertEquals(HymnMusic.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		// A miss leaves a single message row, and tapping that row starts nothing.
		assertArrayEquals(new String[] {"검색결과가 없습니다."}, search(s, "없는말"));
		shadowOf(lv).performItemClick(0);
		assertNull(shadowOf(s).getNextStartedActivity());
	}

	// Spaces count for nothing on either side of the match.
	@Test
	public void searchIgnoresSpaces() throws Exception {
		Activity h = openHymnal(false, true);
		h.findViewById(R.id.searchMode_bt).performClick();
		HymnSearch s = AppStart.follow(h, HymnSearch.class);
		// Hymn 2's title has 찬양 before the phrase, so the match can fall anywhere in a title;
		// results come in number order.
		String[] expected = {"2. 찬양 성부 성자 성령", "3. 성부 성자 성령께", "7. 성부 성자 성령"};
		assertArrayEquals(expected, search(s, "성부성자성령"));
		assertArrayEquals(expected, search(s, "성 부 성자 성령"));
	}
}
