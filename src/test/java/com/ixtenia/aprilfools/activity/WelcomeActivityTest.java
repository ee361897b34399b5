/*
 * Checks the splash screen: it shows its progress bar and ad strip, fills the three message arrays
 * from raw resources, starts the main screen and finishes itself.
 */
package com.ixtenia.aprilfools.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.SmsResourceLoader;
import com.ixtenia.aprilfools.utils.AboutTextLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.domob.android.ads.DomobAdView;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void splashLoadsTheThreeListsThenOpensMainAndCloses() throws Exception {
		// The arrays are static and survive earlier tests, so they are emptied first to prove the
		// splash loaded them; Launch.splash joins the loading thread before these checks.
		SmsResourceLoader.firstMessages = SmsResourceLoader.secondMessages = SmsResourceLoader.thirdMessages = new String[0];
		WelcomeActivity splash = Launch.splash();

		assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
		assertTrue(((LinearLayout) splash.findViewById(R.id.welcomeADLayout)).getChildAt(0) instanceof DomobAdView);
		// The first list equals the non-blank lines of sms1 as readLines returns them.
		assertArrayEquals(AboutTextLoader.readLines(splash.getResources().openRawResource(R.raw.sms1)),
				SmsResourceLoader.firstMessages);
		assertTrue(SmsResourceLoader.secondMessages.length > 0 && SmsResourceLoader.thirdMessages.length > 0);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
