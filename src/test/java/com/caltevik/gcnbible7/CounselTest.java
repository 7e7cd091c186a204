/*
 * Drives the counsel screen under Robolectric. A registered start opens the screen, and spinners
 * for big, middle and small categories narrow a list of titles. A tapped title opens a verse
 * screen, whose copy and insert buttons are checked against the latest toast and against
 * favorite.txt. Each test builds its own app state through open(), so the registration flag is
 * always set before the counsel button is clicked.
 */
package com.caltevik.gcnbible7;

import static com.caltevik.gcnbible7.Ui.file;
import static com.caltevik.gcnbible7.Ui.pick;
import static com.caltevik.gcnbible7.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CounselTest {
	/**
	 * Sets bReg after start but before the click, so the counsel button acts for a registered
	 * user; the screen that the click started is handed back for the test to drive.
	 */
	private static Counsel open() {
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		main.findViewById(R.id.counsel_bt).performClick();
		return AppStart.follow(main, Counsel.class);
	}

	/**
	 * Reads the rows through the adapter and toString rather than through child views, so the
	 * current filter result is seen even when the list has not been laid out.
	 */
	private static List<String> titles(ListView lv) {
		List<String> t = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) t.add(lv.getAdapter().getItem(i).toString());
		return t;
	}

	@Test
	public void titleOpensVerseToCopyAndAddToFavorites() throws Exception {
		Counsel cs = open();
		ListView titles = cs.findViewById(R.id.cs_title_lv);
		// Before any category is picked, the list holds only the prompt row, and tapping that row
		// must start no activity.
		assertEquals(Arrays.asList("분류 목록을 선택하세요"), titles(titles));
		tap(titles, 0);
		assertNull(shadowOf(cs).getNextStartedActivity());

		pick(cs.findViewById(R.id.cs_bigcat_sp), 2);		// 애도
		assertEquals(Arrays.asList("믿음으로 떠난 이를 보내며", "부모님을 보내드리며", "주의 종을 보내며"), titles(titles));
		tap(titles, 0);
		CounselVerse cv = AppStart.follow(cs, CounselVerse.class);
		assertEquals("믿음으로 떠난 이를 보내며", ((TextView) cv.findViewById(R.id.title_tv)).getText().toString());
		String jn316 = "하나님이 세상을 이처럼 사랑하사 독생자를 주셨으니 이는 저를 믿는자 마다 멸망치 않고 영생을 얻게하려 하심이라";
		// The verse view frames the text as a newline, the bracketed reference, a newline, the
		// verse and a trailing newline.
		assertEquals("\n[요한복음 3:16]\n" + jn316 + "\n", ((TextView) cv.findViewById(R.id.csverse_tv)).getText().toString());

		cv.findViewById(R.id.copy_bt).performClick();
		// The copied text puts the reference and the verse on one line separated by a space,
		// unlike the framed display above.
		assertEquals("클립보드 복사\n[요한복음 3:16] " + jn316, ShadowToast.getTextOfLatestToast());
		cv.findViewById(R.id.insert_bt).performClick();
		assertEquals("즐겨찾기 추가 완료", ShadowToast.getTextOfLatestToast());
		// The favorite line holds the book, chapter and verse numbers joined by colons, then the
		// verse text and a newline.
		assertEquals("43:3:16:" + jn316 + "\n", file("favorite.txt", "UTF-8"));
	}

	@Test
	public void filterNarrowsAtOneTwoAndThreeLevels() {
		Counsel cs = open();
		ListView titles = cs.findViewById(R.id.cs_title_lv);
		Spinner mid = cs.findViewById(R.id.cs_midcat_sp);
		Spinner small = cs.findViewById(R.id.cs_smallcat_sp);

		// Big category 3 lists four titles and fills the middle spinner with three rows; row 2 is
		// the one picked next.
		pick(cs.findViewById(R.id.cs_bigcat_sp), 3);		// 병문안
		assertEquals(Arrays.asList("두려움 가운데 함께하심", "거듭남의 소망", "치료하시는 의로운 해", "영혼을 살리시는 목자"),
				titles(titles));
		assertEquals(3, mid.getAdapter().getCount());
		assertEquals(3, mid.getCount());			// the spinner itself knows the new rows
		assertEquals("증상별", mid.getAdapter().getItem(2));

		// Picking middle row 2 drops the first title and refills the small spinner for that middle
		// category; its adapter count and its own count must agree.
		pick(mid, 2);
		assertEquals(Arrays.asList("거듭남의 소망", "치료하시는 의로운 해", "영혼을 살리시는 목자"), titles(titles));
		assertEquals("중환자", small.getAdapter().getItem(2));
		assertEquals(small.getAdapter().getCount(), small.getCount());

		// Small row 2 leaves two titles; tapping position 1, the second of them, opens a verse
		// screen on 시편 23:3.
		pick(small, 2);
		assertEquals(Arrays.asList("치료하시는 의로운 해", "영혼을 살리시는 목자"), titles(titles));
		tap(titles, 1);
		CounselVerse cv = AppStart.follow(cs, CounselVerse.class);
		assertEquals("\n[시편 23:3]\n내 영혼을 살리시고 그의 이름을 위하여 바른 길로 인도하시는도다\n",
				((TextView) cv.findViewById(R.id.csverse_tv)).getText().toString());

		// Another big category starts the lower levels over.
		pick(cs.findViewById(R.id.cs_bigcat_sp), 5);		// 직업
		// A new big category resets both lower spinners, so the small one falls back to a single
		// row and the titles cover the whole category.
		assertEquals(Arrays.asList("나라를 지키는 이에게", "땅을 돌보는 일"), titles(titles));
		assertEquals(1, small.getAdapter().getCount());
		assertEquals(1, small.getCount());
		assertEquals("공무원", mid.getAdapter().getItem(1));
	}
}
