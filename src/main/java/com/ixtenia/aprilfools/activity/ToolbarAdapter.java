/*
 * Feeds toolbar rows to an adapter view that appears endless. The count is Integer.MAX_VALUE, and
 * each position wraps around the activity's tab arrays with a modulo, so the tabs repeat in a
 * cycle. Row views are inflated once and then reused through an ItemHolder stored as the view tag,
 * and every bind restyles the title.
 */
package com.ixtenia.aprilfools.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.aprilfools.R;

class ToolbarAdapter extends BaseAdapter {
	final MainActivity activity;
	private Context context;
	LayoutInflater inflater;
	ItemHolder holder;

	public ToolbarAdapter(MainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The count is kept as large as possible so scrolling never reaches an end, and getView
		// maps each position back to a real tab.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = LayoutInflater.from(context);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.toolbar_row, null);
			holder = new ItemHolder(activity);
			holder.icon = (ImageView) convertView.findViewById(R.id.bar_img);
			holder.title = (TextView) convertView.findViewById(R.id.bar_title);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Position wraps into the tab range: with 4 icons, position 9 shows tab 1 (9 % 4). The
		// name index also uses tabIcons.length, so tabNames needs at least as many entries as
		// tabIcons.
		holder.icon.setBackgroundResource(activity.tabIcons[position
				% activity.tabIcons.length]);
		holder.title.setText(activity.tabNames[position
				% activity.tabIcons.length]);

		holder.title.setTextSize(14);
		holder.title.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		holder.title.setTextColor(Color.YELLOW);
		return convertView;
	}
}
