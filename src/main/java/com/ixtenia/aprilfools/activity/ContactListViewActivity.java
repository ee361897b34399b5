/*
 * Screen for choosing contacts to send a message to. It loads phone contacts in the background,
 * keeping only normalized mobile numbers. The user can tick contacts in the list or type a number.
 * On creation it reads the notice text from the launching intent, adds an ad view and starts two
 * scrolling banners. Before sending, confirmSend lists the selected contacts, or the typed number
 * if none is selected, in a confirmation dialog.
 */
package com.ixtenia.aprilfools.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.message.ContactAdapter;
import com.ixtenia.aprilfools.model.ContactInfo;
import com.ixtenia.aprilfools.utils.AdViewHelper;
import com.ixtenia.aprilfools.utils.AutoScrollTextView;

import java.util.ArrayList;
import java.util.Iterator;

public class ContactListViewActivity extends BaseActivity {

	private AutoScrollTextView recommendView;
	private AutoScrollTextView noticeView;
	AutoCompleteTextView phoneInput;
	TextView emptyView;

	protected ContactAdapter adapter;

	protected Cursor contactCursor = null;
	protected String[] dropdownEntries = null;

	private Cursor queryCursor;
	private View.OnClickListener clickListener = new ContactButtonListener(this);
	String noticeText;
	ListView listView;
	/**
	 * Static, so the list outlives this activity and is shared by all its instances; contacts
	 * added on one visit remain on the next.
	 */
	static ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.contact_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.main_title_layout);
		listView = (ListView) findViewById(R.id.list);
		phoneInput = (AutoCompleteTextView) findViewById(R.id.edit);
		emptyView = (TextView) findViewById(R.id.empty);

		Button addButton = (Button) findViewById(R.id.btn_add);
		Button backButton = (Button) findViewById(R.id.btn_back);
		emptyView.setVisibility(View.GONE);

		noticeText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.contactADLayout);
		AdViewHelper.addAdView(this, adLayout);
		// Contact loading starts here, before the list listeners and banners are set up.
		new LoadContactsTask(this).execute("");

		listView.setOnItemClickListener(new ContactClickListener(this));
		addButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);

		recommendView = (AutoScrollTextView) findViewById(R.id.recommendFriend);
		recommendView.initMetrics(getWindowManager());
		recommendView.startScroll();
		recommendView.setOnClickListener(new ComposeMessageListener(this));

		noticeView = (AutoScrollTextView) findViewById(R.id.TextViewNotice);
		noticeView.setText(this.noticeText);
		noticeView.initMetrics(getWindowManager());
		noticeView.startScroll();
	}

	TextWatcher textWatcher = new SearchTextWatcher(this);

	/**
	 * Queries the given URI for name and number, sorted by name descending. Each number is
	 * normalized, and a row is added to contacts only if the result passes isMobileNumber and is
	 * not already in the list.
	 */
	void loadContacts(Uri contactUri) {
		queryCursor = getContentResolver().query(
				contactUri,
				new String[] { "_id", "name", "number" },
				null,
				null,
				"name desc");

		if (queryCursor != null) {
			if (queryCursor.moveToFirst()) {
				do {
					int nameColumn = queryCursor
							.getColumnIndexOrThrow("name");
					int phoneColumn = queryCursor
							.getColumnIndexOrThrow("number");
					String name = queryCursor.getString(nameColumn);
					String phone = queryCursor.getString(phoneColumn);
					ContactInfo ci = new ContactInfo(name, normalizeNumber(phone));
					// The selection flag is set to false explicitly because ContactInfo leaves it
					// null, and confirmSend unboxes it.
					ci.setSelected(false);
					System.out.println(ci.getName() + "--" + ci.getNumber());
					if (isMobileNumber(ci.getNumber()) && !(contacts.contains(ci)))
						contacts.add(ci);
				} while (queryCursor.moveToNext());
			}
			// The cursor is closed only when the query returned one; a null cursor leaves the
			// contact list unchanged.
			queryCursor.close();
		}
	}

	/**
	 * Marks every unselected contact whose number equals the given one, and clears the typed input
	 * on each match. The number must be non-null, since equals is called on it.
	 */
	final void markSelected(ArrayList contactList, String number) {
		for (int i = 0;; i++) {
			if (i >= contactList.size())
				return;
			if ((number.equals(((ContactInfo) contactList.get(i))
					.getNumber()))
					&& (!((ContactInfo) contactList.get(i)).isSelected())) {
				((ContactInfo) contactList.get(i))
						.setSelected(true);
				this.phoneInput.setText("");
			}
		}
	}

	public static boolean isMobileNumber(String num) {
		// A mobile number has at least 11 characters and starts with 1; for example "13800000000"
		// passes and "010123" fails. The argument must not be null.
		return (num.length() >= 11) && num.startsWith("1");
	}

	/**
	 * Never returns null, so results can go straight to isMobileNumber.
	 */
	public static String normalizeNumber(String number) {
		String normalized;
		if (number != null) {
			// Hyphens are removed before the prefix check so that "+86-138-0000-0000" becomes
			// "+8613800000000" and then "13800000000".
			normalized = number.replaceAll("-", "");
		} else {
			normalized = "";
		}
		if (normalized.startsWith("+86")) {
			normalized = normalized.substring(3);
		} else if (normalized.startsWith("86")) {
			normalized = normalized.substring(2);
		}
		return normalized;
	}

	/**
	 * Walks contactList and adds each selected contact's number and a name line to the dialog
	 * text. The dialog opens only if at least one number is collected, either from the selection
	 * or from the typed input.
	 */
	protected void confirmSend(ArrayList contactList) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		StringBuffer listText = new StringBuffer();
		listText.append("请确认要发送到的联系人名单：\n");
		listText.append("---姓 名---手机号---\n");
		ArrayList numbers = new ArrayList();
		Iterator iterator = contactList.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				if (numbers.size() == 0) {
					String typedNumber = this.phoneInput.getText().toString().trim();
					// The empty check is needed because "[0-9]*" also matches an empty string; a
					// typed number must be non-empty and contain only digits.
					if ((typedNumber.length() == 0) || (!typedNumber.matches("[0-9]*"))) {
						Toast.makeText(this, "请选择或输入要发送的联系人号码！",
								Toast.LENGTH_LONG).show();
						return;
					}
					// A typed number is used only when no contact is selected, and it appears in
					// the list with an unknown name.
					numbers.add(typedNumber);
					listText.append("---未知---" + typedNumber + "\n");
				}
				builder.setMessage(listText);
				builder.setTitle("发送名单确认：共("
						+ numbers.size() + ")人");
				builder.setPositiveButton(getString(R.string.sureToSent),
						new SendConfirmListener(this, numbers));
				builder.setNegativeButton(getString(R.string.backModify),
						new DismissListener(this));
				builder.create().show();
				return;
			}
			ContactInfo contact = (ContactInfo) iterator.next();
			// Calling isSelected unboxes a Boolean, so every contact in the list must have its
			// flag set, or this throws.
			if (!contact.isSelected())
				continue;
			numbers.add(contact.getNumber());
			listText.append("---" + contact.getName()
					+ "---" + contact.getNumber() + "\n");
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		ProgressDialog dialog;
		switch (id) {
		case 0:
			dialog = new ProgressDialog(this);
			dialog.setMessage("获取通讯录中...请稍候");
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			return dialog;
		default:
			return null;
		}
	}
}
