/*
 * Shows the saved favorite verses from favorite.txt under gb.root as a list, opens a tapped entry
 * in BibleRead, and removes entries while a delete mode is on. LoadFavoriteFile parses each line
 * of the form volume:chapter:verse:text into an FvItem in fvArray, the same list MyAdapter draws
 * from. It also keeps the raw lines in strFvContents and their count in MaxFV. DeleteFavorite
 * rewrites the file from those two, so the only call to it is followed by a reload and
 * notifyDataSetChanged. New lines are appended by FavoriteInsert, and onRestart reloads the list
 * when the activity comes back.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import java.util.ArrayList;
import java.util.StringTokenizer;

public class Favorite extends Activity
{
	/**
	 * Held so the anonymous listeners below can pass the activity as a Context, since inside them
	 * this refers to the listener.
	 */
	Context c = this;
	private Global gb = null;
	private Button delete_bt = null;
	private Button title_bt = null;
	private Button insert_bt = null;
	private ListView list = null;
	private MyAdapter m_adapter = null;
	/**
	 * Backing list handed to MyAdapter; it is only cleared and refilled in place, never replaced,
	 * so the adapter always reads the current entries.
	 */
	private ArrayList<FvItem> fvArray = new ArrayList<FvItem>();
	private boolean bDeleteMode = false;
	/**
	 * Raw lines of the last load, indexed like fvArray; DeleteFavorite writes the kept entries
	 * back from here, and its size matches the 500-line cap in LoadFavoriteFile.
	 */
	private String[] strFvContents = new String[500];
	/**
	 * Number of lines taken by the last completed read, from 0 to 500; the insert and delete
	 * buttons decide on it.
	 */
	private int MaxFV = 0;
	/**
	 * Row chosen in delete mode, kept until the confirm dialog's positive button runs
	 * DeleteFavorite.
	 */
	private int iDelPos = -1;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite);
        gb = (Global)getApplication();
      
        // 삭제 버튼
        delete_bt = (Button)findViewById(R.id.delete_bt);
        delete_bt.setTextColor(Color.RED);
        delete_bt.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// The button toggles delete mode; leaving it restores the label, the red text and
				// the black list background.
				if(bDeleteMode)
				{
					bDeleteMode = false;
					delete_bt.setText("삭제");
					delete_bt.setTextColor(Color.RED);
					list.setBackgroundColor(Color.BLACK);
				}
				else
				{
					// Delete mode is entered only when at least one favorite is loaded.
					if(MaxFV>0)
					{
						bDeleteMode = true;
						delete_bt.setText("완료");
						delete_bt.setTextColor(Color.BLUE);
						list.setBackgroundColor(Color.BLUE);
						Toast.makeText(getApplicationContext(), "삭제할 즐겨찾기를 선택해 주세요.", Toast.LENGTH_SHORT).show();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "삭제할 즐겨찾기가 없습니다.", Toast.LENGTH_SHORT).show();
					}
				}
			} // end onClick(View v)
        });
        
        // 즐겨찾기 추가 버튼
        insert_bt = (Button)findViewById(R.id.insert_bt);
        insert_bt.setTextColor(Color.GREEN);
        insert_bt.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// Adding is refused once 500 entries are loaded.
				if(MaxFV>=500)
				{
					Toast.makeText(getApplicationContext(), "즐겨찾기는 500개로 제한됩니다.", Toast.LENGTH_SHORT).show();
				}
				else
					startActivity(new Intent(c, FavoriteInsert.class));
			}
        });

        list = (ListView)findViewById(R.id.fv_list);
        m_adapter = new MyAdapter(this, R.layout.favorite_row, fvArray);
        // LoadFavoriteFile runs after this without notifyDataSetChanged; the list is first drawn
        // after onCreate returns, so it already shows the loaded rows.
        list.setAdapter(m_adapter);

        // 즐겨찾기 데이터 로드
        LoadFavoriteFile();

        // 즐겨찾기 항목 클릭 이벤트 핸들러
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) 
			{
				if(bDeleteMode)
				{
					// The position is stored because the dialog callback runs later, and nothing
					// is removed unless the positive button is pressed.
					iDelPos = position;
					new AlertDialog
					.Builder(c)
					.setTitle("즐겨찾기 삭제")
					.setMessage("정말로 삭제하시겠습니까?")
					.setPositiveButton("확인", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							// Reloading after the delete puts strFvContents, MaxFV and the row
							// numbers back in step with the rewritten file, then the list is
							// redrawn from the refilled fvArray.
							DeleteFavorite();
							LoadFavoriteFile();
							m_adapter.notifyDataSetChanged();
						}
					})
					.setNegativeButton("취소", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							
						}
					})
					.show();
				}
				else
				{
					// Outside delete mode a tap opens the verse: the row's volume:chapter:verse
					// key, for example 43:3:16, goes to BibleRead as BibleData with ViewMode set
					// to 1.
					FvItem fvData = fvArray.get(position);
					String strData = fvData.getIndex(); 
					Intent i = new Intent(getApplicationContext(), BibleRead.class);
		            i.putExtra("ViewMode", "1");
		            i.putExtra("BibleData", strData);
					startActivity(i);
				}
			} // end onItemClick(Adapter~)
        });
          
	} // end onCreate(Bundle~)
	
	// 즐겨찾기 읽기
	public void LoadFavoriteFile()
	{
		int iCount = 0;
		// When the file is absent, fvArray and MaxFV are left as they were and only a toast is
		// shown.
		File fin = new File(gb.root + "favorite.txt");
        if(!fin.exists()) Toast.makeText(getApplicationContext(), "즐겨찾기 내역이 없습니다.", Toast.LENGTH_SHORT).show();
        else
        {
    		// 초기화
    		fvArray.clear();

    		// 즐겨찾기 읽기
            try
            {
            	String strData = null;
            	BufferedReader br = new BufferedReader(
        				new InputStreamReader(new FileInputStream(fin), "UTF-8"));
            	// Reads one favorite per line until end of file or until 500 lines are taken; any
            	// lines after the 500th stay in the file but are not listed.
            	while(true)
            	{
            		strData = br.readLine();
            		if(strData==null) break;
            		Log.i("strData", strData);
            		// Kept unparsed so DeleteFavorite can write the line back byte for byte as
            		// text.
            		strFvContents[iCount] = strData;

            		// 읽은 데이터를 분해 작업
                	StringTokenizer stk = new StringTokenizer(strData, ":");
                	String strVol = stk.nextToken();
                	int iVol = Integer.parseInt(strVol);
                	String strCh = stk.nextToken();
                	String strVer = stk.nextToken();
                	// The text is the rest of the line, colons included.
                	String strWord = stk.nextToken("").substring(1);
                	String strIndex = strVol + ":" + strCh + ":" + strVer;
                	// The title is the gb.htBible name at volume minus 1 plus chapter:verse, so
                	// the stored volume must be at least 1.
                	String strTitle = gb.htBible[iVol-1] + " " + strCh + ":" + strVer;  

                	// 즐겨찾기 리스트 추가
                	iCount++;
                	// iCount was just incremented, so the item is appended at the end and numbered
                	// from 1 in file order.
                	fvArray.add(iCount-1, new FvItem(String.valueOf(iCount), strIndex, strTitle, strWord));

                	// 500개 제한
                	if(iCount>499) break;
            	}
            	br.close();
            	// MaxFV is set only after the whole read finishes; an IOException leaves the
            	// previous count in place.
            	MaxFV = iCount;
            }
            catch(IOException e) {Log.e("IO", "File Input Error");}

            // 즐겨찾기 데이터 검사
            if(MaxFV==0) Toast.makeText(getApplicationContext(), "즐겨찾기 내역이 없습니다.", Toast.LENGTH_SHORT).show();
        } // end else
	} // end LoadFavoriteFile()

	// 즐겨찾기 삭제
	public void DeleteFavorite()
	{
        // Truncates favorite.txt and writes back every stored line except the one at iDelPos, in
        // the order of the last load, then the lines past the loaded ones as they were.
        try
	    {
			File fout = new File(gb.root + "favorite.txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fout), "UTF-8"));
			// The lines past the loaded ones are read into strRest first because the writer opened
			// below truncates the file.
			for(int i=0; i<MaxFV; i++) br.readLine();
			StringBuilder strRest = new StringBuilder();
			for(String strData; (strData = br.readLine()) != null; ) strRest.append(strData).append("\n");
			br.close();
        	OutputStreamWriter osw = new OutputStreamWriter(
            		new FileOutputStream(fout, false), "UTF-8");
            for(int i=0; i<MaxFV; i++)
            {
            	// The chosen row is also dropped from fvArray here, and the caller reloads the
            	// list afterwards.
            	if(i==iDelPos)
            	{
            		// 선택된 아이템을 제거한다.
            		fvArray.remove(i);
            	}
            	else
            	{
            		// 선택되지 않는 다른 데이터들은 그대로 메모장에 다시 저장한다.
                	String strData = strFvContents[i] + "\n";
            		osw.write(strData, 0, strData.length());
            	}
            }
            osw.write(strRest.toString());
            Toast.makeText(getApplicationContext(), "즐겨찾기 삭제 완료",Toast.LENGTH_SHORT).show();
            osw.flush();
        	osw.close();
        	// The count drops by one to match the file; the following LoadFavoriteFile sets it
        	// again from what it reads.
        	MaxFV--;
	    }
	    catch(IOException e)
	    {
	        // On a read or write error the user gets an alert and MaxFV is not decremented.
	        new AlertDialog.Builder(c)
	        .setTitle("경고")
	        .setMessage("즐겨찾기 삭제 실패")
	        .setNeutralButton("확인", null).show();
	    }
	} // end DeleteFavorite()

	// 즐겨찾기 추가후 리로드
	@Override
	protected void onRestart() 
	{
		// Runs when the stopped activity is shown again, for example after FavoriteInsert appended
		// a line, so the list is reloaded, redrawn and scrolled to its first row.
		LoadFavoriteFile();
		m_adapter.notifyDataSetChanged();
		list.setSelection(0);
		super.onRestart();
	} // end onRestart()
	
    // 즐겨찾기 항목 구조체
	private class FvItem
	{
		/**
		 * strNo is the 1-based row number as text, strIndex the volume:chapter:verse key sent to
		 * BibleRead, strName the display title and strWord the verse text.
		 */
		private String strNo;
		private String strIndex;
		private String strName;
		private String strWord;
		
		public FvItem(String _strNo, String _strIndex, String _strName, String _strWord)
		{
			strNo = _strNo;
			strIndex = _strIndex;
			strName = _strName;
			strWord = _strWord;
		}
		public String getNo(){return this.strNo;}
		public String getIndex(){return this.strIndex;}
		public String getName(){return this.strName;}
		public String getWord(){return this.strWord;}
	} // end FvItem
	
    /* Adapter 구조체 */
    private class MyAdapter extends ArrayAdapter<FvItem> 
    {
        private ArrayList<FvItem> items;

        public MyAdapter(Context context, int textViewResourceId, ArrayList<FvItem> items) 
        {
                super(context, textViewResourceId, items);
                this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) 
        {
                // A recycled row view from the ListView is reused, and favorite_row is inflated
                // only when none is supplied.
                View v = convertView;
                if (v == null) 
                {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.favorite_row, null);
                }
                // items is the same fvArray that Favorite fills, so this row matches what
                // onItemClick reads at the same position.
                FvItem fv = items.get(position);
                if (fv != null) 
                {
                    TextView fv_no = (TextView) v.findViewById(R.id.fv_no);
                    TextView fv_name = (TextView) v.findViewById(R.id.fv_name);
                    TextView fv_word = (TextView) v.findViewById(R.id.fv_word);
                    fv_name.setTextColor(Color.CYAN);
                    if (fv_no != null) fv_no.setText(fv.getNo());
                    if (fv_name != null) fv_name.setText(fv.getName()); 
                    if (fv_word != null) fv_word.setText(fv.getWord());
                }
                return v;
        } // end getView(int position, View convertView, ViewGroup parent)
    } // end MyAdapter
} // end Favorite
