// Stand-in for the old AdMob SDK's AdView: there is no ad server here. It is a plain view of one
// colour, sized as the banner, that keeps the last request it is handed.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize size;
	/** The last request handed to loadAd; no ad is fetched for it. */
	public AdRequest request;

	/**
	 * adUnitId is ignored here, while the SDK view uses it to choose which ad unit to request ads
	 * for.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Only stores the request; the SDK's loadAd sends it to the ad server and shows the returned
	 * ad.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
	}
}
