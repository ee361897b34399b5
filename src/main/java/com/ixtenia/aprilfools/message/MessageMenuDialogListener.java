/*
 * Acts on the message menu. Item 0 hands the text to the adapter's sendSms, and item 1 opens the
 * editor with the text under "msgstr". Item 2 and any other index do nothing. These indexes must
 * match the item order in MessageAdapter.showMenu.
 */
package com.ixtenia.aprilfools.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.ixtenia.aprilfools.activity.EditMessageActivity;

class MessageMenuDialogListener implements DialogInterface.OnClickListener {
	final MessageAdapter adapter;
	private final String msg ;
	MessageMenuDialogListener(MessageAdapter messageAdapter, String text) {
		this.adapter = messageAdapter;
		this.msg = text;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("dialog", "int which  is  " + which);
		Intent intent = new Intent();
		switch (which) {
		case 0:
			adapter.sendSms(adapter.context, msg);
			break;
		case 1:
			intent.setClass(adapter.context, EditMessageActivity.class);
			intent.putExtra("msgstr", msg);
			adapter.context.startActivity(intent);
			break;
		case 2:
			break;
		default:
			break;
		}
	}
}
