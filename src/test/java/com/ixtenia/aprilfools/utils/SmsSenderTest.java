/*
 * Runs SmsSender on the test thread through run(), against the recording SMS shadow. Each number
 * receives the text, and a 71-character text is split into parts of 67 and 4 characters, each
 * recorded as its own send.
 */
package com.ixtenia.aprilfools.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SmsSenderTest {

	private static void send(String text, String... numbers) {
		RecordingSmsManager.sent.clear();
		new SmsSender(RuntimeEnvironment.getApplication(), new ArrayList<String>(Arrays.asList(numbers)), text).run();
	}

	@Test
	public void everyNumberGetsTheTextAndLongTextsGoInParts() {
		send("愚人节快乐", "13800000001", "13900000002");
		assertEquals(Arrays.asList("13800000001:愚人节快乐", "13900000002:愚人节快乐"), RecordingSmsManager.sent);

		// 71 characters split at 67 give two parts, characters 0 to 66 and 67 to 70.
		String text = new String(new char[71]).replace('\0', '哈');
		send(text, "13800000001");
		assertEquals(Arrays.asList("13800000001:" + text.substring(0, 67), "13800000001:" + text.substring(67)),
				RecordingSmsManager.sent);
	}
}
