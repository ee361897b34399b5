package com.ixtenia.aprilfools.utils;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test helper, the host's SMS service for every test (robolectric.properties): keeps each text sent as
 * "number:text", and splits long texts, which Robolectric's own shadow cannot without telephony.
 */
@Implements(SmsManager.class)
public class RecordingSmsManager extends ShadowSmsManager {
	public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

	@Implementation
	protected void sendTextMessage(String to, String centre, String text, PendingIntent sentIntent,
			PendingIntent deliveryIntent) {
		sent.add(to + ":" + text);
	}

	@Implementation
	protected ArrayList<String> divideMessage(String text) {
		ArrayList<String> parts = new ArrayList<String>();
		for (int i = 0; i < text.length(); i += 67)
			parts.add(text.substring(i, Math.min(text.length(), i + 67)));
		return parts;
	}
}
