/*
 * Holds a contact's name, phone number and selection flag. The flag is a boxed Boolean that stays
 * null until setSelected is called, so isSelected can return null.
 */
package com.ixtenia.aprilfools.model;

public class ContactInfo {
	private String number;
	private String name;
	private Boolean selected;

	public ContactInfo(String name, String number) {
		this.name = name;
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public String getNumber() {
		return number;
	}

	public Boolean isSelected() {
		return selected;
	}

}
