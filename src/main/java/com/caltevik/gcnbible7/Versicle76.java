/*
 * Lets the user pick one of 76 numbered responsive readings, or one of three extra texts, and
 * opens VersicleView with its title and body. The user can type a number or tap an entry in one of
 * four tabbed lists. onCreate builds the tab lists from the titles filled in by
 * makeVersicleTitleArray. Every entry point follows the same sequence: set versicleNo, copy it
 * into the shared Global object, pick the title, call loadVersicleData, then start the viewer.
 * loadVersicleData needs versicleNo set first, because it reads the asset line with that number.
 */
package com.caltevik.gcnbible7;

import android.app.TabActivity;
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

public class Versicle76 extends TabActivity {
	private Global gb=null;
	/**
	 * Selected entry number. Values 1 to 76 index versicleArray1 and match the asset line number,
	 * while 77 to 79 select the extra texts from the fourth tab.
	 */
	private int versicleNo;
	private EditText number_et;
	private Button view_bt;
	/**
	 * Titles of readings 1 to 76 in order, indexed by reading number minus one;
	 * makeVersicleTitleArray replaces this array with its own.
	 */
	private String[] versicleArray1 = new String[76];
	//탭 위젯
    private TabHost mTabHost = null;
	//ListView타입 변수 선언
    ListView list1;
    ListView list2;
    ListView list3;
    ListView list4;
    ListView list5;
    //Adapter 선언
    private ArrayAdapter<String> m_adapter1 = null;
	private ArrayAdapter<String> m_adapter2 = null;
	private ArrayAdapter<String> m_adapter3 = null;
	private ArrayAdapter<String> m_adapter4 = null;
    //ArrayList 선언
    private ArrayList<String> titleName1 = new ArrayList<String>();
    private ArrayList<String> titleName2 = new ArrayList<String>();
    private ArrayList<String> titleName3 = new ArrayList<String>();
    private ArrayList<String> titleName4 = new ArrayList<String>();
    /**
     * The title and body of the current selection, passed to the viewer as Intent extras.
     */
    String strVersicleTitle,strVersicleCont;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gb= (Global)getApplication();
        // gb.bWSvga picks one of two layouts, and both must define the ids looked up below.
        if (gb.bWSvga)
        	setContentView(R.layout.versicle76_3);
        else
        	setContentView(R.layout.versicle76_1);
        number_et=(EditText)findViewById(R.id.number_et);
		view_bt=(Button)findViewById(R.id.view_bt);
		list1 = (ListView)findViewById(R.id.lv1);
		list2 = (ListView)findViewById(R.id.lv2);
		list3 = (ListView)findViewById(R.id.lv3);
		list4 = (ListView)findViewById(R.id.lv4);
	    //탭 객체 가져오기
    	mTabHost = getTabHost();
    	//탭 추가하기
        mTabHost.addTab(mTabHost.newTabSpec("교독문 제목1-30").setIndicator("교독1-30").setContent(R.id.lv1));
        mTabHost.addTab(mTabHost.newTabSpec("교독문 제목31-60").setIndicator("교독31-60").setContent(R.id.lv2));
        mTabHost.addTab(mTabHost.newTabSpec("교독문 제목61-76").setIndicator("교독61-76").setContent(R.id.lv3));
        mTabHost.addTab(mTabHost.newTabSpec("주기도,사도신경,십계").setIndicator("기타").setContent(R.id.lv4));
        // 탭의 기본값 설정하기
        mTabHost.setCurrentTab(0);
        
