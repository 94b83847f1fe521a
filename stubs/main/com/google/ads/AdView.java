// Stand-in for the AdMob SDK's AdView (no registry serves this SDK). No ad service here: the view stays
// empty, fetches nothing, and loadAd tells the listener that no ad was available (NO_FILL).
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {

	private AdListener mListener;

	/**
	 * The size and publisherId are ignored, while the SDK's AdView uses them to size the banner
	 * and to request ads.
	 */
	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// no ad is shown, so the banner takes no room
		setMeasuredDimension(0, 0);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		if (mListener != null) {
			mListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		}
	}
}
