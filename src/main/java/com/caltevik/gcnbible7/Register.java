/*
 * Reads the device phone number, turns a +82 prefix into a leading 0, and uses it to name a
 * per-phone registration file under gb.root. onCreate fills the form from that file when it
 * exists. The request button builds a prefilled SMS with the customer name and a dashed phone
 * number. The download button fetches the same-named file over HTTP, replaces the local copy and
 * parses it again through LoadRegisterFile. That parse XOR-decodes the bytes with a repeating key,
 * splits the EUC-KR text on colons and shows the first and third fields; strPhoneNumber, set once
 * in onCreate, is shared by every handler.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.StringTokenizer;

public class Register extends Activity {
	
	/**
	 * Holds the activity itself so the anonymous listeners can hand it to AlertDialog.Builder as
	 * the dialog context.
	 */
	Context c = this;
	
	private Global gb = null;
	private EditText phoneNo_et, regNo_et, cusName_et;
	private Button download_bt, help_bt, request_bt;
	
	/**
	 * strRegNumber and strCusName are filled by LoadRegisterFile, and strCusName is overwritten
	 * again by the request button from the name field.
	 */
	private String strRegNumber, strPhoneNumber, strCusName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.register);
		
		gb = (Global) getApplication();
		// Chooses one of three layouts from Global's screen flags, with bWvga tested first; every
		// layout must define the view ids looked up below, or findViewById returns null.
		if(gb.bWvga)		setContentView(R.layout.register);
		else if(gb.bWSvga)	setContentView(R.layout.register3);
		else				setContentView(R.layout.register2);
		
		phoneNo_et = (EditText) findViewById(R.id.phoneNo_et);
		regNo_et  = (EditText) findViewById(R.id.regNo_et);
		cusName_et  = (EditText) findViewById(R.id.cusName_et);
		
		download_bt = (Button) findViewById(R.id.download_bt);
		help_bt = (Button) findViewById(R.id.help_bt);
		request_bt = (Button) findViewById(R.id.request_bt);
	    
	    TelephonyManager telManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	    strPhoneNumber = telManager.getLine1Number();
	    // substring(3) drops the first three characters, so "+821012345678" becomes "01012345678"
	    // before it is shown and used in file names.
	    if(strPhoneNumber.indexOf("+82") > -1) {
	    	String strNumber = strPhoneNumber.substring(3);
	    	strPhoneNumber = "0" + strNumber;
	    }
	    phoneNo_et.setText(strPhoneNumber);
	    
	    // The name is built exactly as in the download handler, so a file downloaded there is
	    // found here on the next start.
	    String regFilePath = gb.root + "GB" + strPhoneNumber + ".txt";
	    
	    File fin = new File(regFilePath);
	    if(fin.exists()) {
	    	boolean bTF = LoadRegisterFile(regFilePath);
	    	if(bTF == false) {
	    		new AlertDialog.Builder(c)
				.setTitle("경고")
				.setMessage("인증파일 열기 실패")
				.setNeutralButton("확인", null)
				.show();
	    	}
	    }
	    else {
	    	// With no registration file, the number field shows a placeholder text instead of a
	    	// number.
	    	regNo_et.setText("입력 불가");
	    }
	    
	    help_bt.setOnClickListener(new View.OnClickListener() {
	    	
			@Override
			public void onClick(View v) {
				String strMsg;
				strMsg = "입금 은행 : 신한은행\n";
				strMsg += "예금주 : (주)예시상사\n";
				strMsg += "계좌번호 : 000-000-000000\n";
				strMsg += "입금액 : 9,900원\n";
				strMsg += "연락처 : 02-000-0000, 010-0000-0000, admin@shop.example\n\n";
				strMsg += "GcnBible-A7 구매 순서\n";
				strMsg += "1. 예시상사 계좌로 9,900원을 입금합니다.\n";
				strMsg += "2. 고객님의 이름을 적어서 [인증요청 문자]를 보냅니다.\n";
				strMsg += "3. 예시상사로부터 인증안내 문자를 받으면 [인증파일 받기]를 합니다.\n";
				strMsg += "#. 인증안내 문자는 평일 오전9시부터 오후6시 사이에 보내드립니다.\n\n";
				
				new AlertDialog.Builder(c)
				.setTitle("인증방법 안내")
				.setMessage(strMsg)
				.setNeutralButton("확인", null)
				.show();
			}
	    	
	    });
	    
	    request_bt.setOnClickListener(new View.OnClickListener() {
	    	
			@Override
			public void onClick(View v) {
				String strHelp;
				
				strHelp = "반드시 구매대금을 입금하신후에 문자를 보내주세요.";
				
				strCusName = cusName_et.getText().toString();
				if(strCusName.length() < 1) {
					Toast.makeText(getBaseContext(), "이름을 입력하세요.", Toast.LENGTH_SHORT).show();
				}
				else {
					new AlertDialog.Builder(c)
					.setTitle("정식등록 안내")
	    			.setMessage(strHelp)
	    			.setPositiveButton("확인", new DialogInterface.OnClickListener() {

					    	@Override
					    	public void onClick(DialogInterface dialog, int whichButton) {
					    		String strPhNo, strMsg;
					    		// Eleven digits are split 3-4-4 and ten digits 3-3-4, so
					    		// "01012345678" becomes "010-1234-5678"; any other length is used
					    		// unchanged.
					    		if(strPhoneNumber.length() == 11) {
					    			String strPhNo1 = strPhoneNumber.substring(0, 3);
					    			String strPhNo2 = strPhoneNumber.substring(3, 7);
					    			String strPhNo3 = strPhoneNumber.substring(7, 11);
					    			strPhNo = strPhNo1 + "-" + strPhNo2 + "-" + strPhNo3;
					    		}
					    		else if(strPhoneNumber.length() == 10) {
					    			String strPhNo1 = strPhoneNumber.substring(0, 3);
					    			String strPhNo2 = strPhoneNumber.substring(3, 6);
					    			String strPhNo3 = strPhoneNumber.substring(6, 10);
					    			strPhNo = strPhNo1 + "-" + strPhNo2 + "-" + strPhNo3;
					    		}
					    		else {
					    			strPhNo = strPhoneNumber;
					    		}
					    		
					    		strMsg = "GcnBible-A7G\n";
					    		strMsg += "사용자: " + strCusName + "\n";
					    		strMsg += strPhNo + "\n";
					    		strMsg += "입금자: 본인\n";
					    		strMsg += "입금: 9,900원\n";
					    			
					    		Uri smsUri = Uri.parse("smsto:01000000000");
					    		Intent it = new Intent(Intent.ACTION_SENDTO, smsUri);
					    		it.putExtra("sms_body", strMsg);
					    		// ACTION_SENDTO with an smsto URI opens the messaging app with the
					    		// body prefilled, and the user sends it from there.
					    		startActivity(it);
	    					}
	    				})
	    			.setNegativeButton("취소", new DialogInterface.OnClickListener() {
	    	
	    					// Cancel does nothing beyond closing the dialog.
	    					public void onClick(DialogInterface dialog, int whichButton) {
	    					}
	    				})
	    			.show();
				}
			}
				
	    });
	    
	    download_bt.setOnClickListener(new View.OnClickListener() {
	    	
			@Override
			public void onClick(View v) {
				String regFile = "GB" + strPhoneNumber + ".txt";
				String regUrl = "http://cert.example/GcnBibleA7/" + regFile;
				String regFilePath = gb.root + regFile;
				
				File fdown = new File(regFilePath);
		    	// The old copy is removed before downloading, so after a failed download no file
		    	// remains and the next start shows the placeholder.
		    	if(fdown.exists()) {
		    		fdown.delete();
		    	}
		    	
		    	boolean bTF = DownloadWebFile(regUrl, regFilePath);
		    	if(bTF == true) {
		    		// The success dialog appears only when the download works and the new file
		    		// also parses.
		    		boolean bTF2 = LoadRegisterFile(regFilePath);
		    		if(bTF2 == true) {
		    			new AlertDialog.Builder(c)
						.setTitle("정식인증 성공")
						.setMessage("GcnBible을 구매해 주셔서 감사드립니다.")
						.setNeutralButton("확인", null)
						.show();
		    		}
		    		else {
		    			new AlertDialog.Builder(c)
						.setTitle("경고")
						.setMessage("인증파일 열기 실패")
						.setNeutralButton("확인", null)
						.show();
		    		}
		    	}
		    	else {
		    		new AlertDialog.Builder(c)
					.setTitle("경고")
					.setMessage("인증파일을 다운로드 할 수 없습니다. 입금하시고 인증안내 문자를 받은후에 다운받을 수 있습니다. 또한 3G 데이타 통신을 열어놓아야 합니다.")
					.setNeutralButton("확인", null)
					.show();
		    	}
			}
		});
	}