		//어댑터 클래스 이용하기
		m_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName1);
		list1.setAdapter(m_adapter1);
		m_adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName2);
		list2.setAdapter(m_adapter2);
		m_adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName3);
		list3.setAdapter(m_adapter3);
		m_adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName4);
		list4.setAdapter(m_adapter4);
				
		number_et.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Must run before any click, since every handler for the first three tabs reads
		// versicleArray1.
		makeVersicleTitleArray();
		String[] etcArray={"주기도문","사도신경","십계명"};
		// Positions 0 to 2 in this list become entry numbers 77 to 79 in the list4 handler.
		for(int i=0;i<3;i++){
			titleName4.add(etcArray[i]);
		}
		   
		view_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String strVersicleNo=number_et.getText().toString();
				// Empty input only shows a prompt and opens nothing.
				if(strVersicleNo.length()<1){
					Toast.makeText(getBaseContext(), "교독문 번호를 입력하세요", Toast.LENGTH_SHORT).show();    				
				}else{
					try {
						versicleNo=Integer.parseInt(strVersicleNo);
					} catch (NumberFormatException e) {
						versicleNo=0;	// too many digits: treated as out of range
					}
					// Only 1 to 76 can be typed; entries 77 to 79 are reachable only through the
					// fourth tab.
					if(versicleNo<1||versicleNo>76){
						Toast.makeText(getBaseContext(), "1~76사이의 숫자를 입력하세요", Toast.LENGTH_SHORT).show();    				
					}else{
						gb.versicleNo=versicleNo;
		        		// A typed 31 reads versicleArray1[30], the same title that list2 position
		        		// 0 yields.
		        		strVersicleTitle=versicleArray1[versicleNo-1];
		        		loadVersicleData();					
						Intent i = new Intent(getApplicationContext(),VersicleView.class);
						i.putExtra("VersicleTitle", strVersicleTitle);
						i.putExtra("VersicleCont", strVersicleCont);
						startActivity(i);
					}
				}				
			}
		});
		
		//리스트뷰를 클릭했을 때 이벤트 처리
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
            	versicleNo = position+1;
        		gb.versicleNo=versicleNo;
        		strVersicleTitle=versicleArray1[versicleNo-1];
        		loadVersicleData();
				Intent i = new Intent(getApplicationContext(),VersicleView.class);
				i.putExtra("VersicleTitle", strVersicleTitle);
				i.putExtra("VersicleCont", strVersicleCont);
				startActivity(i);
			}
		});

		list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
            	// The second tab starts at 31, so position 4 gives reading 35 and title index 34.
            	versicleNo = position+31;
        		gb.versicleNo=versicleNo;
        		strVersicleTitle=versicleArray1[versicleNo-1];
        		loadVersicleData();
				Intent i = new Intent(getApplicationContext(),VersicleView.class);
				i.putExtra("VersicleTitle", strVersicleTitle);
				i.putExtra("VersicleCont", strVersicleCont);
				startActivity(i);
			}
		});
		
		list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
            	// The third tab starts at 61, and its 16 rows give 61 to 76.
            	versicleNo = position+61;
        		gb.versicleNo=versicleNo;
        		strVersicleTitle=versicleArray1[versicleNo-1];
        		loadVersicleData();
				Intent i = new Intent(getApplicationContext(),VersicleView.class);
				i.putExtra("VersicleTitle", strVersicleTitle);
				i.putExtra("VersicleCont", strVersicleCont);
				startActivity(i);
			}
		});
		
		list4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
            	// The title comes from the tab's own list because versicleArray1 holds only 76
            	// entries.
            	strVersicleTitle = titleName4.get(position);
            	// Positions 0 to 2 give 77 to 79, which continue the asset line numbering after
            	// the 76 readings.
            	versicleNo = position+77;
        		gb.versicleNo=versicleNo;
        		loadVersicleData();
				Intent i = new Intent(getApplicationContext(),VersicleView.class);
				i.putExtra("VersicleTitle", strVersicleTitle);
				i.putExtra("VersicleCont", strVersicleCont);
				startActivity(i);
			}
		
		});
		
	}
	/**
	 * Reads the asset line whose 1-based number equals versicleNo, decoding it as EUC-KR, and
	 * stores its body in strVersicleCont.
	 */
	public void loadVersicleData() {
		int lineCount=0;
		AssetManager am = getResources().getAssets();
		InputStream is;
		try {
			is = am.open("versicle76.txt",AssetManager.ACCESS_BUFFER);
			BufferedReader br = new BufferedReader(new InputStreamReader(is,"EUC-KR"));
			String strData,strContents;
			while ( ((strData=br.readLine()) != null ))
			{
				lineCount++;
				// Lines before the target are skipped and the loop stops once past it. If the file
				// has fewer lines than versicleNo, strVersicleCont keeps its previous value.
				if(lineCount<versicleNo) continue;
				else if(lineCount>versicleNo) break;
				else if(lineCount==versicleNo){
					// The body is the text between the first and second '='; a line without '='
					// makes nextToken throw.
					StringTokenizer stk = new StringTokenizer(strData,"=");
					stk.nextToken();
					strContents=stk.nextToken();		    		            	
			    	// Readings below 77 turn each "CrLf " into a blank-line break, and the extra
			    	// texts get a single break; for example "xCrLf y" becomes "\nx\n\ny\n" for a
			    	// reading.
			    	if(versicleNo<77)
			    		strVersicleCont="\n"+strContents.replace("CrLf ","\n\n")+"\n";
			    	else
			    		strVersicleCont="\n"+strContents.replace("CrLf ","\n")+"\n";
			    	break;
				}
			}
			is.close();
			br.close();	   
		} catch (IOException e) {        
			// Any read failure, including a missing asset, becomes an unchecked exception inside
			// the click handler.
			throw new RuntimeException(e);
		}
	}
	public void makeVersicleTitleArray() {
		String[] versicleArray2 = 
		  {"1. 시 1편","2. 시 2편","3. 시 4편","4. 시 8편","5. 시 13편"
		, "6. 시 15편","7. 시 16편","8. 시 19편","9. 시 23편","10. 시 27편"
		, "11. 시 28편","12. 시 32편","13. 시 34편","14. 시 46편","15. 시 51편"
		, "16. 시 63편","17. 시 65편","18. 시 67편","19. 시 84편","20. 시 91편"
		, "21. 시 95편","22. 시 96편","23. 시 98편","24. 시 100편","25. 시 103편"
		, "26. 시 104편","27. 시 121편","28. 시 127편","29. 시 130편","30. 시 139편"
		, "31. 시 142편", "32. 시 143편", "33. 시 150편", "34. 잠언 3장"
		, "35. 이사야 35장", "36. 이사야 40장(1)", "37. 이사야 40장(2)", "38. 이사야 42장"
		, "39. 이사야 55장", "40. 이사야 58장", "41. 이사야 65장", "42. 마태복음 5장"
		, "43. 마태복음 6장", "44. 요한복음 1장", "45. 요한복음 3장", "46. 요한복음 14장"
		, "47. 요한복음 15장", "48. 고린도전서 13장", "49. 빌립보서 2장", "50. 빌립보서 4장"
		, "51. 히브리서 11장", "52. 요한1서 4장", "53. 요한계시록 21장", "54. 성례식"
		, "55. 강림절(1)", "56. 강림절(2)", "57. 성탄절", "58. 종려주일"
		, "59. 고난주간 (1)", "60. 고난주간 (2)", "61. 수난일", "62. 부활절"
		, "63. 성령 강림절", "64. 감사절 (1)", "65. 감사절 (2)", "66. 헌당예배"
		, "67. 신년예배", "68. 국가기념 주일", "69. 3.1절", "70. 광복절"
		, "71. 어린이 주일", "72. 어버이 주일", "73. 종교개혁 주일", "74. 선교 주일"
		, "75. 성서 주일", "76. 취임식"};
		
		versicleArray1 = versicleArray2;
		for(int i=0;i<76;i++){		
			versicleArray1[i]=versicleArray2[i];  
		}
		// The index ranges 0-29, 30-59 and 60-75 match the offsets +1, +31 and +61 used in the
		// click handlers.
		for(int i=0;i<30;i++){
			titleName1.add(versicleArray1[i]);		
		}
		for(int i=30;i<60;i++){
			titleName2.add(versicleArray1[i]);		
		}
		for(int i=60;i<76;i++){
			titleName3.add(versicleArray1[i]);		
		}
	}
	
}
