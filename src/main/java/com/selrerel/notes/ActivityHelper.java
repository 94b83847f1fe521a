/*
 * Turns a note row into intents, dialogs and files for the screen that owns it. Every note action
 * reads its columns from the cursor the caller passes, which must already sit on the note's row.
 * The send, mail, share and export paths all build their text through getText, so a decrypted
 * password reaches each of them the same way. Results go back to the owning activity: the editor
 * through onActivityResult with request code 1, deletion by finishing it. Export failures end in a
 * dialog rather than an exception.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.utils.Encryption;
import com.selrerel.notes.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Actions shared by the screens: going home, the upgrade screen, telling friends, and the note
 * actions of NoteDetail (edit, delete, mail, share, duplicate, export). Screens create it in a
 * field initializer, so the constructor only keeps the activity.
 */
public class ActivityHelper {

	private static final String LOG_TAG = "b-noted ActivityHelper";

	/** Request code of the note editor; NoteDetail.onActivityResult handles it. */
	public static final int EDIT_NOTE_REQUEST_CODE = 1;
	/** Extra the note editor reads to edit an encrypted note in plain text. */
	public static final String EXTRA_PASSWORD_DECRYPTED = "passwordDecrypted";
	private static final String EXPORT_FOLDER = "Export";
	private static final String DROPBOX_PACKAGE = "com.dropbox.android";

	private final Activity mActivity;

	public ActivityHelper(Activity activity) {
		mActivity = activity;
	}

	/**
	 * The versionCode of the package that holds the given class, 0 if it cannot be read.
	 */
	public static int getVersionCode(Context context, Class<?> cls) {
		try {
			// ComponentName(Context, Class) takes its package name from the context, so the number
			// read is that of the context's package. NameNotFoundException gives 0.
			String packageName = new android.content.ComponentName(context, cls).getPackageName();
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(LOG_TAG, "Package not found", e);
			return 0;
		}
	}

	public void goHome() {
		Intent intent = new Intent(mActivity, dashboard.class);
		// With CLEAR_TOP, a dashboard already in the task is brought forward and the screens above
		// it are closed, instead of a new dashboard being stacked on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mActivity.startActivity(intent);
	}

	public void showUpgradeToProVersionDialogWindow() {
		mActivity.startActivity(new Intent(mActivity, UpgradeToProVersionActivity.class));
	}

