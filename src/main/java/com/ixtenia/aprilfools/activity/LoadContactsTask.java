/*
 * Loads the contacts on a background thread while a progress dialog with id 0 is shown. The task
 * then sorts the shared static contacts list by name, puts it into the activity's list view and
 * fills the phone input's dropdown. onPreExecute, doInBackground and onPostExecute run in that
 * order. Because loading only happens when the list is empty, later runs reuse the contacts
 * already read.
 */
package com.ixtenia.aprilfools.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Contacts;
import android.view.View;
import android.widget.ArrayAdapter;

import com.ixtenia.aprilfools.message.ContactAdapter;
import com.ixtenia.aprilfools.model.ContactInfo;

import java.util.Collections;

class LoadContactsTask extends AsyncTask<String, String, String> {
	final ContactListViewActivity activity;

	LoadContactsTask(ContactListViewActivity activity) {
		this.activity = activity;
	}

	public String loadContacts(String... params) {
		// An empty list means nothing has been read yet, so contacts are read from three sources
		// in turn. Otherwise every existing entry is unselected, so the screen reopens with no
		// contact checked.
		if(ContactListViewActivity.contacts.size() == 0) {
			activity.loadContacts(Contacts.Phones.CONTENT_URI);
			activity.loadContacts(Uri.parse("content://icc/adn"));
			activity.loadContacts(Uri.parse("content://sim/adn"));
		}
		else {
			for(ContactInfo info: ContactListViewActivity.contacts)
				info.setSelected(false);
		}
		// The result carries no data, because displayContacts works entirely from the static list.
		return "";
	}

	public void displayContacts(String result) {
		if(ContactListViewActivity.contacts.size() != 0) {
			// 对联系人进行排序
			ContactNameComparator comparator = new ContactNameComparator(activity);
			Collections.sort(ContactListViewActivity.contacts, comparator);

			activity.adapter = new ContactAdapter(activity, ContactListViewActivity.contacts);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setTextFilterEnabled(true);

			int length = ContactListViewActivity.contacts.size();
			// The dropdown holds each contact twice, so typing either a name or a number finds it.
			// The first half is "name(number)" and the second half is "number(name)"; with 3
			// contacts, contact 0 appears at indexes 0 and 3.
			activity.dropdownEntries = new String[length * 2];
			for(int i = 0; i < length; ++i) {
				activity.dropdownEntries[i] = ContactListViewActivity.contacts.get(i).getName()
						+ "(" + ContactListViewActivity.contacts.get(i).getNumber()+")";
				activity.dropdownEntries[length + i] = ContactListViewActivity.contacts.get(i).getNumber()
						+ "(" + ContactListViewActivity.contacts.get(i).getName()+")";
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
					android.R.layout.simple_dropdown_item_1line, activity.dropdownEntries);
			activity.phoneInput.setAdapter(adapter);

			activity.phoneInput.addTextChangedListener(activity.textWatcher);

		}
		else {
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		// Reached in both branches, so the progress dialog opened in onPreExecute is closed
		// whether or not contacts were found.
		activity.removeDialog(0);
	}

	@Override
	public String doInBackground(String... strings) {
		return loadContacts(strings);
	}

	@Override
	public void onPostExecute(String result) {
		// This method is executed in the UIThread
		// with access to the result of the long running task
		displayContacts(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so the dialog is up for the whole load.
		activity.showDialog(0);
	}
}
