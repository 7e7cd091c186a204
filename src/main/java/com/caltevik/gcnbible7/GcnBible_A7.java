/*
 * Main Android screen of a Bible and hymn app: it detects the screen class to choose a layout,
 * loads settings and the verse of the day, and rebuilds the Bible text files from bundled assets
 * when their stored version is older than the current one. A phone-number-bound registration file,
 * read once at start and again on each restart, decides whether the search, favorites,
 * responsive-reading and counsel buttons open their screens or show a trial-version toast. The
 * options menu can start a background thread that downloads every hymn score in sequence and
 * reports progress through a Handler to a progress dialog. Most state is shared through the Global
 * application object gb, so onCreate must fill paths and screen flags before anything reads them.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.StringTokenizer;

public class GcnBible_A7 extends Activity 
{
    /**
     * Activity reference kept so anonymous listeners and dialog builders can use it as their
     * Context.
     */
    Context c = this;
	
	private Global gb = null;
	
    /**
     * One slot per day of the year, filled by LoadTodayVerse from the bundled asset and indexed by
     * day-of-year minus one in GetTodayVerse.
     */
    private String[] strTodayVerseArray = new String[366];
	private String strTodayWord = null;
	/**
	 * Device line number, normalised to the domestic 0-prefixed form in onCreate; it names the
	 * registration file and must match the number decoded from it.
	 */
	private String strPhoneNo = null;
	private String regFilePath = null;
	
	private TextView todayword_tv, grade_tv;
	private Button Bible_bt = null;
	private Button bibleSearch_bt = null;
	private Button favorite_bt = null;
	private Button readTable_bt = null;
	private Button hymn_bt = null;
	private Button versicle_bt = null;
	private Button counsel_bt = null;
	private Button regToday_bt;
	
	/**
	 * Results of kBibleVersionCheck for the new Korean, revised Korean and English texts; false
	 * makes the matching copy method delete and rebuild that file.
	 */
	private boolean bnVTF = false, brVTF = false, beVTF = false;
	/**
	 * Screen-bright wake lock taken in onCreate and released in onDestroy, so the screen stays lit
	 * while this activity exists.
	 */
	private PowerManager pm;
	private PowerManager.WakeLock wl;
	
	ProgressThread progressThread = null;
	ProgressDialog progressDialog = null;
	/**
	 * Next hymn number the download thread will fetch; the thread resets it to 1 each time it
	 * runs.
	 */
	int total = 1;
	/**
	 * Set after the first download-failure alert and never cleared, so one activity instance shows
	 * that alert at most once.
	 */
	boolean bFailMessage = false;
	/**
	 * Allows a single download run per activity instance; both download choices clear it.
	 */
	boolean bFirstDown = true;
	static final int PROGRESS_DIALOG = 0;
	
	/**
	 * Runs on the UI thread and receives the thread's progress: values 1..maxHymnNo move the bar,
	 * a value past the end closes the dialog, and -1 signals a failed download.
	 */
	final Handler handler = new Handler() 
	{
        public void handleMessage(Message msg) 
        {
            // This local total shadows the field of the same name and holds only the value carried
            // by the message.
            int total = msg.getData().getInt("total");
            if (total <= gb.maxHymnNo)
                progressDialog.setProgress(total);
                
            // The thread posts one value past the end, maxHymnNo+1, once every number has been
            // handled; stopping the thread here ends its loop.
            if (total > gb.maxHymnNo)
            {
               dismissDialog(PROGRESS_DIALOG);
               progressThread.setState(ProgressThread.STATE_DONE);
               // Only that first past-the-end value shows the completion toast and records the
               // score version, so later messages cannot repeat it.
               if(total == gb.maxHymnNo+1)
               {
 		           Toast toast = Toast.makeText(getApplicationContext(), "찬송가 악보 다운로드 완료", Toast.LENGTH_SHORT);
		           toast.show();
               	   musicVersionSave(gb.hymnCat);       	    
               }
            }

            // Failure also stops the thread, so a single failed hymn ends the whole run; files
            // already saved stay on disk for a later resume.
            if (total == -1)
            {
            	dismissDialog(PROGRESS_DIALOG);	
                progressThread.setState(ProgressThread.STATE_DONE);	
                if(!bFailMessage)
                {
                 	new AlertDialog.Builder(c) 
       					.setTitle("다운로드 실패") 
        				.setMessage("3G 데이타 통신을 허용해 놓으시고 3G 신호가 좋은 곳이나 WIFI가 가능한 곳에서 다시 시도해 주세요.") 
        				.setNeutralButton("확인", null).show();	
                	bFailMessage = true;
                }
            }
        }
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState); 
         
		// gb must be assigned first, because every helper called below reads or writes its fields.
		gb = (Global)getApplication();      
        // Paths come before screen sizing and all file access, since they set gb.dbRoot and the
        // music folders.
        getApplicationPath();
        getScreenSize();
		
        // getScreenSize always sets exactly one of bWvga, bHvga and bWSvga, so one branch always
        // picks a layout; the sub-flags then choose among portrait and landscape variants.
        if(gb.bWvga)
        {
        	if(gb.bQHd)
        	{
        		if(gb.bPortrait)	setContentView(R.layout.main6_p);
        		else				setContentView(R.layout.main6_l);
        	}
        	else
        	{
        		if(gb.bPortrait)	setContentView(R.layout.main1_p);
        		else				setContentView(R.layout.main1_l);
        	}    	
        }
        else if(gb.bHvga)
        {
        	if(gb.bPortrait)	setContentView(R.layout.main2_p);
       		else				setContentView(R.layout.main2_l);
        }
        else if(gb.bWSvga)
        {
        	if(gb.bHds || gb.bWXga2)
        	{
        		if(gb.bPortrait)	setContentView(R.layout.main4_p);
        		else				setContentView(R.layout.main4_l);
        	}
        	else
        	{
        		if(gb.bHdsVega)
        		{
        			if(gb.bPortrait)		setContentView(R.layout.main4_1_p);
        			else				setContentView(R.layout.main4_l);
        		}
        		else if(gb.bHdsOptimusG)
        		{
        			if(gb.bPortrait)		setContentView(R.layout.main4_p);
        			else				setContentView(R.layout.main4_l);
        		}
        		else if(gb.bHdsVu)
        		{
        			if(gb.bPortrait)		setContentView(R.layout.main4_vu_p);
        			else				setContentView(R.layout.main4_vu_l);
        		}
        		else if(gb.bWXga1)		
        		{
        			if(gb.bPortrait)		setContentView(R.layout.main5_p);
        			else				setContentView(R.layout.main5_l);
        		}
        		else if(gb.bFHd)
        		{
	        		if(gb.bPortrait)	setContentView(R.layout.main7_p);
	        		else				setContentView(R.layout.main7_l);
        		}
        		else                            
        		{       	
	        		if(gb.bPortrait)	setContentView(R.layout.main3_p);
	        		else				setContentView(R.layout.main3_l);
        		}      	
        	}
        }
        
   	    // The screen-bright lock is acquired here and held until onDestroy releases it.
   	    pm = (PowerManager)c.getSystemService(Context.POWER_SERVICE); 
		wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");
		wl.acquire();  
		
        // The settings must be loaded before maxHymnNo is chosen, because hymnCat comes from the
        // settings file; category 1 has 645 hymns, any other value 558.
        LoadSettingValue();
        if(gb.hymnCat == 1)
        	gb.maxHymnNo = 645;
        else
        	gb.maxHymnNo = 558;
           
        // Font settings and both Bible indexes are loaded before the verse of the day is read,
        // because GetTodayVerse seeks using gb.kBiblePoint.
        ReadFontSet();
        gb.loadKorBibleIndex();
        gb.loadEngBibleIndex(); 
        gb.getStrVolCh();
       
    	TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        strPhoneNo = telManager.getLine1Number();
        // An international number is turned into domestic form: "+82" followed by "10..." keeps
        // the part after the three-character prefix and gains a leading 0, giving "010...".
        if(strPhoneNo.indexOf("+82")>-1)
		{
			String strNumber = strPhoneNo.substring(3);
			strPhoneNo = "0"+strNumber;
		}
        
        // The registration file is named after the phone number, so a file made for another number
        // is never found, and one whose decoded number differs is rejected.
        regFilePath = gb.root+"GB"+strPhoneNo+".txt";
        gb.bReg = ReadRegisterFile(regFilePath);
        grade_tv = (TextView)findViewById(R.id.grade_tv);
        regToday_bt = (Button)findViewById(R.id.regToday_bt);
        if(!gb.bReg)
        {
        	grade_tv.setText("시험판");
        	regToday_bt.setText("정식등록안내");
        }
        else
        {
        	grade_tv.setText("정식등록판");
        	regToday_bt.setText("오늘의 말씀");
        }
        
        // Each check must run before its copy method, because the copy writes the current version
        // and a later check would then always pass.
        bnVTF = kBibleVersionCheck(1);
        copyKorBibleNew();
        brVTF = kBibleVersionCheck(2);
        copyKorBibleRev();
        beVTF = kBibleVersionCheck(3);
        copyEngBible();
        makeReadTable();
       
        // twUpdate 1 computes the verse from the day of the year; any other value shows the saved
        // verse file instead.
        LoadTWUpdate();
        LoadTodayVerse();
        if(gb.twUpdate == 1)
        	GetTodayVerse();
        else	
        	ReadTodayWordFile();
        	
        todayword_tv = (TextView)findViewById(R.id.todayword_tv);
        todayword_tv.setText(strTodayWord);
        
        // The score version file is moved into dbRoot before musicVersionCheck reads it there.
        moveHymnVerFile(gb.hymnCat);
        musicVersionCheck(gb.hymnCat); 
        
        Bible_bt = (Button)findViewById(R.id.Bible_bt);
        Bible_bt.setOnClickListener(new View.OnClickListener() 
    	{           
            public void onClick(View v) 
            {  
               	Intent i = new Intent(getApplicationContext(), BibleRead.class);
			   	i.putExtra("ViewMode", "0"); 
			   	i.putExtra("BibleData", "");
               	startActivity(i);            		
            }
        });
        
        bibleSearch_bt = (Button)findViewById(R.id.bibleSearch_bt);
        // Unregistered users see the button greyed out, and its click handler shows the trial
        // toast instead of opening search.
        if(!gb.bReg)	bibleSearch_bt.setTextColor(Color.GRAY);
        bibleSearch_bt.setOnClickListener(new View.OnClickListener() 
    	{           
            public void onClick(View v) 
            {     
            	if(gb.bReg)
            	{
            		Intent i = new Intent(c, BibleFind.class);
            		startActivity(i);
            	}
            	else
            	{
 		           	Toast toast = Toast.makeText(getApplicationContext(), "시험판에서는 사용할 수 없습니다", Toast.LENGTH_SHORT);
		           	toast.show();
            	}
            }
        });
        
        favorite_bt = (Button)findViewById(R.id.favorite_bt);
        if(!gb.bReg)	favorite_bt.setTextColor(Color.GRAY);
        favorite_bt.setOnClickListener(new View.OnClickListener() 
    	{           
            public void onClick(View v) 
            {     
            	if(gb.bReg)
            	{
            		Intent i = new Intent(c, Favorite.class);
            		startActivity(i);
            	}
            	else
            	{
 		           	Toast toast = Toast.makeText(getApplicationContext(), "시험판에서는 사용할 수 없습니다", Toast.LENGTH_SHORT);
		           	toast.show();
            	}
            }        
        });    
               
        readTable_bt = (Button)findViewById(R.id.readTable_bt);
        readTable_bt.setOnClickListener(new View.OnClickListener() 
    	{           
            public void onClick(View v) 
            {     
            	Intent i = new Intent(c, ReadTable.class);
        		startActivity(i);
            }
        }); 
        
        hymn_bt = (Button)findViewById(R.id.hymn_bt);
        // The hymn button is only tinted for unregistered users; its click opens the hymn screen
        // for the current category either way.
        if(!gb.bReg)	hymn_bt.setTextColor(Color.DKGRAY);
        hymn_bt.setOnClickListener(new View.OnClickListener() 
    	{           
            public void onClick(View v) 
            {
            	if(gb.hymnCat == 1)
            	{
            		Intent i = new Intent(c, Hymn645.class);
                	startActivity(i);
            	}
            	else
            	{
            		Intent i = new Intent(c, Hymn558.class);
                	startActivity(i);
            	}            	        	
            }
        }); 
        
        versicle_bt = (Button)findViewById(R.id.versicle_bt);
        if(!gb.bReg)	versicle_bt.setTextColor(Color.GRAY);
        versicle_bt.setOnClickListener(new View.OnClickListener() 
    	{           
            public void onClick(View v) 
            {     
            	if(gb.bReg)
            	{
           			if(gb.hymnCat == 1)
           			{
           				Intent i = new Intent(c, Versicle137.class);
                		startActivity(i);            			
           			}
           			else
           			{
           				Intent i = new Intent(c, Versicle76.class);
                		startActivity(i);
           			}
            	}
            	else
            	{
 		           	Toast toast = Toast.makeText(getApplicationContext(), "시험판에서는 사용할 수 없습니다", Toast.LENGTH_SHORT);
		           	toast.show();
            	}
            }
        });
        
        counsel_bt = (Button)findViewById(R.id.counsel_bt);
        if(!gb.bReg)	counsel_bt.setTextColor(Color.GRAY);
        counsel_bt.setOnClickListener(new View.OnClickListener() 
    	{           
            public void onClick(View v) 
            {     
            	if(gb.bReg)
            	{
            		Intent i = new Intent(c, Counsel.class);
            		startActivity(i);
            	}
            	else
            	{
 		           	Toast toast = Toast.makeText(getApplicationContext(), "시험판에서는 사용할 수 없습니다", Toast.LENGTH_SHORT);
		           	toast.show();
            	}
            }
        });
        
        // This button shows registration information to unregistered users and the
        // verse-of-the-day screen once registered, matching its label set above.
        regToday_bt.setOnClickListener(new View.OnClickListener() 
    	{           
            public void onClick(View v) 
            {     
            	if(!gb.bReg)
            	{
           			Intent i = new Intent(c, Register.class);
           			startActivity(i);
            	}
            	else
            	{
           			Intent i = new Intent(c, TodayWord.class);
           			startActivity(i);
            	}
            }
        });
		
		// bTrans 1 selects one Korean translation label and any other value the other, matching
		// which Bible file GetTodayVerse reads.
		if(gb.bTrans == 1)
			 Bible_bt.setText("개정성경");
		else 
			Bible_bt.setText("개역성경");
		
        if(gb.hymnCat == 1)
        {
        	hymn_bt.setText("새찬송가");
        	versicle_bt.setText("새교독문");
        }
        else
        {
        	hymn_bt.setText("통일찬송");
        	versicle_bt.setText("통일교독");
        }         	
	} // onCreate 종료
	
	/**
	 * Coming back from another screen re-reads the labels, the verse of the day and the
	 * registration file from current gb values and storage, so changes made elsewhere appear
	 * without rebuilding the activity.
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		
		if(gb.bTrans == 1)
			 Bible_bt.setText("개정성경");
		else 
			Bible_bt.setText("개역성경");
		
        if(gb.hymnCat == 1)
        {
        	hymn_bt.setText("새찬송가");
        	versicle_bt.setText("새교독문");
        }
        else
        {
        	hymn_bt.setText("통일찬송");
        	versicle_bt.setText("통일교독");
        }
        
        LoadTWUpdate();
        if(gb.twUpdate == 1)
        	GetTodayVerse();
        else
	        ReadTodayWordFile();
        	
        todayword_tv.setText(strTodayWord);
        
        // Registration is checked again here, so a file added or removed while another screen was
        // open switches the button states at once.
        gb.bReg = ReadRegisterFile(regFilePath);
        if(!gb.bReg)
        {
        	bibleSearch_bt.setTextColor(Color.GRAY);
            favorite_bt.setTextColor(Color.GRAY);
            hymn_bt.setTextColor(Color.DKGRAY);
            versicle_bt.setTextColor(Color.GRAY);
            counsel_bt.setTextColor(Color.GRAY);
        	grade_tv.setText("시험판");
        	regToday_bt.setText("정식등록안내");
        }
        else
        {
        	// Registered text colour depends on layout: white on the bWXga1 layout and black on
        	// every other.
        	if(gb.bWXga1)	bibleSearch_bt.setTextColor(Color.WHITE);
            else			bibleSearch_bt.setTextColor(Color.BLACK);
        	if(gb.bWXga1)	favorite_bt.setTextColor(Color.WHITE);
            else			favorite_bt.setTextColor(Color.BLACK);
            if(gb.bWXga1)	hymn_bt.setTextColor(Color.WHITE);
            else			hymn_bt.setTextColor(Color.BLACK);
            if(gb.bWXga1)	versicle_bt.setTextColor(Color.WHITE);
            else			versicle_bt.setTextColor(Color.BLACK);
            if(gb.bWXga1)	counsel_bt.setTextColor(Color.WHITE);
            else			counsel_bt.setTextColor(Color.BLACK);
        	grade_tv.setText("정식등록판");
        	regToday_bt.setText("오늘의 말씀");
        }
	}
	
	/**
	 * Releases the lock acquired in onCreate; wl is null only if onCreate stopped before acquiring
	 * it.
	 */
	@Override
	protected void onDestroy() 
	{
		if(wl!=null)	wl.release(); 	
		super.onDestroy();
	} 	
	
	@SuppressWarnings("deprecation")
	public void getApplicationPath()
	{
		//Applivation 경로를 변수로 저장한다.
		String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A storage path of three characters or fewer is used as it is, without the app folder
        // appended.
        if(sdcard.length()>3)
		{
			sdcard += "/gcnbible7g";
		}
		
        File dir = new File (sdcard);
        boolean bDir = true;
        if(!dir.exists())
        	bDir = dir.mkdirs();
        
        // dbRoot and the two music folders are set only when the app folder exists or was created;
        // otherwise they keep whatever gb already held.
        if(bDir)//폴더 생성에 성공
        {
        	gb.dbRoot = sdcard + "/";
        	
        	String sdcard1 = sdcard + "/music645m/";
        	File dir1 = new File (sdcard1);       	
            if(!dir1.exists())    dir1.mkdirs();
    	    gb.musicPath1 = sdcard1;
    	    
    	    String sdcard2 = sdcard + "/music558m/";
        	File dir2 = new File (sdcard2);
        	if(!dir2.exists())    dir2.mkdirs();
    	    gb.musicPath2 = sdcard2;
    	}
	}
	
	/**
	 * Sets gb screen-class flags from the display, treating the shorter side as width whatever the
	 * orientation, so a 1280x720 landscape display counts as 720 wide and 1280 high with bPortrait
	 * false.
	 */
	@SuppressWarnings("deprecation")
	public void getScreenSize()
	{
        Window win = getWindow();
       	int scA = win.getWindowManager().getDefaultDisplay().getWidth();
     	int scB = win.getWindowManager().getDefaultDisplay().getHeight();
      	int sc_width = 0, sc_height = 0;
      	if(scA<scB)
      	{
     		sc_width = scA;
       		sc_height = scB;
       		gb.bPortrait = true;
    	}
       	else
       	{
           	sc_width = scB;
      		sc_height = scA;
 	   		gb.bPortrait = false;
     	}
 	   	// API levels 11 to 13 set bHoneycom, which later decides between the two 800x1280 flags.
 	   	int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
 	   	if(sdkVersion>=11&&sdkVersion<=13) 		gb.bHoneycom = true;

       	// Widths of 600 and up are bWSvga with a model sub-flag, 321 to 599 are bWvga (540x960
       	// also gets bQHd), and 320 or less is bHvga. For example, 720x1280 sets bHds, 720x1200
       	// sets bHdsVega, and 800x1280 sets bWXga1 only on API 11 to 13. Flags are only ever set to
       	// true here.
       	if(sc_width>=600)
       	{
       		gb.bWSvga = true;		
       		if(sc_width==720 && sc_height==1280)
       			gb.bHds = true;
       		else if(sc_width==720 && sc_height>1180)
   				gb.bHdsVega = true;	
       		else if(sc_width==768 && sc_height==1280)
   				gb.bHdsOptimusG = true;					
        	else if(sc_width==768 && sc_height==1024)
    			gb.bHdsVu = true;        	
       		else if(sc_width>=1080 && sc_height>=1700)
       			gb.bFHd = true;
       		else if(sc_width==800 && sc_height==1280)
       		{
       			if(gb.bHoneycom)	gb.bWXga1 = true;
       			else				gb.bWXga2 = true;
       		}
      	}
       	else if(sc_width>320 && sc_width<600)  { gb.bWvga = true; if(sc_width==540 && sc_height==960) gb.bQHd=true;	}
      	else if(sc_width<=320) gb.bHvga = true;
	}
	
	/**
	 * Reads one EUC-KR line "bTrans:hymnCat" from setting.txt; with no file, gb keeps its existing
	 * values.
	 */
	public void LoadSettingValue()     
	{
		File fin = new File(gb.root+"setting.txt");
		
		if(fin.exists())
		{        
           	try    
			{  
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "EUC-KR"));  
				String strData = br.readLine();   
				// A line such as "1:2" gives bTrans 1 and hymnCat 2; a missing token or non-number
				// throws an unchecked exception that this catch does not handle.
				StringTokenizer stk = new StringTokenizer(strData, ":");
				gb.bTrans = Integer.parseInt(stk.nextToken());
				gb.hymnCat = Integer.parseInt(stk.nextToken());
				br.close(); 
			} 
    		catch (IOException e)    
			{    
				new AlertDialog.Builder(this)
				.setTitle("경고")
				.setMessage("환경설정값 읽기 실패")
				.setNeutralButton("확인", null).show();	
			}  
		}
	}
	 
	/**
	 * Compares the version number saved in the text's version file with the current version held
	 * in gb: code 1 is the new Korean text, 2 the revised Korean and anything else the English. It
	 * returns true only when the saved number is at least the current one; a missing file or an
	 * older number returns false.
	 */
	@SuppressWarnings("deprecation")
	public boolean kBibleVersionCheck(int bTr)
	{
    	File fin;
    	
    	if(bTr==1)		fin = new File(gb.root+"kNBibleVersion.txt");
    	else if(bTr==2)	fin = new File(gb.root+"kRBibleVersion.txt");
    	else			fin = new File(gb.root+"eNBibleVersion.txt");
    	
		if(fin.exists())
		{        
           	try    
			{  
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "EUC-KR"));  
				int CurVer;
				String strData = br.readLine();  
				int kDBver = Integer.parseInt(strData);
				br.close(); 
				if(bTr == 1)
					CurVer = gb.kNBible_ver;	
				else if(bTr == 2)
					CurVer = gb.kRBible_ver;
				else		
					CurVer = gb.eNiv_ver;		
				// Stored 3 against current 4 returns false and shows a rebuild toast; stored 4 or
				// 5 returns true.
				if(kDBver < CurVer)
				{
 		           	Toast toast = Toast.makeText(getApplicationContext(), "성경 DB를 새롭게 구성합니다.", Toast.LENGTH_SHORT);
		           	toast.show();	
		           	return false;
				}
				else
					return true;
			} 
    		catch (IOException e)    
			{ 
			    new AlertDialog.Builder(this)
				.setTitle("경고")
				.setMessage("성경DB 버전값 읽기 실패")
				.setNeutralButton("확인", null).show();	
				// A read failure shows the alert and then throws, which ends onCreate.
				throw new RuntimeException(e); 
			}  
		}
		else
			return false;
	}
	
	/**
	 * Writes the current gb version for the chosen text as a single number, replacing the old
	 * file; the same code numbering as kBibleVersionCheck applies.
	 */
	@SuppressWarnings("deprecation")
	public void kBibleVersionSave(int bTr)
	{	
		File fout;
		if(bTr == 1)		fout = new File(gb.root+"kNBibleVersion.txt");
		else if(bTr == 2)	fout = new File(gb.root+"kRBibleVersion.txt");
		else				fout = new File(gb.root+"eNBibleVersion.txt");
        try 
        {   
        	String strData;	          
            // No charset is given, so the platform default is used; the file holds only ASCII
            // digits, which every charset encodes alike.
            OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout, false));   
            if(bTr == 1)		strData = String.valueOf(gb.kNBible_ver) ;
            else if(bTr == 2)	strData = String.valueOf(gb.kRBible_ver);
            else				strData = String.valueOf(gb.eNiv_ver)  ;       
            osw.write(strData ,0, strData.length());   
            osw.close();  
        }   
        catch (IOException e)    
        {     
			new AlertDialog.Builder(this)
			.setTitle("경고")
			.setMessage("성경DB 버전값 저장 실패")
			.setNeutralButton("확인", null).show();	
		}    
 	}
 	
 	/**
 	 * Rebuilds kNBible.txt when it is missing or its version check failed, then records the new
 	 * version.
 	 */
 	@SuppressWarnings("deprecation")
	public void copyKorBibleNew()
 	{
		// 성경 데이타파일 복사
		File fkb = new File(gb.dbRoot+"kNBible.txt");
		// The old file must be deleted first because assetsBibleFileCopy appends; copying onto an
		// existing file would duplicate the text.
		if(fkb.exists() && bnVTF != true)
		{
			fkb.delete();
		}
			
		if(!fkb.exists())
		{
			// The five asset parts are appended in order p1 to p5, so they must stay in sequence
			// to form one continuous file.
			assetsBibleFileCopy("KorBibleNew/kNBible_p1.txt", 1);
			assetsBibleFileCopy("KorBibleNew/kNBible_p2.txt", 1);
			assetsBibleFileCopy("KorBibleNew/kNBible_p3.txt", 1);
			assetsBibleFileCopy("KorBibleNew/kNBible_p4.txt", 1);
			assetsBibleFileCopy("KorBibleNew/kNBible_p5.txt", 1);
 		    Toast toast = Toast.makeText(getApplicationContext(), "한글 개역개정 성경 DB 완료", Toast.LENGTH_SHORT);
		    toast.show();
		    // The version is saved only after all five parts were appended; a failed part throws
		    // before reaching this line.
		    kBibleVersionSave(1);
		}  
	}	
	 	
 	/**
 	 * Same delete-then-append rebuild as copyKorBibleNew, for the revised Korean text and its
 	 * version file.
 	 */
 	@SuppressWarnings("deprecation")
	public void copyKorBibleRev()
 	{
		// 성경 데이타파일 복사
		File fkb = new File(gb.dbRoot+"kRBible.txt");
		if(fkb.exists() && brVTF != true)
		{
			fkb.delete();
		}
			
		if(!fkb.exists())
		{
			assetsBibleFileCopy("KorBibleRev/kRBible_p1.txt", 2);
			assetsBibleFileCopy("KorBibleRev/kRBible_p2.txt", 2);
			assetsBibleFileCopy("KorBibleRev/kRBible_p3.txt", 2);
			assetsBibleFileCopy("KorBibleRev/kRBible_p4.txt", 2);
			assetsBibleFileCopy("KorBibleRev/kRBible_p5.txt", 2);
 		    Toast toast = Toast.makeText(getApplicationContext(), "한글 개역 성경 DB 완료", Toast.LENGTH_SHORT);
		    toast.show();
		    kBibleVersionSave(2);
		}  
	}     
	 	
	/**
	 * Same delete-then-append rebuild as copyKorBibleNew, for the English text and its version
	 * file.
	 */
	@SuppressWarnings("deprecation")
	public void copyEngBible()
	{
		// 성경 데이타파일 복사
		File feb = new File(gb.dbRoot+"eBible.txt");
		if(feb.exists() && beVTF != true)
		{
			feb.delete();
		}	
		
		if(!feb.exists())
		{
			assetsBibleFileCopy("EngBibleNiv/eBible_p1.txt", 3);
			assetsBibleFileCopy("EngBibleNiv/eBible_p2.txt", 3);
			assetsBibleFileCopy("EngBibleNiv/eBible_p3.txt", 3);
			assetsBibleFileCopy("EngBibleNiv/eBible_p4.txt", 3);
			assetsBibleFileCopy("EngBibleNiv/eBible_p5.txt", 3);
 		    Toast toast = Toast.makeText(getApplicationContext(), "영어성경 DB 완료", Toast.LENGTH_SHORT);
		    toast.show();
		    kBibleVersionSave(3);
		}
	}
	
	/**
	 * Creates the reading-progress table once, with one line per chapter of all 66 books, each
	 * marked 0; an existing file is never overwritten, so saved progress survives.
	 */
	@SuppressWarnings("deprecation")
	public void makeReadTable()
 	{
		File frt = new File(gb.root+"kReadTable.txt");
		if(!frt.exists())
		{
			try 
			{ 
				String strData;
				OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(frt, false));   
               	for(int i=0;i<66;i++)
				{
					for(int j=0;j<gb.maxChapter[i];j++)
					{
						// Book index i and chapter j are stored one-based: book 1 chapter 3 gives
						// "1:3:0".
						strData = (i+1)+":"+(j+1)+":"+"0\n" ;
						osw.write(strData ,0, strData.length());
					}
				}
				osw.close();

 				Toast toast = Toast.makeText(getApplicationContext(), "성경읽기표 파일생성 완료", Toast.LENGTH_SHORT);
				toast.show();
			}	
			catch (IOException e)    
			{     
				new AlertDialog.Builder(this)
				.setTitle("경고")
				.setMessage("성경읽기표 파일 생성 실패")
				.setNeutralButton("확인", null).show();	
			}  
		}
	}
		  
	/**
	 * Tells registered users when the score version saved in dbRoot is missing or older than the
	 * current one; unregistered users never see the notice.
	 */
	@SuppressWarnings("deprecation")
	public void musicVersionCheck(int hVer)
	{
    	File fin;
    	
    	if(hVer == 1)	fin = new File(gb.dbRoot+"music645Version.txt");
    	else 			fin = new File(gb.dbRoot+"music558Version.txt");
    	
		if(!fin.exists())
		{
 		    if(gb.bReg)
 		    {
 		    	Toast toast = Toast.makeText(getApplicationContext(), "찬송가 악보가 새롭게 갱신되었습니다. 메뉴키를 눌러 [악보 전체받기-새로 받기]를 하세요.", Toast.LENGTH_LONG);
			    toast.show();	
 		    }
		}	
		else
		{
           	try  
			{  
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "EUC-KR"));   
				int curVer;
				String strData = br.readLine();  
				int mDBver = Integer.parseInt(strData);
				br.close(); 
				if(hVer == 1)
					curVer = gb.music645_ver;							
				else
					curVer = gb.music558_ver;
					
				// Both conditions are needed: an unregistered user with an old version sees
				// nothing.
				if(gb.bReg && mDBver < curVer)
				{
 		           	Toast toast = Toast.makeText(getApplicationContext(), "찬송가 악보가 새롭게 갱신되었습니다. 메뉴키를 눌러 [악보 전체받기-새로 받기]를 하세요.", Toast.LENGTH_LONG);
		           	toast.show();
				}
			} 
    		catch (IOException e)    
			{ 
				new AlertDialog.Builder(this)
					.setTitle("경고")
					.setMessage("찬송가 악보 버전값 읽기 실패")
					.setNeutralButton("확인", null).show();	
			}
		}
	}
	
	/**
	 * Deletes three legacy score folders under the app folder, removing each hNNN.gp2 first so the
	 * folder can then be removed.
	 */
	@SuppressWarnings("deprecation")
	public void deleteOldMusicPath()
	{
		String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(sdcard.length()>3)
		{
			sdcard += "/gcnbible7g";
		}
		
        File dir = new File (sdcard);
        if(dir.exists())
        {
        	String sdcard1 = sdcard + "/music645/";
        	File dir1 = new File (sdcard1);       	
            if(dir1.exists())    
            {
       		    Toast toast = Toast.makeText(getApplicationContext(), "예전 악보파일 삭제중...", Toast.LENGTH_LONG);
		        toast.show();            	
            	// The loop builds zero-padded names, so hymn 7 is "h007.gp2" and hymn 645 is
            	// "h645.gp2".
            	for(int i=1;i<=645;i++)
            	{
 	    			String strGp2File = String.format("h%03d.gp2", i);
 	    			File fin = new File(sdcard1+strGp2File);
            		if(fin.exists())    fin.delete();
            	}
            	dir1.delete();            	
            }
    	    
    	    String sdcard2 = sdcard + "/music645s/";
        	File dir2 = new File (sdcard2);
        	if(dir2.exists())    
        	{
       		    Toast toast = Toast.makeText(getApplicationContext(), "예전 악보파일 " + " 삭제중...", Toast.LENGTH_LONG);
		        toast.show(); 
            	for(int i=1;i<=645;i++)
            	{
 	    			String strGp2File = String.format("h%03d.gp2", i);
 	    			File fin = new File(sdcard2+strGp2File);
            		if(fin.exists())    fin.delete();
            	}
            	dir2.delete();        		
        	}
        	
    	    // The 558 folder is cleared for numbers 1 to 558, while both 645 folders run to 645.
    	    String sdcard3 = sdcard + "/music558/";
        	File dir3 = new File (sdcard3);
        	if(dir3.exists())    
        	{
       		    Toast toast = Toast.makeText(getApplicationContext(), "예전 악보파일 " + " 삭제중...", Toast.LENGTH_LONG);
		        toast.show(); 
            	for(int i=1;i<=558;i++)
            	{
 	    			String strGp2File = String.format("h%03d.gp2", i);
 	    			File fin = new File(sdcard3+strGp2File);
            		if(fin.exists())    fin.delete();
            	}
            	dir3.delete();        		
        	}
        }
	}
	   
	/**
	 * Writes the current score version for category 1 (645) or the other category (558) into
	 * dbRoot, overwriting the file.
	 */
	@SuppressWarnings("deprecation")
	public void musicVersionSave(int hVer)
	{	  
		File fout;
		if(hVer == 1)
			fout = new File(gb.dbRoot+"music645Version.txt");
		else
			fout = new File(gb.dbRoot+"music558Version.txt");
        try 
        {   
        	String strData;          
            OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout, false));   
            if(hVer == 1)
            	strData = String.valueOf(gb.music645_ver) ;
            else
            	strData = String.valueOf(gb.music558_ver) ;
            osw.write(strData ,0, strData.length());
            osw.close();  
        }   
        catch (IOException e)    
        {     
			new AlertDialog.Builder(this)
			.setTitle("경고")
			.setMessage("찬송가 악보 버전값 저장 실패")
			.setNeutralButton("확인", null).show();	
			// A write failure throws after the alert; on the download thread this escapes
			// downloadMusicFile's try block and ends the thread.
			throw new RuntimeException(e); 
		}    
 	}
	
	/**
	 * Moves the score version file for the category from gb.root to gb.dbRoot by copying its first
	 * line and then deleting the source; with no source file nothing happens.
	 */
	@SuppressWarnings("deprecation")
	public void moveHymnVerFile(int hVer)
	{
    	File fin;
    	if(hVer == 1)	fin = new File(gb.root+"music645Version.txt");
    	else 			fin = new File(gb.root+"music558Version.txt");
    	
		if(fin.exists())
		{
	    	File fout;
	    	if(hVer == 1)	fout = new File(gb.dbRoot+"music645Version.txt");
	    	else 			fout = new File(gb.dbRoot+"music558Version.txt");
           	try  
			{  
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "EUC-KR"));
				String strData = br.readLine();  
				br.close(); 
		        OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout, false));   
				osw.write(strData ,0, strData.length());
				osw.close();  

				// The source is deleted only after the copy was written, so a failed write leaves
				// it in place for the next start.
				if(fin.exists())		fin.delete();
			}
    		catch (IOException e)    
			{ 
				new AlertDialog.Builder(this)
					.setTitle("경고")
					.setMessage("찬송가 악보 버전파일 이동 실패")
					.setNeutralButton("확인", null).show();	
			}			
		}
	}

	/**
	 * Appends one whole asset to the Bible file chosen by code: 1 the new Korean, 2 the revised
	 * Korean, anything else the English.
	 */
	@SuppressWarnings("deprecation")
	public void assetsBibleFileCopy(String filename, int code)
	{
		String dbFile;
		
		if(code == 1)
			dbFile = gb.dbRoot+"kNBible.txt";
		else if(code == 2)
			dbFile = gb.dbRoot+"kRBible.txt";
		else
			dbFile = gb.dbRoot+"eBible.txt";
		
		File fout= new File(dbFile);
		AssetManager assets = getResources().getAssets();
		
		try 
		{
	   		// The asset is read into one array sized by available() with a single read call, so
	   		// each part is copied in one pass.
	   		InputStream is = assets.open(filename, AssetManager.ACCESS_BUFFER);
			long filesize = is.available();
			byte[] tempdata = new byte[(int) filesize];  
			is.read(tempdata);        
			is.close();      
			fout.createNewFile();                  
			// Append mode lets successive calls concatenate the parts; createNewFile above only
			// creates the file if it is absent.
			FileOutputStream fo = new FileOutputStream(fout, true);   
			fo.write(tempdata);    
			fo.close(); 
		}
		catch (IOException e)
		{
            new AlertDialog.Builder(this)
               .setTitle("경고")
               .setMessage("성경 파일복사 실패")
               .setNeutralButton("확인", null).show();   
            throw new RuntimeException(e);   
         }    
	} 
		
	/**
	 * Sets gb.twUpdate from twupdate.txt, defaulting to 1 when the file is missing.
	 */
	public void LoadTWUpdate()	
	{
		File fin = new File(gb.root+"twupdate.txt");
		
		if(!fin.exists())	gb.twUpdate = 1;
		else
		{        
           	try   
			{  
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "UTF-8"));  
				String strData = br.readLine();   
				gb.twUpdate = Integer.parseInt(strData);
				br.close(); 
			} 
    		catch (IOException e)    
			{  
				new AlertDialog.Builder(this)
				.setTitle("경고")
				.setMessage("오늘의 말씀  설정값 읽기 실패")
				.setNeutralButton("확인", null).show();	
			}  
		}
	}
	
	/**
	 * Fills strTodayVerseArray from the bundled verse list. The first line read is never stored,
	 * because the loop reads a fresh line before each store. Slot i therefore holds line i+2, and
	 * at end of file a null is stored in the next slot.
	 */
	public void LoadTodayVerse()	
	{
		try
		{
			BufferedReader br = new BufferedReader(new InputStreamReader(getAssets().open("todayverse.txt"),"euc-kr"));
			String msg = br.readLine();
			int i=0;
			while (msg != null)
			{
				msg = br.readLine();
				strTodayVerseArray[i] = msg;
				i++;
				// Storing stops after slot 365, so at most 366 entries are kept and the array
				// bound is never passed.
				if(i>365)
					break;
			}
			br.close();
		}
		catch (IOException e)
		{
			Log.e("IO", "File Input Error");
		}
	}
	
	/**
	 * Builds strTodayWord from the verse for today's date: the entry for that day gives book,
	 * chapter and verse, the chapter's byte offset is found through gb, and the chosen Korean
	 * Bible file is scanned from there.
	 */
	public void GetTodayVerse() // 1~365 -> 0~364
	{
		Calendar c = Calendar.getInstance();
		// Day of year runs 1 to 366, so day 1 uses slot 0 and 31 December of a leap year uses slot
		// 365.
		int iDOY = c.get(Calendar.DAY_OF_YEAR);
		Log.i("Test", strTodayVerseArray[iDOY-1]);
		
		// An entry such as "43:3:16" gives book 43, chapter 3, verse 16.
		StringTokenizer stk = new StringTokenizer(strTodayVerseArray[iDOY-1], ":");	                
        int ivolIndex = Integer.parseInt(stk.nextToken()) ;
        int ichapterIndex = Integer.parseInt(stk.nextToken()) ;
        int iverseIndex = Integer.parseInt(stk.nextToken());
        gb.iFP = gb.getFilePointer(ivolIndex, ichapterIndex);
         			
		try
		{
			File fin;
            if(gb.bTrans==1)		
            	fin = new File(gb.dbRoot+"kNBible.txt");	   	
            else					
            	fin = new File(gb.dbRoot+"kRBible.txt");	
            RandomAccessFile raf = new RandomAccessFile(fin, "r");
            // Seeking to the chapter's recorded offset avoids scanning the whole file; each line
            // there starts with a "book:chapter:verse" header followed by a space.
            raf.seek(gb.kBiblePoint[gb.iFP]);
            while(true)
            {
                // RandomAccessFile.readLine turns each byte into one char, so Korean text arrives
                // as Latin-1 characters until it is decoded below.
                String strData = raf.readLine();
                if(strData==null)  break;
                StringTokenizer stk1 = new StringTokenizer(strData, " ");        	        		
                String strHeader = stk1.nextToken();
                StringTokenizer stk2 = new StringTokenizer(strHeader, ":");
                int volume = Integer.parseInt(stk2.nextToken());
                int chapter = Integer.parseInt(stk2.nextToken());
                int verse = Integer.parseInt(stk2.nextToken());
                // Because the scan starts at the target chapter, the first header with a larger
                // book, chapter or verse means the target verse is behind it.
                if(volume>ivolIndex || chapter>ichapterIndex || verse>iverseIndex)
                  break;
                                 
                if(verse==iverseIndex)
                {
                    // The text keeps the space that follows the header.
                    String strContents = strData.substring(strData.indexOf(" "));
                    // Encoding back to ISO-8859-1 recovers the original bytes, which are then
                    // decoded as EUC-KR Korean text.
                    String strContentsEUC = new String(strContents.getBytes("ISO-8859-1"), "EUC-KR");	
                    // If no line matches, strTodayWord keeps its earlier value, which is null on
                    // the first run.
                    strTodayWord = "오늘의 말씀\n["+gb.htBible[ivolIndex-1]+" "+ichapterIndex+":"+verse+"] "+strContentsEUC;
                }
            }  
            raf.close();
		}
		catch (IOException e)
		{
			Log.e("IO", "File Input Error");
		}
	}
		 
	/**
	 * Shows the verse saved in kTodayWord2.txt, or a fixed default verse when that file is
	 * missing.
	 */
	@SuppressWarnings("deprecation")
	public void ReadTodayWordFile()
	{
		File fin = new File(gb.root+"kTodayWord2.txt");
		
		if(!fin.exists())	
			strTodayWord = "오늘의 말씀\n[요한복음3:16] 하나님이 세상을 이처럼 사랑하사 독생자를 주셨으니 이는 저를 믿는자 마다 멸망치 않고 영생을 얻게하려 하심이라";
		else
		{        
           	try   
			{  
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "UTF-8"));
				
				String strData = br.readLine();   
				Log.i("tw1", strData);
			    // The first line holds four colon-separated fields: the first is skipped, then
			    // book number, chapter and verse; the second line is the verse text. Book 43 uses
			    // gb.htBible[42] for its name.
			    StringTokenizer stk = new StringTokenizer(strData, ":");
				stk.nextToken();
			    String strVol = stk.nextToken();
				int ivolIndex = Integer.parseInt(strVol);
				String strChIndex = stk.nextToken();
				String strVerse = stk.nextToken();
				strData = br.readLine();
				Log.i("tw2", strData);
				strTodayWord = "오늘의 말씀\n["+gb.htBible[ivolIndex-1]+" "+strChIndex+":"+strVerse+"] "+strData;

				br.close(); 
			} 
    		catch (IOException e)    
			{  
				new AlertDialog.Builder(this)
				.setTitle("경고")
				.setMessage("오늘의 말씀 읽기 실패")
				.setNeutralButton("확인", null).show();	
			}  
		}
	}
	
	/**
	 * Reads "size:font:background" from kFontSet.txt into gb; with no file, gb keeps its defaults.
	 */
	public void ReadFontSet()
	{
		File fin = new File(gb.root+"kFontSet.txt");
		
		if(fin.exists())
		{        
           	try    
			{  
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "EUC-KR"));  
				String strData = br.readLine();   
				StringTokenizer stk = new StringTokenizer(strData, ":");	                
		        gb.iFontSize = Integer.parseInt(stk.nextToken()) ;
		        gb.iFontIndex = Integer.parseInt(stk.nextToken()) ;
		        gb.iBackIndex = Integer.parseInt(stk.nextToken());
				br.close(); 
			} 
    		catch (IOException e)    
			{  
				new AlertDialog.Builder(this)
				.setTitle("경고")
				.setMessage("서체 설정파일 읽기 실패")
				.setNeutralButton("확인", null).show();	
			}  
		}
	}
	
	/**
	 * Offers a fresh download, which deletes old and current scores first, or a resume, which
	 * keeps existing files; the thread skips every file already present.
	 */
	public void hymnMusicDownload()
	{
		String strMsg;
		if(gb.hymnCat == 1)
			strMsg = "찬송가 악보 전곡 645장의 크기는 76MB입니다. 3G로 접속할 경우 데이타 요금이 부과될 수 있으며 WiFi접속을 추천해 드립니다.\n지금 다운로드 하시겠습니까? ";
		else
			strMsg = "찬송가 악보 전곡 558장의 크기는 76MB입니다. 3G로 접속할 경우 데이타 요금이 부과될 수 있으며 WiFi접속을 추천해 드립니다.\n지금 다운로드 하시겠습니까? ";
			
		new AlertDialog.Builder(c) 
			.setTitle("찬송가 악보 전곡 다운받기") 
			.setMessage(strMsg)
			.setPositiveButton("새로받기", new DialogInterface.OnClickListener() 
		{ 
            public void onClick(DialogInterface dialog, int whichButton) 
            { 
            	deleteOldMusicPath();
            	// showDialog creates a managed dialog only once per id, and onCreateDialog is
            	// where the thread starts, so a second run in the same activity would reuse the
            	// old dialog without a thread; this flag blocks that.
            	if(bFirstDown)
            	{
            		bFirstDown = false;
            		deleteMusicFile();
               		showDialog(PROGRESS_DIALOG);                	
            	}
            	else
            	{
            		new AlertDialog.Builder(c) 
           			.setTitle("알림") 
            		.setMessage("죄송합니다. 프로그램 종료후에 다시 선택해 주세요.") 
            		.setNeutralButton("확인", null).show();	
            	}
            } 
         })
         .setNeutralButton("이어받기", new DialogInterface.OnClickListener() 
		 { 
             public void onClick(DialogInterface dialog, int whichButton) 
             { 
            	if(bFirstDown) 
            	{
            		bFirstDown = false;
            		showDialog(PROGRESS_DIALOG);
            	}
            	else
            	{
             		new AlertDialog.Builder(c) 
          			.setTitle("알림") 
          			.setMessage("죄송합니다. 프로그램 종료후에 다시 선택해 주세요.") 
           			.setNeutralButton("확인", null).show();	
            	}
             } 
          })
          .setNegativeButton("아니오", new DialogInterface.OnClickListener() 
		  { 
             public void onClick(DialogInterface dialog, int whichButton) 
             { 
             } 
           }).show();
	}

	/**
	 * Fetches one score from the server folder for the current category and saves it under the
	 * .gp2 name; the server file is named .jpg. It returns false on any failure.
	 */
	public boolean downloadMusicFile(String JpgName, String Gp2Name)
	{
		String strMusicPath;
		if(gb.hymnCat == 1)
		{
			strMusicPath = "Hymn645Music3/";
		}
		else
		{
			strMusicPath = "Hymn558Music2/";
		}

		String Url = gb.bibleServerUrl+strMusicPath+JpgName;
        InputStream is;
        FileOutputStream fos;
        int len;
		URL url;
		HttpURLConnection conn;

		try{
			url = new URL(Url);
			conn = (HttpURLConnection)url.openConnection();	
			conn.connect();
		    len = conn.getContentLength();
			// The buffer is as large as the reported content length; a length of -1 throws here,
			// and the catch below reports it as a failed download.
			byte[] raster = new byte[len];
            is = conn.getInputStream();
            
            if(gb.hymnCat == 1)
            	fos = new FileOutputStream(gb.musicPath1 + Gp2Name);
            else
            	fos = new FileOutputStream(gb.musicPath2 + Gp2Name);
            
            int Read;
            // The stream is copied in chunks until read returns 0 or -1.
            while ((Read = is.read(raster)) > 0) 
                fos.write(raster, 0, Read);
            is.close();
            fos.close();
		}	
		catch (Exception e) 
		{
            e.printStackTrace();
            // A score cut off by a failed download is not kept, so 이어받기 fetches it again.
            if(gb.hymnCat == 1)
            	new File(gb.musicPath1 + Gp2Name).delete();
            else
            	new File(gb.musicPath2 + Gp2Name).delete();
        	return false;
		}
        
		// The version file is rewritten after every successful hymn, not only after the last.
		if(gb.hymnCat == 1)
			musicVersionSave(1);
		else
			musicVersionSave(2);			
        return true;
	}

	
	/**
	 * Builds the managed progress dialog and starts the download thread; with managed dialogs this
	 * runs only the first time PROGRESS_DIALOG is shown.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
    	switch (id) 
    	{
        	case PROGRESS_DIALOG:
            	progressDialog = new ProgressDialog(GcnBible_A7.this);
            	progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            	if(gb.hymnCat == 1)	progressDialog.setTitle("찬송가 전곡 645장");
            	else				progressDialog.setTitle("찬송가 전곡 558장");
            	progressDialog.setMessage("악보 전체를 다운로드 중입니다.");
            	// The bar's maximum is the hymn count, so the thread's values 1..maxHymnNo fill
            	// it.
            	progressDialog.setMax(gb.maxHymnNo);
            	progressThread = new ProgressThread(handler);
            	progressThread.start();
            	return progressDialog;
    	}
    	return null;
	}
	
	/**
	 * Download worker: it walks hymn numbers from 1, downloads each missing .gp2 and posts either
	 * the number just handled or -1, until the handler sets STATE_DONE.
	 */
	private class ProgressThread extends Thread 
	{
    	Handler mHandler=null;

    	final static int STATE_DONE = 0;
    	final static int STATE_RUNNING = 1;
    	/**
    	 * Written by the handler through setState and read in the run loop; STATE_DONE ends the
    	 * loop.
    	 */
    	int mState;
	    
        ProgressThread(Handler h) 
        {
        	mHandler = h;
        }
    
        public void run() 
        {
			mState = STATE_RUNNING;   
			Message msg;
        	total = 1;  
        	
        	while (mState == STATE_RUNNING) 
        	{
	        	boolean bDown;
	        	try 
	        	{
	        		Thread.sleep(10);
	        	} 
	        	catch (InterruptedException e) 
	        	{
	        		e.printStackTrace();
	        	}    		
 	    		// Names are zero-padded to three digits, so hymn 12 is fetched as h012.jpg and
 	    		// stored as h012.gp2.
 	    		String strJpgFile = String.format("h%03d.jpg", total);
 	    		String strGp2File = String.format("h%03d.gp2", total);
 	    		File fin;
    			if(gb.hymnCat == 1)
    				fin = new File(gb.musicPath1 + strGp2File);
    			else
    				fin = new File(gb.musicPath2 + strGp2File);

 	    		Log.i("JPG", strJpgFile);
    			// An existing file counts as done, which is what makes a resume skip finished
    			// hymns; numbers past maxHymnNo also count as done, so the end value maxHymnNo+1
    			// is posted.
    			if(!fin.exists() && total<=gb.maxHymnNo)
    				bDown = downloadMusicFile(strJpgFile, strGp2File);
    			else
    				bDown = true;

    			msg = mHandler.obtainMessage();
    			Bundle b = new Bundle();
    			if(bDown)
    			{
    				// The number posted is the one just handled, and the counter moves on after
    				// it.
    				b.putInt("total", total++);
    				msg.setData(b);
    				mHandler.sendMessage(msg);
    			}	
    			else
    			{
    				// On failure total is not advanced, so until the handler stops the thread the
    				// same hymn is tried again and -1 posted again.
    				b.putInt("total", -1);
    				msg.setData(b);
    				mHandler.sendMessage(msg);
    			}	
    		}	
        }
    
	    public void setState(int state) 
	    {
	    	mState = state;
	    }
	};

    /**
     * Deletes hNNN.gp2 for 1 to maxHymnNo in the current category's folder, so a fresh download
     * fetches every score.
     */
    public void deleteMusicFile()
    {
    	for(int i=1;i<=gb.maxHymnNo;i++)
    	{
   			String strGp2File = String.format("h%03d.gp2", i);
   			File fin;
    		if(gb.hymnCat == 1)
    			fin = new File(gb.musicPath1 + strGp2File);
    		else
               	fin = new File(gb.musicPath2 + strGp2File);
			if(fin.exists())    fin.delete();
    	}
    }
	
	/**
	 * Returns true only when the file exists, decodes to at least three colon-separated fields,
	 * and its second field equals strPhoneNo; any exception shows an alert and returns false.
	 */
	@SuppressWarnings("deprecation")
	public boolean ReadRegisterFile(String fileName)
	{
	   	boolean bGb = false;
    		
		String password = "REGISTRATION_KEY_PLACEHOLDER";
		byte[] keyByte = password.getBytes();
		
		File fin = new File(fileName);

		if(fin.exists())
		{
		 	try
		 	{
		 		FileInputStream fis = new FileInputStream(fin);
	
				// The whole file is read in one call, sized by available().
				int dataLength = fis.available();
				byte[] encByte = new byte[dataLength];
				fis.read(encByte);
				fis.close();
			
				byte[] decByte = new byte[dataLength];
				int j=0;
		
				// XOR-decode with the repeating key
				for(int i=0;i<dataLength;i++)
				{
					decByte[i] = (byte)(encByte[i]^keyByte[j]);
					j++;
					// j wraps to 0 at the end of the key, so key byte k pairs with every data byte
					// whose index leaves remainder k when divided by the key length.
					if(j>=keyByte.length)
						j=0;
				}
			
				String decMsg = new String(decByte,"EUC-KR");
				StringTokenizer stk = new StringTokenizer(decMsg, ":");
	 			stk.nextToken();
	 			String strRegPhNumber = stk.nextToken();
	 			stk.nextToken();
	 			
				// strPhoneNo is the normalised number from onCreate, so the decoded number must be
				// in the same 0-prefixed form.
				if(strRegPhNumber.equals(strPhoneNo))
					bGb = true;
		 	}
		 	catch (Exception e)
		 	{
        	    new AlertDialog.Builder(c)
	       	    .setTitle("인증실패")
	       	    .setMessage("예외상황 발생")
	       	    .setNeutralButton("확인", null).show();	
		 	}
		 			 
		 }
		return bGb;
	}
	
	/**
	 * For hymns 1 to 645 in the 645 folder, splits each .jpg into a .gp1 and a .gp2 file; the
	 * first IOException, such as a missing .jpg, ends the loop, though the completion toast still
	 * shows.
	 */
	public void splitMusicFile()
	{
		for(int i=1;i<=645;i++)
		{
       		try   
			{ 
				String strJpgFile = String.format("h%03d.jpg", i);
				File fin = new File(gb.musicPath1+strJpgFile);
				FileInputStream fis = new FileInputStream(fin);
		    	
				String strGpgFile1 = String.format("h%03d.gp1", i);
				File fout1 = new File(gb.musicPath1+strGpgFile1);
				FileOutputStream fos1 = new FileOutputStream(fout1);
		    		    		    	
				String strGpgFile2 = String.format("h%03d.gp2", i);
				File fout2 = new File(gb.musicPath1+strGpgFile2);
				FileOutputStream fos2 = new FileOutputStream(fout2);

				// first 1024-byte block goes to .gp1, the rest to .gp2
				byte[] buf = new byte[1024];
				int ib = 0;
				int icount = 0;
				while(true) 
		        {
		            ib = fis.read(buf);
		            if(ib == -1)
		                  break;
		            // Only the first read, up to 1024 bytes, goes to .gp1; every later read goes
		            // to .gp2.
		            icount++;
		            if(icount == 1)    fos1.write(buf,0, ib);
		            else               fos2.write(buf,0, ib);
		        }
        
		        if(fis != null)    fis.close();
		        if(fos1 != null)   fos1.close();
		        if(fos2 != null)   fos2.close();	
	        }	
			catch(IOException e)   
			{
	            e.printStackTrace();
	            break;
			}   
		}

		Toast toast = Toast.makeText(getApplicationContext(), "악보 나누기 완료", Toast.LENGTH_SHORT);
        		toast.show();
	}

	/**
	 * The score download item appears only for registered users, and two extra maintenance items
	 * appear only on two specific phone numbers.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(0, R.id.setting , 0, "환경설정")     .setIcon(R.drawable.ic_menu_preferences);
		menu.add(0, R.id.today_word , 0, "오늘의 말씀")     .setIcon(R.drawable.todayword);
		menu.add(0, R.id.information , 0, "프로그램 정보")     .setIcon(R.drawable.information);
		menu.add(0, R.id.register , 0, "인증파일 정보")     .setIcon(R.drawable.register);
		if(gb.bReg)
			menu.add(0, R.id.music_down , 0, "악보 전체받기")     .setIcon(R.drawable.ic_menu_save);
		menu.add(0, R.id.main_help , 0, "도움말")     .setIcon(R.drawable.help);
		
		if(strPhoneNo.equals("01000000001") || strPhoneNo.equals("01000000002"))
			menu.add(0, R.id.delete_regfile , 0, "인증파일 삭제");
		if(strPhoneNo.equals("01000000001") || strPhoneNo.equals("01000000002"))
			menu.add(0, R.id.split_music , 0, "악보 나누기");

		return super.onCreateOptionsMenu(menu);
		}
	
	/**
	 * Each item opens a screen or runs an action; every selection is reported as handled because
	 * true is always returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{               
		switch (item.getItemId()) {                
			case R.id.setting: 
			{
				Intent i = new Intent(c, Setting.class);
				startActivity(i);      
				break;
			}
			case R.id.today_word: 
			{
				Intent i = new Intent(c, TodayWord.class);
				startActivity(i);      
				break;
			}
			case R.id.information: 
			{
				Intent i = new Intent(c, Information.class);
				startActivity(i);      
				break;
			}
			case R.id.register: 
			{
				Intent i = new Intent(c, Register.class);
				startActivity(i);      
				break;
			}
			case R.id.music_down:
			{
				hymnMusicDownload();
				break;
			}
			case R.id.main_help:
			{
				// 도움말을 보여주는 액티비티를 연다.    
				Intent i = new Intent(c, Help.class); 
        		startActivity(i);      
        		break;
			}
			// Removing the registration file takes effect at the next read, in onRestart or a new
			// onCreate.
			case R.id.delete_regfile:
			{
				File fin = new File(regFilePath);
				if(fin.exists())
					fin.delete();
				break;
			}
			case R.id.split_music:
			{
				splitMusicFile();
     			break;
			}
			default:
			{
				super.onOptionsItemSelected(item);
				break;
			}
		}  

		return true;
	}

	/**
	 * Back asks for confirmation before finishing the activity; choosing no leaves the screen as
	 * it was.
	 */
	@Override
	public void onBackPressed()
	{
		new AlertDialog.Builder(c)
		.setTitle("프로그램 종료")
		.setMessage("GcnBible을 종료하시겠습니까?")
		.setPositiveButton("예", new DialogInterface.OnClickListener() 
		{ 
		    public void onClick(DialogInterface dialog, int whichButton) 
		    { 
		        finish();
		    } 
		}).setNegativeButton("아니오", new DialogInterface.OnClickListener()
		{ 
		    public void onClick(DialogInterface dialog, int whichButton) 
		    { 
		    } 
		}).show();		
	}
	
}
