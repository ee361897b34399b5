package cn.domob.android.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Domob ad SDK's banner view (an ad service, not rebuilt here): a plain grey strip
 * of the requested size in dp, such as "320x50", that fetches and shows no ad.
 */
public class DomobAdView extends TextView {
	private final int stripWidth;
	private final int stripHeight;

	public DomobAdView(Activity activity, String publisherId, String size) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		String[] sides = size.split("x");
		stripWidth = (int) (Integer.parseInt(sides[0]) * density);
		stripHeight = (int) (Integer.parseInt(sides[1]) * density);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setText("广告");
	}

	public void setKeyword(String keyword) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize(stripWidth, widthMeasureSpec), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(resolveSize(stripHeight, heightMeasureSpec), MeasureSpec.EXACTLY));
	}
}
