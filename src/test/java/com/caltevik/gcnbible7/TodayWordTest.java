/*
 * Checks the today's-word screen in its two modes. Auto shows the entry of todayverse.txt for
 * today's date. In manual mode the verse is chosen through four spinners (category, book, chapter,
 * verse) and saved to kTodayWord2.txt. The checkbox stores the mode in twupdate.txt as 1 or 0.
 * today() computes the expected auto text from the app's own assets, so the tests hold on any
 * date.
 */
package com.caltevik.gcnbible7;

import static com.caltevik.gcnbible7.Ui.file;
import static com.caltevik.gcnbible7.Ui.pick;
import static com.caltevik.gcnbible7.Ui.restart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TodayWordTest {
	/** Today's entry of todayverse.txt as {"[book c:v]", text}, the text from the sample Bible. */
	private static String[] today() throws Exception {
		Global gb = AppStart.gb();
		String ref = null;
		try (BufferedReader br = new BufferedReader(new InputStreamReader(gb.getAssets().open("todayverse.txt"), "EUC-KR"))) {
			for (int i = 0; i <= Calendar.getInstance().get(Calendar.DAY_OF_YEAR); i++) ref = br.readLine();
		}
		String text = null;
		// The sample Bible is split into parts p1 to p5; the search stops after the part in which
		// the reference was found.
		for (int p = 1; p <= 5 && text == null; p++) {
			try (BufferedReader br = new BufferedReader(new InputStreamReader(
					gb.getAssets().open("KorBibleNew/kNBible_p" + p + ".txt"), "EUC-KR"))) {
				for (String l; (l = br.readLine()) != null; )
					if (l.startsWith(ref + " ")) text = l.substring(ref.length() + 1);
			}
		}
		String[] v = ref.split(":");
		// Book numbers start at 1 and htBible at 0, so "43:3:16" becomes "[" + htBible[42] + "
		// 3:16]".
		return new String[] {"[" + gb.htBible[Integer.parseInt(v[0]) - 1] + " " + v[1] + ":" + v[2] + "]", text};
	}

	private static String shown(TodayWord tw) {
		return ((TextView) tw.findViewById(R.id.tw_word_et)).getText().toString();
	}

	@Test
	public void registeredButtonOpensTodayWordInAutoMode() throws Exception {
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		main.findViewById(R.id.regToday_bt).performClick();
		TodayWord tw = AppStart.follow(main, TodayWord.class);
		assertTrue(((CheckBox) tw.findViewById(R.id.twupdate_cb)).isChecked());
		String[] t = today();
		assertEquals(" " + t[1], shown(tw));
		assertTrue(t[0].startsWith("[" + ((Spinner) tw.findViewById(R.id.tw_volume_sp)).getSelectedItem() + " "));
		Spinner category = tw.findViewById(R.id.tw_category_sp);
		pick(category, 2);
		assertEquals("자동모드에서는 선택할 수 없습니다.", ShadowToast.getTextOfLatestToast());
		// The refused pick is undone, and the category spinner goes back to position 0.
		assertEquals(0, category.getSelectedItemPosition());
	}

	@Test
	public void manualSaveNeedsAVerseOfTheChosenChapterAndWarnsOnFailedWrites() throws Exception {
		GcnBible_A7 main = AppStart.start();
		shadowOf(main).clickMenuItem(R.id.today_word);
		TodayWord tw = AppStart.follow(main, TodayWord.class);
		Ui.unusable("twupdate.txt");
		tw.findViewById(R.id.twupdate_cb).performClick();
		assertEquals("오늘의 말씀 설정값 저장 실패", Ui.alert());
		assertTrue(shown(tw).startsWith(" 하나님이 세상을"));	// manual all the same: 요한복음 3:16

		pick(tw.findViewById(R.id.tw_category_sp), 1);		// 구약
		pick(tw.findViewById(R.id.tw_volume_sp), 19);		// 시편, no verse chosen in it
		tw.findViewById(R.id.tw_save_bt).performClick();
		assertEquals("구절을 선택해 주세요.", ShadowToast.getTextOfLatestToast());
		// A chapter alone is not enough: while verse position 0 is still selected, the SMS button
		// is refused just as save was.
		pick(tw.findViewById(R.id.tw_chapter_sp), 23);
		// Cleared so that the next assertion sees a toast from the SMS button, not the one that
		// save left.
		ShadowToast.reset();
		tw.findViewById(R.id.tw_sms_bt).performClick();
		assertEquals("구절을 선택해 주세요.", ShadowToast.getTextOfLatestToast());
		assertFalse(tw.isFinishing());
		assertFalse(new File(AppStart.gb().root + "kTodayWord2.txt").exists());

		Ui.unusable("kTodayWord2.txt");
		pick(tw.findViewById(R.id.tw_verse_sp), 1);
		tw.findViewById(R.id.tw_save_bt).performClick();
		assertEquals("오늘의 말씀 저장 실패", Ui.alert());
		assertFalse(tw.isFinishing());
	}

	@Test
	public void manualWordIsShownByMainScreenAndAutoTakesTodaysEntry() throws Exception {
		GcnBible_A7 main = AppStart.start();
		shadowOf(main).clickMenuItem(R.id.today_word);
		TodayWord tw = AppStart.follow(main, TodayWord.class);
		CheckBox auto = tw.findViewById(R.id.twupdate_cb);
		auto.performClick();
		assertEquals("0\n", file("twupdate.txt", "UTF-8"));
		assertTrue(shown(tw).startsWith(" 하나님이 세상을"));	// first manual start: 요한복음 3:16

		pick(tw.findViewById(R.id.tw_category_sp), 1);		// 구약
		pick(tw.findViewById(R.id.tw_volume_sp), 19);		// 시편
		pick(tw.findViewById(R.id.tw_chapter_sp), 23);
		pick(tw.findViewById(R.id.tw_verse_sp), 1);
		String ps231 = " 여호와는 나의 목자시니 내게 부족함이 없으리로다";
		assertEquals(ps231, shown(tw));
		tw.findViewById(R.id.tw_save_bt).performClick();
		assertEquals("수동저장 완료", ShadowToast.getTextOfLatestToast());
		assertTrue(tw.isFinishing());
		// The spinner positions are saved as picked, category:book:chapter:verse, followed by the
		// shown text with its leading space.
		assertEquals("1:19:23:1\n" + ps231 + "\n", file("kTodayWord2.txt", "UTF-8"));
		restart(main);
		// The main screen puts one space after the label; with the text's own leading space that
		// makes two, the same gap that the auto form builds with "  ".
		assertEquals("오늘의 말씀\n[시편 23:1] " + ps231, ((TextView) main.findViewById(R.id.todayword_tv)).getText().toString());

		// Back to auto: today's entry replaces the saved one.
		shadowOf(main).clickMenuItem(R.id.today_word);
		tw = AppStart.follow(main, TodayWord.class);
		auto = tw.findViewById(R.id.twupdate_cb);
		assertFalse(auto.isChecked());
		assertEquals(ps231, shown(tw));
		auto.performClick();
		assertEquals("1\n", file("twupdate.txt", "UTF-8"));
		String[] t = today();
		assertEquals(" " + t[1], shown(tw));
		tw.findViewById(R.id.tw_save_bt).performClick();
		assertEquals("자동저장 완료", ShadowToast.getTextOfLatestToast());
		restart(main);
		assertEquals("오늘의 말씀\n" + t[0] + "  " + t[1], ((TextView) main.findViewById(R.id.todayword_tv)).getText().toString());
	}
}