	public void tellYourFriends() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.dashboard_tell_your_friends_title));
		intent.putExtra(Intent.EXTRA_TEXT, mActivity.getString(R.string.dashboard_tell_your_friends_content));
		mActivity.startActivity(Intent.createChooser(intent,
				mActivity.getString(R.string.dashboard_tell_your_friends_menu)));
	}

	public void editNote(Long rowId, Cursor cursor) {
		editNote(rowId, cursor, null);
	}

	/**
	 * Opens the note editor on the note's URI for result (request code 1). With a decrypted
	 * password the editor shows the decrypted text and saves it encrypted again.
	 */
	public void editNote(Long rowId, Cursor cursor, String decryptedPassword) {
		Intent intent = new Intent(Intent.ACTION_EDIT,
				Uri.withAppendedPath(Notes.NOTE_ID_URI, String.valueOf(rowId)));
		// An empty password counts as none, so the editor opens the stored text as it is.
		if (decryptedPassword != null && decryptedPassword.length() > 0) {
			intent.putExtra(EXTRA_PASSWORD_DECRYPTED, decryptedPassword);
		}
		mActivity.startActivityForResult(intent, EDIT_NOTE_REQUEST_CODE);
	}

	/**
	 * Asks first; on yes deletes the note through NotesProvider (which removes its comments and
	 * attachments) and closes the screen.
	 */
	public void deleteNote(Cursor cursor) {
		// The id is read before the dialog shows, so the listener keeps only this long and not the
		// cursor.
		final long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
		new AlertDialog.Builder(mActivity)
				.setTitle(R.string.delete_title)
				.setMessage(R.string.delete_message)
				.setPositiveButton(R.string.yes_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mActivity.getContentResolver().delete(
								Uri.withAppendedPath(Notes.NOTE_ID_URI, String.valueOf(rowId)), null, null);
						mActivity.finish();
					}
				})
				.setNegativeButton(R.string.no_button, null)
				.show();
	}

	public void mailNote(Cursor cursor) {
		mailNote(cursor, null);
	}

	public void mailNote(Cursor cursor, String decryptedPassword) {
		Intent intent = sendIntent(cursor, decryptedPassword);
		// message/rfc822 limits the chooser to apps that handle mail, while shareNote's text/plain
		// offers any app that takes text.
		intent.setType("message/rfc822");
		mActivity.startActivity(Intent.createChooser(intent, mActivity.getString(R.string.menu_email)));
	}

	public void shareNote(Cursor cursor) {
		shareNote(cursor, null);
	}

	public void shareNote(Cursor cursor, String decryptedPassword) {
		Intent intent = sendIntent(cursor, decryptedPassword);
		intent.setType("text/plain");
		mActivity.startActivity(Intent.createChooser(intent,
				mActivity.getString(R.string.NoteDetail_menu_share_note)));
	}

	/**
	 * Inserts a new note with the same fields (title, texts, folder, colour, favourite and
	 * encryption) and opens it.
	 */
	public void duplicateNote(Cursor cursor) {
		ContentValues values = new ContentValues();
		// Text columns are copied as strings and the others as ints. For an encrypted note, the
		// stored encrypted texts and the password columns go across unchanged, so the copy stays
		// encrypted in the same way.
		for (String column : new String[] { Notes.TITLE, Notes.CONTENT, Notes.CONTENT_SOURCE,
				Notes.ENCRYPTION_PASSWORD, Notes.PASSWORD_HINT }) {
			values.put(column, cursor.getString(cursor.getColumnIndexOrThrow(column)));
		}
		for (String column : new String[] { Notes.CATEGORY_ID, Notes.COLOR_ID, Notes.NOTE_VERSION,
				Notes.IS_FAVORITE, Notes.IS_ENCRYPTED }) {
			values.put(column, cursor.getInt(cursor.getColumnIndexOrThrow(column)));
		}
		// The insert goes to the note URI with id -1. If the provider returns no URI, nothing is
		// opened and no message is shown.
		Uri uri = mActivity.getContentResolver().insert(
				Uri.withAppendedPath(Notes.NOTE_ID_URI, "-1"), values);
		if (uri != null) {
			mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	public void exportNote(Cursor cursor) {
		exportNote(cursor, null);
	}

	/**
	 * Writes the note as a .txt file under the app's folder and tells where, or why it failed.
	 */
	public void exportNote(Cursor cursor, String decryptedPassword) {
		try {
			File file = writeExportFile(cursor, decryptedPassword);
			new AlertDialog.Builder(mActivity)
					.setTitle(R.string.export_success_title)
					.setMessage(mActivity.getString(R.string.export_success, file.getAbsolutePath()))
					.setPositiveButton(R.string.export_dismiss_button, null)
					.show();
		} catch (IOException e) {
			showExportFailure(e);
		}
	}

	public void exportNoteToDropbox(Cursor cursor) {
		exportNoteToDropbox(cursor, null);
	}

	/**
	 * Exports the note and hands the file to the Dropbox app.
	 */
	public void exportNoteToDropbox(Cursor cursor, String decryptedPassword) {
		File file;
		try {
			file = writeExportFile(cursor, decryptedPassword);
		} catch (IOException e) {
			showExportFailure(e);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// setPackage sends the intent to the Dropbox app only, so without that app startActivity
		// throws ActivityNotFoundException, which becomes a toast. The file was written first, so
		// it stays in the export folder either way.
		intent.setPackage(DROPBOX_PACKAGE);
		intent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		try {
			mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mActivity, R.string.DropboxActivity_no_access, Toast.LENGTH_LONG).show();
		}
	}

	private Intent sendIntent(Cursor cursor, String decryptedPassword) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, getTitle(cursor));
		intent.putExtra(Intent.EXTRA_TEXT, getText(cursor, decryptedPassword));
		return intent;
	}

	private static String getTitle(Cursor cursor) {
		String title = cursor.getString(cursor.getColumnIndexOrThrow(Notes.TITLE));
		return title == null ? "" : title;
	}

	/**
	 * The note's plain text: its source text, else its content without HTML; decrypted when a
	 * password is given.
	 */
	private static String getText(Cursor cursor, String decryptedPassword) {
		// Decryption needs both a non-empty password and IS_ENCRYPTED equal to 1, so a password
		// passed with a plain note is ignored.
		boolean decrypt = decryptedPassword != null && decryptedPassword.length() > 0
				&& cursor.getInt(cursor.getColumnIndexOrThrow(Notes.IS_ENCRYPTED)) == 1;
		Encryption enc = new Encryption();
		String text = cursor.getString(cursor.getColumnIndexOrThrow(Notes.CONTENT_SOURCE));
		if (decrypt) {
			text = enc.decryptString(text, decryptedPassword);
		}
		// A null or empty source falls back to the HTML content, which Html.fromHtml turns into
		// plain text and trim cuts. For example, content "a<br />b" gives "a" and "b" on two
		// lines. A null content gives an empty string.
		if (text == null || text.length() == 0) {
			text = cursor.getString(cursor.getColumnIndexOrThrow(Notes.CONTENT));
			if (decrypt) {
				text = enc.decryptString(text, decryptedPassword);
			}
			text = text == null ? "" : Html.fromHtml(text).toString().trim();
		}
		return text;
	}

	private File writeExportFile(Cursor cursor, String decryptedPassword) throws IOException {
		File folder = FileUtil.makeDirectory(mActivity.getBaseContext(), EXPORT_FOLDER);
		// The message is the missing-storage string because showExportFailure compares the
		// exception's message with it to choose what to show.
		if (!folder.isDirectory()) {
			throw new IOException(mActivity.getString(R.string.export_failure_missing_sd));
		}
		String title = getTitle(cursor);
		// Every character except ASCII letters, digits, underscore, hyphen and space becomes an
		// underscore: "Shop: milk/eggs" gives "Shop_ milk_eggs". A title that trims to nothing,
		// such as one of only spaces, becomes note_<id>. Two notes with the same cleaned title
		// write to the same file, and the later export replaces the earlier one.
		String name = title.replaceAll("[^\\w\\- ]", "_").trim();
		if (name.length() == 0) {
			name = "note_" + cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
		}
		File file = new File(folder, name + ".txt");
		// The file holds the title, a blank line and the plain text, in UTF-8. Closing in finally
		// releases the file even when a write fails, and the IOException still reaches the caller.
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			writer.write(title);
			writer.write("\n\n");
			writer.write(getText(cursor, decryptedPassword));
		} finally {
			writer.close();
		}
		return file;
	}

	private void showExportFailure(IOException e) {
		Log.e(LOG_TAG, "Export failed", e);
		// Any IOException other than the missing-storage one gets the general I/O message, so
		// system error texts never reach the dialog. The full exception goes to the log.
		String message = mActivity.getString(R.string.export_failure_missing_sd).equals(e.getMessage())
				? e.getMessage() : mActivity.getString(R.string.export_failure_io_error);
		new AlertDialog.Builder(mActivity)
				.setTitle(R.string.export_failure_title)
				.setMessage(message)
				.setPositiveButton(R.string.export_dismiss_button, null)
				.show();
	}
}
