/*
 * Shows one chapter of scripture as a list of verses and lets the user page between chapters,
 * highlight verses and share a verse. onCreate takes the starting position from the saved read
 * point (ViewMode extra "0") or from a "volume:chapter:verse" string (ViewMode "1"). One of three
 * loaders then fills verseArray from text files under gb.dbRoot, chosen by gb.iViewMode, and
 * MyAdapter draws the rows. Position and display settings live in the shared Global object, so
 * navigation, the view-mode dialog and returning from other screens all work by changing gb fields
 * and calling a loader again. onDestroy writes the position back to kReadPoint2.txt unless the
 * screen was opened for a single verse.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class BibleRead extends Activity {

	/**
	 * Holds the activity itself, so anonymous listeners and dialog builders can use it as their
	 * Context.
	 */
	Context c = this;
	/**
	 * Application object holding the current book, volume, chapter, view mode, font and colour
	 * indexes, file roots and offset tables; assigned first in onCreate, before anything reads it.
	 */
	private Global gb = null;
	
	private Button title_bt = null;
	private ListView	list = null;
	private MyAdapter m_adapter=null;
    
	/**
	 * Rows of the current chapter; the same list backs m_adapter, so loaders clear and refill it
	 * in place and then call notifyDataSetChanged.
	 */
	private ArrayList<Word> verseArray = new ArrayList<Word>();
	/**
	 * Next insert position while a loader fills verseArray; it also picks the bSelVer entry reset
	 * for that row.
	 */
	private int iLine=0;
	
	private String strSelectedVerse=null; // 성경구절 내용
	/**
	 * Indexed by list position, which is the verse number minus one; true rows are drawn in red.
	 * Loaders reset only the entries they fill.
	 */
	private boolean[] bSelVer = new boolean[1000]; // 구절선택 여부

	/**
	 * 1-based verse number of the last long-pressed row, used in favorite and today's-word records
	 * and by GetVerseContents.
	 */
	private int selVerse=1; // 선택된 구절번호
	/**
	 * Palette of 16 colours; gb.iBackIndex picks the list background and gb.iFontIndex the normal
	 * text colour, so both must be 0..15.
	 */
	private int[] rgbColor = new int[16]; // 배경, 글자색
	
	/**
	 * True when opened for one verse (ViewMode "1"); the start verse is then highlighted and
	 * onDestroy does not overwrite the saved read point.
	 */
	private boolean bFV = false;
	/**
	 * 1-based verse to scroll to and highlight when bFV is set.
	 */
	private int iFverse=1;
	/**
	 * Verse text captured on long press and written into favorite.txt and kTodayWord2.txt.
	 */
	private String strFword=null;
	
	/**
	 * Set just before starting a screen that may change position or settings; onRestart reloads
	 * only while it is set, then clears it.
	 */
	private boolean bReload = false;

	private FrameLayout slidingPage01; 
	private Animation translateLeftAnim, translateRightAnim; // 슬라이딩 애니메이션 변수

	// 터치 시작/끝 좌표와 이동 거리
	private int aX, aY, bX, bY;
	/**
	 * xDirect is down x minus up x, so it is positive when the finger moved left; xWidth and
	 * yWidth are the absolute distances.
	 */
	private int xDirect, yDirect, xWidth, yWidth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		gb = (Global)getApplication();
		
		// Both layouts must provide every view id looked up below.
		if( gb.bWSvga ) setContentView(R.layout.bibleread3);
		else            setContentView(R.layout.bibleread);
	
		// 배경 및 글자 색상 설정
		rgbColor[0] = Color.argb(0xff,255,255,255); rgbColor[1] = Color.argb(0xff,192,192,192);
		rgbColor[2] = Color.argb(0xff,255,255,100); rgbColor[3] = Color.argb(0xff,  0,255,  0);
		rgbColor[4] = Color.argb(0xff,  0,255,255); rgbColor[5] = Color.argb(0xff,  0,  0,255);
		rgbColor[6] = Color.argb(0xff,255,  0,255); rgbColor[7] = Color.argb(0xff,192,  0,  0);
		rgbColor[8] = Color.argb(0xff,  0,  0,  0); rgbColor[9] = Color.argb(0xff,128,128,128);
		rgbColor[10] = Color.argb(0xff,128,128,  0); rgbColor[11] = Color.argb(0xff,  0,128,  0);
		rgbColor[12] = Color.argb(0xff,  0,128,128); rgbColor[13] = Color.argb(0xff,  0,  0,128);
		rgbColor[14] = Color.argb(0xff,128,  0,128); rgbColor[15] = Color.argb(0xff,128,  0,  0);
		
		slidingPage01 = (FrameLayout) findViewById(R.id.slidingPage01);
		translateLeftAnim = AnimationUtils.loadAnimation(this, R.anim.translate_left); 
		translateRightAnim = AnimationUtils.loadAnimation(this, R.anim.translate_right); 
		
		// 각 컨트롤들 설정
		title_bt = (Button) findViewById(R.id.kbible_title_bt);
		list = (ListView)findViewById(R.id.kbible_lv);
		
		m_adapter = new MyAdapter(this, R.layout.bible_row, verseArray);
		list.setAdapter(m_adapter);
		list.setDividerHeight(1);
		list.setBackgroundColor(rgbColor[gb.iBackIndex]);
		list.setCacheColorHint(rgbColor[gb.iBackIndex]); // 스크롤링화면 캐시컬러
		
		// The intent must carry ViewMode as a numeric string; only "0" and "1" are handled, any
		// other number keeps the view mode already in gb.
		Intent i = getIntent();
		String strViewMode = i.getStringExtra("ViewMode");
		if( Integer.parseInt(strViewMode)  == 0 ) {
			// Restores gb.iViewMode as well as the position, so the loader chosen below follows
			// the saved view mode.
			ReadBiblePoint(); // 시작하자 마자 자동 책갈피 읽기
			Log.i("Auto Rpoint",String.valueOf(gb.iBookIndex)+":"+String.valueOf(gb.iVolumeIndex)+":"+String.valueOf(gb.iChapterIndex));
		}
		else if( Integer.parseInt(strViewMode)  == 1 ) {
			// For example BibleData "43:3:16" sets volume 43, chapter 3, verse 16 and book index
			// 2, because 43 is not below 40; the view mode is forced to 1 so loadKBibleData runs.
			bFV = true;
			gb.iViewMode = 1;   // 한글성경 보기로 설정한다.
			
			String strBibleData = i.getStringExtra("BibleData");
			Log.i("BibleData",strBibleData);
			StringTokenizer stk = new StringTokenizer(strBibleData,":");
			int iVol = Integer.parseInt(stk.nextToken());
			gb.iVolumeIndex = iVol;
			int iCh = Integer.parseInt(stk.nextToken());
			gb.iChapterIndex = iCh;
			int iVer = Integer.parseInt(stk.nextToken());
			iFverse = iVer;
			if( iVol < 40 ) gb.iBookIndex = 1;		// 1:구약, 2:신약
			else  gb.iBookIndex = 2;
		}
		
		// The modes exclude one another, so at most one loader runs; a mode outside 1..4 leaves
		// the list empty.
		if( gb.iViewMode == 1 ) loadKBibleData();  // 1: kor-bible
		if( gb.iViewMode == 3 ) loadEBibleData();  // 3: eng-bible
		if( gb.iViewMode == 2 || gb.iViewMode == 4 ) loadDBibleData(); // 2: kor-eng, 4: eng-kor
		
		// Done after loading because every loader resets bSelVer and scrolls to the top, which
		// would undo an earlier mark.
		if( bFV ) {
			list.setSelection(iFverse-1);
			bSelVer[iFverse-1] = true;			
		}
		
		ImageButton prch_ib = (ImageButton) findViewById(R.id.prch_ib);
		prch_ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 슬라이딩 애니메이션 처리
				slidingPage01.startAnimation(translateRightAnim); 				
				GotoPreviousChapter();
			}
		});

		ImageButton nxch_ib = (ImageButton) findViewById(R.id.nxch_ib);
		nxch_ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 슬라이딩 애니메이션 처리
				slidingPage01.startAnimation(translateLeftAnim);				
				GotoNextChapter();
			}
		});

		title_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BibleRead.this,BibleSelect.class));
				// Set right after launching BibleSelect, so onRestart reloads whatever chapter was
				// picked there.
				bReload = true;  // 책갈피가 변경되었다.
			}
		});
		
		list.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if(e.getAction() == MotionEvent.ACTION_DOWN) {
					bX = (int)e.getX();
					bY = (int)e.getY(); 
				}
				if(e.getAction() == MotionEvent.ACTION_UP) {
					aX = (int)e.getX();
					aY = (int)e.getY(); 
					
					xDirect = bX - aX; yDirect = bY - aY;
					xWidth = Math.abs(xDirect); yWidth = Math.abs(yDirect);
					
					// 좌우 이동거리가 더 크다
					if( xWidth > yWidth && xWidth > 200 ) {
						if( xDirect > 0 ) { // 우->좌 (다음장 이동)
							slidingPage01.startAnimation(translateLeftAnim);
							GotoNextChapter();
						}
						else {  // 좌->우 (이전장 이동)
							slidingPage01.startAnimation(translateRightAnim);				
							GotoPreviousChapter();
						}
					}					
				}
				// Returning false leaves the event to the ListView, so scrolling and item clicks
				// still work.
				return false;
			}
		});

		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
				// A short tap only toggles the highlight; nothing else changes.
				bSelVer[position] = !bSelVer[position]; // 선택과 취소 반복
				m_adapter.notifyDataSetChanged();
			}
		});

		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// A long press toggles the highlight too, so long-pressing a highlighted row
				// clears it while still opening the menu.
				bSelVer[position] = !bSelVer[position]; // 선택과 취소 반복
				m_adapter.notifyDataSetChanged();
				
				selVerse = position+1;
				
				// Only in mode 1 is the row text pure Korean; in other modes it may be English or
				// two joined lines, so the Korean text is read again from the Korean file.
				if( gb.iViewMode == 1 ) strFword = verseArray.get(position).getWord();
				else                    strFword = GetVerseContents();
				
				// 선택된 구절 출력 strSelectedVerse : [창세기 1:1] 여호와께서 ... 	
				String sVerse=verseArray.get(position).getVerse() + "] " + verseArray.get(position).getWord();
				// htBible is indexed by volume minus one; for verse "1" of chapter 1 this gives
				// "[name 1:1] text".
				strSelectedVerse = "["+gb.htBible[gb.iVolumeIndex-1]+" "+gb.iChapterIndex+":"+sVerse;

				final String[] strContMenu = { "Clipboard 복사", "즐겨찾기 추가", "SMS 전송", "E-Mail 전송", "오늘의 말씀 등록" };

				AlertDialog.Builder alt_bld = new AlertDialog.Builder(c);
				alt_bld.setTitle("성경 구절 보내기");
				alt_bld.setSingleChoiceItems(strContMenu, -1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// While gb.bReg is false, every choice only shows a toast and the dialog
						// stays open, since dialog.cancel sits in the else branch.
						if( gb.bReg == false ) {
							Toast.makeText(getApplicationContext(), "시험판에서는 사용할 수 없습니다", Toast.LENGTH_SHORT).show();							
						}
						else {
							if( item == 0 ) {
								// 성경구절 클립보드에 복사하기(Contents)
								ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); // 클립보드 접근				
								cm.setText(strSelectedVerse);  // 클립보드에 붙여넣기
								String strCM = (String) cm.getText(); // 클립보드 읽기(문자열)
								Toast.makeText(c, "클립보드 복사\n"+strCM, Toast.LENGTH_SHORT).show();
							}
							if( item == 1 ) {
								// 즐겨찾기 추가
								try {
									// Opened in append mode, so each favorite adds one UTF-8 line
									// "volume:chapter:verse:text", e.g. "1:1:3:...".
									File fout = new File(gb.root+"favorite.txt");
									OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout,true),"UTF-8");
									String strData = String.valueOf(gb.iVolumeIndex) +":"+ String.valueOf(gb.iChapterIndex) +":"+ String.valueOf(selVerse) +":"+ strFword + "\n";
									osw.write(strData,0,strData.length());
									osw.flush();
									osw.close();
									Toast.makeText(getApplicationContext(), "즐겨찾기 추가 완료", Toast.LENGTH_SHORT).show();
								} catch (IOException e) {
									new AlertDialog.Builder(c).setTitle("경고").setMessage("즐겨찾기 저장 실패").setNeutralButton("확인", null).show();
								}
							}

							if( item == 2 ) {
								// 선택한 구절을 SMS로 보내기
								Uri uri = Uri.parse("smsto:");
								Intent it = new Intent(Intent.ACTION_SENDTO, uri);
								it.putExtra("sms_body", strSelectedVerse);
								startActivity(it);
							}
							
							if( item == 3 ) {
								// 선택한 구절을 메일로 보내기
								Intent i = new Intent(android.content.Intent.ACTION_SEND);
								i.addCategory(Intent.CATEGORY_DEFAULT);
								i.setType("message/rfc822");
								i.putExtra(Intent.EXTRA_SUBJECT, "성경 구절");
								i.putExtra(Intent.EXTRA_TEXT, strSelectedVerse); // 보낼 메시지(String)
								startActivity( Intent.createChooser(i, "전달 방법 선택") );							
							}
							if( item == 4 ) {
								// 오늘의 말씀 자동 등록
								gb.twUpdate = 0;
								try {  // twupdate.txt에 0을 기록한다
									File fout = new File(gb.root+"twupdate.txt");
									OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout,false),"UTF-8");
									String strData = String.valueOf(gb.twUpdate)+"\n";
									osw.write(strData,0,strData.length());
									osw.flush();
									osw.close();
								} catch (IOException e) {
									new AlertDialog.Builder(c).setTitle("경고").setMessage("오늘의 말씀 설정값 저장 실패").setNeutralButton("확인", null).show();
								}
								try {  						// "kTodayWord2.txt"
									// Overwritten on each registration with two lines:
									// "book:volume:chapter:verse", then the verse text.
									File fout = new File(gb.root+"kTodayWord2.txt");
									OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout,false),"UTF-8");
									String strData = String.valueOf(gb.iBookIndex)+":"+String.valueOf(gb.iVolumeIndex)+":"+String.valueOf(gb.iChapterIndex)+":"+String.valueOf(selVerse)+"\n";
									osw.write(strData,0,strData.length());
									strData = strFword+"\n";
									osw.write(strData,0,strData.length());
									Toast.makeText(getApplicationContext(), "오늘의 말씀 저장 완료", Toast.LENGTH_SHORT).show();
									osw.flush();
									osw.close();
								} catch (IOException e) {
									new AlertDialog.Builder(c).setTitle("경고").setMessage("오늘의 말씀 저장 실패").setNeutralButton("확인", null).show();
								}
							}
							// Closes the dialog after any handled choice.
							dialog.cancel();						
						}
					}
				});
				AlertDialog alert = alt_bld.create();
				alert.show();
							
				m_adapter.notifyDataSetChanged();
				// Returning true consumes the long press, so onItemClick does not fire as well.
				return true;
			}
		});
		
	} // 메인액티비티 onCreate 끝
	
	
	// 기타 선택후 onRestart를 거친다.
	@Override
	protected void onRestart() {
		// Reloads the chapter and reapplies the background, because BibleSelect, BibleHolder or
		// FontSet may have changed gb; font size and colour are read in getView, so the reload's
		// notifyDataSetChanged applies them too.
		if( bReload == true ) {
			if( gb.iViewMode == 1 ) loadKBibleData();
			else if( gb.iViewMode == 3 ) loadEBibleData();
			else if( gb.iViewMode == 2 || gb.iViewMode == 4 ) loadDBibleData();
			
			list.setBackgroundColor(rgbColor[gb.iBackIndex]);
			list.setCacheColorHint(rgbColor[gb.iBackIndex]); // 스크롤링화면 캐시컬러
			bReload = false;
		}
		super.onRestart();
	}	
	
    /**
     * Steps back one chapter; from chapter 1 it moves to the last chapter of the previous volume
     * (gb.maxChapter is indexed by volume minus one), and at volume 1 chapter 1 it stays and
     * reloads the same chapter. For example volume 40 chapter 1 becomes volume 39, chapter
     * maxChapter[38], book 1.
     */
    public void GotoPreviousChapter() {
		if( gb.iChapterIndex>1 ) gb.iChapterIndex--;
		else if( gb.iVolumeIndex>1 ) {
			gb.iVolumeIndex--;
			if( gb.iVolumeIndex < 40 ) gb.iBookIndex = 1;
			gb.iChapterIndex = gb.maxChapter[gb.iVolumeIndex-1];
		}
		if( gb.iViewMode == 1 ) loadKBibleData();
		if( gb.iViewMode == 3 ) loadEBibleData();
		if( gb.iViewMode == 2 || gb.iViewMode == 4 ) loadDBibleData(); // 2: kor-eng, 4: eng-kor
    }
    
    /**
     * Steps forward one chapter; after the last chapter of a volume it moves to chapter 1 of the
     * next, e.g. volume 39 becomes volume 40 with book 2, and at the last chapter of volume 66 it
     * stays and reloads.
     */
    public void GotoNextChapter() {
		if( gb.iChapterIndex<gb.maxChapter[gb.iVolumeIndex-1] ) gb.iChapterIndex++;
		else if( gb.iVolumeIndex<66 ) {
			gb.iVolumeIndex++;
			if( gb.iVolumeIndex > 39 ) gb.iBookIndex = 2;
			gb.iChapterIndex = 1;
		}
		if( gb.iViewMode == 1 ) loadKBibleData();
		if( gb.iViewMode == 3 ) loadEBibleData();
		if( gb.iViewMode == 2 || gb.iViewMode == 4 ) loadDBibleData(); // 2: kor-eng, 4: eng-kor
    }
	
	/**
	 * Reads the single line "viewMode:book:volume:chapter" written by onDestroy, decoded as
	 * EUC-KR; with no file it starts in mode 1 at book, volume and chapter 1. An IOException shows
	 * a warning dialog and keeps any fields already assigned.
	 */
	public void ReadBiblePoint() {
		// 구약과 성경구분과 표시구분을 읽는다.
		File fin = new File(gb.root+"kReadPoint2.txt");
		if( !fin.exists() ) {
			gb.iViewMode = 1;
			gb.iBookIndex = gb.iVolumeIndex = gb.iChapterIndex = 1;
			Log.i("Auto Rp1",String.valueOf(gb.iBookIndex)+String.valueOf(gb.iVolumeIndex)+String.valueOf(gb.iChapterIndex));
		}
		else { 
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin),"EUC-KR"));
				String strData = br.readLine();
				StringTokenizer stk = new StringTokenizer(strData, ":");
				gb.iViewMode = Integer.parseInt(stk.nextToken());
				gb.iBookIndex = Integer.parseInt(stk.nextToken());
				gb.iVolumeIndex = Integer.parseInt(stk.nextToken());
				gb.iChapterIndex = Integer.parseInt(stk.nextToken());
				Log.i("자동 책갈피2",String.valueOf(gb.iBookIndex)+String.valueOf(gb.iVolumeIndex)+String.valueOf(gb.iChapterIndex));
				br.close();			
			} catch (IOException e) {
				new AlertDialog.Builder(this)
				.setTitle("경고")
				.setMessage("자동 책갈피 읽기 실패")
				.setNeutralButton("확인", null)
				.show();
			}						
		}
	} 
 	
	@Override
	protected void onDestroy() {
		// 종료할때 현재 읽고 있는 성경 위치를 가지고 간다.
		// 구약과 성경구분(입력)과 성경장(입력)과 표시구분(입력)을 기록한다.
		if( bFV == false ) {
			try {
				File fout = new File(gb.root+"kReadPoint2.txt");
				OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout,false));
				String strData = String.valueOf(gb.iViewMode)+":"+String.valueOf(gb.iBookIndex)+":"+String.valueOf(gb.iVolumeIndex)+":"+String.valueOf(gb.iChapterIndex);
				osw.write(strData,0,strData.length());
				osw.close();
			} catch (IOException e) {
				new AlertDialog.Builder(this)
				.setTitle("경고")
				.setMessage("자동 책갈피 저장 실패")
				.setNeutralButton("확인", null)
				.show();
			}							
		}
		super.onDestroy();
	}
	
	/**
	 * One list row: the verse number as text and the display text, which holds two lines in the
	 * paired modes.
	 */
	private class Word {
		private String strVerse;
		private String strWord;
		
		public Word(String _strVerse, String _strWord) {
			strVerse = _strVerse; strWord = _strWord;
		}
		public String getVerse() {
			return strVerse;
		}
		public String getWord() {
			return strWord;
		}
	}
	
	
	// 리스트뷰 어뎁터
	private class MyAdapter extends ArrayAdapter<Word>{
		/**
		 * The same list object as verseArray, so rows always reflect the last load.
		 */
		private ArrayList<Word> items;
		public MyAdapter(Context context, int textViewResourceId, ArrayList<Word> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.bible_row, null);
			}
			Word w = items.get(position);
			if (w != null) {
				TextView kb_verse = (TextView) v.findViewById(R.id.kb_verse);
				TextView kb_word = (TextView) v.findViewById(R.id.kb_word);
				
				if( bSelVer[position] == true ) {
					kb_verse.setTextColor(Color.RED); kb_word.setTextColor(Color.RED);
				}
				else {
					kb_verse.setTextColor(rgbColor[gb.iFontIndex]); kb_word.setTextColor(rgbColor[gb.iFontIndex]);											
				}
				kb_verse.setTextSize(gb.iFontSize);
				kb_word.setTextSize(gb.iFontSize);
				
				if (kb_verse != null)
					kb_verse.setText(w.getVerse()); //여기에 값을 넣는다.
				if (kb_word != null)
					kb_word.setText(w.getWord()); //여기에 값을 넣는다.
			}
			return v;
		}
	}
	
	/**
	 * Fills verseArray with the Korean text of the current chapter, then refreshes the list and
	 * scrolls to the top.
	 */
	public void loadKBibleData() {
		// While gb.bReg is false, any position other than volume 1 chapter 1 is forced back to 1:1
		// with a toast, so navigation keeps landing on the first chapter.
		if( gb.bReg == false && (gb.iVolumeIndex != 1 || gb.iChapterIndex != 1) ) {
			gb.iBookIndex = gb.iVolumeIndex = gb.iChapterIndex = 1;
			Toast.makeText(getApplicationContext(), "시험판에서는 창세기 1장만 볼 수 있습니다", Toast.LENGTH_SHORT).show();
		}
		
		verseArray.clear();  // 구절의 내용을 담을 일차원 array
		iLine = 0;

		Log.i("한글성경 인덱스",String.valueOf(gb.iVolumeIndex)+String.valueOf(gb.iChapterIndex));
		// The returned index selects the byte offset in kBiblePoint where reading starts; it is
		// kept in gb.iFP.
		gb.iFP = gb.getFilePointer(gb.iVolumeIndex,gb.iChapterIndex);
		
		// Volume 19 takes the "편" suffix; all other volumes take "장".
		if( gb.iVolumeIndex == 19 ) title_bt.setText(gb.htBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "편");
		else title_bt.setText(gb.htBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "장");
		
		File fin;
		try {
			
			// gb.bTrans chooses which of the two Korean text files is read.
			if( gb.bTrans == 1 ) fin = new File(gb.dbRoot+"kNBible.txt");
			else fin = new File(gb.dbRoot+"kRBible.txt");
			
			RandomAccessFile raf = new RandomAccessFile(fin, "r");
			raf.seek(gb.kBiblePoint[gb.iFP]);
			String strData;
			
			// Each line is "volume:chapter:verse text", e.g. "30:10:1 ..."; reading stops at end
			// of file or at the first line whose volume or chapter is greater than the current
			// one. Earlier lines are not skipped, so the offset must point at the chapter's first
			// line.
			while ((strData = raf.readLine()) != null) {
				StringTokenizer stk = new StringTokenizer(strData, " "); // 책:장:구절 성경문장 --> Ansi type 성경문장
				String strHeader = stk.nextToken(); // 30:10:1
				StringTokenizer stk1 = new StringTokenizer(strHeader, ":");
				int volume = Integer.parseInt(stk1.nextToken());
				int chapter = Integer.parseInt(stk1.nextToken());
				String strVerse = stk1.nextToken();
				// The result is discarded; the call only checks that the verse token is numeric.
				Integer.parseInt(strVerse);
				if( volume > gb.iVolumeIndex || chapter > gb.iChapterIndex ) break;
				
				String strContents = strData.substring(strData.indexOf(" ") + 1); // insert contents of strVerse to vArray
				// RandomAccessFile.readLine turns each byte into one char, so
				// getBytes("ISO-8859-1") recovers the raw bytes, which are then decoded as EUC-KR.
				String strData1 = new String(strContents.getBytes("ISO-8859-1"), "EUC-KR");  // type 변환 ANSI -> UTF-8		
				
				bSelVer[iLine] = false;
				verseArray.add(iLine++, new Word(strVerse,strData1));
			}
			raf.close();			
		} catch (IOException e) {
			Log.e("IO", "File Input Error");
		}					
		m_adapter.notifyDataSetChanged(); 
		list.setSelection(0);			
	}
		
	/**
	 * Same scan as loadKBibleData over eBible.txt using eBiblePoint, with no registration check
	 * and no EUC-KR step; the title uses etBible and "Ch".
	 */
	public void loadEBibleData() {
		verseArray.clear();  // 구절의 내용을 담을 일차원 array	
		iLine = 0;

		gb.iFP = gb.getFilePointer(gb.iVolumeIndex,gb.iChapterIndex);
		title_bt.setText(gb.etBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "Ch");
		
		File fin;
		try {
			fin = new File(gb.dbRoot+"eBible.txt");
			RandomAccessFile raf = new RandomAccessFile(fin, "r");
			raf.seek(gb.eBiblePoint[gb.iFP]);
			String strData;
			
			while ((strData = raf.readLine()) != null) {
				StringTokenizer stk = new StringTokenizer(strData, " "); // 책:장:구절 성경문장 --> Ansi type 성경문장
				String strHeader = stk.nextToken(); // 30:10:1
				StringTokenizer stk1 = new StringTokenizer(strHeader, ":");
				int volume = Integer.parseInt(stk1.nextToken());
				int chapter = Integer.parseInt(stk1.nextToken());
				String strVerse = stk1.nextToken();
				Integer.parseInt(strVerse);
				if( volume > gb.iVolumeIndex || chapter > gb.iChapterIndex ) break;

				String strContents = strData.substring(strData.indexOf(" ") + 1); // insert contents of strVerse to vArray
				
				bSelVer[iLine] = false;
				verseArray.add(iLine++, new Word(strVerse,strContents));
			}
			raf.close();			
		} catch (IOException e) {
			Log.e("IO", "File Input Error");
		}					
		m_adapter.notifyDataSetChanged(); 
		list.setSelection(0);			        
	}

	/**
	 * Reads the Korean and English files in step, one line from each per verse, and stops when
	 * either runs out or the Korean header passes the current chapter. Only the Korean header is
	 * parsed, so the two files must list the same verses in the same order.
	 */
	public void loadDBibleData() {
		if( gb.bReg == false && (gb.iVolumeIndex != 1 || gb.iChapterIndex != 1) ) {
			gb.iBookIndex = gb.iVolumeIndex = gb.iChapterIndex = 1;
			Toast.makeText(getApplicationContext(), "시험판에서는 창세기 1장만 볼 수 있습니다", Toast.LENGTH_SHORT).show();
		}

		verseArray.clear();  // 구절의 내용을 담을 일차원 array	
		String strWord1=null,strWord2=null;
		iLine = 0;

		gb.iFP = gb.getFilePointer(gb.iVolumeIndex,gb.iChapterIndex);
		if( gb.iViewMode == 2 ) {
			if( gb.iVolumeIndex == 19 ) title_bt.setText(gb.htBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "편");
			else title_bt.setText(gb.htBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "장");
		}
		else title_bt.setText(gb.etBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "Ch");
		
		File fin;
		try {
			if( gb.bTrans == 1 ) fin = new File(gb.dbRoot+"kNBible.txt");
			else fin = new File(gb.dbRoot+"kRBible.txt");
			RandomAccessFile raf = new RandomAccessFile(fin, "r");
			File fin2 = new File(gb.dbRoot+"eBible.txt");
			RandomAccessFile raf2 = new RandomAccessFile(fin2, "r");
			raf.seek(gb.kBiblePoint[gb.iFP]);
			raf2.seek(gb.eBiblePoint[gb.iFP]);
			String strData,strData2;
			
			while (true) {
				if( (strData = raf.readLine()) != null &&
					(strData2 = raf2.readLine()) != null ) {
						
					StringTokenizer stk = new StringTokenizer(strData, " "); // 책:장:구절 성경문장 --> Ansi type 성경문장
					String strHeader = stk.nextToken(); // 30:10:1
					StringTokenizer stk1 = new StringTokenizer(strHeader, ":");
					int volume = Integer.parseInt(stk1.nextToken());
					int chapter = Integer.parseInt(stk1.nextToken());
					String strVerse = stk1.nextToken();
					Integer.parseInt(strVerse);
					if( volume > gb.iVolumeIndex || chapter > gb.iChapterIndex ) break;

					String strContents = strData.substring(strData.indexOf(" ") + 1); // insert contents of strVerse to vArray
					String strData1 = new String(strContents.getBytes("ISO-8859-1"), "EUC-KR");  // type 변환 ANSI -> UTF-8
						
					String strContents2 = strData2.substring(strData2.indexOf(" ") + 1); // insert contents of strVerse to vArray
						
					// Each row joins the two texts with "\n": Korean first in mode 2, English
					// first in mode 4, e.g. "English text\nKorean text".
					if( gb.iViewMode == 2 ) {  // 한영대조
						strWord1 = strData1;
						strWord2 = strContents2;
					}
					else {                     // 영한대조
						strWord1 = strContents2;
						strWord2 = strData1;
					}
					strWord1 += "\n"; strWord1 += strWord2;
					bSelVer[iLine] = false;
					verseArray.add(iLine++, new Word(strVerse,strWord1));
				}
				else break;
			}
			raf.close(); raf2.close();
		}
		catch (IOException e) {
			Log.e("IO", "File Input Error");
		}					
		m_adapter.notifyDataSetChanged(); 
		list.setSelection(0);			
	}
	
	/**
	 * Rescans the current Korean chapter for the line whose verse equals selVerse, stopping once a
	 * verse number is greater; returns "본문 없음" if none matches or on IOException. It also updates
	 * gb.iFP as a side effect.
	 */
	public String GetVerseContents() {
		// 선택된 성경 구절을 한글성경 파일에서 가져오기
		gb.iFP = gb.getFilePointer(gb.iVolumeIndex,gb.iChapterIndex);
		String strWord = "본문 없음";
				
		File fin;
		try {
			
			if( gb.bTrans == 1 ) fin = new File(gb.dbRoot+"kNBible.txt");
			else fin = new File(gb.dbRoot+"kRBible.txt");
			
			RandomAccessFile raf = new RandomAccessFile(fin, "r");
			raf.seek(gb.kBiblePoint[gb.iFP]);
			String strData;
			
			while ((strData = raf.readLine()) != null) {
				StringTokenizer stk = new StringTokenizer(strData, " "); // 책:장:구절 성경문장 --> Ansi type 성경문장
				String strHeader = stk.nextToken(); // 30:10:1
				StringTokenizer stk1 = new StringTokenizer(strHeader, ":");
				int volume = Integer.parseInt(stk1.nextToken());
				int chapter = Integer.parseInt(stk1.nextToken());
				int verse = Integer.parseInt(stk1.nextToken());
				if( volume > gb.iVolumeIndex || 
					chapter > gb.iChapterIndex || verse > selVerse ) break;
				
				if( verse == selVerse ) {
					// Unlike the loaders, the substring starts at the space itself, so the result
					// keeps a leading space.
					String strContents = strData.substring(strData.indexOf(" ")); // insert contents of strVerse to vArray
					strWord = new String(strContents.getBytes("ISO-8859-1"), "EUC-KR");  // type 변환 ANSI -> UTF-8				
				}				
			}
			raf.close();			
			return strWord;
		} catch (IOException e) {
			Log.e("IO", "File Input Error");
		}					
		return strWord;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// 메뉴바에 메뉴와 아이콘을 추가한다
		menu.add(0, R.id.bible_select, 0, "성경 선택").setIcon(R.drawable.book);		
		menu.add(0, R.id.bible_search, 0, "단어 검색").setIcon(R.drawable.ic_menu_search);			
		menu.add(0, R.id.view_mode, 0, "보기 설정").setIcon(R.drawable.view_mode);			
		menu.add(0, R.id.holder, 0, "책갈피").setIcon(R.drawable.bookmark);
		menu.add(0, R.id.kbsetting, 0, "서체 설정").setIcon(R.drawable.font36);
		menu.add(0, R.id.kbhelp, 0, "도움말").setIcon(R.drawable.help);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent =null;
		// Selecting a chapter, a bookmark or a font sets bReload, since those screens may change
		// gb; returning from search does not reload.
		switch(item.getItemId()) {
		case R.id.bible_select :
			intent =new Intent(this,BibleSelect.class);
			startActivity(intent);
			bReload = true;  // 책갈피가 변경되었다.			
			break;
			
		case R.id.bible_search :
			intent =new Intent(this,BibleSearch.class);
			startActivity(intent);
			break;
			
		case R.id.view_mode :
			// alertDialog 창을 이용하여 성경보기 설정. (1:한글성경, 2:한영대조, 3:영문성경, 4:영한대조)   			
			LoadViewModeDialog();
			break;
			
		case R.id.holder :
			intent =new Intent(this,BibleHolder.class);
			startActivity(intent);
			bReload = true;			
			break;

		case R.id.kbhelp :
			ViewBibleHelp();
			break;

		case R.id.kbsetting :
			intent = new Intent(this,FontSet.class);
			startActivity(intent);
			bReload = true;			
			break;
			
		default:
			super.onOptionsItemSelected(item);
		}		
		// Reports every item as handled, including ones passed on to super.
		return true;
	}
	
	public void LoadViewModeDialog() {
		final String[] strViewMode = {"한글 성경", "한영 대조", "영문 성경", "영한 대조"};
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setTitle("보기를 선택하세요");
		gb = (Global)getApplication();
		// Choice index is view mode minus one (0 Korean, 1 Korean-English, 2 English, 3
		// English-Korean); the current mode is preselected, and a reload happens only when the
		// mode actually changes.
		alt_bld.setSingleChoiceItems(strViewMode, gb.iViewMode-1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if( gb.iViewMode != (item+1) ) {
					gb.iViewMode = (item+1);
					if( gb.iViewMode == 1 ) loadKBibleData();
					if( gb.iViewMode == 3 ) loadEBibleData();
					if( gb.iViewMode == 2 || gb.iViewMode == 4 ) loadDBibleData();
				}
				dialog.dismiss();
			}
		});
		AlertDialog alert = alt_bld.create();
		alert.show();
	}

	/**
	 * Builds the fixed help text for the buttons, options menu and long-press menu, and shows it
	 * in a dialog with one close button.
	 */
	public void ViewBibleHelp() {
		String strMsg = "#. 화면 상단 버튼\n";
		strMsg += "1. 성경이름: 성경선택 화면으로 이동합니다.\n";
		strMsg += "2. 왼쪽 화살표: 성경이 이전장(Chapter)으로 이동합니다.\n";
		strMsg += "3. 오른쪽 화살표: 성경이 다음장(Chapter)으로 이동합니다.\n\n";
		strMsg += "#. 옵션 메뉴 - 메뉴 버튼을 눌렀을때\n";
		strMsg += "1. 성경선택: 구약,신약의 각 성경들의 장을 선택해서 이동합니다.\n";
		strMsg += "2. 단어검색: 입력한 단어가 포함된 구절을 찾아줍니다.\n";
		strMsg += "3. 보기설정: 본문을 한글,영문,한영대조,영한대조 형식으로 보여줍니다.\n";
		strMsg += "4. 책갈피: 한글성경이 종료될때 자동으로 최근의 읽은 성경의 장(Chapter)이 저장이 됩니다.\n";
		strMsg += " 또한 이 책갈피 메뉴를 통해서 특정한 성경의 장을 따로 지정해 둘 수가 있으며 나중에 다시 불러올 수가 있습니다.\n";
		strMsg += "5. 서체 설정 : 서체 크기,색상,배경색을 선택합니다.\n";
		strMsg += "6. 도움말 : 현재 보고 있는 화면입니다.\n\n";
		strMsg += "#. 콘텍스트 메뉴: 성경 구절을 길게 누르면 나타납니다.\n";
		strMsg += "1. Clipboard 복사: 선택한 구절을 클립보드로 복사합니다.\n";
		strMsg += "2. 즐겨찾기 추가: 선택한 구절을 즐겨찾기에 추가합니다.\n";
		strMsg += "3. SMS 전송: 선택한 구절을 SMS로 보냅니다.\n";
		strMsg += "4. E-Mail 전송: 선택한 구절을 메일로 보냅니다.\n";
		strMsg += "5. 오늘의 말씀 등록: 선택한 구절을 오늘의 말씀에 등록합니다.\n";
		
		new AlertDialog.Builder(this)
		.setTitle("성경 도움말")
		.setMessage(strMsg)
		.setNeutralButton("확인", null)
		.show();		
	}	
}
