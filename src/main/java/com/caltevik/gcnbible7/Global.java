/*
 * Gives every screen one shared object for settings, the reading place and the Bible's book names
 * and chapter counts. getFilePointer turns a 1-based book and chapter into a 0-based chapter
 * number over the whole Bible. loadKorBibleIndex and loadEngBibleIndex use that number to fill
 * kBiblePoint and eBiblePoint with the byte position where each chapter's first line starts.
 * getStrVolCh has to run before the four testament name arrays are read.
 */
package com.caltevik.gcnbible7;

import android.app.Application;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * The application class: settings, screen flags and Bible indexes that every screen shares
 * through (Global)getApplication().
 */
public class Global extends Application
{
	public final int kNBible_ver = 1;
	public final int kRBible_ver = 1;
	public final int eNiv_ver = 1;
	public final int music645_ver = 1;
	public final int music558_ver = 1;
	public final int version = 1;
	public final String bibleServerUrl = "http://gcnbible.example/";

	public String root = null;
	public String dbRoot = null;
	public String musicPath1 = null;
	public String musicPath2 = null;

	public boolean bReg = false;
	public int bTrans = 1;			// 1: 개역개정, 2: 개역한글
	public int hymnCat = 1;			// 1: 새찬송가, 2: 통일찬송가
	public int maxHymnNo = 645;
	public int hymnNo = 1;
	public int versicleNo = 1;
	public int twUpdate = 1;

	public int iFontSize = 20;
	public int iFontIndex = 8;
	public int iBackIndex = 0;
	public int iViewMode = 1;
	public int iBookIndex = 1;		// 1: 구약, 2: 신약
	public int iVolumeIndex = 1;
	public int iChapterIndex = 1;
	public int iTempVolume = 0;
	public int iFP = 0;

	public boolean bPortrait = false, bHoneycom = false;
	public boolean bWvga = false, bQHd = false, bHvga = false, bWSvga = false;
	public boolean bHds = false, bHdsVega = false, bHdsOptimusG = false, bHdsVu = false;
	public boolean bWXga1 = false, bWXga2 = false, bFHd = false;

	/**
	 * Chapters per book, indexed from 0 by book; getFilePointer sums it, and its total, 1189, is
	 * the length of both point arrays.
	 */
	public final int[] maxChapter = {
		50, 40, 27, 36, 34, 24, 21, 4, 31, 24, 22, 25, 29, 36, 10, 13, 10, 42, 150, 31,
		12, 8, 66, 52, 5, 48, 12, 14, 3, 9, 1, 4, 7, 3, 3, 3, 2, 14, 4,
		28, 16, 24, 21, 28, 16, 16, 13, 6, 6, 4, 4, 5, 3, 6, 4, 3, 1, 13, 5,
		5, 3, 5, 1, 1, 1, 22 };

	public final String[] htBible = {
		"창세기", "출애굽기", "레위기", "민수기", "신명기", "여호수아", "사사기", "룻기",
		"사무엘상", "사무엘하", "열왕기상", "열왕기하", "역대상", "역대하", "에스라", "느헤미야",
		"에스더", "욥기", "시편", "잠언", "전도서", "아가", "이사야", "예레미야", "예레미야애가",
		"에스겔", "다니엘", "호세아", "요엘", "아모스", "오바댜", "요나", "미가", "나훔", "하박국",
		"스바냐", "학개", "스가랴", "말라기",
		"마태복음", "마가복음", "누가복음", "요한복음", "사도행전", "로마서", "고린도전서", "고린도후서",
		"갈라디아서", "에베소서", "빌립보서", "골로새서", "데살로니가전서", "데살로니가후서", "디모데전서",
		"디모데후서", "디도서", "빌레몬서", "히브리서", "야고보서", "베드로전서", "베드로후서",
		"요한일서", "요한이서", "요한삼서", "유다서", "요한계시록" };

	public final String[] etBible = {
		"Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
		"1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra", "Nehemiah",
		"Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Songs", "Isaiah", "Jeremiah",
		"Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos", "Obadiah", "Jonah", "Micah",
		"Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah", "Malachi",
		"Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians", "2 Corinthians",
		"Galatians", "Ephesians", "Philippians", "Colossians", "1 Thessalonians", "2 Thessalonians",
		"1 Timothy", "2 Timothy", "Titus", "Philemon", "Hebrews", "James", "1 Peter", "2 Peter",
		"1 John", "2 John", "3 John", "Jude", "Revelation" };