/**
 * Copies the HTTP response body into FileName and returns true. Any exception, such as a failed
 * connection, a failed read or an unwritable path, returns false.
 */
public boolean DownloadWebFile(String Url, String FileName)
{
		try {
	        URL targetUrl = new URL(Url);
	        HttpURLConnection conn = (HttpURLConnection)targetUrl.openConnection();
	        conn.connect();
	        // The buffer is sized from Content-Length, and the loop writes each chunk until read
	        // returns 0 or -1.
	        int len = conn.getContentLength();
	        byte[] raster = new byte[len];
	        InputStream is = conn.getInputStream();
	        
	        int Read = 0;
	        FileOutputStream fos = new FileOutputStream(FileName);
	        while ((Read=is.read(raster)) > 0)
	        {
	                fos.write(raster,0,Read);
	        }
	        is.close();
	        fos.close();
	        
	        return true;
	    } catch (Exception e) {
	        return false;
	    }
	}
	
/**
 * Returns false after showing a notice when the file is missing, and also when reading or parsing
 * throws; on success it fills the registration-number and name fields.
 */
public boolean LoadRegisterFile(String fileName) {
	String password = "REGISTER_FILE_KEY";
	byte[] keyByte = password.getBytes();
	
	File fin = new File(fileName);
	if(fin.exists() == false) {
		new AlertDialog.Builder(c)
		.setTitle("알림")
		.setMessage("인증파일이 없습니다")
		.setNeutralButton("확인", null)
		.show();
		
		return false;
	}
	else {
		try {
			FileInputStream fis = new FileInputStream(fin);
			// available() is taken as the whole file length, and the file is read with a single
			// read call.
			int dataLength = fis.available();
			byte[] encByte = new byte[dataLength];
	    	
	    	fis.read(encByte);
	    	fis.close();
	    	
	    	// XOR-decode the file with the repeating key
	    	byte[] decByte = new byte[dataLength];
	    	// j walks the key and wraps to 0 at its end; with a 3-byte key, bytes 0, 1 and 2 use
	    	// key bytes 0, 1 and 2, and byte 3 uses key byte 0 again.
	    	int j = 0;
	    	for(int i = 0;i < dataLength;i++) {
	    		decByte[i] = (byte)(encByte[i] ^ keyByte[j++]);
	    		if(j >= keyByte.length)	j = 0;
	    	}
	    	
	    	String decMsg = new String(decByte, "EUC-KR");
	    	// The decoded text must hold at least three colon-separated fields: the number, an
	    	// ignored second field and the name. Fewer fields throw NoSuchElementException, which
	    	// the catch turns into false.
	    	StringTokenizer stk = new StringTokenizer(decMsg, ":");
	    	strRegNumber = stk.nextToken();
	    	stk.nextToken();
	    	strCusName = stk.nextToken();
	    	
	    	regNo_et.setText(strRegNumber);
	    	cusName_et.setText(strCusName);
	    	
	    	return true;
	    }
	    catch(Exception e) {
	    	return false;
	    }
	}
}
}
