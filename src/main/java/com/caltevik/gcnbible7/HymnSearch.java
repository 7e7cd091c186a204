/*
 * Searches the bundled hymn text of the current category for a keyword and lists matches as
 * "number. title" rows; tapping a row sets gb.hymnNo and opens HymnMusic. The search runs on a
 * worker thread behind a progress dialog and fills hymnNoArray and titleArray by the same index,
 * with matchCount as the number of filled entries. The Handler then rebuilds the rows from those
 * arrays on the UI thread.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class HymnSearch extends Activity {

	Context c = this;
	private Global gb = null;
	private EditText keyword_et;
	private Button search_bt;
	private ListView title_lv;
	/**
	 * Parallel to titleArray: entry i holds the hymn number of row i, for up to 645 matches.
	 */
	private int[] hymnNoArray = new int[645];
	private String[] titleArray = new String[645];
	private int matchCount = 0;
	private ArrayAdapter<String> m_adapter = null;
	private ArrayList<String> titleName = new ArrayList<String>();
	private ProgressDialog prgDialog = null;
	
	String strKeyword, strHymnKasa, strHymnTitle;
	String [] searchArray = new String [645];

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hymn_search);

		gb = (Global) getApplication();
		
		keyword_et = (EditText) findViewById(R.id.keyword_et);
		search_bt = (Button) findViewById(R.id.search_bt);
		title_lv = (ListView) findViewById(R.id.title_lv);

		titleName.add("검색어를 입력해 주세요.");
		// The adapter wraps titleName itself, so edits to that list appear after
		// notifyDataSetChanged.
		m_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleName);
		title_lv.setAdapter(m_adapter);
		
		search_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				strKeyword = keyword_et.getText().toString();

				if (strKeyword.length() < 1)
					Toast.makeText(getBaseContext(), "검색어를 입력하세요", Toast.LENGTH_SHORT).show();
				else {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

					prgDialog = ProgressDialog.show(HymnSearch.this, "", "검색중...잠시만 기다려 주세요.", true, false);

					Thread thread = new Thread(new Runnable () {
						public void run () {
							// matchCount is set before the message is sent, so the handler reads
							// the finished count.
							matchCount = searchHymnData(strKeyword);
							handler.sendEmptyMessage(0);
						}
					});
					thread.start();
				}
			}
		});
		
		title_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adp, View v, int position, long id) {
				
				// The row position indexes hymnNoArray directly, because the rows are added in
				// match order. The prompt and no-result rows lie past the matches and open nothing.
				if (position >= matchCount) return;
				gb.hymnNo = hymnNoArray[position];
				Intent i = new Intent(getApplicationContext(), HymnMusic.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Created while the activity is built on the main thread, so handleMessage runs there and may
	 * touch views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (prgDialog != null)
				prgDialog.dismiss();
			titleName.clear();
			for (int i = 0; i < matchCount; i++)
				titleName.add(i, titleArray[i]);
			m_adapter.notifyDataSetChanged();
			title_lv.setSelection(0);
			
			// With no match, the list ends up with a single no-result row.
			if (matchCount < 1) {
				titleName.add("검색결과가 없습니다.");
				m_adapter.notifyDataSetChanged();
			}
		}
	};

	public int searchHymnData(String strKeyword) {
		InputStream is;
		AssetManager assetManager;
		int count = 0;

		assetManager = this.getResources().getAssets();
		// Spaces are removed from both the keyword and each line, so "a b" also finds "ab".
		String strKeyword2 = strKeyword.replace(" ", "");

		try {
			if (gb.hymnCat == 1)
				is = assetManager.open("hymn645.txt", AssetManager.ACCESS_BUFFER);
			else
				is = assetManager.open("hymn558.txt", AssetManager.ACCESS_BUFFER);
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "EUC-KR"));

			while (true) {
				String strData = br.readLine();

				if (strData == null)
					break;
				else {
					String strData2 = strData.replace(" ", "");
					// A hit counts only when it starts after the first character of the
					// space-stripped line; the whole line, header and body, is searched.
					if (strData2.indexOf(strKeyword2) > 0) {
						// Lines have the form header=body, and the header splits on ':' into
						// number, a skipped field and title; for example "12:x:Title=..." stores
						// 12 and the row "12. Title".
						StringTokenizer stk = new StringTokenizer(strData, "=");
						String strHeader = stk.nextToken();
						stk.nextToken();
						StringTokenizer stk2 = new StringTokenizer(strHeader, ":");
						String strHymnNo = stk2.nextToken();
						stk2.nextToken();
						String strTitle = stk2.nextToken();
						hymnNoArray[count] = Integer.parseInt(strHymnNo);
						String strNoTitle = strHymnNo + ". " + strTitle;
						titleArray[count] = strNoTitle;
						count++;
					}
				}
			}
			is.close();
			br.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return (count);
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
		}
		// Rows are rebuilt from the stored matches only; the prompt or no-result row is not added
		// again.
		titleName.clear();
		for (int i = 0; i < matchCount; i++)
			titleName.add(i, titleArray[i]);
		m_adapter.notifyDataSetChanged();
		title_lv.setSelection(0);
	}
}
