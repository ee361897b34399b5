/*
 * Binds a list of ContactInfo to rows showing the name, the number prefixed with "手机: ", and a
 * checkbox that reflects the contact's selected flag. setContacts only swaps the list reference,
 * so the list view shows the new data only after the adapter is notified of the change.
 */
package com.ixtenia.aprilfools.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.model.ContactInfo;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
	ArrayList contacts;

	public ContactAdapter(Context context, ArrayList contacts) {
		inflater = LayoutInflater.from(context);
		this.contacts = contacts;
	}
	public void setContacts(ArrayList contacts){
		this.contacts = contacts;
	}
	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the ContactInfo, so callers index contacts themselves to get
		// the contact.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row and holder are inflated on every call and convertView is ignored, so nothing
		// carries over from an earlier bind.
		View vi = inflater.inflate(R.layout.contact_list, null);
		ContactViewHolder holder = new ContactViewHolder(this);
		holder.nameView = (TextView) vi.findViewById(R.id.mname);
		holder.phoneView = (TextView) vi.findViewById(R.id.msisdn);
		holder.checkBox = (CheckBox) vi.findViewById(R.id.check);
		vi.setTag(holder);
		holder.nameView.setText(((ContactInfo) contacts.get(position)).getName());
		holder.phoneView.setText("手机: "+((ContactInfo) contacts.get(position)).getNumber());
		// The checkbox is set from the model's isSelected flag each time the row is bound.
		holder.checkBox.setChecked(((ContactInfo) contacts.get(position)).isSelected());
		return vi;
	}

	private LayoutInflater inflater;

}
