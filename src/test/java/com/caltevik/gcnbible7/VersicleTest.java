/*
 * Checks the responsive-reading screens. Trial users are refused, a reading opens by a typed
 * number or a tap in a tab's list, and VersicleView shows the text one line per row. Versicle137
 * opens with the default settings and Versicle76 when setting.txt holds "1:2". The extras tab,
 * lv4, opens numbers after the last reading, so versicleNo = count + position + 1.
 */
package com.caltevik.gcnbible7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersicleTest {
	private static void press(Activity a, String number) {
		((EditText) a.findViewById(R.id.number_et)).setText(number);
		a.findViewById(R.id.view_bt).performClick();
	}

	private static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	private static TextView row(VersicleView v, int n) {
		ListView lv = (ListView) v.findViewById(R.id.content_lv);
		// Builds row n anew through the adapter, with a throwaway FrameLayout as its parent.
		return (TextView) lv.getAdapter().getView(n, null, new FrameLayout(v)).findViewById(R.id.content);
	}

	// 새교독문 (registered) opens a reading by number into VersicleView rows; trial is refused.
	@Test
	public void readingsOpenByNumberIntoRows() {
		GcnBible_A7 main = AppStart.start();
		main.findViewById(R.id.versicle_bt).performClick();
		assertEquals("시험판에서는 사용할 수 없습니다", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		AppStart.gb().bReg = true;
		main.findViewById(R.id.versicle_bt).performClick();
		Versicle137 r = AppStart.follow(main, Versicle137.class);
		assertEquals(50, list(r, R.id.lv1).getCount());
		assertEquals(37, list(r, R.id.lv3).getCount());
		assertEquals(5, list(r, R.id.lv4).getCount());
		press(r, "13");
		VersicleView v = AppStart.follow(r, VersicleView.class);
		assertEquals("13. 시편 23편", ((TextView) v.findViewById(R.id.title_tv)).getText().toString());
		assertEquals(2, ((ListView) v.findViewById(R.id.content_lv)).getCount());
		assertEquals("(인도) 교독 13 ", row(v, 0).getText().toString());
		assertEquals("(회중) 아멘", row(v, 1).getText().toString());
		assertEquals(Color.argb(255, 150, 0, 0), row(v, 1).getCurrentTextColor());

		shadowOf(list(r, R.id.lv4)).performItemClick(4);
		// Position 4 of the five extras gives 137 + 4 + 1 = 142.
		assertEquals(142, AppStart.gb().versicleNo);
		Intent i = shadowOf(r).getNextStartedActivity();
		assertEquals("십계명", i.getStringExtra("VersicleTitle"));
		assertEquals("\n하나님이 주신 열 가지 말씀 \n나 외에 다른 신을 두지 말라 \n네 부모를 공경하라\n",
				i.getStringExtra("VersicleCont"));
	}

	// 통일 (Versicle76): empty and out-of-range numbers, the tab offsets, and the extras tab as lines 77-79.
	@Test
	public void readingNumbersTabsAndExtras() throws Exception {
		// Written before start so that the app reads "1:2" on startup; its second field selects
		// the 76-reading screen.
		Files.write(new File(AppStart.gb().root + "setting.txt").toPath(), "1:2".getBytes());
		GcnBible_A7 main = AppStart.start();
		AppStart.gb().bReg = true;
		main.findViewById(R.id.versicle_bt).performClick();
		Versicle76 r = AppStart.follow(main, Versicle76.class);
		press(r, "");
		assertEquals("교독문 번호를 입력하세요", ShadowToast.getTextOfLatestToast());
		press(r, "77");
		assertEquals("1~76사이의 숫자를 입력하세요", ShadowToast.getTextOfLatestToast());
		press(r, "0");
		assertEquals("1~76사이의 숫자를 입력하세요", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(r).getNextStartedActivity());

		shadowOf(list(r, R.id.lv2)).performItemClick(0);
		Intent i = shadowOf(r).getNextStartedActivity();
		// The second tab begins at reading 31, so its position 0 opens number 31.
		assertEquals("31. 시 142편", i.getStringExtra("VersicleTitle"));
		assertEquals("\n(인도) 교독 31 \n\n(회중) 아멘\n", i.getStringExtra("VersicleCont"));

		assertEquals(3, list(r, R.id.lv4).getCount());
		shadowOf(list(r, R.id.lv4)).performItemClick(1);
		// Position 1 of the three extras gives 76 + 1 + 1 = 78, the middle of 77 to 79.
		assertEquals(78, AppStart.gb().versicleNo);
		VersicleView v = AppStart.follow(r, VersicleView.class);
		assertEquals("사도신경", ((TextView) v.findViewById(R.id.title_tv)).getText().toString());
		assertEquals("\n교회가 함께 고백하는 믿음 \n전능하신 아버지를 믿습니다 \n아멘\n",
				v.getIntent().getStringExtra("VersicleCont"));
		// Three rows for the three text lines; the leading newline adds no row.
		assertEquals(3, ((ListView) v.findViewById(R.id.content_lv)).getCount());
		// Unlike the congregation's line of a numbered reading, this second row is black.
		assertEquals(Color.BLACK, row(v, 1).getCurrentTextColor());
	}
}
