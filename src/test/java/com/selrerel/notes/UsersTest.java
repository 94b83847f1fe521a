/*
 * Tests user profiles through UserList, UserDetail and the dashboard, as well as the users
 * provider directly. Users are added with addUser. Tapping a row in UserList makes that user
 * active and opens the dashboard, whose label and note count then cover only that user. The active
 * user is kept in Preferences and carries across screens within a test, so later insertNote and
 * insertFolder calls belong to whoever is active. setUp runs AsyncTasks in place because these
 * tests start the dashboard without startApp.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.assertManagedCursorsOpen;
import static com.selrerel.notes.Screens.count;
import static com.selrerel.notes.Screens.idle;
import static com.selrerel.notes.Screens.insertFolder;
import static com.selrerel.notes.Screens.insertNote;
import static com.selrerel.notes.Screens.launcher;
import static com.selrerel.notes.Screens.menu;
import static com.selrerel.notes.Screens.next;
import static com.selrerel.notes.Screens.startDashboard;
import static com.selrerel.notes.Screens.text;
import static com.selrerel.notes.Screens.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selrerel.notes.db.SegmentationContracts.Categories;
import com.selrerel.notes.db.UserContracts.Users;
import com.selrerel.notes.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The user profiles: listing, switching, creating, editing and deleting users, from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {

	/** The typed password: "!" is outside Base64, so no stored salt:hash can hold it by chance */
	private static final String PASSWORD = "pw!";
	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver cr = context.getContentResolver();
	/**
	 * Used to read the active user and to set it directly.
	 */
	private final Preferences prefs = BiNApplication.getPreferences(context);

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void userItemListsUsersAndTappingOneShowsOnlyTheirNotes() {
		addUser("ann");
		dashboard d = startDashboard(launcher()).get();
		// The default user's count is taken before switching, to compare with after switching
		// back.
		int defaultNotes = count(d, R.id.NrOfNotesButtonDashBoard);
		d.getGDActionBar().getChildAt(1).performClick(); // the user item
		UserList list = startUserList(next(d));

		ListView users = list.findViewById(R.id.UsersListView);
		// Two rows: the default user, shown as active, and ann.
		assertEquals(2, users.getCount());
		assertRow(users, 0, "default", true);
		assertRow(users, 1, "ann", false);
		assertEquals("Ann Lee", text(row(users, 1).findViewById(R.id.FullNameTextView)));

		d = tap(list, 1);
		assertEquals("ann", text(d.findViewById(R.id.active_user_label)));
		// ann has no notes yet.
		assertEquals(0, count(d, R.id.NrOfNotesButtonDashBoard));
		// The insert goes to the active user, ann, so a fresh dashboard counts 1.
		insertNote(values("title", "Ann's note"));
		assertEquals(1, count(startDashboard(launcher()).get(), R.id.NrOfNotesButtonDashBoard));

		d = tap(startUserList(new Intent(context, UserList.class)), 0);
		// Tapping row 0 makes user 1, the default user, active again, and its earlier count
		// returns.
		assertEquals(1, (int) prefs.GetActiveUserId());
		assertEquals(defaultNotes, count(d, R.id.NrOfNotesButtonDashBoard));
	}

	@Test
	public void newUserIsCheckedAndCreatedWithItsRootFolder() {
		UserList list = startUserList(new Intent(context, UserList.class));
		menu(list, context.getString(R.string.UserList_new_user_menu));
		Intent insert = next(list);
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		UserDetail form = Robolectric.buildActivity(UserDetail.class, insert).setup().get();
		assertEquals("New user", text(form.findViewById(R.id.action_title)));

		// Each refused submit fills every field validly except one, so the toast names that one
		// check. "bo" is one character short of three, and "default" already exists.
		submit(form, "bo", "bob@example.com", "Bob", "Brown", "Username must be at least 3 characters long");
		submit(form, "default", "bob@example.com", "Bob", "Brown", "Username already exists and must be unique");
		// The uniqueness lookup must leave no managed cursor closed.
		assertManagedCursorsOpen(form);
		submit(form, "bob", "bob@example", "Bob", "Brown", "E-mail address is not valid");
		submit(form, "bob", "bob@example.com", "", "Brown", "First name must be filled in!");
		// A single space counts as an empty last name.
		submit(form, "bob", "bob@example.com", "Bob", " ", "Last name must be filled in!");
		// Only these two fields change. The others keep their last values, which are valid, so the
		// only failure left is "pv" against the typed password.
		type(form, R.id.lastname_text, "Brown");
		type(form, R.id.password_confirmation_text, "pv");
		form.findViewById(R.id.get_button).performClick();
		assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
		// None of the refused submits stored a user.
		assertEquals(0, users("bob").getCount());
		submit(form, "bob", "bob@example.com", "Bob", "Brown", null);
		assertTrue(form.isFinishing());

		Cursor bob = users("bob");
		assertTrue(bob.moveToFirst());
		assertEquals("Brown", bob.getString(bob.getColumnIndex("lastname")));
		String stored = bob.getString(bob.getColumnIndex("password"));
		// The stored password is longer than 10 characters and never contains the typed text, so
		// it is stored in a derived form.
		assertTrue(stored, stored.length() > 10 && !stored.contains(PASSWORD));
		// Setting the active user directly makes ALL_CATEGORIES_URI return bob's folders.
		prefs.SetActiveUserId(bob.getInt(bob.getColumnIndex("_id")));
		Cursor folders = cr.query(Categories.ALL_CATEGORIES_URI, null, null, null, null);
		assertTrue(folders.moveToFirst());
		// A new user gets exactly one folder, the root "All Notes".
		assertEquals(1, folders.getCount());
		assertEquals("All Notes", folders.getString(folders.getColumnIndex("name")));
		assertEquals(1, folders.getInt(folders.getColumnIndex("is_root")));
	}

	@Test
	public void editChangesAUser() {
		long ann = addUser("ann");
		UserList list = startUserList(new Intent(context, UserList.class));
		chooseFromContextMenu(list, 1, "Edit");
		Intent edit = next(list);
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		UserDetail form = Robolectric.buildActivity(UserDetail.class, edit).setup().get();
		// The edit form opens filled with ann's current values.
		assertEquals("ann", text(form.findViewById(R.id.username_text)));
		// Taking an existing name is refused on edit too.
		submit(form, "default", "ann@example.com", "Ann", "Smith", "Username already exists and must be unique");
		submit(form, "anna", "ann@example.com", "Ann", "Smith", null);
		assertTrue(form.isFinishing());
		// This submit typed PASSWORD, so a fresh derived form is stored.
		String hash = password(ann);
		assertTrue(hash, hash.length() > 10 && !hash.contains(PASSWORD));
		// The same edit intent opens the form again. Saving with the password left blank must keep
		// the stored hash unchanged.
		form = Robolectric.buildActivity(UserDetail.class, edit).setup().get();
		assertEquals("", text(form.findViewById(R.id.password_text))); // shown blank, kept when left blank
		form.findViewById(R.id.get_button).performClick();
		assertTrue(form.isFinishing());
		assertEquals(hash, password(ann));

		// The provider changes only the user its address names, and keeps to a caller's selection
		cr.update(ContentUris.withAppendedId(Users.USER_ID_URI, ann), values("lastname", "Smith"), null, null);
		Cursor named = cr.query(Users.ALL_USERS_URI, null, "lastname=?", new String[] { "Smith" }, null);
		// The update by id changed only ann, so exactly one user has the last name Smith.
		assertEquals(1, named.getCount());

		list = startUserList(new Intent(context, UserList.class));
		ListView users = list.findViewById(R.id.UsersListView);
		assertRow(users, 1, "anna", false);
		assertEquals("Ann Smith", text(row(users, 1).findViewById(R.id.FullNameTextView)));
		Cursor c = cr.query(ContentUris.withAppendedId(Users.USER_ID_URI, ann), null, null, null, null);
		assertTrue(c.moveToFirst());
		// The update set the user's "changed" column.
		assertNotNull(c.getString(c.getColumnIndex("changed")));
	}

	@Test
	public void deleteAsksThenRemovesTheUserWithItsDataButNeverUserOne() {
		long ann = addUser("ann");
		// Tapping ann makes her active, so the note and the folder below belong to her.
		tap(startUserList(new Intent(context, UserList.class)), 1); // ann is active
		insertNote(values("title", "Ann's note"));
		insertFolder("Ann's folder");
		UserList list = startUserList(new Intent(context, UserList.class));

		chooseFromContextMenu(list, 1, "Delete");
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete user", shadowOf(ask).getTitle().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Deleting the active user switches back to user 1.
		assertEquals(1, (int) prefs.GetActiveUserId());
		assertEquals("default", text(startDashboard(launcher()).get().findViewById(R.id.active_user_label)));
		// rowsOf counts in the database directly, so no provider filter by active user can hide
		// leftover rows.
		assertEquals(0, rowsOf(ann, "users", "_id"));
		assertEquals(0, rowsOf(ann, "notes", "user_id"));
		assertEquals(0, rowsOf(ann, "categories", "user_id"));
		ListView users = list.findViewById(R.id.UsersListView);
		assertEquals(1, users.getCount());
		assertRow(users, 0, "default", true);

		// The default user can be asked about and confirmed, yet its row stays.
		chooseFromContextMenu(list, 0, "Delete");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, rowsOf(1, "users", "_id"));
		assertEquals(1, users.getCount());
	}

	/** Long-presses the user at pos and picks the context menu item with this title. */
	private static void chooseFromContextMenu(UserList list, int pos, String title) {
		ListView users = list.findViewById(R.id.UsersListView);
		// getChildAt takes the visible child index, which equals the position only while the list
		// is unscrolled.
		assertTrue(users.getChildAt(pos).showContextMenu());
		idle();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		int item = 0;
		while (!title.equals(menu.getListView().getAdapter().getItem(item).toString())) {
			item++;
		}
		shadowOf(menu).clickOnItem(item);
		idle();
	}

	private int rowsOf(long user, String table, String column) {
		// Counts the rows of a table whose column holds the user's id.
		return (int) android.database.DatabaseUtils.queryNumEntries(
				BiNApplication.getDatabaseHelper(context).getReadableDatabase(), table, column + "=?",
				new String[] { String.valueOf(user) });
	}

	/** Fills the form, saves, and checks the message shown (null: none). */
	private static void submit(UserDetail form, String username, String email, String first, String last, String message) {
		// Resetting keeps a toast from an earlier submit from satisfying the check. A null message
		// means no toast was shown at all.
		ShadowToast.reset();
		type(form, R.id.username_text, username);
		type(form, R.id.password_text, PASSWORD);
		type(form, R.id.password_confirmation_text, PASSWORD);
		type(form, R.id.email_text, email);
		type(form, R.id.firstname_text, first);
		type(form, R.id.lastname_text, last);
		form.findViewById(R.id.get_button).performClick();
		idle();
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private String password(long user) {
		Cursor c = cr.query(ContentUris.withAppendedId(Users.USER_ID_URI, user), null, null, null, null);
		assertTrue(c.moveToFirst());
		return c.getString(c.getColumnIndex("password"));
	}

	private Cursor users(String name) {
		return cr.query(Uri.withAppendedPath(Users.SEARCH_URI, name), null, null, null, null);
	}

	private static void assertRow(ListView users, int pos, String name, boolean active) {
		View row = row(users, pos);
		assertEquals(name, text(row.findViewById(R.id.UserNameTextView)));
		assertEquals(active ? View.VISIBLE : View.GONE, row.findViewById(R.id.ActiveUserTextView).getVisibility());
	}

	// --- helpers

	private static UserList startUserList(Intent intent) {
		UserList l = Robolectric.buildActivity(UserList.class, intent).setup().get();
		idle();
		return l;
	}

	/** Taps the user at pos in the list; returns the dashboard the tap opens. */
	private static dashboard tap(UserList list, int pos) {
		ListView users = list.findViewById(R.id.UsersListView);
		// The position doubles as the row id.
		users.performItemClick(row(users, pos), pos, pos);
		return startDashboard(next(list)).get();
	}

	private long addUser(String name) {
		ContentValues v = values("username", name);
		v.put("firstname", "Ann");
		v.put("lastname", "Lee");
		// The provider assigns the id through the -1 URI. No password is set for this user.
		return ContentUris.parseId(cr.insert(Uri.withAppendedPath(Users.USER_ID_URI, "-1"), v));
	}

	private static View row(ListView list, int pos) {
		return list.getAdapter().getView(pos, null, list);
	}
}
