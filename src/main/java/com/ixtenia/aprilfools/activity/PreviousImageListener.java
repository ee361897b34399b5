/*
 * Click handler that moves the gallery selection one item back.
 */
package com.ixtenia.aprilfools.activity;

import android.view.View;

class PreviousImageListener implements View.OnClickListener {
	final MainActivity activity;

	PreviousImageListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		int position = activity.gallery.getSelectedItemPosition();
		// Moving back from position 0 selects position tabIcons.length (6), instead of going to
		// -1.
		if(position == 0) {
			activity.gallery.setSelection(activity.tabIcons.length);
		}
		else {
			activity.gallery.setSelection(position - 1);
		}
	}
}
