/*
 * Drives the dashboard activity under Robolectric through the same clicks, menus and results a
 * user would cause. Each test then checks the screen that was started, the views, the toasts, or
 * the database and backup files. setUp makes background tasks run in place and registers a media
 * store provider, so the work those actions start has finished when the next line asserts. Most
 * tests read a count or a file first and compare against it afterwards, since the database and the
 * external Backup folder can carry over between tests.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.assertManagedCursorsOpen;
import static com.selrerel.notes.Screens.column;
import static com.selrerel.notes.Screens.count;
import static com.selrerel.notes.Screens.idle;
import static com.selrerel.notes.Screens.idleFor;
import static com.selrerel.notes.Screens.insertFolder;
import static com.selrerel.notes.Screens.insertNote;
import static com.selrerel.notes.Screens.launcher;
import static com.selrerel.notes.Screens.menu;
import static com.selrerel.notes.Screens.next;
import static com.selrerel.notes.Screens.noteUri;
import static com.selrerel.notes.Screens.screenOf;
import static com.selrerel.notes.Screens.startDashboard;
import static com.selrerel.notes.Screens.text;
import static com.selrerel.notes.Screens.values;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.Note.Notes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.DateFormat;

import host.MediaStoreProvider;
import host.ShadowSearchUi;

/** The dashboard's jobs, from the app's start as a user drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSearchUi.class) // the device's search UI
public class DashboardTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver cr = context.getContentResolver();
	/**
	 * Kept by start so tests can step the same activity through pause, stop, restart and destroy.
	 */
	private ActivityController<dashboard> dash;

	@Before
	public void setUp() {
		// Runs each AsyncTask on the calling thread, so a menu click has finished its work before
		// the next statement.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // background work runs in place
		// Backup and restore check that external storage is mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Handles the "media" authority so the camera test can write a picture to, and read it
		// from, MediaStore URIs.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media"); // the device's media store
	}

	@Test
	public void showsCountsAndLatestNotes() throws Exception {
		// Counts are read first because earlier inserts may already be in the database.
		dashboard d = start(launcher());
		int notes = count(d, R.id.NrOfNotesButtonDashBoard);
		int folders = count(d, R.id.NrOfFoldersButtonDashBoard);
		int tags = count(d, R.id.NrOfTagsButtonDashBoard);
		// The "#bread" in the text is what the tag count below expects to grow by one.
		long id = insertNote("Shopping", "Milk and #bread");
		insertFolder("Work");
		// The dashboard is started again because the counts are read when it is created.
		d = start(launcher());
		assertEquals(notes + 1, count(d, R.id.NrOfNotesButtonDashBoard));
		assertEquals(folders + 1, count(d, R.id.NrOfFoldersButtonDashBoard));
		assertEquals(tags + 1, count(d, R.id.NrOfTagsButtonDashBoard));

		ListView latest = d.findViewById(R.id.DashBoardListViewMain);
		int pos = 0;
		// The list may hold other notes, so the test searches for the row titled "Shopping".
		while (!"Shopping".equals(((Note) latest.getItemAtPosition(pos)).getTitle())) {
			pos++;
		}
		View row = latest.getAdapter().getView(pos, null, latest);
		assertEquals("Shopping", text(row.findViewById(R.id.TitleLabelNotesRow)));
		String changed = column(id, "changed");
		// The row must show the stored "changed" value, parsed with DatabaseHelper.FORMATTER and
		// formatted with the default locale's date-time format.
		assertEquals(DateFormat.getDateTimeInstance().format(DatabaseHelper.FORMATTER.parse(changed)),
				text(row.findViewById(R.id.DateLabelNotesRow)));
		latest.performItemClick(row, pos, pos);
		Intent open = next(d);
		assertEquals(noteUri(id), open.getData());
		assertEquals(NoteDetail.class.getName(), screenOf(open));
	}

	@Test
	public void favouritesStayHiddenWithFreeKeyAndLeadToUpgrade() {
		// A favourite exists, so the list staying hidden is due to the key and not to an empty
		// list.
		ContentValues fav = values("title", "Loved");
		fav.put("isFavorite", 1);
		insertNote(fav);
		dashboard d = start(launcher());
		assertEquals(View.GONE, d.findViewById(R.id.FavoritesListViewMain).getVisibility());
		// The menu item's title is the string in parentheses.
		menu(d, "(" + context.getString(R.string.dashboard_show_hide_favorites) + ")");
		assertEquals(UpgradeToProVersionActivity.class.getName(), screenOf(next(d)));
		assertEquals(View.GONE, d.findViewById(R.id.FavoritesListViewMain).getVisibility());
	}

	@Test
	public void quickAccessDrawerOpensAndCloses() {
		dashboard d = start(launcher());
		SlidingDrawer drawer = d.findViewById(R.id.slidingDrawerDashboard);
		TextView handle = d.findViewById(R.id.drawerHandleDashboard);
		handle.performClick();
		// Lets the drawer's animation finish before its state is checked.
		idleFor(2000);
		assertTrue(drawer.isOpened());
		assertTrue(d.findViewById(R.id.AddNoteText).isShown());
		assertEquals(context.getString(R.string.dashboard_hide_quick_access), text(handle));
		handle.performClick();
		idleFor(2000);
		assertFalse(drawer.isOpened());
		assertEquals(context.getString(R.string.dashboard_show_quick_access), text(handle));
	}

	@Test
	public void quickAccessAndListButtonsStartTheirScreens() {
		dashboard d = start(launcher());
		d.findViewById(R.id.AddNoteText).performClick();
		Intent add = next(d);
		// Id -1 in the note URI asks NoteDetail for a new note.
		assertEquals(noteUri(-1), add.getData());
		assertEquals(NoteDetail.class.getName(), screenOf(add));
		d.findViewById(R.id.AddPicture).performClick();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, next(d).getAction());
		d.findViewById(R.id.SearchText).performClick(); // the device's search UI opens for NoteList
		// ShadowSearchUi records which activity the search UI was opened for.
		assertEquals(new ComponentName(context, NoteList.class), ShadowSearchUi.openFor());
		d.findViewById(R.id.NrOfFoldersButtonDashBoard).performClick();
		assertEquals(CategoryList.class.getName(), screenOf(next(d)));
		d.findViewById(R.id.GoToTagsListButtonDashBoard).performClick();
		assertEquals(TagList.class.getName(), screenOf(next(d)));
		d.findViewById(R.id.GoToNotesListButtonDashBoard).performClick();
		assertEquals(NoteList.class.getName(), screenOf(next(d)));
	}

	@Test
	public void preferencesOpenAndReturningRestartsDashboard() {
		dashboard d = start(launcher());
		menu(d, context.getString(R.string.menu_preferences));
		Intent prefs = next(d);
		// This is the settings activity in this package; com.selrerel.notes.utils.Preferences is
		// written out in full below because of the shared name.
		assertEquals(Preferences.class.getName(), screenOf(prefs));
		Robolectric.buildActivity(Preferences.class, prefs).setup(); // the preference screen opens
		// Whatever the result, the dashboard finishes and starts a new copy of itself.
		shadowOf(d).receiveResult(prefs, Activity.RESULT_CANCELED, null);
		assertTrue(d.isFinishing());
		assertEquals(dashboard.class.getName(), screenOf(next(d)));
	}

	@Test
	public void backupCopiesTheDatabaseToBackupFolder() throws Exception {
		dashboard d = start(launcher());
		insertNote("Keep", "me");
		File backup = backUp(d);
		// The backup must be a byte-for-byte copy of the live database file.
		assertArrayEquals(Files.readAllBytes(database().toPath()), Files.readAllBytes(backup.toPath()));
	}

	@Test
	public void backupThatCannotBeWrittenSaysSo() throws Exception {
		dashboard d = start(launcher());
		// Emptied first, because the external folder survives from earlier tests.
		File folder = new File(com.selrerel.notes.utils.Preferences.GetRootDirectory(context), "Backup");
		for (File old : folder.exists() ? folder.listFiles() : new File[0]) {
			old.delete();
		}
		folder.delete();
		// A plain file named Backup stops the backup folder from being created.
		assertTrue(folder.createNewFile()); // a file where the folder should be: the copy cannot be written
		try {
			menu(d, context.getString(R.string.dashboard_menu_backup_db));
			String toast = ShadowToast.getTextOfLatestToast();
			// String.valueOf gives "null" when no toast was shown, so the failure message shows
			// the actual value instead of throwing.
			assertTrue(toast, String.valueOf(toast).startsWith("Back-up failed - "));
		} finally {
			// Removes the blocking file so later backups can create the folder.
			folder.delete();
		}
	}

	@Test
	public void restoreReplacesTheDatabaseWithThePickedBackup() throws Exception {
		dashboard d = start(launcher());
		File backup = backUp(d);
		insertNote("After backup", "goes away");
		// Shows that the database differs from the backup before the restore. ISO-8859-1 maps each
		// byte to one character, so comparing the strings compares the bytes.
		assertFalse(new String(Files.readAllBytes(database().toPath()), "ISO-8859-1").equals(
				new String(Files.readAllBytes(backup.toPath()), "ISO-8859-1")));

		restore(d, backup);
		// the import ran; its end (a toast and leaving the process to restart) is not run here
		assertArrayEquals(Files.readAllBytes(backup.toPath()), Files.readAllBytes(database().toPath()));
	}

	@Test
	public void restoreOfAMissingFileKeepsTheDatabase() {
		start(launcher());
		insertNote("Kept", "through a failed restore");
		dashboard d = start(launcher());
		int notes = count(d, R.id.NrOfNotesButtonDashBoard);
		// A path under the app's files folder that no test creates.
		File missing = new File(context.getFilesDir(), "no-such-backup.db");
		restore(d, missing);
		idle();
		// The toast carries the missing file's full path.
		assertEquals("Import failed - Database - " + missing.getPath() + " - backup file does not exist, cannot import.",
				ShadowToast.getTextOfLatestToast());
		// Runs the application's startup again, as the next launch would, before the counts are
		// compared.
		RuntimeEnvironment.getApplication().onCreate(); // the app's next start
		// The note count is unchanged, so the failed import left the database as it was.
		assertEquals(notes, count(start(launcher()), R.id.NrOfNotesButtonDashBoard));
	}

	@Test
	public void menuItemsStartTheirScreens() {
		dashboard d = start(launcher());
		menu(d, context.getString(R.string.dashboard_menu_upgrade_to_b_noted_pro));
		assertEquals(UpgradeToProVersionActivity.class.getName(), screenOf(next(d)));
		menu(d, context.getString(R.string.dashboard_menu_user_profiles));
		assertEquals(UserList.class.getName(), screenOf(next(d)));
		menu(d, context.getString(R.string.dashboard_tell_your_friends_menu));
		Intent chooser = next(d);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent, which carries the text to send.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(context.getString(R.string.dashboard_tell_your_friends_content), share.getStringExtra(Intent.EXTRA_TEXT));
		menu(d, context.getString(R.string.dashboard_menu_visit_b_noted_blog));
		Intent blog = next(d);
		assertEquals(Intent.ACTION_VIEW, blog.getAction());
		assertEquals("http", blog.getData().getScheme());
		menu(d, context.getString(R.string.menu_about));
		Intent about = next(d);
		About a = Robolectric.buildActivity(About.class, about).setup().get();
		assertEquals(context.getString(R.string.AboutText), text(a.findViewById(R.id.AboutTextViewAbout)));
	}

	@Test
	public void upgradeScreenButtonsAct() {
		dashboard d = start(launcher());
		menu(d, context.getString(R.string.dashboard_menu_upgrade_to_b_noted_pro));
		UpgradeToProVersionActivity up = Robolectric.buildActivity(UpgradeToProVersionActivity.class, next(d)).setup().get();
		// no network here: the download goes through a proxy setting that points at a closed port of this machine
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", "9");
		try {
			up.findViewById(R.id.DownloadBLicensedButton).performClick();
		} finally {
			// Cleared in finally so later tests in the same JVM do not go through the proxy.
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
		// The failed download shows the install error toast.
		assertEquals(context.getString(R.string.BPro_install_error), ShadowToast.getTextOfLatestToast());
		up.findViewById(R.id.BuyViaAndroidMarket).performClick();
		Intent market = next(up);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.selrerel.licenses"), market.getData());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // real picture files, decoded as the device does
	public void takePictureActionCreatesNoteWithThePicture() throws Exception {
		// This action makes the dashboard ask for a picture as soon as it starts.
		dashboard d = start(new Intent("com.selrerel.notes.TAKE_PICTURE"));
		Intent camera = next(d);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// the camera writes its picture where asked and answers without data
		try (OutputStream o = cr.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
			// An 8x8 JPEG is enough for BitmapFactory to decode it later.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
		}
		// Null data, as from a camera that only writes to EXTRA_OUTPUT; the dashboard must use the
		// URI it passed.
		shadowOf(d).receiveResult(camera, Activity.RESULT_OK, null);

		Intent opened = next(d);
		assertEquals(NoteDetail.class.getName(), screenOf(opened));
		long noteId = ContentUris.parseId(opened.getData());
		assertTrue(column(noteId, "title").startsWith("Picture taken"));
		// The note's attachment row gives the media store id, and that id must open a picture that
		// decodes.
		try (Cursor att = cr.query(Uri.withAppendedPath(Notes.NOTE_PICTURES_URI, String.valueOf(noteId)), null, null, null, null)) {
			assertTrue(att.moveToFirst());
			Uri picture = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					att.getLong(att.getColumnIndexOrThrow("attachment_id")));
			try (InputStream in = cr.openInputStream(picture)) {
				assertNotNull(BitmapFactory.decodeStream(in)); // the note's picture is in the media store
			}
		}
	}

	@Test
	public void countsFollowChangesMadeElsewhereOnResume() {
		dashboard d = start(launcher());
		int notes = count(d, R.id.NrOfNotesButtonDashBoard);
		int folders = count(d, R.id.NrOfFoldersButtonDashBoard);
		// The dashboard is stopped but not destroyed, as when another screen covers it.
		dash.pause().stop(); // another screen is in front and adds a folder
		insertFolder("Private");
		idle();
		// The counts must update on resume without the dashboard being created again.
		dash.restart().start().resume();
		idle();
		assertEquals(folders + 1, count(d, R.id.NrOfFoldersButtonDashBoard));
		// The cursors the activity manages must still be usable after the restart.
		assertManagedCursorsOpen(d);
		dash.pause().stop(); // and then a note
		insertNote("Elsewhere", "added in another screen");
		idle();
		dash.restart().start().resume();
		idle();
		assertEquals(notes + 1, count(d, R.id.NrOfNotesButtonDashBoard));
		dash.pause().stop().destroy(); // a closed dashboard watches nothing
		// Destroying the dashboard must unregister every observer it put on the notes URI.
		assertEquals(0, shadowOf(d.getContentResolver()).getContentObservers(Notes.ALL_NOTES_URI).size());
	}

	// --- helpers

	private dashboard start(Intent intent) {
		// Also keeps the controller in dash for the lifecycle tests.
		dash = startDashboard(intent);
		return dash.get();
	}

	/** Menu Backup; returns the one file it adds to the app's folder Backup/. */
	private File backUp(dashboard d) {
		File folder = new File(com.selrerel.notes.utils.Preferences.GetRootDirectory(context), "Backup");
		// the external folder outlives a test, and backups made in the same second share a name
		for (File old : folder.exists() ? folder.listFiles() : new File[0]) {
			old.delete();
		}
		menu(d, context.getString(R.string.dashboard_menu_backup_db));
		// Exactly one file means the menu action wrote its backup synchronously.
		assertEquals(1, folder.listFiles().length);
		return folder.listFiles()[0];
	}

	/** Menu Restore, confirmed; an installed file picker answers with this file. */
	private void restore(dashboard d, File picked) {
		ResolveInfo picker = new ResolveInfo();
		picker.activityInfo = new android.content.pm.ActivityInfo();
		picker.activityInfo.packageName = "org.example.files";
		picker.activityInfo.name = "Picker";
		// Without an activity registered for GET_CONTENT, the pick intent would have nothing to
		// resolve to.
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT), picker);
		menu(d, context.getString(R.string.menu_restore_backup));
		// Confirms the dialog that asks before a restore.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent pick = next(d);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// Answers the pick with a file URI, as a file picker would.
		shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
	}

	private static File database() {
		// DB_PATH is expected to end in a separator, since the name is appended straight to it.
		return new File(DatabaseHelper.DB_PATH + DatabaseHelper.DB_NAME);
	}
}
