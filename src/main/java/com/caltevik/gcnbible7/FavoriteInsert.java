/*
 * Lets the user pick a verse through four cascading spinners, a category with two choices after a
 * placeholder, then a book, a chapter and a verse, and appends it to favorite.txt as a
 * volume:chapter:verse:text line. Each selection builds the next spinner through
 * makeVolumeSpinner, makeChapterSpinner and makeVerseSpinner, and the last sizes its list with
 * getMaxVerseByVolChapter. Picking a verse calls getFavoriteWord, which scans the Bible text file
 * from an offset held in Global and fills strWord. The chosen numbers pass between these steps
 * through shared fields, and the save button writes only once strWord is set.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

public class FavoriteInsert extends Activity 
{
	/**
	 * Held so the anonymous listeners can pass the activity as a Context for the alert dialog.
	 */
	Context c = this;
	private Global gb = null;
	private Spinner category_sp = null;
	private Spinner volume_sp = null;
	private Spinner chapter_sp = null;
	private Spinner verse_sp = null;
	private EditText word_et = null;
	private Button save_bt = null;
	private Button cancel_bt = null;
	/**
	 * 1 or 2, the category spinner position, choosing which name list makeVolumeSpinner shows.
	 */
	private int ibookIndex = 1;
	/**
	 * Volume number across both lists, starting at 1: positions in the first list map directly,
	 * and positions in the second are offset by 39.
	 */
	private int ivolIndex = 1;
	/**
	 * Chapter and verse numbers equal their spinner positions, since entry 0 of each list is a
	 * placeholder.
	 */
	private int ichapterIndex = 1;
	private int iverseIndex = 1;
	private int v1position = 1; // 성경구분 포지션
	/**
	 * Stays null until a verse has been picked, and is null again once another book or chapter is
	 * chosen.
	 */
	private String strWord = null;
	ArrayAdapter<String> adapter1 = null;
	ArrayAdapter<String> adapter2 = null;
	ArrayAdapter<String> adapter3 = null;
	ArrayAdapter<String> adapter4 = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        gb = (Global)getApplication();
        // favorite_insert2 is used unless gb.bWvga or gb.bWSvga is set, so both layouts must
        // provide every id looked up below.
        if(!gb.bWvga && !gb.bWSvga) setContentView(R.layout.favorite_insert2);
        else setContentView(R.layout.favorite_insert);
        category_sp = (Spinner)findViewById(R.id.category_sp);
        volume_sp = (Spinner)findViewById(R.id.volume_sp);
        chapter_sp = (Spinner)findViewById(R.id.chapter_sp);
        verse_sp = (Spinner)findViewById(R.id.verse_sp);
        word_et = (EditText)findViewById(R.id.word_et);
        save_bt = (Button)findViewById(R.id.save_bt);
        cancel_bt = (Button)findViewById(R.id.cancel_bt);
        // The verse text is for display only; saving writes strWord, not what this field holds.
        word_et.setFocusable(false);
        
        //구분 스피너
        String[] bookArray = {"책선택", "구약", "신약"};
        adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, bookArray);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category_sp.setAdapter(adapter1);
        category_sp.setPrompt("책 선택");
        category_sp.setSelection(0);
        category_sp.setOnItemSelectedListener(new OnItemSelectedListener()
        {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) 
			{
				// Position 0 is the placeholder, so it neither changes ibookIndex nor rebuilds the
				// book list.
				if(position>0) ibookIndex = position;
				if(position>0) makeVolumeSpinner();
			} // end onItemSelected(AdapterView<?> parent, View v, int position, long id)
			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
			} // end onNothingSelected(AdapterView<?> parent)
        });// end setOnItemSelectedListener(new OnItemSelectedListener()

        // 권선택 스피너
        String[] strVolArray = {"성경 선택"};
        // The book, chapter and verse spinners start with only a placeholder and no listener; each
        // gets real entries and a listener once the spinner before it has a choice.
        adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, strVolArray);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        volume_sp.setAdapter(adapter2);
        volume_sp.setPrompt("성경 선택");
        volume_sp.setSelection(0);

        // 장선택 스피너
        String[] strChapterArray = {"장 선택"};
        adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, strChapterArray);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chapter_sp.setAdapter(adapter3);
        chapter_sp.setPrompt(" 장(Chapter)선택");
        chapter_sp.setSelection(0);

        // 구절선택 스피너
        String[] strVerseArray = {"구절 선택"};
        adapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, strVerseArray);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        verse_sp.setAdapter(adapter4);
        verse_sp.setPrompt("구절 선택");
        verse_sp.setSelection(0);
        
        // 저장
        save_bt.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
		        // Guards against saving before a verse's text has been found.
		        if(strWord == null)
		        {
		        	Toast.makeText(getApplicationContext(), "구절을 선택해 주세요.", Toast.LENGTH_SHORT).show();
		        	return;
		        }
		        try
			    {
		        	// Opened in append mode, so each tap adds another line even when the same
		        	// verse is already saved; the 500-entry limit is checked only in Favorite.
		        	File fout = new File(gb.root + "favorite.txt");
		        	OutputStreamWriter osw = new OutputStreamWriter(
		            		new FileOutputStream(fout, true), "UTF-8");
		            // Example: volume 40, chapter 5, verse 3 with text ' abc' gives 40:5:3: abc,
		            // where the space kept by getFavoriteWord follows the third colon and Favorite
		            // reads everything after that colon as text.
		            String strData = String.valueOf(ivolIndex) + ":" + String.valueOf(ichapterIndex) + 
		            ":" + String.valueOf(iverseIndex) + ":" + strWord + "\n";
            		osw.write(strData, 0, strData.length());
		            
		            Toast.makeText(getApplicationContext(), "즐겨찾기 저장 완료",Toast.LENGTH_SHORT).show();
		            osw.flush();
		        	osw.close();
			    }
			    catch(IOException e)
			    {
			        new AlertDialog.Builder(c)
			        .setTitle("경고")
			        .setMessage("즐겨찾기 저장 실패")
			        .setNeutralButton("확인", null).show();
			    }
			} // end onClick(View v)
        }); // end save_bt.setOnClickListener(new View.OnClickListener()
        
        // 취소
        cancel_bt.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				finish();
			} // end onClick(View v)
        }); // end cancel_bt.setOnClickListener(new View.OnClickListener()
    } // end onCreate(Bundle~)
    
	// 권 선택 스피너
	public void makeVolumeSpinner()
	{
    	String[] strVolArray;
    	// Category 1 lists the 39 names of gb.kOldVolume and any other value the 27 of
    	// gb.kNewVolume, each after a placeholder at index 0, giving arrays of 40 and 28.
    	if(ibookIndex==1)
    	{
        	strVolArray = new String[40];
        	strVolArray[0] = "성경선택";
	    	for(int i=0; i<39; i++) strVolArray[i+1] = gb.kOldVolume[i];
    	}
    	else
    	{
        	strVolArray = new String[28];
        	strVolArray[0] = "성경선택";
	    	for(int i=0; i<27; i++) strVolArray[i+1] = gb.kNewVolume[i];
    	}
        // Every category change replaces the book spinner's adapter and listener.
        adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, strVolArray);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        volume_sp.setAdapter(adapter2);
        volume_sp.setPrompt("성경 선택");
        volume_sp.setOnItemSelectedListener(new OnItemSelectedListener()
        {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) 
			{
				if(position>0 )
				{
					v1position = position;
					// Example: position 1 in the second list gives ivolIndex 40, so books from
					// both lists index the same Global tables at ivolIndex minus 1.
					if(ibookIndex==1) ivolIndex = position;
					else ivolIndex = position + 39;
					// A chapter chosen in the previous book is not carried over, nor is its verse.
					ichapterIndex = 1;
					strWord = null;
					makeChapterSpinner();
				}
			} // end onItemSelected(AdapterView<?> parent, View v, int position, long id)
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
			} // end onNothingSelected(AdapterView<?> parent)
        }); // end volume_sp.setOnItemSelectedListener(new OnItemSelectedListener()
	} // end makeVolumeSpinner()
	
	// 장 선택 스피너
	public void makeChapterSpinner()
	{
    	// gb.maxChapter at ivolIndex minus 1 gives the chapter count; with 50 the array has 51
    	// entries, the placeholder plus chapters 1 to 50.
    	String[] strChapterArray = new String[gb.maxChapter[ivolIndex-1]+1];
    	strChapterArray[0] = "장선택";
    	for(int i=0; i<gb.maxChapter[ivolIndex-1]; i++)
    		strChapterArray[i+1] = String.valueOf(i+1) + " 장";
        adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, strChapterArray);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chapter_sp.setAdapter(adapter3);
        chapter_sp.setPrompt(gb.htBible[ivolIndex-1] + " 장(Chapter)선택");
        chapter_sp.setOnItemSelectedListener(new OnItemSelectedListener()
        {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) 
			{
				if(position>0) 
				{
					ichapterIndex = position;
					// The verse resets to 1 whenever the chapter changes, and its text is dropped.
					iverseIndex = 1;
					strWord = null;
					makeVerseSpinner();
				}
			} // end onItemSelected(AdapterView<?> parent, View v, int position, long id)
			@Override
			public void onNothingSelected(AdapterView<?> parent) 
			{
			}
        }); //end chapter_sp.setOnItemSelectedListener(new OnItemSelectedListener()
	} // end makeChapterSpinner()
	
	// 구절 선택 스피너
	public void makeVerseSpinner()
	{
		// The verse count comes from scanning the text file, not from a table as the chapter count
		// does.
		int maxVerse = getMaxVerseByVolChapter();
		// If the scan found no verse, the verse spinner keeps its previous entries and listener.
		if(maxVerse>=1)
		{ 
	    	String[] strVerseArray = new String[maxVerse+1];
	    	strVerseArray[0] = "절선택";
	    	for(int i=0; i<maxVerse; i++)
	    		strVerseArray[i+1] = String.valueOf(i+1) + " 절";
	        adapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, strVerseArray);
	        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        verse_sp.setAdapter(adapter4);
	        verse_sp.setPrompt(gb.htBible[ivolIndex-1] + " " + ichapterIndex + "장 구절 선택");
	        verse_sp.setOnItemSelectedListener(new OnItemSelectedListener()
	        {
				@Override
				public void onItemSelected(AdapterView<?> parent, View v,
						int position, long id) 
				{
					if(position>0) 
					{
						// Positions 1 to maxVerse stand for verses 1 to maxVerse, which holds only
						// while the chapter's verses are numbered from 1 without gaps.
						iverseIndex = position;
						getFavoriteWord();
						// Shows the found text, or an empty field when getFavoriteWord left
						// strWord null.
						word_et.setText(strWord);
					}
				} // end onItemSelected(AdapterView<?> parent, View v, int position, long id)
				@Override
				public void onNothingSelected(AdapterView<?> parent) 
				{
				}
	        }); //end verse_sp.setOnItemSelectedListener(new OnItemSelectedListener()
		}
	} // end makeVerseSpinner()
	
	// 현재 선택값의 최대절값을 구함
	public int getMaxVerseByVolChapter()
	{	
		int maxVerse = 0;
        // gb.getFilePointer turns the volume and chapter into an index into gb.kBiblePoint, whose
        // entry is used as the byte offset to seek to; the index is also left in gb.iFP.
        gb.iFP = gb.getFilePointer(ivolIndex, ichapterIndex);

        try
        {
        	File fin;
        	// gb.bTrans equal to 1 selects kNBible.txt and any other value kRBible.txt;
        	// getFavoriteWord makes the same choice, so both scans read one file.
        	if(gb.bTrans==1) fin = new File(gb.dbRoot + "kNBible.txt");
        	else fin = new File(gb.dbRoot + "kRBible.txt");
    	    RandomAccessFile raf = new RandomAccessFile(fin, "r");
    	    raf.seek(gb.kBiblePoint[gb.iFP]);
    	    String strData = null;
        	
            while(true)
            {
            	// Each line starts with a volume:chapter:verse header, then a space and the verse
            	// text.
            	strData = raf.readLine();
                if(strData==null) break;

                StringTokenizer stk = new StringTokenizer(strData, " ");
            	String strHeader = stk.nextToken();
            	StringTokenizer stk1 = new StringTokenizer(strHeader, ":");
            	int volume = Integer.parseInt(stk1.nextToken());
            	int chapter = Integer.parseInt(stk1.nextToken());
                int verse = Integer.parseInt(stk1.nextToken());

                if(volume>ivolIndex || chapter>ichapterIndex) break;
                maxVerse = verse;
            }
            raf.close();
        }
        catch(IOException e) {Log.e("IO", "File Input Error");}
		// Returns 0 when no line was read, including after an IOException.
		return maxVerse;
	} // end getMaxVerseByVolChapter()
	
	// 즐겨찾기 저장 단어 구하기
	public void getFavoriteWord()
	{
        // Finds the selected verse's text by the same scan and stores it in strWord. If the verse
        // is not found or the file can't be read, strWord is null.
        strWord = null;
        gb.iFP = gb.getFilePointer(ivolIndex, ichapterIndex);

        try
        {
        	File fin;
        	if(gb.bTrans==1) fin = new File(gb.dbRoot + "kNBible.txt");
        	else fin = new File(gb.dbRoot + "kRBible.txt");
    	    RandomAccessFile raf = new RandomAccessFile(fin, "r");
    	    raf.seek(gb.kBiblePoint[gb.iFP]);
    	    String strData = null;
        	
            while(true)
            {
            	strData = raf.readLine();
                if(strData==null) break;
                StringTokenizer stk = new StringTokenizer(strData, " ");
            	String strHeader = stk.nextToken();
            	StringTokenizer stk1 = new StringTokenizer(strHeader, ":");
            	int volume = Integer.parseInt(stk1.nextToken());
            	int chapter = Integer.parseInt(stk1.nextToken());
                int verse = Integer.parseInt(stk1.nextToken());

                // Lines are in ascending order, so the loop ends as soon as it passes the chosen
                // verse, chapter or volume.
                if(volume>ivolIndex || chapter>ichapterIndex || verse>iverseIndex) break;
                if(verse==iverseIndex)
                {
                	// The text is taken from the first space on, so it keeps that leading space.
                	String strContents = strData.substring(strData.indexOf(" "));
                	// RandomAccessFile.readLine turns each byte into one char, so ISO-8859-1
                	// recovers the raw bytes, which are then decoded as EUC-KR.
                	strWord = new String(strContents.getBytes("ISO-8859-1"), "EUC-KR");
                } // end if~
            } // end while(true)
            raf.close();
        } // end try~
        catch(IOException e) {Log.e("IO", "File Input Error");}	
	} // end getFavoriteWord()
} // end FavoriteInsert
