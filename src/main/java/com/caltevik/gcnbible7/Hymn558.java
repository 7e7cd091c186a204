/*
 * Shows 558 numbered titles split across six tabs and opens a music or lyrics screen for a chosen
 * number, which the user either types into a numeric field or picks from a list. onCreate finds
 * the views, builds the tabs, binds each ListView to its own ArrayList through an ArrayAdapter,
 * then fills those lists with makeHymnTitleArray. Each path that opens the music or lyrics screen
 * first stores the chosen number in the shared Global application object's hymnNo field. Each path
 * also checks gb.bReg: when it is false, only number 1 opens and the search screen is refused. The
 * lyrics path additionally reads the text from a bundled asset with loadHymnData and passes it as
 * an intent extra.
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
 * Activity that hosts the tab layout and all click handling; TabActivity's getTabHost needs the
 * hymn558 layout to contain the framework tabhost id, and the tab contents are the list views lv1
 * to lv6 from that same layout.
 */
public class Hymn558 extends TabActivity {
	
	/**
	 * Holds the activity itself so the anonymous search-button listener can pass it as a Context
	 * to its Intent and Toast; inside that listener, this would refer to the listener object, not
	 * the activity.
	 */
	Context c = this;
	/**
	 * Application object, assigned in onCreate. Its hymnNo field receives every chosen number, and
	 * its bReg flag decides whether numbers above 1 and the search screen are allowed.
	 */
	private Global gb = null;
	/**
	 * Tab container taken from TabActivity in onCreate; tabs are added to it in range order, so
	 * tab index 0 is the first range and index 5 the last.
	 */
	private TabHost mTabHost = null;

	/**
	 * One adapter per tab. Adapter n is built over titleName n and attached to list n, so the
	 * three numbered families must stay aligned.
	 */
	private ArrayAdapter<String> m_adapter1 = null;
	private ArrayAdapter<String> m_adapter2 = null;
	private ArrayAdapter<String> m_adapter3 = null;
	private ArrayAdapter<String> m_adapter4 = null;
	private ArrayAdapter<String> m_adapter5 = null;
	private ArrayAdapter<String> m_adapter6 = null;
	/**
	 * Backing lists for the six tabs, filled only by makeHymnTitleArray: 99 titles in the first,
	 * 100 in each of the next four and 59 in the last, for 558 in all.
	 */
	private ArrayList<String>titleName1 = new ArrayList<String>();
	private ArrayList<String>titleName2 = new ArrayList<String>();
	private ArrayList<String>titleName3 = new ArrayList<String>();
	private ArrayList<String>titleName4 = new ArrayList<String>();
	private ArrayList<String>titleName5 = new ArrayList<String>();
	private ArrayList<String>titleName6 = new ArrayList<String>();
	/**
	 * List views for tabs 1 to 6. A row position becomes a hymn number in each list's click
	 * listener, and each list uses a different offset that matches where its titles start in
	 * titleArray.
	 */
	ListView list1,list2,list3,list4,list5,list6;

	/**
	 * Filled by makeHymnTitleArray with the 558 titles in number order, so index i holds the title
	 * of hymn i+1 (index 0 is hymn 1, index 557 is hymn 558).
	 */
	public String [] titleArray = new String [558];
	public String [] searchArray = new String [558];
	/**
	 * Numeric input read by both the music and lyrics buttons. An empty field, or a value outside
	 * 1 to 558, only shows a toast and changes no state.
	 */
	private EditText number_et;
	/**
	 * The music and lyrics buttons share the same validation steps; the search button ignores the
	 * number field.
	 */
	private Button lyrics_bt,music_bt,searchMode_bt;
	/**
	 * Lyrics last loaded by the lyrics button. They are sent to HymnKasa under the extra key
	 * HymnKasa, and they stay set even when the trial toast blocks opening.
	 */
	public String strHymnKasa;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call must come first; TabActivity sets up its own tab host state there.
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null and the
		// later setter calls throw.
		setContentView(R.layout.hymn558);
		// getApplication returns the application instance declared for the app; the cast assumes
		// that class is Global, otherwise it throws ClassCastException at startup.
		gb = (Global)this.getApplication();

		number_et = (EditText)findViewById(R.id.number_et);
		lyrics_bt = (Button)findViewById(R.id.lyrics_bt);
		music_bt = (Button)findViewById(R.id.music_bt);
		searchMode_bt = (Button)findViewById(R.id.searchMode_bt);
		list1 = (ListView)findViewById(R.id.lv1);
		list2 = (ListView)findViewById(R.id.lv2);
		list3 = (ListView)findViewById(R.id.lv3);
		list4 = (ListView)findViewById(R.id.lv4);
		list5 = (ListView)findViewById(R.id.lv5);
		list6 = (ListView)findViewById(R.id.lv6);

		// Shows a digits-only keyboard; the buttons still read the field as text and parse it
		// themselves, with overflow caught there.
		number_et.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		// Requires that setContentView already supplied the tab host views from the layout.
		mTabHost = getTabHost();

