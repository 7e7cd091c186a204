/*
 * Looks up a passage of the Bible text file by testament, book, chapter and verse range, shows it,
 * and can share it by SMS or email. A category pick rebuilds the book spinner, a book pick
 * rebuilds the chapter spinner, and each rebuild resets the verse state. The Find button clamps
 * the verse range against the chapter's last verse, then reads the lines. It also saves the
 * selection to kVersePoint.txt. On start, readBibleVerse restores that selection before
 * InitializeSpinner shows it. Both file readers seek to an offset taken from Global's kBiblePoint
 * table, then scan forward line by line.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

public class BibleFind extends Activity {
   
	Context c=this;
	private Spinner category_sp,volume_sp,chapter_sp;
	private EditText verse1_et,verse2_et,word_et;
	private Button find_bt,search_bt,sms_bt,email_bt;
	private Global gb=null;
	/**
	 * 1 selects the Old Testament book list; any other positive value selects the New Testament
	 * list.
	 */
	private int ibookIndex=0;
	/**
	 * 1-based index over all books: Old Testament books come first, then New Testament books
	 * follow from 40. 0 means no book is chosen.
	 */
	private int ivolIndex=0;
	/**
	 * 1-based chapter within ivolIndex, or 0 when no chapter is chosen.
	 */
	private int ichapterIndex=0;
	private int iverse1=1;
	private int iverse2=1;
	private int v1position=1;
	
	private String strWords=null;
	
	ArrayAdapter<String> adapter1 = null;
	ArrayAdapter<String> adapter2 = null;
	ArrayAdapter<String> adapter3 = null;
	ArrayAdapter<String> adapter4 = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       gb = (Global)getApplication();
       // Global's screen flags pick one of three layouts; biblefind2 is used when neither flag is
       // set.
       if(gb.bWvga) {
    	   setContentView(R.layout.biblefind1);
       }
       else if(gb.bWSvga) {
    	   setContentView(R.layout.biblefind3);
       }
       else {
    	   setContentView(R.layout.biblefind2);
       }
       
       category_sp=(Spinner)findViewById(R.id.category_sp);
       volume_sp=(Spinner)findViewById(R.id.volume_sp);
       chapter_sp=(Spinner)findViewById(R.id.chapter_sp);
       verse1_et=(EditText)findViewById(R.id.verse1_et);
       verse2_et=(EditText)findViewById(R.id.verse2_et);
       word_et=(EditText)findViewById(R.id.words_et);
       
       find_bt=(Button)findViewById(R.id.find_bt);
       search_bt=(Button)findViewById(R.id.search_bt);
       sms_bt=(Button)findViewById(R.id.sms_bt);
       email_bt=(Button)findViewById(R.id.email_bt);
       
       verse1_et.setInputType(InputType.TYPE_CLASS_NUMBER);
       verse2_et.setInputType(InputType.TYPE_CLASS_NUMBER);

       // This must run before InitializeSpinner, which uses the restored indices to label the
       // spinners and reload the verses.
       readBibleVerse();
       InitializeSpinner();
       
       category_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// Position 0 is the prompt entry, so it is ignored; this also covers the selection
				// of 0 that InitializeSpinner sets.
				if(position>0) {
					ibookIndex=position;
					ivolIndex=0;
					makeVolumeSpinner();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
       });
       
       find_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All three indices must be chosen; otherwise the click does nothing.
				if(ibookIndex>=1 && ivolIndex>=1 && ichapterIndex>=1) {
					String strVerse1=verse1_et.getText().toString();
					if(strVerse1.length()<1) {
						Toast.makeText(getBaseContext(), "시작 구절을 입력하세요.", Toast.LENGTH_SHORT).show();
						return;	
					}
					iverse1=Integer.parseInt(strVerse1);

					String strVerse2=verse2_et.getText().toString();
					// An empty end field keeps the previous iverse2, which is 0 after a book or
					// chapter change and is then raised to iverse1 below.
					if(strVerse2.length()>0) iverse2=Integer.parseInt(strVerse2);
					
					// The clamps run in this order so the end verse is compared against a start
					// verse that is already in range. With maxverse 20, start 25 and an empty end
					// field, start becomes 20 and end is raised to 20.
					int maxverse=getMaxVerseByVolChapter();
					if(iverse1<1) {
						iverse1=1;
						verse1_et.setText("1");
					}
					if(iverse1>maxverse) {
						iverse1=maxverse;
						verse1_et.setText(String.valueOf(maxverse));
					}
					if(iverse2<iverse1) {
						iverse2=iverse1;
						verse2_et.setText(String.valueOf(iverse1));
					}
					if(iverse2>maxverse) {
						iverse2=maxverse;
						verse2_et.setText(String.valueOf(maxverse));
					}

					InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

					getWords();
					word_et.setText(strWords);
					// The selection is saved only after a successful lookup, so the next launch
					// restores this passage.
					saveBibleVerse();
				}
			}
       });
       
       search_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(c,BibleSearch.class);
				startActivity(i);
				// Finishing removes this screen, so going back from the search screen does not
				// return here.
				finish();
			}
       });
       
       sms_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strData="";
				
				if(ivolIndex!=0 && ichapterIndex!=0) {
					// ivolIndex is 1-based, so one is subtracted to index htBible. The message is
					// a bracketed book and chapter header followed by the verse lines.
					strData=
							"["+gb.htBible[ivolIndex-1]+" "+ichapterIndex+"장]\n"+
							strWords;
					 Uri uri = Uri.parse("smsto:");
				        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				        it.putExtra("sms_body", strData);
				        startActivity(it);
				}
			}
       });

       email_bt.setOnClickListener(new View.OnClickListener() {
    	   @Override
    	   public void onClick(View v) {
    		   String strData="";

    		   if(ivolIndex!=0 && ichapterIndex!=0) {
    			   strData=
    					   "["+gb.htBible[ivolIndex-1]+" "+ichapterIndex+"장]\n"+
    					   strWords;
  				Intent i = new Intent(Intent.ACTION_SEND);
  				i.addCategory(Intent.CATEGORY_DEFAULT);
  				// The rfc822 MIME type limits the chooser to apps that can send mail messages.
  				i.setType("message/rfc822");
  				i.putExtra(Intent.EXTRA_SUBJECT, "하나님 말씀");
  				i.putExtra(Intent.EXTRA_TEXT, strData);
  				startActivity(Intent.createChooser(i, "전달 방법 선택"));
    		   }
    	   }
    });
       
    }
    
    public void InitializeSpinner() {
       word_et.setText("");     	
       // The passage box is display-only.
       word_et.setFocusable(false);
       
       String[] bookArray= {"책선택","구약","신약"};
       // Each spinner gets only a placeholder or a single restored label here. The full book and
       // chapter lists are built only after the user picks a category.
       adapter1=new ArrayAdapter<String>(this,R.layout.spinner_item,bookArray);
       adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       category_sp.setAdapter(adapter1);
       category_sp.setPrompt("책 선택");
       category_sp.setSelection(0);

       String[] strVolArray= new String[1];
       if(ivolIndex==0) strVolArray[0]="성경 선택";
       else strVolArray[0]=gb.htBible[ivolIndex-1];
       adapter2=new ArrayAdapter<String>(this,R.layout.spinner_item,strVolArray);
       adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       volume_sp.setAdapter(adapter2);
       volume_sp.setPrompt("성경 선택");
       volume_sp.setSelection(0);
        
       String[] strChapterArray= new String[1];
       if(ichapterIndex==0) strChapterArray[0]="장 선택";
       else strChapterArray[0]=ichapterIndex+" 장";
       adapter3=new ArrayAdapter<String>(this,R.layout.spinner_item,strChapterArray);
       adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       chapter_sp.setAdapter(adapter3);
       chapter_sp.setPrompt("장 선택");
       chapter_sp.setSelection(0);
        
       // The empty statement skips the restore when any value is 0. That is the state left by
       // readBibleVerse defaults or by a saved reset.
       if(ivolIndex==0 || ichapterIndex==0 || iverse1==0);
       else {
           // The passage is reloaded without clamping, because the saved values already passed
           // Find's clamps.
           verse1_et.setText(String.valueOf(iverse1));
           verse2_et.setText(String.valueOf(iverse2));
           
           getWords();
           word_et.setText(strWords);
    	   
       }
    }
        
    public void makeVolumeSpinner() {
		String[] strVolArray;
		
	   // The Old Testament list has 39 books and the New Testament list has 27, each behind a
	   // prompt entry at index 0.
	   if(ibookIndex==1) {
       		strVolArray= new String[40];
       		strVolArray[0]="성경선택";
       		for(int i=0;i<39;i++) strVolArray[i+1]=gb.kOldVolume[i];
       }
	   else {
       		strVolArray= new String[28];
       		strVolArray[0]="성경선택";
       		for(int i=0;i<27;i++) strVolArray[i+1]=gb.kNewVolume[i];
	   }
	   adapter2=new ArrayAdapter<String>(this,R.layout.spinner_item,strVolArray);
	   adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	   volume_sp.setAdapter(adapter2);
	   volume_sp.setPrompt("성경 선택");

	   verse1_et.setText("");
	   verse2_et.setText("");
	   word_et.setText("");
	   // Zero marks "no verse chosen", so the restore check in InitializeSpinner skips this state.
	   iverse2=0;
	   iverse1=0;
	   strWords="";

       // A new listener is installed on each rebuild. It replaces the one set for the other
       // testament.
       volume_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				if(position>0) {
					v1position=position;
					if(ibookIndex==1) ivolIndex=position;  	
					else ivolIndex=position+39;
					ichapterIndex=0;
					makeChapterSpinner();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
       });
       
       // Until a book is picked, the chapter spinner holds one blank entry.
       String[] strChapterArray= {""};
       adapter3=new ArrayAdapter<String>(this,R.layout.spinner_item,strChapterArray);
       adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       chapter_sp.setAdapter(adapter3);
       chapter_sp.setPrompt(" 장(Chapter)선택");
       chapter_sp.setSelection(0);
   }
       
   public void makeChapterSpinner() {
       // The array has one extra slot for the prompt, so a book with 50 chapters gives 51 entries,
       // and position n maps to chapter n.
       String[] strChapterArray= new String[gb.maxChapter[ivolIndex-1]+1];
       strChapterArray[0]="장선택";
       for(int i=0;i<gb.maxChapter[ivolIndex-1];i++) strChapterArray[i+1]=(i+1)+" 장";
       adapter3=new ArrayAdapter<String>(this,R.layout.spinner_item,strChapterArray);
       adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
       chapter_sp.setAdapter(adapter3);
       chapter_sp.setPrompt(gb.htBible[ivolIndex-1]+" 장(Chapter)선택");
       
	   verse1_et.setText("");
	   verse2_et.setText("");
	   word_et.setText("");
	   iverse2=0;
	   iverse1=0;
	   strWords="";
       
       chapter_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				if(position>0) {
					// Only the chapter index is recorded; the text loads when Find is pressed.
					ichapterIndex=position;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
       });
    }
           
   /**
    * Returns the verse number of the last line of the chosen chapter. It returns 0 if the file
    * cannot be read.
    */
   public int getMaxVerseByVolChapter() {
		int maxverse=0;
		gb.iFP=gb.getFilePointer(ivolIndex,ichapterIndex);
		File fin;
		
		try {
			if(gb.bTrans==1) fin=new File(gb.dbRoot+"kNBible.txt");
			else fin=new File(gb.dbRoot+"kRBible.txt");
   	
			RandomAccessFile raf=new RandomAccessFile(fin,"r");
			// The seek lands at the start of the chosen chapter, so the scan only moves forward
			// from there.
			raf.seek(gb.kBiblePoint[gb.iFP]);
			
			String strData;
			StringTokenizer stk;
			String strHeader;
			StringTokenizer stk1;
			int volume,chapter,verse;
			
			while((strData=raf.readLine())!=null) {
				// Each line starts with a "volume:chapter:verse" header, followed by a space and
				// the verse text.
				stk=new StringTokenizer(strData," ");
				strHeader=stk.nextToken();
				stk1=new StringTokenizer(strHeader,":");
				volume=Integer.parseInt(stk1.nextToken());
				chapter=Integer.parseInt(stk1.nextToken());
				verse=Integer.parseInt(stk1.nextToken());
				// The first line of a later chapter or book ends the scan, so maxverse keeps the
				// last verse of the chosen chapter.
				if(volume>ivolIndex || chapter>ichapterIndex) break;
				maxverse=verse;
			}
   	  	
			raf.close();
		}
		catch (IOException e) { Log.e("IO","File Input Error");}
		return maxverse;
   }

   /**
    * Builds strWords from the chosen chapter's verses iverse1 through iverse2, one "[n] text" line
    * each.
    */
   public void getWords() {
		gb.iFP=gb.getFilePointer(ivolIndex,ichapterIndex);
		File fin;
		
		try {
			if(gb.bTrans==1) fin=new File(gb.dbRoot+"kNBible.txt");
			else fin=new File(gb.dbRoot+"kRBible.txt");
   	
			RandomAccessFile raf=new RandomAccessFile(fin,"r");
			raf.seek(gb.kBiblePoint[gb.iFP]);
			
			String strData;
			StringTokenizer stk;
			String strHeader;
			StringTokenizer stk1;
			int volume,chapter,verse;
			String strContRaw;
			String strContKor;
			
			// strWords is cleared first. If reading fails partway, it keeps the verses that were
			// collected before the error.
			strWords="";
			while((strData=raf.readLine())!=null) {
				stk=new StringTokenizer(strData," ");
				strHeader=stk.nextToken();
				stk1=new StringTokenizer(strHeader,":");
				
				volume=Integer.parseInt(stk1.nextToken());
				chapter=Integer.parseInt(stk1.nextToken());
				verse=Integer.parseInt(stk1.nextToken());
				
				// The lines are in verse order, so passing iverse2 ends the scan early.
				if(volume>ivolIndex || chapter>ichapterIndex || verse>iverse2) break;
				// With iverse1 3 and iverse2 5, verses 1 and 2 are skipped, and 3 to 5 are
				// appended before verse 6 breaks the loop.
				if(verse<iverse1 || verse>iverse2) continue;
				
				// readLine yields raw bytes as Latin-1 chars; re-decode them as EUC-KR
				strContRaw=strData.substring(strData.indexOf(" "));
				strContKor=new String(strContRaw.getBytes("ISO-8859-1"),"EUC-KR");
				
				strWords=strWords+"["+verse+"] "+strContKor+"\n";
			}
   	  	
			raf.close();
		}
		catch (IOException e) { Log.e("IO","File Input Error");}
   }
   
   /**
    * Reads one line "book:volume:chapter:verse1:verse2". If the file is missing or empty, the
    * field defaults stay.
    */
   public void readBibleVerse() {
		File fin=new File(gb.root+"kVersePoint.txt");
		
		if(fin.length()>0) {
			try {
		        FileInputStream fis=new FileInputStream(fin);
		        BufferedReader br = new BufferedReader(new InputStreamReader(fis,"EUC-KR"));
			       
		        String strData = br.readLine();
		        // The tokens are read in the same order that saveBibleVerse writes them.
		        StringTokenizer stk = new StringTokenizer(strData,":");
		        
		        ibookIndex=Integer.parseInt(stk.nextToken());
		        ivolIndex =Integer.parseInt(stk.nextToken());
		        ichapterIndex=Integer.parseInt(stk.nextToken());
		        iverse1=Integer.parseInt(stk.nextToken());
		        iverse2=Integer.parseInt(stk.nextToken());

		        br.close();
			} catch (IOException e) {
				new AlertDialog.Builder(BibleFind.this)
				.setTitle("경고")
				.setMessage("구절보기 읽기 실패")
				.setNeutralButton("확인",null)
				.show();
			}
		}
   }
	
   public void saveBibleVerse() {
		try {
			File fout=new File(gb.root+"kVersePoint.txt");
			// The file is opened with append set to false, so each save replaces the single saved
			// line.
			OutputStreamWriter osw=new OutputStreamWriter(new FileOutputStream(fout,false));
			// The line holds only digits and colons, which readBibleVerse parses back into the
			// same five fields.
			String strData=ibookIndex+":"+ivolIndex+":"+ichapterIndex+":"+iverse1+":"+iverse2;
			osw.write(strData,0,strData.length());
			osw.close();
		} catch (IOException e) {
			new AlertDialog.Builder(BibleFind.this)
			.setTitle("경고")
			.setMessage("구절보기 저장 실패")
			.setNeutralButton("확인",null)
			.show();
		}
   }

}
