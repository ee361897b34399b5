/*
 * Click handler that finishes the owning EditMessageActivity, closing its screen.
 */
package com.ixtenia.aprilfools.activity;

import android.view.View;

class CloseListener implements View.OnClickListener {
	final EditMessageActivity activity;

	CloseListener(EditMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		activity.finish();
	}
}
