/*
 * Shows the about text with its web, mail and phone parts made tappable. Like the other screens,
 * it checks the login and makes the usage-tracking calls in a fixed lifecycle order: start a
 * session on create, record the page and send on resume, send on pause, stop on destroy.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import com.selrerel.notes.utils.UsageTracker;

/**
 * The about screen the dashboard's menu opens: shows the about text (layout about, string AboutText).
 */
public class About extends Activity {

	public static final String LOG_TAG = "b-noted About";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BiNApplication.checkLogin(this);
		UsageTracker.startNewSession(this, this);

		BiNApplication.getPreferences(getApplicationContext()).onActivityCreateSetTheme(this);
		setContentView(R.layout.about);

		TextView aboutText = (TextView) findViewById(R.id.AboutTextViewAbout);
		// Linkify.ALL scans the text set by the layout and turns web addresses, email addresses,
		// phone numbers and map addresses in it into links.
		Linkify.addLinks(aboutText, Linkify.ALL);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UsageTracker.trackPageView(getBaseContext(), "/About");
		UsageTracker.dispatch(getBaseContext());
		BiNApplication.checkLogin(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UsageTracker.dispatch(getBaseContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UsageTracker.stopSession(getBaseContext());
	}
}
