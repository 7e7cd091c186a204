/*
 * Shows one entry by putting the Intent's title in a text view and splitting the body on line
 * breaks into list rows. Each row's colour depends on its position and on the entry number and
 * category kept in the shared Global object. Its text size comes from the global font setting.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class VersicleView extends Activity {
	Context c = this;
	private Global gb=null;
	
	//데이터 저장하기 위한 ArrayList 타입의 배열 선언.
	private TextView title_tv=null;
   	private ListView list=null;
	private MyAdapter m_adapter = null;
	private ArrayList<Word> verseArray = new ArrayList<Word>();
	private int iLine=0;
	/**
	 * Entry numbers below this limit get alternating colours; onCreate sets it to 138 when
	 * gb.hymnCat is 1 and to 77 otherwise.
	 */
	private int maxNo=138;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gb= (Global)getApplication();
        setContentView(R.layout.versicleview);
        if(gb.hymnCat==1) maxNo=138;
		else maxNo=77;
        title_tv=(TextView)findViewById(R.id.title_tv);
        list=(ListView)findViewById(R.id.content_lv);
        m_adapter = new MyAdapter(this, R.layout.versicle_row, verseArray);
		list.setAdapter(m_adapter);
		list.setBackgroundColor(Color.WHITE);
		list.setCacheColorHint(Color.WHITE);
        Intent i = getIntent();
        String strTitle=i.getStringExtra("VersicleTitle");
        String strCont=i.getStringExtra("VersicleCont");
		title_tv.setText(strTitle);
		// StringTokenizer skips empty tokens, so blank lines vanish: "\nx\n\ny\n" yields only the
		// rows x and y.
		StringTokenizer stk = new StringTokenizer(strCont,"\n");
		while(stk.hasMoreTokens())
		{		
			// iLine counts from 0 in a fresh list, so each insert appends.
			verseArray.add(iLine++, new Word(stk.nextToken()));		        			
		}
		m_adapter.notifyDataSetChanged();
        list.setSelection(0);
    }
 //데이터 저장을 위한 간단한 Class
    private class Word {
		private String strContent;
		
		public Word(String _strContent) {
			strContent = _strContent;
		}
		public String getContent()
		{
			return strContent;
		}
    }
    
    /**
     * items is the same list as verseArray, so rows added in onCreate show after
     * notifyDataSetChanged.
     */
    private class MyAdapter extends ArrayAdapter<Word> {
    	
        private ArrayList<Word> items;

        public MyAdapter(Context context, int textViewResourceId, ArrayList<Word> objects) {
                super(context, textViewResourceId, objects);
                this.items = objects;
        }

		@Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.versicle_row, null);
                }
                Word w = items.get(position);
                if (w != null) {
                	TextView content_tv = (TextView)v.findViewById(R.id.content);
                	// 홀수 줄은 붉은색으로 표시
                	if((position%2)==1 && gb.versicleNo<maxNo)
                		content_tv.setTextColor(Color.argb(255,150,0,0));
                	else
                		content_tv.setTextColor(Color.BLACK);
                	
            		content_tv.setTextSize(gb.iFontSize);
        			if (content_tv != null) {
        					content_tv.setText(w.getContent());
                    }
                }
                return v;
        }
    }
}
