/*
 * Runs a keyword search over a selected range of Bible books and shows the matching verses in a
 * list, with long-press actions to share or save a verse. A range spinner sets a zero-based,
 * inclusive book range. The search button starts a worker thread that runs BibleSearchByKeyword,
 * which fills strVerArray, strFavArray and iLine. It then signals the handler, which copies those
 * results into the adapter's list on the UI thread. onConfigurationChanged repeats that copy, and
 * the long-press menu reads the same two arrays by row position.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class BibleSearch extends Activity{

   private ListView  list;
   Context c = this;
   private Global gb = null;

   /**
    * Holds 70 labels: four range entries (all, Old Testament, New Testament, four gospels)
    * followed by the 66 book names.
    */
   private String[] catArray = new String[70];
   private String[] strVolArray = null;

   private int    ibookIndex = 1;
   private int	  ivolIndex1 = 1;  
   private int	  ivolIndex2 = 66;
   private int    ichapterIndex1 = 1;
   private int    ichapterIndex2 = 22;
   private int    v1position = 0;
   private String strKeyword = null;
   private ArrayAdapter<String> arAd = null;
   private ArrayList<String> strVerses = new ArrayList<String>();
   /**
    * Display rows and favorite records for the same match share an index; both hold at most 200
    * entries, matching the cap in BibleSearchByKeyword.
    */
   private String[] strVerArray = new String[200];
   private String[] strFavArray = new String[200];
   private String sFVerse = null;

   private int iLine = 0;
   private String strSelectedVerse = null;

   private ProgressDialog prgDialog = null;

   /**
    * Created with the activity, so handleMessage runs on the UI thread; it closes the progress
    * dialog and publishes the first iLine entries written by the worker, because only this thread
    * may touch the adapter.
    */
   private Handler handler = new Handler()
   {
   	public void handleMessage(Message msg)
   	{
   		if( prgDialog != null ) prgDialog.dismiss();

   		strVerses.clear();
   		for(int i=0; i<iLine; i++) 
   		{
   			strVerses.add(i, strVerArray[i]);
   		}
   		arAd.notifyDataSetChanged();
   		list.setSelection(0);
   	}
   };

   @Override
   public void onCreate(Bundle icicle) {
      super.onCreate(icicle);

      gb = (Global)getApplication();

      // Picks the layout by screen class flags in Global.
      if ( gb.bWvga == true || gb.bWSvga == true ) setContentView(R.layout.biblesearch);
      else setContentView(R.layout.biblesearch2);

      list = (ListView) findViewById(R.id.ks_result_id);

      arAd = new ArrayAdapter<String>(this, 
	    	  android.R.layout.simple_list_item_1, strVerses);       
	  list.setAdapter(arAd);
	  
      //default bible name
      String[] kbookArray = {"한글성경", "구약성경", "신약성경", "4복음서"};
      String[] ebookArray = {"EngBible", "Old Tst", "New Tst", "4 Gospel"};

      for(int i=0; i<4; i++) {
    	  if( gb.iViewMode < 3 ) catArray[i] = kbookArray[i];
    	  else	catArray[i] = ebookArray[i];
      }
      // Book names go after the four range entries, so spinner position p greater than 3 means
      // book p-4.
      for(int k=0; k<66; k++) {
    	  if( gb.iViewMode < 3 ) catArray[k+4] = gb.htBible[k];
    	  else	catArray[k+4] = gb.etBible[k];
      }
      
      Spinner s_book = (Spinner)findViewById(R.id.ks_category_id);
      ArrayAdapter<String> adapter1 = new ArrayAdapter<String>( this, R.layout.spinner_item, catArray );
      adapter1.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
      s_book.setAdapter(adapter1);
      s_book.setPrompt("범위 선택");
      s_book.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener(){
               public void onItemSelected( AdapterView<?> parent, View v, 
			                               int position, long id){
					ibookIndex = position;
					// Maps the spinner position to an inclusive zero-based book range, e.g.
					// position 3 gives 39..42 (the four gospels) and position 4 gives 0..0 (the
					// first book).
					if( ibookIndex == 0 ) { ivolIndex1 = 0; ivolIndex2 = 65; }
					if( ibookIndex == 1 ) { ivolIndex1 = 0; ivolIndex2 = 38; }
					if( ibookIndex == 2 ) { ivolIndex1 = 39; ivolIndex2 = 65; }
					if( ibookIndex == 3 ) { ivolIndex1 = 39; ivolIndex2 = 42; }
					if( ibookIndex > 3 ) { ivolIndex1 = ibookIndex-4; ivolIndex2 = ivolIndex1; }
               }
      		   public void onNothingSelected(AdapterView<?> parent){
      			   // DO NOTHING
      		   }
            });

	  Button bs_help_bt = (Button) findViewById(R.id.ks_help_id);
	  bs_help_bt.setOnClickListener(
			  new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
			   		String strMsg = "#. 성경 범위 지정방법\n";
			   		strMsg += "-. 범위를 지정한 성경에서 검색어가 포함된 구절을 찾습니다.\n";
			   		strMsg += "-. 성경구절은 최대 200개까지 검색이 가능합니다.\n";
			   		strMsg += "-. 성경 전체를 검색하는데 약 40~90초 정도의 시간이 걸립니다.\n";
			   		new AlertDialog.Builder(BibleSearch.this).
			   		setTitle("성경구절 찾기 도움말").
			   		setMessage(strMsg)
			   		.setNeutralButton("확인", null)
			   		.show();
                  }
			  });

	  Button search_bt = (Button) findViewById(R.id.ks_search_id);
	  search_bt.setOnClickListener(
			  new View.OnClickListener() {
				  public void onClick(View v) {
					 EditText txtKeyword = (EditText) findViewById(R.id.ks_keyword_id);

					 strKeyword = txtKeyword.getText().toString();
					 if( strKeyword.length() < 1 ) {
						 Toast.makeText(getBaseContext(),"검색어를 입력하세요.", Toast.LENGTH_SHORT).show();
					 }
					 else {
						 // Falls back to the whole Bible if either bound is negative.
						 if( ivolIndex1 < 0 ) ivolIndex1 = 0;
						 if( ivolIndex2 < 0 ) ivolIndex2 = 65;

						 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						 imm.hideSoftInputFromWindow(v.getWindowToken(),0); 

						 prgDialog = ProgressDialog.show( BibleSearch.this, 
								 "성경검색중...", "잠시만 기다려 주세요.\n최대 약 40~90초가 걸립니다.", 
								 true, false);

         	    		// The file scan can take a long time, so it runs off the UI thread; the
         	    		// non-cancelable progress dialog blocks input until the handler dismisses
         	    		// it.
         	    		final Thread thread = new Thread(new Runnable() {
         	    			public void run() {
	   		        			 BibleSearchByKeyword(ivolIndex1, ivolIndex2, strKeyword);
	   		        			 handler.sendEmptyMessage(0);
         	    			}
         	    		});
         	    		thread.start();
					 }
                  }
			  });
  
  list.setOnItemClickListener(	  
		  new AdapterView.OnItemClickListener() {
			  public void onItemClick(
					  AdapterView<?> adp, View v, int position, long id) {

      		 }
		  });      

  list.setOnItemLongClickListener(
		  new AdapterView.OnItemLongClickListener() {
              public boolean onItemLongClick(
            		  AdapterView<?> parent, View view, final int position, long id) {
	      
	      	gb = (Global)getApplication();
		   
	      	String sVerse = strVerses.get(position);
	  		// Rows look like "n. [book c:v] text": the verse is everything after the number's ". ".
	  		strSelectedVerse = sVerse.substring(sVerse.indexOf('.') + 2);
	  		// Takes the matching "volume:chapter:verse:text" record from the parallel array and
	  		// adds a newline, so each favorite is saved on its own line.
	  		sFVerse = strFavArray[position]+"\n";

	            final String[] strContMenu = {"Clipboard 복사","SMS 전송","E-Mail 전송",
	            		"즐겨찾기 추가"};
                
	            AlertDialog.Builder alt_bld = new AlertDialog.Builder(BibleSearch.this);
	            alt_bld.setTitle("성경 구절 보내기");
	            // With -1, no option is preselected; tapping an option runs its action at once,
	            // and dialog.cancel closes the menu afterwards.
	            alt_bld.setSingleChoiceItems(strContMenu, -1, new DialogInterface.OnClickListener()
	            {
	               public void onClick(DialogInterface dialog, int item) {
	            	  if( item == 0 ) {
	            		  //보관함 : clipboard인스턴스취득 → String 데이타 복사 → String 데이타 취득
	            		 ClipboardManager cm = (ClipboardManager)
	            		   getSystemService(CLIPBOARD_SERVICE);
	            		 cm.setText(strSelectedVerse);
	            		 // Reads the clipboard back so the toast shows exactly what was stored.
	            		 String strCM = (String) cm.getText();
	            		 Toast.makeText(BibleSearch.this, 
	            				 "<클립보드 복사>\n"+strCM,Toast.LENGTH_SHORT).show();
	            	  }

	                    if( item == 1 ) {
	                    	// An smsto URI with no number lets the user choose the recipient in
	                    	// the messaging app.
	                    	Uri uri = Uri.parse("smsto:");
	                    	Intent	it = new Intent(Intent.ACTION_SENDTO, uri);
	                    	it.putExtra("sms_body", strSelectedVerse);
	                    	startActivity(it);		            	  
	            	  }
	            		
	            	  if( item ==	2 ) {
	            		Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);
	         			mailIntent.addCategory(Intent.CATEGORY_DEFAULT);
	         			// The RFC 822 MIME type narrows the chooser to apps that handle mail.
	         			mailIntent.setType("message/rfc822");
	         			mailIntent.putExtra(Intent.EXTRA_SUBJECT, "성경 구절");
	         			mailIntent.putExtra(Intent.EXTRA_TEXT, strSelectedVerse);
                		startActivity(Intent.createChooser(
               	    	    	  mailIntent, "전송기(메일) 선택"));
            		   }
		          	   if( item ==	3 ) {
		          		   try {
		          			   File fout = new File( gb.root + "favorite.txt"	); // 출력 파일 생성

		          			   OutputStreamWriter osw = new OutputStreamWriter(
		          					   new FileOutputStream(fout,true),"UTF-8");
		          			   osw.write(sFVerse, 0, sFVerse.length());
		       		      		osw.flush(); osw.close();
		       		      		Toast.makeText(getApplicationContext(),
		       		      				"즐겨찾기 추가 완료", Toast.LENGTH_SHORT).show();
		          		   } 
		          		   catch (IOException e) {
		       		          new AlertDialog.Builder(c).setTitle("경고").setMessage("즐겨찾기 저장 실패").setNeutralButton("확인", null).show();
		          		   }
		          	   		}

	                    	dialog.cancel();
	            		}
	            	});

	            	AlertDialog alert = alt_bld.create();
	            	alert.show();
	            	return	true;
	        	   }
	    	   });
 
  }// END OnCreate()
  
  /**
   * Scans the Bible text file line by line from the first line of startVolume and keeps up to 200
   * lines containing strKeyword. Volumes in the file are one-based, and the parameters are
   * zero-based, hence the +1 here and in the stop test. The seek offset comes from the point table
   * of the active language, indexed by Global.getFilePointer.
   */
  public void BibleSearchByKeyword(int startVolume, int endVolume, String strKeyword) {
	  iLine = 0;
	  gb.iFP = gb.getFilePointer(startVolume+1,1);
	  try {
		  File fin = null;
		  if( gb.iViewMode < 3 ) {
			  // Korean modes pick one of two translations by bTrans; any other view mode uses the
			  // English file.
			  if( gb.bTrans == 1 ) fin = new File(gb.dbRoot + "kNBible.txt");
			  else			   fin = new File(gb.dbRoot + "kRBible.txt");
		  }
		  else fin = new File(gb.dbRoot + "eBible.txt");
	
    	  RandomAccessFile  raf= new RandomAccessFile(fin, "r");
	
    	  if( gb.iViewMode < 3 ) raf.seek(gb.kBiblePoint[gb.iFP]);
    	  else					 raf.seek(gb.eBiblePoint[gb.iFP]);
	  
    	  String strData;
    	  while((strData = raf.readLine()) != null) { 
	  
    		  // RandomAccessFile.readLine turns each byte into one char, so re-encoding as
    		  // ISO-8859-1 restores the raw bytes, which are then decoded as EUC-KR. The header is
    		  // parsed from strData because its digits and separators are ASCII either way.
    		  String sRowData = new String(strData.getBytes("ISO-8859-1"),"EUC-KR");
    		  StringTokenizer stk = new StringTokenizer(strData," ");
    		  String strHeader = stk.nextToken();
    		  StringTokenizer stk1 = new StringTokenizer(strHeader,":");

    		  int volume  = Integer.parseInt(stk1.nextToken());
    		  int chapter = Integer.parseInt(stk1.nextToken());
    		  int verse	  = Integer.parseInt(stk1.nextToken());
	      
    		  // Ends the scan once lines pass the last wanted book, e.g. for the gospels endVolume
    		  // is 42, so the loop stops at the first line of volume 44; for ranges ending at the
    		  // last book it runs to end of file.
    		  if( volume > endVolume+1 ) break;

    		  // A plain case-sensitive substring test on the decoded line.
    		  if( sRowData.indexOf(strKeyword) > -1 ) {
    			  String strBibleVerse = "", strContents = "";
    			  // text after the "volume:chapter:verse" header
    			  strContents  = sRowData.substring(sRowData.indexOf(" "));

    			  if( gb.iViewMode < 3 )
    				  strBibleVerse = (iLine+1)+". ["+ gb.htBible[volume-1]
	       				   +" "+chapter+":"+verse+"] "+strContents;
    			  else
    				  strBibleVerse = (iLine+1)+". ["+ gb.etBible[volume-1]
	       				   +" "+chapter+":"+verse+"] "+strContents;

    			  strVerArray[iLine] = strBibleVerse;
    			  // Stores the record and then advances iLine, so both arrays use the same index
    			  // for each match.
    			  strFavArray[iLine++]  = String.valueOf(volume)+":"+String.valueOf(chapter)+":"+
 		  				String.valueOf(verse)+":"+strContents;
    			  // Stops at 200 matches so the fixed arrays cannot overflow.
    			  if( iLine > 199 ) break;
    		  }
    	  }//while loop

    	  raf.close();

    	  // Shows a single message row so the list shows why it is empty.
    	  if( iLine == 0 ) {
    		  iLine = 1;
    		  strVerArray[0] = "검색결과가 없습니다.";
    	  }

      } catch( IOException e  ) {
			// On a read error the matches found so far stay in place, and the caller still signals
			// the handler, which shows iLine rows.
			Log.e( "IO", "File Input Error");
      }
  }

   //가로형전환처리
   public void onConfigurationChanged(Configuration newConfig) {
       super.onConfigurationChanged(newConfig);

       // Both orientation cases do nothing; only the list rebuild below has an effect.
       switch(newConfig.orientation) {
       	case Configuration.ORIENTATION_LANDSCAPE:
		break;
       	case Configuration.ORIENTATION_PORTRAIT:
		break;
       }

       // Rebuilds the visible list from the stored results after an orientation change and scrolls
       // back to the first row.
       strVerses.clear();
 		for(int i=0; i<iLine; i++) strVerses.add(i, strVerArray[i]);
		
 		arAd.notifyDataSetChanged();
 		list.setSelection(0);
	}
}
