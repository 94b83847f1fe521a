/*
 * Serves the users table through content URIs: users for the whole table, user/ID/<id> for one row
 * and users/<name> for a lookup by username. Every operation classifies its URI with the shared
 * URI_MATCHER and opens the database from BiNApplication's helper on each call. After a write it
 * notifies both the affected URI and ALL_USERS_URI, so observers of the list refresh. Deleting a
 * user also deletes that user's rows from the notes, attachments, categories, colors, config, tag
 * and tag member tables.
 */
package com.selrerel.notes.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selrerel.notes.BiNApplication;

import java.util.Date;

/**
 * A content provider that allows content providers to query on activities such as showing all users, selecting a certain user from the list, adding a new user,
 * deleting a user, editing an existing user.
 */
public class UsersProvider extends ContentProvider {
	public static final String LOG_TAG = "b-noted UsersProvider";

	// Uri Matcher
	private static final int USERS = 1;
	private static final int USER_ID = 2;
	private static final int USER_NAME = 3;

	private static final UriMatcher URI_MATCHER;	
	static {
		// NO_MATCH is returned for URIs that fit none of the patterns, and every method turns that
		// into IllegalArgumentException.
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		URI_MATCHER.addURI(UserContracts.USERS_AUTHORITY, "user/ID/*", USER_ID);
		URI_MATCHER.addURI(UserContracts.USERS_AUTHORITY, "users", USERS);
		URI_MATCHER.addURI(UserContracts.USERS_AUTHORITY, "users/*", USER_NAME);
	}

	/**
	 * Nothing to set up; the database is obtained from {@link BiNApplication} on demand.
	 */
	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * Handles all the user selections and their respective Uri's
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String orderBy = null;
		// Holds the value taken from the URI. In the query it is merged ahead of any caller
		// arguments, because the appendWhere condition comes before the caller's selection in the
		// built WHERE clause. For example, users/alice with selection email=? and args [x] binds
		// [alice, x].
		String[] selectionArgsFromUri = null;

		switch (URI_MATCHER.match(uri)) {
		case USERS:
			qb.setTables("users");
			orderBy = UserContracts.Users.DEFAULT_SORT_ORDER;
			break;
		// No default ordering is set for a single-row lookup.
		case USER_ID:
			qb.setTables("users");
			qb.appendWhere(UserContracts.Users._ID + "=?");
			selectionArgsFromUri = new String[]{uri.getLastPathSegment()};
			break;
		case USER_NAME:
			qb.setTables("users");
			qb.appendWhere(UserContracts.Users.USERNAME + "=?");
			selectionArgsFromUri = new String[]{uri.getLastPathSegment()};
			orderBy = UserContracts.Users.DEFAULT_SORT_ORDER;
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// A caller-supplied sort order always overrides the per-URI default.
		if (!TextUtils.isEmpty(sortOrder)) {
			orderBy = sortOrder;
		}

		SQLiteDatabase mDb = BiNApplication.getDatabaseHelper(getContext()).getReadableDatabase();
		/* Please see SQLiteQueryBuilder for the query() method details. */
		Cursor c = qb.query(
				mDb,				// Readable database
				projection,			// Which columns to return
				selection,			// Which rows to return
				selectionArgs == null ? selectionArgsFromUri	// Selection arguments
						: DatabaseUtils.appendSelectionArgs(selectionArgsFromUri, selectionArgs),
				null,				// Group-by statements
				null,				// Having clauses
				orderBy				// Order by statements
				);
		return c;
	}

	/**
	 * Returns the MIME type for the given Uri
	 */
	@Override
	public String getType(Uri uri) {
		String s;
		// USER_NAME URIs get no MIME type here and fall through to the exception.
		switch (URI_MATCHER.match(uri)) {
		case USERS:
			s = "vnd.android.cursor.dir/vnd.selrerel.user";
			break;
		case USER_ID:
			s = "vnd.android.cursor.item/vnd.selrerel.user";
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}

		return s;
	}

