/*
 * Shows the score image of the hymn chosen in the shared Global object (gb.hymnNo within category
 * gb.hymnCat), and in portrait lets the user step to the previous or next hymn or open its lyrics.
 * ViewHymnMusic drives each display: joinMusicFile joins a bundled first part with a second part
 * from the music folder into one image file, which is then decoded and scaled to the screen width.
 * When the second part is absent, downloadMusicGP2File fetches it on a worker thread, and the
 * display is retried on the UI thread. Lyrics come from one line of a bundled EUC-KR text file and
 * are passed to HymnKasa.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.StringTokenizer;

public class HymnMusic extends Activity {
	
	Context c = this;
	private Global gb = null;
	private String strHymnKasa = null;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		gb = (Global)getApplication();
		
		// 화면 해상도 결정
		Window win = getWindow();
		int nWidth = win.getWindowManager().getDefaultDisplay().getWidth();
		int nHeight = win.getWindowManager().getDefaultDisplay().getHeight();
		// Orientation is taken from the window size and kept in gb.bPortrait, which ViewHymnMusic
		// reads again; equal width and height count as landscape.
		if (nWidth < nHeight)
			gb.bPortrait = true;
		else
			gb.bPortrait = false;
		
		// 화면 사용 설정
		if (gb.bPortrait)
			setContentView(R.layout.hymn_music_port);
		else
			setContentView(R.layout.hymn_music_land);
		
		// Only the portrait layout gets buttons here; in landscape the screen shows the image
		// alone and the hymn cannot be changed from it.
		if (gb.bPortrait)
		{
			Button hname_bt = (Button)findViewById(R.id.hname_bt);
			hname_bt.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v)
				{
					finish();
				}
			});
			Button kasa_bt = (Button)findViewById(R.id.kasa_bt);
			kasa_bt.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v)
				{
					// Same gate as in ViewHymnMusic: while gb.bReg is false, only hymn 1 opens its
					// lyrics. On success this screen finishes once the lyrics screen is started.
					if ((gb.bReg == false) && (gb.hymnNo > 1))
					{
						Toast.makeText(getBaseContext(), "시험판에서는 1장만 볼 수 있습니다.", Toast.LENGTH_SHORT).show();
					}
					else
					{
						strHymnKasa = loadHymnKasa(gb.hymnNo);
						Intent i = new Intent(getApplicationContext(), HymnKasa.class);
						i.putExtra("HymnKasa", strHymnKasa);
						startActivity(i);
						finish();
					}
				}
			});
			ImageButton prch_ib = (ImageButton)findViewById(R.id.prch_ib); // 이전찬송가
			prch_ib.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v)
				{					
					// Keeps gb.hymnNo within 1 to gb.maxHymnNo; at either end the button does
					// nothing.
					if (gb.hymnNo > 1)
					{
						gb.hymnNo--;
						ViewHymnMusic();
					}
				}
			});
			
			ImageButton nxch_ib = (ImageButton)findViewById(R.id.nxch_ib); // 다음찬송가
			nxch_ib.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v)
				{
					if (gb.hymnNo < gb.maxHymnNo)
					{
						gb.hymnNo++;
						ViewHymnMusic();
					}
				}
			});
		}
		// The first display runs in both orientations, after the listeners are set.
		ViewHymnMusic();
	}
	
	public void ViewHymnMusic() {
		// Next is allowed before this check, so with gb.bReg false, pressing next on hymn 1 sets
		// hymnNo to 2, shows the toast, and leaves the title and image of hymn 1 on screen.
		if ((gb.bReg == false) && (gb.hymnNo > 1))
		{
			Toast.makeText(getBaseContext(), "시험판에서는 1장만 볼 수 있습니다.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			if (gb.bPortrait)
			{
				Button hname_bt = (Button)findViewById(R.id.hname_bt);
				hname_bt.setText(String.format("%d장", gb.hymnNo));
				// Wider layouts replace the short title with a longer one.
				if (gb.bWSvga)
					hname_bt.setText(String.format("찬송가 %d장", gb.hymnNo));
			}
			
			ImageView hmusic = (ImageView)findViewById(R.id.hymn_image);
			
			// 화면 크기 조사
			Window win = getWindow();
			int scWidth = win.getWindowManager().getDefaultDisplay().getWidth();
			
			// On false nothing on screen changes; in the download case this method is called again
			// once the part arrives.
			if (joinMusicFile())
			{
				File fin = new File(gb.root + "hmusic.jpg");
				if (fin.exists())
				{
					Bitmap bmp = BitmapFactory.decodeFile(fin.toString());
					// A file that is not a whole image decodes to null and is not shown.
					if (bmp == null) return;
					int imWidth = bmp.getWidth();
					int imHeight = bmp.getHeight();
					int fitWidth = scWidth;
					// The height keeps the image's aspect ratio at full screen width; for example
					// an 800 by 1200 image on a 480 wide screen gives 1200 * 480 / 800 = 720.
					int fitHeight = (imHeight * scWidth) / imWidth;
					Bitmap rbmp = Bitmap.createScaledBitmap(bmp, fitWidth, fitHeight, true);
						
					hmusic.setScaleType(ImageView.ScaleType.FIT_START);
					hmusic.setImageBitmap(rbmp);
				}
			}
		}
	}
	
	/**
	 * Returns the lyrics of hymnNo, taken from line hymnNo of the category's text file, or an
	 * empty string when the file has fewer lines.
	 */
	public String loadHymnKasa(int hymnNo) 
	{
		InputStream is;
		int lineCount = 0;
		String strKasa = "", strBody;
	
		AssetManager assetManager = this.getResources().getAssets();
			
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
						lineCount++;
						// Lines are counted from 1, so line N holds hymn N, and reading stops at
						// that line.
						if (lineCount < hymnNo)
							continue;
						if (lineCount > hymnNo)
							break;
						if (lineCount == hymnNo) {
							StringTokenizer stk = new StringTokenizer(strData, "=");
							stk.nextToken();
							strBody = stk.nextToken();
							// The text after the first '=' is the body; for example "a CrLf b"
							// becomes "\na\n\nb\n".
							strKasa = "\n" + strBody.replace("CrLf ", "\n\n") + "\n";
							break;
						}
					}
			}
			is.close();
			br.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return strKasa;
	}

	/**
	 * The score is stored in two halves: the .gp1 part in assets and the .gp2 part in the music
	 * folder. Their bytes are concatenated into gb.root + "hmusic.jpg", overwriting it. Returns
	 * false while the second part is downloaded or if any I/O fails, and ViewHymnMusic then skips
	 * decoding.
	 */
	public boolean joinMusicFile()
	{		
		boolean result = true;
		String strGpgFile1, strGpgFile2, strGpgJpg, strJpgFile;
		
		// The hymn number is zero padded to three digits, so hymn 7 uses h007.gp1, h007.gp2 and
		// h007.jpg; category 1 uses the 645 folders and any other value the 558 ones.
		if (gb.hymnCat == 1) strGpgFile1 = String.format("Music645/h%03d.gp1", gb.hymnNo);
		else strGpgFile1 = String.format("Music558/h%03d.gp1", gb.hymnNo);
		
		strGpgFile2 = String.format("h%03d.gp2", gb.hymnNo);
		strGpgJpg = String.format("h%03d.jpg", gb.hymnNo);
		strJpgFile = "hmusic.jpg";
		
		try {
			File fout = new File(gb.root + strJpgFile);
			// Opened without append, so the file is emptied first; if the second part is missing
			// it holds only the first part and false keeps it from being decoded.
			FileOutputStream fos = new FileOutputStream(fout, false);
			
			// 1st File : Assets
			AssetManager assetManager = this.getResources().getAssets();
			InputStream is = assetManager.open(strGpgFile1, AssetManager.ACCESS_BUFFER);
			long gp1Size = is.available();
			byte[] gp1data = new byte[(int)gp1Size];
			is.read(gp1data);
			is.close();
			fos.write(gp1data);
			
			// 2nd File : music folder, downloaded when missing
			FileInputStream fis;
			File fin;
			if (gb.hymnCat == 1) fin = new File(gb.musicPath1 + strGpgFile2);
			else fin = new File(gb.musicPath2 + strGpgFile2);
			
			if (!fin.exists())
			{
				Toast.makeText(getApplicationContext(), "서버에서 악보를 다운로드 합니다.", Toast.LENGTH_SHORT).show();
				fos.close();
				
				// Network access is not allowed on the UI thread. The download runs on its own, and
				// the score is shown once it is done, if the same hymn is still chosen.
				int hymnNo = gb.hymnNo;
				new Thread(new Runnable() {
					public void run() {
						boolean bDown = downloadMusicGP2File(strGpgJpg, strGpgFile2);
						runOnUiThread(new Runnable() {
							public void run() {
								if (!bDown)
								{
									Toast.makeText(getApplicationContext(), "악보를 다운로드 할 수 없습니다", Toast.LENGTH_SHORT).show();
									return;
								}
								if (gb.hymnNo == hymnNo) ViewHymnMusic();
							}
						});
					}
				}).start();
				// The download thread calls ViewHymnMusic again, which rebuilds the file now that
				// the second part exists.
				return false;
			}
			
			fis = new FileInputStream(fin);
			long gp2Size = fis.available();
			byte[] gp2data = new byte[(int)gp2Size];
			fis.read(gp2data);
			fis.close();
	    	fos.write(gp2data);
	    	
	    	fos.close();	    	
		} catch (IOException e) {
			// Any I/O failure, such as a missing asset, returns false and may leave a partly
			// written hmusic.jpg that is not shown.
			e.printStackTrace();
			result = false;
		}
		return(result);
	}
	
	// Web에서 악보를 다운로드 합니다.
	public boolean downloadMusicGP2File(String JpgName, String Gp2Name)
	{
		boolean result = true;
		String Url;
		
		// The server serves the .jpg name, but the bytes are saved under the .gp2 name in the
		// category's music folder, where joinMusicFile looks for them.
		if (gb.hymnCat == 1) Url = gb.bibleServerUrl + "Hymn645Music3/" + JpgName;
		else Url = gb.bibleServerUrl + "Hymn558Music2/" + JpgName;
		
		try {
			URL targetUrl = new URL(Url);
			HttpURLConnection conn = (HttpURLConnection) targetUrl.openConnection();
			conn.connect();
			
			byte[] raster = new byte[8192];
			InputStream is = conn.getInputStream();
			
			FileOutputStream fos;
			if (gb.hymnCat == 1) fos = new FileOutputStream(gb.musicPath1 + Gp2Name);
			else fos = new FileOutputStream(gb.musicPath2 + Gp2Name);
					
			while (true)
			{
				int Read = is.read(raster);
				// Copies through an 8 KB buffer until read returns -1 at end of stream.
				if (Read <= 0)
					break;
				fos.write(raster, 0, Read);
			}
			is.close();
			fos.close();
		} catch (Exception e)
		{
			// A part cut off by a failed download is not kept, so the next view fetches it again.
			if (gb.hymnCat == 1) new File(gb.musicPath1 + Gp2Name).delete();
			else new File(gb.musicPath2 + Gp2Name).delete();
			result = false;
		}
		return(result);
	}
	
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back only closes this screen.
		finish();
	}
}
