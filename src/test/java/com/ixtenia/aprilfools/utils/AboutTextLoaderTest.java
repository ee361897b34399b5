/*
 * Checks the text loader on UTF-8 streams: how readContent and readLines treat blank and "#"
 * lines, and which words buildAboutText colours and links.
 */
package com.ixtenia.aprilfools.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AboutTextLoaderTest {

	private static InputStream text(String s) {
		return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void contentKeepsBlankLinesAndDropsCommentsWhileLinesDropBlanks() {
		// readContent keeps the blank line, drops the "#" line and ends each kept line with a
		// newline, so three kept lines give "一\n\n二\n". readLines drops only the blank line and
		// keeps the "#" line.
		assertEquals("一\n\n二\n", AboutTextLoader.readContent(text("一\n\n# 注释\n二")));
		assertArrayEquals(new String[] { "一", "# 注释", "二" }, AboutTextLoader.readLines(text("一\n\n# 注释\n二\n")));
	}

	@Test
	public void aboutTextColoursAndLinksTheWordsItHolds() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		SpannableString about = AboutTextLoader.buildAboutText(activity,
				text("愚人节短信，完全免费。\n支持我们：aprilfools@example.com"));

		ForegroundColorSpan[] colours = about.getSpans(0, about.length(), ForegroundColorSpan.class);
		// Three colour spans in getSpans order: the first is red and the third green, while the
		// second is checked only for the word it covers.
		assertEquals(3, colours.length);
		assertEquals(Color.RED, colours[0].getForegroundColor());
		assertEquals("愚人节短信", about.subSequence(about.getSpanStart(colours[0]), about.getSpanEnd(colours[0])).toString());
		assertEquals("免费", about.subSequence(about.getSpanStart(colours[1]), about.getSpanEnd(colours[1])).toString());
		assertEquals(Color.GREEN, colours[2].getForegroundColor());
		URLSpan[] links = about.getSpans(0, about.length(), URLSpan.class);
		// The e-mail address becomes a single mailto link.
		assertEquals(1, links.length);
		assertEquals("mailto:aprilfools@example.com", links[0].getURL());
	}
}
