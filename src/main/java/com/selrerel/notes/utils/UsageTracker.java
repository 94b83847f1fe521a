/*
 * Collects usage lines in one static list shared by the whole process, while the tracking setting
 * allows it. dispatch writes the lines to the log and empties the list. stopSession always
 * dispatches, but it records a stop only when an earlier start was counted. Every method is
 * synchronized on the class, so calls from different threads add and flush the list one at a time.
 */
package com.selrerel.notes.utils;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own usage tracker. While the "allow analytics tracking" setting is on, it collects the
 * page views and events it is told of and, on dispatch, writes them to the log. Nothing is sent
 * anywhere.
 */
public class UsageTracker {

	public static final String LOG_TAG = "b-noted UsageTracker";

	/** Key of the CheckBoxPreference in res/xml/preferences.xml. */
	public static final String PREF_ALLOW_TRACKING = "miscellaneous_allow_analytics_tracking";

	/**
	 * Grows with every tracked call until dispatch or stopSession empties it.
	 */
	private static final List<String> pending = new ArrayList<String>();
	/**
	 * Counts the starts that were recorded while allowed; stopSession never takes it below 0.
	 */
	private static int sessions = 0;

	private static boolean isAllowed(Context context) {
		// The setting is read on every call, so turning it off stops collection at once. When it
		// was never set, tracking counts as on.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_ALLOW_TRACKING, true);
	}

	public static synchronized void startNewSession(Context context, Activity activity) {
		if (isAllowed(context)) {
			sessions++;
			pending.add("session start: " + activity.getLocalClassName());
		}
	}

	public static synchronized void trackPageView(Context context, String page) {
		if (isAllowed(context)) {
			pending.add("page view: " + page);
		}
	}

	public static synchronized void trackEvent(Context context, String category, String action, String label, int value) {
		if (isAllowed(context)) {
			pending.add("event: " + category + " / " + action + " / " + label + " / " + value);
		}
	}

	/** Writes what was collected to the log and forgets it. */
	public static synchronized void dispatch(Context context) {
		// Lines collected before the setting was turned off are still logged here, because only
		// collection checks it.
		for (String entry : pending) {
			Log.i(LOG_TAG, entry);
		}
		pending.clear();
	}

	public static synchronized void stopSession(Context context) {
		// An unmatched stop, for example one after a start made while tracking was off, adds no
		// line but still flushes the list.
		if (sessions > 0) {
			sessions--;
			if (isAllowed(context)) {
				pending.add("session stop");
			}
		}
		dispatch(context);
	}
}
