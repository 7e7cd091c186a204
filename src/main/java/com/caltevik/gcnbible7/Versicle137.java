/*
 * Shows the responsive readings as four tabbed lists and opens a chosen reading in VersicleView,
 * either by tapping a list row or by typing its number. Titles 1 to 137 come from a fixed in-code
 * array, split 50/50/37 across the first three tabs, and five extra entries fill the fourth tab as
 * numbers 138 to 142. Each path first stores the number in the shared versicleNo field and in
 * Global. It then calls loadVersicleData, which reads that number's line from an asset file into
 * strVersicleCont. Finally the title and content go to VersicleView as intent extras.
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

public class Versicle137 extends TabActivity {

	ListView list1, list2, list3, list4, list5;

	private Button view_bt;
	private EditText number_et;

	/**
	 * Shared between the click handlers and loadVersicleData. A handler must set it before calling
	 * loadVersicleData, because the loader picks the file line by this value. It runs from 1 to
	 * 137 for numbered readings and 138 to 142 for the extra tab.
	 */
	private int versicleNo;
	
	/**
	 * strVersicleCont is filled by loadVersicleData and read right after by the caller that builds
	 * the intent.
	 */
	String strVersicleTitle, strVersicleCont;

	private Global gb = null;

	/**
	 * Index i holds the title of reading i+1, so a reading number n is looked up at n-1.
	 */
	private String[] versicleArray1 = new String[137];
	private TabHost mTabHost = null;

	private ArrayAdapter<String> m_adapter1 = null;
	private ArrayAdapter<String> m_adapter2 = null;
	private ArrayAdapter<String> m_adapter3 = null;
	private ArrayAdapter<String> m_adapter4 = null;
	
	/**
	 * Backing lists for the four adapters. The adapters hold these same list objects, so rows
	 * added after setAdapter still appear once the lists are first drawn.
	 */
	private ArrayList<String> titleName1 = new ArrayList<String>();
	private ArrayList<String> titleName2 = new ArrayList<String>();	
	private ArrayList<String> titleName3 = new ArrayList<String>();
	private ArrayList<String> titleName4 = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gb = (Global)getApplication();
		
		// The Global flag picks between two layouts. Both must define the ids looked up below.
		if(gb.bWSvga) {		//WSVGA
			setContentView(R.layout.versicle137_3);
		}else {
			setContentView(R.layout.versicle137_1);
		}
		
		number_et = (EditText)findViewById(R.id.number_et);
		view_bt = (Button)findViewById(R.id.view_bt);
		
		
		list1=(ListView)findViewById(R.id.lv1);
		list2=(ListView)findViewById(R.id.lv2);
		list3=(ListView)findViewById(R.id.lv3);	
		list4=(ListView)findViewById(R.id.lv4);		
		
		// Tab content ids refer to the ListViews inside the TabHost layout. The tag strings are
		// only identifiers; the user sees the indicator labels.
		mTabHost = getTabHost();
		mTabHost.addTab(mTabHost.newTabSpec("교독문 제목1-50").setIndicator("교독1-50").setContent(R.id.lv1));		
		mTabHost.addTab(mTabHost.newTabSpec("교독문 제목51-100").setIndicator("교독51-100").setContent(R.id.lv2));
		mTabHost.addTab(mTabHost.newTabSpec("교독문 제목101-142").setIndicator("교독101-137").setContent(R.id.lv3));
		mTabHost.addTab(mTabHost.newTabSpec("주기도,사도신경,십계").setIndicator("기타").setContent(R.id.lv4));
		mTabHost.setCurrentTab(0);
		
		m_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName1);
		list1.setAdapter(m_adapter1);
		m_adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName2);
		list2.setAdapter(m_adapter2);
		m_adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName3);
		list3.setAdapter(m_adapter3);		
		m_adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName4);
		list4.setAdapter(m_adapter4);

		number_et.setInputType(InputType.TYPE_CLASS_NUMBER);

		// Must run before any click can happen, because the handlers index versicleArray1 and it
		// is empty until filled here.
		makeVersicleTitleArray();
		
		//교독문(기타: 주기도,사도신경,십계 5개)
		String[] etcArray = {"주기도문","(신)주기도문","사도신경","(신)사도신경","십계명"};
		for(int i=0; i<5; i++) {
			titleName4.add(etcArray[i]);		
		}

		view_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strVersicleNo = number_et.getText().toString();
				// An empty field gets its own message, separate from the range message below.
				if(strVersicleNo.length()<1) {
					Toast.makeText(getBaseContext(), "교독문 번호를 입력하세요",
							Toast.LENGTH_SHORT).show();
				}else {
					try {
						versicleNo = Integer.parseInt(strVersicleNo);
					} catch (NumberFormatException e) {
						// With the number input type, a parse failure is most likely a value too
						// large for int. Zero then falls into the out-of-range branch.
						versicleNo = 0;	// too many digits: treated as out of range
					}
					if((versicleNo>=1 && versicleNo<=137)) {
						gb.versicleNo = versicleNo;
						strVersicleTitle = versicleArray1[versicleNo-1];

						loadVersicleData();

						Intent i = new Intent(getApplicationContext(), VersicleView.class);
						i.putExtra("VersicleTitle", strVersicleTitle);
						i.putExtra("VersicleCont", strVersicleCont);
						startActivity(i);
					}else {
						Toast.makeText(getBaseContext(), "1~137사이의 숫자를 입력하세요",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		////////////////////////////////////////////////////////////////////
		//리스트1-50
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int position,
					long id) {
				// The row position is 0-based. For example, the row at position 4 becomes reading
				// 5 and title index 4.
				versicleNo = position + 1;	//여기서부터 클릭됨(0~)
				gb.versicleNo = versicleNo;
				strVersicleTitle = versicleArray1[versicleNo-1];

				loadVersicleData();

				Intent i = new Intent(getApplicationContext(), VersicleView.class);
				i.putExtra("VersicleTitle", strVersicleTitle);
				i.putExtra("VersicleCont", strVersicleCont);
				startActivity(i);


			} //onItemClick
		}); 
		
		//리스트51-100
		list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int position,
					long id) {
				// The second tab starts at reading 51. Position 0 becomes 51, and the last row,
				// position 49, becomes 100.
				versicleNo = position + 51;	//여기서부터 클릭됨(0~)
				gb.versicleNo = versicleNo;
				strVersicleTitle = versicleArray1[versicleNo-1];

				loadVersicleData();

				Intent i = new Intent(getApplicationContext(), VersicleView.class);
				i.putExtra("VersicleTitle", strVersicleTitle);
				i.putExtra("VersicleCont", strVersicleCont);
				startActivity(i);


			} //onItemClick
		}); 
		
		//리스트101-137
		list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int position,
					long id) {
				// The third tab holds 37 rows, so positions 0 to 36 map to readings 101 to 137.
				versicleNo = position + 101;	//여기서부터 클릭됨(0~)
				gb.versicleNo = versicleNo;
				strVersicleTitle = versicleArray1[versicleNo-1];

				loadVersicleData();

				Intent i = new Intent(getApplicationContext(), VersicleView.class);
				i.putExtra("VersicleTitle", strVersicleTitle);
				i.putExtra("VersicleCont", strVersicleCont);
				startActivity(i);


			} //onItemClick
		}); 
		
		//리스트 기타
		list4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int position,
					long id) {
				// Extra entries have no slot in versicleArray1, so the title is taken from the
				// list itself.
				strVersicleTitle = titleName4.get(position);
				versicleNo = position + 138;	//여기서부터 클릭됨(0~)
				gb.versicleNo = versicleNo;

				loadVersicleData();

				Intent i = new Intent(getApplicationContext(), VersicleView.class);
				i.putExtra("VersicleTitle", strVersicleTitle);
				i.putExtra("VersicleCont", strVersicleCont);
				startActivity(i);


			} //onItemClick
		}); 
		
	}	//onCreate
	

	public void loadVersicleData() {
		int lineCount = 0;
		AssetManager assets = getResources().getAssets();
		try {
			InputStream is = assets.open("versicle137.txt", AssetManager.ACCESS_BUFFER);
			// The file must be decoded as EUC-KR; another charset would garble the Hangul text.
			BufferedReader br = new BufferedReader( new InputStreamReader(is, "EUC-KR") );

			for( ;; ) {
				String strData = br.readLine();
				if(strData == null) break;

				lineCount++;
				if(lineCount<versicleNo) {
					continue;
				}else if(lineCount>versicleNo) {
					break;
				}else if(lineCount==versicleNo) {
					// StringTokenizer skips empty tokens. A line with nothing after "=" makes the
					// second nextToken throw NoSuchElementException. Text after a second "=" is
					// dropped.
					StringTokenizer stk = new StringTokenizer(strData, "=");
					stk.nextToken();
					String strContents = stk.nextToken();
					// The "CrLf " marker becomes a blank line between verses for numbered
					// readings, but a single line break for the extra entries.
					if(versicleNo<138) {//1-137까지
						strVersicleCont = "\n" + strContents.replace("CrLf ", "\n\n") + "\n";
					}else {//138이상(기타)
						strVersicleCont = "\n" + strContents.replace("CrLf ", "\n") + "\n";
					}
					break;
				}
			}	//for(;;) loop
			is.close();
			br.close();

		} catch (IOException e) {
			// Any read or open failure becomes an unchecked exception, so a missing asset ends the
			// activity instead of showing empty content.
			throw new RuntimeException(e);
		}

	}
	
	/**
	 * Fills versicleArray1 and splits it into the three title lists. It is called once from
	 * onCreate, so the lists are not cleared first.
	 */
	public void makeVersicleTitleArray() {

		String[] versicleArray2 = { "1. 시편 1편", "2. 시편 2편", "3. 시편 4편", "4. 시편 5편", "5. 시편 8편", "6. 시편 10편",
				"7. 시편 13편", "8. 시편 14편", "9. 시편 15편", "10. 시편 16편", "11. 시편 17편", "12. 시편 19편",
				"13. 시편 23편", "14. 시편 24편", "15. 시편 27편", "16. 시편 28편", "17. 시편 29편", "18. 시편 31편",
				"19. 시편 32편", "20. 시편 33편", "21. 시편 34편", "22. 시편 37편", "23. 시편 43편", "24. 시편 46편",
				"25. 시편 47편", "26. 시편 50편", "27. 시편 51편", "28. 시편 63편", "29. 시편 65편", "30. 시편 67편",
				"31. 시편 68편", "32. 시편 71편", "33. 시편 72편", "34. 시편 81편", "35. 시편 84편", "36. 시편 90편",
				"37. 시편 91편", "38. 시편 92편", "39. 시편 95편", "40. 시편 96편", "41. 시편 97편", "42. 시편 98편",
				"43. 시편 99편", "44. 시편 100편", "45. 시편 103편", "46. 시편 104편", "47. 시편 105편", "48. 시편 106편",
				"49. 시편 108편", "50. 시편 116편", "51. 시편 118편", "52. 시편 119편", "53. 시편 121편", "54. 시편 126편",
				"55. 시편 127편", "56. 시편 128편", "57. 시편 130편", "58. 시편 133편", "59. 시편 136편", "60. 시편 139편",
				"61. 시편 142편", "62. 시편 143편", "63. 시편 145편", "64. 시편 148편", "65. 시편 149편", "66. 시편 150편",
				"67. 잠언 3장", "68. 이사야 40장(1)", "69. 이사야 40장(2)", "70. 이사야 42장", "71. 이사야 55장",
				"72. 이사야 58장", "73. 이사야 65장", "74. 마태복음 5장", "75. 마태복음 6장", "76. 요한복음 1장",
				"77. 요한복음 3장", "78. 요한복음 14장", "79. 요한복음 15장", "80. 고린도후서 4장", "81. 에베소서 4장",
				"82. 빌립보서 2장", "83. 빌립보서 4장", "84. 히브리서 11장", "85. 요한1서 4장", "86. 요한계시록 14장",
				"87. 요한계시록 21장", "88. 세례(침례)-1", "89. 세례(침례)-2", "90. 세례(침례)-3", "91. 성찬-1",
				"92. 성찬-2", "93. 새해-1", "94. 새해-2", "95. 가정주일", "96. 어린이주일", "97. 청년주일",
				"98. 어버이주일", "99. 나라사랑-1", "100. 나라사랑-2", "101. 나라사랑-3", "102. 나라사랑-4", "103. 나라사랑-5",
				"104. 종교개혁주일", "105. 감사절-1", "106. 감사절-2", "107. 임직식-1", "108. 임직식-2", "109. 헌당예배",
				"110. 선교주일", "111. 성서주일", "112. 교회교육주일", "113. 자연과 환경", "114. 이웃사랑", "115. 구주강림-1",
				"116. 구주강림-2", "117. 구주강림-3", "118. 구주강림-4", "119. 성탄절-1", "120. 성탄절-2", "121. 주현절-1",
				"122. 주현절-2", "123. 주현절-3", "124. 사순절-1", "125. 사순절-2", "126. 사순절-3", "127. 사순절-4",
				"128. 사순절-5", "129. 종려주일", "130. 고난주간-1", "131. 고난주간-2", "132. 고난주간-3", "133. 부활절-1",
				"134. 부활절-2", "135. 성령강림-1", "136. 성령강림-2", "137. 삼위일체"
		};//versicleArray2

		// The copy assumes the literal holds at least 137 entries; a shorter literal throws
		// ArrayIndexOutOfBoundsException here.
		for(int i = 0; i < 137; i++) 	versicleArray1[i] = versicleArray2[i];

		for(int i=0; i<50; i++) {	//리스트1-50
			titleName1.add(versicleArray1[i]);
		}
		for(int i=50; i<100; i++) {	//리스트51-100
			titleName2.add(versicleArray1[i]);
		}
		// Indices 100 to 136 give the 37 titles for readings 101 to 137, matching the position+101
		// offset in the third tab's handler.
		for(int i=100; i<137; i++) {	//리스트101-137
			titleName3.add(versicleArray1[i]);
		}
		
	} 
	
}
