/*
 * Keeps the app's shared objects in static fields that live as long as the process. The database
 * helper and the settings are created on first request and handed to every screen and provider.
 * The config-table values are stored by whoever reads that table. The helper and settings
 * accessors are synchronized on the class, so two threads cannot build two of them; the step and
 * versionCode accessors are not.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.utils.Preferences;

/**
 * The application: holds what the whole app shares, the database helper, the settings and the
 * database step and versionCode read from the config table. The crash reporting set up by
 * MyApplication stays in force.
 */
public class BiNApplication extends MyApplication {

	public static final String LOG_TAG = "b-noted BiNApplication";

	/** The change script step this build's code needs; DatabaseHelper upgrades a database below it. */
	public static final int DATABASE_REQUIRED_STEP = 22;

	private static DatabaseHelper mDatabaseHelper;
	private static Preferences mPreferences;
	/** Null until read from the config table. */
	private static Integer mLastDatabaseChangeScriptStep;
	/** Null until read from the config table. */
	private static Integer mVersionCodeInConfigTable;

	@Override
	public void onCreate() {
		super.onCreate();
		// A new process starts with nothing cached.
		mDatabaseHelper = null;
		mPreferences = null;
		mLastDatabaseChangeScriptStep = null;
		mVersionCodeInConfigTable = null;
	}

	/** Creates the helper for the whole app; creating it checks, copies and upgrades the database. */
	public static synchronized void setDatabaseHelper(Context context) {
		mDatabaseHelper = new DatabaseHelper(context);
	}

	/**
	 * Returns null until setDatabaseHelper or the context overload has run.
	 */
	public static synchronized DatabaseHelper getDatabaseHelper() {
		return mDatabaseHelper;
	}

	/** The helper, created first when there is none yet (e.g. a provider is used before the dashboard). */
	public static synchronized DatabaseHelper getDatabaseHelper(Context context) {
		if (mDatabaseHelper == null) {
			setDatabaseHelper(context);
		}
		return mDatabaseHelper;
	}

	public static synchronized Preferences getPreferences(Context context) {
		if (mPreferences == null) {
			// The first context given is kept for the life of the process, which is why every
			// caller passes the application context rather than an activity.
			mPreferences = new Preferences(context);
		}
		return mPreferences;
	}

	/**
	 * When nobody is logged in (active user id 0, what logging out in UserList stores), opens
	 * UserList to pick a user.
	 */
	public static void checkLogin(Activity activity) {
		// The calling screen is not finished, so it stays under UserList. Screens call this again
		// in onResume, so coming back with still no user opens the list again.
		if (getPreferences(activity.getApplicationContext()).GetActiveUserId() == 0) {
			Log.i(LOG_TAG, "no active user, showing the user list");
			Intent intent = new Intent(activity, UserList.class);
			activity.startActivity(intent);
		}
	}

	public static Integer getLastDatabaseChangeScriptStep() {
		return mLastDatabaseChangeScriptStep;
	}

	public static void setLastDatabaseChangeScriptStep(Integer step) {
		mLastDatabaseChangeScriptStep = step;
	}

	public static Integer getVersionCodeInConfigTable() {
		return mVersionCodeInConfigTable;
	}

	public static void setVersionCodeInConfigTable(Integer versionCode) {
		mVersionCodeInConfigTable = versionCode;
	}
}
