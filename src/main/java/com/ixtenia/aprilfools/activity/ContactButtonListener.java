/*
 * Click handler for ContactListViewActivity's buttons that dispatches on the clicked view's id.
 * btn_back finishes the activity, and btn_add passes the shared static contacts list to
 * confirmSend.
 */
package com.ixtenia.aprilfools.activity;

import android.view.View;

import com.ixtenia.aprilfools.R;

class ContactButtonListener implements View.OnClickListener {
	final ContactListViewActivity activity;

	ContactButtonListener(ContactListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		// Any other id matches no case and does nothing.
		switch (button.getId()) {
			case R.id.btn_back:
				activity.finish();
				break;
			case R.id.btn_add:
				activity.confirmSend(ContactListViewActivity.contacts);
				break;
		}
	}
}
