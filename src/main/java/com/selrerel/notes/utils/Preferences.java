/*
 * Reads and writes the app's settings in the default SharedPreferences. An instance binds to the
 * application context, and its setters use commit, so each value is on disk when the call returns.
 * Static getters take a context of their own. SetAdLastClickTime instead uses the context kept by
 * the last constructed instance, so it does nothing until some Preferences object has been
 * created. The inner classes are not static and must be made from an instance, for example
 * prefs.new Appearance(). They read through that instance's SharedPreferences and getInt. The
 * settings screen stores sizes and line counts as strings, which getInt parses back.
 */
package com.selrerel.notes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import com.selrerel.notes.R;
import com.selrerel.notes.db.DatabaseHelper;

import java.io.File;

/**
 * The app's settings, kept in the default SharedPreferences: the values the settings screen
 * (res/xml/preferences.xml) writes, plus the active user, the database location, the last ad click
 * and the dashboard's favourites switch.
 */
public class Preferences {

	public static final String LOG_TAG = "b-noted Preferences";

	/**
	 * These keys are not on the settings screen; only code in this class writes them.
	 */
	private static final String KEY_ACTIVE_USER_ID = "active_user_id";
	private static final String KEY_ACTIVE_USERNAME = "active_username";
	private static final String KEY_DATABASE_LOCATION = "database_location";
	private static final String KEY_AD_LAST_CLICK_TIME = "ad_last_click_time";
	private static final String KEY_SHOW_FAVORITES = "dashboard_show_favorites";

	// keys of res/xml/preferences.xml
	private static final String KEY_THEME = "theme";
	private static final String KEY_NOTELIST_TEXT_SIZE = "notelist_text_size";
	private static final String KEY_NOTELIST_PREVIEW_LINES = "notelist_preview_lines";
	private static final String KEY_NOTE_TEXT_SIZE = "note_text_size";
	private static final String KEY_CATEGORYLIST_TEXT_SIZE = "categorylist_text_size";
	private static final String KEY_TRANSFORM_NUMBERS_TO_LINKS = "notes_TransformNumbersToLinks";
	private static final String KEY_SHOW_RELATED_NOTES = "notes_ShowRelatedNotes";
	private static final String KEY_SHOW_FOLDER_LABEL = "notelist_show_folder_label";
	private static final String KEY_TIME_LABEL = "notelist_time_label";

	/** The user of a fresh install: the asset database's user 1. */
	private static final int DEFAULT_USER_ID = 1;
	/**
	 * Returned by GetActiveUsername when no username has been stored yet.
	 */
	private static final String DEFAULT_USERNAME = "default";

	/** Kept for the static setters that are called without a context. */
	private static Context sContext;

	private final Context mContext;
	private final SharedPreferences mPrefs;

