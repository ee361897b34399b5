/*
 * Starts the app from its launcher intent, lets the splash finish, then builds whichever activity
 * the splash started and prints the selected tab's title and each visible text in the main content
 * area. The first activity class is read from the launcher intent, and the next one from the
 * intent the splash recorded. The test therefore follows whatever the manifest and the splash
 * choose, rather than naming either class.
 */
package com.ixtenia.aprilfools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the host does, from its launcher intent, and prints what the main screen shows.
 * Run by name: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// Joining the thread whose class is named SplashThread makes the splash's start of the
		// next screen happen before its intent is read. If no such thread exists, the loop does
		// nothing and the next started intent may still be null.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getSimpleName().equals("SplashThread"))
				thread.join();
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		// Running the main looper lets work posted during setup finish before the gallery and its
		// views are read.
		shadowOf(Looper.getMainLooper()).idle();
		Gallery gallery = (Gallery) main.findViewById(R.id.gallery);
		TextView tab = (TextView) gallery.getSelectedView().findViewById(R.id.bar_title);
		System.out.println("tab: " + tab.getText());
		print(main.findViewById(R.id.contentViewLayout));
	}

	/**
	 * Walks the tree depth first and prints each TextView's text in child order. Hidden views, and
	 * every view under them, are skipped because isShown is false when the view or any ancestor is
	 * not visible.
	 */
	private static void print(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
