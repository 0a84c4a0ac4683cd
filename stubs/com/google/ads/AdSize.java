// Stand-in for the old AdMob SDK's AdSize: there is no ad service here. Only the banner size that
// Anim asks for, in dp.
package com.google.ads;

public class AdSize {
	/**
	 * Only BANNER is defined here; the SDK class also has other sizes such as IAB_MRECT and
	 * SMART_BANNER.
	 */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
