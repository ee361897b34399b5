/*
 * Click handler that copies the edited text into activity.message, passes it to sendSms and then
 * finishes the editor.
 */
package com.ixtenia.aprilfools.activity;

import android.view.View;

class SendMessageListener implements View.OnClickListener {
	final EditMessageActivity activity;

	SendMessageListener(EditMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View button) {
		activity.message = activity.messageEdit.getText().toString();
		activity.sendSms(activity, activity.message);
		activity.finish();
	}
}
