// Stand-in for the AdMob SDK's AdSize (no registry serves this SDK): the banner size this app asks for.
package com.google.ads;

public final class AdSize {

	/**
	 * BANNER carries no width or height here, while the SDK's BANNER is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
