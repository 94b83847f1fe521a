/*
 * Tests tags taken from the #words in note text. Notes are inserted through the provider and
 * changed through NoteEdit's save, and TagList is opened from the dashboard's Tags button, its
 * rows read as "name (count)". tags() opens a fresh TagList each time, so it reflects the
 * provider's current state.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.idle;
import static com.selrerel.notes.Screens.names;
import static com.selrerel.notes.Screens.next;
import static com.selrerel.notes.Screens.noteUri;
import static com.selrerel.notes.Screens.screenOf;
import static com.selrerel.notes.Screens.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The tag jobs: the dashboard's Tags list, and tags following the #words of the notes the user saves. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {

	private dashboard dash;

	@Before
	public void start() {
		dash = startApp().get();
	}

	@Test
	public void tagsButtonListsEachTagWithItsCount() {
		// "work" appears in two notes and "home" in one, giving "work (2)" and "home (1)".
		insertNote("meet #work at ten");
		insertNote("#work and #home");
		List<String> rows = tags();
		assertTrue(rows.toString(), rows.containsAll(List.of("home (1)", "work (2)")));
	}

	@Test
	public void savingANoteAddsItsTagAndRemovesItOnceNoNoteUsesIt() {
		// Both notes start without #words, so only the saves below add tags.
		long a = insertNote("nothing yet");
		long b = insertNote("nothing yet");
		save(a, "call #work");
		save(b, "email #work");
		assertTrue(tags().contains("work (2)"));
		// Dropping #work from one note lowers the count to 1. Dropping it from the last note
		// removes the row entirely.
		save(a, "call");
		assertTrue(tags().contains("work (1)"));
		save(b, "email");
		List<String> rows = tags();
		assertFalse(rows.toString(), rows.toString().contains("work"));
	}

	@Test
	public void comingBackFromATagsNotesShowsTheTagsAsTheyAreNow() {
		long a = insertNote("call #work");
		// Saved through the editor, so the tag is in place before the list opens.
		save(a, "call #work");
		dash.findViewById(R.id.GoToTagsListButtonDashBoard).performClick();
		ActivityController<TagList> tags = Robolectric.buildActivity(TagList.class, next(dash)).setup();
		ListView lv = tags.get().findViewById(R.id.TagsListView);
		lv.getAdapter().getView(0, null, lv).performClick(); // the tag's notes open
		// Tapping a tag row starts NoteList, resolved through the package manager when the intent
		// has no component.
		assertEquals(NoteList.class.getName(), screenOf(next(tags.get())));
		// TagList is stopped while its notes are shown, and the tag is removed meanwhile. On
		// return, the same ListView must show the requeried rows.
		tags.pause().stop();
		save(a, "call");
		tags.restart().start().resume();
		idle();
		assertFalse(names(lv).toString().contains("work"));
	}

	/** The note editor, started on the note as NoteDetail starts it: the user types the text and saves. */
	private void save(long note, String text) {
		Intent edit = new Intent(Intent.ACTION_EDIT, noteUri(note));
		NoteEdit editor = Robolectric.buildActivity(NoteEdit.class, edit).setup().get();
		((EditText) editor.findViewById(R.id.editBody)).setText(text);
		// Child 2 of the action bar is the save item. A finishing editor shows that the save went
		// through.
		editor.getGDActionBar().getChildAt(2).performClick(); // save
		assertTrue(editor.isFinishing());
	}

	/** The rows TagList shows when the dashboard's Tags button opens it. */
	private List<String> tags() {
		dash.findViewById(R.id.GoToTagsListButtonDashBoard).performClick();
		TagList list = Robolectric.buildActivity(TagList.class, next(dash)).setup().get();
		idle();
		assertEquals("Tags", list.getTitle().toString());
		return names(list.findViewById(R.id.TagsListView));
	}

	/**
	 * Only content_source is set, so the #words are read from that column.
	 */
	private long insertNote(String text) {
		ContentValues v = new ContentValues();
		v.put("title", "Note");
		v.put("content_source", text);
		return Screens.insertNote(v);
	}
}
