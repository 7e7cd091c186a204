/*
 * Checks the main screen. The first start copies the Bible texts into dbRoot and writes version
 * and reading files into root. setting.txt switches the Bible, hymnal and versicle buttons,
 * kTodayWord2.txt supplies the day's word, and the back key asks before finishing. The last two
 * tests pin Global's chapter index: getFilePointer numbers every chapter of the 66 books from 0,
 * and kBiblePoint and eBiblePoint map that number to the byte offset of the chapter's first line
 * in the text file.
 */
package com.caltevik.gcnbible7;

import static com.caltevik.gcnbible7.Ui.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private static String text(GcnBible_A7 a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}


	@Test
	public void firstStartCopiesTextsAndShowsTrialScreen() {
		GcnBible_A7 a = AppStart.start();
		Global gb = AppStart.gb();
		for (String f : new String[] {"kNBible.txt", "kRBible.txt", "eBible.txt"})
			assertTrue(f, new File(gb.dbRoot + f).length() > 0);
		for (String f : new String[] {"kNBibleVersion.txt", "kRBibleVersion.txt", "eNBibleVersion.txt", "kReadTable.txt"})
			assertTrue(f, new File(gb.root + f).exists());
		assertEquals("시험판", text(a, R.id.grade_tv));
		assertEquals("정식등록안내", text(a, R.id.regToday_bt));
		assertEquals("개정성경", text(a, R.id.Bible_bt));
		assertEquals("새찬송가", text(a, R.id.hymn_bt));
		// The day's word is chosen at start, so only its shape is fixed: a heading line, a
		// bracketed reference with chapter:verse, then text.
		assertTrue(text(a, R.id.todayword_tv).matches("(?s)오늘의 말씀\n\\[\\S+ \\d+:\\d+\\] .+"));
	}

	@Test
	public void settingsAndManualWordShapeTheScreen() throws Exception {
		Global gb = AppStart.gb();
		// With these three files written before start, the buttons switch to the 개역 and 통일 labels,
		// and the day's word comes from kTodayWord2.txt, whose last three fields give 요한복음 3:16.
		write("setting.txt", "2:2\n");
		write("twupdate.txt", "0\n");
		write("kTodayWord2.txt", "1:43:3:16\n하나님이 세상을 사랑하사\n");
		GcnBible_A7 a = AppStart.start();
		assertEquals("개역성경", text(a, R.id.Bible_bt));
		assertEquals("통일찬송", text(a, R.id.hymn_bt));
		assertEquals("통일교독", text(a, R.id.versicle_bt));
		assertEquals("오늘의 말씀\n[요한복음 3:16] 하나님이 세상을 사랑하사", text(a, R.id.todayword_tv));
	}

	@Test
	public void backKeyAsksBeforeFinishing() {
		GcnBible_A7 a = AppStart.start();
		a.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("GcnBible을 종료하시겠습니까?", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's finish takes effect only after the looper is idled.
		AppStart.idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void filePointerCountsChaptersBookByBook() {
		Global gb = AppStart.gb();
		// Chapters count from 0: Genesis 1 is 0 and Genesis 50 is 49, so Exodus 1 is 50; book 39
		// chapter 4 is 928, book 40 chapter 1 is 929, and book 66 chapter 22 is 1188, the last of
		// 1189.
		assertEquals(0, gb.getFilePointer(1, 1));
		assertEquals(49, gb.getFilePointer(1, 50));
		assertEquals(50, gb.getFilePointer(2, 1));
		assertEquals(928, gb.getFilePointer(39, 4));
		assertEquals(929, gb.getFilePointer(40, 1));
		assertEquals(1188, gb.getFilePointer(66, 22));
	}

	/**
	 * RandomAccessFile.readLine turns each byte into one char, so only the ASCII prefix of a line
	 * can be compared reliably.
	 */
	private static String lineAt(String path, long offset) throws IOException {
		try (RandomAccessFile raf = new RandomAccessFile(path, "r")) {
			raf.seek(offset);
			return raf.readLine();
		}
	}

	@Test
	public void chapterOffsetsReadBackTheirOwnLines() throws IOException {
		AppStart.start();
		Global gb = AppStart.gb();
		int john3 = gb.getFilePointer(43, 3);
		assertTrue(lineAt(gb.dbRoot + "kNBible.txt", gb.kBiblePoint[john3]).startsWith("43:3:1 "));
		assertTrue(lineAt(gb.dbRoot + "eBible.txt", gb.eBiblePoint[john3]).startsWith("43:3:1 There was"));
		// Setting bTrans to 2 and calling loadKorBibleIndex rebuilds kBiblePoint for kRBible.txt.
		gb.bTrans = 2;
		gb.loadKorBibleIndex();
		int ps23 = gb.getFilePointer(19, 23);
		assertTrue(lineAt(gb.dbRoot + "kRBible.txt", gb.kBiblePoint[ps23]).startsWith("19:23:1 "));
		// a chapter that the text lacks points at the next chapter that it holds
		assertTrue(lineAt(gb.dbRoot + "kRBible.txt", gb.kBiblePoint[gb.getFilePointer(1, 3)]).startsWith("2:1:1 "));
		assertTrue(lineAt(gb.dbRoot + "eBible.txt", gb.eBiblePoint[gb.getFilePointer(66, 21)]).startsWith("66:22:1 "));
	}
}
