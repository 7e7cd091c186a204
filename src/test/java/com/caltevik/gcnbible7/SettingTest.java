/*
 * Checks the settings screen: which translation and hymnal it saves to setting.txt, and that
 * cancel or a failed write leaves things as they were. It also checks that a change of translation
 * makes the Bible reader show the other Korean text. Settings take effect through the save button,
 * and the main screen picks them up when it is brought back with restart.
 */
package com.caltevik.gcnbible7;

import static com.caltevik.gcnbible7.Ui.file;
import static com.caltevik.gcnbible7.Ui.restart;
import static com.caltevik.gcnbible7.Ui.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private static Setting open(GcnBible_A7 main) {
		shadowOf(main).clickMenuItem(R.id.setting);
		return AppStart.follow(main, Setting.class);
	}

	@Test
	public void settingsSaveTranslationAndHymnal() throws Exception {
		GcnBible_A7 main = AppStart.start();
		Setting s = open(main);
		s.findViewById(R.id.revbible_rb).performClick();
		s.findViewById(R.id.unihymn_rb).performClick();
		s.findViewById(R.id.save_bt).performClick();
		assertTrue(s.isFinishing());
		assertEquals("환경설정 저장 완료", ShadowToast.getTextOfLatestToast());
		Global gb = AppStart.gb();
		// The two radio choices are stored as codes in the form "translation:hymnal". These
		// choices write "2:2", and the chosen hymnal has 558 hymns.
		assertEquals("2:2\n", file("setting.txt", "UTF-8"));
		assertEquals(558, gb.maxHymnNo);
		restart(main);
		assertEquals("개역성경", ((Button) main.findViewById(R.id.Bible_bt)).getText().toString());
		assertEquals("통일찬송", ((Button) main.findViewById(R.id.hymn_bt)).getText().toString());

		Setting cancel = open(main);
		cancel.findViewById(R.id.newbible_rb).performClick();
		cancel.findViewById(R.id.cancel_bt).performClick();
		// Cancel leaves the global translation at 2, although the other radio button was clicked.
		assertEquals(2, gb.bTrans);

		// A settings file that can't be written: the warning is seen and the screen stays.
		new File(gb.root + "setting.txt").delete();
		// Deleted first so that the folder which Ui.unusable puts there takes the file's place.
		Ui.unusable("setting.txt");
		Setting failed = open(main);
		failed.findViewById(R.id.save_bt).performClick();
		assertEquals("환경설정 저장 실패", Ui.alert());
		assertFalse(failed.isFinishing());
	}

	/** 요한계시록 22:1 as the reader opened from the main screen shows it. */
	private static String revelation22(GcnBible_A7 main) throws Exception {
		// Sets the saved reading point so that the reader opens at Revelation 22; its first row is
		// read through the adapter.
		write("kReadPoint2.txt", "1:2:66:22");
		main.findViewById(R.id.Bible_bt).performClick();
		BibleRead r = AppStart.follow(main, BibleRead.class);
		ListView lv = (ListView) r.findViewById(R.id.kbible_lv);
		return ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.kb_word)).getText().toString();
	}

	@Test
	public void translationChangeRereadsKoreanIndex() throws Exception {
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		assertEquals("또 그가 수정 같이 맑은 생명수의 강을 내게 보이니", revelation22(main));
		Setting s = open(main);
		s.findViewById(R.id.revbible_rb).performClick();
		s.findViewById(R.id.save_bt).performClick();
		assertEquals("또 저가 수정 같이 맑은 생명수의 강을 내게 보이니", revelation22(main));

		s = open(main);
		s.findViewById(R.id.newbible_rb).performClick();
		s.findViewById(R.id.save_bt).performClick();
		assertEquals("또 그가 수정 같이 맑은 생명수의 강을 내게 보이니", revelation22(main));
	}
}
