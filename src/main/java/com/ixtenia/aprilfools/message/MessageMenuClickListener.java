/*
 * Opens the adapter's action menu for a message when its text is tapped. It passes the row view
 * captured at bind time rather than the view that was clicked.
 */
package com.ixtenia.aprilfools.message;

import android.view.View;

import com.ixtenia.aprilfools.model.SelectableItem;

class MessageMenuClickListener implements View.OnClickListener {
	private final SelectableItem message;
	private final View view;
	final MessageAdapter adapter;
	
	MessageMenuClickListener(MessageAdapter messageAdapter, SelectableItem message, View view ) {
		this.adapter =messageAdapter;
		this.message = message;
		this.view = view;
	}

	@Override
	public void onClick(View view) {
		adapter.showMenu(message.getText(),this.view);
	}
}
