/*
 * Checks the favorites screens against favorite.txt in the app root. Each line is
 * book:chapter:verse: followed by the verse text, and the list shows a row number, the book name
 * with chapter:verse, and the text. A tapped row starts BibleRead with that reference, delete mode
 * removes the tapped line from the file, and FavoriteInsert appends a line built from its four
 * spinners. The fixtures are whole lines, newline included, so tests concatenate them to build a
 * file and compare it back exactly.
 */
package com.caltevik.gcnbible7;

import static com.caltevik.gcnbible7.Ui.file;
import static com.caltevik.gcnbible7.Ui.pick;
import static com.caltevik.gcnbible7.Ui.restart;
import static com.caltevik.gcnbible7.Ui.row;
import static com.caltevik.gcnbible7.Ui.tap;
import static com.caltevik.gcnbible7.Ui.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
	/**
	 * Each constant is one complete file line; the text after the third colon keeps its leading
	 * space, and fv_word shows that space unchanged.
	 */
	static final String JN316 = "43:3:16: 하나님이 세상을 이처럼 사랑하사 독생자를 주셨으니 이는 저를 믿는자 마다 멸망치 않고 영생을 얻게하려 하심이라\n";
	static final String PS231 = "19:23:1: 여호와는 나의 목자시니 내게 부족함이 없으리로다\n";
	static final String GN11 = "1:1:1: 태초에 하나님이 천지를 창조하시니라\n";

	/**
	 * Clicks the favorites button and returns the screen it started; the caller must set bReg
	 * first, or the click only toasts.
	 */
	private static Favorite open(GcnBible_A7 main) {
		main.findViewById(R.id.favorite_bt).performClick();
		return AppStart.follow(main, Favorite.class);
	}

	/**
	 * Opens the insert screen from a favorites screen in the same way.
	 */
	private static FavoriteInsert insert(Favorite fav) {
		fav.findViewById(R.id.insert_bt).performClick();
		return AppStart.follow(fav, FavoriteInsert.class);
	}

	@Test
	public void favoritesListFileAndTapOpensReader() throws Exception {
		GcnBible_A7 main = AppStart.start();
		main.findViewById(R.id.favorite_bt).performClick();
		// An unregistered user gets the trial toast, and no activity is started.
		assertEquals("시험판에서는 사용할 수 없습니다", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		AppStart.gb().bReg = true;
		write("favorite.txt", JN316 + PS231);
		Favorite fav = open(main);
		ListView list = fav.findViewById(R.id.fv_list);
		assertEquals(2, list.getCount());
		// Row numbers start at 1, so list position 1 shows "2"; book 19 is shown by name with
		// 23:1.
		assertEquals("2", row(list, 1, R.id.fv_no));
		assertEquals("시편 23:1", row(list, 1, R.id.fv_name));
		assertEquals(" 여호와는 나의 목자시니 내게 부족함이 없으리로다", row(list, 1, R.id.fv_word));

		tap(list, 0);
		Intent i = shadowOf(fav).getNextStartedActivity();
		assertEquals(BibleRead.class.getName(), i.getComponent().getClassName());
		// The reader gets only the first three fields of the line, without the text, and ViewMode
		// "1".
		assertEquals("43:3:16", i.getStringExtra("BibleData"));
		assertEquals("1", i.getStringExtra("ViewMode"));
	}

	@Test
	public void deletingOneKeepsTheOthersInOrder() throws Exception {
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		Favorite fav = open(main);
		// Opening with no file shows the empty toast, and the delete button refuses while nothing
		// is listed.
		assertEquals("즐겨찾기 내역이 없습니다.", ShadowToast.getTextOfLatestToast());
		Button delete = fav.findViewById(R.id.delete_bt);
		delete.performClick();
		assertEquals("삭제할 즐겨찾기가 없습니다.", ShadowToast.getTextOfLatestToast());

		write("favorite.txt", GN11 + JN316 + PS231);
		// restart reloads the screen so that the list reads the file written after it first
		// opened.
		restart(fav);
		ListView list = fav.findViewById(R.id.fv_list);
		assertEquals(3, list.getCount());
		delete.performClick();
		// The first press switches to delete mode, which shows in the button text; later taps ask
		// before deleting.
		assertEquals("완료", delete.getText().toString());

		// Tapping position 1 of three lines targets JN316, the middle line, so the other two must
		// stay in order and be renumbered from 1.
		tap(list, 1);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("정말로 삭제하시겠습니까?", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle runs the main looper so the work queued by the dialog button finishes before the
		// file is read.
		AppStart.idle();
		assertEquals(GN11 + PS231, file("favorite.txt", "UTF-8"));
		assertEquals(2, list.getCount());
		assertEquals("창세기 1:1", row(list, 0, R.id.fv_name));
		assertEquals("2", row(list, 1, R.id.fv_no));
		assertEquals("시편 23:1", row(list, 1, R.id.fv_name));

		// The next delete works on the file's new order.
		tap(list, 1);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.idle();
		// Position 1 now holds PS231, so only GN11 remains after the second delete.
		assertEquals(GN11, file("favorite.txt", "UTF-8"));
	}

	@Test
	public void deletingKeepsTheLinesPastTheFiveHundredShown() throws Exception {
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		// The file has 501 lines, the list shows only the first 500, and PS231 sits past the
		// visible rows.
		write("favorite.txt", GN11.repeat(500) + PS231);
		Favorite fav = open(main);
		ListView list = fav.findViewById(R.id.fv_list);
		assertEquals(500, list.getCount());
		fav.findViewById(R.id.delete_bt).performClick();
		tap(list, 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.idle();
		// Deleting position 0 removes one GN11 but keeps the hidden 501st line, which then moves
		// into the list at position 499.
		assertEquals(GN11.repeat(499) + PS231, file("favorite.txt", "UTF-8"));
		assertEquals("시편 23:1", row(list, 499, R.id.fv_name));
	}

	@Test
	public void insertSavesOnlyAVerseOfTheChosenBookAndWarnsOnAFailedWrite() throws Exception {
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		FavoriteInsert ins = insert(open(main));
		ins.findViewById(R.id.save_bt).performClick();
		// Saving before any spinner is picked only toasts.
		assertEquals("구절을 선택해 주세요.", ShadowToast.getTextOfLatestToast());

		pick(ins.findViewById(R.id.category_sp), 2);	// 신약
		pick(ins.findViewById(R.id.volume_sp), 4);		// 요한복음
		pick(ins.findViewById(R.id.chapter_sp), 3);
		pick(ins.findViewById(R.id.verse_sp), 16);
		// Changing the book after a verse was picked clears the choice, so saving toasts again and
		// no file is created.
		pick(ins.findViewById(R.id.volume_sp), 1);		// 마태복음, no verse chosen in it
		ShadowToast.reset();
		ins.findViewById(R.id.save_bt).performClick();
		assertEquals("구절을 선택해 주세요.", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(AppStart.gb().root + "favorite.txt").exists());

		// After Ui.unusable on favorite.txt, the save must show the failure alert and leave the
		// insert screen open.
		Ui.unusable("favorite.txt");
		pick(ins.findViewById(R.id.chapter_sp), 1);
		pick(ins.findViewById(R.id.verse_sp), 1);
		ins.findViewById(R.id.save_bt).performClick();
		assertEquals("즐겨찾기 저장 실패", Ui.alert());
		assertFalse(ins.isFinishing());
	}

	@Test
	public void insertAppendsTheChosenVerse() throws Exception {
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		Favorite fav = open(main);
		FavoriteInsert ins = insert(fav);

		pick(ins.findViewById(R.id.category_sp), 2);	// 신약
		Spinner volume = ins.findViewById(R.id.volume_sp);
		// The second category lists 28 books.
		assertEquals(28, volume.getCount());
		pick(volume, 4);								// 요한복음
		pick(ins.findViewById(R.id.chapter_sp), 3);
		Spinner verse = ins.findViewById(R.id.verse_sp);
		assertEquals(18, verse.getCount());			// 17 verses in the sample's chapter 3 and the placeholder
		pick(verse, 16);
		EditText word = ins.findViewById(R.id.word_et);
		// Picking a verse fills word_et with its text, leading space included, and that text is
		// what the saved line carries.
		assertTrue(word.getText().toString().startsWith(" 하나님이 세상을 이처럼 사랑하사"));

		ins.findViewById(R.id.save_bt).performClick();
		assertEquals("즐겨찾기 저장 완료", ShadowToast.getTextOfLatestToast());
		assertEquals(JN316, file("favorite.txt", "UTF-8"));
		ins.findViewById(R.id.cancel_bt).performClick();
		// Cancel finishes the insert screen; the favorites screen is then restarted so it reads
		// the new line.
		assertTrue(ins.isFinishing());

		restart(fav);
		ListView list = fav.findViewById(R.id.fv_list);
		assertEquals(1, list.getCount());
		assertEquals("요한복음 3:16", row(list, 0, R.id.fv_name));
	}
}
