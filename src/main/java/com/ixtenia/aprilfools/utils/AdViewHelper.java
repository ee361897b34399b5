/*
 * Creates a 320x50 banner ad view with a fixed set of keywords and appends it to a caller-supplied
 * LinearLayout, returning the view so the caller can keep hold of it.
 */
package com.ixtenia.aprilfools.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cn.domob.android.ads.DomobAdView;

public class AdViewHelper {

	/**
	 * 创建一个320x50的广告视图
	 * @param activity
	 * @return
	 */
	private static View createAdView(Activity activity) {
		//创建广告视图，参数为当前Activity、应用的id和广告尺寸
		DomobAdView adView = new DomobAdView(activity, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
		// 设置广告的关键字
		adView.setKeyword("新闻 资讯 电子 阅读 社交 通讯 生活 信息 财经 金融 娱乐 音乐 教育 学习 旅游 购物 搜索 导航 办公 商务 实用 工具 安全 其他 软件 游戏"); //$NON-NLS-1$
		return adView;
	}
	
	/**
	 * 添加广告到指定视图
	 * @param linearLayout
	 * @return 广告视图
	 */
	public static View addAdView(Activity activity, LinearLayout linearLayout) {
		// The view is added as the last child with the layout's default layout params, and
		// invalidate requests a redraw.
		View adView = AdViewHelper.createAdView(activity);
		linearLayout.addView(adView);
		linearLayout.invalidate();
		return adView;
	}
}
