/*
 * Watches the phone input of ContactListViewActivity. Once the text holds a matching number, it
 * marks that contact selected, shows a toast and refreshes the contact list.
 */
package com.ixtenia.aprilfools.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SearchTextWatcher implements TextWatcher {
	final ContactListViewActivity activity;

	SearchTextWatcher(ContactListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence cs, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence cs, int start, int before, int count) {
		String input = cs.toString();
		// Input shorter than 13 characters is ignored without running the regex.
		if (input.length() < 13)
			return;
		// The pattern matches a 1, then one or more characters from the class [3,5,8], then nine
		// digits. The first match found anywhere in the input is used.
		Pattern pattern = Pattern.compile("([1][3,5,8]+\\d{9})");
		Matcher matcher = pattern.matcher(input);
		if (matcher.find()) {
			String number = matcher.group(1);

			activity.markSelected(ContactListViewActivity.contacts, number);
			Toast toast = Toast.makeText(activity, "已选中您搜索的结果!", 1000);
			toast.show();

			activity.adapter.setContacts(ContactListViewActivity.contacts);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
