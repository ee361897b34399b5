/*
 * A message list that keeps all row binding from MessageAdapter but replaces the tap menu, so the
 * first choice forwards the text to the contact list instead of sending an SMS directly.
 */
package com.ixtenia.aprilfools.message;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.utils.FavoritesManager;

import java.util.ArrayList;

public class ContactMessageAdapter extends MessageAdapter {

	public ContactMessageAdapter(Context context, ArrayList messages,
			FavoritesManager favorites) {
		super(context, messages, favorites);
	}

	@Override
	void showMenu(String text, View view) {
		// The item order must match ContactMenuDialogListener's indexes 0, 1 and 2.
		new AlertDialog.Builder(context)
		.setIcon(R.drawable.icon)
		.setTitle("请选择操作：")
		.setItems(
				new String[] { context.getString(R.string.sendtoFriend),
						context.getString(R.string.editAndSend),context.getString(R.string.cancel) },
				new ContactMenuDialogListener(this, text)).show();
	}
}
