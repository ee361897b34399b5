/*
 * Container for the text, number, star and edit views of one message row, filled through its
 * setters by MessageAdapter.getView as it binds the row.
 */
package com.ixtenia.aprilfools.message;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {

	TextView messageText;
	TextView numberText;
	ImageView favoriteIcon;
	ImageView sentIcon;
	final MessageAdapter adapter;

	MessageViewHolder(MessageAdapter messageAdapter) {
		this.adapter = messageAdapter;
	}

	public void setFavoriteIcon(ImageView favoriteIcon) {
		this.favoriteIcon = favoriteIcon;
	}

	public void setSentIcon(ImageView sentIcon) {
		this.sentIcon = sentIcon;
	}

	public void setMessageText(TextView messageText) {
		this.messageText = messageText;
	}

	public void setNumberView(TextView numberText) {
		this.numberText = numberText;
	}
}
