/*
 * Lets the user pick a text size from a spinner and a text color and a background color from two
 * 16-swatch grids, previews the choice on a sample TextView, and writes it to a file. onCreate
 * copies the current size and both color indexes from gb's fields into this activity's fields,
 * builds the palette and three sets of swatch rectangles, and wires up the widgets. The spinner
 * and both swatch views only change those local fields and call applySampleText, so nothing leaves
 * the screen until Save is pressed. Save refuses equal color indexes; otherwise it copies the
 * three values back into gb and calls saveFontSet, finishing only if the file was written.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FontSet extends Activity {
    private Global gb = null;
    /**
     * Entries map by position to the sizes 16, 18, 20, 22, 24 and 28 in both if-chains of
     * onCreate, so reordering this array requires changing those chains too.
     */
    private String[] fSizeArray = {"글자  16", "글자  18", "글자  20", "글자  22", "글자  24", "글자  28"};

    /**
     * iFontIndex and iBackIndex index into this palette and into each rectangle array, so they
     * must stay in 0..15.
     */
    private int[] rgbColor = new int[16];
    /**
     * Swatch boxes used when bWvga is set without bWSvga; colorRect2 serves when neither flag is
     * set and colorRect3 when bWSvga is set, the same choice onCreate makes for the layout
     * resource.
     */
    private RectF[] colorRect = new RectF[16];
    private RectF[] colorRect2 = new RectF[16];
    private RectF[] colorRect3 = new RectF[16];

    private TextView sample_tv = null;
    /**
     * Working copies edited by the widgets; only Save copies them back into gb, and Cancel
     * discards them.
     */
    private int iFontSize = 20;
    private int iFontIndex = 8;
    private int iBackIndex = 0;

    private Button save_bt = null;
    private Button cancel_bt = null;

    //////////////////////////////////////////////////////////////////////////////////
    //Life cycle
    //////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fontset);

        gb = (Global) getApplication();
        // bWSvga is tested first, so when both flags are set the fontset3 layout wins, matching
        // the order used when drawing and hit-testing the swatches.
        if(gb.bWSvga) setContentView(R.layout.fontset3);
        else if(gb.bWvga) setContentView(R.layout.fontset);
        else setContentView(R.layout.fontset2);

        iFontSize = gb.iFontSize;
        iFontIndex = gb.iFontIndex;
        iBackIndex = gb.iBackIndex;

        //color bar
        rgbColor[0] = Color.argb(255, 255, 255, 255);
        rgbColor[1] = Color.argb(255, 192, 192, 192);
        rgbColor[2] = Color.argb(255, 255, 255, 100);
        rgbColor[3] = Color.argb(255, 0, 255, 0);
        rgbColor[4] = Color.argb(255, 0, 255, 255);
        rgbColor[5] = Color.argb(255, 0, 0, 255);
        rgbColor[6] = Color.argb(255, 255, 0, 255);
        rgbColor[7] = Color.argb(255, 192, 0, 0);
        rgbColor[8] = Color.argb(255, 0, 0, 0);
        rgbColor[9] = Color.argb(255, 128, 128, 128);
        rgbColor[10] = Color.argb(255, 128, 128, 0);
        rgbColor[11] = Color.argb(255, 0, 128, 0);
        rgbColor[12] = Color.argb(255, 0, 128, 128);
        rgbColor[13] = Color.argb(255, 0, 0, 128);
        rgbColor[14] = Color.argb(255, 128, 0, 128);
        rgbColor[15] = Color.argb(255, 128, 0, 0);

        // Two rows of eight: index i is in the top row and i+8 sits directly below it. For
        // example, index 11 (i=3) spans x 185..235 and y 65..115, since 3*60+5 = 185. The gaps
        // between boxes keep them disjoint, so a touch matches at most one box.
        for(int i=0;i<8;i++){
            colorRect[i] = new RectF(i*60+5, 5, i*60+5+50, 55);
            colorRect[i+8] = new RectF(i*60+5, 65, i*60+5+50, 115);
        }
        for(int i=0;i<8;i++){
            // Smaller grid: 30-pixel boxes on a 40-pixel pitch, with rows starting at y 5 and 45.
            // For example, index 9 (i=1) covers x 42..72 and y 45..75.
            colorRect2[i] = new RectF(i*40+2, 5, i*40+2+30, 35);
            colorRect2[i+8] = new RectF(i*40+2, 45, i*40+2+30, 75);
        }
        for(int i=0;i<8;i++){
            // Largest grid: 65-pixel boxes on a 75-pixel pitch, with the second row starting at y
            // 80.
            colorRect3[i] = new RectF(i*75+5, 5, i*75+5+65, 70);
            colorRect3[i+8] = new RectF(i*75+5, 80, i*75+5+65, 145);
        }

        Spinner font_sp= (Spinner)findViewById(R.id.fs_fontsize_sp);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, fSizeArray);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        font_sp.setAdapter(adapter1);
        font_sp.setPrompt("서체 크기 선택");
        // Selects the entry that matches the stored size; a size outside the six leaves the
        // spinner on its first entry.
        if(iFontSize==16) font_sp.setSelection(0);
        else if(iFontSize==18) font_sp.setSelection(1);
        else if(iFontSize==20) font_sp.setSelection(2);
        else if(iFontSize==22) font_sp.setSelection(3);
        else if(iFontSize==24) font_sp.setSelection(4);
        else if(iFontSize==28) font_sp.setSelection(5);
        font_sp.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Maps the position back to a size through the same six values as fSizeArray, then
                // refreshes the preview.
                if(position==0) iFontSize=16;
                else if(position==1) iFontSize=18;
                else if(position==2) iFontSize=20;
                else if(position==3) iFontSize=22;
                else if(position==4) iFontSize=24;
                else if(position==5) iFontSize=28;
                applySampleText();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        //fcolor
        FrameLayout fr1= (FrameLayout)findViewById(R.id.fs_fcolor_fr);
        // As inner classes, both swatch views read and write this activity's fields directly, so
        // their touches change what Save will store.
        FontColorView vw1 = new FontColorView(this);
        fr1.addView(vw1);

        //bcolor
        FrameLayout fr2= (FrameLayout)findViewById(R.id.fs_bcolor_fr);
        BackColorView vw2 = new BackColorView(this);
        fr2.addView(vw2);

        //sample
        sample_tv = (TextView)findViewById(R.id.fs_sample_tv);
        applySampleText();

        Toast.makeText(getApplicationContext(),"색상 박스를 터치해 주세요", Toast.LENGTH_SHORT).show();

        //Save Button
        save_bt = (Button)findViewById(R.id.fs_save_bt);
        save_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equal indexes would draw text in its own background color, so the save is
                // blocked, and the dialog leaves every value, gb's included, unchanged.
                if(iFontIndex==iBackIndex){
                    new AlertDialog.Builder(FontSet.this)
                            .setTitle("서체 설정 오류")
                            .setMessage("서체색상과 배경색상이 같습니다. 서로 다르게 지정해 주세요.")
                            .setNeutralButton("확인", null)
                            .show();
                }
                else {
                    // gb is updated before the write because saveFontSet reads its values from gb,
                    // not from the local fields; if the write fails, gb already holds the new
                    // values.
                    gb.iFontSize = iFontSize;
                    gb.iFontIndex = iFontIndex;
                    gb.iBackIndex = iBackIndex;
                    // On a failed save the screen stays, so its warning is seen.
                    if(saveFontSet()) FontSet.this.finish();
                }
            }
        });

        //Cancel Button
        cancel_bt = (Button)findViewById(R.id.fs_cancel_bt);
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without touching gb or the file, so the local edits are dropped with the
                // activity.
                FontSet.this.finish();
            }
        });
    }//Life cycle

    public void applySampleText(){
        String strSample;
        // The full sample line is used when either flag is set; otherwise a shortened one is
        // shown.
        if(gb.bWvga||gb.bWSvga)
            strSample="태초에 하나님이 천지를 창조하시니라\nIn the beginning God created the heaven and the earth";
        else
            strSample="태초에 하나님이 천지를 창조...\nIn the beginning God created...";

        // Colors and size come straight from the current fields, so each call shows the latest
        // touch or spinner pick.
        sample_tv.setBackgroundColor(rgbColor[iBackIndex]);
        sample_tv.setTextColor(rgbColor[iFontIndex]);
        // With a single argument, setTextSize treats the value as scaled pixels.
        sample_tv.setTextSize(iFontSize);
        sample_tv.setText(strSample);
    }

    //////////////////////////////////////////////////////////////////////////////////
    //save font set
    //kFontSet.txt 파일에 서체 설정값을 저장한다. Returns false when the file can't be written.
    //////////////////////////////////////////////////////////////////////////////////
    public boolean saveFontSet()
    {
        try{
            //파일 객체 생성
            File fout = new File(gb.root + "kFontSet.txt");
            // Passing false opens the file for overwriting, so it holds only the latest line; the
            // writer uses the platform default charset.
            OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(fout, false));
            // One line holding the size, the text color index and the background color index,
            // separated by colons. For example, 20:8:0 means size 20, black text at index 8 and a
            // white background at index 0.
            String strData = gb.iFontSize+":"+gb.iFontIndex+":"+gb.iBackIndex+"\n";
            osw.write(strData, 0, strData.length());
            osw.close();

            Toast.makeText(getApplicationContext(),"서체 설정 저장 완료", Toast.LENGTH_SHORT).show();
            return true;
        }catch (IOException e){
            new AlertDialog.Builder(this)
                    .setTitle("경고")
                    .setMessage("서체 설정파일 저장 실패")
                    .setNeutralButton("확인",null)
                    .show();
            return false;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //text color bar
    ////////////////////////////////////////////////////////////////////////////////////////////
    protected class FontColorView extends View {
        public FontColorView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas1) {
            Paint p1 = new Paint();

            // Paints a black background, then a light gray one-pixel outline for each box, then
            // fills the boxes. The outline rectangle reaches one pixel further left and up, and
            // the fill is drawn over the box after it.
            canvas1.drawColor(Color.BLACK);

            p1.setStyle(Paint.Style.STROKE);
            p1.setColor(Color.LTGRAY);
            p1.setStrokeWidth(1.0f);
            // The layout flags are tested in the same order as in onCreate and onTouchEvent, so
            // the drawn boxes line up with the hit areas.
            for(int i=0;i<16;i++){
                if(gb.bWSvga)
                    canvas1.drawRect(colorRect3[i].left - 1, colorRect3[i].top - 1, colorRect3[i].right, colorRect3[i].bottom, p1);
                else if(gb.bWvga)
                    canvas1.drawRect(colorRect[i].left - 1, colorRect[i].top - 1, colorRect[i].right, colorRect[i].bottom, p1);
                else
                    canvas1.drawRect(colorRect2[i].left - 1, colorRect2[i].top - 1, colorRect2[i].right, colorRect2[i].bottom, p1);
            }
            p1.setStyle(Paint.Style.FILL);
            for(int i=0;i<16;i++){
                p1.setColor(rgbColor[i]);
                if(gb.bWSvga)
                    canvas1.drawRect(colorRect3[i], p1);
                else if(gb.bWvga)
                    canvas1.drawRect(colorRect[i], p1);
                else
                    canvas1.drawRect(colorRect2[i], p1);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent me){
            // Every touch event, moves included, tests all 16 boxes. A point inside none of them
            // leaves iFontIndex as it was, yet the preview is still refreshed; this view is not
            // redrawn, since its swatches never change.
            for(int i=0;i<16;i++) {
                if(gb.bWSvga){
                    if(colorRect3[i].contains(me.getX(), me.getY())) iFontIndex=i;
                }
                else if(gb.bWvga){
                    if(colorRect[i].contains(me.getX(), me.getY())) iFontIndex=i;
                }
                else{
                    if(colorRect2[i].contains(me.getX(), me.getY())) iFontIndex=i;
                }
            }
            applySampleText();
            // Returning true takes the whole gesture, so moves keep arriving and dragging across
            // the grid keeps picking the box under the finger.
            return true;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //background color bar
    ////////////////////////////////////////////////////////////////////////////////////////////
    protected class BackColorView extends View {
        int count = 0;

        public BackColorView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas2) {
            Paint p2 = new Paint();

            // Drawn exactly like the text color grid, from the same rectangles and palette, so
            // both grids look alike.
            canvas2.drawColor(Color.BLACK);

            p2.setStyle(Paint.Style.STROKE);
            p2.setColor(Color.LTGRAY);
            p2.setStrokeWidth(1.0f);
            for(int i=0;i<16;i++){
                if(gb.bWSvga)
                    canvas2.drawRect(colorRect3[i].left - 1, colorRect3[i].top - 1, colorRect3[i].right, colorRect3[i].bottom, p2);
                else if(gb.bWvga)
                    canvas2.drawRect(colorRect[i].left - 1, colorRect[i].top - 1, colorRect[i].right, colorRect[i].bottom, p2);
                else
                    canvas2.drawRect(colorRect2[i].left - 1, colorRect2[i].top - 1, colorRect2[i].right, colorRect2[i].bottom, p2);
            }
            p2.setStyle(Paint.Style.FILL);
            for(int i=0;i<16;i++){
                p2.setColor(rgbColor[i]);
                if(gb.bWSvga)
                    canvas2.drawRect(colorRect3[i], p2);
                else if(gb.bWvga)
                    canvas2.drawRect(colorRect[i], p2);
                else
                    canvas2.drawRect(colorRect2[i], p2);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent me){
            // The same hit test as the text grid, but it sets iBackIndex; the Save check, not this
            // method, keeps it from equalling iFontIndex.
            for(int i=0;i<16;i++) {
                if(gb.bWSvga){
                    if(colorRect3[i].contains(me.getX(), me.getY())) iBackIndex=i;
                }
                else if(gb.bWvga){
                    if(colorRect[i].contains(me.getX(), me.getY())) iBackIndex=i;
                }
                else{
                    if(colorRect2[i].contains(me.getX(), me.getY())) iBackIndex=i;
                }
            }
            applySampleText();
            // Consumes the gesture like the text grid, so dragging across the boxes also selects
            // the background color.
            return true;
        }

    }
}
