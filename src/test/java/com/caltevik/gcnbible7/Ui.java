/*
 * Test helpers that act on Robolectric views as a user would and then run the main looper through
 * AppStart.idle. This way listeners and handlers that a click posted have finished before a test
 * reads the screen. The file helpers reach files under the app's root folder.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** What the tests do as a user would, and the files that they read and write. */
final class Ui {
	private Ui() {}

	/** Chooses a spinner entry and lets its listener run. */
	static void pick(Spinner sp, int position) {
		sp.setSelection(position);
		AppStart.idle();
	}

	/** Lets the main looper run until {@code done}, what a worker's result brings about, holds: {@code tries} rounds of 10 ms at most. */
	static void await(BooleanSupplier done, int tries) throws InterruptedException {
		// Returns quietly when the tries run out, so the caller must assert the condition itself.
		// The check comes before each sleep, so a condition that already holds costs no wait.
		for (int n = 0; n < tries && !done.getAsBoolean(); n++) {
			Thread.sleep(10);
			AppStart.idle();
		}
	}

	/** Lets the main looper run until the latest dialog, a worker's progress, closes. */
	static void awaitDialogClosed(int tries) throws InterruptedException {
		// The dialog is taken once, before waiting, so a dialog opened during the wait does not
		// change which one is watched.
		Dialog d = ShadowDialog.getLatestDialog();
		await(() -> !d.isShowing(), tries);
	}

	/** The message of the latest alert dialog. */
	static String alert() {
		return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The text of view {@code id} in list row {@code row}, as the list's adapter draws it. */
	static String row(ListView lv, int row, int id) {
		// A null convertView makes the adapter build a fresh row, so the text reflects the
		// adapter's data now, not a row drawn earlier.
		View v = lv.getAdapter().getView(row, null, lv);
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void tap(ListView lv, int row) {
		// The row index is given as both the position and the id.
		lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
		AppStart.idle();
	}

	/** As AppStart.follow, but keeps the controller, to close the activity later. */
	static <T extends Activity> ActivityController<T> followKept(Activity from, Class<T> cls) {
		Intent i = Shadows.shadowOf(from).getNextStartedActivity();
		Assert.assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup();
	}

	/** Brings an activity back to the front, as after the one it started has finished. */
	static void restart(Activity a) {
		// Only onRestart is called, not onStart or onResume, so just the work the activity does in
		// onRestart runs.
		new Instrumentation().callActivityOnRestart(a);
	}

	static String file(String name, String charset) throws Exception {
		return new String(Files.readAllBytes(new File(AppStart.gb().root + name).toPath()), Charset.forName(charset));
	}

	static void write(String name, String text) throws Exception {
		Files.write(new File(AppStart.gb().root + name).toPath(), text.getBytes("UTF-8"));
	}

	/** Puts a folder that holds a file in the place of file {@code name}, so that reading or writing it fails. */
	static void unusable(String name) throws Exception {
		File dir = new File(AppStart.gb().root + name);
		dir.mkdirs();
		// The file inside keeps the folder from being removed by File.delete, which fails on a
		// folder that is not empty.
		Files.write(new File(dir, "in").toPath(), new byte[] {1});
	}
}
