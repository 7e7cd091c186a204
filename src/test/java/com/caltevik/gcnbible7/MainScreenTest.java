package com.caltevik.gcnbible7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@Test
	public void firstStartCopiesTextsAndShowsTrialScreen() {
		GcnBible_A7 a = AppStart.start();
		Global gb = AppStart.gb();
		assertTrue(new File(gb.dbRoot + "kNBible.txt").exists());
		assertEquals("시험판", ((TextView) a.findViewById(R.id.grade_tv)).getText().toString());
		assertEquals("정식등록안내", ((Button) a.findViewById(R.id.regToday_bt)).getText().toString());
		String word = ((TextView) a.findViewById(R.id.todayword_tv)).getText().toString();
		assertTrue(word.startsWith("오늘의 말씀\n["));
	}
}
