/*
 * Builds the help text by appending numbered lines, first for the main screen's buttons and then
 * for the options menu, and puts the result into help_tv.
 */
package com.caltevik.gcnbible7;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The main screen's help: what each button and menu item does.
 */
public class Help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		// Every item ends in a newline and each section in a blank line, so the whole text
		// displays as one block with no other formatting.
		String strMsg = "#. 메인 화면 버튼\n";
		strMsg += "1. 성경: 성경 본문을 장(Chapter) 단위로 읽습니다. 마지막으로 읽은 장이 자동으로 열립니다.\n";
		strMsg += "2. 성경찾기: 구약/신약, 성경, 장과 구절 범위를 선택해서 본문을 찾습니다.(정식등록판)\n";
		strMsg += "3. 즐겨찾기: 즐겨찾기에 추가한 구절을 보고, 추가하거나 삭제합니다.(정식등록판)\n";
		strMsg += "4. 성경읽기표: 성경별로 읽은 장을 표시하고 진행 상황을 보여줍니다.\n";
		strMsg += "5. 찬송가: 찬송가의 악보와 가사를 봅니다. 시험판에서는 1장만 볼 수 있습니다.\n";
		strMsg += "6. 교독문: 교독문을 봅니다.(정식등록판)\n";
		strMsg += "7. 상담: 주제별 상담 구절을 찾아봅니다.(정식등록판)\n";
		strMsg += "8. 정식등록안내/오늘의 말씀: 시험판에서는 정식등록 화면으로, 정식등록판에서는 오늘의 말씀 설정으로 이동합니다.\n\n";
		strMsg += "#. 옵션 메뉴 - 메뉴 버튼을 눌렀을때\n";
		strMsg += "1. 환경설정: 성경 번역(개역개정, 개역한글)과 찬송가(새찬송가, 통일찬송가)를 선택합니다.\n";
		strMsg += "2. 오늘의 말씀: 오늘의 말씀을 자동으로 바꾸거나 직접 구절을 선택합니다.\n";
		strMsg += "3. 프로그램 정보: 프로그램의 버전을 확인합니다.\n";
		strMsg += "4. 인증파일 정보: 정식등록을 신청하고 인증파일을 받습니다.\n";
		strMsg += "5. 악보 전체받기: 찬송가 악보 전체를 내려받습니다.(정식등록판)\n";
		strMsg += "6. 도움말: 현재 보고 있는 화면입니다.\n";

		// The lookup has to follow setContentView, since help_tv belongs to that layout.
		TextView help_tv = (TextView)findViewById(R.id.help_tv);
		help_tv.setText(strMsg);
	}
}
