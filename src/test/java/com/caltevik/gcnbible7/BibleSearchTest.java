/*
 * Robolectric tests of the word search opened from the reader and of the passage finder opened
 * from the main screen. They cover matching verses, range limits, the 200-row cap, long-press
 * actions, clamping of the verse range and the place saved in kVersePoint.txt. Searches run on
 * their own thread, so every search goes through search, which waits before it reads the result
 * list.
 */
package com.caltevik.gcnbible7;

import static com.caltevik.gcnbible7.Ui.file;
import static com.caltevik.gcnbible7.Ui.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BibleSearchTest {
	/** Opens the reader, picks its view mode (menu item of 보기 설정) and opens the word search. */
	private static BibleSearch openSearch(int viewMode) {
		GcnBible_A7 a = AppStart.start();
		a.findViewById(R.id.Bible_bt).performClick();
		BibleRead r = AppStart.follow(a, BibleRead.class);
		shadowOf(r).clickMenuItem(R.id.view_mode);
		// The view mode chooses the text that is searched: 0 searches the Korean and 2 the
		// English.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(viewMode);
		shadowOf(r).clickMenuItem(R.id.bible_search);
		BibleSearch s = AppStart.follow(r, BibleSearch.class);
		AppStart.idle();
		return s;
	}


	/** Picks the range, types the keyword, searches and waits for the search thread's result. */
	private static ListView search(BibleSearch s, int range, String keyword) throws Exception {
		// Range positions: 0 is the whole Bible, 1 the Old Testament, 2 the New, and 4 + k the
		// book with 0-based index k, so 4 + 42 is John and 4 + 18 is Psalms.
		pick((Spinner) s.findViewById(R.id.ks_category_id), range);
		((EditText) s.findViewById(R.id.ks_keyword_id)).setText(keyword);
		s.findViewById(R.id.ks_search_id).performClick();
		Ui.awaitDialogClosed(3000);
		return (ListView) s.findViewById(R.id.ks_result_id);
	}

	private static String row(ListView lv, int pos) {
		// Rows read "n. [book chapter:verse]  text", with two spaces after the bracket.
		return (String) lv.getAdapter().getItem(pos);
	}


	@Test
	public void wordSearchListsVersesAndLongPressAddsFavorite() throws Exception {
		BibleSearch s = openSearch(0);
		// An empty keyword only raises a toast and starts no search.
		s.findViewById(R.id.ks_search_id).performClick();
		assertEquals("검색어를 입력하세요.", ShadowToast.getTextOfLatestToast());

		ListView lv = search(s, 0, "생명");
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("1. [요한계시록 22:1]  또 그가 수정 같이 맑은 생명수의 강을 내게 보이니", row(lv, 0));

		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		// Here the long-press items are 0 copy, 1 SMS and 3 favourite, which is not the reader's
		// order; the stored text keeps the space that followed the reference.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals("66:22:1: 또 그가 수정 같이 맑은 생명수의 강을 내게 보이니\n", file("favorite.txt", "UTF-8"));
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("[요한계시록 22:1]  또 그가 수정 같이 맑은 생명수의 강을 내게 보이니",
				shadowOf(s).getNextStartedActivity().getStringExtra("sms_body"));
	}

	// A full stop inside the verse stays in what a long press copies.
	@Test
	public void longPressCopiesTheWholeEnglishVerse() throws Exception {
		BibleSearch s = openSearch(2);
		ListView lv = search(s, 0, "wind");
		// The copy toast shows the row without its leading "1. " number.
		String verse = "[John 3:8]  The wind blows where it will. So it is with all who are born of the Spirit";
		assertEquals("1. " + verse, row(lv, 0));
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("<클립보드 복사>\n" + verse, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchKeepsToItsRangeAndSaysWhenNothingIsFound() throws Exception {
		BibleSearch s = openSearch(0);
		// Three matches over the whole Bible: one in Exodus and two in the New Testament, which
		// the narrower ranges below split up.
		ListView lv = search(s, 0, "아들");
		assertEquals(3, lv.getAdapter().getCount());
		assertTrue(row(lv, 0).startsWith("1. [출애굽기 1:1]"));
		assertTrue(row(lv, 2).startsWith("3. [요한복음 3:17]"));

		lv = search(s, 1, "아들");
		assertEquals(1, lv.getAdapter().getCount());
		assertTrue(row(lv, 0).startsWith("1. [출애굽기 1:1]"));

		lv = search(s, 2, "아들");
		assertEquals(2, lv.getAdapter().getCount());
		assertTrue(row(lv, 0).startsWith("1. [마태복음 1:3]"));

		lv = search(s, 4 + 42, "아들");
		assertEquals(1, lv.getAdapter().getCount());
		assertTrue(row(lv, 0).startsWith("1. [요한복음 3:17]"));

		// When nothing matches, the list holds one message row, so the count is 1, not 0.
		lv = search(s, 4 + 18, "아들");
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("검색결과가 없습니다.", row(lv, 0));
	}

	@Test
	public void searchStopsAtTwoHundredVerses() throws Exception {
		BibleSearch s = openSearch(0);
		StringBuilder text = new StringBuilder();
		for (int v = 1; v <= 250; v++) text.append("1:1:").append(v).append(" 하나님의 말씀 ").append(v).append('\n');
		// Overwrites the Korean text in dbRoot with 250 EUC-KR lines of Genesis 1 after the screen
		// has opened, so the search reads the file when it runs; only the first 200 come back.
		Files.write(new File(AppStart.gb().dbRoot + "kNBible.txt").toPath(), text.toString().getBytes(Charset.forName("EUC-KR")));
		ListView lv = search(s, 0, "말씀");
		assertEquals(200, lv.getAdapter().getCount());
		assertEquals("200. [창세기 1:200]  하나님의 말씀 200", row(lv, 199));
	}

	private static BibleFind openFind(GcnBible_A7 a) {
		a.findViewById(R.id.bibleSearch_bt).performClick();
		BibleFind f = AppStart.follow(a, BibleFind.class);
		AppStart.idle();
		return f;
	}

	/** Picks the testament, book and chapter by spinner position. */
	private static void choose(BibleFind f, int testament, int book, int chapter) {
		// Spinner positions count from 1 here: (1, 1, 1) is Genesis 1 and (2, 4, 3) is John 3.
		pick((Spinner) f.findViewById(R.id.category_sp), testament);
		pick((Spinner) f.findViewById(R.id.volume_sp), book);
		pick((Spinner) f.findViewById(R.id.chapter_sp), chapter);
	}

	private static String text(BibleFind f, int id) {
		return ((EditText) f.findViewById(id)).getText().toString();
	}

	private static void find(BibleFind f, String v1, String v2) {
		((EditText) f.findViewById(R.id.verse1_et)).setText(v1);
		((EditText) f.findViewById(R.id.verse2_et)).setText(v2);
		f.findViewById(R.id.find_bt).performClick();
	}

	@Test
	public void passageFinderShowsVersesSendsThemAndOpensSearch() throws Exception {
		GcnBible_A7 a = AppStart.start();
		a.findViewById(R.id.bibleSearch_bt).performClick();
		// Without bReg the button only shows a toast and starts no screen.
		assertEquals("시험판에서는 사용할 수 없습니다", ShadowToast.getTextOfLatestToast());

		AppStart.gb().bReg = true;
		BibleFind f = openFind(a);
		choose(f, 1, 1, 1);
		find(f, "", "");
		assertEquals("시작 구절을 입력하세요.", ShadowToast.getTextOfLatestToast());
		find(f, "2", "3");
		String words = "[2]  땅은 비어 있고 어둠이 깊은 물 위에 있었으며 하나님의 영은 물 위를 움직이시니라\n"
				+ "[3]  하나님이 빛이 있으라 하시니 빛이 생기니라\n";
		assertEquals(words, text(f, R.id.words_et));
		// The place is saved as testament:book:chapter:first verse:last verse.
		assertEquals("1:1:1:2:3", file("kVersePoint.txt", "UTF-8"));

		f.findViewById(R.id.sms_bt).performClick();
		Intent sms = shadowOf(f).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("[창세기 1장]\n" + words, sms.getStringExtra("sms_body"));
		f.findViewById(R.id.email_bt).performClick();
		// The email intent is a chooser, and the text sits in the intent it wraps.
		Intent mail = shadowOf(f).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("[창세기 1장]\n" + words, mail.getStringExtra(Intent.EXTRA_TEXT));

		f.findViewById(R.id.search_bt).performClick();
		AppStart.follow(f, BibleSearch.class);
		assertTrue(f.isFinishing());
	}

	@Test
	public void passageFinderClampsTheRangeAndRestoresIt() throws Exception {
		GcnBible_A7 a = AppStart.start();
		AppStart.gb().bReg = true;
		BibleFind f = openFind(a);
		choose(f, 2, 4, 3);
		// John 3 has 17 verses here, so a start of 40 is cut to 17 and the end, 3, which lies
		// below it, becomes 17 as well; further down, a start of 0 becomes 1 and the end stays 17.
		find(f, "40", "3");
		assertEquals("17", text(f, R.id.verse1_et));
		assertEquals("17", text(f, R.id.verse2_et));
		assertTrue(text(f, R.id.words_et).startsWith("[17]  하나님이 아들을"));
		find(f, "0", "");
		assertEquals("1", text(f, R.id.verse1_et));
		assertEquals(17, text(f, R.id.words_et).split("\n").length);
		assertEquals("2:43:3:1:17", file("kVersePoint.txt", "UTF-8"));

		// A new finder reads kVersePoint.txt back and shows the same book, chapter, range and
		// verses.
		f = openFind(a);
		assertEquals("요한복음", ((Spinner) f.findViewById(R.id.volume_sp)).getSelectedItem());
		assertEquals("3 장", ((Spinner) f.findViewById(R.id.chapter_sp)).getSelectedItem());
		assertEquals("1", text(f, R.id.verse1_et));
		assertEquals("17", text(f, R.id.verse2_et));
		assertTrue(text(f, R.id.words_et).startsWith("[1]  바리새인 중에"));
	}

	@Test
	public void passageFinderWarnsWhenItsPlaceCantBeReadOrWritten() throws Exception {
		GcnBible_A7 a = AppStart.start();
		AppStart.gb().bReg = true;
		// With kVersePoint.txt unusable the finder still opens and shows verses; it gives a read
		// failure when it starts and a save failure after a find.
		Ui.unusable("kVersePoint.txt");
		BibleFind f = openFind(a);
		assertEquals("구절보기 읽기 실패", Ui.alert());
		choose(f, 1, 1, 1);
		find(f, "1", "1");
		assertEquals("구절보기 저장 실패", Ui.alert());
		assertTrue(text(f, R.id.words_et).startsWith("[1]  태초에"));
	}
}
