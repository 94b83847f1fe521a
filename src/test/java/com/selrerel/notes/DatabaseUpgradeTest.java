/*
 * Checks the first start of the app and a later one against the database file itself. The first
 * start shows the upgrade toast, stores the required step in config, creates a view and an index,
 * and logs two performed steps. A second start on the same files shows no toast and logs no new
 * step. The helpers open the file read-only on their own, apart from the content providers, so
 * they see only what reached the disk.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.startApp;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.selrerel.notes.db.Note.Notes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The app's start: the asset database is copied and upgraded, AppUpdates runs once per version. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The name must match the helper's database file, because config and count open this path
	 * directly.
	 */
	private final File dbFile = context.getDatabasePath("BINotes.db");

	/**
	 * Runs before each test so the id is already there when the first start reads it;
	 * olderVersionCodeRunsAppUpdatesOnce expects to read it back from config.
	 */
	@Before
	public void setUp() {
		// the device's id, which step 15/64 stores
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
	}

	@Test
	public void freshInstallCopiesAndUpgradesTheDatabaseOnce() {
		startApp();
		assertEquals(context.getString(R.string.database_helper_toast_performing_db_upgrade), ShadowToast.getTextOfLatestToast());
		assertEquals(String.valueOf(BiNApplication.DATABASE_REQUIRED_STEP), config("last_db_change_script"));
		// Counts the sqlite_master rows that match either name. 2 means both the view and the
		// index exist; a lower count means one was not created.
		assertEquals(2, count("select count(*) from sqlite_master where name in ('vPictures', 'idx_tag_members_note_id')"));
		assertEquals(2, performedSteps());

		restartProcess();
		// Clears the first start's toast so the count below covers only the second start.
		ShadowToast.reset();
		startApp();
		assertEquals(0, ShadowToast.shownToastCount());
		// The log keeps the first start's entries, so a count that is still 2 means the second
		// start performed no step.
		assertEquals(2, performedSteps());
		assertEquals(String.valueOf(BiNApplication.DATABASE_REQUIRED_STEP), config("last_db_change_script"));
	}

	@Test
	public void olderVersionCodeRunsAppUpdatesOnce() {
		startApp();
		assertEquals("64", config("versionCode"));
		assertEquals("a1b2c3d4e5f6", config("ANDROID_ID"));
		assertEquals(1, welcomeNotes());

		restartProcess();
		startApp();
		// Still one, because the stored versionCode keeps AppUpdates from adding the note again.
		assertEquals(1, welcomeNotes());
	}

	/** A new process: the application is created again, the files stay. */
	private void restartProcess() {
		// Only the Application's start runs again; the database file and preferences stay, so the
		// next startApp finds a database already upgraded.
		RuntimeEnvironment.getApplication().onCreate();
	}

	private int performedSteps() {
		// Counts this helper tag's entries whose message starts with "performed step". ShadowLog
		// keeps entries for the whole test, so the count adds up across restarts.
		return (int) ShadowLog.getLogsForTag("b-noted db-helper").stream().filter(l -> l.msg.startsWith("performed step")).count();
	}

	private int welcomeNotes() {
		ContentResolver cr = context.getContentResolver();
		try (Cursor c = cr.query(Notes.ALL_NOTES_URI, new String[] {"title"}, null, null, null)) {
			int n = 0;
			while (c.moveToNext()) {
				n += c.getString(0).equals("b-noted version 1.4 - Welcome!") ? 1 : 0;
			}
			return n;
		}
	}

	private String config(String name) {
		// Each call opens and closes its own read-only connection. DatabaseUtils.stringForQuery
		// throws SQLiteDoneException if no config row has that name.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.stringForQuery(db, "select value from config where name = ?", new String[] {name});
		} finally {
			db.close();
		}
	}

	private long count(String sql) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.longForQuery(db, sql, null);
		} finally {
			db.close();
		}
	}
}
