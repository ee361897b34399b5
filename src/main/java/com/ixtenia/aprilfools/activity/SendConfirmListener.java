/*
 * Positive-button handler of the send confirmation dialog. If activity.noticeText is short enough,
 * the message is sent to the given contacts on a new thread, a toast is shown and the screen is
 * finished.
 */
package com.ixtenia.aprilfools.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixtenia.aprilfools.utils.SmsSender;

import java.util.ArrayList;

class SendConfirmListener implements DialogInterface.OnClickListener {
	final ContactListViewActivity activity;
	private final ArrayList contacts;

	SendConfirmListener(ContactListViewActivity activity, ArrayList contacts) {
		this.activity = activity;
		this.contacts = contacts;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The limit is strict: 139 characters sends, while 140 or more only shows a toast and
		// leaves the screen open.
		if(activity.noticeText.length()<140){
			SmsSender sender = new SmsSender(activity, contacts, activity.noticeText);
			Thread sendThread = new Thread(sender);
			sendThread.start();
			Toast.makeText(activity, "信息已发送", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		else{
			Toast.makeText(activity, "超过字数限制，140个字", Toast.LENGTH_SHORT).show();
		}
	}
}