		// Each tab spec gets a distinct tag, a short range label as its indicator and one list
		// view as its content. The ranges must match the offsets the list click listeners add to
		// row positions.
		mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목1-99")
				.setIndicator("1-99")
				.setContent(R.id.lv1));
		mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목100-199")
				.setIndicator("100~")
				.setContent(R.id.lv2));
		mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목200-299")
				.setIndicator("200~")
				.setContent(R.id.lv3));
		mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목300-399")
				.setIndicator("300~")
				.setContent(R.id.lv4));
		mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목400-499")
				.setIndicator("400~")
				.setContent(R.id.lv5));
		mTabHost.addTab(mTabHost.newTabSpec("찬송가 제목500-558")
				.setIndicator("500~")
				.setContent(R.id.lv6));
		// Opens the activity on the first tab, whose rows start at hymn 1.
		mTabHost.setCurrentTab(0);

		// Adapters are attached while the title lists are still empty. ArrayAdapter keeps the list
		// object it is given, so the titles that makeHymnTitleArray adds later in onCreate appear
		// when the lists are first drawn.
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
		
		// Must run after the adapters are created over the titleName lists, and only once, since
		// each call appends another full set of titles to all six lists.
		makeHymnTitleArray();

		// Music button: validates the typed number, stores it in gb.hymnNo and opens HymnMusic
		// when the trial rule allows.
		music_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The empty check comes before parsing because parseInt on an empty string would
				// throw; empty input shows a prompt toast and stops.
				String strHymnNo = number_et.getText().toString();
				if(strHymnNo.length() < 1) {
					Toast.makeText(getBaseContext(), "찬송가 번호를 입력하세요", Toast.LENGTH_SHORT).show();
				} else {
					int hymnNo;
					try {
						// Only values from 1 to 558 pass the next check. For example, 600 gives
						// the range toast, 0 gives the same toast, and 42 goes on.
						hymnNo = Integer.parseInt(strHymnNo);
					} catch (NumberFormatException e) {
						hymnNo = 0;	// too many digits: treated as out of range
					}
					if(hymnNo < 1 || hymnNo > 558) {
						Toast.makeText(getBaseContext(), "1~558사이의 숫자를 입력하세요", Toast.LENGTH_SHORT).show();                        
					} else {
						// The music intent below carries no extras, so the chosen number is left
						// only in gb.hymnNo.
						gb.hymnNo = hymnNo;
						// Hymn 1 is available in the trial version as well
						if(gb.hymnNo==1) {
							// Number 1 opens whatever gb.bReg holds, so the first hymn works
							// without registration.
							Intent i = new Intent(getApplicationContext(), HymnMusic.class);
							startActivity(i);
						} else if(gb.bReg) {
							// Registered users can open any number from 2 to 558 here.
							Intent i = new Intent(getApplicationContext(), HymnMusic.class);
						    startActivity(i);
						} else {
							// Reached only when bReg is false and the number is 2 to 558, so this
							// check always holds and the trial toast is shown.
							if(gb.hymnNo > 1) {
								Toast.makeText(getBaseContext(), "시험판에서는 1장만 볼 수 있습니다.", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		});

		// Lyrics button: validates the number the same way as the music button, but also loads the
		// lyrics text and passes it to HymnKasa.
		lyrics_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Empty input shows the prompt toast before any parsing, as in the music button.
				String strHymnNo = number_et.getText().toString();
				if(strHymnNo.length() < 1) {
					Toast.makeText(getBaseContext(), "찬송가 번호를 입력하세요", Toast.LENGTH_SHORT).show();
				} else {
					int hymnNo;
					try {
						hymnNo = Integer.parseInt(strHymnNo);
					} catch (NumberFormatException e) {
						hymnNo = 0;	// too many digits: treated as out of range
					}
					// Same 1 to 558 range as the music button and the tabs.
					if(hymnNo < 1 || hymnNo > 558) {
						Toast.makeText(getBaseContext(), "1~558사이의 숫자를 입력하세요", Toast.LENGTH_SHORT).show();                        
					} else {
						gb.hymnNo = hymnNo;
						// Lyrics are read before the registration check, so the asset file is read
						// even when the trial toast ends up being shown instead.
						strHymnKasa = loadHymnData(hymnNo);
						// Hymn 1 is available in the trial version as well
						if(gb.hymnNo==1) {
							Intent i = new Intent(getApplicationContext(), HymnKasa.class);
							// HymnKasa receives the lyrics text as a string extra under the key
							// HymnKasa.
							i.putExtra("HymnKasa", strHymnKasa);
							startActivity(i);
						} else if(gb.bReg) {
							Intent i = new Intent(getApplicationContext(), HymnKasa.class);
							i.putExtra("HymnKasa", strHymnKasa);
						    startActivity(i);
						} else {
							// Reached only without registration for numbers 2 to 558, so the toast
							// is always shown here.
							if(gb.hymnNo > 1) {
								Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		});

		// Search button: opens HymnSearch only when gb.bReg is true. No number is read or stored
		// on this path.
		searchMode_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				if(gb.bReg) {
					startActivity(new Intent(c, HymnSearch.class));
				} else {
					Toast.makeText(c, "시험판에서는 사용하실 수 없습니다.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// Tab 1 click handler: maps the row to a number, stores it in gb.hymnNo and applies the
		// trial rule before opening HymnMusic.
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
				// Tab 1 starts at hymn 1, so row 0 is hymn 1 and row 98 is hymn 99.
				int hymnNo = position+1;
				gb.hymnNo = hymnNo;
				Intent i = new Intent(getApplicationContext(), HymnMusic.class);
				// Registered users open any row; otherwise only hymn 1 opens, and this is the only
				// tab that contains it.
				if(gb.bReg) {
				    startActivity(i);
				} else {
					if(gb.hymnNo==1) {
						startActivity(i);
					} else {
						Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
					}
				}
			}                 
		});

		// Tab 2 click handler, same flow as tab 1 with a different row offset.
		list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
				// titleName2 starts at titleArray index 99, which is hymn 100, so row p is hymn
				// p+100; for example, row 99 is hymn 199.
				int hymnNo = position+100;
				gb.hymnNo = hymnNo;
				Intent i = new Intent(getApplicationContext(), HymnMusic.class);
				if(gb.bReg) {
				    startActivity(i);
				} else {
					// hymnNo here is at least 100, so without registration this tab always shows
					// the trial toast.
					if(gb.hymnNo==1) {
						startActivity(i);
					} else {
						Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
					}
				}
			}                 
		});

		// Tab 3 click handler, same flow as the others.
		list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
				// titleName3 is built from indices 199 to 298, so row 0 is hymn 200 and row 99 is
				// hymn 299.
				int hymnNo = position+200;
				gb.hymnNo = hymnNo;
				Intent i = new Intent(getApplicationContext(), HymnMusic.class);
				if(gb.bReg) {
				    startActivity(i);
				} else {
					// hymnNo is at least 200 here, so an unregistered user always gets the toast.
					if(gb.hymnNo==1) {
						startActivity(i);
					} else {
						Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
					}
				}
			}                 
		});

		// Tab 4 click handler, same flow as the others.
		list4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
				// Row 0 is hymn 300 and row 99 is hymn 399, matching indices 299 to 398.
				int hymnNo = position+300;
				gb.hymnNo = hymnNo;
				Intent i = new Intent(getApplicationContext(), HymnMusic.class);
				if(gb.bReg) {
				    startActivity(i);
				} else {
					if(gb.hymnNo==1) {
						startActivity(i);
					} else {
						Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
					}
				}
			}                 
		});

		// Tab 5 click handler, same flow as the others.
		list5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
				// Row 0 is hymn 400 and row 99 is hymn 499, matching indices 399 to 498.
				int hymnNo = position+400;
				gb.hymnNo = hymnNo;
				Intent i = new Intent(getApplicationContext(), HymnMusic.class);
				if(gb.bReg) {
				    startActivity(i);
				} else {
					if(gb.hymnNo==1) {
						startActivity(i);
					} else {
						Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
					}
				}
			}                 
		});

		// Tab 6 click handler, same flow as the others.
		list6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
				// Tab 6 holds only 59 rows, so p runs 0 to 58 and hymnNo runs 500 to 558, never
				// past the range accepted by the buttons.
				int hymnNo = position+500;
				gb.hymnNo = hymnNo;
				Intent i = new Intent(getApplicationContext(), HymnMusic.class);
				if(gb.bReg) {
				    startActivity(i);
				} else {
					if(gb.hymnNo==1) {
						startActivity(i);
					} else {
						Toast.makeText(getBaseContext(), "시험판에서는 1장만 보실 수 있습니다.", Toast.LENGTH_SHORT).show();
					}
				}
			}                 
		});
		
	}

	// Reads the lyrics of the given hymn from line hymnNo of the asset file (format: key=text)
	public String loadHymnData(int hymnNo) {
		// Counts lines read so far; the first line read makes it 1, so line numbers line up with
		// hymn numbers.
		int count = 0;
		// Returned unchanged when no line matches, so the result is an empty string if the file
		// has fewer than hymnNo lines.
		String strContents ="";

		AssetManager assetManager = getResources().getAssets();
		InputStream is;

		// The asset is opened from the APK and decoded as EUC-KR, so it must be stored in that
		// encoding; any other encoding would garble non-ASCII text rather than fail.
		try {
			is = assetManager.open("hymn558.txt", AssetManager.ACCESS_BUFFER);
			BufferedReader br = new BufferedReader(new InputStreamReader(is,"EUC-KR"));
			// Reads lines one at a time until the wanted line is parsed or the file ends.
			while(true){
				String strData = br.readLine();
	            // End of file before reaching hymnNo leaves strContents empty.
	            if(strData == null) break;
	            if(++count < hymnNo) continue;
	            if(count == hymnNo) {
	            	// Splits on '='. The first token is the key and is discarded, and only the
	            	// second token is kept, so any text after a further '=' is dropped. A line
	            	// with nothing after its '=' makes the second nextToken throw
	            	// NoSuchElementException.
	            	StringTokenizer stk = new StringTokenizer(strData,"=");
	            	stk.nextToken();
	            	strContents = stk.nextToken();
	            	// Each 'CrLf ' marker, including its trailing space, becomes a blank line, and
	            	// one newline is added before and after. For example, "a CrLf b" becomes a
	            	// newline, "a ", two newlines, "b" and a final newline.
	            	strContents = "\n" + strContents.replace("CrLf ", "\n\n") + "\n";
	                break;
	            }
	            if(count > hymnNo) break;
			}
			// Reached only when the loop finishes without an exception; both close calls release
			// the same underlying asset stream.
			is.close();
			br.close();
			return strContents;
		} catch(IOException e) {
			// Open or read failures are rethrown unchecked, so a missing or unreadable asset ends
			// the click handler with a crash rather than returning empty lyrics.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds titleArray and splits it into the six tab lists by index ranges that match the
	 * offsets used in the list click listeners.
	 */
	public void makeHymnTitleArray() {
		// Titles are in number order, each starting with its number and a dot. The copy loop below
		// reads exactly 558 entries, so this array must hold at least that many or it throws
		// ArrayIndexOutOfBoundsException.
		String titleArray2[] = {"1.\ub9cc\ubcf5\uc758 \uadfc\uc6d0 \ud558\ub098\ub2d8",
				"2.\uc131\ubd80 \uc131\uc790 \uc131\ub839\uaed8",
				"3.\uc774 \ucc9c\uc9c0\uac04 \ub9cc\ubb3c\ub4e4\uc544",
				"4.\uc131\ubd80 \uc131\uc790\uc640 \uc131\ub839",
				"5.\uc8fc \uc131\ubd80 \uc131\uc790 \uc131\ub839\uaed8",
				"6.\ucc2c\uc591 \uc131\ubd80 \uc131\uc790 \uc131\ub839",
				"7.\uad6c\uc8fc\uc640 \uc655\uc774\uc2e0 \uc6b0\ub9ac\uc758 \ud558\ub098\ub2d8",
				"8.\ubaa9\uc18c\ub9ac \ub192\uc5ec\uc11c", "9.\uac70\ub8e9 \uac70\ub8e9 \uac70\ub8e9",
				"10.\uac70\ub8e9\ud558\uc2e0 \ud558\ub098\ub2d8", "11.\uac70\ub8e9\ud55c \uc8fc\ub2d8\uaed8",
				"12.\uace0\ub09c\ubc1b\uc740 \uc8fc\ub97c \ubcf4\ub77c",
				"13.\uae30\ubed0\ud558\uba70 \uacbd\ubc30\ud558\uc138",
				"14.\uad6c\uc138\uc8fc\ub97c \uc544\ub294 \uc774\ub4e4",
				"15.\ub0b4\uc601\ud63c \uc774\uc81c \uae68\uc5b4\uc11c",
				"16.\ub0b4 \uc8fc\ub294 \uc0b4\uc544 \uacc4\uc2dc\uace0", "17.\ub0b4\uac00 \ud55c \ub9d8\uc73c\ub85c",
				"18.\ub0b4 \uc601\ud63c\uc544 \uace7 \uae68\uc5b4",
				"19.\ub0b4 \uc601\ud63c\uc544 \ucc2c\uc591\ud558\ub77c", "20.\ub2e4 \uac10\uc0ac\ub4dc\ub9ac\uc138",
				"21.\ub2e4 \ucc2c\uc591\ud558\uc5ec\ub77c",
				"22.\ub2e4 \ud568\uaed8 \uc8fc\ub97c \uacbd\ubc30\ud558\uc138",
				"23.\ub9cc \uc785\uc774 \ub0b4\uac8c \uc788\uc73c\uba74",
				"24.\ub2e4 \ub098\uc640 \ucc2c\uc1a1\ub4dc\ub9ac\uc138", "25.\uba74\ub958\uad00 \uac00\uc9c0\uace0",
				"26.\ub9cc\uc720\uc758 \uc8fc \uc55e\uc5d0", "27.\ube5b\ub098\uace0 \ub192\uc740 \ubcf4\uc88c\uc640",
				"28.\ubcf5\uc758 \uadfc\uc6d0 \uac15\ub9bc\ud558\uc0ac", "29.\uc131\ub3c4\uc5ec \ub2e4 \ud568\uaed8",
				"30.\uc5ec\ud638\uc640 \ud558\ub098\ub2d8",
				"31.\uc601\uad11\uc758 \uc655\uaed8 \ub2e4 \uacbd\ubc30\ud558\uba70",
				"32.\uc624 \ud558\ub098\ub2d8 \uc6b0\ub9ac\uc758 \ucc3d\uc870\uc8fc\uc2dc\ub2c8",
				"33.\uc628 \ucc9c\ud558 \ub9cc\ubb3c \uc6b0\ub7ec\ub7ec", "34.\uc804\ub2a5\uc655 \uc624\uc154\uc11c",
				"35.\uc18d\uc8c4\ud558\uc2e0 \uad6c\uc138\uc8fc\ub97c",
				"36.\uc8fc \uc608\uc218 \uc774\ub984 \ub192\uc774\uc5b4",
				"37.\uc8fc \uc608\uc218 \uc774\ub984 \ub192\uc774\uc5b4",
				"38.\uc8fc\uc758 \uc601\uad11 \ube5b\ub098\ub2c8", "39.\uc8fc \uc740\ud61c\ub97c \ubc1b\uc73c\ub824",
				"40.\uc8fc \ud558\ub098\ub2d8 \uc9c0\uc73c\uc2e0 \ubaa8\ub4e0 \uc138\uacc4",
				"41.\ub2e4 \ub098\uc640 \ucc2c\uc1a1\ub4dc\ub9ac\uc138",
				"42.\ucc2c\ub780\ud55c \uc8fc\uc758 \uc601\uad11\uc740",
				"43.\ucc2c\uc1a1\uc73c\ub85c \ubcf4\ub2f5\ud560 \uc218 \uc5c6\ub294",
				"44.\ucc2c\uc1a1\ud558\ub294 \uc18c\ub9ac \uc788\uc5b4",
				"45.\ucc38 \ub180\ub78d\ub3c4\ub2e4 \uc8fc \ud06c\uc2e0 \uc774\ub984",
				"46.\ucc2c\uc591\ud558\ub77c \ubcf5\ub418\uc2e0 \uad6c\uc138\uc8fc \uc608\uc218",
				"47.\uc8fc\uc5ec \uc6b0\ub9ac \ubb34\ub9ac\ub97c", "48.\ub9cc\uc720\uc758 \uc8fc\uc7ac",
				"49.\ucc38 \uc990\uac70\uc6b4 \ub178\ub798\ub97c", "50.\ud070 \uc601\ud654\ub85c\uc2e0 \uc8fc",
				"51.\uc874\uadc0\uc640 \uc601\uad11", "52.\ud587\ube5b\uc744 \ubc1b\ub294 \uacf3\ub9c8\ub2e4",
				"53.\ud558\ub298\uc5d0 \uac00\ub4dd \ucc2c \uc601\uad11\uc758 \ud558\ub098\ub2d8",
				"54.\ud558\ub098\ub2d8\uc774 \uce5c\ud788", "55.\ud558\ub098\ub2d8\uc758 \ud06c\uc2e0 \uc0ac\ub791",
				"56.\uc9c0\ub09c \uc774\ub808 \ub3d9\uc548\uc5d0", "57.\uc990\uac81\uac8c \uc548\uc2dd\ud560 \ub0a0",
				"58.\uc774 \ub0a0\uc740 \uc8fc\uc758 \uc815\ud558\uc2e0",
				"59.\uc131\uc804\uc744 \ub5a0\ub098 \uac00\uae30\uc804", "60.\uc6b0\ub9ac\uc758 \uc8fc\uc5ec",
				"61.\uc8fc\uc5ec \ubcf5\uc6b8 \ube44\uc635\ub2c8\ub2e4",
				"62.\uc8fc \uc774\ub984\uc73c\ub85c \ubaa8\uc600\ub358",
				"63.\uc11c\uc0b0\uc73c\ub85c \ud574\uc9c8 \ub54c",
				"64.\uc9c0\ub09c \ubc24\uc5d0 \ub098 \uace0\uc694\ud788",
				"65.\uc0dd\uba85\uc758 \ube5b \uc8fc \uc608\uc218\uc5ec",
				"66.\uc9c0\ub09c \ubc24\uc5d0 \ubcf4\ud638\ud558\uc0ac",
				"67.\uc601\ud63c\uc758 \ud587\ube5b \uc608\uc218\uc5ec",
				"68.\ud558\ub098\ub2d8 \uc544\ubc84\uc9c0 \uc5b4\ub454 \ubc24\uc774 \uc9c0\ub098",
				"69.\ub098 \uac00\uc9c4 \ubaa8\ub4e0 \uac83",
				"70.\ubaa8\ub4e0 \uac83\uc774 \uc8fc\uaed8\ub85c\ubd80\ud130",
				"71.\ub0b4\uac8c \uc788\ub294 \ubaa8\ub4e0 \uac83\uc744",
				"72.\ud558\ub098\ub2d8\uc774 \uc5b8\uc57d\ud558\uc2e0",
				"73.\ub0b4 \ub208\uc744 \ub4e4\uc5b4 \ub450\ub8e8 \uc0b4\ud53c\ub2c8",
				"74.\uc624 \ub9cc\uc138 \ubc18\uc11d\uc774\uc2e0",
				"75.\uc800 \ub192\uace0 \ud478\ub978 \ud558\ub298\uacfc",
				"76.\uc800 \ud574\uc640 \ub2ec\uacfc \ubcc4\ub4e4\uc774", "77.\uc804\ub2a5\uc758 \ud558\ub098\ub2d8",
				"78.\ucc38 \uc544\ub984\ub2e4\uc6cc\ub77c", "79.\ud53c\ub09c\ucc98 \uc788\uc73c\ub2c8",
				"80.\uc8fc \ud558\ub098\ub2d8 \ud06c\uc2e0 \ub2a5\ub825",
				"81.\uadc0\ud558\uc2e0 \uc8fc\uc758 \uc774\ub984\uc740",
				"82.\ub098\uc758 \uae30\uc068 \ub098\uc758 \uc18c\ub9dd\ub418\uc2dc\uba70",
				"83.\ub098\uc758  \ub9d8\uc5d0 \uc218\uc2ec \uad6c\ub984",
				"84.\ub098 \uc5b4\ub290\ub0a0 \uafc8\uc18d\uc744 \ud5e4\ub9e4\uba70",
				"85.\uad6c\uc8fc\ub97c \uc0dd\uac01\ub9cc \ud574\ub3c4",
				"86.\ub0b4\uac00 \ucc38 \uc758\uc9c0\ud558\ub294 \uc608\uc218",
				"87.\ub0b4 \uc8fc\ub2d8 \uc785\uc73c\uc2e0 \uadf8 \uc637\uc740",
				"88.\ub0b4 \uc9c4\uc815 \uc0ac\ubaa8\ud558\ub294", "89.\uc0e4\ub860\uc758 \uaf43 \uc608\uc218",
				"90.\uc131\ubd80\uc758 \uc5b4\ub9b0\uc591\uc774",
				"91.\uc2ac\ud514 \ub9c8\uc74c \uc788\ub294 \uc0ac\ub78c",
				"92.\uc5b4\ub460\uc758 \uad8c\uc138\uc5d0\uc11c",
				"93.\uc608\uc218\ub294 \ub098\uc758 \ud798\uc774\uc694",
				"94.\uc608\uc218\ub2d8\uc740 \ub204\uad6c\uc2e0\uac00",
				"95.\uc628 \uc138\uc0c1\uc774 \uc5b4\ub450\uc6cc \uce84\uce84\ud558\ub098 ",
				"96.\uc628 \uc138\uc0c1\uc774 \uce84\uce84\ud558\uc5ec\uc11c",
				"97.\uc704\uc5d0 \uacc4\uc2e0 \ub098\uc758 \uce5c\uad6c",
				"98.\uc8fc \uc608\uc218 \ub0b4\uac00 \uc54c\uae30\uc804",
				"99.\uc8fc \uc608\uc218 \ub0b4 \uc8c4\uc18d\ud558\ub2c8",
				"100.\uc8c4\uc778 \uad34\uc218 \ub0a0 \uc704\ud574",
				"101.\ucc9c\uc9c0\uc5d0 \uc788\ub294 \uc774\ub984 \uc911",
				"102.\uc8fc \uc608\uc218\ubcf4\uc790 \ub354 \uadc0\ud55c\uac83\uc740 \uc5c6\ub124",
				"103.\ucc38 \ubaa9\uc790 \uc6b0\ub9ac\uc8fc", "104.\uace7 \uc624\uc18c\uc11c \uc784\ub9c8\ub204\uc5d8",
				"105.\uc624\ub7ab\ub3d9\uc548 \uae30\ub2e4\ub9ac\ub358",
				"106.\uc774 \uc0c8\uc758 \ubfcc\ub9ac\uc5d0\uc11c",
				"107.\uc601\uc6d0\ud55c \ubb38\uc544 \uc5f4\ub824\ub77c",
				"108.\uad6c\uc8fc \ud0c4\uc0dd\ud558\uc2ec\uc744",
				"109.\uace0\uc694\ud55c\ubc24 \uac70\ub8e9\ud55c\ubc24", "110.\uacf5\uc911\uc5d0\ub294 \ub178\ub798",
				"111.\uadc0\uc911\ud55c \ubcf4\ubc30\ud568\uc744",
				"112.\uadf8 \ub9d1\uace0 \ud658\ud55c \ubc24\uc911\uc5d0",
				"113.\uadf8 \uc5b4\ub9b0 \uc8fc \uc608\uc218", "114.\uadf8 \uc5b4\ub9b0 \uc8fc \uc608\uc218",
				"115.\uae30\uc058\ub2e4 \uad6c\uc8fc \uc624\uc168\ub124",
				"116.\ub3d9\ubc29\ubc15\uc0ac \uc138 \uc0ac\ub78c",
				"117.\ub9cc\ubc31\uc131 \uae30\ubed0\ud558\uc5ec\ub77c",
				"118.\uc601\uad11 \ub098\ub77c \ucc9c\uc0ac\ub4e4\uc544",
				"119.\uc61b\ub0a0 \uc784\uae08 \ub2e4\uc717\uc131\uc5d0",
				"120.\uc624 \ubca0\ub4e4\ub808\ud5f4 \uc791\uc740 \uace8",
				"121.\uc6b0\ub9ac \uad6c\uc8fc \ub098\uc2e0 \ub0a0", "122.\ucc38 \ubc18\uac00\uc6b4 \uc2e0\ub3c4\uc5ec",
				"123.\uc800 \ub4e4\ubc16\uc5d0 \ud55c \ubc24\uc911\uc5d0",
				"124.\ud55c \ubc24\uc5d0 \uc591\uc744 \uce58\ub294\uc790",
				"125.\ucc9c\uc0ac\ub4e4\uc758 \ub178\ub798\uac00", "126.\ucc9c\uc0ac \ucc2c\uc1a1\ud558\uae30\ub97c",
				"127.\uc608\uc218\ub2d8\uc758 \uadc0\ud55c \uc0ac\ub791",
				"128.\uc624 \uc601\uc6d0\ud55c \ub0b4 \uc8fc \uc608\uc218",
				"129.\uc624 \uc80a\uace0 \uc6a9\uac10\ud558\uc2e0", "130.\uc655\ub418\uc2e0 \uc6b0\ub9ac \uc8fc\uaed8",
				"131.\uc8fc \uc608\uc218 \ub098\uadc0 \ud0c0\uace0", "132.\ud638\uc0b0\ub098 \ud638\uc0b0\ub098",
				"133.\uc5b4\uc800\uaed8\ub098 \uc624\ub298\uc774\ub098",
				"134.\uac10\ub78c\uc0b0 \uae4a\uc740 \ubc24\uc911\uc5d0", "135.\uac08\ubcf4\ub9ac\uc0b0 \uc704\uc5d0",
				"136.\uac70\uae30 \ub108 \uc788\uc5c8\ub294\uac00",
				"137.\ub180\ub78d\ub2e4 \uc8fc\ub2d8\uc758 \ud070 \uc740\ud61c",
				"138.\ub9cc\uc655\uc758 \uc655 \uc8fc\uaed8\uc11c",
				"139.\uc0dd\uba85\uc758 \uc8fc\uc5ec \uba74\ub958\uad00",
				"140.\uc131\ub3c4\ub4e4\uc544 \ub2e4 \ub098\uc544\uc640",
				"141.\uc6ec\ub9d0\uc778\uac00 \ub0a0 \uc704\ud574",
				"142.\uc601\ud654\ub85c\uc2e0 \uc8fc \uc608\uc218\uc758",
				"143.\uc2ed\uc790\uac00\uc5d0 \ub2ec\ub9ac\uc2e0", "144.\uc608\uc218 \ub098\ub97c \uc704\ud558\uc5ec",
				"145.\uc624 \uac70\ub8e9\ud558\uc2e0 \uc8fc\ub2d8",
				"146.\uc800 \uba40\ub9ac \ud478\ub978 \uc5b8\ub355\uc5d0",
				"147.\uc8fc \ub2ec\ub824\uc8fd\uc740 \uc2ed\uc790\uac00",
				"148.\uc8fc\uac00 \uc9c0\uc2e0 \uc2ed\uc790\uac00\ub97c", "149.\uae30\ubed0 \ucc2c\uc1a1\ud558\uc138",
				"150.\ubb34\ub364\uc5d0 \uba38\ubb3c\ub7ec", "151.\ub2e4\uc2dc \uc0ac\uc2e0 \uad6c\uc138\uc8fc",
				"152.\uc0ac\ub9dd\uc5d0 \uc774\uae34 \uc8fc", "153.\uc624\ub298 \ub2e4\uc2dc \uc0ac\uc2ec\uc744",
				"154.\uc608\uc218 \ubd80\ud65c\ud588\uc73c\ub2c8", "155.\uc8fc\ub2d8\uaed8 \uc601\uad11 ",
				"156.\uc2f8\uc6c0\uc740 \ubaa8\ub450 \ub05d\ub098\uace0", "157.\uc990\uac81\ub3c4\ub2e4 \uc774 \ub0a0",
				"158.\ud558\ub298\uc5d0 \ucc2c\uc1a1\uc774 \ub4e4\ub9ac\ub358 \uadf8\ub0a0",
				"159.\ud560\ub810\ub8e8\uc57c \uc6b0\ub9ac \uc608\uc218",
				"160.\ud560\ub810\ub8e8\uc57c \ud560\ub810\ub8e8\uc57c",
				"161.\ub300\uc18d\ud558\uc2e0 \uad6c\uc8fc\uaed8\uc11c",
				"162.\uc2e0\ub791\ub418\uc2e0 \uc608\uc218\uaed8\uc11c",
				"163.\uc5b8\uc81c \uc8fc\ub2d8 \ub2e4\uc2dc \uc624\uc2e4\ub7f0\uc9c0",
				"164.\uc624\ub7ab\ub3d9\uc548 \uace0\ub300\ud558\ub358",
				"165.\uc800 \uc0b0\ub108\uba38 \uba3c\ub3d9\ud2bc\ub2e4",
				"166.\uc8fc \uc608\uc218 \ubbff\ub294 \uc790\uc5ec", "167.\uc8fc \uc608\uc218\uc758 \uac15\ub9bc\uc774",
				"168.\ud558\ub098\ub2d8\uc758 \ub098\ud314\uc18c\ub9ac",
				"169.\uac15\ubb3c\uac19\uc774 \ud750\ub974\ub294 \uae30\uc068",
				"170.\uad6c\uc8fc\uc5ec \ud06c\uc2e0 \uc778\uc560\ub97c",
				"171.\ube44\ub458\uae30 \uac19\uc774 \uc628\uc720\ud55c",
				"172.\ube48 \ub4e4\uc5d0 \ub9c8\ub978 \ud480 \uac19\uc774",
				"173.\ubd88\uae38 \uac19\uc740 \uc131\uc2e0\uc5ec", "174.\uc131\ub839\uc758 \uc740\uc0ac\ub97c",
				"175.\uc131\ub839\uc774\uc5ec \uc6b0\ub9ac \ucc2c\uc1a1 \ubd80\ub97c\ub54c",
				"176.\uc601\ud654\ub85c\uc2e0 \uc8fc\uc131\ub839",
				"177.\uc131\ub839\uc774\uc5ec \uac15\ub9bc\ud558\uc0ac",
				"178.\uc740\ud61c\uac00 \ud48d\uc131\ud55c \ud558\ub098\ub2d8\uc740",
				"179.\uc774 \uae30\uc068 \uc18c\uc2dd\uc744", "180.\ubb34\ud55c\ud558\uc2e0 \uc8fc \uc131\ub839",
				"181.\uc9c4\uc2e4\ud558\uc2e0 \uc8fc \uc131\ub839",
				"182.\uad6c\uc8fc\uc758 \uc2ed\uc790\uac00 \ubcf4\ud608\ub85c",
				"183.\ub108 \uc18d\uc8c4\ud568\uc744 \ubc1b\uc740 \ud6c4",
				"184.\ub098\uc758 \uc8c4\ub97c \uc53b\uae30\ub294", "185.\ub0b4 \ub108\ub97c \uc704\ud558\uc5ec",
				"186.\ub0b4 \uc8fc\uc758 \ubcf4\ud608\uc740", "187.\ub108\ud76c \uc8c4 \ud749\uc545\ud558\ub098",
				"188.\ub9cc\uc138\ubc18\uc11d \uc5f4\ub9ac\ub2c8",
				"189.\ub9c8\uc74c\uc5d0 \uac00\ub4dd\ud55c \uc758\uc2ec\uc744 \uae68\uce58\uace0",
				"190.\uc0d8\ubb3c\uacfc \uac19\uc740 \ubcf4\ud608\uc740",
				"191.\uc591 \uc544\ud754 \uc544\ud649 \ub9c8\ub9ac\ub294",
				"192.\uc601\uc6d0\ud788 \uc8fd\uac8c\ub420 \ub0b4 \uc601\ud63c",
				"193.\uc608\uc218 \uc2ed\uc790\uac00\uc5d0 \ud758\ub9b0 \ud53c\ub85c\uc368",
				"194.\uc6b0\ub9ac\ub97c \uc8c4\uc5d0\uc11c \uad6c\ud558\uc2dc\ub824",
				"195.\uc774 \uc138\uc0c1\uc758 \ubaa8\ub4e0 \uc8c4\ub97c",
				"196.\ub0a0 \uad6c\uc6d0\ud558\uc2e0 \uc608\uc218\ub97c", "197.\uc774 \uc138\uc0c1 \ud5d8\ud558\uace0",
				"198.\uc815\uacb0\ud558\uac8c \ud558\ub294 \uc0d8\uc774",
				"199.\uc8fc \uc2ed\uc790\uac00\ub97c \uc9c0\uc2ec\uc73c\ub85c",
				"200.\uc8fc\uc758 \ud53c\ub85c \uc774\ub8ec \uc0d8\ubb3c",
				"201.\uc8fc\uc758 \ud655\uc2e4\ud55c \uc57d\uc18d\uc758 \ub9d0\uc500 \ub4e3\uace0",
				"202.\uc8c4\uc5d0\uc11c \uc790\uc720\ub97c \uc5bb\uac8c \ud568\uc740",
				"203.\ub098 \ud589\ud55c \uac83\uc73c\ub85c",
				"204.\uc608\uc218\ub85c \ub098\uc758 \uad6c\uc8fc \uc0bc\uace0 ",
				"205.\uc608\uc218 \uc55e\uc5d0 \ub098\uc624\uba74",
				"206.\uc624\ub7ab\ub3d9\uc548 \ubaa8\ub4e0 \uc8c4 \uac00\uc6b4\ub370 \ube60\uc838",
				"207.\uc8fc \ub098\uc5d0\uac8c \uc8fc\uc2dc\ub294",
				"208.\uc8fc \uc608\uc218 \ub0b4 \ub9d8\uc5d0 \ub4e4\uc5b4\uc640",
				"209.\uc8fc\uc758 \ub9d0\uc500 \ubc1b\uc740 \uadf8\ub0a0",
				"210.\ub0b4 \uc8c4  \uc0ac\ud568 \ubc1b\uace0\uc11c",
				"211.\uadf8 \ucc38\ud639\ud55c \uc2ed\uc790\uac00\uc5d0  ",
				"212.\ub108 \uc131\uacb0\ud0a4 \uc704\ud574", "213.\uba39\ubcf4\ub2e4\ub3c4 \ub354 \uac80\uc740",
				"214.\ubcc0\ucc2e\ub294 \uc8fc\ub2d8\uc758 \uc0ac\ub791\uacfc",
				"215.\uc774  \uc8c4\uc778\uc744 \uc644\uc804\ucf00 \ud558\uc635\uc2dc\uace0 ",
				"216.\uc544\ubc84\uc9c0\uc5ec \ub098\uc758 \ub9d8\uc744",
				"217.\uc8fc\ub2d8\uc758 \ub73b\uc744 \uc774\ub8e8\uc18c\uc11c",
				"218.\uc8fc \uc608\uc218\ub2d8  \ub0b4 \ub9d8\uc5d0 \uc624\uc0ac",
				"219.\uc8fc\uc758 \uc74c\uc131\uc744  \ub0b4\uac00 \ub4e4\uc73c\ub2c8",
				"220.\uad6c\uc8fc \uc608\uc218 \uadf8\ub9ac\uc2a4\ub3c4",
				"221.\ub098 \uac00\ub09c\ubcf5\uc9c0 \uadc0\ud55c \uc131\uc5d0",
				"222.\ubcf4\uc544\ub77c \uc990\uac70\uc6b4 \uc6b0\ub9ac \uc9d1 ",
				"223.\uc138\uc0c1 \ubaa8\ub4e0 \uc218\uace0 \ub05d\ub098 ",
				"224.\uc800  \uc694\ub2e8\uac15 \uac74\ub108\ud3b8\uc5d0",
				"225.\uc0c8  \uc608\ub8e8\uc0b4\ub818 \ubcf5\ub41c \uc9d1",
				"226.\uc800 \uac74\ub108\ud3b8 \uac15 \uc5b8\ub355\uc5d0",
				"227.\uc800 \ud558\ub298 \ub098\ub77c\ub294 ",
				"228.\uc800 \uc88b\uc740 \ub099\uc6d0  \uc774\ub974\ub2c8 ",
				"229.\uc8fc  \uc608\uc218 \ub2e4\uc2a4\ub9ac\uc2dc\ub294", "230.\uc800 \ubd48\ub294 \ubcf8\ud5a5\uc9d1",
				"231.\uc8fc\uac00 \ub9e1\uae34 \ubaa8\ub4e0 \uc5ed\uc0ac ",
				"232.\uc544\ub984\ub2e4\uc6b4 \ubcf8\ud5a5 ",
				"233.\ud669\ubb34\uc9c0\uac00 \uc7a5\ubbf8\uaf43 \uac19\uc774",
				"234.\ub098\uc758 \uc0ac\ub791\ud558\ub294 \ucc45",
				"235.\ub2ec\uace0 \uc624\ubb18\ud55c  \uadf8 \ub9d0\uc500 ",
				"236.\uc8fc \uc608\uc218 \ud06c\uc2e0 \uc0ac\ub791",
				"237.\uc800 \ub192\uace0 \ub113\uc740 \ud558\ub298\uc774",
				"238.\uc8fc\ub2d8\uc758 \uadc0\ud55c \ub9d0\uc500\uc740",
				"239.\uc0ac\ub791\uc758 \ud558\ub298 \uc544\ubc84\uc9c0",
				"240.\ucc38 \uc0ac\ub78c\ub418\uc2e0 \ub9d0\uc500",
				"241.\ud558\ub098\ub2d8 \uc544\ubc84\uc9c0  \uc8fc\uc2e0 \ucc45\uc740 ",
				"242.\uad50\ud68c\uc758 \ucc38\ub41c \ud130\ub294",
				"243.\uadc0\ud558\uc2e0 \uc8fc\ub2d8 \uacc4\uc2e0\uacf3 ",
				"244.\ucc9c\uc9c0 \uc8fc\uad00  \ud558\ub294 \uc8fc\ub2d8",
				"245.\uc2dc\uc628\uc131\uacfc \uac19\uc740 \uad50\ud68c", "246.\ub0b4 \uc8fc\uc758 \ub098\ub77c\uc640 ",
				"247.\uc774 \uc138\uc0c1 \ud48d\ud30c \uc2ec\ud558\uace0 ",
				"248.\uc2dc\uc628\uc758 \uc601\uad11\uc774 \ube5b\ub098\ub294 \uc544\uce68",
				"249.\uc8fc \uc0ac\ub791\ud558\ub294 \uc790 \ub2e4 \ucc2c\uc1a1\ud560\ub54c\uc5d0",
				"250.\uc544\ub984\ub2e4\uc6b4 \uc2dc\uc628\uc131\uc544 ",
				"251.\uad6c\uc8fc\uaed8\uc11c \ubd80\ub974\ub418", "252.\uae30\uc05c \uc18c\ub9ac \ub4e4\ub9ac\ub2c8 ",
				"253.\uad6c\uc6d0\uc73c\ub85c \uc778\ub3c4\ud558\ub294",
				"254.\uc8fc \uc740\ucd1d \uc785\uc740 \uc885\ub4e4\uc774",
				"255.\ub108 \uc2dc\uc628\uc544 \uc774 \uc18c\uc2dd \uc804\ud30c\ud558\ub77c",
				"256.\ub208\uc744 \ub4e4\uc5b4 \ud558\ub298 \ubcf4\ub77c",
				"257.\ub4e3\ub294  \uc0ac\ub78c\ub9c8\ub2e4 \ubcf5\uc74c \uc804\ud558\uc5ec",
				"258.\ubb3c\uac74\ub108 \uc0dd\uba85\uc904 \ub358\uc9c0\uc5b4\ub77c ",
				"259.\ube5b\uc758 \uc0ac\uc790\ub4e4\uc774\uc5ec", "260.\uc0c8\ubcbd\ubd80\ud130 \uc6b0\ub9ac",
				"261.\uc5b4\ub454\ubc24 \ub9c8\uc74c\uc5d0 \uc7a0\uaca8",
				"262.\uc5b4\ub454 \uc8c4\uc545\uae38\uc5d0\uc11c",
				"263.\uc608\uc218 \ub9d0\uc500\ud558\uc2dc\uae30\ub97c ",
				"264.\uc608\uc218\uc758 \uc804\ud55c \ubcf5\uc74c ",
				"265.\uc633\uc740 \uae38 \ub530\ub974\ub77c \uc758\uc758 \uae38\uc744",
				"266.\uc655\uc758 \uba85\ub839 \uc804\ub2ec\ud560 \uc0ac\uc790\uc5ec",
				"267.\uc8fc  \ub0a0 \ubd88\ub7ec \uc774\ub974\uc18c\uc11c",
				"268.\uc628 \uc138\uc0c1 \uc704\ud558\uc5ec",
				"269.\uc6ec \uc77c\uc778\uac00 \ub0b4 \ud615\uc81c\uc5ec ",
				"270.\uc6b0\ub9ac\uac00 \uc9c0\uae08\uc740 \ub098\uadf8\ub124  \ub418\uc5b4\ub3c4",
				"271.\uc775\uc740  \uace1\uc2dd \uac70\ub458 \uc790\uac00 ",
				"272.\uc778\ub958\ub294 \ud558\ub098\ub418\uac8c", "273.\uc800 \ubd81\ubc29 \uc5bc\uc74c\uc0b0\uacfc ",
				"274.\uc8fc \uc608\uc218 \ub113\uc740 \uc0ac\ub791",
				"275.\uc800 \uc8fd\uc5b4\uac00\ub294  \uc790 \ub2e4 \uad6c\uc6d0\ud558\uace0",
				"276.\ud558\ub098\ub2d8\uc758 \uc9c4\ub9ac \ub4f1\ub300",
				"277.\ud751\uc554\uc5d0 \uc0ac\ub294 \ubc31\uc131\ub4e4\uc744 \ubcf4\ub77c",
				"278.\uc0ac\ub791\ud558\ub294 \uc8fc\ub2d8 \uc55e\uc5d0",
				"279.\uc8fc  \ud558\ub098\ub2d8\uc758 \uc0ac\ub791\uc740", "280.\uc0dd\uc804\uc5d0 \uc6b0\ub9ac\uac00",
				"281.\uc544\ubb34 \ud760\ub3c4 \uc5c6\uace0 ", "282.\uc720\uc6d4\uc808 \ub54c\uac00 \uc774\ub974\ub9e4",
				"283.\uc8fc \uc55e\uc5d0 \uc131\ucc2c \ubc1b\uae30 \uc704\ud558\uc5ec",
				"284.\uc8fc \uc608\uc218 \ud574\ubcc0\uc11c",
				"285.\uc624 \ub098\uc758 \uc8fc\ub2d8 \uce5c\ud788 \ubd48\uc624\ub2c8",
				"286.\uc131\ubd80\ub2d8\uaed8 \ube55\ub2c8\ub2e4 ",
				"287.\uc624\ub298 \ubaa8\uc5ec \ucc2c\uc1a1\ud568\uc740 ", "288.\uc644\uc804\ud55c \uc0ac\ub791",
				"289.\uace0\uc0dd\uacfc \uc218\uace0\uac00 \uc9c0\ub09c \ud6c4",
				"290.\uad34\ub85c\uc6b4 \uc778\uc0dd\uae38  \uac00\ub294 \ubab8\uc774",
				"291.\ub0a0\ube5b\ubcf4\ub2e4 \ub354 \ubc1d\uc740 \ucc9c\uad6d ",
				"292.\ub0b4 \ubcf8\ud5a5 \uac00\ub294 \uae38", "293.\ucc9c\uad6d\uc5d0\uc11c \ub9cc\ub098\ubcf4\uc790 ",
				"294.\uce5c\uc560\ud55c \uc774 \uc8fd\uc73c\ub2c8",
				"295.\ud6c4\uc77c\uc5d0 \uc0dd\uba85 \uadf8\uce60\ub54c",
				"296.\uc624\ub298\uae4c\uc9c0 \ubcf5\uacfc \uc740\ud61c ",
				"297.\uc885\uc18c\ub9ac \ud06c\uac8c \uc6b8\ub824\ub77c",
				"298.\uc2e4\ub85c\uc554 \uc0d8\ubb3c\uac00\uc5d0 \ud540",
				"299.\uc608\uc218\uaed8\uc11c \uc624\uc2e4 \ub54c\uc5d0",
				"300.\uc608\uc218\uaed8\ub85c \uac00\uba74 \ub098\ub294 \uae30\ubed0\uc694",
				"301.\uc0ac\ub791\uc758 \ud558\ub098\ub2d8",
				"302.\uc8fc\ub2d8\uaed8 \uadc0\ud55c  \uac83 \ub4dc\ub824 ",
				"303.\uac00\uc2b4\ub9c8\ub2e4  \ud30c\ub3c4\uce5c\ub2e4 ",
				"304.\uc5b4\uba38\ub2c8\uc758 \ub113\uc740 \uc0ac\ub791",
				"305.\uc0ac\ucca0\uc5d0 \ubd04\ubc14\ub78c \ubd88\uc5b4 \uc787\uace0",
				"306.\uac10\uc0ac\ud558\ub294 \uc131\ub3c4\uc5ec",
				"307.\uacf5\uc911 \ub098\ub294 \uc0c8\ub97c \ubcf4\ub77c ",
				"308.\ub113\uc740 \ub4e4\uc5d0 \uc775\uc740 \uace1\uc2dd",
				"309.\ub17c\ubc2d\uc5d0  \uc624\uace1\ubc31\uacfc", "310.\uc800 \ubc2d\uc5d0 \ub18d\ubd80 \ub098\uac00",
				"311.\uc0b0\ub9c8\ub2e4 \ubd88\uc774 \ucc2c\ub2e4 \uace0\uc6b4 \ub2e8\ud48d\uc5d0 ",
				"312.\ubb18\ud55c  \uc138\uc0c1 \uc8fc\uc2dc\uace0",
				"313.\uac08 \uae38\uc744 \ubc1d\ud788 \ubcf4\uc774\uc2dc\ub2c8 ",
				"314.\uae30\uc05c \uc77c\uc774 \uc788\uc5b4  \ucc9c\uad6d \uc885 \uce58\ub124 ",
				"315.\ub3cc\uc544\uc640 \ub3cc\uc544\uc640 ", "316.\ubaa9\ub9c8\ub978 \uc790\ub4e4\uc544",
				"317.\uc5b4\uc11c  \ub3cc\uc544\uc624\uc624",
				"318.\uc608\uc218\uac00 \uc6b0\ub9ac\ub97c \ubd80\ub974\ub294 \uc18c\ub9ac ",
				"319.\uc628\uc720\ud55c \uc8fc\ub2d8\uc758 \uc74c\uc131 ",
				"320.\uc8fc\uaed8\uc11c  \ubb38\uc5d0 \uc624\uc154\uc11c ",
				"321.\uc790\ube44\ud55c \uc8fc\uaed8\uc11c \ubd80\ub974\uc2dc\ub124",
				"322.\uc8fc\uaed8\ub85c \ub098\uc624\ub77c", "323.\uc8fc\uaed8\ub85c \ud55c \uac78\uc74c\uc529",
				"324.\uc8fc\ub2d8 \ucc3e\uc544 \uc624\uc168\ub124", "325.\uc8fc \uc608\uc218 \ub300\ubb38 \ubc16\uc5d0",
				"326.\uc8c4\uc9d0\uc5d0 \ub20c\ub9b0 \uc0ac\ub78c\uc740",
				"327.\uc8c4\uc9d0\uc744 \uc9c0\uace0\uc11c \uace4\ud558\uac70\ub4e0",
				"328.\ucc9c\uc131\uae38\uc744 \ubc84\ub9ac\uace0", "329.\ud615\uc81c\uc5ec \uc9c0\uccb4\ub9d0\ub77c",
				"330.\uace0\ud1b5\uc758  \uba4d\uc5d0 \ubc97\uc73c\ub824\uace0",
				"331.\ub098 \uc8fc\ub97c \uba40\ub9ac \ub5a0\ub0ac\ub2e4",
				"332.\ub098 \ud589\ud55c\uac83 \uc8c4 \ubfd0\uc774\ub2c8",
				"333.\ub0a0\ub9c8\ub2e4 \uc8fc\uc640 \ubc84\uc131\uaca8",
				"334.\uc544\ubc84\uc9c0\uc5ec \uc774  \uc8c4\uc778\uc744", "335.\uc591\ub5bc\ub97c \ub5a0\ub098\uc11c",
				"336.\uc5ec\ub7ec \ud574 \ub3d9\uc548 \uc8fc \ub5a0\ub098",
				"337.\uc778\uc560\ud558\uc2e0 \uad6c\uc138\uc8fc\uc5ec",
				"338.\ucc9c\ubd80\uc5ec \uc758\uc9c0 \uc5c6\uc5b4\uc11c",
				"339.\ud070 \uc8c4\uc5d0 \ube60\uc9c4 \ub0a0 \uc704\ud574",
				"340.\uad6c\uc8fc  \uc608\uc218 \uc758\uc9c0\ud568\uc774",
				"341.\ub108 \ud558\ub098\ub2d8\uaed8 \uc774\ub04c\ub9ac\uc5b4",
				"342.\uc5b4\ub824\uc6b4 \uc77c \ub2f9\ud560\ub54c", "343.\uc6b8\uc5b4\ub3c4 \ubabb\ud558\ub124",
				"344.\uc774 \ub208\uc5d0 \uc544\ubb34  \uc99d\uac70 \uc544\ub2c8 \ubd48\uc5b4\ub3c4",
				"345.\uc8fc  \ud558\ub098\ub2d8 \ub298 \ubbff\ub294 \uc790",
				"346.\uac12\ube44\uc2fc \ud5a5\uc720\ub97c \uc8fc\uaed8 \ub4dc\ub9b0",
				"347.\uacb8\uc190\ud788 \uc8fc\ub97c \uc12c\uae38\ub54c",
				"348.\ub098\uc758 \uc0dd\uba85\ub4dc\ub9ac\ub2c8",
				"349.\ub098 \uc8fc\uc758 \ub3c4\uc6c0 \ubc1b\uace0\uc790",
				"350.\ub098\uc758 \uc8c4\ub97c \uc815\ucf00\ud558\uc0ac",
				"351.\ub0a0 \ub300\uc18d\ud558\uc2e0 \uc608\uc218\uaed8",
				"352.\ub0b4  \uc784\uae08 \uc608\uc218 \ub0b4 \uc8fc\uc5ec",
				"353.\ub0b4 \uc8fc \uc608\uc218  \uc8fc\uc2e0 \uc740\ud61c",
				"354.\ub0b4 \uc8c4 \uc18d\ud574 \uc8fc\uc2e0  \uc8fc\uaed8",
				"355.\ubd80\ub984\ubc1b\uc544 \ub098\uc120 \uc774 \ubab8", "356.\uc131\uc790\uc758 \uadc0\ud55c \ubab8",
				"357.\uc138\uc0c1\uc758 \ud5db\ub41c \uc2e0\uc744 \ubc84\ub9ac\uace0 ",
				"358.\uc544\uce68 \ud574\uac00 \ub3cb\uc744 \ub54c",
				"359.\uc608\uc218\uac00 \ud568\uaed8 \uacc4\uc2dc\ub2c8",
				"360.\uc608\uc218 \ub098\ub97c \uc624\ub77c \ud558\ub124", "361.\uc8fc\uc758 \uc8fc\uc2e0 \ud654\ud3c9",
				"362.\ud558\ub098\ub2d8\uc774 \ub9d0\uc500\ud558\uc2dc\uae30\ub97c",
				"363.\ub0b4 \ubaa8\ub4e0  \uc2dc\ud5d8 \ubb34\uac70\uc6b4 \uc9d0\uc744",
				"364.\ub0b4 \uc8fc\ub97c \uac00\uae4c\uc774 \ud558\uac8c \ud568\uc740",
				"365.\ub0b4 \uc8fc\uc758  \uc9c0\uc2e0 \uc2ed\uc790\uac00 ",
				"366.\uc5b4\uc9c0\ub7ec\uc6b4 \uc138\uc0c1 \uc911\uc5d0 ",
				"367.\uc2ed\uc790\uac00\ub97c \ub0b4\uac00 \uc9c0\uace0",
				"368.\ub0b4 \uc8c4\ub97c \ud68c\uac1c\ud558\uace0",
				"369.\ub124 \ub9d8\uacfc \uc815\uc131\uc744 \ub2e4\ud558\uc5ec\uc11c",
				"370.\uc5b4\ub454\ubc24 \uc26c \ub418\ub9ac\ub2c8",
				"371.\uc0bc\ucc9c\ub9ac \ubc18\ub3c4 \uae08\uc218\uac15\uc0b0",
				"372.\ub0b4 \ub9e1\uc740  \ubcf8\ubd84\uc740",
				"373.\uc138\uc0c1 \ubaa8\ub450 \uc0ac\ub791 \uc5c6\uc5b4", "374.\ub108 \uc8fc\uc758 \uc0ac\ub78c\uc544",
				"375.\uc601\uad11\uc744 \ubc1b\uc73c\uc2e0 \ub9cc\uc720\uc758 \uc8fc\uc5ec",
				"376.\ub0b4 \ud3c9\uc0dd \uc18c\uc6d0 \uc774\uac83 \ubfd0", "377.\uc608\uc218 \ub530\ub77c\uac00\uba70",
				"378.\uc774\uc804\uc5d0 \uc8fc\ub2d8\uc744 \ub0b4\uac00  \ubab0\ub77c",
				"379.\uc8fc\uc758 \ub9d0\uc500 \ub4e3\uace0\uc11c",
				"380.\ub0b4 \ub9c8\uc74c \uc8fc\uaed8 \ub4dc\ub9ac\ub2c8 ",
				"381.\ucda9\uc131\ud558\ub77c \uc8fd\ub3c4\ub85d", "382.\ud5c8\ub77d\ud558\uc2e0 \uc0c8 \ub545\uc5d0",
				"383.\ud658\ub09c\uacfc \ud54d\ubc15 \uc911\uc5d0\ub3c4",
				"384.\ub0b4 \uc8fc\ub294 \uac15\ud55c \uc131\uc774\uc694",
				"385.\uad70\uae30\ub97c  \uc190\uc5d0 \ub192\uc774 \ub4e4\uace0",
				"386.\ud798\ucc28\uac8c \uc77c\uc5b4\ub098 ", "387.\ub098\ub294 \uc608\uc218 \ub530\ub77c\uac00\ub294",
				"388.\ub9c8\uadc0\ub4e4\uacfc \uc2f8\uc6b8\uc9c0\ub77c",
				"389.\ubbff\ub294 \uc0ac\ub78c\ub4e4\uc740 \uad70\ubcd1\uac19\uc73c\ub2c8",
				"390.\uc2ed\uc790\uac00 \uad70\ubcd1\ub4e4\uc544",
				"391.\uc2ed\uc790\uac00 \uad70\ubcd1\ub418\uc5b4\uc11c",
				"392.\uc608\uc218\uc758 \uc774\ub984 \ud798  \uc785\uc5b4\uc11c",
				"393.\uc6b0\ub9ac\ub4e4\uc758 \uc2f8\uc6b8 \uac83\uc740 ",
				"394.\uc8fc\ub97c \uc559\ubaa8\ud558\ub294 \uc790 ", "395.\ub108 \uc2dc\ud5d8\uc744 \ub2f9\ud574",
				"396.\uc8fc \uc608\uc218 \uc774\ub984  \uc18c\ub9ac \ub192\uc5ec",
				"397.\uc8fc \ubbff\ub294 \uc0ac\ub78c \uc77c\uc5b4\ub098",
				"398.\uc8fc \uc608\uc218  \uc6b0\ub9ac \uad6c\ud558\ub824 ",
				"399.\uc8fc\uc758 \uc57d\uc18d\ud558\uc2e0 \ub9d0\uc500 \uc704\uc5d0\uc11c",
				"400.\uc8fc\uc758\uc9c4\ub9ac\uc704\ud574 \uc2ed\uc790\uac00 \uad70\uae30",
				"401.\ucc9c\uc131\uc744 \ud5a5\ud574 \uac00\ub294 \uc131\ub3c4\ub4e4\uc544",
				"402.\ud589\uad70 \ub098\ud314 \uc18c\ub9ac\ub85c",
				"403.\ub098 \uc704\ud558\uc5ec \uc2ed\uc790\uac00\uc758 ",
				"404.\uadf8 \ud06c\uc2e0 \ud558\ub098\ub2d8\uc758 \uc0ac\ub791",
				"405.\ub098\uac19\uc740 \uc8c4\uc778 \uc0b4\ub9ac\uc2e0",
				"406.\ub0b4  \ub9d8\uc774 \ub099\uc2ec\ub418\uba70",
				"407.\uadf8 \uc601\uc6d0\ud558\uc2e0 \uc0ac\ub791\uc740",
				"408.\ub0b4 \uc8fc \ud558\ub098\ub2d8 \ub113\uace0 \ud070 \uc740\ud61c\ub294 ",
				"409.\ubaa9\ub9c8\ub978 \ub0b4 \uc601\ud63c", "410.\uc774 \ud558\ub098\ub2d8\uc758  \uc740\ud61c\ub85c",
				"411.\uc608\uc218 \uc0ac\ub791\ud558\uc2ec\uc740",
				"412.\uc6b0\ub9ac\ub294 \uc8fc\ub2d8\uc744 \ub298 \ubc30\ubc18\ud558\ub098 ",
				"413.\uc678\ub86d\uac8c \uc0ac\ub294 \uc774  \uadf8 \ub204\uad70\uc9c0",
				"414.\uc8fc\uc758 \uc0ac\ub791 \ube44\uce60\ub54c\uc5d0",
				"415.\uc8fc \uc5c6\uc774 \uc0b4 \uc218 \uc5c6\ub124",
				"416.\ud558\ub098\ub2d8\uc740 \uc678\uc544\ub4e4\uc744",
				"417.\ud070 \uc8c4\uc5d0 \ube60\uc9c4 \ub098\ub97c", "418.\ud558\ub098\ub2d8 \uc0ac\ub791\uc740",
				"419.\uad6c\uc8fc\uc5ec \uad11\ud48d\uc774 \uc77c\uc5b4 ",
				"420.\uadf8 \ub204\uac00  \ub098\uc758 \uad34\ub86c \uc54c\uba70",
				"421.\ub098\ub294 \uac08\uae38  \ubaa8\ub974\ub2c8",
				"422.\ub098\uadf8\ub124\uc640 \uac19\uc740 \ub0b4\uac00 ",
				"423.\ub098\uc758 \ubbff\uc74c \uc57d\ud560 \ub54c",
				"424.\ub098\uc758 \uc0dd\uba85 \ub418\uc2e0 \uc8fc",
				"425.\ub098 \uce84\uce84\ud55c \ubc24 \uc8c4\uc758 \uae38\uc5d0 ",
				"426.\ub0a0 \uc704\ud558\uc5ec \ub0a0 \uc704\ud558\uc5ec",
				"427.\ub0b4\uac00 \ub9e4\uc77c \uae30\uc058\uac8c ",
				"428.\ub0b4\uac00 \ud658\ub09c \ub2f9\ud560  \ub54c\uc5d0",
				"429.\ub0b4 \uac08 \uae38 \uba40\uace0 \ubc24\uc740 \uae4a\uc740\ub370",
				"430.\ub0b4 \uc120\ud55c \ubaa9\uc790", "431.\ub0b4 \uc8fc\uc5ec \ub73b\ub300\ub85c",
				"432.\ub108  \uadfc\uc2ec\uac71\uc815 \ub9d0\uc544\ub77c ",
				"433.\ub208\uc744 \ub4e4\uc5b4 \uc0b0\uc744 \ubcf4\ub2c8",
				"434.\ub098\uc758 \uac08\uae38 \ub2e4 \uac00\ub3c4\ub85d",
				"435.\ubabb  \ubc15\ud600 \uc8fd\uc73c\uc2e0",
				"436.\ub2e4\uc815\ud558\uc2e0 \ubaa9\uc790 \uc608\uc218 ",
				"437.\uc8fc \ub098\uc758  \ubaa9\uc790 \ub418\uc2dc\ub2c8 ",
				"438.\uc608\ubd80\ud130 \ub3c4\uc6c0 \ub418\uc2dc\uace0",
				"439.\ub9cc\uc138\ubc18\uc11d \uc5f4\ub9b0 \uacf3\uc5d0 ",
				"440.\uba40\ub9ac \uba40\ub9ac \uac14\ub354\ub2c8", "441.\ube44\ubc14\ub78c  \uce60 \ub54c\uc640",
				"442.\uc120\ud55c \ubaa9\uc790 \ub418\uc2e0  \uc6b0\ub9ac \uc8fc ",
				"443.\uc2dc\ud5d8 \ubc1b\uc744 \ub54c\uc5d0", "444.\uc608\uc218\uac00 \uac70\ub290\ub9ac\uc2dc\ub2c8",
				"445.\uc624 \ub098\uc758 \ud558\ub098\ub2d8", "446.\uc624 \ub180\ub77c\uc6b4 \uad6c\uc138\uc8fc",
				"447.\uc624 \uc2e0\uc2e4\ud558\uc2e0 \uc8fc", "448.\uc774 \uc138\uc0c1 \ub05d\ub0a0\uae4c\uc9c0",
				"449.\uc774 \uc138\uc0c1\uc758 \uce5c\uad6c\ub4e4", "450.\uc790\ube44\ud558\uc2e0 \uc608\uc218\uc5ec",
				"451.\uc804\ub2a5\ud558\uc2e0 \uc5ec\ud638\uc640\uc5ec ", "452.\uc8fc\ub294 \uadc0\ud55c \ubcf4\ubc30",
				"453.\uc8fc\ub294  \ub098\ub97c \uae30\ub974\uc2dc\ub294 \ubaa9\uc790",
				"454.\uc8fc \uc0ac\ub791\uc548\uc5d0 \uc0b4\uba74",
				"455.\uc8fc \uc548\uc5d0 \uc788\ub294 \ub098\uc5d0\uac8c",
				"456.\uc8fc\uc640 \uac19\uc774 \uae38\uac00\ub294 \uac83",
				"457.\uc8fc\uc758 \uacc1\uc5d0 \uc788\uc744 \ub54c",
				"458.\uc8fc\uc758 \uce5c\uc808\ud55c \ud314\uc5d0 \uc548\uae30\uc138",
				"459.\uc9c0\uae08\uae4c\uc9c0 \uc9c0\ub0b4 \uc628 \uac83",
				"460.\uc9c0\uae08\uae4c\uc9c0 \uc9c0\ub0b4 \uc628 \uac83",
				"461.\uce84\uce84\ud55c \ubc24 \uc0ac\ub098\uc628 \ubc14\ub78c \ubd88 \ub54c",
				"462.\ud070 \ubb3c\uacb0\uc774 \uc124\ub808\ub294 \uc5b4\ub454 \ubc14\ub2e4",
				"463.\ud5d8\ud55c \uc2dc\ud5d8 \ubb3c\uc18d\uc5d0\uc11c",
				"464.\uace4\ud55c \ub0b4 \uc601\ud63c \ud3b8\ud788 \uc274 \uacf3\uacfc",
				"465.\uad6c\uc8fc\uc640 \ud568\uaed8 \ub098 \uc8fd\uc5c8\uc73c\ub2c8",
				"466.\ub098 \uc5b4\ub290 \uacf3\uc5d0 \uc788\ub4e0\uc9c0",
				"467.\ub0b4\uac8c\ub85c \uc640\uc11c \uc26c\uc5b4\ub77c",
				"468.\ub0b4 \ub9d8\uc5d0 \ud55c \ub178\ub798 \uc788\uc5b4",
				"469.\ub0b4 \uc601\ud63c\uc758 \uadf8\uc73d\ud788 \uae4a\uc740\ub370\uc11c",
				"470.\ub0b4 \ud3c9\uc0dd\uc5d0 \uac00\ub294 \uae38", "471.\uc2ed\uc790\uac00 \uadf8\ub298 \ubc11\uc5d0",
				"472.\uc601\uad11\uc2a4\ub7fd\ub3c4\ub2e4 \ucc38\ub41c \ud3c9\ud654\ub294",
				"473.\uc544 \ub0b4 \ub9d8\uc18d\uc5d0",
				"474.\uc774 \uc138\uc0c1\uc5d0 \uadfc\uc2ec\ub41c \uc77c\uc774 \ub9ce\uace0",
				"475.\uc774 \uc138\uc0c1\uc740 \uc694\ub780\ud558\ub098",
				"476.\uc8fc \uc608\uc218 \ub113\uc740 \ud488\uc5d0",
				"477.\ubc14\ub2e4\uc5d0 \ub180\uc774 \uce58\ub294 \ub54c",
				"478.\uc8fc \ub0a0\uac1c \ubc11 \ub0b4\uac00  \ud3b8\uc548\ud788 \uc26c\ub124",
				"479.\ub0b4\uac00 \uae4a\uc740 \uacf3\uc5d0\uc11c", "480.\uae30\ub3c4\ud558\ub294 \uc774\uc2dc\uac04",
				"481.\uc8fc\uc5ec \ubcf5\uc74c \uc8fc\uc2dc\uae30\ub97c",
				"482.\ub0b4  \uae30\ub3c4\ud558\ub294 \uadf8 \uc2dc\uac04",
				"483.\ub108 \uc608\uc218\uaed8 \uc870\uc6a9\ud788  \ub098\uac00",
				"484.\ub9c8\uc74c \uc18d\uc5d0 \uadfc\uc2ec\uc788\ub294 \uc0ac\ub78c",
				"485.\uc5b4\ub450\uc6b4 \ub0b4 \ub208 \ubc1d\ud788\uc0ac",
				"486.\uc8fc  \uc608\uc218\uc5ec \uc740\ud61c\ub97c",
				"487.\uc8c4\uc9d0 \ub9e1\uc740 \uc6b0\ub9ac \uad6c\uc8fc",
				"488.\ub0b4 \uc601\ud63c\uc5d0 \ud587\ube5b\ube44\uce58\ub2c8",
				"489.\uc138\uc0c1 \ubaa8\ub4e0 \ud48d\ud30c \ub108\ub97c \ud754\ub4e4\uc5b4",
				"490.\uadc0\ud558\uc2e0 \uc8fc\uc5ec \ub0a0 \ubd99\ub4dc\uc0ac",
				"491.\uadc0\ud558\uc2e0 \uce5c\uad6c \ub0b4\uac8c \uacc4\uc2dc\ub2c8",
				"492.\ub098\uc758 \uc601\uc6d0\ud558\uc2e0  \uae30\uc5c5",
				"493.\ub098 \uc774\uc81c \uc8fc\ub2d8\uc758 \uc0c8 \uc0dd\uba85 \uc5bb\uc740\ubab8",
				"494.\ub098 \uc8c4\uc911\uc5d0 \ud5e4\ub9e4\uc5b4",
				"495.\ub0b4 \uc601\ud63c\uc774  \uc740\ucd1d \uc785\uc5b4 ",
				"496.\uc2ed\uc790\uac00\ub85c \uac00\uae4c\uc774 ",
				"497.\uc5b4\ub514\ub4e0\uc9c0  \uc608\uc218 \ub098\ub97c \uc774\ub04c\uba74 ",
				"498.\uc740\ud61c\uad6c\ud55c \ub0b4\uac8c \uc740\ud61c\uc758 \uc8fc\ub2d8 ",
				"499.\uc800 \uc7a5\ubbf8\uaf43 \uc704\uc5d0 \uc774\uc2ac", "500.\uc8fc \uc74c\uc131\uc678\uc5d0\ub294",
				"501.\uc8fc\uc758 \uc2ed\uc790\uac00 \uc788\ub294 \ub370",
				"502.\ud0dc\uc0b0\uc744 \ub118\uc5b4 \ud5d8\uace1\uc5d0 \uac00\ub3c4",
				"503.\uace0\uc694\ud55c  \ubc14\ub2e4\ub85c", "504.\uc608\uc218 \uc601\uad11 \ubc84\ub9ac\uc0ac",
				"505.\ub0b4 \ubaa8\ub4e0 \uc18c\uc6d0 \uae30\ub3c4\uc758 \uc81c\ubaa9",
				"506.\uc608\uc218  \ub354 \uc54c\uae30 \uc6d0\ud568\uc740",
				"507.\uc8fc\ub2d8\uc758 \ub9c8\uc74c\uc744 \ubcf8\ubc1b\ub294\uc790",
				"508.\uc8fc\uc640 \uac19\uc774 \ub418\uae30\ub97c",
				"509.\uac70\uce5c \uc138\uc0c1\uc5d0\uc11c \uc2e4\ud328\ud558\uac70\ub4e0",
				"510.\uac9f\uc138\ub9c8\ub124 \ub3d9\uc0b0\uc758",
				"511.\ub0b4 \uad6c\uc8fc \uc608\uc218\ub97c \ub354\uc6b1 \uc0ac\ub791 ",
				"512.\ub0b4 \uc8fc\ub418\uc2e0 \uc8fc\ub97c \ucc38 \uc0ac\ub791\ud558\uace0",
				"513.\ub108\ud76c \ub9c8\uc74c\uc5d0 \uc2ac\ud514\uc774 \uac00\ub4dd \ucc28\uace0",
				"514.\ub204\uac00 \uc8fc\ub97c \ub530\ub77c", "515.\ub73b\uc5c6\uc774 \ubb34\ub985 \ub04a\ub294",
				"516.\ub9d8  \uac00\ub09c\ud55c \uc0ac\ub78c", "517.\uc0dd\uba85 \uc9c4\ub9ac \uc740\ud61c\ub418\uc2e0",
				"518.\uc2e0\uc790\ub418\uae30 \uc6d0\ud569\ub2c8\ub2e4",
				"519.\uc2ed\uc790\uac00\ub97c \uc9c8 \uc218 \uc788\ub098",
				"520.\uc8fc\uc758 \uadc0\ud55c \ub9d0\uc500\uc744",
				"521.\uc5b4\ub290 \ubbfc\uc871 \ub204\uad6c\uac8c\ub098",
				"522.\uc8fc\ub2d8\uc774 \uac00\uc2e0 \uc12c\uae40\uc758 \uae38\uc740",
				"523.\ub098 \ud615\uc81c\ub97c \ub298 \uc704\ud574",
				"524.\uc6b0\ub9ac \ub2e4\uc2dc \ub9cc\ub0a0 \ub54c\uae4c\uc9c0",
				"525.\uc8fc \ubbff\ub294 \ud615\uc81c\ub4e4", "526.\uc8fc \uc608\uc218 \uc548\uc5d0 \ub3d9\uc11c\ub098",
				"527.\ud070 \uc740\ud61c\ub85c \ubb36\uc5b4\uc8fc\uc2e0",
				"528.\uc8fc\uc5ec \ub098\uc758 \ubcd1\ub4e0 \ubab8\uc744",
				"529.\ud070 \ubb34\ub9ac \uc8fc\ub97c \uc5d0\uc6cc\uc2fc \uc911\uc5d0",
				"530.\ub124 \ubcd1\ub4e0 \uc190 \ub0b4\ubc00\ub77c\uace0",
				"531.\ub54c \uc800\ubb3c\uc5b4  \ub0a0 \uc774\ubbf8 \uc5b4\ub450\ub2c8",
				"532.\uad6c\ub984 \uac19\uc740 \uc774 \uc138\uc0c1",
				"533.\ub0b4\ub9d8\uc758 \uc8fc\uc5ec \uc18c\ub9dd\ub418\uc18c\uc11c",
				"534.\uc138\uc6d4\uc774 \ud758\ub7ec \uac00\ub294\ub370",
				"535.\uc5b4\ub454\uc6b4 \ud6c4\uc5d0 \ube5b\uc774 \uc624\uba70",
				"536.\uc774 \uace4\ud55c \uc778\uc0dd\uc774", "537.\uc5c4\ub3d9\uc124\ud55c \uc9c0\ub098\uac00\uba74",
				"538.\uc608\ub8e8\uc0b4\ub818 \uae08\uc131\uc544 ",
				"539.\uc774  \ubab8\uc758 \uc18c\ub9dd \ubb34\uc5d4\uac00 ",
				"540.\uc774\uc138\uc0c1 \uc9c0\ub098\uac00\uace0",
				"541.\uc800 \uc694\ub2e8\uac15 \uac74\ub108\ud3b8\uc5d0 ",
				"542.\uc8fc\uc5ec \uc9c0\ub09c \ubc24  \ub0b4 \uafc8\uc5d0",
				"543.\uc800 \ub192\uc740 \uacf3\uc744 \ud5a5\ud558\uc5ec",
				"544.\uc7a0\uc2dc \uc138\uc0c1\uc5d0 \ub0b4\uac00 \uc0b4\uba74\uc11c",
				"545.\ud558\ub298\uac00\ub294 \ubc1d\uc740\uae38\uc774",
				"546.\uc8fc \uc131\uc804\uc548\uc5d0 \uacc4\uc2dc\ub3c4\ub2e4",
				"547.\uc9c4\ub9ac\uc640 \uc0dd\uba85 \ub418\uc2e0 \uc8fc", "548.\uc8fc \uae30\ub3c4\ubb38 \uc601\ucc3d",
				"549.\uc6b0\ub9ac \uae30\ub3c4\ub97c", "550.\uc8fc \ub108\ub97c \uc9c0\ud0a4\uc2dc\uace0",
				"551.\uc544\uba58", "552.\ub450\ubc88 \uc544\uba58", "553.\ub450\ubc88 \uc544\uba58",
				"554.\ub450\ubc88 \uc544\uba58", "555.\uc138\ubc88 \uc544\uba58", "556.\uc138\ubc88 \uc544\uba58",
				"557.\ub124\ubc88  \uc544\uba58 ", "558.\uc77c\uacf1\ubc88 \uc544\uba58"};
		// Copies the local titles into the titleArray field so they stay reachable by index after
		// this method returns.
		for(int i=0;i<558;i++) {
			titleArray[i] = titleArray2[i];
		}
		// Indices 0 to 98 are hymns 1 to 99, the 99 rows of the first tab.
		for(int i=0;i<99;i++) {
			titleName1.add(titleArray[i]);
		}
		// Indices 99 to 198 are hymns 100 to 199; each of the four middle tabs takes 100 titles.
		for(int i=99;i<199;i++) {
			titleName2.add(titleArray[i]);
		}
		// Indices 199 to 298 are hymns 200 to 299.
		for(int i=199;i<299;i++) {
			titleName3.add(titleArray[i]);
		}
		// Indices 299 to 398 are hymns 300 to 399.
		for(int i=299;i<399;i++) {
			titleName4.add(titleArray[i]);
		}
		// Indices 399 to 498 are hymns 400 to 499.
		for(int i=399;i<499;i++) {
			titleName5.add(titleArray[i]);
		}
		// The last tab takes indices 499 to 557, hymns 500 to 558, which gives 59 rows.
		for(int i=499;i<558;i++) {
			titleName6.add(titleArray[i]);
		}
	}
}
