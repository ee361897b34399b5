/*
 * Drives the contact picker screen with fake content providers for phone and SIM contacts and with
 * the recording SMS shadow. The tests check which contacts appear and in what order, how rows are
 * chosen and how numbers are normalized and filtered. They also check what is finally sent.
 * ContactListViewActivity.contacts is static and outlives an activity, so the screen helper clears
 * it before each build, and Launch.idle runs posted work after setup. The first test polls
 * RecordingSmsManager.sent rather than reading it at once.
 */
package com.ixtenia.aprilfools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.SmsResourceLoader;
import com.ixtenia.aprilfools.utils.AutoScrollTextView;
import com.ixtenia.aprilfools.utils.RecordingSmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactListViewActivityTest {

	/** The phone's or SIM's contacts: pairs of name and number. */
	public static class ContactsProvider extends ContentProvider {
		/**
		 * Alternates name and number, so it must hold an even count; query reads each pair as
		 * pairs[i] and pairs[i + 1].
		 */
		String[] pairs;

		static void register(String authority, String... pairs) {
			// setupContentProvider creates and registers the provider under the authority, and the
			// returned instance then gets the pairs its queries will serve.
			Robolectric.setupContentProvider(ContactsProvider.class, authority).pairs = pairs;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The _id column takes the pair's start index, so three pairs give ids 0, 2 and 4, not
			// 0, 1 and 2.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "name", "number" });
			for (int i = 0; i < pairs.length; i += 2)
				cursor.addRow(new Object[] { i, pairs[i], pairs[i + 1] });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static void phoneAndSimContacts() {
		// Three phone contacts and one SIM contact; the test below expects only three rows, so the
		// 010 landline entry is the one dropped.
		ContactsProvider.register("contacts", "张三", "+86-138-0000-0001", "李四", "010-12345678", "王五", "13900000002");
		ContactsProvider.register("icc", "赵六", "8615000000003");
	}

	/**
	 * Returns the controller rather than the activity so a test can recreate the screen; the text
	 * becomes EXTRA_TEXT, the field the screen reads its message from.
	 */
	private static ActivityController<ContactListViewActivity> screen(String text) {
		ContactListViewActivity.contacts.clear();
		Intent intent = new Intent().putExtra(Intent.EXTRA_TEXT, text);
		ActivityController<ContactListViewActivity> controller =
				Robolectric.buildActivity(ContactListViewActivity.class, intent).setup();
		Launch.idle();
		return controller;
	}

	private static AlertDialog add(ContactListViewActivity screen) {
		// Resetting first means a null result shows that clicking Add opened no dialog at all, not
		// that an older dialog was found.
		ShadowAlertDialog.reset();
		screen.findViewById(R.id.btn_add).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String name(ContactListViewActivity screen, int row) {
		// row is a child index of the list view, which equals the adapter position only while the
		// list is scrolled to the top.
		return ((TextView) screen.listView.getChildAt(row).findViewById(R.id.mname)).getText().toString();
	}

	private static void tap(ContactListViewActivity screen, int row) {
		// Clicks an item as the framework would, which toggles that row's check box.
		screen.listView.performItemClick(screen.listView.getChildAt(row), row, row);
	}

	/**
	 * Follows a favourite from the main screen to the contact picker. It stars the first new-year
	 * message, and two left presses then bring up the favourites tab. Menu item 1 on that
	 * favourite starts the editor and item 0 starts the picker with the text.
	 */
	@Test
	public void aFavouriteIsSentToTheFriendsChosen() throws Exception {
		phoneAndSimContacts();
		RecordingSmsManager.sent.clear();
		MainActivity main = Launch.main().get();
		main.findViewById(R.id.BtnRight).performClick();
		Launch.idle();
		main.newYearListView.getChildAt(0).findViewById(R.id.favoriteCheck).performClick();
		main.findViewById(R.id.BtnLeft).performClick();
		Launch.idle();
		main.findViewById(R.id.BtnLeft).performClick();
		Launch.idle();
		main.myFavoritesListView.getChildAt(0).findViewById(R.id.messageTextView).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(SmsResourceLoader.firstMessages[0], shadowOf(main).getNextStartedActivity().getStringExtra("msgstr"));
		main.myFavoritesListView.getChildAt(0).findViewById(R.id.messageTextView).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SmsResourceLoader.firstMessages[0], intent.getStringExtra(Intent.EXTRA_TEXT));

		ContactListViewActivity screen = Robolectric.buildActivity(ContactListViewActivity.class, intent).setup().get();
		Launch.idle();
		// The picker lists three of the four contacts, in the order pinned here rather than the
		// providers' order.
		assertEquals(3, screen.listView.getChildCount());
		assertEquals("王五", name(screen, 0));
		assertEquals("张三", name(screen, 1));
		assertEquals("赵六", name(screen, 2));
		// Row 2 is tapped once and row 0 twice, so only row 2 stays checked.
		tap(screen, 2);
		tap(screen, 0);
		tap(screen, 0);
		assertTrue(((CheckBox) screen.listView.getChildAt(2).findViewById(R.id.check)).isChecked());
		assertFalse(((CheckBox) screen.listView.getChildAt(0).findViewById(R.id.check)).isChecked());
		// Typing a contact's name with its number selects that contact, so two are chosen and the
		// confirmation title reads (2).
		screen.phoneInput.setText("张三(13800000001)");
		assertEquals("已选中您搜索的结果!", ShadowToast.getTextOfLatestToast());

		AlertDialog confirm = add(screen);
		assertEquals("发送名单确认：共(2)人", shadowOf(confirm).getTitle().toString());
		MainActivityTest.click(confirm, DialogInterface.BUTTON_POSITIVE);
		// Polls at most 100 times 50 ms, about five seconds, and stops early once two texts are
		// recorded.
		for (int i = 0; i < 100 && RecordingSmsManager.sent.size() < 2; i++)
			Thread.sleep(50);
		String message = SmsResourceLoader.firstMessages[0];
		// Shows the normalized numbers in sending order: +86-138-0000-0001 becomes 13800000001,
		// and 8615000000003 loses its leading 86 to become 15000000003.
		assertEquals(Arrays.asList("13800000001:" + message, "15000000003:" + message), RecordingSmsManager.sent);
		assertEquals("信息已发送", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void numbersAreNormalizedAndOnlyMobileOnesKept() {
		// A leading +86 or 86 and dashes are stripped, and null gives an empty string rather than
		// an exception.
		assertEquals("13800000001", ContactListViewActivity.normalizeNumber("+86-138-0000-0001"));
		assertEquals("13800000001", ContactListViewActivity.normalizeNumber("8613800000001"));
		assertEquals("", ContactListViewActivity.normalizeNumber(null));
		// An 11-digit number starting 138 passes, while one starting with 0 and a seven-digit one
		// are rejected.
		assertTrue(ContactListViewActivity.isMobileNumber("13800000001"));
		assertFalse(ContactListViewActivity.isMobileNumber("01012345678"));
		assertFalse(ContactListViewActivity.isMobileNumber("1380000"));
	}

	@Test
	public void withNoneChosenATypedNumberIsUsedAndBlankOrLettersRefused() {
		phoneAndSimContacts();
		ContactListViewActivity screen = screen("愚人节快乐").get();
		// With nothing chosen, letters or a blank open no confirmation. The all-digit 10086 is
		// accepted and listed under the unknown-name placeholder, even though it is not a mobile
		// number.
		screen.phoneInput.setText("abc");
		assertNull(add(screen));
		assertEquals("请选择或输入要发送的联系人号码！", ShadowToast.getTextOfLatestToast());
		screen.phoneInput.setText(" ");
		assertNull(add(screen));
		screen.phoneInput.setText("10086");
		AlertDialog confirm = add(screen);
		assertEquals("发送名单确认：共(1)人", shadowOf(confirm).getTitle().toString());
		assertTrue(shadowOf(confirm).getMessage().toString().endsWith("---未知---10086\n"));
	}

	@Test
	public void aTextOf140CharactersOrMoreIsNotSent() {
		// Fills a 140-char array of NULs with one repeated character, so the text sits exactly at
		// 140 characters, which already counts as over the limit.
		ContactListViewActivity screen = screen(new String(new char[140]).replace('\0', '哈')).get();
		// No provider is registered in this test, so the list is empty and its empty view shows.
		assertTrue(screen.emptyView.isShown());
		screen.phoneInput.setText("13800000001");
		// The confirmation still opens; the length check runs on the positive click, which toasts
		// the limit and leaves the screen open.
		MainActivityTest.click(add(screen), DialogInterface.BUTTON_POSITIVE);
		assertEquals("超过字数限制，140个字", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theNoticeLineStopsAndStartsOnATapAndKeepsItsState() {
		ActivityController<ContactListViewActivity> controller = screen("愚人节快乐");
		controller.get().findViewById(R.id.recommendFriend).performClick();
		assertEquals(controller.get().getString(R.string.recommendFriendMessage),
				shadowOf(controller.get()).getNextStartedActivity().getStringExtra("msgstr"));
		AutoScrollTextView notice = (AutoScrollTextView) controller.get().findViewById(R.id.TextViewNotice);
		assertEquals("愚人节快乐", notice.getText().toString());
		// The notice scrolls from the start. Each tap toggles it, so three taps leave it stopped.
		assertTrue(notice.scrolling);
		notice.performClick();
		assertFalse(notice.scrolling);
		notice.performClick();
		// One draw runs while scrolling, between the restart and the final stop, so the saved
		// offset is whatever drawing left it at.
		notice.draw(new android.graphics.Canvas());
		notice.performClick();
		float offset = ((AutoScrollTextView.SavedState) notice.onSaveInstanceState()).scrollOffset;

		// recreate saves instance state and builds a new activity, whose notice must come back
		// stopped and at the same offset.
		controller.recreate();
		notice = (AutoScrollTextView) controller.get().findViewById(R.id.TextViewNotice);
		assertFalse(notice.scrolling);
		assertEquals(offset, ((AutoScrollTextView.SavedState) notice.onSaveInstanceState()).scrollOffset, 0);
	}
}
