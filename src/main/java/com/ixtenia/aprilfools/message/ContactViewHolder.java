/*
 * Holds the name, phone and checkbox views of one contact row, stored as that row's tag.
 */
package com.ixtenia.aprilfools.message;

import android.widget.CheckBox;
import android.widget.TextView;

class ContactViewHolder{
	final ContactAdapter adapter;
	
	TextView nameView;
	TextView phoneView;
	CheckBox checkBox;
	
	ContactViewHolder(ContactAdapter contactAdapter){
		this.adapter = contactAdapter;
	}
}
