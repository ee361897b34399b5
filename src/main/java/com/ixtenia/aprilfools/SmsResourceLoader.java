/*
 * Loads three lists of message lines from the raw resources sms1, sms2 and sms3 into static arrays
 * that other code reads directly. The constructor runs the load at once, so the arrays are filled
 * as soon as a loader is created.
 */
package com.ixtenia.aprilfools;

import android.app.Activity;

import com.ixtenia.aprilfools.utils.AboutTextLoader;

import java.io.InputStream;

public class SmsResourceLoader {
	/**
	 * Starts as an empty array, so code that reads it before any loader is built sees zero
	 * messages rather than null.
	 */
	public static String[] firstMessages = new String[0];
	public static String[] thirdMessages = new String[0];
	public static String[] secondMessages = new String[0];

	private Activity activity;

	public SmsResourceLoader(Activity activity) {
		this.activity = activity;
		loadMessages();
	}

	/**
	 * Each array is replaced as a whole by the lines read from its resource, so calling this again
	 * reloads all three sets.
	 */
	public void loadMessages() {
		InputStream first = activity.getResources().openRawResource(
				R.raw.sms1);
		InputStream second = activity.getResources().openRawResource(
				R.raw.sms2);
		InputStream third = activity.getResources().openRawResource(
				R.raw.sms3);

		firstMessages = AboutTextLoader.readLines(first);
		secondMessages = AboutTextLoader.readLines(second);
		thirdMessages = AboutTextLoader.readLines(third);
	}
}