	public String[] kOldVolume = new String[39];
	public String[] kNewVolume = new String[27];
	public String[] eOldVolume = new String[39];
	public String[] eNewVolume = new String[27];

	// 장마다 성경 파일에서 그 장 첫 줄의 바이트 위치
	public long[] kBiblePoint = new long[1189];
	public long[] eBiblePoint = new long[1189];

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Ends in a slash so file names can be appended directly; dbRoot starts as the same
		// folder.
		root = getFilesDir().getAbsolutePath() + "/";
		dbRoot = root;
	}

	public void getStrVolCh()
	{
		for(int i=0;i<39;i++)
		{
			kOldVolume[i] = htBible[i];
			eOldVolume[i] = etBible[i];
		}
		for(int i=0;i<27;i++)
		{
			kNewVolume[i] = htBible[39+i];
			eNewVolume[i] = etBible[39+i];
		}
	}

	// 성경 전체에서 vol권 ch장의 순번 (0부터)
	public int getFilePointer(int vol, int ch)
	{
		// Sums the chapters of every book before vol, then adds the chapter: vol 2, ch 1 gives 50
		// + 1 - 1 = 50, and vol 66, ch 22 gives 1188, the last slot.
		int fp = 0;
		for(int i=0;i<vol-1;i++)
			fp += maxChapter[i];
		return fp + ch - 1;
	}

	public void loadKorBibleIndex()
	{
		// Picks the file by bTrans, so it must be called again after the translation changes, or
		// kBiblePoint keeps the other text's positions.
		if(bTrans == 1)	loadBibleIndex("KorBibleNew/kNBible_p", kBiblePoint);
		else			loadBibleIndex("KorBibleRev/kRBible_p", kBiblePoint);
	}

	public void loadEngBibleIndex()
	{
		loadBibleIndex("EngBibleNiv/eBible_p", eBiblePoint);
	}

	// 데이타 폴더의 성경 파일은 애셋 다섯 조각을 이은 것이므로, 첫 복사 전에도 애셋에서 각 장의 시작 위치를 센다.
	// 없는 장은 그 뒤에 오는 첫 줄(또는 파일 끝)을 가리킨다.
	private void loadBibleIndex(String strPart, long[] point)
	{
		// offset is the byte length of the parts already read, so positions count into their
		// concatenation; next is the first chapter slot not yet filled.
		long offset = 0;
		int next = 0;
		try
		{
			for(int p=1;p<=5;p++)
			{
				InputStream is = getAssets().open(strPart + p + ".txt");
				byte[] data = new byte[is.available()];
				int read = 0;
				while(read < data.length)
					read += is.read(data, read, data.length - read);
				is.close();

				int start = 0;
				while(start < data.length)
				{
					int end = start;
					while(end < data.length && data[end] != '\n')	end++;
					// ISO-8859-1 turns each byte into one char, so the ASCII header parses the
					// same whatever encoding the verse text uses.
					String strHeader = new String(data, start, end - start, "ISO-8859-1");
					int space = strHeader.indexOf(" ");
					// Takes the text before the first space and splits it on colons; "1:1:1 ..."
					// gives book 1, chapter 1, while a blank line or one without a space gives a
					// single empty field and is skipped.
					String[] vcv = strHeader.substring(0, space < 0 ? 0 : space).split(":");
					if(vcv.length == 3)
					{
						// Fills every slot up to this chapter with this line's start: only a
						// chapter's first line sets it, later lines of that chapter find next
						// already past fp, and chapters with no lines take the next chapter's
						// first line.
						int fp = getFilePointer(Integer.parseInt(vcv[0]), Integer.parseInt(vcv[1]));
						while(next <= fp)	point[next++] = offset + start;
					}
					start = end + 1;
				}
				offset += data.length;
			}
		}
		catch (IOException e)
		{
			Log.e("IO", "Bible index Error");
		}
		// Runs after an IOException too, so every slot not yet filled points at the bytes read so
		// far, which is the total length when all five parts were read.
		while(next < point.length)
			point[next++] = offset;
	}
}
