/*
 * Toggles one message's favourite state. The item's selected flag, the stored favourites and the
 * star icon are all flipped together, and then a toast confirms the change. Here selected means
 * "is a favourite", so the flag and the favourites store have to be changed as a pair to stay in
 * step.
 */
package com.ixtenia.aprilfools.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixtenia.aprilfools.model.SelectableItem;

class FavoriteClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final ImageView favoriteIcon;
	private final SelectableItem message;

	FavoriteClickListener(MessageAdapter messageAdapter, SelectableItem message,
			ImageView favoriteIcon) {
		this.adapter =messageAdapter;
		this.message = message;
		this.favoriteIcon = favoriteIcon;
	}

	@Override
	public void onClick(View view) {
		if (message.isSelected()) {
			message.setSelected(false);
			adapter.favorites.removeFavoriteByText(message.getText());
			adapter.setFavoriteIcon(favoriteIcon, false);
			Toast.makeText(adapter.context, "去除收藏成功!", Toast.LENGTH_LONG).show();
		} else {
			message.setSelected(true);
			adapter.favorites.addFavorite(message.getText());
			adapter.setFavoriteIcon(favoriteIcon, true);

			Toast.makeText(adapter.context, "成功添加收藏!", Toast.LENGTH_LONG).show();
		}
	}
}
