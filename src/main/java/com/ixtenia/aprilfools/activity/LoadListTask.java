package com.ixtenia.aprilfools.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.aprilfools.message.MessageAdapter;
import com.ixtenia.aprilfools.model.SelectableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the message list off the UI thread, marking each message selected if it is already a
 * favorite, then sets the adapter, shows the list with its count and restores the saved row.
 */
class LoadListTask extends AsyncTask<String[], SelectableItem, MessageAdapter> {
	final MainActivity activity;
	MessageAdapter adapter = null;
	ListView listView = null;
	int type = 0;

	LoadListTask(MainActivity activity) {
		this.activity = activity;
	}

	protected MessageAdapter loadItems(String[]... params) {
		ArrayList<SelectableItem> messages = new ArrayList<SelectableItem>();

		String[] favorites = activity.dataManager.getFavorites();
		// Lookups in this list are linear, so marking costs messages × favorites comparisons.
		List<String> favlist = Arrays.asList(favorites);
		for (int i = 0; i < params[0].length; ++i) {
			SelectableItem info = new SelectableItem();
			boolean selected = favlist.contains(params[0][i]);
			info.setText(params[0][i]);
			info.setSelected(selected);
			messages.add(info);
		}

		adapter = new MessageAdapter(activity, messages, activity.dataManager);

		return adapter;
	}

	public void start(final ListView listView, String[] messageArray, int type) {
		this.listView = listView;
		this.type = type;
		execute(messageArray);
	}

	/** The system calls this to perform work in the UI thread and delivers
	 * the result from doInBackground() */
	protected void displayList(MessageAdapter adapter) {
		super.onPostExecute(adapter);
		// Uses the field set in loadItems; it is the same object as the parameter.
		listView.setAdapter(this.adapter);
		activity.showListWithCount(listView);

		Integer index = (Integer)activity.positionMap.get(type);
		if (index != null)
			listView.setSelection(index);

		activity.recommendFriendView.setVisibility(View.VISIBLE);
		activity.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	protected MessageAdapter doInBackground(String[]... messageLists) {
		return loadItems(messageLists);
	}

	@Override
	protected void onPostExecute(MessageAdapter result) {
		// This method is executed in the UIThread
		// with access to the result of the long running task
		displayList(result);
	}

	@Override
	protected void onPreExecute() {
		activity.recommendFriendView.setVisibility(View.GONE);
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}
}
