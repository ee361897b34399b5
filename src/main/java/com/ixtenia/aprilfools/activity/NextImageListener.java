/*
 * Click handler that moves the gallery selection one item forward from the currently selected
 * position.
 */
package com.ixtenia.aprilfools.activity;

import android.view.View;

class NextImageListener implements View.OnClickListener {
	final MainActivity activity;

	NextImageListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		int position = activity.gallery.getSelectedItemPosition();
		activity.gallery.setSelection(position + 1);
	}
}
