/*
 * Lets the user pick one of two Bible translations and one of two hymnals, keeping the choices in
 * local fields until they are saved. onCreate seeds the radio buttons and the local copies from
 * Global, and each click handler updates its local value and keeps its pair exclusive.
 * SaveSettingValue writes "bTrans:hymnCat" to setting.txt under gb.root, copies both values into
 * Global and sets the hymn count. It reloads the Bible index only when the translation changed.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class Setting extends Activity {
	/**
	 * Pending choices, each 1 or 2; Global stays unchanged until save, so cancel discards them.
	 */
	private int bTrans, hymnCat;
		
	Context c = this;
	
	private Global gb = null;
	private RadioButton newBible_rb=null, revBible_rb=null;
	private RadioButton newHymn_rb=null, uniHymn_rb=null;
	private Button save_bt, cancel_bt;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		gb = (Global) getApplication();
        
        // bHvga picks the setting2 layout; both layouts must define the ids used below.
        if(gb.bHvga)	{
        	setContentView(R.layout.setting2);
        }
        else {
        	setContentView(R.layout.setting);
        }
        
        newBible_rb = (RadioButton) findViewById(R.id.newbible_rb);
        revBible_rb = (RadioButton) findViewById(R.id.revbible_rb);
        newHymn_rb = (RadioButton) findViewById(R.id.newhymn_rb);
        uniHymn_rb = (RadioButton) findViewById(R.id.unihymn_rb);
        
        save_bt = (Button) findViewById(R.id.save_bt);
        cancel_bt = (Button) findViewById(R.id.cancel_bt);

        // Any stored value other than 1 selects the second button of the pair.
        if(gb.bTrans == 1)	newBible_rb.toggle();
        else				revBible_rb.toggle();
        if(gb.hymnCat == 1)	newHymn_rb.toggle();
        else				uniHymn_rb.toggle();
               
        bTrans = gb.bTrans;
        hymnCat = gb.hymnCat;
        
        newBible_rb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bTrans = 1;
				// Both buttons are set explicitly so the pair stays exclusive whatever grouping
				// the layout gives them.
				newBible_rb.setChecked(true);
				revBible_rb.setChecked(false);
			}
		});
        
        revBible_rb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bTrans = 2;
				revBible_rb.setChecked(true);
				newBible_rb.setChecked(false);
			}
		});
        
        newHymn_rb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hymnCat = 1;
				newHymn_rb.setChecked(true);
				uniHymn_rb.setChecked(false);
			}
		});
        
        uniHymn_rb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hymnCat = 2;
				uniHymn_rb.setChecked(true);
				newHymn_rb.setChecked(false);
			}
		});
        
        save_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// On a failed save the screen stays, so its warning is seen.
				if(SaveSettingValue()) finish();
			}
		});
        
        cancel_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Returns false when setting.txt can't be written.
	 */
	public boolean SaveSettingValue() {
		try {
			File fout = new File(gb.root + "setting.txt");
			// Append is false, so each save replaces the whole file.
			OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout, false), "UTF-8");
			
			boolean bChange=false;
			// The comparison must come before Global is overwritten, or a translation change would
			// never be detected.
			if(gb.bTrans != bTrans)		bChange = true;
			gb.bTrans = bTrans;
			gb.hymnCat = hymnCat;
			
			// For example, translation 2 with hymnal 1 writes "2:1\n".
			String strData = gb.bTrans + ":" + gb.hymnCat + "\n";
			osw.write(strData, 0, strData.length());
			
			Toast.makeText(getApplicationContext(), "환경설정 저장 완료", Toast.LENGTH_SHORT).show();
			
			osw.flush();
			osw.close();
			
			// The highest hymn number follows the hymnal: 645 for hymnal 1 and 558 otherwise.
			if(gb.hymnCat == 1)		gb.maxHymnNo = 645;
			else					gb.maxHymnNo = 558;
			
			// Only a translation change reloads the Bible index; a hymnal change needs nothing
			// beyond maxHymnNo.
			if(bChange)	gb.loadKorBibleIndex();	
			return true;
		}
		catch(IOException e) {
			new AlertDialog.Builder(c)
			.setTitle("경고")
			.setMessage("환경설정 저장 실패")
			.setNeutralButton("확인", null)
			.show();
			return false;
		}
	}
}
