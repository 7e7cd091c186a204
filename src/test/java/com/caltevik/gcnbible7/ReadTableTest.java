/*
 * Drives the reading-table screen as a user would and checks each book's state column against the
 * file kReadTable.txt that the screen keeps. Each test starts the app, clicks the main screen's
 * reading-table button and follows the intent it started. Chapters are ticked through a book's
 * multi-choice dialog and confirmed with its positive button. The list is then re-read through its
 * adapter, where the state is "**" for an untouched book, "진행" when some chapters are ticked and
 * "완료" when all are. The states are written when the activity pauses and read back when it opens
 * again.
 */
package com.caltevik.gcnbible7;

import static com.caltevik.gcnbible7.Ui.file;
import static com.caltevik.gcnbible7.Ui.followKept;
import static com.caltevik.gcnbible7.Ui.row;
import static com.caltevik.gcnbible7.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadTableTest {
	/**
	 * Keeps the controller rather than only the activity, so that a test can later pause, stop and
	 * destroy the screen and make it save.
	 */
	private static ActivityController<ReadTable> open() {
		GcnBible_A7 main = AppStart.start();
		main.findViewById(R.id.readTable_bt).performClick();
		return followKept(main, ReadTable.class);
	}

	/** Taps a book, ticks the given chapters (0-based) in its dialog and confirms. */
	private static void tick(ListView list, int book, int... chapters) {
		tap(list, book);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		for (int ch : chapters) shadowOf(d).clickOnItem(ch);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the main looper run so that the positive button's handler has updated the list
		// before the caller reads a row.
		AppStart.idle();
	}

	@Test
	public void bookChaptersAreTickedInDialog() {
		ReadTable rt = open().get();
		ListView list = rt.findViewById(R.id.rt_volume_lt);
		// The list starts on the 39 books of one testament; the new-volume button switches it to
		// 27 rows.
		assertEquals(39, list.getCount());
		assertEquals("창세기", row(list, 0, R.id.rt_volume_name));
		assertEquals("**", row(list, 0, R.id.rt_volume_state));

		tap(list, 0);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// There is one checkable item per chapter, 50 for this book, and item 0 is chapter 1.
		assertEquals(50, d.getListView().getCount());
		assertEquals("창세기 1장", d.getListView().getAdapter().getItem(0).toString());
		shadowOf(d).clickOnItem(0);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.idle();
		assertEquals("진행", row(list, 0, R.id.rt_volume_state));
	}

	@Test
	public void missingTableWarnsAndOpensUnread() throws Exception {
		GcnBible_A7 main = AppStart.start();
		// The file is removed after the app has started but before the screen opens, so the screen
		// finds no table to read.
		new File(AppStart.gb().root + "kReadTable.txt").delete();
		main.findViewById(R.id.readTable_bt).performClick();
		ReadTable rt = AppStart.follow(main, ReadTable.class);
		assertEquals("성경읽기표 읽기 실패", Ui.alert());
		assertEquals("**", row(rt.findViewById(R.id.rt_volume_lt), 0, R.id.rt_volume_state));
	}

	@Test
	public void statesPerBookSurviveRestartAndResetClearsThem() throws Exception {
		ActivityController<ReadTable> ctl = open();
		ListView list = ctl.get().findViewById(R.id.rt_volume_lt);
		tick(list, 0, 0);				// 창세기 1장
		tick(list, 38, 0, 1, 2, 3);		// 말라기, every chapter
		assertEquals("진행", row(list, 0, R.id.rt_volume_state));
		assertEquals("완료", row(list, 38, R.id.rt_volume_state));
		ctl.get().findViewById(R.id.rt_newVolume_bt).performClick();
		assertEquals(27, list.getCount());
		tick(list, 26, 21);				// 요한계시록 22장
		assertEquals("요한계시록", row(list, 26, R.id.rt_volume_name));
		assertEquals("진행", row(list, 26, R.id.rt_volume_state));
		// Saved as soon as the screen leaves the front, before the system may end the process.
		ctl.pause();
		// The file is EUC-KR, one "book:chapter:ticked" line for each chapter of all 66 books.
		// 말라기's chapter 4 is "39:4" and the next book starts at "40:1". Row 26 of the second list
		// is book 66, where index 21 is chapter 22.
		String saved = file("kReadTable.txt", "EUC-KR");
		assertTrue(saved.startsWith("1:1:true\n1:2:false\n"));
		assertTrue(saved.contains("\n39:4:true\n40:1:false\n"));
		assertTrue(saved.endsWith("\n66:21:false\n66:22:true\n"));

		// The app starts again and the table reads the file back.
		ctl = open();
		list = ctl.get().findViewById(R.id.rt_volume_lt);
		assertEquals("진행", row(list, 0, R.id.rt_volume_state));
		assertEquals("**", row(list, 1, R.id.rt_volume_state));
		assertEquals("완료", row(list, 38, R.id.rt_volume_state));
		ctl.get().findViewById(R.id.rt_newVolume_bt).performClick();
		assertEquals("진행", row(list, 26, R.id.rt_volume_state));

		shadowOf(ctl.get()).clickMenuItem(R.id.readtable_initialize);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.idle();
		assertEquals("**", row(list, 26, R.id.rt_volume_state));
		ctl.pause().stop().destroy();
		assertFalse(file("kReadTable.txt", "EUC-KR").contains("true"));
	}
}
