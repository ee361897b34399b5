/*
 * Tapping a contact row flips that row's checkbox and copies the new state into the ContactInfo at
 * the same position in the shared contacts list.
 */
package com.ixtenia.aprilfools.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixtenia.aprilfools.R;

class ContactClickListener implements AdapterView.OnItemClickListener {
	final ContactListViewActivity activity;

	ContactClickListener(ContactListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row view must be a LinearLayout whose first child contains R.id.check; any other row
		// layout makes these casts fail.
		CheckBox checkBox = (CheckBox)((LinearLayout)view).getChildAt(0).findViewById(R.id.check);
		if(checkBox.isChecked()) {
			checkBox.setChecked(false);
			// Row positions match the list order because LoadContactsTask builds the adapter from
			// the same sorted list.
			ContactListViewActivity.contacts.get(position).setSelected(false);
		}
		else {
			checkBox.setChecked(true);
			ContactListViewActivity.contacts.get(position).setSelected(true);
		}
	}
}
