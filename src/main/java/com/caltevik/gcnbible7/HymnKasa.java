/*
 * Shows the lyrics it is handed in a text view sized by the shared iFontSize.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the lyrics that Hymn645, Hymn558 and HymnMusic pass in the string extra "HymnKasa".
 */
public class HymnKasa extends Activity {
	private Global gb = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hymn_kasa);
		gb = (Global)getApplication();

		Intent i = getIntent();
		TextView kasa_tv = (TextView)findViewById(R.id.kasa_tv);
		kasa_tv.setTextSize(gb.iFontSize);
		// With no extra, getStringExtra returns null and the view shows nothing.
		kasa_tv.setText(i.getStringExtra("HymnKasa"));
	}
}
