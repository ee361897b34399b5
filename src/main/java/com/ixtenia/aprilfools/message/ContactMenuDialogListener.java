/*
 * Acts on the choice made in a three-item message menu. Item 0 opens the contact list with the
 * text as EXTRA_TEXT, and item 1 opens the editor with the text under "msgstr". Item 2, the cancel
 * entry, and any other index do nothing. Both activities are started from the adapter's context.
 */
package com.ixtenia.aprilfools.message;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtenia.aprilfools.activity.ContactListViewActivity;
import com.ixtenia.aprilfools.activity.EditMessageActivity;

class ContactMenuDialogListener implements DialogInterface.OnClickListener {
	final ContactMessageAdapter adapter;
	private final String msg;
	ContactMenuDialogListener(ContactMessageAdapter contactMessageAdapter,
			String text) {
		this.adapter = contactMessageAdapter;
		this.msg = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int pos) {
		Intent intent = new Intent();
		switch (pos) {
		case 0:
			intent.setClass(adapter.context, ContactListViewActivity.class);
			intent.putExtra(Intent.EXTRA_TEXT, msg);
			adapter.context.startActivity(intent);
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
