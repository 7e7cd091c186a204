package com.caltevik.gcnbible7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private Global gb;

	@Before
	public void setUp() {
		gb = (Global) RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) gb.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setLine1Number("+821012345678");
	}

	@Test
	public void firstStartCopiesTextsAndShowsTrialScreen() {
		GcnBible_A7 a = Robolectric.buildActivity(GcnBible_A7.class).setup().get();
		assertTrue(new File(gb.dbRoot + "kNBible.txt").exists());
		assertEquals("시험판", ((TextView) a.findViewById(R.id.grade_tv)).getText().toString());
		assertEquals("정식등록안내", ((Button) a.findViewById(R.id.regToday_bt)).getText().toString());
		String word = ((TextView) a.findViewById(R.id.todayword_tv)).getText().toString();
		System.out.println(word);
		assertTrue(word.startsWith("오늘의 말씀\n["));
	}
}
