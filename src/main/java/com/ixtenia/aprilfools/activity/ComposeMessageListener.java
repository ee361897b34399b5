/*
 * Click handler that opens EditMessageActivity with the recommendFriendMessage string put under
 * the "msgstr" extra. The editor then receives that text as its message.
 */
package com.ixtenia.aprilfools.activity;

import android.content.Intent;
import android.view.View;

import com.ixtenia.aprilfools.R;

class ComposeMessageListener implements View.OnClickListener {
	final BaseActivity activity;

	ComposeMessageListener(BaseActivity activity) {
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
