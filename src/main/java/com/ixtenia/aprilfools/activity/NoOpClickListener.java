/*
 * Dialog button handler whose click does nothing, for any button index.
 */
package com.ixtenia.aprilfools.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	NoOpClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
