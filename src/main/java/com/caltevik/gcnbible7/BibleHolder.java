/*
 * Manual bookmark screen that shows the reader's current position from Global. It can save that
 * position to kConfPoint2.txt or load the saved bookmark from it. A load only fills local fields
 * and the display. OK copies those fields into Global's current position only after a load
 * succeeded. Cancel closes the screen and leaves Global unchanged.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;

public class BibleHolder extends Activity {
	
	Context c=this;
    private Global gb=null;
    /**
     * These hold the loaded bookmark. The defaults of 1 are never applied, because OK checks bLoad
     * first.
     */
    private int bookIndex=1;
    private int volumeIndex=1;
    private int chapterIndex=1;
    /**
     * This becomes true only after HolderLoad parses the file. It is the guard that lets OK
     * overwrite Global's position.
     */
    private boolean bLoad=false;
	
    EditText kh_current_et,kh_holder_et;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       gb = (Global)getApplication();
       if(gb.bWSvga) setContentView(R.layout.bibleholder3);
       else setContentView(R.layout.bibleholder);

       kh_current_et=(EditText)findViewById(R.id.kh_current_et);
       kh_holder_et=(EditText)findViewById(R.id.kh_holder_et);
       // gb.iVolumeIndex is 1-based, so one is subtracted to index the htBible name table.
       String strData=gb.htBible[gb.iVolumeIndex-1]+" "+gb.iChapterIndex+" 장";
       kh_current_et.setText(strData);
		
       Button kh_load_bt=(Button)findViewById(R.id.kh_load_bt);
       kh_load_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HolderLoad();
			}
       });
       
       Button kh_save_bt=(Button)findViewById(R.id.kh_save_bt);
       kh_save_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HolderSave();
			}
       });
       
       Button kh_ok_bt=(Button)findViewById(R.id.kh_ok_bt);
       kh_ok_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 gb=(Global)getApplication();
				 // Without a successful load, OK just closes the screen. This holds even after a
				 // save, since HolderSave stores Global's own position.
				 if(bLoad) {
					 gb.iBookIndex=bookIndex;
					 gb.iVolumeIndex=volumeIndex;
					 gb.iChapterIndex=chapterIndex;
				 }
				 finish();
			}
       });

       Button kh_cancel_bt=(Button)findViewById(R.id.kh_cancel_bt);
       kh_cancel_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
       });
    }
    @Override
    public void onDestroy() {
       super.onDestroy();
    }
     
    /**
     * Reads the first line as "book:volume:chapter". A missing or empty file, or one that can't be
     * read, leaves bLoad false.
     */
    public void HolderLoad() {
    	gb=(Global)getApplication();
		File fin=new File(gb.root+"kConfPoint2.txt");
		
		// File.length is 0 for a missing file as well as an empty one, so both cases show the
		// no-bookmark toast.
		if(fin.length()==0) Toast.makeText(getApplicationContext(),"저장된 책갈피가 없습니다 ",Toast.LENGTH_SHORT).show();
		else {
			String strData;
			try {
		        FileInputStream fis=new FileInputStream(fin);
		        InputStreamReader isr = new  InputStreamReader(fis,"EUC-KR");
		        BufferedReader br = new BufferedReader(isr);
		        strData = br.readLine();
		        StringTokenizer stk = new StringTokenizer(strData,":");
		        bookIndex=Integer.parseInt(stk.nextToken());
		        volumeIndex=Integer.parseInt(stk.nextToken());
		        chapterIndex=Integer.parseInt(stk.nextToken());
		        br.close();isr.close();fis.close();
			} catch (IOException e) {
				new AlertDialog.Builder(BibleHolder.this)
				.setTitle("경고")
				.setMessage("수동 책갈피 읽기 실패")
				.setNeutralButton("확인",null)
				.show();
				// On a read failure the method returns early, before the display and bLoad are
				// updated.
				return;
			}
			// The label uses the same 1-based volume indexing as the current-position text in
			// onCreate.
			strData=gb.htBible[volumeIndex-1]+" "+chapterIndex+" 장";
			kh_holder_et.setText(strData);
			bLoad=true;
			Toast.makeText(getApplicationContext(),"책갈피 적재 : "+strData,Toast.LENGTH_SHORT).show();
		}
    }
    
    public void HolderSave() {
    	gb=(Global)getApplication();
 
    	try {
			File fout=new File(gb.root+"kConfPoint2.txt");
			OutputStreamWriter osw=new OutputStreamWriter(new FileOutputStream(fout,false));
			// Writes the same "book:volume:chapter" format that HolderLoad parses, replacing any
			// earlier bookmark.
			String strData=gb.iBookIndex+":"+gb.iVolumeIndex+":"+gb.iChapterIndex;
	        
			osw.write(strData,0,strData.length());
			osw.close();
		} catch (IOException e) {
			new AlertDialog.Builder(BibleHolder.this)
			.setTitle("경고")
			.setMessage("수동 책갈피 저장 실패")
			.setNeutralButton("확인",null)
			.show();
			return;
		}
        // After a save, the holder box shows what was stored. bLoad is not changed, so OK still
        // applies only a loaded bookmark.
        String strData=gb.htBible[gb.iVolumeIndex-1]+" "+gb.iChapterIndex+" 장";
        kh_holder_et.setText(strData);
        Toast.makeText(getApplicationContext(),"책갈피 저장 : "+strData,Toast.LENGTH_SHORT).show();
    }
}
