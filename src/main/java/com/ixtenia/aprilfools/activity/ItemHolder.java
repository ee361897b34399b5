/*
 * Holds an ImageView and a TextView together with the MainActivity they belong to.
 */
package com.ixtenia.aprilfools.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	final MainActivity activity;

	ImageView icon;
	TextView title;

	ItemHolder(MainActivity activity) {
		this.activity = activity;
	}

}
