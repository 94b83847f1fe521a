/*
 * Opens a saved note in NoteDetail and picks its menu entries by their shown titles, then checks
 * what the providers and the file system hold. open() stores the note's id in noteId; the delete
 * test links a comment and an attachment to that id. exists and count query only _id, so a row
 * count of one means the note is there.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.idle;
import static com.selrerel.notes.Screens.insertNote;
import static com.selrerel.notes.Screens.menu;
import static com.selrerel.notes.Screens.next;
import static com.selrerel.notes.Screens.noteUri;
import static com.selrerel.notes.Screens.startApp;
import static com.selrerel.notes.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** NoteDetail's menu actions (ActivityHelper), from the screen a note opens in. */
@RunWith(RobolectricTestRunner.class)
public class NoteActionsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver cr = context.getContentResolver();
	/**
	 * Id of the note the last open() call saved; the delete test uses it as the comment's owner
	 * and the attachment's note.
	 */
	private long noteId;

	@Before
	public void start() {
		startApp();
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
		// The insert goes through NOTE_ID_URI with "-2" appended, and parseId reads the new row's
		// id from the URI that comes back.
		long comment = ContentUris.parseId(cr.insert(Uri.withAppendedPath(Notes.NOTE_ID_URI, "-2"), c));
		assertTrue(exists(comment));
		// a picture whose media-store id happens to equal another note's id
		long other = insertNote(new ContentValues());
		// Links the note to a picture id equal to other's id, so the test can check that removing
		// attachments leaves that unrelated note alone.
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
		// The note whose id equals the picture id is not deleted with the attachment.
		assertTrue(exists(other));
	}

	@Test
	public void deleteThroughTheNoteTitleUriRemovesThatNote() {
		long list = insertNote("Old list", "eggs", 1);
		long plans = insertNote("Plans", "a trip", 1);
		// A title as the last path segment deletes only the note with that title.
		cr.delete(Uri.withAppendedPath(Notes.ALL_NOTES_URI, "Old list"), null, null);
		assertFalse(exists(list));
		assertTrue(exists(plans));
	}

	@Test
	public void mailSendsTitleAndText() {
		NoteDetail d = open("Recipe", "flour, water, salt");
		menu(d, context.getString(R.string.menu_email));
		Intent chooser = next(d);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Recipe", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("flour, water, salt", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void proActionsLeadToTheUpgradeScreenWithTheFreeKey() {
		NoteDetail d = open("Plans", "a trip");
		// Counted before the menu entries run and compared after them, so any duplicate would show
		// up.
		int notes = count(Notes.DASHBOARD_NOTES_COUNT_URI);
		for (int title : new int[] { R.string.NoteDetail_menu_share_note, R.string.NoteDetail_menu_duplicate,
				R.string.NoteDetail_menu_export_note, R.string.NoteDetail_menu_export_note_to_Dropbox }) {
			// the free key shows these titles in parentheses
			menu(d, "(" + context.getString(title) + ")");
			// The entry's title is the failure message, so a failing entry is named.
			assertEquals(context.getString(title), UpgradeToProVersionActivity.class.getName(),
					next(d).getComponent().getClassName());
			// Each entry starts exactly one activity.
			assertNull(shadowOf(d).getNextStartedActivity());
		}
		assertEquals(notes, count(Notes.DASHBOARD_NOTES_COUNT_URI)); // nothing duplicated
		// Export entries would write under this directory, so its absence means no export ran.
		assertFalse(new File(Preferences.GetRootDirectory(context), "Export").exists()); // nothing exported
	}

	// --- helpers

	/** A saved note, opened the way the lists open it (ACTION_VIEW on its URI). */
	private NoteDetail open(String title, String text) {
		noteId = insertNote(title, text, 1);
		NoteDetail d = Robolectric.buildActivity(NoteDetail.class, view(noteId)).setup().get();
		idle();
		return d;
	}

	private boolean exists(long id) {
		return count(noteUri(id)) == 1;
	}

	private int count(Uri uri) {
		// Only _id is read, because only the number of rows matters.
		try (Cursor c = cr.query(uri, new String[] { "_id" }, null, null, null)) {
			return c.getCount();
		}
	}
}
