/*
 * Builds the styled text for an about screen. readContent reads the stream into one string and
 * drops lines that start with '#'. buildAboutText then finds the first occurrence of five resource
 * strings in that string and attaches a colour or link span to each one it finds. readContent and
 * readLines both read line by line through a 65535-char buffer and close the reader when done. On
 * an IOException they print the trace and return whatever was read before the error.
 */
package com.ixtenia.aprilfools.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import com.ixtenia.aprilfools.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AboutTextLoader {
	
	public static SpannableString buildAboutText(Activity activity, InputStream aboutTxtStream) {
		// readContent closes the BufferedReader, which also closes aboutTxtStream, so the caller
		// must not reuse the stream afterwards.
		String content = readContent(aboutTxtStream);
        SpannableString ss = new SpannableString(content);
        String applicationName = activity.getString(R.string.app_name);
        String free = activity.getString(R.string.free);
        String supportUs = activity.getString(R.string.supportUS);
        String email = activity.getString(R.string.email);
        String moreAboutUs = activity.getString(R.string.moreAboutUS);
        // indexOf returns only the first match, or -1 when the string is absent, so each span
        // below is guarded and a later repeat of the same phrase stays unstyled.
        int applicationPos = content.indexOf(applicationName);
        int freePos = content.indexOf(free);
        int supportPos = content.indexOf(supportUs);
        int emailPos = content.indexOf(email);
        int moreAboutPos = content.indexOf(moreAboutUs);
        // 设定文本颜色、链接等
        if (applicationPos != -1) {
            // The span covers [pos, pos + length). For example, an app name of length 5 found at
            // index 10 colours chars 10 to 14; EXCLUSIVE_EXCLUSIVE keeps text inserted at either
            // edge outside the span.
            ss.setSpan(new ForegroundColorSpan(Color.RED),
                    applicationPos,
                    applicationPos + applicationName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (freePos != -1) {
            ss.setSpan(new ForegroundColorSpan(Color.RED),
                    freePos,
                    freePos + free.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
        }
        if (supportPos != -1) {
            ss.setSpan(new ForegroundColorSpan(Color.GREEN),
                    supportPos,
                    supportPos + supportUs.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (emailPos != -1) {
            // Clicking the URLSpan opens a mailto URI built from the email resource text, so the
            // visible text and the link target are the same string.
            ss.setSpan(new URLSpan("mailto:" + email), //$NON-NLS-1$
                    emailPos,
                    emailPos + email.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (moreAboutPos != -1) {
            // The link target is the resource text itself, so that resource must hold a usable URL
            // for the click to open anything.
            ss.setSpan(new URLSpan(moreAboutUs),
                    moreAboutPos,
                    moreAboutPos + moreAboutUs.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        return ss;
	}
	
    /**
     * 读取文本内容
     * @param ins 输入流
     * @return 文本内容
     */
    public static String readContent(InputStream ins) {
        // No charset is given, so the stream is decoded with the platform default charset.
        InputStreamReader isr = new InputStreamReader(ins);
        BufferedReader br = new BufferedReader(isr, 65535);
        StringBuffer strBuf = new StringBuffer();
        String line;
        try {
            // readLine strips line endings, so "\n" is re-added per kept line. Example: input
            // "a\n#x\n\nb" becomes "a\n\nb\n", because the comment line vanishes and the blank
            // line stays as a newline.
            while ((line = br.readLine()) != null) {
                // 空行
                if (line.length() == 0) {
                    // 换行符
                    strBuf.append("\n"); //$NON-NLS-1$
                }
                // 注释
                else if (line.startsWith("#")) { //$NON-NLS-1$
                    // ignore
                }
                else {
                    // 添加文字
                    strBuf.append(line).append("\n"); //$NON-NLS-1$
                }
            }
        } catch (IOException e) {
            // An error ends the loop early, and the text read so far is still returned.
            e.printStackTrace();
        }
        finally {
            if (br != null) {
                try {
                    // Closing the BufferedReader closes the wrapped reader and the underlying
                    // input stream too.
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return strBuf.toString();
    }
	
    /**
     * 读取文本分行内容
     * @param ins 输入流
     * @return 每行对应一个列表
     */
    public static String[] readLines(InputStream ins) {
        // Unlike readContent, lines starting with '#' are kept here; only zero-length lines are
        // dropped, so whitespace-only lines survive.
        InputStreamReader isr = new InputStreamReader(ins);
        BufferedReader br = new BufferedReader(isr, 65535);

        ArrayList<String> result = new ArrayList<String>();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                if (line.length() != 0) {
                    result.add(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        // The result array is sized to the number of kept lines, so an empty stream yields a
        // zero-length array.
        return result.toArray(new String[result.size()]);
    }
		
}
