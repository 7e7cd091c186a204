/*
 * Shows one counsel verse handed over by Counsel through Intent extras and lets the user copy it
 * to the clipboard or append it to a favorites file. onCreate reads the six string extras into
 * fields, shows the title and verse at the font size from Global, and wires the two buttons that
 * reuse those fields.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class CounselVerse extends Activity {
	private Global gb = null;
	
	private TextView title_tv,csverse_tv;
	private String strTitle = null, strBibleName = null, strCsVerse = null, strVolume = null, strChapter = null, strVerse = null;
	
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.counsel_verse);
		gb= (Global)this.getApplication(); // 전역변수 사용		
		title_tv=(TextView)findViewById(R.id.title_tv);
		csverse_tv=(TextView)findViewById(R.id.csverse_tv);
		
		Intent i = getIntent();
		strTitle = i.getStringExtra("CsTitle");
		strBibleName = i.getStringExtra("BibleName");
		strCsVerse = i.getStringExtra("CsVerse");
		strVolume = i.getStringExtra("strVolume");
		strChapter = i.getStringExtra("strChapter");
		strVerse = i.getStringExtra("strVerse");

		// Blank lines above and below frame the bracketed reference and the verse text.
		String strVerseContents = "\n" + strBibleName + "\n" + strCsVerse + "\n";		
		
		title_tv.setText(strTitle);	
		csverse_tv.setTextSize(gb.iFontSize);
		csverse_tv.setText(strVerseContents);
		
		Button copy_bt=(Button)findViewById(R.id.copy_bt);
		copy_bt.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE); 
				// The clipboard gets the reference and verse on one line, and the toast shows what
				// the clipboard returns after the write.
				cm.setText(strBibleName + " " + strCsVerse); 
				String strCM = (String) cm.getText();
				Toast.makeText(getBaseContext(), "클립보드 복사\n" + strCM, Toast.LENGTH_SHORT).show();				
			}});

		Button insert_bt=(Button)findViewById(R.id.insert_bt);
		insert_bt.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
		    	try{ 
		    		File fout = new File(gb.root + "favorite.txt");
		    		// Opening with append true adds to favorite.txt under gb.root rather than
		    		// overwriting it, and the text is written as UTF-8.
		    		OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout, true), "UTF-8"); 
		        	// Each favorite is one line "vol:ch:verse:text"; e.g. volume 43, chapter 3,
		        	// verse 16 with text T gives "43:3:16:T".
		        	String strData = strVolume + ":" + strChapter + ":" + strVerse + ":" + strCsVerse + "\n";
	    			osw.write(strData, 0, strData.length());
	    			osw.flush();
	    			osw.close();
	    			Toast.makeText(getApplicationContext(), "즐겨찾기 추가 완료", Toast.LENGTH_SHORT).show();
	    		} catch(IOException e){new AlertDialog.Builder(CounselVerse.this).setTitle("경고").setMessage("즐겨찾기 저장 실패").setNeutralButton("확인", null).show();}				
			}});		
    }
}
