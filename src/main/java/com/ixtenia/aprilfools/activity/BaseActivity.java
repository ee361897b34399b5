/*
 * Base activity that gives every screen the same options menu, back-key and menu-key handling, and
 * shared dialogs. Menu items open an About dialog or start an SMS recommendation. A first press of
 * Back asks for confirmation before leaving. Subclasses can also save the main screen's category
 * and list positions to private preferences.
 */
package com.ixtenia.aprilfools.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.utils.AboutTextLoader;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item){
		// Only the about and recommend items are handled here; any other item goes to the
		// superclass, whose result is returned.
		switch(item.getItemId()){
			case R.id.about:
				showAboutDialog(this);
				break;
			case R.id.recommend:
				sendRecommendSms();
				break;
			default:
				return super.onMenuItemSelected(featureId, item);
		}
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat count must be zero so that holding Back shows the exit dialog once rather
        // than once per key repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
        	showExitDialog();
        } else if(keyCode == KeyEvent.KEYCODE_MENU){
        	openOptionsMenu();
        } else {
        	return super.onKeyDown(keyCode, event);
        }
		// Returning true consumes Back and Menu, so the system does not also finish the activity
		// on Back.
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Copies five static fields of MainActivity into the preferences file named "perference"; any
	 * code that reads them back must use that same file name and these same keys.
	 */
	void saveSettings() {
		SharedPreferences preferences = getSharedPreferences("perference", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("currentType", MainActivity.currentType);
		editor.putInt("lastPositionForType0", MainActivity.lastPositionType0);
		editor.putInt("lastPositionForType1", MainActivity.lastPositionType1);
		editor.putInt("lastPositionForType2", MainActivity.lastPositionType2);
		editor.putInt("lastPositionForMyFavorite", MainActivity.lastPositionMyFavorite);
		// commit writes the values synchronously before returning.
		editor.commit();
	}
	
	private void showAboutDialog(Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.aboutDialogTitle);
		// The About text is built from the raw readme resource each time the dialog opens.
		CharSequence aboutText = AboutTextLoader.buildAboutText(this, getResources().openRawResource(R.raw.readme));
		builder.setMessage(aboutText);
		builder.setPositiveButton(R.string.close, new NoOpClickListener(this));
		builder.setNegativeButton(R.string.recommend, new ActionClickListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	protected void showExitDialog(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(getString(R.string.FriendlyReminderMessage));   
		dialog.setTitle(getString(R.string.FriendlyReminderTitle));  
		dialog.setPositiveButton(getString(R.string.ok), new FinishClickListener(this));   
		dialog.setNegativeButton(getString(R.string.cancel), new DismissClickListener(this));   
		dialog.create().show();	
	}
	
	public void sendRecommendSms(){
		// The "smsto:" URI names no recipient, so the messaging app opens with only the body
		// filled in and the user picks who to send to.
		Uri smsToUri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", getString(R.string.recommendFriendMessage));
		startActivity(intent);
	}	
}
