package com.caltevik.gcnbible7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.widget.Button;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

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
		assertEquals("2:2\n", new String(Files.readAllBytes(Paths.get(gb.root + "setting.txt")), StandardCharsets.UTF_8));
		assertEquals(558, gb.maxHymnNo);
		new Instrumentation().callActivityOnRestart(main);
		assertEquals("개역성경", ((Button) main.findViewById(R.id.Bible_bt)).getText().toString());
		assertEquals("통일찬송", ((Button) main.findViewById(R.id.hymn_bt)).getText().toString());

		Setting cancel = open(main);
		cancel.findViewById(R.id.newbible_rb).performClick();
		cancel.findViewById(R.id.cancel_bt).performClick();
		assertEquals(2, gb.bTrans);
	}

	/** The first line the reader reads for 요한계시록 22장, as BibleRead reads it: at the chapter's offset. */
	private static String revelation22(String file) throws Exception {
		Global gb = AppStart.gb();
		try (RandomAccessFile raf = new RandomAccessFile(gb.dbRoot + file, "r")) {
			raf.seek(gb.kBiblePoint[gb.getFilePointer(66, 22)]);
			return new String(raf.readLine().getBytes("ISO-8859-1"), "EUC-KR");
		}
	}

	@Test
	public void translationChangeRereadsKoreanIndex() throws Exception {
		GcnBible_A7 main = AppStart.start();
		assertEquals("66:22:1 또 그가 수정 같이 맑은 생명수의 강을 내게 보이니", revelation22("kNBible.txt"));
		Setting s = open(main);
		s.findViewById(R.id.revbible_rb).performClick();
		s.findViewById(R.id.save_bt).performClick();
		assertEquals("66:22:1 또 저가 수정 같이 맑은 생명수의 강을 내게 보이니", revelation22("kRBible.txt"));

		s = open(main);
		s.findViewById(R.id.newbible_rb).performClick();
		s.findViewById(R.id.save_bt).performClick();
		assertEquals(1, AppStart.gb().bTrans);
		assertEquals("66:22:1 또 그가 수정 같이 맑은 생명수의 강을 내게 보이니", revelation22("kNBible.txt"));
	}
}
