package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AdMob's banner view, which is not served here: an ad service is not rebuilt. It is a
 * plain view (the layout gives its size and colour) and loads no ad; no network is used.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; AdMob's loadAd requests a banner over the network.
	 */
	public void loadAd(AdRequest request) {
	}
}
