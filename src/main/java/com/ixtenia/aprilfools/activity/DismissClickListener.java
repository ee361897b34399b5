/*
 * Dialog button handler that only dismisses its dialog, whichever button index is pressed.
 */
package com.ixtenia.aprilfools.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	DismissClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
