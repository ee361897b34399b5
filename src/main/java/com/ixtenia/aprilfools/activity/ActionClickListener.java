/*
 * Dialog button handler that asks the owning activity to send its recommendation SMS, whichever
 * button index is pressed.
 */
package com.ixtenia.aprilfools.activity;

import android.content.DialogInterface;

class ActionClickListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	ActionClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sendRecommendSms();
	}
}
