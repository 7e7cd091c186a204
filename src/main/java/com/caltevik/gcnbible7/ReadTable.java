/*
 * Tracks which Bible chapters have been read and shows a per-book status list for either the Old
 * or New Testament. onCreate loads one true/false flag per chapter from kReadTable.txt under
 * gb.root into a flat array, counts the read chapters for each of the 66 books, and turns each
 * count into a status label. Tapping a book opens a checkbox dialog over that book's chapters, and
 * confirming writes the flags back, recounts the book and refreshes its row. A menu entry resets
 * everything in memory, and onPause writes all flags back to the same file, one line per chapter.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Row lists are rebuilt from the label arrays, while bChState and iChSum hold the counts those
 * labels come from; both sides must be updated together.
 */
public class ReadTable extends Activity{
	Context c = this;								// Context
	private Global gb = null;						// 성경 전체 정보를 담고 있는 DB
	private ListView list;							// 성경 책이름을 보여주는 레이아웃
	private Button oldVolume_bt;					// 구약 버튼
	private Button newVolume_bt;					// 신약 버튼
	private VolumeAdapter m_adapter = null;			// 성경 책들의 정보를 넣은 adapater 
	private ArrayList<Volume> volumeState = new ArrayList<Volume>();	// 성경 책들의 정보 어레이
	/**
	 * One flag per chapter across all books, in book then chapter order; the index of a book's
	 * first chapter is the sum of maxChapter over the books before it.
	 */
	private boolean[] bChState = new boolean[1189];	// 각 장의 진행 상태 어레이
	/**
	 * Working copy for the open chapter dialog, so that cancelling leaves bChState unchanged.
	 */
	private boolean[] bChStateTemp = null;			// 각 장의 진행 상태 임시 저장용 어레이
	private int[] iChSum = new int[66];				// 성경책 전체 진행 상태 어레이
	private String[] oldVolState = new String[39];	// 구약의 진행 상태 어레이
	private String[] newVolState = new String[27];	// 신약의 진행 상태 어레이
	private int vposition = 0;
	/**
	 * 1 means the Old Testament list (books 0–38) is shown; any other value means the New
	 * Testament list (books 39–65).
	 */
	private int bookIndex = 1;						// 구약 또는 신약을 구별하는 변수
	/**
	 * Index in bChState of the tapped book's first chapter, set on tap and reused by that dialog's
	 * confirm handler.
	 */
	private int iFP = 0;							// 파일포인터 위치 정보 변수	
	
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.readtable );
		gb = (Global)this.getApplication();	
		
		// 진행 상태 데이터 불러오기
		File fin = new File(gb.root + "kReadTable.txt");
		String strData;
		StringTokenizer stk;
		
		// If the file is missing, FileInputStream throws an IOException, so only the warning shows
		// and every flag stays false, making each book's label "**".
		try{
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "EUC-KR"));
			int iCount = 0;
			for(int vol = 0; vol < 66; vol++){
				iChSum[vol] = 0;
				for(int ch = 0; ch < gb.maxChapter[vol]; ch++){
					// A null from readLine only leaves the inner loop, so each later book hits
					// null at once and its flags stay false.
					strData = br.readLine();
					if(strData == null) {
						break;
					}
					// Each line has the form book:chapter:flag; the first two tokens are skipped
					// because line order alone fixes the position in bChState.
					stk = new StringTokenizer(strData, ":");
					stk.nextToken();
					stk.nextToken();
					bChState[iCount] = Boolean.parseBoolean(stk.nextToken());
					iChSum[vol] += bChState[iCount] ? 1 : 0;
					iCount++;
					if(iCount > 1188) break;
				}
			}
			br.close();
		}catch(IOException e){
			new AlertDialog.Builder(this)
            .setTitle("경고")
            .setMessage("성경읽기표 읽기 실패")
            .setNeutralButton("확인", null)
            .show();
		}
		
		// 장의 진행 상태 정보를 담는다. 
		for(int i = 0; i < 39; i++){
			if (iChSum[i] == 0) {
				oldVolState[i] = "**"; 
			}
			else if((iChSum[i] > 0)&&(iChSum[i] < gb.maxChapter[i])){
				oldVolState[i] = "진행";
			}else{oldVolState[i] = "완료";}	
		}
		// New Testament labels are indexed from 0, so label i belongs to overall book i+39.
		for(int i = 0; i < 27; i++){
			if (iChSum[i+39] == 0) {
				newVolState[i] = "**"; 
			}
			else if((iChSum[i+39] > 0)&&(iChSum[i+39] < gb.maxChapter[i+39])){
				newVolState[i] = "진행";
			}else{newVolState[i] = "완료";}	
		}
		
		oldVolume_bt = (Button)findViewById(R.id.rt_oldVolume_bt);
		newVolume_bt = (Button)findViewById(R.id.rt_newVolume_bt);
		// The testament that opens first comes from Global, and the highlighted button matches it.
		bookIndex = gb.iBookIndex;
		
		// 구약 또는 신약별 책이름, 상태를 표시하기 위한 작업
		if(bookIndex == 1){
			oldVolume_bt.setBackgroundColor(Color.BLUE);
			oldVolume_bt.setTextColor(Color.WHITE);
			newVolume_bt.setBackgroundColor(Color.WHITE);
			newVolume_bt.setTextColor(Color.BLACK);
			for(int vol=0; vol<39; vol++){
				volumeState.add(vol, new Volume(gb.kOldVolume[vol], oldVolState[vol]));
			}
		}else{
			oldVolume_bt.setBackgroundColor(Color.WHITE);
			oldVolume_bt.setTextColor(Color.BLACK);
			newVolume_bt.setBackgroundColor(Color.BLUE);
			newVolume_bt.setTextColor(Color.WHITE);
			for(int vol=0; vol<27; vol++){ 				
				volumeState.add(vol, new Volume(gb.kNewVolume[vol], newVolState[vol]));
			}	
		}			
		m_adapter = new VolumeAdapter(this, R.layout.readtable_row, volumeState);
	    list = (ListView)this.findViewById(R.id.rt_volume_lt);
		list.setAdapter(m_adapter);
		// Treats gb.iVolumeIndex as a 1-based overall book number; for example, with iBookIndex 2
		// and iVolumeIndex 40, the list scrolls to row 40-39-1 = 0.
		list.setSelection(gb.iVolumeIndex-(gb.iBookIndex-1)*39-1);
		
		oldVolume_bt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				bookIndex = 1;
				// volumeState is the same list the adapter holds, so it is cleared and refilled in
				// place and then notifyDataSetChanged redraws it.
				volumeState.clear();
				for(int vol = 0; vol < 39; vol++){
					volumeState.add(vol, new Volume(gb.kOldVolume[vol], oldVolState[vol]));
				}				
				m_adapter.notifyDataSetChanged();
				list.setSelection(0);
				oldVolume_bt.setBackgroundColor(Color.BLUE);
				oldVolume_bt.setTextColor(Color.WHITE);
				newVolume_bt.setBackgroundColor(Color.WHITE);
				newVolume_bt.setTextColor(Color.BLACK);
			}
		});
		
		newVolume_bt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				bookIndex = 2;
				volumeState.clear();
				for(int vol = 0; vol < 27; vol++){
					volumeState.add(vol, new Volume(gb.kNewVolume[vol], newVolState[vol]));
				}				
				m_adapter.notifyDataSetChanged();
				list.setSelection(0);
				oldVolume_bt.setBackgroundColor(Color.WHITE);
				oldVolume_bt.setTextColor(Color.BLACK);
				newVolume_bt.setBackgroundColor(Color.BLUE);
				newVolume_bt.setTextColor(Color.WHITE);
			}
		});

		// 읽기 상태를 표시할 책이름을 선택하면 실행
		list.setOnItemClickListener( new OnItemClickListener(){
			// volume을 클릭한 상황(읽음/읽지 않음)을 표시한다
			public void onItemClick(AdapterView<?> adp, View v, int position, long id){
				gb = (Global)getApplication();				
				vposition = position;
				// Converts the list row into an overall book index; row 2 in the New Testament
				// list gives (2-1)*39+2 = 41.
				gb.iTempVolume = (bookIndex-1)*39 + position;
				
				String[] strBibleChapter = new String[gb.maxChapter[gb.iTempVolume]];
				bChStateTemp = new boolean[gb.maxChapter[gb.iTempVolume]];
				// Book numbers passed to getFilePointer are 1-based, hence the +1; its result is
				// used as the offset of chapter 1 in bChState.
				iFP = gb.getFilePointer(gb.iTempVolume + 1,1);
				for(int i = 0; i < gb.maxChapter[gb.iTempVolume]; i++){
					// Chapter labels are the book name from htBible plus the 1-based chapter
					// number.
					String strData = gb.htBible[gb.iTempVolume] + " " + (i+1) + "장"; 
					strBibleChapter[i] = strData;
					bChStateTemp[i] = bChState[iFP + i];
		 	    }
				AlertDialog.Builder alt_bld = new AlertDialog.Builder(c);
				alt_bld.setTitle("장(Chapter)을 선택하세요");
				alt_bld.setMultiChoiceItems(strBibleChapter, bChStateTemp, new DialogInterface.OnMultiChoiceClickListener() {
				public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) {
					// Only the copy changes while the dialog is open.
					bChStateTemp[whichButton] = isChecked;
				  }
				});
				alt_bld.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The book's count is rebuilt from scratch, so chapters that were
						// unchecked are taken off the total.
						iChSum[gb.iTempVolume] = 0;
						for(int i = 0; i < gb.maxChapter[gb.iTempVolume]; i++){
							bChState[iFP + i] = bChStateTemp[i];
							iChSum[gb.iTempVolume] += bChState[iFP + i] ? 1 : 0;
		 	    		}
					if(bookIndex == 1){
						if (iChSum[gb.iTempVolume] == 0) {
							oldVolState[gb.iTempVolume] = "**"; 
						}else if((iChSum[gb.iTempVolume] > 0)&&(iChSum[gb.iTempVolume] < gb.maxChapter[gb.iTempVolume])){
							oldVolState[gb.iTempVolume] = "진행";
						}else{oldVolState[gb.iTempVolume] = "완료";}
						
						// In the Old Testament list the row index equals the overall book index,
						// so the row is swapped for a new Volume with the updated label.
						volumeState.remove(gb.iTempVolume);
						volumeState.add(gb.iTempVolume, new Volume(gb.kOldVolume[gb.iTempVolume], oldVolState[gb.iTempVolume]));
					}
					else{
						if (iChSum[gb.iTempVolume] == 0) {
							newVolState[gb.iTempVolume - 39] = "**"; 
						}else if((iChSum[gb.iTempVolume] > 0)&&(iChSum[gb.iTempVolume] < gb.maxChapter[gb.iTempVolume])){
							newVolState[gb.iTempVolume - 39] = "진행";
						}else{newVolState[gb.iTempVolume - 39] = "완료";}								
						
						// In the New Testament list the row index is the overall book index minus
						// 39.
						volumeState.remove(gb.iTempVolume - 39);
						volumeState.add(gb.iTempVolume - 39, new Volume(gb.kNewVolume[gb.iTempVolume - 39], newVolState[gb.iTempVolume - 39]));
					}						
					m_adapter.notifyDataSetChanged();
					dialog.cancel();
				  }
				});
				alt_bld.setNegativeButton("취소", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
							dialog.cancel();
				  }
				});
				AlertDialog alert = alt_bld.create();
				alert.show();
			}
		});		
	}	
	
	// 성경읽기표 관련 옵션 메뉴
	public boolean onCreateOptionsMenu(Menu menu) {
	menu.add(0, R.id.readtable_initialize, 0, "성경읽기표 초기화").setIcon(R.drawable.ic_menu_delete);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The method always returns true, so every menu item counts as handled here, including ones
	 * passed on to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
		case R.id.readtable_initialize:
			readTableInitialize();
			break;	
		
		default:
			super.onOptionsItemSelected(item);
		}
		return true;	
	}
	
	// 성경읽기표 초기화 기능 시행 
	public void readTableInitialize(){
		String strMsg = "성경읽기표 상태가 전부 읽지 않음으로 표시됩니다."+
			"초기화 할까요?";
		new AlertDialog.Builder(c)
		.setTitle("성경읽기표 초기화")
		.setMessage(strMsg)
		// "OK" 버튼을 클릭했을때 readTableEmpty()를 이용한다.
		.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				readTableEmpty();
			}
		})
		// cancel 버튼을 클릭했을때는 다이얼로그 창을 사라지게 한다.
		.setNegativeButton("취소", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		})
		.show();
	}
	
	// 성경읽기표 초기화 루틴 
	public void readTableEmpty(){
		// Clears the in-memory table only; the file is rewritten with these values in onPause.
		for(int vol = 0; vol < 66; vol++){
			iChSum[vol] = 0;
		}
		for(int ch = 0; ch < 1189; ch++){
			bChState[ch] = false;
		}
		for(int i = 0; i < 39; i++){
			oldVolState[i] = "**";
		}
		for(int i = 0; i < 27; i++){
			newVolState[i] = "**";
		}

		// Rebuilds only the list currently shown; the other testament's labels are already "**"
		// and are read when its button is pressed.
		volumeState.clear();
		if(bookIndex == 1){
			for(int vol = 0; vol < 39; vol++){
				volumeState.add(vol, new Volume(gb.kOldVolume[vol], oldVolState[vol]));
			}
		}else{
			for(int vol = 0; vol < 27; vol++){
				volumeState.add(vol, new Volume(gb.kNewVolume[vol], newVolState[vol]));
			}	
		}
		m_adapter.notifyDataSetChanged();			
	}
	
	protected void onResume() {
		super.onResume();
	}	
	
	/**
	 * Progress is only saved here, so changes reach the file whenever the screen leaves the front,
	 * before the system may end the process.
	 */
	protected void onPause() {
		File fout;
		try{
			fout = new File(gb.root + "kReadTable.txt");
			String strData;
			// Opening with append set to false truncates the file, so it always holds exactly one
			// line per chapter in the order onCreate reads it.
			OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout, false));
			int iCount = 0;
			for(int vol = 0; vol < 66; vol++){
				for(int ch = 0; ch < gb.maxChapter[vol]; ch++){
					// iCount advances in the same book-then-chapter order used when loading,
					// keeping line order in step with bChState indexes.
					strData = (vol + 1) + ":" + (ch + 1) + ":" + String.valueOf(bChState[iCount++]) + "\n";					
					osw.write(strData, 0, strData.length());
				}
			}
			osw.close();
		}catch(IOException e){
			new AlertDialog.Builder(this)
            .setTitle("경고")
            .setMessage("성경읽기표 저장 실패")
            .setNeutralButton("확인", null)
            .show();
		}
		super.onPause();
	}

	/**
	 * Adapter that shows each Volume as a name and status row; items is the same list as
	 * volumeState, so edits to that list show up after notifyDataSetChanged.
	 */
	private class VolumeAdapter extends ArrayAdapter<Volume> {

		private ArrayList<Volume> items;

		public VolumeAdapter(Context context, int textViewResourceId, ArrayList<Volume> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row view when one is offered and inflates readtable_row only when
			// none is available.
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.readtable_row, null);
			}
			Volume vns = items.get(position);
			if (vns != null) {
				TextView tv_name = (TextView) v.findViewById(R.id.rt_volume_name);
				TextView tv_state = (TextView) v.findViewById(R.id.rt_volume_state);
				// The status text is always drawn in cyan, whatever the label says.
				tv_state.setTextColor(Color.CYAN);
				if (tv_name != null) {
					tv_name.setText(vns.getName());
				}
				if (tv_state != null) {
					tv_state.setText(vns.getState());				
				}				
			}
			return v;
		}
	}
	
	/**
	 * Holds a book name and its status label for one list row; rows are replaced with new objects
	 * rather than changed in place.
	 */
	private class Volume{

		private String Name;
		private String State;
	
		public Volume(String _Name, String _State) {
			Name = _Name;
			State = _State;
		}

		public String getName() {
			return Name;
		}
		
		public String getState() {
			return State;
		}
	}
}
