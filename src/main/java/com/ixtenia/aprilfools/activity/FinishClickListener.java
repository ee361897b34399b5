/*
 * Dialog button handler that closes the dialog and then has the activity save its settings before
 * it finishes.
 */
package com.ixtenia.aprilfools.activity;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Settings are saved before finish() so they are written while the activity is still
		// running.
		activity.saveSettings();
		activity.finish();
	}
}
