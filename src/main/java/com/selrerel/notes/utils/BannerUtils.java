/*
 * Decides whether to show an ad banner in a given layout. The layout is hidden entirely when the
 * full key is available. Otherwise an AdMob banner is added and loaded, unless an ad was clicked
 * within the last six hours.
 */
package com.selrerel.notes.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Date;

public class BannerUtils {

		/**
		 * Intervals are in milliseconds, e.g. six hours is 1000*60*60*6 = 21,600,000; only the
		 * six-hour value is read below.
		 */
		private static final Long lOneDayInterval = 1000*60*60*24L;
		private static final Long lTwelveHourInterval = 1000*60*60*12L;
		private static final Long lSixHourInterval = 1000*60*60*6L;
		private static final Long lOneMinuteInterval = 1000*60L;
		private static final Long lFiveMinuteInterval = 1000*60*5L;
		private static final Long lFifteenMinuteInterval = 1000*60*15L;

		public static void showBanner(Activity callingActivity, Boolean isFullKeyAvailable, LinearLayout AdLayout) {
			if (isFullKeyAvailable) {
				AdLayout.setVisibility(View.GONE);
			} else {
				showAdMobBanner(callingActivity, AdLayout);			
			}
		}
		
		private static void showAdMobBanner(Activity callingActivity, LinearLayout AdLayout) {
			Date dNow = new Date();
			Long lNow = dNow.getTime();
			Long lAdLastClickTime = Preferences.GetAdLastClickTime(callingActivity.getApplicationContext());
			// When the last click is six hours old or less, the layout's visibility is left
			// unchanged and no ad is requested.
			if (lNow - lAdLastClickTime > lSixHourInterval) {
				AdLayout.setVisibility(View.VISIBLE);
				AdRequest ar = new AdRequest();
				AdView adView = new AdView(callingActivity, AdSize.BANNER,
					      "YOUR_ADMOB_PUBLISHER_ID");
			    try {
			        // The activity becomes the ad listener only if it implements AdListener;
			        // otherwise the cast failure is printed and the ad loads without a listener.
			        adView.setAdListener((AdListener) callingActivity);
			    } catch (ClassCastException e) {
			        e.printStackTrace();
			    }
				AdLayout.addView(adView);
				adView.loadAd(ar);
			}			
		}
		
}
