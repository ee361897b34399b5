/*
 * Maps the gallery's selected item to one of six content categories and shows that category's view
 * in MainActivity. For the three message lists and the favorites list it first saves the row to
 * restore into positionMap, and only then loads the list. The fields it reads and writes are
 * package-visible state on MainActivity and static fields of MainActivity. loadList fills the list
 * on a background task, while loadFavorites fills it at once on the UI thread.
 */
package com.ixtenia.aprilfools.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.aprilfools.SmsResourceLoader;

class CategorySelectListener implements android.widget.AdapterView.OnItemSelectedListener {
	final MainActivity activity;

	CategorySelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
							   long id) {
		// The modulo keeps the category in range when the gallery position is past the icon count.
		// With six icons, position 7 gives category 1 and position 5 gives category 5.
		MainActivity.currentType = position % activity.tabIcons.length;
		switch (MainActivity.currentType) {
			case 0:
				// On the first selection of a list, the position read by loadSettings is kept. On
				// later selections, the list's current first visible row replaces it, so returning
				// to a category reopens where it was left.
				if (activity.firstLoadType0) {
					activity.firstLoadType0 = false;
				} else {
					MainActivity.lastPositionType0 = activity.newYearListView.getFirstVisiblePosition();
				}
				activity.positionMap.put(MainActivity.currentType, MainActivity.lastPositionType0);
				activity.loadList(activity.newYearListView, SmsResourceLoader.firstMessages, MainActivity.currentType);
				break;
			case 1:
				if (activity.firstLoadType1) {
					activity.firstLoadType1 = false;
				} else {
					MainActivity.lastPositionType1 = activity.friendListView.getFirstVisiblePosition();
				}
				activity.positionMap.put(MainActivity.currentType, MainActivity.lastPositionType1);
				activity.loadList(activity.friendListView, SmsResourceLoader.secondMessages, MainActivity.currentType);
				break;
			case 2:
				if (activity.firstLoadType2) {
					activity.firstLoadType2 = false;
				} else {
					MainActivity.lastPositionType2 = activity.loveListView.getFirstVisiblePosition();
				}
				activity.positionMap.put(MainActivity.currentType, MainActivity.lastPositionType2);
				activity.loadList(activity.loveListView, SmsResourceLoader.thirdMessages, MainActivity.currentType);
				break;
			case 3:
				activity.showOnlyChild(activity.methodTextView);
				break;
			case 4:
				if (activity.firstLoadFavorite) {
					activity.firstLoadFavorite = false;
				} else {
					MainActivity.lastPositionMyFavorite = activity.myFavoritesListView.getFirstVisiblePosition();
				}
				activity.positionMap.put(MainActivity.currentType, MainActivity.lastPositionMyFavorite);
				activity.loadFavorites(MainActivity.currentType);
				// loadFavorites has already set favoriteAdapter synchronously, so its count is
				// valid here. Zero favorites shows emptyFavoriteView instead of an empty list.
				if (activity.favoriteAdapter.getCount() > 0)
					activity.showListWithCount(activity.myFavoritesListView);
				else
					activity.showOnlyChild(activity.emptyFavoriteView);
				break;
			case 5:
				activity.showOnlyChild(activity.aboutTextView);
				break;
			default:
				activity.showOnlyChild(activity.aboutTextView);
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
