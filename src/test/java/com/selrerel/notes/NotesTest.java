/*
 * Works the note screens as a user would. addNote clicks the dashboard's Add and builds NoteDetail
 * from the intent that click fires; editor() picks up the NoteEdit started for result; save()
 * types, taps save, and hands the result back before the host resumes. editor() records lastEdit
 * and lastId, which column() and later steps read, so checks always concern the last note that
 * went through the editor. rows builds each adapter row's view and joins title and text as
 * "title|text".
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.idle;
import static com.selrerel.notes.Screens.insertFolder;
import static com.selrerel.notes.Screens.insertNote;
import static com.selrerel.notes.Screens.next;
import static com.selrerel.notes.Screens.noteUri;
import static com.selrerel.notes.Screens.startApp;
import static com.selrerel.notes.Screens.text;
import static com.selrerel.notes.Screens.values;
import static com.selrerel.notes.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.Spinner;

import com.selrerel.notes.utils.Encryption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The note jobs, driven from the dashboard (or the intent a screen is started with) as a user would. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private ActivityController<dashboard> dash;
	/**
	 * Id of the last note the editor opened or editorDecryptsAndSavesEncryptedAgain inserted;
	 * column() reads from it.
	 */
	private long lastId;
	/**
	 * The editor's start intent, passed back with the result so the host can match it.
	 */
	private Intent lastEdit;

	@Before
	public void start() {
		// the note lists load in AsyncTasks: startApp runs their background part in place
		dash = startApp();
	}

	@Test
	public void addNoteShowsInDetailAndDashboard() {
		NoteDetail d = addNote("Shopping", "Milk and bread").get();
		assertEquals("Shopping", text(d, R.id.TitleNoteDetail));
		assertEquals("Milk and bread", text(d, R.id.bodyDetailControl));
		// The dashboard list shows the new note once it has reloaded on resume in addNote.
		assertTrue(rows(dash.get(), R.id.DashBoardListViewMain).contains("Shopping|Milk and bread"));
	}

	@Test
	public void editNote() {
		ActivityController<NoteDetail> d = addNote("Plan", "Old text");
		d.get().getGDActionBar().getChildAt(3).performClick(); // Edit
		NoteEdit editor = editor(d.get());
		assertEquals("Old text", text(editor, R.id.editBody));
		save(d, editor, "Plan B", "New text");
		assertEquals("Plan B", text(d.get(), R.id.TitleNoteDetail));
		assertEquals("New text", text(d.get(), R.id.bodyDetailControl));
	}

	@Test
	public void toggleFavourite() {
		NoteDetail d = addNote("Fav", "x").get();
		d.findViewById(R.id.isFavorite).performClick();
		// Screens.column returns the stored value as a string, so the flag reads "1" and then "0".
		assertEquals("1", column("isFavorite"));
		d.findViewById(R.id.isFavorite).performClick();
		assertEquals("0", column("isFavorite"));
	}

	@Test
	public void colourAndFolderSpinners() {
		long work = insertFolder("Work");
		NoteDetail d = addNote("Task", "y").get();
		((SlidingDrawer) d.findViewById(R.id.slidingDrawerDashboard)).open();
		Spinner colours = d.findViewById(R.id.ColorTagSpinner);
		long colour = colours.getItemIdAtPosition(2);
		// The colour at position 2 must differ from the note's current one, or the next check
		// could pass without a change.
		assertNotEquals(column("color_id"), String.valueOf(colour));
		select(colours, 2);
		assertEquals(String.valueOf(colour), column("color_id"));
		Spinner folders = d.findViewById(R.id.CategorySpinner);
		// Finds Work's position by id, because the spinner's order is not fixed here.
		for (int i = 0; i < folders.getCount(); i++) {
			if (folders.getItemIdAtPosition(i) == work) {
				select(folders, i);
			}
		}
		assertEquals(String.valueOf(work), column("category_id"));
		// The screen's title follows the folder the note is in.
		assertEquals("Work", d.getTitle().toString());
	}

	@Test
	public void addCommentListsUnderNote() {
		ActivityController<NoteDetail> d = addNote("Trip", "Pack bags");
		d.get().getGDActionBar().getChildAt(2).performClick(); // attachment: comment, gallery, camera
		// The popup's child 0 is the comment entry, in the order the comment above lists them.
		ViewGroup bar = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		bar.getChildAt(0).performClick();
		// A comment is saved with an empty title, so its row reads "|Take the passport".
		save(d, editor(d.get()), "", "Take the passport");
		assertTrue(rows(d.get(), R.id.CommentsListNoteDetail).contains("|Take the passport"));
		assertTrue(d.get().findViewById(R.id.CommentsListNoteDetail).isShown());
	}

	@Test
	public void notesSharingATagShowAsRelated() {
		addNote("Roses", "water the #garden");
		// addNote leaves lastId at the note just saved, so this is Roses' id.
		long roses = lastId;
		addNote("Tulips", "plant in the #garden");
		addNote("Taxes", "no tag here");
		NoteDetail d = Robolectric.buildActivity(NoteDetail.class, view(roses)).setup().get();
		idle();
		// Only Tulips shares #garden; the note itself and Taxes are not listed.
		assertEquals(List.of("Tulips|plant in the #garden"), rows(d, R.id.RelatedByTagsListNoteDetail));
	}

	@Test
	public void noteListShowsAllNotes() {
		insertNote("One", "first", 1);
		insertNote("Two", "second", 1);
		dash.get().findViewById(R.id.Notes).performClick();
		NoteList list = noteList(next(dash.get()));
		assertEquals(context.getString(R.string.dashboard_all_notes), list.getTitle().toString());
		assertTrue(rows(list, R.id.NotesListViewNoteList).containsAll(List.of("One|first", "Two|second")));
	}

	@Test
	public void noteListShowsAFoldersNotes() {
		long work = insertFolder("Work");
		insertNote("Report", "due friday", work);
		insertNote("Home", "not at work", 1);
		CategoryList folders = Robolectric.buildActivity(CategoryList.class).setup().get();
		ListView lv = folders.findViewById(R.id.EditCategoriesListView);
		for (int i = 0; i < lv.getCount(); i++) {
			if (((Category) lv.getItemAtPosition(i)).getName().equals("Work")) {
				// Clicks the row by position with no view; NoteList then starts for that folder.
				lv.performItemClick(null, i, i);
			}
		}
		NoteList list = noteList(next(folders));
		assertEquals(List.of("Report|due friday"), rows(list, R.id.NotesListViewNoteList));
	}

	@Test
	public void noteListShowsATagsNotes() {
		insertNote("Roses", "water the #garden", 1);
		insertNote("Taxes", "no tag here", 1);
		TagList tags = Robolectric.buildActivity(TagList.class).setup().get();
		ListView lv = tags.findViewById(R.id.TagsListView);
		// Builds row 0 straight from the adapter, so the test relies on "garden" being the first
		// tag listed.
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("garden (1)", text(row, R.id.NameLabelCategoryRow));
		row.performClick();
		NoteList list = noteList(next(tags));
		assertEquals(List.of("Roses|water the #garden"), rows(list, R.id.NotesListViewNoteList));
	}

	@Test
	public void noteListShowsSearchResults() {
		insertNote("Breakfast", "eggs and toast", 1);
		insertNote("Dinner", "soup", 1);
		NoteList list = noteList(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "toast"));
		assertEquals(List.of("Breakfast|eggs and toast"), rows(list, R.id.NotesListViewNoteList));
	}

	@Test
	public void noteListReloadsWhenResumedAfterAChange() {
		// Paused and stopped before the insert, so the change comes in while the list is not in
		// front.
		ActivityController<NoteList> c = Robolectric.buildActivity(NoteList.class).setup().pause().stop();
		NoteList list = c.get();
		insertNote("Later", "added meanwhile", 1);
		idle();
		// The insert sets this flag while the list is stopped; resuming reloads because of it.
		assertTrue(list.mUpdateNotesList);
		c.restart().resume();
		idle();
		assertTrue(rows(list, R.id.NotesListViewNoteList).contains("Later|added meanwhile"));
	}

	@Test
	public void sharedTextBecomesANote() {
		String[][] shares = { { "Bread recipe", "500 g flour\n10 g salt & 7 g yeast\nBake at 230 C" },
				{ null, "Press <Enter> to confirm" } }; // subject, text
		for (String[] share : shares) {
			Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_SUBJECT, share[0]).putExtra(Intent.EXTRA_TEXT, share[1]);
			ActivityController<NoteDetail> d = Robolectric.buildActivity(NoteDetail.class, send).setup();
			// With no subject the note takes the shared-data title.
			String title = share[0] == null ? context.getString(R.string.note_detail_title_shared_data) : share[0];
			assertEquals(title, text(d.get(), R.id.TitleNoteDetail));
			assertEquals(share[1], text(d.get(), R.id.bodyDetailControl)); // lines and < > as sent
			NoteEdit editor = editor(d.get());
			assertEquals(share[1], text(editor, R.id.editBody));
			// Saves the body as shown, so content_source must equal the sent text exactly.
			save(d, editor, title, text(editor, R.id.editBody));
			assertEquals(share[1], column("content_source"));
		}
	}

	@Test
	public void aNoteScreenStartedWithoutANoteGoesHome() {
		for (Intent open : new Intent[] { new Intent(), new Intent(Intent.ACTION_VIEW) }) {
			// Only onCreate runs, and the screen finishes there for a missing note URI.
			NoteDetail d = Robolectric.buildActivity(NoteDetail.class, open).create().get();
			assertTrue(d.isFinishing());
			assertEquals(dashboard.class.getName(), next(d).getComponent().getClassName());
		}
	}

	@Test
	public void editorDecryptsAndSavesEncryptedAgain() {
		Encryption enc = new Encryption();
		ContentValues v = values("title", "Secret");
		// Both columns hold the same text encrypted with "pw1", and isEncrypted marks the note.
		v.put("content", enc.encryptString("old pin", "pw1"));
		v.put("content_source", enc.encryptString("old pin", "pw1"));
		v.put("isEncrypted", 1);
		lastId = insertNote(v);
		Intent edit = new Intent(Intent.ACTION_EDIT, noteUri(lastId))
				.putExtra(ActivityHelper.EXTRA_PASSWORD_DECRYPTED, "pw1");
		NoteEdit editor = Robolectric.buildActivity(NoteEdit.class, edit).setup().get();
		assertEquals("old pin", text(editor, R.id.editBody));
		((EditText) editor.findViewById(R.id.editBody)).setText("new pin");
		editor.getGDActionBar().getChildAt(2).performClick();
		// The plain text must not be stored, but it must decrypt with the same password in both
		// columns.
		assertFalse(column("content").contains("new pin"));
		assertEquals("new pin", enc.decryptString(column("content"), "pw1"));
		assertEquals("new pin", enc.decryptString(column("content_source"), "pw1"));
	}

	// --- the user's steps

	/** dashboard Add: NoteDetail inserts the note and opens the editor; the user saves title and text. */
	private ActivityController<NoteDetail> addNote(String title, String text) {
		dash.get().findViewById(R.id.AddNote).performClick();
		Intent view = next(dash.get());
		// The dashboard stops while NoteDetail is in front and restarts after, so on resume it
		// reloads and shows the note.
		dash.pause().stop();
		ActivityController<NoteDetail> d = Robolectric.buildActivity(NoteDetail.class, view).setup();
		save(d, editor(d.get()), title, text);
		dash.restart().resume();
		idle();
		return d;
	}

	/** The editor the host started for result (request code 1). */
	private NoteEdit editor(Activity host) {
		ShadowActivity.IntentForResult edit = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_EDIT, edit.intent.getAction());
		// The test relies on NoteDetail using request code 1 when it starts the editor.
		assertEquals(1, edit.requestCode);
		lastEdit = edit.intent;
		// The note id is the last path segment of the editor's data URI.
		lastId = Long.parseLong(edit.intent.getData().getLastPathSegment());
		return Robolectric.buildActivity(NoteEdit.class, new Intent(edit.intent)).setup().get();
	}

	/** Types title and text, taps save, and hands the editor's result back to the host as it returns. */
	private void save(ActivityController<? extends Activity> host, NoteEdit editor, String title, String text) {
		// The host stays stopped while the editor is in front. After restart it gets the result
		// and only then resumes, the order in which Android calls onActivityResult and onResume.
		host.pause().stop();
		((EditText) editor.findViewById(R.id.editTitle)).setText(title);
		((EditText) editor.findViewById(R.id.editBody)).setText(text);
		editor.getGDActionBar().getChildAt(2).performClick(); // save
		assertTrue(editor.isFinishing());
		host.restart();
		shadowOf(host.get()).receiveResult(lastEdit, shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
		host.resume();
		idle();
	}

	private NoteList noteList(Intent intent) {
		NoteList list = Robolectric.buildActivity(NoteList.class, intent).setup().get();
		idle();
		return list;
	}

	private void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		idle();
	}

	// --- what the screens show and the providers hold

	/** "title|text" of each row a note list shows. */
	private static List<String> rows(Activity a, int listId) {
		ListView list = a.findViewById(listId);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		// With no adapter set, the result is an empty list.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.add(text(row, R.id.TitleLabelNotesRow) + "|" + text(row, R.id.ContentTextBoxNotesRow));
		}
		return rows;
	}

	private String column(String name) {
		// Reads that column of note lastId.
		return Screens.column(lastId, name);
	}
}
