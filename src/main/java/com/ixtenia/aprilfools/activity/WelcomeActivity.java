/*
 * Splash screen that shows a progress bar and an ad view, then hands control to SplashThread. That
 * thread loads the messages and replaces this activity with MainActivity.
 */
package com.ixtenia.aprilfools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.utils.AdViewHelper;

public class WelcomeActivity extends BaseActivity {
	ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		progressBar = (ProgressBar) findViewById(R.id.loadProgressBar);
		progressBar.setVisibility(View.VISIBLE);
        AdViewHelper.addAdView(this, (LinearLayout) findViewById(R.id.welcomeADLayout));

        // Loading runs on its own thread, so onCreate returns at once and the progress bar stays
        // visible during the wait.
        SplashThread splashThread = new SplashThread(this);
		splashThread.start();
	}
}
