/*
 * Shows the books of one testament in a list and turns a tap on a book into a chapter choice
 * stored in the application-wide Global object. onCreate fills volumeName with 39 or 27 names,
 * chosen by gb.iBookIndex and gb.iViewMode. The two buttons refill that same list in place, so the
 * adapter, which holds the same ArrayList, only needs notifyDataSetChanged. Tapping a book stores
 * its overall index in gb.iTempVolume and opens a chapter dialog. Choosing a chapter writes
 * gb.iVolumeIndex and gb.iChapterIndex, shows a toast and finishes the activity.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class BibleSelect extends Activity
        implements AdapterView.OnItemClickListener
{
    Context   c = this;
    public Global gb = null;

    private VolumeAdapter       m_adapter = null;
	/**
	 * Shared by reference with m_adapter; it is cleared and refilled, never replaced, so the
	 * adapter keeps seeing it.
	 */
	private ArrayList<Volume>   volumeName = new ArrayList<Volume>();

    Button oldVolume_bt;	//구약성경 버튼
    Button newVolume_bt;	//신약성경 버튼
    ListView list;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bibleselect);

        gb = (Global) getApplication();

        oldVolume_bt = (Button) findViewById(R.id.oldVolume_bt);
        newVolume_bt = (Button) findViewById(R.id.newVolume_bt);
        // An iViewMode below 3 selects the first label set and the k name arrays; 3 or more
        // selects the English labels and the e arrays.
        if (gb.iViewMode < 3) {
        	oldVolume_bt.setText("구약성경");
        	newVolume_bt.setText("신약성경");
        } else {
        	oldVolume_bt.setText("Old Book");
        	newVolume_bt.setText("New Book");
        }

        list = (ListView) findViewById(R.id.list);

        // iBookIndex 1 means the 39-book list and any other value the 27-book list; the blue
        // button with white text marks which list is shown.
        if (gb.iBookIndex == 1) {
        	oldVolume_bt.setBackgroundColor(Color.BLUE);
        	oldVolume_bt.setTextColor(Color.WHITE);
        	newVolume_bt.setBackgroundColor(Color.WHITE);
        	newVolume_bt.setTextColor(Color.BLACK);
            for (int i=0; i<39; i++) {
                if (gb.iViewMode < 3) {
	                volumeName.add(i, new Volume(gb.kOldVolume[i]));
                } else {
	                volumeName.add(i, new Volume(gb.eOldVolume[i]));
                }
            }
        } else {
        	oldVolume_bt.setBackgroundColor(Color.WHITE);
        	oldVolume_bt.setTextColor(Color.BLACK);
        	newVolume_bt.setBackgroundColor(Color.BLUE);
        	newVolume_bt.setTextColor(Color.WHITE);
            for (int i=0; i<27; i++) {
                if (gb.iViewMode < 3) {
	                volumeName.add(i, new Volume(gb.kNewVolume[i]));
                } else {
	                volumeName.add(i, new Volume(gb.eNewVolume[i]));
                }
            }
        }

        m_adapter = new VolumeAdapter(this, R.layout.readtable_row,volumeName);
		list.setAdapter(m_adapter);
        // Converts the 1-based overall volume index to a row in the current list: iBookIndex 2
        // with iVolumeIndex 40 gives 40 - 39 - 1 = 0, and iBookIndex 1 with iVolumeIndex 19 gives
        // 18.
        list.setSelection(gb.iVolumeIndex - (gb.iBookIndex-1)*39 - 1);

        // Setting Listener
        list.setOnItemClickListener(this);
        oldVolume_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // gb.iBookIndex changes at once, so onItemClick offsets positions by the list now
                // shown; the list also scrolls back to the top.
                gb.iBookIndex = 1;
                volumeName.clear();
                for (int i=0; i<39; i++) {
                    if (gb.iViewMode < 3) {
                        volumeName.add(i, new Volume(gb.kOldVolume[i]));
                    } else {
                        volumeName.add(i, new Volume(gb.eOldVolume[i]));
                    }
                }
                m_adapter.notifyDataSetChanged();
                list.setSelection(0);
                oldVolume_bt.setBackgroundColor(Color.BLUE);
                oldVolume_bt.setTextColor(Color.WHITE);
                newVolume_bt.setBackgroundColor(Color.WHITE);
                newVolume_bt.setTextColor(Color.BLACK);
            }
        });

        newVolume_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gb.iBookIndex = 2;
                volumeName.clear();
                for (int i=0; i<27; i++) {
                    if (gb.iViewMode < 3) {
                        volumeName.add(i, new Volume(gb.kNewVolume[i]));
                    } else {
                        volumeName.add(i, new Volume(gb.eNewVolume[i]));
                    }
                }
                m_adapter.notifyDataSetChanged();
                list.setSelection(0);
                oldVolume_bt.setBackgroundColor(Color.WHITE);
                oldVolume_bt.setTextColor(Color.BLACK);
                newVolume_bt.setBackgroundColor(Color.BLUE);
                newVolume_bt.setTextColor(Color.WHITE);
            }
        });
    }

	@Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		gb = (Global) getApplication();

        //Select Book
        gb.iTempVolume = ((gb.iBookIndex-1)*39) + position;
		// Holds one entry per chapter, sized from maxChapter for this book, each labeled with the
		// book name and a 1-based chapter number.
		final String[] strBibleChapter = new String[gb.maxChapter[gb.iTempVolume]];
		for (int i=0; i<gb.maxChapter[gb.iTempVolume]; i++) {
            if (gb.iViewMode < 3) {
    			// Index 18, the nineteenth book, gets a different chapter suffix; the dialog
    			// handler checks 19 for the same book because iVolumeIndex is 1-based.
    			if (gb.iTempVolume == 18) {
                    strBibleChapter[i] = gb.htBible[gb.iTempVolume] + " " + (i+1) + "편";
                } else {
                    strBibleChapter[i] = gb.htBible[gb.iTempVolume] + " " + (i+1) + "장";
                }
            } else {
                strBibleChapter[i] = gb.etBible[gb.iTempVolume] + " " + (i+1) + "Ch";
            }
        }

        AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
        alt_bld.setTitle("장(Chapter)을 선택하세요");
        // A checked item of -1 preselects nothing, so the first tap is the choice. Closing the
        // dialog without a tap leaves iVolumeIndex and iChapterIndex unchanged.
        alt_bld.setSingleChoiceItems(strBibleChapter, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                gb = (Global) getApplication();
            	// The selection is committed only here, converted back to the 1-based volume index
            	// and 1-based chapter number.
            	gb.iVolumeIndex = gb.iTempVolume + 1;
            	//Select Chapter
            	gb.iChapterIndex = item + 1;


	            if (gb.iViewMode < 3) {
	            	if (gb.iVolumeIndex == 19) {
	            		Toast.makeText(getApplicationContext(), gb.htBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "편", Toast.LENGTH_SHORT).show();
	            	} else {
	            		Toast.makeText(getApplicationContext(), gb.htBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "장", Toast.LENGTH_SHORT).show();
	            	}
	            } else {
					Toast.makeText(getApplicationContext(), gb.etBible[gb.iVolumeIndex-1] + " " + gb.iChapterIndex + "Ch", Toast.LENGTH_SHORT).show();
	            }

				// Closes the dialog and then the activity, so the caller resumes with the new
				// indices already in Global.
				dialog.cancel();
				finish();
            }
        });
        AlertDialog alert = alt_bld.create();
        alert.show();
        
	}

	private class Volume {
		private String Name;
		
		public Volume(String _Name) {
			Name = _Name;
		}
		
		public String getName() {
			return Name;
		}
	}
	
	private class VolumeAdapter extends ArrayAdapter<Volume> {
		private ArrayList<Volume> items;

		public VolumeAdapter(Context context, int textViewResourceId, ArrayList<Volume> items) {
            super(context, textViewResourceId, items);
            this.items = items;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	// Reuses a recycled row view when one is passed in and inflates bibleselect_row only
	    	// when it is null.
	    	View v = convertView;
	                
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.bibleselect_row, null);
            }
               
            Volume vns = items.get(position);
            if (vns != null) {
                TextView tv_name = (TextView) v.findViewById(R.id.ks_volume_name);

                if (tv_name != null) {
                	tv_name.setText(vns.getName());
                }
            }

            return v;
        }
	}
}
