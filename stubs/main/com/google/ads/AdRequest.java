// Stand-in for the AdMob SDK's AdRequest (no registry serves this SDK): a request for an ad, and why none came.
package com.google.ads;

public class AdRequest {

	/**
	 * Only NO_FILL exists here, while the SDK's ErrorCode also has INVALID_REQUEST, NETWORK_ERROR
	 * and INTERNAL_ERROR.
	 */
	public enum ErrorCode {
		/** No ad was available to show. */
		NO_FILL
	}
}
