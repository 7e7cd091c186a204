/*
 * Lets the user pick the daily Bible verse and then save it or send it by SMS or email. The verse
 * comes either automatically, from a bundled per-day list, or manually, through four cascading
 * spinners. The current choice lives in four indices (testament group, volume, chapter, verse)
 * plus the verse text, and every loader and spinner listener reads and overwrites them. onCreate
 * loads the day list before InitializeSpinner, which fills the indices from the saved manual
 * choice or from today's entry. After that, picking a group rebuilds the volume list, a volume
 * rebuilds the chapter list, a chapter rebuilds the verse list, and a verse reads its text. Verse
 * counts and texts come from scanning a Bible text file from a byte offset that the shared Global
 * object supplies for each volume and chapter, while the auto/manual mode lives in gb.twUpdate and
 * is persisted to twupdate.txt.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import java.util.Calendar;
import java.util.StringTokenizer;

//금일의 말씀 기능과 본문설정기능을 연결한다.
public class TodayWord extends Activity {
	/**
	 * The activity itself, used as the context for the warning dialogs and for opening the asset
	 * file.
	 */
	Context c = this;
	/**
	 * Shared application state read here: screen flags, file roots, volume names, chapter counts,
	 * file offsets, the translation choice and the auto-update mode.
	 */
	private Global gb = null;

	private int		ibookIndex=1; // 구약(1), 신약(2)
	/**
	 * Volume number across both testaments: old-testament volumes are 1..39 and new-testament
	 * volumes are 40..66, as the volume listener maps them; htBible is indexed by ivolIndex-1.
	 */
	private int		ivolIndex=1;
	/**
	 * Chapter and verse are 1-based, matching the vol:chapter:verse keys in the Bible text file.
	 */
	private int		ichapterIndex=1;
	private int		iverseIndex=1;

	private int		v1position=1;
	private CheckBox	twupdate_cb;
	private Spinner	category_sp;
	private Spinner	volume_sp;
	private Spinner	chapter_sp;
	private Spinner	verse_sp;
	private EditText	word_et;
	private Button		save_bt;
	private Button		cancel_bt;
	private Button		sms_bt;
	private Button		email_bt;
	/**
	 * Text of the chosen verse, or null after a volume or chapter change until a verse is picked;
	 * text read from the Bible file begins with a space.
	 */
	private String 	strTodayWord=null;
	ArrayAdapter<String> categoryAdapter = null;	// 구약/신약 컨테이너
	ArrayAdapter<String> volumeAdapter = null;	// 성경서 컨테이너
	ArrayAdapter<String> chapterAdapter = null;	// 장 컨테이너
	ArrayAdapter<String> verseAdapter = null;	// 장절 컨테이너
	/**
	 * One vol:chapter:verse string per day of the year, where slot n holds day n+1; 366 slots
	 * leave room for a leap year.
	 */
	private String[] strTodayVerseArray = new String[366];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// bWvga is tested first, so it wins if both screen flags are set.
		gb = (Global)getApplication();
		if(gb.bWvga)
			setContentView(R.layout.todayword);	// 디스플레이 형식 연결.
		else if(gb.bWSvga)
			setContentView(R.layout.todayword3);	// 디스플레이 형식 연결.
		else
			setContentView(R.layout.todayword2);	// 디스플레이 형식 연결.

		twupdate_cb = (CheckBox)findViewById(R.id.twupdate_cb);		// 자동 업데이트 체크박스
		category_sp = (Spinner)findViewById(R.id.tw_category_sp);		// 구약/신약..
		volume_sp = (Spinner)findViewById(R.id.tw_volume_sp);
		chapter_sp = (Spinner)findViewById(R.id.tw_chapter_sp);
		verse_sp = (Spinner)findViewById(R.id.tw_verse_sp);
		word_et = (EditText)findViewById(R.id.tw_word_et);
		save_bt = (Button)findViewById(R.id.tw_save_bt);
		cancel_bt = (Button)findViewById(R.id.tw_cancel_bt);
		sms_bt = (Button)findViewById(R.id.tw_sms_bt);
		email_bt = (Button)findViewById(R.id.tw_email_bt);

		// LoadTodayVerse must run first, because in auto mode InitializeSpinner calls
		// GetTodayVerse, which reads strTodayVerseArray. InitializeSpinner also sets the checkbox
		// before the listener below is attached, so startup neither rewrites twupdate.txt nor
		// shows the mode toast.
		LoadTodayVerse();
		InitializeSpinner();
		// A toggle persists the new mode, then InitializeSpinner reloads the indices and text from
		// the matching source; its setChecked to the same value does not call this listener again.
		twupdate_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					gb.twUpdate = 1;		// 체크상태..
				}else {		// 체크해제 상태..
					gb.twUpdate = 0;
				}
				saveTWUpdate();		// twupdate.txt 저장...
				InitializeSpinner();
			}
		});

		category_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,int position, long id) {
				// Position 0 is the placeholder, which the spinner also reports when first laid
				// out, so only 1 (old) and 2 (new) act. In auto mode a real pick is undone by
				// reselecting 0, which calls this listener again with 0 and does nothing.
				if(gb.twUpdate == 1 && position > 0) {		// 자동일때는 책 선택 불가능
					Toast.makeText(getApplicationContext(), "자동모드에서는 선택할 수 없습니다.", Toast.LENGTH_SHORT).show();
					category_sp.setSelection(0);
				}
				else {		// 성경 스핀너 셋팅
					if(position > 0)
					{
						ibookIndex = position;
						makeVolumeSpinner();
					}
				}
			}
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		save_bt.setOnClickListener(new View.OnClickListener() {		// 오늘의 말씀 저장
			public void onClick(View v) {
				// Auto mode writes nothing, since the verse is recomputed from the date each time
				// InitializeSpinner runs; the button only confirms and closes.
				if(gb.twUpdate == 1)
				{
					Toast.makeText(getApplicationContext(), "자동저장 완료", Toast.LENGTH_SHORT).show();
					finish();
					return;		
				}
				if(noVerseChosen()) return;
				try {
					// Overwrites the manual file with two UTF-8 lines, e.g. "2:43:3:16" and then
					// the text, which is the format ReadTodayWordFile parses. If writing fails,
					// the dialog shows and the activity stays open.
					File fout = new File(gb.root+"kTodayWord2.txt"); // 수동저장 포맷으로 저장
					OutputStreamWriter  osw = new OutputStreamWriter(new FileOutputStream(fout, false), "UTF-8");
					String 		strData;		// 볼륨과 장.절도 저장해야 하기때문에...
					strData = ibookIndex + ":" + ivolIndex + ":" + ichapterIndex + ":"+ iverseIndex + "\n";
					osw.write(strData, 0, strData.length());
					strData = strTodayWord + "\n";
					osw.write(strData, 0, strData.length());
					Toast.makeText(getApplicationContext(), "수동저장 완료", Toast.LENGTH_SHORT).show();
					osw.flush();
					osw.close();
				} catch(IOException e) {
					new AlertDialog.Builder(c).setTitle("경고").setMessage("오늘의 말씀 저장 실패").setNeutralButton("확인", null).show();
					return;
				}
				finish();
			}
		});

		cancel_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		sms_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(noVerseChosen()) return;
				// Builds "[volume name chapter:verse] text"; for volume 43, chapter 3 and verse 16
				// the label is htBible[42] followed by "3:16". The smsto: URI carries no
				// recipient, so only the body is filled in through the sms_body extra.
				String title_str = gb.htBible[ivolIndex-1];		//성경이름과 장절을 붙여서..
				String strData = "["+title_str+" "+ichapterIndex+":"+iverseIndex+"] "+strTodayWord;		//편집창 안에 띄워 줄 불러온 성경 본문.
				Uri uri = Uri.parse("smsto:");
				Intent smsIntent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
				smsIntent.putExtra("sms_body", strData);		//편집창 안에 텍스트 내용..
				startActivity(smsIntent);
				finish();
			}
		});
		email_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(noVerseChosen()) return;
				String title_str = gb.htBible[ivolIndex-1];		//성경이름과 장절을 붙여서..
				String strData = "["+title_str+" "+ichapterIndex+":"+iverseIndex+"] "+strTodayWord;		//편집창 안에 띄워 줄 불러온 성경 본문.
				// createChooser shows the app picker even when a default handler exists; the
				// subject and body go in as standard extras.
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.addCategory(Intent.CATEGORY_DEFAULT);
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "오늘의 말씀");		// 제목
				emailIntent.putExtra(Intent.EXTRA_TEXT, strData);		// 본문
				startActivity(Intent.createChooser(emailIntent, "전달 방법 선택"));		// 선택창 강제 출력
				finish();

			}
		});
	}

	// The verse's text is dropped when another book or chapter is chosen, until a verse is picked.
	private boolean noVerseChosen() {
		// Guards save, SMS and email alike; manual save would otherwise write the literal "null"
		// as the text line.
		if(strTodayWord != null) return false;
		Toast.makeText(getApplicationContext(), "구절을 선택해 주세요.", Toast.LENGTH_SHORT).show();
		return true;
	}

	/**
	 * Loads the indices and text from the source the mode selects, then gives each spinner a
	 * single entry naming the current choice. Full lists only appear after a group is picked in
	 * the category spinner, which calls makeVolumeSpinner.
	 */
	public void InitializeSpinner()
	{
		if(gb.twUpdate == 0) {		// 자동업데이트 비트 판정
			twupdate_cb.setChecked(false);
			ReadTodayWordFile();		// kTodayWord2.txt 읽음..
		}
		else {
			twupdate_cb.setChecked(true);
			GetTodayVerse();
		}
		// setFocusable(false) keeps the shown text from being edited, since it only displays the
		// file's verse.
		word_et.setText(strTodayWord);
		word_et.setFocusable(false);

		String[] bookArray = {"책선택", "구약", "신약"};
		categoryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, bookArray);
		categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The category spinner goes back to the placeholder on every reload, so after a mode
		// toggle a group must be picked again to get full lists.
		category_sp.setAdapter(categoryAdapter);
		category_sp.setPrompt("책 선택");
		category_sp.setSelection(0);

		// ivolIndex is 1-based and htBible is 0-based, so the name of volume 43 is read from index
		// 42.
		String[] strVolArray = { gb.htBible[ivolIndex-1] };
		volumeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, strVolArray);
		volumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		volume_sp.setAdapter(volumeAdapter);
		volume_sp.setPrompt("성경 선택");
		volume_sp.setSelection(0);

		String[] strChapterArray = { "" + ichapterIndex + " 장"};
		chapterAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, strChapterArray);
		chapterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chapter_sp.setAdapter(chapterAdapter);
		chapter_sp.setPrompt(" 장(Chapter)선택");
		chapter_sp.setSelection(0);
		
		String[] strVerseArray = { ""+iverseIndex+" 절"};
		verseAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, strVerseArray);
		verseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		verse_sp.setAdapter(verseAdapter);
		verse_sp.setPrompt("구절 선택");
		verse_sp.setSelection(0);
	}

	/**
	 * Builds the volume list for the chosen testament with a placeholder at 0, so a spinner
	 * position equals the volume's place within its testament. For the new testament, position 4
	 * gives ivolIndex 43. The chapter and verse spinners are then blanked.
	 */
	public void makeVolumeSpinner()	{
		String strVolArray[];
		if(ibookIndex==1) {					// 구약
			strVolArray = new String[40];
			strVolArray[0] = "성경선택";
			for(int i=0;i<39;i++) 
				strVolArray[i+1] = gb.kOldVolume[i];
		}
		else {
			strVolArray = new String[28];
			strVolArray[0] = "성경선택";
			for(int i=0;i<27;i++) 
				strVolArray[i+1] = gb.kNewVolume[i];
		}
		volumeAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item, strVolArray);
		volumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		volume_sp.setAdapter(volumeAdapter);
		volume_sp.setPrompt("성경 선택");
		volume_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				// Position 0 is the placeholder and also the selection the spinner reports when
				// the adapter is first shown, so it changes nothing.
				if(position>0) {
					v1position = position;
					if(ibookIndex==1)		// 구약스피너번호를 변경...
						ivolIndex = position;
					else		// 신약은 +39부터...
						ivolIndex = position+39;
					// A new volume resets the chapter and drops the verse's text. The chapter and
					// verse spinners below are emptied so a stale choice cannot remain.
					ichapterIndex = 1;
					strTodayWord = null;
					makeChapterSpinner();
				}
			}
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		String[] strChapterArray = { ""};
		chapterAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, strChapterArray);
		chapterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chapter_sp.setAdapter(chapterAdapter);
		chapter_sp.setPrompt(" 장(Chapter)선택");
		chapter_sp.setSelection(0);

		String[] strVerseArray = { ""};
		verseAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, strVerseArray);
		verseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		verse_sp.setAdapter(verseAdapter);
		verse_sp.setPrompt("구절 선택");
		verse_sp.setSelection(0);
	}

	/**
	 * volIndex is 0-based for maxChapter and htBible. The list is one longer than the chapter
	 * count to hold the placeholder, so a count of 21 gives 22 entries and position n means
	 * chapter n.
	 */
	public void makeChapterSpinner() {
		int volIndex =  ivolIndex - 1;
		String strChapterArray[] = new String[gb.maxChapter[volIndex]+1];		//장 갯수를 배열에 할당
		strChapterArray[0] = "장선택";
		for(int i=0;i<gb.maxChapter[volIndex];i++)
			strChapterArray[i+1] = (i+1)+" 장";

		chapterAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, strChapterArray);
		chapterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chapter_sp.setAdapter(chapterAdapter);
		chapter_sp.setPrompt(gb.htBible[volIndex]+" 장(Chapter)선택");
		chapter_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				if(position>0) {
					ichapterIndex = position;
					// A new chapter resets the verse to 1 and drops its text until a verse is picked.
					iverseIndex = 1;
					strTodayWord = null;
					makeVerseSpinner();
				}
			}
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		// The verse list stays blank until a chapter is picked, so no verse from the previous
		// chapter can be chosen.
		String[] strVerseArray = { ""};
		verseAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, strVerseArray);
		verseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		verse_sp.setAdapter(verseAdapter);
		verse_sp.setPrompt("구절 선택");
		verse_sp.setSelection(0);
	}

	/**
	 * A count below 1, from a read failure or no lines for this chapter, returns early and leaves
	 * the blank verse spinner in place. Otherwise position n means verse n.
	 */
	public void makeVerseSpinner() {
		int verseNo = getMaxVerseByVolChapter();
		if(verseNo<1) return;
		String strVerseArray[] = new String[verseNo+1];
		strVerseArray[0] = "절선택";
		for(int i=0;i<verseNo;i++)
			strVerseArray[i+1] = (i+1)+" 절";
		verseAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, strVerseArray);		// 각 스피너별 어댑터의 섹션화- 배열값(요소)이 변해야 하기때문.
		verseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		verse_sp.setAdapter(verseAdapter);
		verse_sp.setPrompt( gb.htBible[ivolIndex-1]+" "+ichapterIndex+"장 구절 선택");
		verse_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				if(position>0) {
					iverseIndex = position;
					// getTodayWord replaces strTodayWord only if it finds a line for that verse;
					// otherwise the text stays null and noVerseChosen blocks saving and sharing.
					getTodayWord();
					word_et.setText(strTodayWord);
				}
			}
			public void onNothingSelected(AdapterView<?> parent) { }
		});
	}

	public int getMaxVerseByVolChapter()
	{
		int volIndex = ivolIndex;
		int chapterIndex = ichapterIndex;
		// getFilePointer yields an index into kBiblePoint, whose entry is the byte offset where
		// this volume and chapter start; seeking there avoids reading from the file's start.
		gb.iFP = gb.getFilePointer(volIndex, chapterIndex); //한글 장별 파일포인터 클래스에서 설정
		int verseCnt=0;
		try { 
			File fin;
			// bTrans chooses between two translation files, which this code reads with the same
			// "vol:chapter:verse text" line format.
			if(gb.bTrans==1) {
				fin = new File(gb.dbRoot+"kNBible.txt");
			}else {
				fin = new File(gb.dbRoot+"kRBible.txt");
			}
			RandomAccessFile raf = new RandomAccessFile(fin, "r");
			raf.seek(gb.kBiblePoint[gb.iFP]);
			for(;;) {
				String strData = raf.readLine();		// 이것이 각절 데이터...
				if(strData == null) break;		// 파일 끝
				// The first space separates the colon-separated key from the verse text.
				StringTokenizer stk = new StringTokenizer(strData,  " ");		// 번호 및 각절본문 분리
				String str = stk.nextToken();		// 여기서 책:장:절 분리
				StringTokenizer stk1 = new StringTokenizer(str,  ":");		// 현재 권수 읽어오기...
				str = stk1.nextToken();
				int volReadBuf = Integer.parseInt(str);
				str = stk1.nextToken();
				int chapterReadBuf = Integer.parseInt(str);
				str = stk1.nextToken();
				int verseReadBuf = Integer.parseInt(str);
				// 장을 벗어났으면 읽기 중단.
				if(volReadBuf>volIndex || chapterReadBuf>chapterIndex)
					break;
				verseCnt = verseReadBuf;		// 각절을 위한 카운터변수...
			}
			raf.close();
		} catch(IOException e) { Log.e("IO", "File Input Error"); }
		return verseCnt;		// 장별 최대 절 번호를 반환.
	}

	/**
	 * Repeats the same scan but stops once past the wanted verse. On the matching line, everything
	 * from the first space on, leading space included, becomes strTodayWord.
	 */
	public void getTodayWord() {
		int volIndex = ivolIndex;
		int chapterIndex = ichapterIndex;
		int verseIndex = iverseIndex;
				
		gb.iFP = gb.getFilePointer(volIndex, chapterIndex); //한글 장별 파일포인터 클래스에서 설정
		try { 
			File fin;
			if(gb.bTrans==1) {
				fin = new File(gb.dbRoot+"kNBible.txt");
			}else {
				fin = new File(gb.dbRoot+"kRBible.txt");
			}
			RandomAccessFile raf = new RandomAccessFile(fin, "r");
			raf.seek(gb.kBiblePoint[gb.iFP]);
			for(;;) {		
				String strData = raf.readLine();		// 이것이 각절 데이터...
				if(strData == null) break;		// 파일 끝
				// 매 절마다 루프를 돌면서 권:장:절 정보를 읽음.
				StringTokenizer stk = new StringTokenizer(strData,  " ");
				String str = stk.nextToken();		// 여기서 책:장:절 분리
				StringTokenizer stk1 = new StringTokenizer(str,  ":");		// 현재 권수 읽어오기...
				str = stk1.nextToken();
				int volReadBuf = Integer.parseInt(str);			// 여기에는 volume값이 저장됨.
				str = stk1.nextToken();
				int chapterReadBuf = Integer.parseInt(str);				// 현재 장수 읽기...
				str = stk1.nextToken();							// 현재 절수 읽기...
				int verseReadBuf = Integer.parseInt(str);
				// 해당 절을 벗어났으면 읽기 중단.
				if(volReadBuf>volIndex || chapterReadBuf>chapterIndex || verseReadBuf>verseIndex) 
					break;
				if(verseReadBuf==verseIndex) {
					// TEXT NUMBER가 오기전에 한칸이 있음....(b/c read line)
					String strContents = strData.substring(strData.indexOf(" "));
					// RandomAccessFile.readLine turns each byte into one char without decoding, so
					// getBytes("ISO-8859-1") recovers the raw bytes, which are then decoded as
					// EUC-KR.
					strContents = new String(strContents.getBytes("ISO-8859-1"), "EUC-KR");
					strTodayWord = strContents;
				}
				
			}
			raf.close();
		} catch(IOException e) { Log.e("IO", "File Input Error"); }
	}

	/**
	 * Overwrites twupdate.txt with a single line, "0" or "1". On failure only a dialog shows, and
	 * gb.twUpdate keeps the new value for this session.
	 */
	public void saveTWUpdate() {		// 자동 업데이트 설정값을 twupdate.txt에 저장
		try {
			File fout = new File(gb.root+"twupdate.txt");
			OutputStreamWriter  osw = new OutputStreamWriter(new FileOutputStream(fout, false), "UTF-8");
			String 		strData;
			strData = String.valueOf(gb.twUpdate) + "\n";
			osw.write(strData, 0, strData.length());

			if(gb.twUpdate==1)
				Toast.makeText(getApplicationContext(), "자동 모드로 변경", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(getApplicationContext(), "수동 모드로 변경", Toast.LENGTH_SHORT).show();
			osw.flush();
			osw.close();
		} catch(IOException e) {
			new AlertDialog.Builder(c).setTitle("경고").setMessage("오늘의 말씀 설정값 저장 실패").setNeutralButton("확인", null).show();
		}
	}

	/**
	 * Skips the header line, then stores each following line in order, up to 366 of them. The null
	 * returned at end of file is stored in the slot after the last line, and on a read error the
	 * remaining slots stay null.
	 */
	public void LoadTodayVerse() {
		BufferedReader br = null;
		String msg=null;
		try {
			int i=0;
			br = new BufferedReader(new InputStreamReader(c.getAssets().open("todayverse.txt"),"euc-kr"));
			msg=br.readLine();		// 첫줄 내용은 무시.
			while(null != msg) {
				msg=br.readLine();
				strTodayVerseArray[i++] = msg;
				if(i>365) break;
			}
			br.close();
		} catch(IOException e) {
			Log.e("IO", "File Input Error");
		}
	}
	
	/**
	 * With no saved file, it falls back to book 2, volume 43, chapter 3, verse 16 and a built-in
	 * text. Otherwise it parses the two-line format written by the save button.
	 */
	public void ReadTodayWordFile() {
		File fin = new File(gb.root+"kTodayWord2.txt");
		if(!fin.exists()) {		// 설치 후 최초 초기값... 종류 및 장절~
			ibookIndex = 2;		//신약
			ivolIndex = 43;
			ichapterIndex = 3;
			iverseIndex = 16;
			strTodayWord = " 하나님이 세상을 이처럼 사랑하사 독생자를 주셨으니 이는 저를 믿는자 마다 멸망치 않고 영생을 얻게하려 하심이라";
		}
		else {
			try {
					// Reads as UTF-8, matching the writer in the save button.
					BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "UTF-8"));
					String strData = br.readLine();		// 파일의 첫줄은 책:권:장:절, 둘째줄은 본문
					Log.i("tw1", strData);
					
					StringTokenizer stk = new StringTokenizer(strData, ":");
					String str = stk.nextToken();
					ibookIndex = Integer.parseInt(str);
					str = stk.nextToken();
					ivolIndex = Integer.parseInt(str);
					str = stk.nextToken();
					ichapterIndex = Integer.parseInt(str);
					str = stk.nextToken();
					iverseIndex = Integer.parseInt(str);

					strTodayWord = br.readLine();
					Log.i("tw2", strTodayWord);
					
					br.close();
				} catch(IOException e) {
					new AlertDialog.Builder(this).setTitle("경고").setMessage("오늘의 말씀 읽기 실패").setNeutralButton("확인", null).show();
				}
		}
	}

	/**
	 * DAY_OF_YEAR is 1-based, hence iDOY-1; February 1 is day 32 and uses slot 31, the 32nd line
	 * after the header. Volumes below 40 count as old testament, which gives ibookIndex.
	 */
	public void GetTodayVerse() {
			Calendar c = Calendar.getInstance();
			int iDOY = c.get(Calendar.DAY_OF_YEAR);
			StringTokenizer stk = new StringTokenizer(strTodayVerseArray[iDOY-1], ":");
			String str1;
			str1 = stk.nextToken();
			ivolIndex = Integer.parseInt(str1);
			str1 = stk.nextToken();
			ichapterIndex = Integer.parseInt(str1);
			str1 = stk.nextToken();		// 실제 절을 읽는 코드..
			iverseIndex = Integer.parseInt(str1);
			if(ivolIndex<40)		// 구약..
				ibookIndex = 1;
			else
				ibookIndex = 2;
		gb.iFP = gb.getFilePointer(ivolIndex, ichapterIndex);
		try { 
			File fin;
			if(gb.bTrans==1) {
				fin = new File(gb.dbRoot+"kNBible.txt");
			}else {
				fin = new File(gb.dbRoot+"kRBible.txt");
			}
			RandomAccessFile raf = new RandomAccessFile(fin, "r");
			// The scan matches getTodayWord, but it compares against the fields just parsed
			// instead of copies in locals.
			raf.seek(gb.kBiblePoint[gb.iFP]);
			for(;;) {		
				String strData = raf.readLine();		// 이것이 각절 데이터...
				if(strData == null) break;		// 파일 끝
				// 매 절마다 루프를 돌면서 권:장:절 정보를 읽음.
				StringTokenizer stk1 = new StringTokenizer(strData,  " ");
				String str = stk1.nextToken();		// 여기서 책:장:절 분리
				StringTokenizer stk2 = new StringTokenizer(str,  ":");		// 현재 권수 읽어오기...
				str = stk2.nextToken();
				int volReadBuf = Integer.parseInt(str);			// 여기에는 volume값이 저장됨.
				str = stk2.nextToken();
				int chapterReadBuf = Integer.parseInt(str);				// 현재 장수 읽기...
				str = stk2.nextToken();							// 현재 절수 읽기...
				int verseReadBuf = Integer.parseInt(str);
				// 해당 절을 벗어났으면 읽기 중단.
				if(volReadBuf>ivolIndex || chapterReadBuf>ichapterIndex|| verseReadBuf>iverseIndex) 
					break;
				// If the file has no line for this verse, strTodayWord keeps its earlier value.
				if(verseReadBuf==iverseIndex) {
					// TEXT NUMBER가 오기전에 한칸이 있음....(b/c read line)
					String strContents = strData.substring(strData.indexOf(" "));
					strContents = new String(strContents.getBytes("ISO-8859-1"), "EUC-KR");
					strTodayWord = strContents;
				}
			}
			raf.close();
		} catch(IOException e) { Log.e("IO", "File Input Error"); }
}
}
