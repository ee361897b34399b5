/*
 * Hosts the main screen. A gallery of six category icons drives a FrameLayout in which exactly one
 * child view (a message list, a text page or the favorites list) is visible at a time. The stored
 * category and list positions are read in onCreate. CategorySelectListener then decides which
 * child to fill and show, passing the row to restore through positionMap. LoadListTask and
 * loadFavorites both read favorites from dataManager, which is opened in initViews and closed in
 * onDestroy.
 */
package com.ixtenia.aprilfools.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.message.ContactMessageAdapter;
import com.ixtenia.aprilfools.model.SelectableItem;
import com.ixtenia.aprilfools.utils.AboutTextLoader;
import com.ixtenia.aprilfools.utils.AdViewHelper;
import com.ixtenia.aprilfools.utils.AutoScrollTextView;
import com.ixtenia.aprilfools.utils.FavoritesManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {
	/**
	 * Static, so the category and positions are shared with the listeners and scroll listeners
	 * that update them; 2 is the default before preferences are read.
	 */
	public static int currentType = 2;
	public static int lastPositionType0 = 0;
	public static int lastPositionType1 = 0;
	public static int lastPositionType2 = 0;
	public static int lastPositionMyFavorite = 0;

	LinearLayout loadingLayout;
	private FrameLayout contentLayout;

	private ImageView leftButton;
	private ImageView rightButton;

	Gallery gallery;

	FavoritesManager dataManager;
	ListView newYearListView;
	ListView friendListView;
	ListView loveListView;
	TextView methodTextView;
	ListView myFavoritesListView;
	TextView aboutTextView;

	TextView emptyFavoriteView;

	ContactMessageAdapter favoriteAdapter;
	AutoScrollTextView recommendFriendView;

	/**
	 * Its length, six, is the number of categories. CategorySelectListener takes positions modulo
	 * it, and PreviousImageListener wraps to it.
	 */
	int[] tabIcons = {
			R.drawable.tab1,
			R.drawable.tab2,
			R.drawable.tab3,
			R.drawable.tab4,
			R.drawable.tab5,
			R.drawable.tab6
	};
	String[] tabNames = new String[] {
			"整人篇",
			"搞笑篇",
			"经典幽默",
			"秘籍大全",
			"我的收藏",
			"关于&帮助"
	};
	/**
	 * Each flag is true until its category is first selected. That first selection uses the
	 * position loaded from preferences instead of the list's current scroll.
	 */
	boolean firstLoadType0 = true;
	boolean firstLoadType1 = true;
	boolean firstLoadType2 = true;
	boolean firstLoadFavorite = true;

	/**
	 * Maps a category index to the row to scroll to after its list is filled. It is read by
	 * LoadListTask and loadFavorites.
	 */
	Map positionMap = new HashMap();

	/**
	 * Reads the stored category and per-list positions into the static fields, with 2 and 0 as
	 * defaults when a key is absent.
	 */
	private void loadSettings() {
		SharedPreferences preferences = getSharedPreferences("perference", Context.MODE_PRIVATE);
		currentType = preferences.getInt("currentType", 2);
		lastPositionType0 = preferences.getInt("lastPositionForType0", 0);
		lastPositionType1 = preferences.getInt("lastPositionForType1", 0);
		lastPositionType2 = preferences.getInt("lastPositionForType2", 0);
		lastPositionMyFavorite = preferences.getInt("lastPositionForMyFavorite", 0);
	}

	/**
	 * 显示指定的子视图并且隐藏其他子视图
	 */
	void showOnlyChild(View view) {
		// 找到指定View的位置
		int index = contentLayout.indexOfChild(view);
		// 找到当前Layout中子View的数目。
		int numChild = contentLayout.getChildCount();
		// 逐一显示或者隐藏子View直到所有都处理完毕
		for (int i = 0; i < numChild; i++) {
			// If the view is not a child, index is -1, so every child is hidden.
			if (i != index)
				contentLayout.getChildAt(i).setVisibility(View.INVISIBLE);
			else
				contentLayout.getChildAt(i).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the list and, once it has an adapter, a toast of its count; callers set the adapter
	 * first.
	 */
	void showListWithCount(ListView listView) {
		showOnlyChild(listView);
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter, only the visibility changes and no toast appears.
		if (listAdapter != null)
			Toast.makeText(this, "当前类别共(" + listAdapter.getCount() + ")条记录", Toast.LENGTH_SHORT).show();
	}

	final void loadList(final ListView listView, final String[] messages, int type) {
		// A fresh task is made for each load, because an AsyncTask instance can execute only once.
		LoadListTask listTask = new LoadListTask(this);
		listTask.start(listView, messages, type);
	}

	private void initViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.loadingDataLayout);
        contentLayout = (FrameLayout) findViewById(R.id.contentViewLayout);
		AdViewHelper.addAdView(this, (LinearLayout) findViewById(R.id.mainADLayout));

		// Opened before any category is shown, because both list loaders read favorites through
		// it.
		dataManager = FavoritesManager.getInstance(this);
		dataManager.open();

		leftButton = (ImageView)findViewById(R.id.BtnLeft);
		rightButton = (ImageView)findViewById(R.id.BtnRight);
		leftButton.setOnClickListener(new PreviousImageListener(this));
		rightButton.setOnClickListener(new NextImageListener(this));

		gallery = (Gallery)findViewById(R.id.gallery);
		ToolbarAdapter adapter=new ToolbarAdapter(this,this);
		gallery.setAdapter(adapter);
		// Position 5 maps to category 5 through the modulo, so the about text is the first page
		// shown.
		gallery.setSelection(5);
		gallery.setOnItemSelectedListener(new CategorySelectListener(this));

		newYearListView = (ListView)findViewById(R.id.newYearListView);
		friendListView = (ListView)findViewById(R.id.friendListView);
		loveListView = (ListView)findViewById(R.id.loveListView);
		newYearListView.setOnScrollListener(new Type0ScrollListener(this));
		friendListView.setOnScrollListener(new Type1ScrollListener(this));
		loveListView.setOnScrollListener(new Type2ScrollListener(this));

		emptyFavoriteView = (TextView)findViewById(R.id.nofavorite);
		myFavoritesListView = (ListView)findViewById(R.id.myFavoritesListView);

		initMethodView();
		initAboutView();

		recommendFriendView = (AutoScrollTextView)findViewById(R.id.recommendFriend);
		recommendFriendView.initMetrics(getWindowManager());
		recommendFriendView.startScroll();
		recommendFriendView.setOnClickListener(new ComposeMessageListener(this));
	}

	private void initMethodView() {
		methodTextView = (TextView)findViewById(R.id.methodTextView);
		// LinkMovementMethod makes links in the text respond to taps.
		methodTextView.setMovementMethod(LinkMovementMethod.getInstance());
		// The raw resource sms4 is read in full and shown as plain text in the category 3 page.
		InputStream stream = getResources().openRawResource(R.raw.sms4);
		String content = AboutTextLoader.readContent(stream);
		methodTextView.setText(content);
	}

	private void initAboutView() {
		aboutTextView = (TextView)findViewById(R.id.aboutTextView);
		aboutTextView.setMovementMethod(LinkMovementMethod.getInstance());
		InputStream stream = getResources().openRawResource(R.raw.readme);
		// Unlike the method page, the about text is built as a SpannableString, so it can carry
		// styled or linked spans.
		SpannableString content = AboutTextLoader.buildAboutText(this, stream);
		aboutTextView.setText(content);
	}

	/**
	 * Builds the favorites list synchronously on the UI thread, marking every item selected
	 * because each one is already a favorite. It then restores the row saved for this category.
	 */
	public void loadFavorites(int type) {
		recommendFriendView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);

		String[] favorites = dataManager.getFavorites();
		ArrayList<SelectableItem> messages = new ArrayList<SelectableItem>();
		for (int i = 0; i < favorites.length; ++i) {
			SelectableItem info = new SelectableItem();
			info.setText(favorites[i]);
			info.setSelected(true);
			messages.add(info);
		}
		favoriteAdapter = new ContactMessageAdapter(
				this, messages, dataManager);
		myFavoritesListView.setAdapter(favoriteAdapter);

		Integer index = (Integer)positionMap.get(type);
		if (index != null)
			myFavoritesListView.setSelection(index);

		recommendFriendView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Custom title features must be requested before setContentView, and the title layout is
		// set right after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.main_title_layout);

		// Loaded before initViews, so the stored category and positions are in place before any
		// selection is handled.
		loadSettings();
		initViews();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
			// Id 0 is the indeterminate, cancelable progress dialog shown while data loads; any
			// other id returns null.
			case 0:
				ProgressDialog progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(getString(R.string.loadingDataInfo));
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(true);
				dialog = progressDialog;
				break;
			default:
				break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the favorites store opened in initViews.
		dataManager.close();
	}
}
