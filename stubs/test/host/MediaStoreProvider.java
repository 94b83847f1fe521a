// Host stand-in for the device's media store of images (authority "media",
// MediaStore.Images.Media.EXTERNAL_CONTENT_URI = content://media/external/images/media), which Robolectric
// lacks. It keeps image rows (_id, _data, _display_name, _size, mime_type, title, ...) in an in-memory SQLite
// table and answers queries with the caller's selection, on the collection or on .../media/<id>. A new row
// without _data gets a file under the external Pictures folder, which openFile writes (as insertImage does).
// It also answers the media scanner's "scan_file" call (MediaStore.scanFile) with the file's row.
// Tests and the start register it: Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

public class MediaStoreProvider extends ContentProvider {

	private SQLiteDatabase mDb;

	@Override
	public boolean onCreate() {
		mDb = SQLiteDatabase.create(null);
		mDb.execSQL("create table images (_id integer primary key autoincrement, _data text, _display_name text,"
				+ " _size integer, mime_type text, title text, description text, date_added integer,"
				+ " date_modified integer, is_pending integer default 0)");
		return true;
	}

	/** The row id when the uri names one row (.../media/<id>), else -1. */
	private static long rowId(Uri uri) {
		String last = uri.getLastPathSegment();
		return last != null && TextUtils.isDigitsOnly(last) ? ContentUris.parseId(uri) : -1;
	}

	private static String where(Uri uri, String selection) {
		return rowId(uri) < 0 ? selection : DatabaseUtils.concatenateWhere("_id = ?", selection);
	}

	private static String[] whereArgs(Uri uri, String[] selectionArgs) {
		long id = rowId(uri);
		if (id < 0) {
			return selectionArgs;
		}
		String[] idArg = { String.valueOf(id) };
		return selectionArgs == null ? idArg : DatabaseUtils.appendSelectionArgs(idArg, selectionArgs);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = mDb.query("images", projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = mDb.insertOrThrow("images", null, values);
		ContentValues filled = new ContentValues();
		if (!values.containsKey("_data")) {
			File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// The file is always named image_<id>.jpg here, whatever the _display_name, while the
			// device media store builds the name from _display_name.
			filled.put("_data", new File(pictures, "image_" + id + ".jpg").getAbsolutePath());
		}
		if (!values.containsKey("title")) {
			filled.put("title", values.getAsString("_display_name"));
		}
		if (filled.size() > 0) {
			mDb.update("images", filled, "_id = ?", new String[] { String.valueOf(id) });
		}
		Uri rowUri = ContentUris.withAppendedId(uri, id);
		getContext().getContentResolver().notifyChange(rowUri, null);
		return rowUri;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = mDb.update("images", values, where(uri, selection), whereArgs(uri, selectionArgs));
		// the media store takes a row's size from its file
		Cursor c = mDb.query("images", new String[] { "_id", "_data" }, where(uri, selection), whereArgs(uri, selectionArgs),
				null, null, null);
		while (c.moveToNext()) {
			File f = c.isNull(1) ? null : new File(c.getString(1));
			if (f != null && f.isFile()) {
				mDb.execSQL("update images set _size = ? where _id = ?", new Object[] { f.length(), c.getLong(0) });
			}
		}
		c.close();
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Only the rows are removed here, while the device media store also deletes each row's
		// file.
		int count = mDb.delete("images", where(uri, selection), whereArgs(uri, selectionArgs));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// A single row gets vnd.android.cursor.item/image here, while the device media store
		// answers with that row's own mime_type.
		return rowId(uri) < 0 ? "vnd.android.cursor.dir/image" : "vnd.android.cursor.item/image";
	}

	/**
	 * The media scanner's "scan_file" call (MediaStore.scanFile, which the framework makes for a file:// camera
	 * output): the file's row, added when new, as Intent.EXTRA_STREAM.
	 */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		if (!"scan_file".equals(method)) {
			return super.call(method, arg, extras);
		}
		File file = new File(arg);
		Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Cursor c = mDb.query("images", new String[] { "_id" }, "_data = ?", new String[] { file.getAbsolutePath() },
				null, null, null);
		Uri row = c.moveToFirst() ? ContentUris.withAppendedId(images, c.getLong(0)) : null;
		c.close();
		if (row == null) {
			ContentValues v = new ContentValues();
			v.put("_data", file.getAbsolutePath());
			v.put("_display_name", file.getName());
			v.put("_size", file.length());
			v.put("mime_type", URLConnection.guessContentTypeFromName(file.getName()));
			row = insert(images, v);
		}
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, row);
		return out;
	}

	/** Opens the file named by the row's _data (writing creates its folder). */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Cursor c = query(uri, new String[] { "_data" }, null, null, null);
		String path = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		if (path == null) {
			throw new FileNotFoundException("No image file for " + uri);
		}
		File file = new File(path);
		if (!"r".equals(mode)) {
			file.getParentFile().mkdirs();
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
	}
}
