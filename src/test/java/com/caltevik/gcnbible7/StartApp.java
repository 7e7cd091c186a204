/*
 * Prints the launcher's view tree as text on standard output, for a quick look at the main screen
 * without a device.
 */
package com.caltevik.gcnbible7;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host: Robolectric stands in for the device. Sets the device's phone
 * number, starts the launcher activity GcnBible_A7 and prints its main screen.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		GcnBible_A7 a = AppStart.start();
		StringBuilder screen = new StringBuilder("== GcnBible_A7 ==\n");
		print(a.getWindow().getDecorView(), screen);
		System.out.println(screen);
	}

	private static void print(View v, StringBuilder screen) {
		// Button is tested first because it is a TextView too; in the other order every button
		// would print without its brackets.
		if (v instanceof Button)
			screen.append("[").append(((Button) v).getText()).append("]\n");
		else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			screen.append(((TextView) v).getText()).append("\n");
		// Walks depth first, children in index order, so the lines follow the order of the tree.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), screen);
	}
}
