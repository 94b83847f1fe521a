package com.selrerel.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

/** NoteDetail's menu actions (ActivityHelper), from the screen a note opens in. */
@RunWith(RobolectricTestRunner.class)
public class NoteActionsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver cr = context.getContentResolver();
	private long noteId;

	@Before
	public void start() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Robolectric.buildActivity(dashboard.class, launcher).setup();
		idle();
	}

	@Test
	public void deleteAsksThenRemovesTheNoteAndItsComments() {
		NoteDetail d = open("Old list", "eggs");
		// a comment, as NoteDetail's add comment inserts it
		ContentValues c = new ContentValues();
		c.put("type", 2);
		c.put("owner_id", noteId);
		c.put("category_id", 1);
		c.put("color_id", 1);
		long comment = ContentUris.parseId(cr.insert(Uri.withAppendedPath(Notes.NOTE_ID_URI, "-2"), c));
		assertTrue(exists(comment));
		// a picture whose media-store id happens to equal another note's id
		long other = ContentUris.parseId(cr.insert(Uri.withAppendedPath(Notes.NOTE_ID_URI, "-1"), new ContentValues()));
		BiNApplication.getDatabaseHelper().insertAttachmentRecord((int) noteId, (int) other);

		menu(d, context.getString(R.string.menu_delete));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.delete_message), shadowOf(ask).getMessage().toString());
		assertTrue(exists(noteId)); // nothing is deleted before the answer
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(d.isFinishing());
		assertFalse(exists(noteId));
		assertFalse(exists(comment));
		assertTrue(exists(other));
	}

	@Test
	public void mailSendsTitleAndText() {
		NoteDetail d = open("Recipe", "flour, water, salt");
		menu(d, context.getString(R.string.menu_email));
		Intent chooser = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Recipe", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("flour, water, salt", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void proActionsLeadToTheUpgradeScreenWithTheFreeKey() {
		NoteDetail d = open("Plans", "a trip");
		int notes = count(Notes.DASHBOARD_NOTES_COUNT_URI);
		for (int title : new int[] { R.string.NoteDetail_menu_share_note, R.string.NoteDetail_menu_duplicate,
				R.string.NoteDetail_menu_export_note, R.string.NoteDetail_menu_export_note_to_Dropbox }) {
			// the free key shows these titles in parentheses
			menu(d, "(" + context.getString(title) + ")");
			Intent next = shadowOf(d).getNextStartedActivity();
			assertEquals(context.getString(title), UpgradeToProVersionActivity.class.getName(),
					next.getComponent().getClassName());
			assertNull(shadowOf(d).getNextStartedActivity());
		}
		assertEquals(notes, count(Notes.DASHBOARD_NOTES_COUNT_URI)); // nothing duplicated
		assertFalse(new File(Preferences.GetRootDirectory(context), "Export").exists()); // nothing exported
	}

	// --- helpers

	/** A saved note, opened the way the lists open it (ACTION_VIEW on its URI). */
	private NoteDetail open(String title, String text) {
		ContentValues v = new ContentValues();
		v.put("title", title);
		v.put("content", text);
		v.put("content_source", text);
		v.put("category_id", 1);
		noteId = ContentUris.parseId(cr.insert(Uri.withAppendedPath(Notes.NOTE_ID_URI, "-1"), v));
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(Notes.NOTE_ID_URI, String.valueOf(noteId)));
		NoteDetail d = Robolectric.buildActivity(NoteDetail.class, view).setup().get();
		idle();
		return d;
	}

	/** Picks the options-menu item shown with this title. */
	private static void menu(Activity a, String title) {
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
		throw new AssertionError("no menu item " + title);
	}

	private boolean exists(long id) {
		return count(Uri.withAppendedPath(Notes.NOTE_ID_URI, String.valueOf(id))) == 1;
	}

	private int count(Uri uri) {
		try (Cursor c = cr.query(uri, new String[] { "_id" }, null, null, null)) {
			return c.getCount();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
