/*
 * Scroll listener that stores loveListView's first visible row into MainActivity.lastPositionType2
 * each time the scroll state changes. CategorySelectListener later puts that value into
 * positionMap for restoring the row.
 */
package com.ixtenia.aprilfools.activity;

import android.widget.AbsListView;

class Type2ScrollListener implements AbsListView.OnScrollListener {
	final MainActivity activity;

	Type2ScrollListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		MainActivity.lastPositionType2 = activity.loveListView.getFirstVisiblePosition();
	}
}