	public Preferences(Context context) {
		// Prefers the application context, so the static sContext, which outlives this object,
		// never holds the activity that was passed in.
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		sContext = mContext;
		mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public Integer GetActiveUserId() {
		return mPrefs.getInt(KEY_ACTIVE_USER_ID, DEFAULT_USER_ID);
	}

	public void SetActiveUserId(Integer userId) {
		// commit writes synchronously, so a reader right after this call, even in another object,
		// sees the new id.
		mPrefs.edit().putInt(KEY_ACTIVE_USER_ID, userId).commit();
	}

	public String GetActiveUsername() {
		return mPrefs.getString(KEY_ACTIVE_USERNAME, DEFAULT_USERNAME);
	}

	public void SetActiveUsername(String username) {
		mPrefs.edit().putString(KEY_ACTIVE_USERNAME, username).commit();
	}

	/**
	 * The folder holding the database, ending in a separator: the app's databases folder (where
	 * SQLiteOpenHelper keeps it) unless SetDatabaseLocation stored another one.
	 */
	public static String GetDatabaseLocation(Context context) {
		// A null default marks the location as never set, which is different from any stored
		// value.
		String location = prefs(context).getString(KEY_DATABASE_LOCATION, null);
		if (location == null) {
			// Example: when the database file is <databases>/<DB_NAME>, this returns
			// "<databases>/", with a trailing separator, so the file name can be appended.
			location = context.getDatabasePath(DatabaseHelper.DB_NAME).getParentFile().getAbsolutePath() + File.separator;
		}
		return location;
	}

	public void SetDatabaseLocation(String location) {
		mPrefs.edit().putString(KEY_DATABASE_LOCATION, location).commit();
	}

	/**
	 * The app's folder on external storage, ending in a separator; backups, thumbnails and update
	 * records go below it.
	 */
	public static String GetRootDirectory(Context context) {
		// Ends in a separator like GetDatabaseLocation, so callers append names such as "Backup"
		// directly.
		return context.getExternalFilesDir(null).getAbsolutePath() + File.separator;
	}

	public static Boolean GetShowRelatedNotesBelowNoteDetail(Context context) {
		return prefs(context).getBoolean(KEY_SHOW_RELATED_NOTES, true);
	}

	public static Boolean GetNoteTransformNumbersToLinks(Context context) {
		return prefs(context).getBoolean(KEY_TRANSFORM_NUMBERS_TO_LINKS, true);
	}

	/** Milliseconds since the epoch of the last ad click, 0 when there was none. */
	public static Long GetAdLastClickTime(Context context) {
		// 0 is a default that no real click time can have, so callers can tell "never clicked"
		// apart.
		return prefs(context).getLong(KEY_AD_LAST_CLICK_TIME, 0L);
	}

	public static void SetAdLastClickTime(long time) {
		// sContext is set only by the constructor; before any instance exists, the click time is
		// silently not stored.
		if (sContext != null) {
			prefs(sContext).edit().putLong(KEY_AD_LAST_CLICK_TIME, time).commit();
		}
	}

	/** Applies the theme chosen in the settings; call before the content view is set. */
	public void onActivityCreateSetTheme(Activity activity) {
		// "Blue" is the default, and any value other than "Red", "Green" or "Black" also falls
		// through to the blue theme.
		String theme = mPrefs.getString(KEY_THEME, "Blue");
		if (theme.equals("Red")) {
			activity.setTheme(R.style.Theme_Red);
		} else if (theme.equals("Green")) {
			activity.setTheme(R.style.Theme_Green);
		} else if (theme.equals("Black")) {
			activity.setTheme(R.style.Theme_Black);
		} else {
			activity.setTheme(R.style.Theme_Blue);
		}
	}

	private int getInt(String key, int defaultValue) {
		try {
			// The settings screen stores numbers as strings. A value that does not parse, such as
			// "abc", gives the default instead of throwing.
			return Integer.parseInt(mPrefs.getString(key, String.valueOf(defaultValue)));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** Text sizes in pixels (for setTextSize(COMPLEX_UNIT_PX, ...)) from the sizes in sp the settings hold. */
	public class Appearance {

		private float sp(float value) {
			// Turns sp into pixels for this device's density and font scale; at a scale of 2, 14
			// sp gives 28 px.
			return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, mContext.getResources().getDisplayMetrics());
		}

		public float GetNoteListTextSize() {
			return sp(getInt(KEY_NOTELIST_TEXT_SIZE, 14));
		}

		public float GetNoteListTitlesSize() {
			// Titles are always 4 sp bigger than the list text; the default 14 gives 18 sp.
			return sp(getInt(KEY_NOTELIST_TEXT_SIZE, 14) + 4);
		}

		public int GetNoteListNumberOfPreviewLines() {
			return getInt(KEY_NOTELIST_PREVIEW_LINES, 2);
		}

		public float GetNoteTextSize() {
			return sp(getInt(KEY_NOTE_TEXT_SIZE, 16));
		}

		public float GetCategoriesListTitlesSize() {
			return sp(getInt(KEY_CATEGORYLIST_TEXT_SIZE, 18));
		}

		/** Height of one row of a notes list: title, preview lines and padding. */
		public float GetNoteRowHeight() {
			// With defaults (18 sp titles, 2 preview lines, 14 sp text) at a scale of 1: 25.2 +
			// 36.4 + 12 = 73.6 px.
			return GetNoteListTitlesSize() * 1.4f
					+ GetNoteListNumberOfPreviewLines() * GetNoteListTextSize() * 1.3f
					+ sp(12);
		}
	}

	public class NoteListPrefs {

		/** "changed" or "created": which date a notes list shows. */
		public String GetTimeLabelInNoteList(Context context) {
			// Any other stored string is returned as it is; deciding what to do with it is left to
			// the caller.
			return prefs(context).getString(KEY_TIME_LABEL, "changed");
		}

		public Boolean ShowFolderLabelInNoteList(Context context) {
			return prefs(context).getBoolean(KEY_SHOW_FOLDER_LABEL, false);
		}
	}

	public class DashboardPrefs {

		public Boolean ShowFavoritesList() {
			return mPrefs.getBoolean(KEY_SHOW_FAVORITES, true);
		}

		public void SetShowFavoritesList(Boolean show) {
			mPrefs.edit().putBoolean(KEY_SHOW_FAVORITES, show).commit();
		}
	}
}
