/*
 * Robolectric tests of the Bible reader and the screens it opens: chapter moves by button and
 * swipe, the saved position, trial limits, view modes, verse long-press actions, book selection,
 * bookmarks and font settings. Each test starts the app through AppStart and sets bReg on the
 * shared Global when it needs registered features. It then opens BibleRead from the main screen,
 * after writing kReadPoint2.txt when a place is given. Screens opened from the reader are brought
 * up with AppStart.follow, and backTo cycles the reader so it shows what they changed.
 */
package com.caltevik.gcnbible7;

import static com.caltevik.gcnbible7.Ui.file;
import static com.caltevik.gcnbible7.Ui.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BibleReadTest {
	private static final String GEN1_1 = "태초에 하나님이 천지를 창조하시니라";
	private static final String GEN1_1_EN = "In the beginning God created the heaven and the earth";

	/** Writes the reader's saved position (unless null), clicks 성경 on the main screen and brings up BibleRead. */
	private static ActivityController<BibleRead> openReader(GcnBible_A7 a, String readPoint) throws Exception {
		// The last three fields are testament, book numbered 1 to 66 over the whole Bible, and
		// chapter: "1:1:39:4" is Malachi 4 and "1:2:43:3" is John 3.
		if (readPoint != null) write("kReadPoint2.txt", readPoint);
		a.findViewById(R.id.Bible_bt).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(BibleRead.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(BibleRead.class, i).setup();
	}

	/** The reader comes back to the front after a screen it opened has closed. */
	private static void backTo(ActivityController<BibleRead> ctl) {
		// Closing another screen does not recreate the reader, so the test walks the lifecycle by
		// hand; the title shows the new chapter only after this.
		ctl.pause().stop().restart().resume();
	}



	private static String title(BibleRead r) {
		return ((Button) r.findViewById(R.id.kbible_title_bt)).getText().toString();
	}

	private static ListView list(BibleRead r) {
		return (ListView) r.findViewById(R.id.kbible_lv);
	}

	private static TextView rowWord(BibleRead r, int pos) {
		ListView lv = list(r);
		// Builds a fresh row from the adapter, with no view to recycle, so it reflects the current
		// text and font settings.
		return (TextView) lv.getAdapter().getView(pos, null, lv).findViewById(R.id.kb_word);
	}

	private static void next(BibleRead r) {
		r.findViewById(R.id.nxch_ib).performClick();
	}

	private static void prev(BibleRead r) {
		r.findViewById(R.id.prch_ib).performClick();
	}

	private static void swipe(View v, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart: from 300 to 20 moves to the next chapter, and from 20 to
		// 300 to the previous one.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 105, 0));
	}

	private static void longPress(BibleRead r, int pos, int menuItem) {
		ListView lv = list(r);
		// Calls the listener directly; as the tests use it, the dialog's item 0 copies, 1 adds a
		// favourite, 2 sends an SMS and 4 sets today's word.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, pos, pos);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(menuItem);
	}

	private static void chooseViewMode(BibleRead r, int item) {
		// Dialog items 0 to 3 give Korean, Korean over English, English, and English over Korean.
		shadowOf(r).clickMenuItem(R.id.view_mode);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void readerListsVersesMovesByButtonAndSwipeAndSavesPosition() throws Exception {
		GcnBible_A7 a = AppStart.start();
		AppStart.gb().bReg = true;
		ActivityController<BibleRead> ctl = openReader(a, null);
		BibleRead r = ctl.get();
		// Genesis 1 lists five verses here, chapter 2 three and chapter 3 none, so the counts show
		// which chapter is loaded.
		assertEquals("창세기 1장", title(r));
		assertEquals(5, list(r).getAdapter().getCount());
		assertEquals(GEN1_1, rowWord(r, 0).getText().toString());

		next(r);
		assertEquals("창세기 2장", title(r));
		assertEquals(3, list(r).getAdapter().getCount());
		swipe(list(r), 300, 20);
		assertEquals("창세기 3장", title(r));
		assertEquals(0, list(r).getAdapter().getCount());
		swipe(list(r), 20, 300);
		assertEquals("창세기 2장", title(r));

		// Closing the reader saves Genesis 2 as "1:1:1:2", and a new reader opens there.
		ctl.pause().stop().destroy();
		assertEquals("1:1:1:2", file("kReadPoint2.txt", "UTF-8"));
		assertEquals("창세기 2장", title(openReader(a, null).get()));
	}

	@Test
	public void chapterMovesCrossBooksAndTestamentsAndStopAtBothEnds() throws Exception {
		GcnBible_A7 a = AppStart.start();
		Global gb = AppStart.gb();
		gb.bReg = true;
		BibleRead r = openReader(a, "1:1:1:50").get();
		// Moves that cross a book (Genesis 50 to Exodus 1) or a testament (Malachi 4 to Matthew 1)
		// also switch gb.iBookIndex between 1 and 2.
		next(r);
		assertEquals("출애굽기 1장", title(r));
		assertEquals(3, list(r).getAdapter().getCount());
		prev(r);
		assertEquals("창세기 50장", title(r));

		r = openReader(a, "1:1:39:4").get();
		assertEquals(6, list(r).getAdapter().getCount());
		next(r);
		assertEquals("마태복음 1장", title(r));
		assertEquals(2, gb.iBookIndex);
		prev(r);
		assertEquals("말라기 4장", title(r));
		assertEquals(1, gb.iBookIndex);

		r = openReader(a, "1:1:19:22").get();
		next(r);
		// Psalms chapters are titled with 편 instead of 장.
		assertEquals("시편 23편", title(r));
		assertEquals(6, list(r).getAdapter().getCount());

		r = openReader(a, "1:1:1:1").get();
		// At Genesis 1 and at Revelation 22 the move does nothing, and the same verses stay
		// listed.
		prev(r);
		assertEquals("창세기 1장", title(r));
		assertEquals(5, list(r).getAdapter().getCount());

		r = openReader(a, "1:2:66:22").get();
		next(r);
		assertEquals("요한계시록 22장", title(r));
		assertEquals(5, list(r).getAdapter().getCount());
	}

	@Test
	public void trialReaderGoesBackToGenesisOne() throws Exception {
		GcnBible_A7 a = AppStart.start();
		// Without bReg, the saved John 3 is replaced by Genesis 1 with a toast, and next repeats
		// the toast instead of moving.
		BibleRead r = openReader(a, "1:2:43:3").get();
		assertEquals("창세기 1장", title(r));
		assertEquals("시험판에서는 창세기 1장만 볼 수 있습니다", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		next(r);
		assertEquals("창세기 1장", title(r));
		assertEquals(5, list(r).getAdapter().getCount());
		assertEquals("시험판에서는 창세기 1장만 볼 수 있습니다", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewModesShowKoreanBothInOrderOrEnglish() throws Exception {
		BibleRead r = openReader(AppStart.start(), null).get();
		chooseViewMode(r, 1);
		assertEquals(GEN1_1 + "\n" + GEN1_1_EN, rowWord(r, 0).getText().toString());
		assertEquals("창세기 1장", title(r));
		chooseViewMode(r, 3);
		assertEquals(GEN1_1_EN + "\n" + GEN1_1, rowWord(r, 0).getText().toString());
		assertEquals("Genesis 1Ch", title(r));
		chooseViewMode(r, 2);
		assertEquals(GEN1_1_EN, rowWord(r, 0).getText().toString());
		chooseViewMode(r, 0);
		assertEquals(GEN1_1, rowWord(r, 0).getText().toString());
		assertEquals(1, AppStart.gb().iViewMode);
	}

	@Test
	public void verseLongPressCopiesSendsAndStoresVerse() throws Exception {
		GcnBible_A7 a = AppStart.start();
		BibleRead r = openReader(a, null).get();
		longPress(r, 0, 1);
		assertEquals("시험판에서는 사용할 수 없습니다", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(AppStart.gb().root + "favorite.txt").exists());

		AppStart.gb().bReg = true;
		// Favourites are appended as book:chapter:verse:text lines; row 2 is Genesis 1:3, and
		// further down, row 15 of John 3 is verse 16.
		longPress(r, 2, 1);
		assertEquals("1:1:3:하나님이 빛이 있으라 하시니 빛이 생기니라\n", file("favorite.txt", "UTF-8"));
		// Setting today's word writes 0 to twupdate.txt and stores the place and the verse text in
		// kTodayWord2.txt.
		longPress(r, 0, 4);
		assertEquals("0\n", file("twupdate.txt", "UTF-8"));
		assertEquals("1:1:1:1\n" + GEN1_1 + "\n", file("kTodayWord2.txt", "UTF-8"));
		longPress(r, 0, 0);
		assertEquals("클립보드 복사\n[창세기 1:1] " + GEN1_1, ShadowToast.getTextOfLatestToast());
		longPress(r, 0, 2);
		Intent sms = shadowOf(r).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("[창세기 1:1] " + GEN1_1, sms.getStringExtra("sms_body"));

		r = openReader(a, "1:2:43:3").get();
		longPress(r, 15, 1);
		assertTrue(file("favorite.txt", "UTF-8").endsWith("\n43:3:16:하나님이 세상을 이처럼 사랑하사 독생자를 주셨으니 "
				+ "이는 저를 믿는자 마다 멸망치 않고 영생을 얻게하려 하심이라\n"));
	}

	@Test
	public void titleButtonOpensBibleSelectAndReaderShowsChosenChapter() throws Exception {
		GcnBible_A7 a = AppStart.start();
		AppStart.gb().bReg = true;
		ActivityController<BibleRead> ctl = openReader(a, null);
		ctl.get().findViewById(R.id.kbible_title_bt).performClick();
		BibleSelect s = AppStart.follow(ctl.get(), BibleSelect.class);
		ListView lv = (ListView) s.findViewById(R.id.list);
		// BibleSelect lists the 39 Old Testament books first; newVolume_bt switches to the 27 New
		// Testament books, where position 3 is John and chapter item 2 is chapter 3.
		assertEquals(39, lv.getAdapter().getCount());

		s.findViewById(R.id.newVolume_bt).performClick();
		assertEquals(27, lv.getAdapter().getCount());
		TextView name = (TextView) lv.getAdapter().getView(3, null, lv).findViewById(R.id.ks_volume_name);
		assertEquals("요한복음", name.getText().toString());
		lv.performItemClick(null, 3, 3);
		AlertDialog chapters = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(21, chapters.getListView().getAdapter().getCount());
		shadowOf(chapters).clickOnItem(2);
		assertEquals("요한복음 3장", ShadowToast.getTextOfLatestToast());
		assertTrue(s.isFinishing());

		backTo(ctl);
		assertEquals("요한복음 3장", title(ctl.get()));
		assertEquals(17, list(ctl.get()).getAdapter().getCount());
	}

	@Test
	public void bookmarkSavesLoadsAndMovesReader() throws Exception {
		GcnBible_A7 a = AppStart.start();
		AppStart.gb().bReg = true;
		ActivityController<BibleRead> ctl = openReader(a, "1:2:43:3");
		shadowOf(ctl.get()).clickMenuItem(R.id.holder);
		BibleHolder h = AppStart.follow(ctl.get(), BibleHolder.class);
		assertEquals("요한복음 3 장", ((EditText) h.findViewById(R.id.kh_current_et)).getText().toString());
		h.findViewById(R.id.kh_load_bt).performClick();
		assertEquals("저장된 책갈피가 없습니다 ", ShadowToast.getTextOfLatestToast());
		h.findViewById(R.id.kh_save_bt).performClick();
		// Saving writes the reader's place as testament:book:chapter; loading shows it in the
		// holder field, and OK sends the reader there.
		assertEquals("2:43:3", file("kConfPoint2.txt", "UTF-8"));
		h.findViewById(R.id.kh_cancel_bt).performClick();
		backTo(ctl);

		next(ctl.get());
		assertEquals("요한복음 4장", title(ctl.get()));
		shadowOf(ctl.get()).clickMenuItem(R.id.holder);
		h = AppStart.follow(ctl.get(), BibleHolder.class);
		h.findViewById(R.id.kh_load_bt).performClick();
		assertEquals("요한복음 3 장", ((EditText) h.findViewById(R.id.kh_holder_et)).getText().toString());
		h.findViewById(R.id.kh_ok_bt).performClick();
		assertTrue(h.isFinishing());
		backTo(ctl);
		assertEquals("요한복음 3장", title(ctl.get()));
	}

	@Test
	public void bookmarkThatCantBeReadOrWrittenWarnsAndKeepsThePlace() throws Exception {
		GcnBible_A7 a = AppStart.start();
		ActivityController<BibleRead> ctl = openReader(a, "1:1:1:1");
		// With kConfPoint2.txt unusable, load and save each give their own failure message, the
		// holder field stays empty, and OK leaves the reader at Genesis 1.
		Ui.unusable("kConfPoint2.txt");
		shadowOf(ctl.get()).clickMenuItem(R.id.holder);
		BibleHolder h = AppStart.follow(ctl.get(), BibleHolder.class);
		h.findViewById(R.id.kh_load_bt).performClick();
		assertEquals("수동 책갈피 읽기 실패", Ui.alert());
		assertEquals("", ((EditText) h.findViewById(R.id.kh_holder_et)).getText().toString());
		h.findViewById(R.id.kh_save_bt).performClick();
		assertEquals("수동 책갈피 저장 실패", Ui.alert());
		assertEquals("", ((EditText) h.findViewById(R.id.kh_holder_et)).getText().toString());
		h.findViewById(R.id.kh_ok_bt).performClick();
		backTo(ctl);
		assertEquals("창세기 1장", title(ctl.get()));
	}

	private static FontSet openFontSet(ActivityController<BibleRead> ctl) {
		shadowOf(ctl.get()).clickMenuItem(R.id.kbsetting);
		return AppStart.follow(ctl.get(), FontSet.class);
	}

	/** Taps box i (0..15) of a colour bar; the small screen draws 30 px boxes at a 40 px pitch, rows at y 5 and 45. */
	private static void tapBox(FontSet f, int frame, int i) {
		View bar = ((FrameLayout) f.findViewById(frame)).getChildAt(0);
		// Box 5 lands at x 217, y 20 in the top row, and box 8 at x 17, y 60, the start of the
		// bottom row.
		float x = (i % 8) * 40 + 17, y = i < 8 ? 20 : 60;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void fontSetChangesSampleSavesAndReaderUsesIt() throws Exception {
		GcnBible_A7 a = AppStart.start();
		ActivityController<BibleRead> ctl = openReader(a, null);
		FontSet f = openFontSet(ctl);
		TextView sample = (TextView) f.findViewById(R.id.fs_sample_tv);
		((Spinner) f.findViewById(R.id.fs_fontsize_sp)).setSelection(5);
		// Lets the spinner's queued selection callback run before the sample's size is read;
		// position 5 gives 28.
		AppStart.idle();
		assertEquals(28f, sample.getTextSize(), 0.5f);
		tapBox(f, R.id.fs_fcolor_fr, 5);
		assertEquals(Color.BLUE, sample.getCurrentTextColor());
		tapBox(f, R.id.fs_bcolor_fr, 2);
		f.findViewById(R.id.fs_save_bt).performClick();
		// The file holds size:text colour:background colour, and 5 and 2 are the tapped box
		// numbers.
		assertEquals("28:5:2\n", file("kFontSet.txt", "UTF-8"));
		assertTrue(f.isFinishing());

		backTo(ctl);
		TextView word = rowWord(ctl.get(), 0);
		assertEquals(Color.BLUE, word.getCurrentTextColor());
		assertEquals(28f, word.getTextSize(), 0.5f);
	}

	@Test
	public void fontSetRefusesEqualColoursAndStaysOnAFailedSave() throws Exception {
		FontSet f = openFontSet(openReader(AppStart.start(), null));
		// Background box 8 equals the default text colour index, gb.iFontIndex 8, so saving is
		// refused with an error dialog and nothing is written.
		tapBox(f, R.id.fs_bcolor_fr, 8);
		f.findViewById(R.id.fs_save_bt).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("서체 설정 오류", shadowOf(d).getTitle().toString());
		assertFalse(f.isFinishing());
		assertFalse(new File(AppStart.gb().root + "kFontSet.txt").exists());

		// A settings file that can't be written: the warning is seen and the screen stays.
		Ui.unusable("kFontSet.txt");
		tapBox(f, R.id.fs_bcolor_fr, 2);
		f.findViewById(R.id.fs_save_bt).performClick();
		assertEquals("서체 설정파일 저장 실패", Ui.alert());
		assertFalse(f.isFinishing());
	}
}
