/*
 * Lets the user narrow counsel topics through three cascading spinners and then opens the Bible
 * verse tied to a chosen title. Picking a big category rebuilds the middle spinner from the index
 * tables, and picking a middle one rebuilds the small spinner. Each of these steps reloads the
 * title list from the counsel.txt asset, filtered by the current spinner positions. Titles and
 * their "vol:ch:verse" headers are kept in step by position, so a list click can parse the header,
 * read the verse from the translation file chosen by gb.bTrans and hand everything to
 * CounselVerse. The three index fields are shared state that the listeners write and makeTitleList
 * reads.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class Counsel extends Activity {
	Context c = this;
	private Global gb= null; // 전역변수 사용
	
	private Spinner bigcat_sp = null;
	private Spinner midcat_sp = null;
	private Spinner smallcat_sp = null;
	private ListView title_lv = null;
	
	/**
	 * Position 0 is a placeholder; positions 1 to 6 select an entry of iDMcbinx and iDMceinx at
	 * position minus one.
	 */
	private String[] sDBcname = {"-대분류-","축하","애도","병문안","신앙생활","직업","기타"};

	private String[] sDMcname = {"출생","생일","교육","혼례","생업","죽음","위로","증상별","믿음","봉사","회개","전도","가정생활","교회생활","사회생활","천국","공무원",
								"경제인","농수산업","기타직업","연령별","생활별"};
	
	private String[] sDScname = {"임신","출산","어린이","청소년","어른","입학","졸업","결혼","이혼","개업","취직","승진","신자","부모","자녀","남편","교역자","권면",
								"불신자","중환자","열병환자","귀신들린자","문둥병자","소경","병어리","귀머거리","손팔다리","주일성수","핍박 당하는 자","세상을 사랑하는 자",
								"범죄하고 낙심한 자","믿음이 약한 자","열심이 없는 자","초신자",
								"헌금","기도","믿음","시험","회개","완고한 자","나중으로 미루는 자","믿음에 무지한 자","이미 늦었다는 자","죄가 많다는 자","늙어서 믿겠다는 자",
								"의심하는 자","돈번 후에 믿겠다는 자",
								"우상숭배자","미신론자","불신가정","불화한 가정","부모 모시는 가정","타락한 교인","교회를 부인하는 자","교우간 불화하는 자",
								"의심에 사로잡힌 자","이단에 미혹된 자","세례받을 자","직분받을 자","불신자 주인둔 자","재물을 탐하는 자","무직을 염려하는 자",
								"염려 근심하는 자","외식하는 자","천국",
								"재림","부활","관공서","정치가","법관","교육자","군인","실업가","상업","노동자","농업","축산업","어부","의사","언론인","체육인",
								"노인","장년","부녀","청년","어린이","새집, 이사","사업에 실패한 자","환경이 열악한 자","핍박받는 자","가난한 자","고아","과부","수감자"};
	
	/**
	 * For big category position p, the middle names run from sDMcname[iDMcbinx[p-1]-1] to
	 * sDMcname[iDMceinx[p-1]-1], 1-based and inclusive; e.g. p=2 gives 6..6, which is only 죽음.
	 */
	private int iDMcbinx[] = {1,6,7,9,17,21};
	private int iDMceinx[] = {5,6,8,16,20,22};
	/**
	 * Indexed by the 0-based sDMcname position of a middle category, one entry per sDMcname item,
	 * these give its 1-based inclusive range in sDScname; e.g. 생업 is index 4, giving 10..12, so
	 * 개업, 취직 and 승진.
	 */
	private int iDScbinx[] = {1, 3, 6, 8, 10, 13, 18, 19, 28, 35, 38, 40, 50, 53, 60, 65, 68, 73, 76, 79, 82, 87};
	private int iDSceinx[] = {2, 5, 7, 9, 12, 17, 18, 27, 34, 37, 39, 49, 52, 59, 64, 67, 72, 75, 78, 81, 86, 94};
	/**
	 * These are spinner positions, not array indices: 0 means the placeholder row is selected, and
	 * makeTitleList compares them with the numbers in counsel.txt.
	 */
	private int iBigCatIndex = 0;
	private int iMidCatIndex = 0;
	private int iSmallCatIndex = 0;
	/**
	 * Row 0 of each name list is the placeholder, so midCatArrayIdx[i] holds the sDMcname index of
	 * midCatArray row i+1, and smallCatArrayIdx maps smallCatArray rows to sDScname the same way.
	 */
	private ArrayList<String	> midCatArray = new ArrayList<String	>();
	private ArrayList<Integer	> midCatArrayIdx = new ArrayList<Integer	>();
	private ArrayList<String	> smallCatArray = new ArrayList<String	>();
	private ArrayList<Integer	> smallCatArrayIdx = new ArrayList<Integer	>();
	private ArrayList<String	> titleArray = new ArrayList<String	>();	
	private ArrayAdapter<String > arAd = null;
	private ArrayAdapter<String> adapter2=null, adapter3=null;		
	/**
	 * Holds the "vol:ch:verse" header of each titleArray row at the same position.
	 * makeTitleList stops at 673, so the array is never overrun.
	 */
	private String[] strBibleHeaderArray = new String[673]; // 최대항목개수
	/**
	 * Count of real titles in the list; it stays 0 while only the prompt row is shown, which turns
	 * list clicks into no-ops.
	 */
	private int iListItem = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		gb = (Global)this.getApplication();

		// Either screen flag selects the counsel layout, otherwise counsel2 is used; both must
		// define the same view ids.
		if(gb.bWvga==true || gb.bWSvga==true){
			setContentView(R.layout.counsel);
		} else {
			setContentView(R.layout.counsel2);
		}		
		
		bigcat_sp =	(Spinner) findViewById(R.id.cs_bigcat_sp);
		midcat_sp =	(Spinner) findViewById(R.id.cs_midcat_sp);
		smallcat_sp = (Spinner) findViewById(R.id.cs_smallcat_sp);
		title_lv = 	(ListView) findViewById(R.id.cs_title_lv);
		// The adapter wraps titleArray itself, so later code edits that list and only calls
		// notifyDataSetChanged.
		arAd = new ArrayAdapter<String >(this,android.R.layout.simple_list_item_1,titleArray);
		title_lv.setAdapter(arAd);
		arAd.notifyDataSetChanged();
				
	ArrayAdapter<String > adapter1=new ArrayAdapter<String >(this,R.layout.spinner_item,sDBcname);
	adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	bigcat_sp.setAdapter(adapter1);
	bigcat_sp.setPrompt("대분류");
	bigcat_sp.setOnItemSelectedListener(new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
			// A new big category resets both lower spinners to their placeholder before
			// rebuilding, so stale middle or small positions never reach makeTitleList.
			iBigCatIndex = position;	
			iMidCatIndex = iSmallCatIndex = 0;	
			midCatArray.clear();
			midCatArrayIdx.clear();
			midCatArray.add("-중분류-");
			adapter2.notifyDataSetChanged();
			midcat_sp.setSelection(0);			
			smallCatArray.clear();
			smallCatArrayIdx.clear();
			smallCatArray.add("-소분류-");
			adapter3.notifyDataSetChanged();
			smallcat_sp.setSelection(0);
			// Position 0 only clears the lower spinners; the title list keeps whatever it showed
			// before.
			if(iBigCatIndex>0){
				makeMidCatSpinner();
				makeTitleList(iBigCatIndex, 0, 0);
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
		}); // OnItemSelectedListener()
    	
		midCatArray.clear();
		midCatArrayIdx.clear();
		midcat_sp.setPrompt("중분류");
		midCatArray.add("-중분류-");
		adapter2 = new ArrayAdapter<String>(this,R.layout.spinner_item,midCatArray);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		midcat_sp.setAdapter(adapter2);
		midcat_sp.setSelection(0);	
		smallCatArray.clear();
		smallCatArrayIdx.clear();
		smallcat_sp.setPrompt("소분류");
		smallCatArray.add("-소분류-");
		adapter3 = new ArrayAdapter<String>(this,R.layout.spinner_item,smallCatArray);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		smallcat_sp.setAdapter(adapter3);
		smallcat_sp.setSelection(0);	
		
		// Prompt row with no matching header; iListItem stays 0, so clicking it does nothing.
		titleArray.add("분류 목록을 선택하세요");
		
		title_lv.setOnItemClickListener(new OnItemClickListener(){	
			public void onItemClick(AdapterView<?> adp, View v, int position, long id){
			if(iListItem==0) return;	// 최초 리스트 아이템이 없으면 클릭 무시
			final String strCsTitle = titleArray.get(position);
			// The header stored at the clicked position is "vol:ch:verse"; e.g. "43:3:16" gives
			// volume 43, chapter 3, verse 16, and the book name is taken from gb.htBible[42], as
			// volumes are 1-based.
			final StringTokenizer stk = new StringTokenizer(strBibleHeaderArray[position], ":");
			int iVolume = Integer.parseInt(stk.nextToken())	;
			int iChapter = Integer.parseInt(stk.nextToken())	;
			int iVerse = Integer.parseInt(stk.nextToken())	;
			final String strBibleName = "[" + gb.htBible[(iVolume-1)] + " " + String.valueOf(iChapter) + ":" + String.valueOf(iVerse) +"]";

			// The verse text is read here and passed as an extra, so CounselVerse never opens the
			// Bible file.
			String strCsVerse = loadCounselData(iVolume, iChapter, iVerse); 
			
        	Intent i = new Intent(getApplicationContext(), CounselVerse.class);
        	i.putExtra("CsTitle", strCsTitle);
        	i.putExtra("BibleName", strBibleName);
        	i.putExtra("CsVerse", strCsVerse);
        	i.putExtra("strVolume", String.valueOf(iVolume));
        	i.putExtra("strChapter", String.valueOf(iChapter));
        	i.putExtra("strVerse", String.valueOf(iVerse));
        	startActivity(i);
			}}); // OnItemClickListener()
    } //onCreate

    /**
     * Requires iBigCatIndex of at least 1, since iDMcbinx is indexed with iBigCatIndex-1; each
     * call also installs a fresh listener on the middle spinner.
     */
    public void makeMidCatSpinner(){
    	midCatArray.clear();
    	midCatArrayIdx.clear();
    	midCatArray.add("-중분류-");
    	for(int k = iDMcbinx[iBigCatIndex-1]; k <= iDMceinx[iBigCatIndex-1]; k++){
    		midCatArray.add(sDMcname[k-1]);
    		midCatArrayIdx.add((k-1));
    	}
    	adapter2.notifyDataSetChanged();
		midcat_sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// Any middle change sends the small spinner back to its placeholder, so
				// makeTitleList never pairs a new middle category with an old small one.
				iMidCatIndex = position;
				iSmallCatIndex = 0;	
				smallCatArray.clear();
				smallCatArrayIdx.clear();
				smallCatArray.add("-소분류-");
				adapter3.notifyDataSetChanged();
				smallcat_sp.setSelection(0);			
				if(iMidCatIndex>0){
					makeSmallCatSpinner();
					makeTitleList(iBigCatIndex, iMidCatIndex, 0);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
			}); // OnItemSelectedListener()    	
    }
    
    /**
     * Requires iMidCatIndex of at least 1: midCatArrayIdx.get(iMidCatIndex-1) maps the spinner row
     * back to the sDMcname index that keys iDScbinx and iDSceinx.
     */
    public void makeSmallCatSpinner(){
    	smallCatArray.clear();
    	smallCatArrayIdx.clear();
    	smallCatArray.add("-소분류-");
    	int iMidCatItemIndex = midCatArrayIdx.get(iMidCatIndex-1);
    	for(int k = iDScbinx[iMidCatItemIndex]; k <= iDSceinx[iMidCatItemIndex]; k++){
    		smallCatArray.add(sDScname[k-1]);
    		smallCatArrayIdx.add((k-1));
    	}
    	adapter3.notifyDataSetChanged();
		smallcat_sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				iSmallCatIndex = position;
				// Position 0 keeps the list that the middle category produced.
				if(iSmallCatIndex>0){
					makeTitleList(iBigCatIndex, iMidCatIndex, iSmallCatIndex);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
			}); // OnItemSelectedListener()    	
    }
    
    /**
     * Rescans counsel.txt on each call; every line is "big:mid:small-vol:ch:verse-title". MidCat
     * and SmallCat pick the filter level, with 0 meaning any, while the category comparisons use
     * the index fields.
     */
    public void makeTitleList(int BigCat, int MidCat, int SmallCat){
    	AssetManager assetManager = this.getResources().getAssets(); 
    	try {
			InputStream is = assetManager.open("counsel.txt", AssetManager.ACCESS_BUFFER); 
			// The asset text is decoded as EUC-KR.
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "EUC-KR"));
			String strData;
			StringTokenizer stk;
		    titleArray.clear();
			int iTitleNo = 0, iBinx, iMinx, iSinx;
			iListItem = 0;
			while((strData = br.readLine()) != null){
				stk = new StringTokenizer(strData, "-");				
				String strCatHeader = stk.nextToken();
				String strBibleHeader = stk.nextToken();
				String strTitle = stk.nextToken();
				stk = new StringTokenizer(strCatHeader, ":");	
				iBinx = Integer.parseInt(stk.nextToken());
				iMinx = Integer.parseInt(stk.nextToken());
				iSinx = Integer.parseInt(stk.nextToken());
				// Lines must be sorted by big category: smaller ones are skipped, and the first
				// larger one ends the scan.
				if(iBinx < iBigCatIndex) continue;
				if(iBinx > iBigCatIndex) break;
				// At most one branch matches a line because they differ on which of MidCat and
				// SmallCat are zero; the file's mid and small numbers are positions within their
				// parent spinner, not global array indices.
				if((MidCat == 0) && (SmallCat == 0) && (iBinx == iBigCatIndex)){
					titleArray.add(strTitle);
					strBibleHeaderArray[(iTitleNo++)] = strBibleHeader;
					if(iTitleNo>=673) break;
				}
				if((MidCat != 0) && (SmallCat == 0) && (iBinx == iBigCatIndex) && (iMinx == iMidCatIndex)){
					titleArray.add(strTitle);
					strBibleHeaderArray[(iTitleNo++)] = strBibleHeader;
					if(iTitleNo>=673) break;
				}
				if((MidCat != 0) && (SmallCat != 0) && (iBinx == iBigCatIndex) && (iMinx == iMidCatIndex) && (iSinx == iSmallCatIndex)){
					titleArray.add(strTitle);
					strBibleHeaderArray[(iTitleNo++)] = strBibleHeader;
					if(iTitleNo>=673) break;
				}			
			} // while
			is.close(); br.close();		
			arAd.notifyDataSetChanged();
			title_lv.setSelection(0);			
			// Set only after the list is rebuilt, so clicks stay ignored if the asset read throws.
			iListItem = iTitleNo;
    	} catch (IOException e) {throw new RuntimeException(e);}
    }

    /**
     * Returns one verse's text, null when no matching line appears before a later reference, or
     * the error string when the file cannot be read.
     */
    public String loadCounselData(int iVolume, int iChapter, int iVerse){ 
    	String strWord = null;
	   	// gb.getFilePointer gives an index into gb.kBiblePoint, whose entry is the byte offset
	   	// where that chapter starts, so the scan skips everything before it.
	   	gb.iFP = gb.getFilePointer(iVolume,iChapter);	// 시작 FP정보 얻기			
    	File fin;
    	try{
    		if(gb.bTrans==1){fin = new File(gb.dbRoot + "kNBible.txt");} else {fin = new File(gb.dbRoot + "kRBible.txt");}
    		RandomAccessFile raf = new RandomAccessFile(fin, "r"); // 번역본 파일 열기 및 시작 위치로 이동
    		raf.seek(gb.kBiblePoint[gb.iFP]);
    		String strData, strHeader, strContents;
    		StringTokenizer stk;
    		while((strData = raf.readLine()) != null){
    				stk = new StringTokenizer(strData, " ");
    				strHeader = stk.nextToken();
    				stk = new StringTokenizer(strHeader, ":");
    				int volume = Integer.parseInt(stk.nextToken());
    				int chapter = Integer.parseInt(stk.nextToken());
    				String strVerse = stk.nextToken();
    				int verse = Integer.parseInt(strVerse);
    				// Stops as soon as the line passes the requested reference, which relies on
    				// the file being ordered by volume, chapter and verse.
    				if(volume > iVolume || chapter > iChapter || verse > iVerse) break;
    				if(volume == iVolume && chapter == iChapter && verse == iVerse) {
    					strContents = strData.substring(strData.indexOf(" ")+1);	
    					// RandomAccessFile.readLine turns each byte into one char, so encoding
    					// back as ISO-8859-1 restores the raw bytes, which are then decoded as
    					// EUC-KR.
    					strWord = new String(strContents.getBytes("ISO-8859-1"),"EUC-KR");
    					break;
    				} // if
    			} // while
    			raf.close();				    	
    		} catch(IOException e){
    			Log.e("IO", "File Input Error");    		
    			strWord = "실행오류";
    		}
		
		return strWord;
    
    }
} //Counsel