	/**
	 * All the inserts that happen here for the user model
	 */
	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {

		// Prep the values to be inserted
		ContentValues values;
		// Works on a copy, so the caller's ContentValues is never changed by the defaults added
		// below.
		if (initialValues != null) {
			values = new ContentValues(initialValues);
		} else {
			values = new ContentValues();
		}

		if (URI_MATCHER.match(uri) != USER_ID) {
			throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// Missing columns get defaults: a created timestamp formatted with
		// DatabaseHelper.FORMATTER_WITH_SECONDS, and empty strings for the text columns, so the
		// values passed to insert are never empty.
		if (values.containsKey(UserContracts.Users.CREATED) == false) {
			values.put(UserContracts.Users.CREATED, String.valueOf(DatabaseHelper.FORMATTER_WITH_SECONDS.format(new Date())));
		}

		if (values.containsKey(UserContracts.Users.USERNAME) == false) {
			values.put(UserContracts.Users.USERNAME, "");
		}
		if (values.containsKey(UserContracts.Users.PASSWORD) == false) {
			values.put(UserContracts.Users.PASSWORD, "");
		}
		if (values.containsKey(UserContracts.Users.EMAIL) == false) {
			values.put(UserContracts.Users.EMAIL, "");
		}
		if (values.containsKey(UserContracts.Users.FIRSTNAME) == false) {
			values.put(UserContracts.Users.FIRSTNAME, "");
		}
		if (values.containsKey(UserContracts.Users.LASTNAME) == false) {
			values.put(UserContracts.Users.LASTNAME, "");
		}
		long rowID;

		// Grab a writable database
		SQLiteDatabase mDb = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();

		// Perform the insert and return the user, via content URI, created.
		rowID = mDb.insert("users", UserContracts.Users.USERNAME, values);
		
		// SQLiteDatabase.insert returns -1 on failure, so only a positive id counts as success.
		// The returned URI is USER_ID_URI plus that id, e.g. user/ID/7, which this provider
		// matches as USER_ID.
		Log.i(LOG_TAG, "inserted new user with ID: " + String.valueOf(rowID));

		if (rowID > 0) {
			Uri newUri = Uri.withAppendedPath(UserContracts.Users.USER_ID_URI, String.valueOf(rowID));
			getContext().getContentResolver().notifyChange(newUri, null);
			getContext().getContentResolver().notifyChange(UserContracts.Users.ALL_USERS_URI, null);
			return newUri;
		}
		throw new SQLException("Failed to insert row into " + uri);
	}

	/**
	 * This is where all user deletions will happen
	 * @throws UnsupportedOperationException
	 */
	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		// The whole-collection URI is refused before matching: nothing is deleted, no change is
		// notified and -1 is returned.
		if (UserContracts.Users.ALL_USERS_URI.equals(uri)) {
			return -1;
		}

		int count = 0;
		SQLiteDatabase db = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();
		switch (URI_MATCHER.match(uri)) {
		case USERS:
			db.delete("users", where, whereArgs);
			break;
		case USER_ID:
			// A single-user delete takes its target only from the URI; a where clause or arguments
			// cause an exception.
			if (!TextUtils.isEmpty(where) || whereArgs != null) {
				throw new UnsupportedOperationException("Cannot update user using where clause");
			}
			String userId = uri.getLastPathSegment();
			// The user with ID 1 is never deleted; other users are removed with all their data
			if (!userId.equals("1")) {
				// count adds up the rows removed from all eight tables; for example, the user row
				// plus three notes gives 4.
				count = db.delete("users", "_id=?", new String[]{userId});
				count += db.delete("notes", "user_id=?", new String[]{userId});
				count += db.delete("attachments", "user_id=?", new String[]{userId});
				count += db.delete("categories", "user_id=?", new String[]{userId});
				count += db.delete("colors", "user_id=?", new String[]{userId});
				count += db.delete("config", "user_id=?", new String[]{userId});
				count += db.delete("tag_members", "user_id=?", new String[]{userId});
				count += db.delete("tags", "user_id=?", new String[]{userId});
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// Observers are notified even when no row was removed, such as for user 1.
		getContext().getContentResolver().notifyChange(uri, null);
		getContext().getContentResolver().notifyChange(UserContracts.Users.ALL_USERS_URI, null);

		return count;
	}

	/**
	 * Updates a user in the {@link BiNoted} database
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {

		SQLiteDatabase db = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();

		final int match = URI_MATCHER.match(uri);
		int count;
		switch (match) {
		case USERS:
			count = db.update("users", values, where, whereArgs);
			break;
		case USER_ID:
			// The id argument comes first because concatenateWhere puts _id=? before the caller's
			// where. For example, where email=? with args [x] on user/ID/3 becomes (_id=?) AND
			// (email=?), bound to [3, x].
			String[] idArgs = new String[]{uri.getLastPathSegment()};
			count = db.update("users", values, DatabaseUtils.concatenateWhere("_id=?", where),
					whereArgs == null ? idArgs : DatabaseUtils.appendSelectionArgs(idArgs, whereArgs));
			break;
		default:
			// Username URIs and unmatched URIs cannot be updated and end here.
			throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// Both the given URI and the list URI are notified regardless of the update count.
		getContext().getContentResolver().notifyChange(uri, null);
		getContext().getContentResolver().notifyChange(UserContracts.Users.ALL_USERS_URI, null);

		return count;
	}
}
