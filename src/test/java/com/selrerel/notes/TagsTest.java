package com.selrerel.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selrerel.notes.db.Note.Notes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The tag jobs: the dashboard's Tags list, and tags following the #words of the notes the user saves. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver cr = context.getContentResolver();
	private dashboard dash;

	@Before
	public void start() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		dash = Robolectric.buildActivity(dashboard.class, launcher).setup().get();
		idle();
	}

	@Test
	public void tagsButtonListsEachTagWithItsCount() {
		insertNote("meet #work at ten");
		insertNote("#work and #home");
		List<String> rows = tags();
		assertTrue(rows.toString(), rows.containsAll(List.of("home (1)", "work (2)")));
	}

	@Test
	public void savingANoteAddsItsTagAndRemovesItOnceNoNoteUsesIt() {
		long a = insertNote("nothing yet");
		long b = insertNote("nothing yet");
		save(a, "call #work");
		save(b, "email #work");
		assertTrue(tags().contains("work (2)"));
		save(a, "call");
		assertTrue(tags().contains("work (1)"));
		save(b, "email");
		List<String> rows = tags();
		assertFalse(rows.toString(), rows.toString().contains("work"));
	}

	/** The note editor, started on the note as NoteDetail starts it: the user types the text and saves. */
	private void save(long note, String text) {
		Intent edit = new Intent(Intent.ACTION_EDIT, Uri.withAppendedPath(Notes.NOTE_ID_URI, String.valueOf(note)));
		NoteEdit editor = Robolectric.buildActivity(NoteEdit.class, edit).setup().get();
		((EditText) editor.findViewById(R.id.editBody)).setText(text);
		editor.getGDActionBar().getChildAt(2).performClick(); // save
		assertTrue(editor.isFinishing());
	}

	/** The rows TagList shows when the dashboard's Tags button opens it. */
	private List<String> tags() {
		dash.findViewById(R.id.GoToTagsListButtonDashBoard).performClick();
		TagList list = Robolectric.buildActivity(TagList.class, shadowOf(dash).getNextStartedActivity()).setup().get();
		idle();
		assertEquals("Tags", list.getTitle().toString());
		ListView lv = list.findViewById(R.id.TagsListView);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			rows.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.NameLabelCategoryRow)).getText().toString());
		}
		return rows;
	}

	private long insertNote(String text) {
		ContentValues v = new ContentValues();
		v.put("title", "Note");
		v.put("content_source", text);
		return ContentUris.parseId(cr.insert(Uri.withAppendedPath(Notes.NOTE_ID_URI, "-1"), v));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
