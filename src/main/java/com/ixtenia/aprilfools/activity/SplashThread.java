/*
 * Background thread for the welcome screen. It loads the message resources through
 * SmsResourceLoader, waits 3000 ms, then starts MainActivity and finishes the welcome activity.
 */
package com.ixtenia.aprilfools.activity;

import android.content.Intent;

import com.ixtenia.aprilfools.SmsResourceLoader;

class SplashThread extends Thread {
	final WelcomeActivity activity;

	SplashThread(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			new SmsResourceLoader(activity).loadMessages();
		} finally {
			try {
				sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Intent mainIntent = new Intent(activity, MainActivity.class);
			activity.startActivity(mainIntent);
			activity.finish();
		}
	}
}
