/*
 * Shows the 645 hymn titles across six tabs and lets the user open a hymn, either by typing its
 * number or by tapping a title. onCreate picks one of two layouts, builds the tabs and binds each
 * tab's ListView to an adapter over its own title list; makeHymnTitleArray then fills those lists.
 * Every path that opens a hymn first writes the chosen number into gb.hymnNo and then starts the
 * next screen. HymnMusic gets no Intent extras, while the lyrics path also passes text read by
 * loadHymnData from an asset file. The gb.bReg flag decides whether numbers other than 1 can be
 * opened and whether the search screen can be reached.
 */
package com.caltevik.gcnbible7;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Extends TabActivity so that getTabHost() is available. All state lives in fields that are set up
 * once in onCreate, and the click listeners below read and write those fields when the user acts.
 */
public class Hymn645 extends TabActivity
{
	/**
	 * The activity itself, kept for the search button's listener: inside that anonymous class,
	 * this means the listener, not the activity.
	 */
	Context c = this;
	/**
	 * The application object, cast to Global in onCreate and null until then. It is read for
	 * bWSvga (which layout to use) and bReg (registered or trial). Its hymnNo is written before
	 * every attempt to open a hymn.
	 */
	private Global gb = null;
	/**
	 * Field for the hymn number. onCreate sets a digits-only input type, but empty text and
	 * numbers too long for an int can still reach the buttons, so each handler checks both.
	 */
	private EditText number_et;
	private Button lyrics_bt, music_bt;
	private Button searchMode_bt;
	/**
	 * Set from getTabHost() in onCreate. Its six tabs show lv1 to lv6 in that order, so tab k's
	 * list must hold the hymn range that list k's click handler assumes.
	 */
	private TabHost mTabHost = null;
	
    /**
     * One adapter per tab, each built over the titleName list with the same number. The adapter
     * displays that list, so entries that makeHymnTitleArray adds to it later are what the tab
     * shows.
     */
    private ArrayAdapter<String> m_adapter1 = null; 
    private ArrayAdapter<String> m_adapter2 = null; 
    private ArrayAdapter<String> m_adapter3 = null; 
    private ArrayAdapter<String> m_adapter4 = null; 
    private ArrayAdapter<String> m_adapter5 = null; 
    private ArrayAdapter<String> m_adapter6 = null; 
    /**
     * Per-tab title lists, filled only by makeHymnTitleArray. Tab 1 gets 99 entries (hymns 1-99),
     * tabs 2 to 5 get 100 each, and tab 6 gets 146 (hymns 500-645). The row offsets in the click
     * handlers depend on these exact ranges.
     */
    private ArrayList<String> titleName1 =  new ArrayList<String>();
    private ArrayList<String> titleName2 =  new ArrayList<String>();
    private ArrayList<String> titleName3 =  new ArrayList<String>();
    private ArrayList<String> titleName4 =  new ArrayList<String>();
    private ArrayList<String> titleName5 =  new ArrayList<String>();
    private ArrayList<String> titleName6 =  new ArrayList<String>();
    /**
     * All 645 titles in hymn order: hymn N sits at index N-1, so hymn 100 is at index 99. Each
     * entry already starts with its number, so the lists show it without further formatting.
     */
    public String[] titleArray = new String[645];
    public String[] searchArray = new String[645];
    /**
     * The tab lists lv1 to lv6. List k shows titleName k, is the content of tab k, and has a click
     * handler that turns a row position into a hymn number.
     */
    ListView list1;
    ListView list2;
    ListView list3;
    ListView list4;
    ListView list5;
    ListView list6;
    /**
     * Lyrics text last returned by loadHymnData. The lyrics button sets it before the registration
     * check and then copies it into the Intent extra.
     */
    public String strHymnKasa;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// getApplication() has to return a Global, meaning Global must be the app's declared
		// application class; otherwise this cast throws ClassCastException and the activity fails
		// to start.
		gb = (Global) getApplication();
		// Both layouts must contain every id looked up below (number_et, the three buttons and lv1
		// to lv6) as well as the TabHost. findViewById returns null for a missing id, and the
		// first use of that view would then throw.
		if (gb.bWSvga)
			setContentView(R.layout.hymn645_3);
		else
			setContentView(R.layout.hymn645_1);
		    // Search Hymn
	    number_et = (EditText) findViewById(R.id.number_et);
	    lyrics_bt = (Button) findViewById(R.id.lyrics_bt);
	    music_bt = (Button) findViewById(R.id.music_bt);
	    searchMode_bt = (Button) findViewById(R.id.searchMode_bt);
	    // These same six ids are used again below as tab contents. Each ListView is therefore both
	    // a field that gets an adapter and click handler, and the body of one tab.
	    list1 = (ListView)findViewById(R.id.lv1);
	    list2 = (ListView)findViewById(R.id.lv2);
	    list3 = (ListView)findViewById(R.id.lv3);
	    list4 = (ListView)findViewById(R.id.lv4);
	    list5 = (ListView)findViewById(R.id.lv5);
	    list6 = (ListView)findViewById(R.id.lv6);
	    // Only selects a numeric soft keyboard. It does not stop an empty field or a digit string
	    // longer than an int can hold, which is why the click handlers test both cases.
	    number_et.setInputType(InputType.TYPE_CLASS_NUMBER);	
	    
 
	    // TabActivity looks for a TabHost with the id android.R.id.tabhost in the current layout.
	    // That is why setContentView must run before this call.
	    mTabHost = getTabHost();
        // The tag strings only identify each tab, and the indicator is the short label the user
        // sees. The last tab covers 500-645, so its list is longer than the others.
        mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목1-99").setIndicator("1-99").setContent(R.id.lv1));
        mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목100-199").setIndicator("100~").setContent(R.id.lv2));
        mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목200-299").setIndicator("200~").setContent(R.id.lv3));
        mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목300-399").setIndicator("300~").setContent(R.id.lv4));
        mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목400-499").setIndicator("400~").setContent(R.id.lv5));
        mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목500-645").setIndicator("500~").setContent(R.id.lv6));
	    // The activity opens on the 1-99 tab.
	    mTabHost.setCurrentTab(0);
		    
