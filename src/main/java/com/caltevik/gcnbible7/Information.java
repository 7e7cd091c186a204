/*
 * Shows the app information screen in one of three layouts picked from gb.bWvga and gb.bWSvga, and
 * checks for a newer version on request. The button downloads a version text file into gb.root on
 * a worker thread; then on the UI thread LoadVersionFile reads its first line as an integer and
 * compares it with gb.version, showing an upgrade notice or an up-to-date notice. A failed
 * download or an unreadable file gets a warning dialog instead.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Information extends Activity {
	
	Context c = this;
	
	private Global gb = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		gb = (Global)getApplication();
		
		// gb.bWvga is checked first, so it wins when both flags are set.
		if (gb.bWvga)
			setContentView(R.layout.information);
		else if (gb.bWSvga)
			setContentView(R.layout.information3);
		else
			setContentView(R.layout.information2);
		
		Button vercheck_bt = (Button)findViewById(R.id.vercheck_bt);
		vercheck_bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				String verUrl = "http://cert.updates.example/AppVersion/A7G_CU_Version.txt";
				String verFilePath = gb.root + "A7G_CU_Version.txt";
				
				// Network access is not allowed on the UI thread, so the download runs on its own and
				// the rest follows on the UI thread. Failure dialogs are shown here. Both result
				// notices come from LoadVersionFile.
				new Thread(new Runnable() {
					public void run() {
						boolean bTF = DownloadWebFile(verUrl, verFilePath);
						runOnUiThread(new Runnable() {
							public void run() {
								// A screen closed meanwhile shows no dialog.
								if (isFinishing()) return;
								if (bTF)
								{
									boolean bTF2 = LoadVersionFile(verFilePath);
									if (bTF2 == false)
										new AlertDialog.Builder(c).setTitle("경고").setMessage("버전파일 열기 실패").setNeutralButton("확인", null).show();
								}
								else
									new AlertDialog.Builder(c).setTitle("경고").setMessage("버전파일을 다운로드 할 수 없습니다. 3G데이타 통신이나 WiFi가 활성화 상태인지 확인해 주세요.").setNeutralButton("확인", null).show();
							}
						});
					}
				}).start();
			}
		});
	}

	// URL에서 생성된 파일을 다운로드 합니다.
	public boolean DownloadWebFile(String Url, String FileName)
	{
		// Becomes true only after the whole body is copied and both streams are closed; any
		// exception, such as a bad URL or an HTTP error status from getInputStream, leaves it
		// false.
		boolean result = false;
		
		File fin = new File(FileName);
		if (!fin.exists()) fin.delete();
		
		try {
			URL targetUrl = new URL(Url);
			HttpURLConnection conn = (HttpURLConnection)targetUrl.openConnection();
			conn.connect();
			
			byte[] raster = new byte[8192];
			InputStream is = conn.getInputStream();
			// Any earlier copy of the file is truncated and overwritten.
			FileOutputStream fos = new FileOutputStream(FileName);
			
			while (true)
			{
				int Read = is.read(raster);
				if (Read <= 0) break;
				fos.write(raster, 0, Read);
			}
			is.close();
			fos.close();
			result = true;
		} catch (Exception e) {}
		return (result);
	}
	
	public boolean LoadVersionFile(String fileName)
	{
		boolean result = false;
		String strUpgrade = "최신 버전이 구글 안드로이드 마켓에 올라와 있습니다. 최신버전으로 무료 업그레이드 받으세요.";
		String strTopState = "이 제품은 현재 최신버전입니다.";
		
		File fin = new File(fileName);
		if (fin.exists())
		{
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fin), "UTF-8"));
				String strData = br.readLine();
				br.close();
				
				// The first line must be a plain integer; for example 12 against gb.version 11
				// shows the upgrade notice, while an equal or lower number shows the up-to-date
				// one. An empty file gives a null line, parseInt throws, and false is returned.
				int recentVersion = Integer.parseInt(strData);
				if (recentVersion > gb.version)
					new AlertDialog.Builder(c).setTitle("알림").setMessage(strUpgrade).setNeutralButton("확인", null).show();
				else
					new AlertDialog.Builder(c).setTitle("알림").setMessage(strTopState).setNeutralButton("확인", null).show();
				// True only once one of the two notices has been shown.
				result = true;
			} catch (Exception e)
			{}
		}
		return (result);
	}
}
