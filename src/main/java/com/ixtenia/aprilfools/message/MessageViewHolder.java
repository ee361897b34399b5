package com.ixtenia.aprilfools.message;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the widgets of one message row.
 */
class MessageViewHolder {

	TextView messageText;
	TextView numberText;
	ImageView favoriteIcon;
	ImageView sentIcon;
	final MessageAdapter adapter;

	MessageViewHolder(MessageAdapter messageAdapter) {
		this.adapter = messageAdapter;
	}

	public void setFavoriteIcon(ImageView favoriteIcon2) {
		this.favoriteIcon = favoriteIcon2;
	}

	public void setSentIcon(ImageView sentIcon2) {
		this.sentIcon = sentIcon2;
	}

	/**
	 * The parameter names are swapped relative to the fields they set; callers pass views
	 * accordingly.
	 */
	public void setMessageText(TextView numberText) {
		this.messageText = numberText;
	}

	public void setNumberView(TextView messageText) {
		this.numberText = messageText;
	}
}
