/*
 * Exercises the main screen's gallery of six tabs, covering its arrow buttons and the star toggles
 * for favourites. It also covers each message's menu, the options menu, the back-key confirmation
 * and the list position kept across launches. Each test starts through Launch.main, which resets
 * the app's static state. Every arrow press is followed by idling the main looper, because the tab
 * switch and its toast run as posted work.
 */
package com.ixtenia.aprilfools.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.SmsResourceLoader;
import com.ixtenia.aprilfools.utils.AboutTextLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.domob.android.ads.DomobAdView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Idling after the click is needed before the new tab's views or toast can be read.
	 */
	private static void press(MainActivity main, int arrow) {
		main.findViewById(arrow).performClick();
		Launch.idle();
	}

	/** Steps right to the tab, as a user would. */
	private static void open(MainActivity main, int type) {
		// Keeps stepping right, so type must be one the tabs reach or the loop never ends; the
		// tabs wrap, so any such type is eventually reached.
		while (MainActivity.currentType != type)
			press(main, R.id.BtnRight);
	}

	/**
	 * Reads the row's child view, which exists only for rows the list has laid out.
	 */
	private static TextView rowText(ListView list, int row) {
		return (TextView) list.getChildAt(row).findViewById(R.id.messageTextView);
	}

	private static String[] rows(ListView list) {
		String[] texts = new String[list.getChildCount()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = rowText(list, i).getText().toString();
		return texts;
	}

	/**
	 * Tells the star's state by the drawable resource its background was created from, as recorded
	 * by the drawable's shadow.
	 */
	private static int starOf(ListView list, int row) {
		return shadowOf(list.getChildAt(row).findViewById(R.id.favoriteCheck).getBackground()).getCreatedFromResId();
	}

	/**
	 * Idles after the click because dialog buttons post their results; ContactListViewActivityTest
	 * reuses this helper.
	 */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		Launch.idle();
	}

	private static Intent started(MainActivity main) {
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * The screen opens on the about text. Six right presses come back to it, passing the three
	 * message lists, the method text and the favourites. Three left presses from about land on the
	 * third message list.
	 */
	@Test
	public void arrowsBrowseTheSixTabs() throws Exception {
		MainActivity main = Launch.main().get();
		assertTrue(main.aboutTextView.isShown());

		press(main, R.id.BtnRight);
		assertEquals(0, MainActivity.currentType);
		assertTrue(main.newYearListView.isShown());
		assertEquals(SmsResourceLoader.firstMessages.length, main.newYearListView.getAdapter().getCount());
		assertEquals("当前类别共(" + SmsResourceLoader.firstMessages.length + ")条记录", ShadowToast.getTextOfLatestToast());
		assertEquals(SmsResourceLoader.firstMessages[0], rowText(main.newYearListView, 0).getText().toString());
		press(main, R.id.BtnRight);
		assertArrayEquals(SmsResourceLoader.secondMessages, rows(main.friendListView));
		press(main, R.id.BtnRight);
		assertArrayEquals(SmsResourceLoader.thirdMessages, rows(main.loveListView));
		press(main, R.id.BtnRight);
		assertTrue(main.methodTextView.isShown());
		assertEquals(AboutTextLoader.readContent(main.getResources().openRawResource(R.raw.sms4)),
				main.methodTextView.getText().toString());
		// The method text must carry at least one link span; 999 is simply an end beyond its
		// length.
		assertTrue(((Spanned) main.methodTextView.getText()).getSpans(0, 999, URLSpan.class).length > 0);
		press(main, R.id.BtnRight);
		assertTrue(main.emptyFavoriteView.isShown());
		press(main, R.id.BtnRight);
		assertTrue(main.aboutTextView.isShown());

		press(main, R.id.BtnLeft);
		press(main, R.id.BtnLeft);
		press(main, R.id.BtnLeft);
		assertTrue(main.loveListView.isShown());
		assertEquals("当前类别共(" + SmsResourceLoader.thirdMessages.length + ")条记录", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * From gallery position 0, a left press selects position 6, which is again type 0, so
	 * positions repeat the six categories. One right press from there gives type 1.
	 */
	@Test
	public void leftFromTheFirstTabWrapsOntoTheSameSixCategories() throws Exception {
		MainActivity main = Launch.main().get();
		main.gallery.setSelection(0);
		Launch.idle();
		press(main, R.id.BtnLeft);
		assertEquals(6, main.gallery.getSelectedItemPosition());
		assertEquals(0, MainActivity.currentType);
		press(main, R.id.BtnRight);
		assertEquals(1, MainActivity.currentType);
		assertTrue(main.friendListView.isShown());
	}

	@Test
	public void starKeepsAndDropsAFavourite() throws Exception {
		MainActivity main = Launch.main().get();
		open(main, 0);
		String message = SmsResourceLoader.firstMessages[1];
		assertEquals(R.drawable.btn_star_big_off, starOf(main.newYearListView, 1));

		// One click stores the text as a favourite and swaps in the selected star; a second click
		// below removes it and restores the off star.
		main.newYearListView.getChildAt(1).findViewById(R.id.favoriteCheck).performClick();
		assertEquals(R.drawable.btn_star_big_on_selected, starOf(main.newYearListView, 1));
		assertEquals("成功添加收藏!", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new String[] { message }, main.dataManager.getFavorites());

		open(main, 4);
		assertTrue(main.myFavoritesListView.isShown());
		assertArrayEquals(new String[] { message }, rows(main.myFavoritesListView));
		open(main, 0);
		// After leaving and returning, the star is still drawn on, matching the stored favourite.
		assertEquals(R.drawable.btn_star_big_on_selected, starOf(main.newYearListView, 1));

		main.newYearListView.getChildAt(1).findViewById(R.id.favoriteCheck).performClick();
		assertEquals(R.drawable.btn_star_big_off, starOf(main.newYearListView, 1));
		assertEquals("去除收藏成功!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, main.dataManager.getFavorites().length);
	}

	@Test
	public void aMessageIsSentOrEditedFromItsMenuOrIcon() throws Exception {
		MainActivity main = Launch.main().get();
		open(main, 1);
		String message = SmsResourceLoader.secondMessages[0];
		TextView text = rowText(main.friendListView, 0);

		// Menu item 0 starts the SMS composer, item 1 the editor, and item 2 starts nothing. The
		// row's send icon opens the editor directly.
		text.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent sms = started(main);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals(message, sms.getStringExtra("sms_body"));

		text.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(message, started(main).getStringExtra("msgstr"));

		text.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertNull(started(main));

		main.friendListView.getChildAt(0).findViewById(R.id.sentSMS).performClick();
		Intent edit = started(main);
		assertEquals(EditMessageActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(message, edit.getStringExtra("msgstr"));
	}

	@Test
	public void optionsMenuShowsAboutAndRecommends() throws Exception {
		MainActivity main = Launch.main().get();
		String recommendation = main.getString(R.string.recommendFriendMessage);

		assertTrue(shadowOf(main).clickMenuItem(R.id.about));
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(AboutTextLoader.readContent(main.getResources().openRawResource(R.raw.readme)),
				shadowOf(about).getMessage().toString());
		// The about dialog's negative button sends the recommendation to the composer in sms_body.
		click(about, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(recommendation, started(main).getStringExtra("sms_body"));

		assertTrue(shadowOf(main).clickMenuItem(R.id.recommend));
		Intent sms = started(main);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(recommendation, sms.getStringExtra("sms_body"));
	}

	@Test
	public void backAsksBeforeLeavingAndTheNextStartRestoresTheList() throws Exception {
		ActivityController<MainActivity> controller = Launch.main();
		MainActivity main = controller.get();
		open(main, 0);
		// Scrolls down so the first visible row is above 0, which gives the later restore check a
		// real position to match.
		main.newYearListView.setSelection(4);
		Launch.idle();
		int row = main.newYearListView.getFirstVisiblePosition();
		assertTrue(row > 0);
		open(main, 1);
		open(main, 0);

		// A negative answer to the back-key question keeps the screen, and a positive one finishes
		// it. Destroying the activity then stores type 0 under currentType in the preferences
		// named "perference".
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		controller.pause().stop().destroy();
		assertEquals(0, main.getSharedPreferences("perference", 0).getInt("currentType", -1));

		// Launch.main resets the static last positions, so the equal row here shows the position
		// survived through state the first instance persisted.
		MainActivity next = Launch.main().get();
		open(next, 0);
		assertEquals(row, next.newYearListView.getFirstVisiblePosition());
	}

	@Test
	public void theRecommendLineOpensTheEditorWithTheRecommendation() throws Exception {
		MainActivity main = Launch.main().get();
		main.recommendFriendView.performClick();
		Intent edit = started(main);
		assertEquals(EditMessageActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(main.getString(R.string.recommendFriendMessage), edit.getStringExtra("msgstr"));
	}

	@Test
	public void everyScreenShowsTheAdStripBelowItsContent() throws Exception {
		MainActivity main = Launch.main().get();
		View ad = ((LinearLayout) main.findViewById(R.id.mainADLayout)).getChildAt(0);
		assertTrue(ad instanceof DomobAdView);
		// The strip is 50 dp at the test display's density, for example 50 pixels at density 1,
		// and the content area must be taller than it.
		assertEquals(Math.round(50 * main.getResources().getDisplayMetrics().density), ad.getHeight());
		assertTrue(main.findViewById(R.id.contentViewLayout).getHeight() > ad.getHeight());
		// Carries the text under both extras, so both the editor and the picker receive a message
		// to show.
		Intent text = new Intent().putExtra("msgstr", "一").putExtra(Intent.EXTRA_TEXT, "一");
		Activity editor = Robolectric.buildActivity(EditMessageActivity.class, text).setup().get();
		assertTrue(((LinearLayout) editor.findViewById(R.id.editMessgeADLayout)).getChildAt(0) instanceof DomobAdView);
		Activity contacts = Robolectric.buildActivity(ContactListViewActivity.class, text).setup().get();
		assertTrue(((LinearLayout) contacts.findViewById(R.id.contactADLayout)).getChildAt(0) instanceof DomobAdView);
	}
}
