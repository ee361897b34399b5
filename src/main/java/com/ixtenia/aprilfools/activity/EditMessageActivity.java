/*
 * Screen that lets the user edit a message passed in through the "msgstr" extra, with a close
 * button, a send button and a scrolling recommend banner. onCreate inflates the layout with a
 * custom title, binds the views, adds an ad view, wires the listeners, then fills the editor.
 * sendSms hands the text to the system messaging app.
 */
package com.ixtenia.aprilfools.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.utils.AdViewHelper;
import com.ixtenia.aprilfools.utils.AutoScrollTextView;

public class EditMessageActivity extends BaseActivity{

	private Button cancelButton;
	private Button okButton;
	EditText messageEdit;
	String message;
	private AutoScrollTextView recommendView;
	
	/**
	 * Opens the messaging app through the given context with the text as the body and no
	 * recipient, so the user chooses who receives it.
	 */
	final void sendSms(Context context, String text) {
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", text);
		context.startActivity(intent);
	}
	
	private void bindViews(){
		cancelButton = (Button)findViewById(R.id.EditCancal);
		okButton = (Button)findViewById(R.id.EditOk);
		messageEdit = (EditText) findViewById(R.id.editMassageEditText);
	}
	/**
	 * Requires bindViews to have run first, since it uses the buttons that bindViews looks up.
	 */
	private void setupListeners(){
		cancelButton.setOnClickListener(new CloseListener(this));
		okButton.setOnClickListener(new SendMessageListener(this));
		
		recommendView = (AutoScrollTextView) findViewById(R.id.recommendFriend);
		recommendView.initMetrics(getWindowManager());
		recommendView.startScroll();
		recommendView.setOnClickListener(new ShareMessageListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.editmsgsent);
        getWindow().setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.main_title_layout);
		// Views must be bound after setContentView, and before setupListeners and the setText
		// below, or findViewById returns null.
		bindViews();
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.editMessgeADLayout);
		AdViewHelper.addAdView(this, adLayout);
		
		
		setupListeners();
        // The launching intent must carry extras; if it has none, getExtras returns null and this
        // line throws.
        String msg = getIntent().getExtras().getString("msgstr");
		messageEdit.setText(msg);
	}

}
