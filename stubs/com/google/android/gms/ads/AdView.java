// Stand-in for the ad SDK's banner view, which no registry serves: it holds the banner's place
// on the screen and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// The stand-in has no ad service to ask, so no ad is loaded.
	public void loadAd(AdRequest request) {
	}
}
