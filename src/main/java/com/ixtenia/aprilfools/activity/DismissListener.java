/*
 * Dialog button handler that dismisses the dialog and takes no other action.
 */
package com.ixtenia.aprilfools.activity;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final ContactListViewActivity activity;

	DismissListener(ContactListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
