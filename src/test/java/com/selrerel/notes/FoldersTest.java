/*
 * Works the folder screens through the dashboard's Folders button and checks both what
 * CategoryList shows and what the category provider holds. start() builds the shared state for
 * each test: a "Work" folder holding the note "Report", a "Shopping" note in folder 1, and the
 * expected root row label, taken from the total note count. folders() clicks the button and builds
 * the list from the intent it fired. longPress and editor go on from that list, and rows reads the
 * labels after pending work has run. Expected rows are compared as ordered lists, root first.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.idle;
import static com.selrerel.notes.Screens.insertFolder;
import static com.selrerel.notes.Screens.names;
import static com.selrerel.notes.Screens.next;
import static com.selrerel.notes.Screens.noteUri;
import static com.selrerel.notes.Screens.screenOf;
import static com.selrerel.notes.Screens.startApp;
import static com.selrerel.notes.Screens.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.db.SegmentationContracts;
import com.selrerel.notes.db.SegmentationContracts.Categories;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The folder jobs, from the dashboard's Folders button as a user would go. */
@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver cr = context.getContentResolver();
	/**
	 * The dashboard from startApp; folders() clicks its button in every test.
	 */
	private dashboard dash;
	/**
	 * Id of the "Work" folder; the id and name URIs and the folder spinner target it.
	 */
	private long work;
	/**
	 * Id of the only note in Work, checked after a delete to see which folder it moved to.
	 */
	private long report;
	/**
	 * Expected label of the root row, such as "All Notes (5)" if five notes exist in all.
	 */
	private String root;

	@Before
	public void start() {
		dash = startApp().get();
		work = insertFolder("Work");
		report = insertNote("Report", work);
		// Folder 1 is the one the delete tests expect notes to move to. This note gives the root a
		// count that differs from Work's.
		insertNote("Shopping", 1);
		// A null projection and selection count every note, including any the database came with,
		// so the root label is not hard-coded.
		try (Cursor c = cr.query(Notes.ALL_NOTES_URI, null, null, null, null)) {
			root = "All Notes (" + c.getCount() + ")"; // the root folder counts every note
		}
		// Lets the work queued by the inserts finish before a test starts.
		idle();
	}

	@Test
	public void foldersButtonListsFoldersWithTheirNoteCounts() {
		CategoryList list = folders().get();
		assertEquals("Folders", list.getTitle().toString());
		assertEquals(List.of(root, "Work (1)"), rows(list));
	}

	@Test
	public void newFolderFromTheMenuIsListed() {
		ActivityController<CategoryList> list = folders();
		// Runs options-menu item 2 straight through the window; the assert checks that an item
		// handled it.
		assertTrue(list.get().getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 2, 0)); // New folder
		ShadowActivity.IntentForResult started = shadowOf(list.get()).getNextStartedActivityForResult();
		CategoryEdit edit = editor(started.intent);
		assertEquals("New folder", edit.getTitle().toString());
		edit.getGDActionBar().getChildAt(2).performClick(); // save with no name
		// An empty name only shows the toast; the editor stays open, which the next assert checks.
		assertEquals("The folder name must be filled in", ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
		((EditText) edit.findViewById(R.id.editCategoryBody)).setText("Home");
		edit.getGDActionBar().getChildAt(2).performClick();
		assertTrue(edit.isFinishing());
		// The test relies on this pause and resume to show the folder the editor saved.
		list.pause().resume();
		assertEquals(List.of(root, "Home (0)", "Work (1)"), rows(list.get()));
	}

	@Test
	public void editFromTheLongPressMenuRenamesTheFolder() {
		ActivityController<CategoryList> list = folders();
		longPress(list.get(), 1, 0); // Work: Edit
		ShadowActivity.IntentForResult started = shadowOf(list.get()).getNextStartedActivityForResult();
		CategoryEdit edit = editor(started.intent);
		EditText name = edit.findViewById(R.id.editCategoryBody);
		assertEquals("Work", name.getText().toString());
		name.setText("Office");
		edit.getGDActionBar().getChildAt(2).performClick();
		// Activities built on their own get no result from each other, so the editor's result code
		// is handed to the list by hand, and the list then shows the new name.
		shadowOf(list.get()).receiveResult(started.intent, shadowOf(edit).getResultCode(), null);
		assertEquals(List.of(root, "Office (1)"), rows(list.get()));
	}

	@Test
	public void deleteAsksThenMovesTheNotesToTheRootFolderWhichStays() {
		CategoryList list = folders().get();
		longPress(list, 1, 1); // Work: Delete
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete folder", shadowOf(ask).getTitle().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(List.of(root), rows(list));
		try (Cursor c = cr.query(noteUri(report), null, null, null, null)) {
			assertTrue(c.moveToFirst());
			// The note moved to folder 1 and was not deleted along with Work.
			assertEquals(1, c.getInt(c.getColumnIndex("category_id")));
		}
		// Deleting the root folder goes through the same confirm dialog, yet the row stays, as the
		// assert below shows.
		longPress(list, 0, 1); // All Notes: Delete
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(List.of(root), rows(list));
	}

	@Test
	public void deleteThroughTheFolderIdUriMovesItsNotesToTheRootFolder() {
		// Deleting by id removes exactly one category row.
		assertEquals(1, cr.delete(Uri.withAppendedPath(Categories.CATEGORY_ID_URI, String.valueOf(work)), null, null));
		assertEquals(List.of(root), rows(folders().get()));
		try (Cursor c = cr.query(noteUri(report), null, null, null, null)) {
			assertTrue(c.moveToFirst());
			assertEquals(1, c.getInt(c.getColumnIndex("category_id")));
		}
	}

	@Test
	public void updateThroughOneFoldersIdOrNameUriChangesOnlyThatFolder() {
		insertFolder("Home");
		cr.update(Uri.withAppendedPath(Categories.CATEGORY_ID_URI, String.valueOf(work)), values("name", "Office"), null, null);
		// A name as the last path segment picks the folder by name, so only "Home" is renamed.
		cr.update(Uri.withAppendedPath(Categories.ALL_CATEGORIES_URI, "Home"), values("name", "House"), null, null);
		assertEquals(List.of(root, "House (0)", "Office (1)"), rows(folders().get()));
	}

	@Test
	public void folderQueriesKeepTheSearchAndTheCallersSelection() {
		insertFolder("Home");
		// The last segment is the search term. Of "Work" and "Home", only "Work" contains "or".
		Uri search = Uri.parse("content://" + SegmentationContracts.SEGMENTATIONS_AUTHORITY + "/category/search/or");
		assertEquals(List.of("Work"), folderNames(cr.query(search, null, null, null, null)));
		// The caller's selection and arguments pass through, so only the folder named Home comes
		// back.
		assertEquals(List.of("Home"), folderNames(cr.query(Categories.ALL_CATEGORIES_URI, null, "name = ?", new String[] { "Home" }, null)));
	}

	@Test
	public void actionBarBackClosesAndAddStartsANewNote() {
		CategoryList list = folders().get();
		list.getGDActionBar().getChildAt(2).performClick(); // Add
		Intent add = next(list);
		// Add opens NoteDetail on noteUri(-1) instead of an existing note's URI.
		assertEquals(noteUri(-1), add.getData());
		assertEquals(NoteDetail.class.getName(), screenOf(add));
		list.getGDActionBar().getChildAt(1).performClick(); // back
		assertTrue(list.isFinishing());
	}

	// --- the user's steps

	private ActivityController<CategoryList> folders() {
		dash.findViewById(R.id.GoToFoldersListButtonDashBoard).performClick();
		Intent intent = next(dash);
		assertEquals(CategoryList.class.getName(), screenOf(intent));
		ActivityController<CategoryList> list = Robolectric.buildActivity(CategoryList.class, intent).setup();
		idle();
		return list;
	}

	/** Long-presses the row and picks the context-menu entry (0 edit, 1 delete). */
	private static void longPress(CategoryList list, int row, int entry) {
		ListView lv = list.findViewById(R.id.EditCategoriesListView);
		// getChildAt indexes only the child views on screen, so the adapter position minus the
		// first visible position gives the child index.
		assertTrue(lv.getChildAt(row - lv.getFirstVisiblePosition()).performLongClick());
		// The code takes the menu shown after the long press as the latest alert dialog and clicks
		// the entry by its index.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
		idle();
	}

	private CategoryEdit editor(Intent intent) {
		assertEquals(Intent.ACTION_EDIT, intent.getAction());
		assertEquals(CategoryEdit.class.getName(), screenOf(intent));
		// The started intent is copied, so the editor does not share the instance recorded on the
		// list.
		return Robolectric.buildActivity(CategoryEdit.class, new Intent(intent)).setup().get();
	}

	// --- what the screens show and the providers hold

	private static List<String> rows(Activity a) {
		idle();
		return names(a.findViewById(R.id.EditCategoriesListView));
	}

	private static List<String> folderNames(Cursor c) {
		List<String> names = new ArrayList<String>();
		// Closes the cursor whether or not reading the names fails.
		try (c) {
			while (c.moveToNext()) {
				names.add(c.getString(c.getColumnIndex("name")));
			}
		}
		return names;
	}

	private long insertNote(String title, long folder) {
		ContentValues v = values("title", title);
		// content_source gets the title as well, so each note has a non-empty text.
		v.put("content_source", title);
		v.put("category_id", folder);
		return Screens.insertNote(v);
	}
}
