/*
 * Binds a list of SelectableItem messages to rows showing a 1-based number, the bold text, a star
 * toggled by FavoriteClickListener and an edit icon handled by EditClickListener. Tapping the text
 * goes through MessageMenuClickListener to showMenu. MessageMenuDialogListener then acts on the
 * choice, either calling back into sendSms or starting the editor. Subclasses can override
 * showMenu to change that menu. The context and the favourites manager are shared with these
 * listeners through package-visible fields.
 */
package com.ixtenia.aprilfools.message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.aprilfools.R;
import com.ixtenia.aprilfools.model.SelectableItem;
import com.ixtenia.aprilfools.utils.FavoritesManager;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
	ArrayList messages;
	/**
	 * Holds only the holder from the most recent getView call, since each bind overwrites it.
	 */
	MessageViewHolder holder;
	Context context;

	public MessageAdapter(Context context, ArrayList messages,
			FavoritesManager favorites) {
		inflater = LayoutInflater.from(context);
		this.messages = messages;
		this.favorites = favorites;
		this.context = context;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the message, so callers read messages directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder and row are built on every call and convertView is not reused.
		holder = new MessageViewHolder(this);
		View vi = inflater.inflate(R.layout.listview, null);
		TextView messageText = (TextView) vi.findViewById(R.id.messageTextView);
		ImageView favoriteIcon = (ImageView) vi.findViewById(R.id.favoriteCheck);
		ImageView sentIcon = (ImageView) vi.findViewById(R.id.sentSMS);

		TextView numberText = (TextView) vi.findViewById(R.id.number);
		holder.setMessageText(messageText);
		holder.setNumberView(numberText);
		holder.setFavoriteIcon(favoriteIcon);
		holder.setSentIcon(sentIcon);
		// Every element of messages must be a SelectableItem, or the cast throws.
		final SelectableItem message = (SelectableItem) messages.get(position);

		// Labels are 1-based: position 0 shows "1".
		numberText.setText(String.valueOf(position + 1));
		messageText .setOnClickListener(new MessageMenuClickListener(this,  message,  vi));
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this, message,
				favoriteIcon));
		messageText.setText(message.getText());
		messageText.setTypeface(Typeface.create("华文楷体", Typeface.BOLD));
		// The selected flag is what marks an item as a favourite, so the star reflects it on every
		// bind.
		if (message.isSelected()) {
			setFavoriteIcon(favoriteIcon, true);
		} else {
			setFavoriteIcon(favoriteIcon, false);
		}
		sentIcon.setOnClickListener(new EditClickListener(this, message));
		return vi;
	}

	void sendSms(Context context, String text) {
		// The bare "smsto:" URI leaves the recipient empty, and the text goes in the sms_body
		// extra for the messaging app to prefill.
		Uri uri = Uri.parse("smsto:");
		Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri);
		mIntent.putExtra("sms_body", text);
		context.startActivity(mIntent);
	}

	void setFavoriteIcon(ImageView icon, boolean isFavorite) {
		if (isFavorite) {
			icon.setBackgroundResource(R.drawable.btn_star_big_on_selected);
		} else {
			icon.setBackgroundResource(R.drawable.btn_star_big_off);
		}
	}

	void showMenu(String text, View view) {
		new AlertDialog.Builder(context)
		.setIcon(R.drawable.icon)
		.setTitle("请选择操作：")
		.setItems(
				new String[] { context.getString(R.string.sendtoFriend),
						context.getString(R.string.editAndSend), context.getString(R.string.cancel) },
				new MessageMenuDialogListener(this, text)).show();
	}

	private LayoutInflater inflater;
	FavoritesManager favorites;

}
