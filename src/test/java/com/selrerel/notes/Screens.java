/*
 * Static helpers shared by the tests: starting the dashboard, advancing the main looper, driving
 * menus, taking started intents, reading text off views, and writing or reading rows through the
 * notes provider with the application's content resolver. Everything runs on the Robolectric main
 * thread. Helpers that trigger work call idle(), so queued messages run before the caller asserts.
 */
package com.selrerel.notes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.db.SegmentationContracts.Categories;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: starting the app, the user's steps, what screens show and the notes provider holds. */
final class Screens {

	private Screens() {
	}

	// --- starting the app

	/** The intent the device's launcher starts the app with. */
	static Intent launcher() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	/** Runs AsyncTasks' background part in place, then starts the app from the launcher. */
	static ActivityController<dashboard> startApp() {
		// doInBackground then runs on the calling thread. The override stays for the rest of the
		// test, so every later AsyncTask also runs in place.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return startDashboard(launcher());
	}

	static ActivityController<dashboard> startDashboard(Intent intent) {
		ActivityController<dashboard> dash = Robolectric.buildActivity(dashboard.class, intent).setup();
		idle();
		return dash;
	}

	/** Runs what the main looper has due within the next 100 ms. */
	static void idle() {
		// Moves the paused looper's clock 100 ms forward. Work posted further ahead stays queued.
		idleFor(100);
	}

	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Coming back to a screen, the platform requeries the cursors it manages: a closed one throws. */
	static void assertManagedCursorsOpen(Activity screen) {
		// Covers every cursor that the activity registered as managed.
		for (Cursor c : shadowOf(screen).getManagedCursors()) {
			assertFalse(c.isClosed());
		}
	}

	// --- the user's steps

	/** Picks the options-menu item the activity shows with this title. */
	static void menu(Activity a, String title) {
		// Builds a fresh menu and runs both callbacks, as the platform does before showing it.
		// Items hidden in onPrepareOptionsMenu are therefore not found.
		Menu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		a.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString())) {
				a.onMenuItemSelected(0, item);
				idle();
				return;
			}
		}
		// No item with this title fails the test.
		throw new AssertionError("no menu item " + title);
	}

	static Intent next(Activity a) {
		// getNextStartedActivity removes the intent from the queue, so successive calls return
		// successive started intents.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertNotNull("nothing started", i);
		return i;
	}

	/** The activity class the intent opens, as the package manager resolves it. */
	static String screenOf(Intent intent) {
		if (intent.getComponent() != null) {
			return intent.getComponent().getClassName();
		}
		Context context = RuntimeEnvironment.getApplication();
		// Works on a copy so the caller's intent is unchanged. For a data URI without a type, the
		// type comes from its provider, so filters that match MIME types can resolve.
		Intent typed = new Intent(intent);
		if (typed.getType() == null && typed.getData() != null) {
			typed.setDataAndType(typed.getData(), typed.resolveType(context.getContentResolver()));
		}
		ResolveInfo ri = context.getPackageManager().resolveActivity(typed, 0);
		assertNotNull("no screen for " + intent, ri);
		return ri.activityInfo.name;
	}

	// --- what the screens show

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static String text(View v, int id) {
		return text(v.findViewById(id));
	}

	static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	/** The number a dashboard button shows as "(n)". */
	static int count(Activity a, int buttonId) {
		String t = text(a.findViewById(buttonId)); // "(n)"
		// "(12)" becomes substring(1, 3), which is "12". Text of another shape throws
		// NumberFormatException.
		return Integer.parseInt(t.substring(1, t.length() - 1));
	}

	/** The names the rows of a folder or tag list show. */
	static List<String> names(ListView lv) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			rows.add(text(lv.getAdapter().getView(i, null, lv), R.id.NameLabelCategoryRow));
		}
		return rows;
	}

	// --- what the providers hold

	static Uri noteUri(long id) {
		return Uri.withAppendedPath(Notes.NOTE_ID_URI, String.valueOf(id));
	}

	/** The intent the lists open a note with. */
	static Intent view(long id) {
		return new Intent(Intent.ACTION_VIEW, noteUri(id));
	}

	static ContentValues values(String key, String value) {
		ContentValues v = new ContentValues();
		v.put(key, value);
		return v;
	}

	/** Inserts a note with these values through the notes provider; returns its id. */
	static long insertNote(ContentValues v) {
		// The insert URI carries id -1. The provider returns the URI of the new row, whose last
		// segment is parsed as the id.
		return ContentUris.parseId(resolver().insert(noteUri(-1), v));
	}

	static long insertNote(String title, String text) {
		return insertNote(noteValues(title, text));
	}

	static long insertNote(String title, String text, long folder) {
		ContentValues v = noteValues(title, text);
		v.put("category_id", folder);
		return insertNote(v);
	}

	private static ContentValues noteValues(String title, String text) {
		ContentValues v = values("title", title);
		v.put("content", text);
		// content and content_source get the same text, so an unencrypted note reads the same from
		// either column.
		v.put("content_source", text);
		return v;
	}

	/** Inserts a folder of the active user; returns its id. */
	static long insertFolder(String name) {
		// Folders use the same -1 convention as notes. The folder belongs to whichever user is
		// active at the time of the call.
		return ContentUris.parseId(resolver().insert(Uri.withAppendedPath(Categories.CATEGORY_ID_URI, "-1"), values("name", name)));
	}

	/** The value the note's column holds. */
	static String column(long noteId, String name) {
		try (Cursor c = resolver().query(noteUri(noteId), new String[] { name }, null, null, null)) {
			// A note without a row fails the assertion before the column is read.
			assertTrue(c.moveToFirst());
			return c.getString(0);
		}
	}

	private static ContentResolver resolver() {
		return RuntimeEnvironment.getApplication().getContentResolver();
	}
}
