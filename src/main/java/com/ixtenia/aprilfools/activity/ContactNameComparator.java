/*
 * Sorts ContactInfo entries by name using the collation rules of the China locale, so names are
 * ordered by that locale's rules rather than by raw character codes.
 */
package com.ixtenia.aprilfools.activity;

import com.ixtenia.aprilfools.model.ContactInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ContactNameComparator implements Comparator {
	final ContactListViewActivity activity;
	public ContactNameComparator(ContactListViewActivity activity) {
			this.activity=activity;
	}
	@Override
	public int compare(Object first, Object second) {
		// Both arguments must be ContactInfo, or the casts throw ClassCastException.
		ContactInfo p1 = (ContactInfo) first;
		ContactInfo p2 = (ContactInfo) second;

		//所以按照中文拼音进行比较
		Collator c = Collator.getInstance(Locale.CHINA);
		// Collator.getInstance hands back a collator on every call, so each comparison during a
		// sort fetches one afresh.
		return c.compare(p1.getName(), p2.getName());
	}

}
