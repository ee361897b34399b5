/*
 * Click handler that opens another EditMessageActivity on top of the current one, prefilled
 * through the "msgstr" extra with the recommendFriendMessage string.
 */
package com.ixtenia.aprilfools.activity;

import android.content.Intent;
import android.view.View;

import com.ixtenia.aprilfools.R;

class ShareMessageListener implements View.OnClickListener {
	final EditMessageActivity activity;

	ShareMessageListener(EditMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		Intent i = new Intent();
		i.setClass(activity, EditMessageActivity.class);
		i.putExtra("msgstr", activity.getString(R.string.recommendFriendMessage));
		activity.startActivity(i);
	}
}