	    // Each adapter receives the list object itself while it is still empty. makeHymnTitleArray
	    // fills the lists before onCreate returns, and since that is before the lists are first
	    // laid out, the titles appear without a notifyDataSetChanged call.
	    m_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName1); 
	    list1.setAdapter(m_adapter1);   
	    m_adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName2); 
	    list2.setAdapter(m_adapter2);   
	    m_adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName3); 
	    list3.setAdapter(m_adapter3);  
	    m_adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName4); 
	    list4.setAdapter(m_adapter4);  
	    m_adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName5); 
	    list5.setAdapter(m_adapter5);  
	    m_adapter6 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName6); 
	    list6.setAdapter(m_adapter6);  
	    // Must run exactly once. It appends to the titleName lists without clearing them, so a
	    // second call would show every title twice.
	    makeHymnTitleArray();
	    
	    // Music and Lyrics Button
	    music_bt.setOnClickListener(new View.OnClickListener()
		{
			// Music path: checks the typed number, stores it in gb.hymnNo and starts HymnMusic
			// with no extras, so gb is the only place this number is written.
			@Override
			public void onClick(View v)
			{
				// The raw text. Only the empty case is checked directly; any other bad value is
				// caught by the parse or by the range check.
				String strHymnNo = number_et.getText().toString();
				
				// Empty entry: a toast asks for a hymn number, and gb is left untouched.
				if (strHymnNo.length() < 1)
 					Toast.makeText(getBaseContext(), "찬송가 번호를 입력하세요", Toast.LENGTH_SHORT).show();
 				else
 				{
 					int hymnNo;
 					try {
 						// parseInt throws for text that does not fit in an int, such as
 						// "99999999999". The catch turns that into 0, so the range check below
 						// rejects it with the same toast as any other bad number.
 						hymnNo = Integer.parseInt(strHymnNo);
 					} catch (NumberFormatException e) {
 						hymnNo = 0;	// too many digits: treated as out of range
 					}
 					// Valid numbers run from 1 to 645, the length of titleArray. For example 0,
 					// 646 and an overflowed entry all get a toast asking for a number in that
 					// range.
 					if (hymnNo <1 || hymnNo >645)
 						Toast.makeText(getBaseContext(), "1~645사이의 숫자를 입력하세요", Toast.LENGTH_SHORT).show();
 					else
 					{
 						// Stored before the registration check, so a trial request that is refused
 						// still leaves gb.hymnNo set to the typed number.
 						gb.hymnNo = hymnNo;
 						// Hymn 1 opens whether or not the app is registered. Testing it before
 						// gb.bReg lets trial users reach it.
 						if (gb.hymnNo == 1)   // Free
 						{
 				        	 Intent i = new Intent(getApplicationContext(),HymnMusic.class);
 				        	 startActivity(i);
 						}
 						else if(gb.bReg)   startActivity(new Intent(getApplicationContext(), HymnMusic.class));
 				        else 
 				        {
 				        	// Reached only when the app is unregistered and the number is between
 				        	// 2 and 645, so this test always holds. The toast says the trial
 				        	// version shows only hymn 1.
 				        	if (gb.hymnNo > 1) 
 				        		Toast.makeText(getBaseContext(), "시험판에서는 1장만 볼 수 있습니다.", Toast.LENGTH_SHORT).show();
 				        }
 				    }
 				}
			}
		});

	    lyrics_bt.setOnClickListener(new View.OnClickListener()
		{
			// Lyrics path: same checks as the music button, but it also reads the hymn's text from
			// the asset file and passes it to HymnKasa under the extra key "HymnKasa".
			@Override
			public void onClick(View v)
			{
				// Uses the same text field as the music button, so both buttons act on the same
				// typed number.
				String strHymnNo = number_et.getText().toString();
				
				if (strHymnNo.length() < 1)
 					Toast.makeText(getBaseContext(), "찬송가 번호를 입력하세요", Toast.LENGTH_SHORT).show();
				else
				{
					int hymnNo;
					try {
						hymnNo = Integer.parseInt(strHymnNo);
					} catch (NumberFormatException e) {
						hymnNo = 0;	// too many digits: treated as out of range
					}
					if (hymnNo <1 || hymnNo >645)
 						Toast.makeText(getBaseContext(), "1~645사이의 숫자를 입력하세요", Toast.LENGTH_SHORT).show();
					else
					{
			 			// As on the music path, the number is stored before registration is
			 			// checked.
			 			gb.hymnNo = hymnNo;
			 			// The asset is read here, before the registration check, so a trial
			 			// request for any hymn other than 1 still reads the file up to that hymn's
			 			// line and then shows the toast. An exception thrown by loadHymnData is
			 			// not caught here and propagates out of onClick.
			 			strHymnKasa = loadHymnData(hymnNo);
			 			if (gb.hymnNo == 1)    // Free
				        {
				        	Intent i = new Intent(getApplicationContext(),HymnKasa.class);
				        	// The text travels inside the Intent. If the file has no line for this
				        	// number, the extra is an empty string.
				        	i.putExtra("HymnKasa", strHymnKasa);
				        	startActivity(i);
				        }
				        else if (gb.bReg)   // Registered
				        {
				        	// Registered apps get the same Intent as the hymn-1 branch, for any
				        	// number from 1 to 645.
				        	Intent i = new Intent(getApplicationContext(),HymnKasa.class);
				        	i.putExtra("HymnKasa", strHymnKasa);
				        	startActivity(i);
				        }
				        else           // On Testing
				        {
				        	if (gb.hymnNo > 1) 
				        		Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
				        }
					}
				}
			}
		});

	    searchMode_bt.setOnClickListener(new View.OnClickListener()
		{
			// Search is offered only when registered. Trial users get a toast saying it cannot be
			// used in the trial version, and nothing is started.
			@Override
			public void onClick(View v)
			{
				if (gb.bReg)
					startActivity(new Intent(c, HymnSearch.class));
				else
					Toast.makeText(c, "시험판에서는 사용하실 수 없습니다.", Toast.LENGTH_SHORT).show();
			}
		});	 
	    
	    list1.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {
              // Tab 1 rows are hymns 1-99 in order, so the tenth row, position 9, opens hymn 10. A
              // tapped row opens only HymnMusic; lyrics are reached only through the number field.
              public void onItemClick(AdapterView<?> adp, View v, int position, long id)
              {
                        // position 에는 클릭한 row의 index(원래는 position+1)
            	  int hymnNo = position+1;
                  // Stored before the registration check, the same as when a number is typed.
                  gb.hymnNo = hymnNo;  
            	  Intent i = new Intent(getApplicationContext(),HymnMusic.class);
            	 
            	  // Registered apps open any row. Unregistered apps open only row 0, which is hymn
            	  // 1, and get the trial toast for every other row.
            	  if (gb.bReg)   startActivity(i);
            	  else           // On Testing
            	  {
            		  if (gb.hymnNo == 1)
            			  startActivity(i);
                      else
            			  Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
            	  }
              }
	   });
	    
	    list2.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    { 
             // Tab 2 holds titleArray[99..198], which is hymns 100-199, so position 0 opens hymn
             // 100 and position 99 opens hymn 199.
             public void onItemClick(AdapterView<?> adp, View v, int position, long id) 
             {
	       		  int hymnNo = position+100;                			   
	       		  gb.hymnNo = hymnNo;  
	       		  Intent i = new Intent(getApplicationContext(),HymnMusic.class);
	       		  // Here hymnNo is at least 100, so the hymn-1 test never holds and unregistered
	       		  // apps always get the trial toast. The same is true for the three tabs below.
	       		  if (gb.bReg==true)   startActivity(i);
	       		  else   if (gb.hymnNo == 1)  startActivity(i);
	       		  		     else   Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
             }
	    });
	    
	    list3.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    { 
             // Tab 3 holds titleArray[199..298], so position 0 is hymn 200 and the last row,
             // position 99, is hymn 299.
             public void onItemClick(AdapterView<?> adp, View v, int position, long id)
             {
	       		  int hymnNo = position+200;                			   
	       		  gb.hymnNo = hymnNo;  
	       		  Intent i = new Intent(getApplicationContext(),HymnMusic.class);
	       		  // Same gate as tab 2: only a registered app opens anything from this tab.
	       		  if (gb.bReg==true)   startActivity(i);
	       		  else   if (gb.hymnNo == 1)  startActivity(i);
	       		  		     else   Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
             }
	    });
	    
	    list4.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    { 
            // Tab 4 holds titleArray[299..398], hymns 300-399. For example, position 42 opens hymn
            // 342.
            public void onItemClick(AdapterView<?> adp, View v, int position, long id) 
            {
	       		  int hymnNo = position+300;                			   
	       		  gb.hymnNo = hymnNo;  
	       		  Intent i = new Intent(getApplicationContext(),HymnMusic.class);
	       		  // Same registration gate as the tabs above; hymn numbers here start at 300.
	       		  if (gb.bReg==true)   startActivity(i);
	       		  else   if (gb.hymnNo == 1)  startActivity(i);
	       		  		     else   Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
            }
	    });
	    
	    list5.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    { 
            // Tab 5 holds titleArray[399..498], hymns 400-499, so position 0 opens hymn 400.
            public void onItemClick(AdapterView<?> adp, View v, int position, long id) 
            {
	       		  int hymnNo = position+400;                			   
	       		  gb.hymnNo = hymnNo;  
	       		  Intent i = new Intent(getApplicationContext(),HymnMusic.class);
	       		  // Same registration gate; hymn numbers here start at 400.
	       		  if (gb.bReg==true)   startActivity(i);
	       		  else   if (gb.hymnNo == 1)  startActivity(i);
	       		  		     else   Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
           }
	    });
	    
	    list6.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    { 
              // Tab 6 has 146 rows from titleArray[499..644], so the last row, position 145, opens
              // hymn 645. The offset stays 500 even though this tab is longer than the others.
              public void onItemClick(AdapterView<?> adp, View v, int position, long id)
              {
	       		  int hymnNo = position+500;                			   
	       		  gb.hymnNo = hymnNo;  
	       		  Intent i = new Intent(getApplicationContext(),HymnMusic.class);
	       		  // Same registration gate; hymn numbers here start at 500.
	       		  if (gb.bReg==true)   startActivity(i);
	     		  else   if (gb.hymnNo == 1)  startActivity(i);
	       		  		 else   Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
	             }
	    });
	}
	
	/**
	 * Returns the lyrics for hymnNo by reading the asset hymn645.txt line by line. Line N,
	 * counting from 1, belongs to hymn N and has the form key=text. The text part has each "CrLf "
	 * marker turned into a blank line and is wrapped in newlines. Returns an empty string if the
	 * file has fewer than hymnNo lines, and rethrows an IOException unchecked.
	 */
	public String loadHymnData(int hymnNo) 
	{
		String strData = null;
		// Stays "" unless the wanted line is reached, so callers receive "" for a number beyond
		// the end of the file.
		String strContents = "";
		int lineCount = 0;
		// Cleared once the wanted line is handled, which ends the loop after that pass. The two
		// breaks cover end of file and reading past the target.
		boolean bLoop = true;
		
	  	AssetManager assets = getResources().getAssets();
	  	
	  	try {
	  			// A missing asset throws IOException here, which ends up as the RuntimeException
	  			// below.
	  			InputStream is = assets.open("hymn645.txt", AssetManager.ACCESS_BUFFER);
	  			// The asset's bytes are decoded as EUC-KR, so the file must be stored in that
	  			// encoding for the Korean text to come through.
	  			BufferedReader br = new BufferedReader(new InputStreamReader(is, "EUC-KR"));
	  			while(bLoop)
	  			{
	  				strData = br.readLine();
	  				// readLine returns null at end of file. That leaves strContents at "" when
	  				// hymnNo is larger than the number of lines.
	  				if( strData == null)  break;
	  				lineCount = lineCount + 1;
	  				if(lineCount < hymnNo)
	  					continue;
	  				// Reached only when hymnNo is 0 or less. The first line then already exceeds
	  				// it, and "" is returned.
	  				if(lineCount > hymnNo)
	  					break;
	  				if(lineCount == hymnNo)
	  				{
	  					bLoop = false;
	  					// StringTokenizer splits on runs of '=' and drops empty tokens. The line
	  					// therefore needs a key, then '=', then text that itself contains no '=',
	  					// because the second token stops at the next '='.
	  					StringTokenizer stk = new StringTokenizer(strData, "=");
	  					stk.nextToken();   // skip the key
	  					// The second token is the lyrics. A line with no '=' has only one token,
	  					// so this call would throw NoSuchElementException, which the IOException
	  					// handler does not catch.
	  					strContents = stk.nextToken();
	  					// Each "CrLf " marker, including its trailing space, becomes two newlines.
	  					// For example, "A CrLf B" becomes "A \n\nB", putting a blank line between
	  					// the parts.
	  					strContents = strContents.replace("CrLf ", "\n\n");
	  					// One newline is added on each side, so "A" comes back as "\nA\n".
	  					strContents ="\n" + strContents + "\n"; 
	  				}
	  			}
	  			is.close();
	  			br.close();
	  		}
	  		catch (IOException e)
	  		{
	  			// Wraps the checked IOException so that loadHymnData needs no throws clause. The
	  			// click listeners that call it do not catch it.
	  			throw new RuntimeException(e);
	  		}
	  	  return  strContents;
	}
	
	/**
	 * Fills titleArray with the 645 display titles, putting hymn N at index N-1, then copies index
	 * ranges into the six per-tab lists. It appends without clearing, so it is meant to run once,
	 * and the click offsets in onCreate assume exactly these ranges.
	 */
	public void makeHymnTitleArray() 
	{
		// Each string already carries its hymn number, and some carry a bracketed suffix. The text
		// is shown as-is and never parsed, because click handlers derive the number from row
		// position.
		titleArray[0] =  "1. 만복의 근원 하나님(통일1)";
		titleArray[1]=   "2. 찬양 성부 성자 성령(통일6)";
		titleArray[2]=   "3. 성부 성자 성령께(통일2)";
		titleArray[3]=   "4. 성부 성자와 성령(통일4)";
		titleArray[4]=   "5. 이 천지간 만물들아(통일3)";
		titleArray[5]=   "6. 목소리 높여서(통일8)";
		titleArray[6]=   "7. 성부 성자 성령";
		titleArray[7]=   "8. 거룩 거룩 거룩(통일9)";
		titleArray[8]=   "9. 하늘에 가득 찬 영광의 하나님(통일53)";
		titleArray[9]=   "10. 전능왕 오셔서(통일34)";
		titleArray[10]=   "11. 홀로 한 분 하나님께";
		titleArray[11]=   "12. 다 함께 주를 경배하세(통일22)";
		titleArray[12]=   "13. 영원한 하늘나라";
		titleArray[13]=   "14. 주 우리 하나님(통일30)";
		titleArray[14]=   "15. 하나님의 크신 사랑(통일55)";
		titleArray[15]=   "16. 은혜로신 하나님 우리 주 하나님";
		titleArray[16]=   "17. 사랑의 하나님";
		titleArray[17]=   "18. 성도들아 찬양하자";
		titleArray[18]=   "19. 찬송하는 소리 있어(통일44)";
		titleArray[19]=   "20. 큰 영광 중에 계신 주(통일41)";
		titleArray[20]=   "21. 다 찬양하여라(통일21)";
		titleArray[21]=   "22. 만유의 주 앞에(통일26)";
		titleArray[22]=   "23. 만입이 내게 있으면(통일23)";
		titleArray[23]=   "24. 왕 되신 주";
		titleArray[24]=   "25. 면류관 가지고(통일25)";
		titleArray[25]=   "26. 구세주를 아는 이들(통일14)";
		titleArray[26]=   "27. 빛나고 높은 보좌와(통일27)";
		titleArray[27]=   "28. 복의 근원 강림하사(통일28)";
		titleArray[28]=   "29. 성도여 다 함께(통일29)";
		titleArray[29]=   "30. 전능하고 놀라우신";
		titleArray[30]=   "31. 찬양하라 복되신 구세주 예수(통일46)";
		titleArray[31]=   "32. 만유의 주재(통일48)";
		titleArray[32]=   "33. 고난 받은 주를 보라(통일12)";
		titleArray[33]=   "34. 참 놀랍도다 주 크신 이름(통일45)";
		titleArray[34]=   "35. 큰 영화로신 주(통일50)";
		titleArray[35]=   "36. 주 예수 이름 높이어(통일36)";
		titleArray[36]=   "37. 주 예수 이름 높이어(통일37)";
		titleArray[37]=   "38. 예수 우리 왕이여";
		titleArray[38]=   "39. 주 은혜를 받으려(통일39)";
		titleArray[39]=   "40. 찬송으로 보답할 수 없는(통일43)";
		titleArray[40]=   "41. 내 영혼아 주 찬양하여라";
		titleArray[41]=   "42. 거룩한 주님께(통일11)";
		titleArray[42]=   "43. 즐겁게 안식할 날(통일57)";
		titleArray[43]=   "44. 지난 이레 동안에(통일56)";
		titleArray[44]=   "45. 거룩한 주의 날";
		titleArray[45]=   "46. 이 날은 주의 정하신(통일58)";
		titleArray[46]=   "47. 하늘이 푸르고";
		titleArray[47]=   "48. 거룩하신 주 하나님";
		titleArray[48]=   "49. 하나님이 언약하신(통일72)";
		titleArray[49]=   "50. 내게 있는 모든 것을(통일71)";
		titleArray[50]=   "51. 주님 주신 거룩한 날 ";
		titleArray[51]=   "52. 거룩하신 나의 하나님";
		titleArray[52]=   "53. 성전을 떠나 가기 전(통일59)";
		titleArray[53]=   "54. 주여 복을 비옵니다(통일61)";
		titleArray[54]=   "55. 주 이름으로 모였던(통일62)";
		titleArray[55]=   "56. 우리의 주여(통일60)";
		titleArray[56]=   "57. 오늘 주신 말씀에";
		titleArray[57]=   "58. 지난 밤에 보호하사(통일66)";
		titleArray[58]=   "59. 하나님 아버지 어둔 밤이 지나(통일68)";
		titleArray[59]=   "60. 영혼의 햇빛 예수여(통일67)";
		titleArray[60]=   "61. 우리가 기다리던";
		titleArray[61]=   "62. 고요히 머리 숙여";
		titleArray[62]=   "63. 주가 세상을 다스리니";
		titleArray[63]=   "64. 기뻐하며 경배하세(통일13)";
		titleArray[64]=   "65. 내 영혼아 찬양하라(통일19)";
		titleArray[65]=   "66. 다 감사드리세(통일20)";
		titleArray[66]=   "67. 영광의 왕께 다 경배하며(통일31)";
		titleArray[67]=   "68. 오 하나님 우리의 창조주시니(통일32)";
		titleArray[68]=   "69. 온 천하 만물 우러러(통일33)";
		titleArray[69]=   "70. 피난처 있으니(통일79)";
		titleArray[70]=   "71. 예부터 도움 되시고(통일438)";
		titleArray[71]=   "72. 만왕의 왕 앞에 나오라";
		titleArray[72]=   "73. 내 눈을 들어 두루 살피니(통일73)";
		titleArray[73]=   "74. 오 만세 반석이신(통일74)";
		titleArray[74]=   "75. 주여 우리 무리를(통일47)";
		titleArray[75]=   "76. 창조의 주 아버지께";
		titleArray[76]=   "77. 거룩하신 하나님";
		titleArray[77]=   "78. 저 높고 푸른 하늘과(통일75)";
		titleArray[78]=   "79. 주 하나님 지으신 모든 세계(통일40)";
		titleArray[79]=   "80. 천지에 있는 이름 중(통일101)";
		titleArray[80]=   "81. 주는 귀한 보배(통일452)";
		titleArray[81]=   "82. 성부의 어린양이(통일90)";
		titleArray[82]=   "83. 나의 맘에 근심 구름(통일83)";
		titleArray[83]=   "84. 온 세상이 캄캄하여서(통일96)";
		titleArray[84]=   "85. 구주를 생각만 해도(통일85)";
		titleArray[85]=   "86. 내가 참 의지하는 예수(통일86)";
		titleArray[86]=   "87. 내 주님 입으신 그 옷은(통일87)";
		titleArray[87]=   "88. 내 진정 사모하는(통일88)";
		titleArray[88]=   "89. 샤론의 꽃 예수(통일89)";
		titleArray[89]=   "90. 주 예수 내가 알기 전(통일98)";
		titleArray[90]=   "91. 슬픈 마음 있는 사람(통일91)";
		titleArray[91]=   "92. 위에 계신 나의 친구(통일97)";
		titleArray[92]=   "93. 예수는 나의 힘이요(통일93)";
		titleArray[93]=   "94. 주 예수보다 더 귀한 것은 없네(통일102)";
		titleArray[94]=   "95. 나의 기쁨 나의 소망되시며(통일82)";
		titleArray[95]=   "96. 예수님은 누구신가(통일94)";
		titleArray[96]=   "97. 정혼한 처녀에게";
		titleArray[97]=   "98. 예수님 오소서";
		titleArray[98]=   "99. 주님 앞에 떨며 서서";
		titleArray[99]=   "100. 미리암과 여인들이";
		titleArray[100]=   "101. 이새의 뿌리에서(통일106)";
		titleArray[101]=   "102. 영원한 문아 열려라(통일107)";
		titleArray[102]=   "103. 우리주님 예수께";
		titleArray[103]=   "104. 곧 오소서 임마누엘(통일104)";
		titleArray[104]=   "105. 오랫동안 기다리던(통일105)";
		titleArray[105]=   "106. 아기예수 나셨네";
		titleArray[106]=   "107. 거룩한 밤 복된 이 밤";
		titleArray[107]=   "108. 그 어린 주 예수(통일113)";
		titleArray[108]=   "109. 고요한 밤 거룩한 밤(통일109)";
		titleArray[109]=   "110. 고요하고 거룩한 밤";
		titleArray[110]=   "111. 귀중한 보배합을(통일111)";
		titleArray[111]=   "112. 그 맑고 환한 밤중에(통일112)";
		titleArray[112]=   "113. 저 아기 잠이들었네";
		titleArray[113]=   "114. 그 어린 주 예수(통일114)";
		titleArray[114]=   "115. 기쁘다 구주 오셨네(통일115)";
		titleArray[115]=   "116. 동방박사 세 사람(통일116)";
		titleArray[116]=   "117. 만백성 기뻐하여라(통일117)";
		titleArray[117]=   "118. 영광 나라 천사들아(통일118)";
		titleArray[118]=   "119. 옛날 임금 다윗성에(통일119)";
		titleArray[119]=   "120. 오 베들레헴 작은 골(통일120)";
		titleArray[120]=   "121. 우리 구주 나신 날(통일121)";
		titleArray[121]=   "122. 참 반가운 성도여(통일122)";
		titleArray[122]=   "123. 저 들밖에 한 밤중에(통일123)";
		titleArray[123]=   "124. 양 지키는 목자여";
		titleArray[124]=   "125. 천사들의 노래가(통일125)";
		titleArray[125]=   "126. 천사 찬송하기를(통일126)";
		titleArray[126]=   "127. 그 고요하고 쓸쓸한";
		titleArray[127]=   "128. 거룩하신 우리주님";
		titleArray[128]=   "129. 마리아는 아기를";
		titleArray[129]=   "130. 찬란한 주의 영광은(통일42)";
		titleArray[130]=   "131. 다 나와 찬송드리세(통일24)";
		titleArray[131]=   "132. 주의 영광 빛나니(통일38)";
		titleArray[132]=   "133. 하나님의 말씀으로";
		titleArray[133]=   "134. 나 어느 날 꿈속을 헤매며(통일84)";
		titleArray[134]=   "135. 어저께나 오늘이나(통일133)";
		titleArray[135]=   "136. 가나의 혼인잔치";
		titleArray[136]=   "137. 하나님의 아들이";
		titleArray[137]=   "138. 햇빛을 받는 곳마다(통일52)";
		titleArray[138]=   "139. 오 영원한 내 주 예수(통일128)";
		titleArray[139]=   "140. 왕되신 우리 주께(통일130)";
		titleArray[140]=   "141. 호산나 호산나(통일132)";
		titleArray[141]=   "142. 시온에 오시는 주";
		titleArray[142]=   "143. 웬 말인가 날 위해(통일141)";
		titleArray[143]=   "144. 예수 나를 위하여(통일144)";
		titleArray[144]=   "145. 오 거룩하신 주님(통일145)";
		titleArray[145]=   "146. 저 멀리 푸른 언덕에(통일146)";
		titleArray[146]=   "147. 거기 너 있었는가(통일136)";
		titleArray[147]=   "148. 영화로신 주 예수의(통일142)";
		titleArray[148]=   "149. 주 달려죽은 십자가(통일147)";
		titleArray[149]=   "150. 갈보리산 위에(통일135)";
		titleArray[150]=   "151. 만왕의 왕 내 주께서(통일138)";
		titleArray[151]=   "152. 귀하신 예수";
		titleArray[152]=   "153. 가시면류관";
		titleArray[153]=   "154. 생명의 주여 면류관(통일139)";
		titleArray[154]=   "155. 십자가 지고";
		titleArray[155]=   "156. 머리에 가시관 붉은 피 흐르는";
		titleArray[156]=   "157. 겟세마네 동산에서";
		titleArray[157]=   "158. 서쪽하늘 붉은노을";
		titleArray[158]=   "159. 기뻐 찬송하세(통일149)";
		titleArray[159]=   "160. 무덤에 머물러(통일150)";
		titleArray[160]=   "161. 할렐루야 우리 예수(통일159)";
		titleArray[161]=   "162. 부활하신 구세주(통일151)";
		titleArray[162]=   "163. 할렐루야 할렐루야(통일160)";
		titleArray[163]=   "164. 예수 부활했으니(통일154)";
		titleArray[164]=   "165. 주님께 영광(통일155)";
		titleArray[165]=   "166. 싸움은 모두 끝나고(통일156)";
		titleArray[166]=   "167. 즐겁도다 이 날(통일157)";
		titleArray[167]=   "168. 하늘에 찬송이 들리던 그날(통일158)";
		titleArray[168]=   "169. 사망의 권세가";
		titleArray[169]=   "170. 내 주님은 살아 계셔(통일16)";
		titleArray[170]=   "171. 하나님의 독생자 ";
		titleArray[171]=   "172. 사망을 이긴 주(통일152)";
		titleArray[172]=   "173. 다 함께 찬송 부르자";
		titleArray[173]=   "174. 대속하신 구주께서(통일161)";
		titleArray[174]=   "175. 신랑되신 예수께서(통일162)";
		titleArray[175]=   "176. 언제 주님 다시 오실런지(통일163)";
		titleArray[176]=   "177. 오랫동안 고대하던(통일164)";
		titleArray[177]=   "178. 주 예수 믿는 자여";
		titleArray[178]=   "179. 주 예수의 강림이(통일167)";
		titleArray[179]=   "180. 하나님의 나팔소리(통일168)";
		titleArray[180]=   "181. 부활 승천하신 주께서";
		titleArray[181]=   "182. 강물같이 흐르는 기쁨(통일169)";
		titleArray[182]=   "183. 빈 들에 마른 풀 같이(통일172)";
		titleArray[183]=   "184. 불길 같은 주 성령(통일173)";
		titleArray[184]=   "185. 이 기쁜 소식을(통일179)";
		titleArray[185]=   "186. 영화로신 주 성령(통일176)";
		titleArray[186]=   "187. 비둘기 같이 온유한(통일171)";
		titleArray[187]=   "188. 무한하신 주 성령(통일180)";
		titleArray[188]=   "189. 진실하신 주 성령(통일181)";
		titleArray[189]=   "190. 성령이여 강림하사(통일177)";
		titleArray[190]=   "191. 내가 매일 기쁘게(통일427)";
		titleArray[191]=   "192. 임하소서 임하소서";
		titleArray[192]=   "193. 성령의 봄바람 불어오니";
		titleArray[193]=   "194. 저 하늘 거룩하신 주여";
		titleArray[194]=   "195. 성령이여 우리 찬송 부를 때(통일175)";
		titleArray[195]=   "196. 성령의 은사를(통일174)";
		titleArray[196]=   "197. 은혜가 풍성한 하나님은(통일178)";
		titleArray[197]=   "198. 주 예수 해변서(통일284)";
		titleArray[198]=   "199. 나의 사랑하는 책(통일234)";
		titleArray[199]=   "200. 달고 오묘한 그 말씀(통일235)";
		titleArray[200]=   "201. 참 사람되신 말씀(통일240)";
		titleArray[201]=   "202. 하나님 아버지 주신 책은(통일241)";
		titleArray[202]=   "203. 하나님의 말씀은";
		titleArray[203]=   "204. 주의 말씀 듣고서(통일379)";
		titleArray[204]=   "205. 주 예수 크신 사랑(통일236)";
		titleArray[205]=   "206. 주님의 귀한 말씀은";
		titleArray[206]=   "207. 귀하신 주님 계신곳(통일243)";
		titleArray[207]=   "208. 내 주의 나라와(통일246)";
		titleArray[208]=   "209. 이 세상 풍파 심하고(통일247)";
		titleArray[209]=   "210. 시온성과 같은 교회(통일245)";
		titleArray[210]=   "211. 값비싼 향유를 주께 드린(통일346)";
		titleArray[211]=   "212. 겸손히 주를 섬길 때(통일347)";
		titleArray[212]=   "213. 나의 생명드리니(통일348)";
		titleArray[213]=   "214. 나 주의 도움 받고자(통일349)";
		titleArray[214]=   "215. 내 죄 속해 주신 주께(통일354)";
		titleArray[215]=   "216. 성자의 귀한 몸(통일356)";
		titleArray[216]=   "217. 하나님이 말씀하시기를(통일362)";
		titleArray[217]=   "218. 네 맘과 정성을 다하여서(통일369)";
		titleArray[218]=   "219. 주 하나님의 사랑은(통일279)";
		titleArray[219]=   "220. 사랑하는 주님 앞에(통일278)";
		titleArray[220]=   "221. 주 믿는 형제들(통일525)";
		titleArray[221]=   "222. 우리 다시 만날 때까지(통일524)";
		titleArray[222]=   "223. 하나님은 우리들의";
		titleArray[223]=   "224. 정한 물로 우리 죄를";
		titleArray[224]=   "225. 실로암 샘물가에 핀(통일298)";
		titleArray[225]=   "226. 성령으로 세례 받아";
		titleArray[226]=   "227. 주 앞에 성찬 받기 위하여(통일283)";
		titleArray[227]=   "228. 오 나의 주님 친히 뵈오니(통일285)";
		titleArray[228]=   "229. 아무 흠도 없고(통일281)";
		titleArray[229]=   "230. 우리의 참되신 구주시니";
		titleArray[230]=   "231. 우리 다같이 무릎 꿇고서";
		titleArray[231]=   "232. 유월절 때가 이르매(통일282)";
		titleArray[232]=   "233. 자비로 그 몸 찢기시고";
		titleArray[233]=   "234. 구주 예수 그리스도(통일220)";
		titleArray[234]=   "235. 보아라 즐거운 우리 집(통일222)";
		titleArray[235]=   "236. 우리 모든 수고 끝나(통일223)";
		titleArray[236]=   "237. 저 건너편 강 언덕에(통일226)";
		titleArray[237]=   "238. 해지는 저편";
		titleArray[238]=   "239. 저 뵈는 본향집(통일230)";
		titleArray[239]=   "240. 주가 맡긴 모든 역사(통일231)";
		titleArray[240]=   "241. 아름다운 본향(통일232)";
		titleArray[241]=   "242. 황무지가 장미꽃 같이(통일233)";
		titleArray[242]=   "243. 저 요단강 건너편에(통일224)";
		titleArray[243]=   "244. 구원 받은 천국의 성도들";
		titleArray[244]=   "245. 저 좋은 낙원 이르니(통일228)";
		titleArray[245]=   "246. 나 가난복지 귀한 성에(통일221)";
		titleArray[246]=   "247. 보아라 저 하늘에";
		titleArray[247]=   "248. 언약의 주 하나님";
		titleArray[248]=   "249. 주 사랑하는 자 다 찬송할 때에(통일249)";
		titleArray[249]=   "250. 구주의 십자가 보혈로(통일182)";
		titleArray[250]=   "251. 놀랍다 주님의 큰 은혜(통일137)";
		titleArray[251]=   "252. 나의 죄를 씻기는(통일184)";
		titleArray[252]=   "253. 그 자비하신 주님";
		titleArray[253]=   "254. 내 주의 보혈은(통일186)";
		titleArray[254]=   "255. 너희 죄 흉악하나(통일187)";
		titleArray[255]=   "256. 나의 죄 모두 지신 주님";
		titleArray[256]=   "257. 마음에 가득한 의심을 깨치고(통일189)";
		titleArray[257]=   "258. 샘물과 같은 보혈은(통일190)";
		titleArray[258]=   "259. 예수 십자가에 흘린 피로써(통일193)";
		titleArray[259]=   "260. 우리를 죄에서 구하시려(통일194)";
		titleArray[260]=   "261. 이 세상의 모든 죄를(통일195)";
		titleArray[261]=   "262. 날 구원하신 예수님(통일196)";
		titleArray[262]=   "263. 이 세상 험하고(통일197)";
		titleArray[263]=   "264. 정결하게 하는 샘이(통일198)";
		titleArray[264]=   "265. 주 십자가를 지심으로(통일199)";
		titleArray[265]=   "266. 주의 피로 이룬 샘물(통일200)";
		titleArray[266]=   "267. 주의 확실한 약속의 말씀 듣고(통일201)";
		titleArray[267]=   "268. 죄에서 자유를 얻게 함은(통일202)";
		titleArray[268]=   "269. 그 참혹한 십자가에(통일211)";
		titleArray[269]=   "270. 변찮는 주님의 사랑과(통일214)";
		titleArray[270]=   "271. 나와 같은 죄인위해";
		titleArray[271]=   "272. 고통의 멍에 벗으려고(통일330)";
		titleArray[272]=   "273. 나 주를 멀리 떠났다(통일331)";
		titleArray[273]=   "274. 나 행한것 죄 뿐이니(통일332)";
		titleArray[274]=   "275. 날마다 주와 멀어져(통일333)";
		titleArray[275]=   "276. 아버지여 이 죄인을(통일334)";
		titleArray[276]=   "277. 양떼를 떠나서(통일335)";
		titleArray[277]=   "278. 여러 해 동안 주 떠나(통일336)";
		titleArray[278]=   "279. 인애하신 구세주여(통일337)";
		titleArray[279]=   "280. 천부여 의지 없어서(통일338)";
		titleArray[280]=   "281. 요나처럼 순종않고";
		titleArray[281]=   "282. 큰 죄에 빠진 날 위해(통일339)";
		titleArray[282]=   "283. 나 속죄함을 받은 후(통일183)";
		titleArray[283]=   "284. 오랫동안 모든 죄 가운데 빠져(통일206)";
		titleArray[284]=   "285. 주의 말씀 받은 그날(통일209)";
		titleArray[285]=   "286. 주 예수님 내 맘에 오사(통일218)";
		titleArray[286]=   "287. 예수 앞에 나오면(통일205)";
		titleArray[287]=   "288. 예수를 나의 구주 삼고(통일204)";
		titleArray[288]=   "289. 주 예수 내 맘에 들어와(통일208)";
		titleArray[289]=   "290. 우리는 주님을 늘 배반하나(통일412)";
		titleArray[290]=   "291. 외롭게 사는 이 그 누군가(통일413)";
		titleArray[291]=   "292. 주 없이 살 수 없네(통일415)";
		titleArray[292]=   "293. 주의 사랑 비칠 때에(통일414)";
		titleArray[293]=   "294. 하나님은 외 아들을(통일416)";
		titleArray[294]=   "295. 큰 죄에 빠진 나를(통일417)";
		titleArray[295]=   "296. 죄인 구원 하시려고";
		titleArray[296]=   "297. 양 아흔 아홉 마리는(통일191)";
		titleArray[297]=   "298. 속죄하신 구세주를(통일35)";
		titleArray[298]=   "299. 하나님 사랑은(통일418)";
		titleArray[299]=   "300. 내 맘이 낙심되며(통일406)";
		titleArray[300]=   "301. 지금까지 지내 온 것(통일460)";
		titleArray[301]=   "302. 내 주 하나님 넓고 큰 은혜는(통일408)";
		titleArray[302]=   "303. 날 위하여 십자가의(통일403)";
		titleArray[303]=   "304. 그 크신 하나님의 사랑(통일404)";
		titleArray[304]=   "305. 나 같은 죄인 살리신(통일405)";
		titleArray[305]=   "306. 죽을 죄인 살려주신";
		titleArray[306]=   "307. 소리 없이 보슬보슬";
		titleArray[307]=   "308. 내 평생 살아온 길";
		titleArray[308]=   "309. 목마른 내 영혼(통일409)";
		titleArray[309]=   "310. 아 하나님의 은혜로(통일410)";
		titleArray[310]=   "311. 내 너를 위하여(통일185)";
		titleArray[311]=   "312. 너 하나님께 이끌리어(통일341)";
		titleArray[312]=   "313. 내 임금 예수 내 주여(통일352)";
		titleArray[313]=   "314. 내 구주 예수를 더욱 사랑(통일511)";
		titleArray[314]=   "315. 내 주되신 주를 참 사랑하고(통일512)";
		titleArray[315]=   "316. 주여 나의 생명";
		titleArray[316]=   "317. 내 주 예수 주신 은혜(통일353)";
		titleArray[317]=   "318. 순교자의 흘린피가";
		titleArray[318]=   "319. 말씀으로 이세상을";
		titleArray[319]=   "320. 나의 죄를 정케하사(통일350)";
		titleArray[320]=   "321. 날 대속하신 예수께(통일351)";
		titleArray[321]=   "322. 세상의 헛된 신을 버리고(통일357)";
		titleArray[322]=   "323. 부름받아 나선 이 몸(통일355)";
		titleArray[323]=   "324. 예수 나를 오라 하네(통일360)";
		titleArray[324]=   "325. 예수가 함께 계시니(통일359)";
		titleArray[325]=   "326. 내 죄를 회개하고(통일368)";
		titleArray[326]=   "327. 주님 주실 화평(통일361)";
		titleArray[327]=   "328. 너 주의 사람아(통일374)";
		titleArray[328]=   "329. 주 날 불러 이르소서(통일267)";
		titleArray[329]=   "330. 어둔밤 쉬 되리니(통일370)";
		titleArray[330]=   "331. 영광을 받으신 만유의 주여(통일375)";
		titleArray[331]=   "332. 우리는 부지런한";
		titleArray[332]=   "333. 충성하라 죽도록(통일381)";
		titleArray[333]=   "334. 위대하신 주를";
		titleArray[334]=   "335. 크고 놀라운 평화가";
		titleArray[335]=   "336. 환난과 핍박 중에도(통일383)";
		titleArray[336]=   "337. 내 모든 시험 무거운 짐을(통일363)";
		titleArray[337]=   "338. 내 주를 가까이 하게 함은(통일364)";
		titleArray[338]=   "339. 내 주님 지신 십자가(통일365)";
		titleArray[339]=   "340. 어지러운 세상 중에(통일366)";
		titleArray[340]=   "341. 십자가를 내가 지고(통일367)";
		titleArray[341]=   "342. 너 시험을 당해(통일395)";
		titleArray[342]=   "343. 시험 받을 때에(통일443)";
		titleArray[343]=   "344. 믿음으로 가리라";
		titleArray[344]=   "345. 캄캄한 밤 사나운 바람 불 때(통일461)";
		titleArray[345]=   "346. 주 예수 우리 구하려(통일398)";
		titleArray[346]=   "347. 허락하신 새 땅에(통일382)";
		titleArray[347]=   "348. 마귀들과 싸울지라(통일388)";
		titleArray[348]=   "349. 나는 예수 따라가는(통일387)";
		titleArray[349]=   "350. 우리들의 싸울 것은(통일393)";
		titleArray[350]=   "351. 믿는 사람들은 군병 같으니(통일389)";
		titleArray[351]=   "352. 십자가 군병들아(통일390)";
		titleArray[352]=   "353. 십자가 군병되어서(통일391)";
		titleArray[353]=   "354. 주를 앙모하는 자(통일394)";
		titleArray[354]=   "355. 다같이 일어나(통일386)";
		titleArray[355]=   "356. 주 예수 이름 소리 높여(통일396)";
		titleArray[356]=   "357. 주 믿는 사람 일어나(통일397)";
		titleArray[357]=   "358. 주의 진리위해 십자가 군기(통일400)";
		titleArray[358]=   "359. 천성을 향해 가는 성도들아(통일401)";
		titleArray[359]=   "360. 행군 나팔 소리로(통일402)";
		titleArray[360]=   "361. 기도하는 이 시간(통일480)";
		titleArray[361]=   "362. 주여 복을 주시기를(통일481)";
		titleArray[362]=   "363. 내가 깊은 곳에서(통일479)";
		titleArray[363]=   "364. 내 기도하는 그 시간(통일482)";
		titleArray[364]=   "365. 마음 속에 근심있는 사람(통일484)";
		titleArray[365]=   "366. 어두운 내 눈 밝히사(통일485)";
		titleArray[366]=   "367. 인내하게 하소서 주여 우리를";
		titleArray[367]=   "368. 주 예수여 은혜를(통일486)";
		titleArray[368]=   "369. 죄짐 맡은 우리 구주(통일487)";
		titleArray[369]=   "370. 주 안에 있는 나에게(통일455)";
		titleArray[370]=   "371. 구주여 광풍이 일어(통일419)";
		titleArray[371]=   "372. 그 누가 나의 괴롬 알며(통일420)";
		titleArray[372]=   "373. 고요한 바다로(통일503)";
		titleArray[373]=   "374. 나의 믿음 약할 때(통일423)";
		titleArray[374]=   "375. 나는 갈길 모르니(통일421)";
		titleArray[375]=   "376. 나그네와 같은 내가(통일422)";
		titleArray[376]=   "377. 전능하신 여호와여(통일451)";
		titleArray[377]=   "378. 내 선한 목자(통일430)";
		titleArray[378]=   "379. 내 갈 길 멀고 밤은 깊은데(통일429)";
		titleArray[379]=   "380. 나의 생명 되신 주(통일424)";
		titleArray[380]=   "381. 나 캄캄한 밤 죄의 길에(통일425)";
		titleArray[381]=   "382. 너 근심걱정 말아라(통일432)";
		titleArray[382]=   "383. 눈을 들어 산을 보니(통일433)";
		titleArray[383]=   "384. 나의 갈길 다 가도록(통일434)";
		titleArray[384]=   "385. 못 박혀 죽으신(통일435)";
		titleArray[385]=   "386. 만세반석 열린 곳에(통일439)";
		titleArray[386]=   "387. 멀리 멀리 갔더니(통일440)";
		titleArray[387]=   "388. 비바람 칠 때와(통일441)";
		titleArray[388]=   "389. 내게로 오라 하신 주님";
		titleArray[389]=   "390. 예수가 거느리시니(통일444)";
		titleArray[390]=   "391. 오 놀라운 구세주(통일446)";
		titleArray[391]=   "392. 주여 어린 사슴이";
		titleArray[392]=   "393. 오 신실하신 주(통일447)";
		titleArray[393]=   "394. 이 세상의 친구들(통일449)";
		titleArray[394]=   "395. 자비하신 예수여(통일450)";
		titleArray[395]=   "396. 우리 주님 밤새워";
		titleArray[396]=   "397. 주 사랑안에 살면(통일454)";
		titleArray[397]=   "398. 어둠의 권세에서";
		titleArray[398]=   "399. 어린 양들아 두려워 말아라";
		titleArray[399]=   "400. 험한 시험 물속에서(통일463)";
		titleArray[400]=   "401. 주의 곁에 있을 때(통일457)";
		titleArray[401]=   "402. 나의 반석 나의 방패";
		titleArray[402]=   "403. 영원하신 주님의";
		titleArray[403]=   "404. 바다에 놀이 일 때에(통일477)";
		titleArray[404]=   "405. 주의 친절한 팔에 안기세(통일458)";
		titleArray[405]=   "406. 곤한 내 영혼 편히 쉴 곳과(통일464)";
		titleArray[406]=   "407. 구주와 함께 나 죽었으니(통일465)";
		titleArray[407]=   "408. 나 어느 곳에 있든지(통일466)";
		titleArray[408]=   "409. 나의 기쁨은 사랑의 주님께";
		titleArray[409]=   "410. 내 맘에 한 노래 있어(통일468)";
		titleArray[410]=   "411. 아 내 맘속에(통일473)";
		titleArray[411]=   "412. 내 영혼의 그윽히 깊은 데서(통일469)";
		titleArray[412]=   "413. 내 평생에 가는 길(통일470)";
		titleArray[413]=   "414. 이 세상은 요란하나(통일475)";
		titleArray[414]=   "415. 십자가 그늘 아래(통일471)";
		titleArray[415]=   "416. 너희 근심 걱정을";
		titleArray[416]=   "417. 주 예수 넓은 품에(통일476)";
		titleArray[417]=   "418. 기쁠 때나 슬플 때나";
		titleArray[418]=   "419. 주 날개 밑 내가 편안히 쉬네(통일478)";
		titleArray[419]=   "420. 너 성결키 위해(통일212)";
		titleArray[420]=   "421. 내가 예수 믿고서(통일210)";
		titleArray[421]=   "422. 거룩하게 하소서";
		titleArray[422]=   "423. 먹 보다도 더 검은(통일213)";
		titleArray[423]=   "424. 아버지여 나의 맘을(통일216)";
		titleArray[424]=   "425. 주님의 뜻을 이루소서(통일217)";
		titleArray[425]=   "426. 이 죄인을 완전케 하시옵고(통일215)";
		titleArray[426]=   "427. 맘 가난한 사람(통일516)";
		titleArray[427]=   "428. 내 영혼에 햇빛비치니(통일488)";
		titleArray[428]=   "429. 세상 모든 풍파 너를 흔들어(통일489)";
		titleArray[429]=   "430. 주와 같이 길가는 것(통일456)";
		titleArray[430]=   "431. 주 안에 기쁨있네";
		titleArray[431]=   "432. 큰 물결이 설레는 어둔 바다(통일462)";
		titleArray[432]=   "433. 귀하신 주여 날 붙드사(통일490)";
		titleArray[433]=   "434. 귀하신 친구 내게 계시니(통일491)";
		titleArray[434]=   "435. 나의 영원하신 기업(통일492)";
		titleArray[435]=   "436. 나 이제 주님의 새 생명 얻은 몸(통일493)";
		titleArray[436]=   "437. 하늘 보좌 떠나서";
		titleArray[437]=   "438. 내 영혼이 은총 입어(통일495)";
		titleArray[438]=   "439. 십자가로 가까이(통일496)";
		titleArray[439]=   "440. 어디든지 예수 나를 이끄면(통일497)";
		titleArray[440]=   "441. 은혜 구한 내게 은혜의 주님(통일498)";
		titleArray[441]=   "442. 저 장미꽃 위에 이슬(통일499)";
		titleArray[442]=   "443. 아침 햇살 비칠 때";
		titleArray[443]=   "444. 겟세마네 동산에서";
		titleArray[444]=   "445. 태산을 넘어 험곡에 가도(통일502)";
		titleArray[445]=   "446. 주 음성 외에는(통일500)";
		titleArray[446]=   "447. 이 세상 끝날까지(통일448)";
		titleArray[447]=   "448. 주님 가신 길을 따라";
		titleArray[448]=   "449. 예수 따라가며(통일377)";
		titleArray[449]=   "450. 내 평생 소원 이것 뿐(통일376)";
		titleArray[450]=   "451. 예수 영광 버리사(통일504)";
		titleArray[451]=   "452. 내 모든 소원 기도의 제목(통일505)";
		titleArray[452]=   "453. 예수 더 알기 원하네(통일506)";
		titleArray[453]=   "454. 주와 같이 되기를(통일508)";
		titleArray[454]=   "455. 주님의 마음을 본받는 자(통일507)";
		titleArray[455]=   "456. 거친 세상에서 실패하거든(통일509)";
		titleArray[456]=   "457. 겟세마네 동산의(통일510)";
		titleArray[457]=   "458. 너희 마음에 슬픔이 가득할 때(통일513)";
		titleArray[458]=   "459. 누가 주를 따라(통일514)";
		titleArray[459]=   "460. 뜻없이 무릎 꿇는(통일515)";
		titleArray[460]=   "461. 십자가를 질 수 있나(통일519)";
		titleArray[461]=   "462. 생명 진리 은혜되신(통일517)";
		titleArray[462]=   "463. 신자되기 원합니다(통일518)";
		titleArray[463]=   "464. 믿음의 새 빛을";
		titleArray[464]=   "465. 나 형제를 늘 위해(통일523)";
		titleArray[465]=   "466. 죽기까지 사랑하신 주";
		titleArray[466]=   "467. 높으신 주께서 낮아 지심은";
		titleArray[467]=   "468. 큰 사랑의 새 계명을";
		titleArray[468]=   "469. 내 주 하나님";
		titleArray[469]=   "470. 나의 몸이 상하여";
		titleArray[470]=   "471. 주여 나의 병든 몸을(통일528)";
		titleArray[471]=   "472. 네 병든 손 내밀라고(통일530)";
		titleArray[472]=   "473. 괴로움과 고통을";
		titleArray[473]=   "474. 의원되신 예수님의";
		titleArray[474]=   "475. 인류는 하나되게(통일272)";
		titleArray[475]=   "476. 꽃이 피고 새가 우는";
		titleArray[476]=   "477. 하나님이 창조하신";
		titleArray[477]=   "478. 참 아름다워라(통일78)";
		titleArray[478]=   "479. 괴로운 인생길 가는 몸이(통일290)";
		titleArray[479]=   "480. 천국에서 만나보자(통일293)";
		titleArray[480]=   "481. 때 저물어서 날이 어두니(통일531)";
		titleArray[481]=   "482. 참 즐거운 노래를(통일49)";
		titleArray[482]=   "483. 구름 같은 이 세상(통일532)";
		titleArray[483]=   "484. 내 맘의 주여 소망 되소서(통일533)";
		titleArray[484]=   "485. 세월이 흘러 가는데(통일534)";
		titleArray[485]=   "486. 이 세상에 근심된 일이 많고(통일474)";
		titleArray[486]=   "487. 어두움 후에 빛이 오며(통일535)";
		titleArray[487]=   "488. 이 몸의 소망 무언가(통일539)";
		titleArray[488]=   "489. 저 요단강 건너편에 찬란하게(통일541)";
		titleArray[489]=   "490. 주여 지난 밤 내 꿈에(통일542)";
		titleArray[490]=   "491. 저 높은 곳을 향하여(통일543)";
		titleArray[491]=   "492. 잠시 세상에 내가 살면서(통일544)";
		titleArray[492]=   "493. 하늘가는 밝은 길이(통일545)";
		titleArray[493]=   "494. 만세반석 열리니(통일188)";
		titleArray[494]=   "495. 익은 곡식 거둘 자가(통일271)";
		titleArray[495]=   "496. 새벽부터 우리(통일260)";
		titleArray[496]=   "497. 주 예수 넓은 사랑(통일274)";
		titleArray[497]=   "498. 저 죽어가는 자 다 구원하고(통일275)";
		titleArray[498]=   "499. 흑암에 사는 백성들을 보라(통일277)";
		titleArray[499]=   "500. 물위에 생명줄 던지어라(통일258)";
		titleArray[500]=   "501. 너 시온아 이 소식 전파하라(통일255)";
		titleArray[501]=   "502. 빛의 사자들이여(통일259)";
		titleArray[502]=   "503. 세상 모두 사랑 없어(통일373)";
		titleArray[503]=   "504. 주님의 명령 전달할 사자여(통일266)";
		titleArray[504]=   "505. 온 세상 위하여(통일268)";
		titleArray[505]=   "506. 땅 끝까지 복음을";
		titleArray[506]=   "507. 저 북방 얼음산과(통일273)";
		titleArray[507]=   "508. 우리가 지금은 나그네 되어도(통일270)";
		titleArray[508]=   "509. 기쁜 일이 있어 천국 종 치네(통일314)";
		titleArray[509]=   "510. 하나님의 진리 등대(통일276)";
		titleArray[510]=   "511. 예수 말씀하시기를(통일263)";
		titleArray[511]=   "512. 천성길을 버리고(통일328)";
		titleArray[512]=   "513. 헛된 욕망 길을 가며";
		titleArray[513]=   "514. 먼동 튼다 일어나라";
		titleArray[514]=   "515. 눈을 들어 하늘 보라(통일256)";
		titleArray[515]=   "516. 옳은 길 따르라 의의 길을(통일265)";
		titleArray[516]=   "517. 가난한 자 돌봐주며";
		titleArray[517]=   "518. 기쁜 소리 들리니(통일252)";
		titleArray[518]=   "519. 구주께서 부르되(통일251)";
		titleArray[519]=   "520. 듣는 사람마다 복음 전하여(통일257)";
		titleArray[520]=   "521. 구원으로 인도하는(통일253)";
		titleArray[521]=   "522. 웬 일인가 내 형제여(통일269)";
		titleArray[522]=   "523. 어둔 죄악 길에서(통일262)";
		titleArray[523]=   "524. 갈 길을 밝히 보이시니(통일313)";
		titleArray[524]=   "525. 돌아와 돌아와(통일315)";
		titleArray[525]=   "526. 목마른 자들아(통일316)";
		titleArray[526]=   "527. 어서 돌아오오(통일317)";
		titleArray[527]=   "528. 예수가 우리를 부르는 소리(통일318)";
		titleArray[528]=   "529. 온유한 주님의 음성(통일319)";
		titleArray[529]=   "530. 주께서 문에 오셔서(통일320)";
		titleArray[530]=   "531. 자비한 주께서 부르시네(통일321)";
		titleArray[531]=   "532. 주께로 한 걸음씩(통일323)";
		titleArray[532]=   "533. 우리 주 십자가";
		titleArray[533]=   "534. 주님 찾아 오셨네(통일324)";
		titleArray[534]=   "535. 주 예수 대문 밖에(통일325)";
		titleArray[535]=   "536. 죄짐에 눌린 사람은(통일326)";
		titleArray[536]=   "537. 형제여 지체말라(통일329)";
		titleArray[537]=   "538. 죄짐을 지고서 곤하거든(통일327)";
		titleArray[538]=   "539. 너 예수께 조용히 나가(통일483)";
		titleArray[539]=   "540. 주의 음성을 내가 들으니(통일219)";
		titleArray[540]=   "541. 꽃이 피는 봄날에만";
		titleArray[541]=   "542. 구주 예수 의지함이(통일340)";
		titleArray[542]=   "543. 어려운 일 당할때(통일342)";
		titleArray[543]=   "544. 울어도 못하네(통일343)";
		titleArray[544]=   "545. 이 눈에 아무 증거 아니 뵈어도(통일344)";
		titleArray[545]=   "546. 주님 약속하신 말씀 위에서(통일399)";
		titleArray[546]=   "547. 나 같은 죄인 까지도";
		titleArray[547]=   "548. 날 구속하신";
		titleArray[548]=   "549. 내 주여 뜻대로(통일431)";
		titleArray[549]=   "550. 시온의 영광이 빛나는 아침(통일248)";
		titleArray[550]=   "551. 오늘까지 복과 은혜(통일296)";
		titleArray[551]=   "552. 아침 해가 돋을 때(통일358)";
		titleArray[552]=   "553. 새해 아침 환히 밝았네";
		titleArray[553]=   "554. 종소리 크게 울려라(통일297)";
		titleArray[554]=   "555. 우리 주님 모신 가정";
		titleArray[555]=   "556. 날마다 주님을 의지하는";
		titleArray[556]=   "557. 에덴의 동산처럼";
		titleArray[557]=   "558. 미더워라 주의 가정";
		titleArray[558]=   "559. 사철에 봄바람 불어 잇고(통일305)";
		titleArray[559]=   "560. 주의 발자취를 따름이";
		titleArray[560]=   "561. 예수님의 사랑은";
		titleArray[561]=   "562. 예루살렘 아이들";
		titleArray[562]=   "563. 예수 사랑하심을(통일411)";
		titleArray[563]=   "564. 예수께서 오실 때에(통일299)";
		titleArray[564]=   "565. 예수께로 가면 나는 기뻐요(통일300)";
		titleArray[565]=   "566. 사랑의 하나님(통일301)";
		titleArray[566]=   "567. 다정하신 목자 예수(통일436)";
		titleArray[567]=   "568. 하나님은 나의 목자시니";
		titleArray[568]=   "569. 선한 목자 되신 우리 주(통일442)";
		titleArray[569]=   "570. 주는 나를 기르시는 목자(통일453)";
		titleArray[570]=   "571. 역사 속에 보냄 받아";
		titleArray[571]=   "572. 바다같이 넓은 은혜";
		titleArray[572]=   "573. 말씀에 순종하여";
		titleArray[573]=   "574. 가슴마다 파도친다(통일303)";
		titleArray[574]=   "575. 주님께 귀한 것 드려(통일302)";
		titleArray[575]=   "576. 하나님의 뜻을 따라";
		titleArray[576]=   "577. 낳으시고 길러주신";
		titleArray[577]=   "578. 언제나 바라봐도";
		titleArray[578]=   "579. 어머니의 넓은 사랑(통일304)";
		titleArray[579]=   "580. 삼천리 반도 금수강산(통일371)";
		titleArray[580]=   "581. 주 하나님 이 나라를 지켜 주시고";
		titleArray[581]=   "582. 어둔밤 마음에 잠겨(통일261)";
		titleArray[582]=   "583. 이 민족에 복음을";
		titleArray[583]=   "584. 우리나라 지켜주신";
		titleArray[584]=   "585. 내 주는 강한 성이요(통일384)";
		titleArray[585]=   "586. 어느 민족 누구게나(통일521)";
		titleArray[586]=   "587. 감사하는 성도여(통일306)";
		titleArray[587]=   "588. 공중 나는 새를 보라(통일307)";
		titleArray[588]=   "589. 넓은 들에 익은 곡식(통일308)";
		titleArray[589]=   "590. 논밭에 오곡백과(통일309)";
		titleArray[590]=   "591. 저 밭에 농부 나가(통일310)";
		titleArray[591]=   "592. 산마다 불이 탄다 고운 단풍에(통일311)";
		titleArray[592]=   "593. 아름다운 하늘과(통일312)";
		titleArray[593]=   "594. 감사하세 찬양하세";
		titleArray[594]=   "595. 내 맡은 본분은(통일372)";
		titleArray[595]=   "596. 영광은 주님 홀로";
		titleArray[596]=   "597. 이전에 주님을 내가 몰라(통일378)";
		titleArray[597]=   "598. 천지 주관 하는 주님(통일244)";
		titleArray[598]=   "599. 우리의 기도 들어주시옵소서";
		titleArray[599]=   "600. 교회의 참된 터는(통일242)";
		titleArray[600]=   "601. 하나님이 정하시고";
		titleArray[601]=   "602. 성부님께 빕니다(통일286)";
		titleArray[602]=   "603. 태초에 하나님이";
		titleArray[603]=   "604. 완전한 사랑(통일288)";
		titleArray[604]=   "605. 오늘 모여 찬송함은(통일287)";
		titleArray[605]=   "606. 해보다 더 밝은 저 천국(통일291)";
		titleArray[606]=   "607. 내 본향 가는 길(통일292)";
		titleArray[607]=   "608. 후일에 생명 그칠때(통일295)";
		titleArray[608]=   "609. 이 세상 살 때에";
		titleArray[609]=   "610. 고생과 수고가 지난 후(통일289)";
		titleArray[610]=   "611. 주님 오라 부르시어";
		titleArray[611]=   "612. 이 땅에서 주를 위해";
		titleArray[612]=   "613. 사랑의 주 하나님";
		titleArray[613]=   "614. 얼마나 아프셨나";
		titleArray[614]=   "615. 그 큰 일을 행하신";
		titleArray[615]=   "616. 주를 경배하리";
		titleArray[616]=   "617. 주님을 찬양합니다";
		titleArray[617]=   "618. 나 주님을 사랑합니다";
		titleArray[618]=   "619. 놀라운 그 이름";
		titleArray[619]=   "620. 여기에 모인 우리";
		titleArray[620]=   "621. 찬양하라 내 영혼아";
		titleArray[621]=   "622. 거룩한 밤";
		titleArray[622]=   "623. 주님의 시간에";
		titleArray[623]=   "624. 우리 모두 찬양해";
		titleArray[624]=   "625. 거룩 거룩 거룩한 하나님";
		titleArray[625]=   "626. 만민들아 다 경배하라";
		titleArray[626]=   "627. 할렐루야 할렐루야 다 함께";
		titleArray[627]=   "628. 아멘 아멘 아멘 영광과 존귀를";
		titleArray[628]=   "629. 거룩 거룩 거룩";
		titleArray[629]=   "630. 진리와 생명 되신 주(통일547)";
		titleArray[630]=   "631. 우리 기도를(통일549)";
		titleArray[631]=   "632. 주여 주여 우리를";
		titleArray[632]=   "633. 나의 하나님 받으소서";
		titleArray[633]=   "634. 모든 것이 주께로부터(통일70)";
		titleArray[634]=   "635. 하늘에 계신(주기도문)";
		titleArray[635]=   "636. 하늘에 계신(주기도문)(통일548)";
		titleArray[636]=   "637. 주님 우리의 마음을 여시어";
		titleArray[637]=   "638. 주 너를 지키시고(통일550)";
		titleArray[638]=   "639. 주 함께 하소서";
		titleArray[639]=   "640. 아멘(통일554)";
		titleArray[640]=   "641. 아멘(통일552)";
		titleArray[641]=   "642. 아멘";
		titleArray[642]=   "643. 아멘(통일555)";
		titleArray[643]=   "644. 아멘(통일557)";
		// Index 644 is the last slot of the 645-element array. Every index from 0 to 644 must be
		// assigned, or the copy loops below would add a null row to a tab.
		titleArray[644]=   "645. 아멘(통일558)";

	   // i from 0 to 98 covers hymns 1-99, 99 rows, which matches list1's position+1.
	   for(int i=0; i<99; i++)
		   titleName1.add(titleArray[i]);
	   // i from 99 to 198 covers hymns 100-199, matching list2, which adds 100 to the row
	   // position.
	   for(int i=99; i<199; i++)
		   titleName2.add(titleArray[i]);
	   // i from 199 to 298 covers hymns 200-299, matching list3's offset of 200.
	   for(int i=199; i<299; i++)
		   titleName3.add(titleArray[i]);
	   // i from 299 to 398 covers hymns 300-399, matching list4's offset of 300.
	   for(int i=299; i<399; i++)
		   titleName4.add(titleArray[i]);
	   // i from 399 to 498 covers hymns 400-499, matching list5's offset of 400.
	   for(int i=399; i<499; i++)
		   titleName5.add(titleArray[i]);
	   // i from 499 to 644 covers hymns 500-645, 146 rows. The upper bound 645 is titleArray's
	   // length, so the last title is included.
	   for(int i=499; i<645; i++)
		   titleName6.add(titleArray[i]);
	}  //  makeHymnTitleArray()
}
