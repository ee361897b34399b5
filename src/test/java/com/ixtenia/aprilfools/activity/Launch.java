package com.ixtenia.aprilfools.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixtenia.aprilfools.utils.FavoritesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

/**
 * Test helper: clears the app's static state, which outlives a test, and starts the app from its
 * launcher intent through the splash screen.
 */
final class Launch {

	static WelcomeActivity splash() throws Exception {
		MainActivity.currentType = 2;
		MainActivity.lastPositionType0 = MainActivity.lastPositionType1 = 0;
		MainActivity.lastPositionType2 = MainActivity.lastPositionMyFavorite = 0;
		ContactListViewActivity.contacts.clear();
		Field instance = FavoritesManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Background work of the app's AsyncTasks runs at once; their results still go through the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixtenia.aprilfools");
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof SplashThread)
				thread.join();
		return splash;
	}

	/** The main screen as the splash opens it, laid out. */
	static ActivityController<MainActivity> main() throws Exception {
		Intent next = shadowOf(splash()).getNextStartedActivity();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
		idle();
		return controller;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
