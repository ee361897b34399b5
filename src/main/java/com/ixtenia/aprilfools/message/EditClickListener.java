/*
 * Opens the message editor with the item's text under the "msgstr" extra. The text is read when
 * the click happens, not when the listener is built, so later changes to the item's text are
 * picked up.
 */
package com.ixtenia.aprilfools.message;

import android.content.Intent;
import android.view.View;

import com.ixtenia.aprilfools.model.SelectableItem;
import com.ixtenia.aprilfools.activity.EditMessageActivity;

class EditClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final SelectableItem message;

	EditClickListener(MessageAdapter messageAdapter, SelectableItem message) {
		this.adapter =messageAdapter;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, EditMessageActivity.class);
		intent.putExtra("msgstr", message.getText());
		adapter.context.startActivity(intent);
	}
}
