/*
 * Opens the message editor the way the main screen does, through the first new-year message and
 * item 1 of its menu. Pressing OK hands the edited text to the system SMS composer and finishes
 * the editor. Cancel finishes without starting anything, and the recommend line restarts the
 * editor with the recommendation text. The helper depends on Launch.main for fresh static app
 * state.
 */
package com.ixtenia.aprilfools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.SmsResourceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EditMessageActivityTest {

	/** The editor as a message's menu opens it. */
	private static EditMessageActivity editor() throws Exception {
		MainActivity main = Launch.main().get();
		main.findViewById(R.id.BtnRight).performClick();
		Launch.idle();
		// Tapping a row's text opens its menu; item 1 starts the editor with the message as
		// msgstr.
		main.newYearListView.getChildAt(0).findViewById(R.id.messageTextView).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		return Robolectric.buildActivity(EditMessageActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
	}

	@Test
	public void okSendsTheEditedTextThroughTheComposer() throws Exception {
		EditMessageActivity editor = editor();
		assertEquals(SmsResourceLoader.firstMessages[0], editor.messageEdit.getText().toString());
		editor.messageEdit.setText("改过的短信");
		((Button) editor.findViewById(R.id.EditOk)).performClick();
		Intent sms = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// An empty smsto: address leaves the recipient to the user, and the text travels in
		// sms_body.
		assertEquals("smsto:", sms.getDataString());
		assertEquals("改过的短信", sms.getStringExtra("sms_body"));
		assertTrue(editor.isFinishing());
	}

	@Test
	public void cancelClosesAndTheRecommendLineReopensTheEditor() throws Exception {
		EditMessageActivity editor = editor();
		editor.findViewById(R.id.recommendFriend).performClick();
		Intent again = shadowOf(editor).getNextStartedActivity();
		assertEquals(EditMessageActivity.class.getName(), again.getComponent().getClassName());
		assertEquals(editor.getString(R.string.recommendFriendMessage), again.getStringExtra("msgstr"));
		editor.findViewById(R.id.EditCancal).performClick();
		assertTrue(editor.isFinishing());
		// The recommend intent was already taken from the queue above, so null here means Cancel
		// started no further activity.
		assertEquals(null, shadowOf(editor).getNextStartedActivity());
	}
}
