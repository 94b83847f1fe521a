/*
 * Exposes the notes database through content URIs: a static UriMatcher maps each path to an int
 * code, and query, insert, update and delete switch on that code to choose a table or view and
 * build a where clause restricted to the active user id from Preferences. Reads go through
 * SQLiteQueryBuilder against views such as vNotes and vAllNotes, while writes go to notes,
 * attachments and tag_members through the shared database helper. Inserting a comment also adds an
 * attachments row whose owner_path records its chain of ancestors, and deleteNote uses that path
 * to remove a note's whole comment subtree. Writes notify both the given URI and the all-notes URI
 * so observing cursors reload.
 */
package com.selrerel.notes.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.selrerel.notes.BiNApplication;
import com.selrerel.notes.utils.Preferences;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

public class NotesProvider extends ContentProvider {
	private static final String LOG_TAG = "b-noted NotesProvider";

	// URI pattern types, used as match

	private static final UriMatcher URI_MATCHER;

	/**
	 * Codes returned by URI_MATCHER and switched on in every CRUD method; each must stay unique or
	 * two paths would run the same branch.
	 */
	private static final int NOTES = 1;
	private static final int NOTE_NAME = 2;
	private static final int NOTE_SEARCH = 3;
	private static final int NOTE_CATEGORY = 4;
	private static final int NOTE_ID = 5;
	private static final int NOTE_COMMENTS = 6;
	private static final int NOTE_TAG_SEARCH = 7;
	private static final int NOTE_PICTURES = 8;
	private static final int NOTE_COLOR = 9;
	private static final int NOTE_TAG = 10;
	private static final int NOTES_DASHBOARD = 11;
	private static final int NOTES_DASHBOARD_COUNT = 12;
	private static final int NOTE_IS_FAVORITE = 13;
	private static final int NOTES_FAVORITES = 14;
	private static final int NOTE_ENCRYPT = 15;
	private static final int NOTE_TAGS_UPDATE = 16;
	private static final int NOTES_RELATED_BY_TAGS = 17;
	private static final int NOTES_BACKUP = 18;
	private static final int NOTES_RESTORE = 19;
	private static final int NOTES_CLOSE_DATABASE = 20;

	/**
	 * Created in onCreate and read by nearly every clause for the active user id, so no query or
	 * write can run before onCreate.
	 */
	private Preferences prefs;

	static {
		// NO_MATCH makes unregistered paths return -1, which falls to the default branches that
		// throw IllegalArgumentException.
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

		URI_MATCHER.addURI("com.selrerel.notes", "notes", NOTES);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/backup", NOTES_BACKUP);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/closedatabase", NOTES_CLOSE_DATABASE);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/dashboard", NOTES_DASHBOARD);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/dashboard/count", NOTES_DASHBOARD_COUNT);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/category/*", NOTE_CATEGORY);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/color/*", NOTE_COLOR);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/favorites", NOTES_FAVORITES);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/relatedbytags/*", NOTES_RELATED_BY_TAGS);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/restore", NOTES_RESTORE);
		URI_MATCHER.addURI("com.selrerel.notes", "notes/tags", NOTE_TAG);
		// Registered after the literal notes/... paths because UriMatcher takes the first child
		// that matches, so notes/favorites resolves to NOTES_FAVORITES rather than to a note
		// titled favorites.
		URI_MATCHER.addURI("com.selrerel.notes", "notes/*", NOTE_NAME);
		URI_MATCHER.addURI("com.selrerel.notes", "note/comments/*", NOTE_COMMENTS);
		URI_MATCHER.addURI("com.selrerel.notes", "note/encrypt/*", NOTE_ENCRYPT);
		URI_MATCHER.addURI("com.selrerel.notes", "note/ID/*", NOTE_ID);
		URI_MATCHER.addURI("com.selrerel.notes", "note/isFavorite/*", NOTE_IS_FAVORITE);
		URI_MATCHER.addURI("com.selrerel.notes", "note/search/*", NOTE_SEARCH);
		URI_MATCHER.addURI("com.selrerel.notes", "note/tag/*", NOTE_TAG_SEARCH);
		URI_MATCHER.addURI("com.selrerel.notes", "note/pictures/*", NOTE_PICTURES);
		URI_MATCHER.addURI("com.selrerel.notes", "note/updatetags/*", NOTE_TAGS_UPDATE);
	}

	private static HashMap<String, String> NOTES_LIST_PROJECTION_MAP;

	static {
		NOTES_LIST_PROJECTION_MAP = new HashMap<String, String>();
		NOTES_LIST_PROJECTION_MAP.put("_id", "notes._id");
		NOTES_LIST_PROJECTION_MAP.put("root_owner_id", "attachments.root_owner_id");
		NOTES_LIST_PROJECTION_MAP.put("title", "notes.title");
		NOTES_LIST_PROJECTION_MAP.put("content", "notes.content");
		NOTES_LIST_PROJECTION_MAP.put("category_id", "notes.category_id");
		NOTES_LIST_PROJECTION_MAP.put("created", "notes.created");
		NOTES_LIST_PROJECTION_MAP.put("color_id", "notes.color_id");
		NOTES_LIST_PROJECTION_MAP.put("changed", "notes.changed");
		NOTES_LIST_PROJECTION_MAP.put("type", "notes.type");
		NOTES_LIST_PROJECTION_MAP.put("comments", "count(attachments.owner_id) as comments");
		NOTES_LIST_PROJECTION_MAP.put("content_source", "notes.content_source");
		NOTES_LIST_PROJECTION_MAP.put("note_version", "notes.note_version");
	}


	/**
	 * In NORMAL_MODE query returns its cursor; in BACKUP_RECOVERY_MODE it closes the cursor and
	 * the database and returns null.
	 */
	private static final int NORMAL_MODE = 1;
	private static final int BACKUP_RECOVERY_MODE = 2;

	@Override
	public boolean onCreate() {
		prefs = new Preferences(getContext());

		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Stays null when anything below throws, so callers get null rather than an exception.
		Cursor c = null;

		int workingMode = NORMAL_MODE;

		try {
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

			String[] selArgs = null;
			String groupBy = null;
			String limit = null;

			switch (URI_MATCHER.match(uri)) {
				case NOTES:
					// return all notes from the view vNotes
					qb.setTables("vNotes");

					// Each branch ends its where text with the user id, so rows of other users
					// never reach the cursor from these branches.
					qb.appendWhere("user_id=" + prefs.GetActiveUserId().toString());

					// Caps the full list at 100 rows, ordered by the default sort below.
					limit = "100";

					break;
				case NOTE_COMMENTS:
					qb.setTables("vComments");

					// Type 2 marks comments, matching the notesType == 2 branch in insert.
					qb.appendWhere("owner_id = ? and type = 2 and user_id=" + prefs.GetActiveUserId().toString());
					selArgs = new String[]{uri.getLastPathSegment()};
					break;

				case NOTE_NAME:
					qb.setTables("notes");
					qb.appendWhere("title=? and user_id=" + prefs.GetActiveUserId().toString());
					selArgs = new String[]{uri.getLastPathSegment()};
					break;

				//search all notes and all comments
				case NOTE_SEARCH:
					qb.setTables("vAllNotes");
					qb.appendWhere("(content_source like ? or title like ?) and user_id=" + prefs.GetActiveUserId().toString());
					// The segment is wrapped for a substring match; note/search/milk binds
					// "%milk%" to both placeholders.
					selArgs = new String[]{"%" + uri.getLastPathSegment() + "%", "%" + uri.getLastPathSegment() + "%"};
					break;

				case NOTE_CATEGORY:
					qb.setTables("vNotes");
					qb.appendWhere("category_id=? and user_id=" + prefs.GetActiveUserId().toString());
					selArgs = new String[]{uri.getLastPathSegment()};
					break;

				case NOTE_COLOR:
					qb.setTables("vNotes");
					qb.appendWhere("color_id=? and user_id=" + prefs.GetActiveUserId().toString());
					selArgs = new String[]{uri.getLastPathSegment()};
					break;

				case NOTE_TAG_SEARCH:
					qb.setTables("vAllNotes");
					// Matches the tag name exactly through tag_members joined to tags, then keeps
					// notes whose id is among the tagged ones.
					qb.appendWhere("_id in (select tm.note_id from tag_members as tm join tags as t on (tm.tag_id = t._id) where t.[name] = ?) and user_id=" + prefs.GetActiveUserId().toString());
					selArgs = new String[]{uri.getLastPathSegment()};
					break;
				case NOTE_TAG:
					qb.setTables("vAllNotes");
					qb.appendWhere("content_source like ? and user_id=" + prefs.GetActiveUserId().toString());
					// Returns any note whose content_source contains a '#' anywhere.
					selArgs = new String[]{"%#%"};
					break;

				case NOTE_ID:
					qb.setTables("notes");
					qb.appendWhere("_id=? and user_id=" + prefs.GetActiveUserId().toString());
					selArgs = new String[]{uri.getLastPathSegment()};
					break;
				case NOTES_RELATED_BY_TAGS:
					qb.setTables("vAllNotes");
					// Finds notes sharing at least one tag with the given note and excludes that
					// note itself; note/relatedbytags/7 binds {"7", "7"}, one for each
					// placeholder.
					qb.appendWhere("_id in (select tm.note_id from tag_members as tm where tm.tag_id in (select tm2.tag_id from tag_members as tm2 where tm2.note_id = ?)) and _id is not ? and user_id=" + prefs.GetActiveUserId().toString());
					selArgs = new String[]{uri.getLastPathSegment(), uri.getLastPathSegment()};
					limit = "15";
					break;
				case NOTES_DASHBOARD:
					qb.setTables("vNotes");
					qb.appendWhere("user_id=" + prefs.GetActiveUserId().toString());
					// With the default "changed DESC" order this yields the ten most recently
					// changed notes.
					limit = "10";
					break;

				// Same filter as the dashboard but with no limit, so every row of the user is
				// returned.
				case NOTES_DASHBOARD_COUNT:
					qb.setTables("vNotes");
					qb.appendWhere("user_id=" + prefs.GetActiveUserId().toString());
					break;
				case NOTES_FAVORITES:
					qb.setTables("vAllNotes");
					qb.appendWhere("isFavorite = 1 and user_id=" + prefs.GetActiveUserId().toString());
					break;
				case NOTE_PICTURES:
					qb.setTables("attachments");
					qb.appendWhere("attachment_type = 3 and owner_id=? and user_id=" + prefs.GetActiveUserId().toString());
					selArgs = new String[]{uri.getLastPathSegment()};
					break;
				case NOTES_BACKUP:
					// These three cases query colors only to open the database before closing it;
					// the fixed "_id" order keeps the default "changed DESC" out of this query.
					qb.setTables("colors");
					sortOrder = "_id";
					workingMode = BACKUP_RECOVERY_MODE;
					break;
				case NOTES_CLOSE_DATABASE:
					qb.setTables("colors");
					sortOrder = "_id";
					workingMode = BACKUP_RECOVERY_MODE;
					break;
				case NOTES_RESTORE:
					qb.setTables("colors");
					sortOrder = "_id";
					workingMode = BACKUP_RECOVERY_MODE;
					break;
				default:
					// Thrown inside the try, so the catch below turns an unknown URI into a null
					// return.
					throw new IllegalArgumentException("Unknown URL " + uri);
			}

			String orderBy;

			// An empty or null sortOrder falls back to newest-changed first; any other value is
			// used as given.
			if (TextUtils.isEmpty(sortOrder)) {
				orderBy = "changed DESC";
			} else {
				orderBy = sortOrder;
			}

			SQLiteDatabase mDb = BiNApplication.getDatabaseHelper(getContext()).getReadableDatabase();
			// The selection passed here is null, so the caller's selection and selectionArgs are
			// ignored; only the appendWhere text and selArgs filter rows, and groupBy is never
			// set.
			c = qb.query(mDb, projection, null, selArgs, groupBy, null, orderBy, limit);

			// Lets the cursor react when insert, update or delete call notifyChange on this URI.
			c.setNotificationUri(getContext().getContentResolver(), uri);
			// The cursor is closed before the helper and database, and c is nulled so these modes
			// hand nothing back; only NOTES_BACKUP does further work, while close-database and
			// restore just leave the database closed.
			if (workingMode != NORMAL_MODE) {
				c.close();
				BiNApplication.getDatabaseHelper().close();
				mDb.close();
				c = null;
				switch (URI_MATCHER.match(uri)) {
					case NOTES_BACKUP:
						try {
							// Runs with the database already closed; on IOException the error is
							// logged and shown as a toast, and the caller still gets null.
							BiNApplication.getDatabaseHelper().backupDataBase();
						} catch (IOException e) {
							Log.e(LOG_TAG, "back-up error: " + e.getMessage());
							Toast.makeText(getContext(), "Back-up failed - " + e.getMessage(), Toast.LENGTH_LONG).show();
						}
						break;

				}
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG, "query method error: " + ex.getMessage());
			c = null;
		}

		return c;
	}

	@Override
	public String getType(Uri uri) {
		// Only list-style codes map to the dir type and NOTE_NAME and NOTE_ID to the item type;
		// other codes such as favorites throw.
		String mimeType;
		switch (URI_MATCHER.match(uri)) {
			case NOTES:
				mimeType = "vnd.android.cursor.dir/vnd.selrerel.note";
				break;
			case NOTE_CATEGORY:
				mimeType = "vnd.android.cursor.dir/vnd.selrerel.note";
				break;
			case NOTE_NAME:
				mimeType = "vnd.android.cursor.item/vnd.selrerel.note";
				break;
			case NOTE_ID:
				mimeType = "vnd.android.cursor.item/vnd.selrerel.note";
				break;
			case NOTE_SEARCH:
				mimeType = "vnd.android.cursor.dir/vnd.selrerel.note";
				break;
			case NOTE_TAG_SEARCH:
				mimeType = "vnd.android.cursor.dir/vnd.selrerel.note";
				break;
			case NOTE_COLOR:
				mimeType = "vnd.android.cursor.dir/vnd.selrerel.note";
				break;
			case NOTE_TAG:
				mimeType = "vnd.android.cursor.dir/vnd.selrerel.note";
				break;
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}

		return mimeType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		ContentValues values;

		if (initialValues != null) {
			// Copying keeps the defaults added below out of the caller's ContentValues;
			// initialValues is still read later for owner_id and type.
			values = new ContentValues(initialValues);
		} else {
			values = new ContentValues();
		}
		Uri uriReturn = null;
		switch (URI_MATCHER.match(uri)) {
			case NOTE_ID:
				break;

			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}

		if (values.containsKey("created") == false) {
			// Missing timestamps default to the current time formatted by
			// DatabaseHelper.FORMATTER, so created and changed match on a new row.
			values.put("created", String.valueOf(DatabaseHelper.FORMATTER.format(new Date())));
		}

		if (values.containsKey("changed") == false) {
			values.put("changed", String.valueOf(DatabaseHelper.FORMATTER.format(new Date())));
		}

		if (values.containsKey("title") == false) {
			values.put("title", "");
		} else if (values.get("title") == null) {
			values.remove("title");
			values.put("title", "");
		}

		if (values.containsKey("content") == false) {
			values.put("content", "");
		}

		if (values.containsKey("content_source") == false) {
			values.put("content_source", "");
		}

		if (!values.containsKey("category_id")) {
			values.put("category_id", initialValues.getAsInteger("category_id"));
		}

		if (values.containsKey("color_id") == false) {
			values.put("color_id", 1);
		}

		if (values.containsKey("note_version") == false) {
			values.put("note_version", 2);
		}

		// owner_id is kept out of the notes row; the comment branch below reads it from
		// initialValues to build the attachments link.
		if (values.containsKey("owner_id") == true) {
			values.remove("owner_id");
		}

		if (!values.containsKey("user_id")) {
			values.put("user_id", prefs.GetActiveUserId().toString());
		}

		// Type 1 is a plain note and the default; type 2 is a comment and triggers the attachments
		// work after the insert.
		Integer notesType = 1;
		if (!values.containsKey("type")) {
			if (initialValues.getAsInteger("type") != null) {
				notesType = initialValues.getAsInteger("type");
			}

			values.put("type", notesType);
		} else {
			notesType = values.getAsInteger("type");
		}

		SQLiteDatabase db = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();

		// insert returns -1 on failure, which fails the rowID > 0 check and leads to the
		// SQLException below.
		Long rowID = db.insert("notes", "content", values);

		if (rowID > 0) {

			// The returned URI is NOTE_ID_URI with the new row id appended as its last segment.
			uriReturn = Uri.withAppendedPath(Note.Notes.NOTE_ID_URI, String.valueOf(rowID));

			// a comment: link it to its owner in the attachments table
			if (notesType == 2) {
				// The owner's type decides where the root note id comes from.
				String selectQuery = "select type from notes where _id = " + initialValues.getAsInteger("owner_id") + " and user_id=" + prefs.GetActiveUserId().toString();
				Cursor cursor = db.rawQuery(selectQuery, null);

				Integer root_owner_id;
				cursor.moveToFirst();
				int ownerType = cursor.getInt(cursor.getColumnIndex("type"));
				cursor.close();

				// if the owner of the comment is a note, then root owner is the note itself
				if (ownerType == 1) {
					root_owner_id = initialValues.getAsInteger("owner_id");
				} else {
					cursor = db.rawQuery("select root_owner_id from attachments where attachment_id = " + initialValues.getAsInteger("owner_id") + " and user_id=" + prefs.GetActiveUserId().toString(), null);
					cursor.moveToFirst();
					root_owner_id = cursor.getInt(cursor.getColumnIndex("root_owner_id"));
					cursor.close();
				}
				ContentValues nValues = new ContentValues();
				nValues.put("owner_datastore", "notes");
				nValues.put("owner_id", initialValues.getAsInteger("owner_id"));
				// Attachment type 1 is the comment link that deleteNote later filters on.
				nValues.put("attachment_type", 1);
				nValues.put("attachment_id", rowID);
				nValues.put("created", String.valueOf(DatabaseHelper.FORMATTER.format(new Date())));
				nValues.put("changed", String.valueOf(DatabaseHelper.FORMATTER.format(new Date())));
				nValues.put("root_owner_id", root_owner_id);
				nValues.put("user_id", prefs.GetActiveUserId().toString());
				Long rowIDa = db.insert("attachments", null, nValues);

				//select the new inserted row
				String attSelectQuery = "select owner_id, owner_path from attachments where _id = " + rowIDa + " and user_id=" + prefs.GetActiveUserId().toString();
				Cursor attcursor = db.rawQuery(attSelectQuery, null);
				attcursor.moveToFirst();
				Integer nOwner_id = attcursor.getInt(attcursor.getColumnIndexOrThrow("owner_id"));
				attcursor.close();

				//select the path of the owner of the comment we just inserted
				String attSelectQuery2 = "select owner_path from attachments where attachment_id = " + nOwner_id + " and user_id=" + prefs.GetActiveUserId().toString();
				Cursor ownercursor = db.rawQuery(attSelectQuery2, null);
				String nOwner_path;
				if (ownercursor.moveToFirst()) {
					nOwner_path = ownercursor.getString(ownercursor.getColumnIndexOrThrow("owner_path"));
				} else {
					nOwner_path = root_owner_id + "/";
				}
				ownercursor.close();

				// The path ends with the new note's own id; comment 12 on note 5 gets "5/12/", and
				// reply 20 to that comment gets "5/12/20/".
				String new_owner_path = nOwner_path + rowID + "/";

				ContentValues owner_path_values = new ContentValues();
				owner_path_values.put("owner_path", new_owner_path);

				String attWhere = "_id = ? and user_id=" + prefs.GetActiveUserId().toString();
				db.update("attachments", owner_path_values, attWhere, new String[]{String.valueOf(rowIDa)});
			}

			// Tags are rebuilt from content_source for every inserted note or comment; the default
			// above ensures content_source is present.
			BiNApplication.getDatabaseHelper(getContext()).updateTags(db, rowID.intValue(), values.get("content_source").toString());

			// Both the new row and the all-notes list are notified so open cursors on either
			// reload.
			getContext().getContentResolver().notifyChange(uriReturn, null);
			getContext().getContentResolver().notifyChange(Note.Notes.ALL_NOTES_URI, null);
		} else {
			throw new SQLException("Failed to insert row into " + uri);
		}

		return uriReturn;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		// A missing user_id is filled in with the active user, so an updated row keeps belonging
		// to that user.
		if (!values.containsKey("user_id")) {
			values.put("user_id", prefs.GetActiveUserId().toString());
		}

		// The caller's clause is combined with the user restriction; "_id=?" becomes "_id=? and
		// user_id = 3" when the active user is 3.
		String finalWhere = "";
		if (where == null || where.trim().length() == 0) {
			finalWhere = "user_id = " + prefs.GetActiveUserId().toString();
		} else {
			finalWhere = where + " and user_id = " + prefs.GetActiveUserId().toString();
		}

		int count;

		SQLiteDatabase db = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();

		// Most branches run the same update on notes; the URI only decides whether the changed
		// timestamp is refreshed, which NOTE_NAME and NOTE_ID do.
		switch (URI_MATCHER.match(uri)) {
			case NOTES:
				count = db.update(
						"notes",
						values,
						finalWhere,
						whereArgs
				);
				break;

			case NOTE_NAME:
				values.put("changed", DatabaseHelper.FORMATTER.format(new Date()).toString());
				count = db.update(
						"notes",
						values,
						finalWhere,
						whereArgs
				);
				break;

			case NOTE_CATEGORY:
				count = db.update(
						"notes",
						values,
						finalWhere,
						whereArgs
				);
				break;

			case NOTE_COLOR:
				count = db.update(
						"notes",
						values,
						finalWhere,
						whereArgs
				);
				break;

			case NOTE_ID:
				values.put("changed", DatabaseHelper.FORMATTER.format(new Date()).toString());
				count = db.update(
						"notes",
						values,
						finalWhere,
						whereArgs
				);
				break;

			case NOTE_TAGS_UPDATE:
				// tags are rebuilt, no note rows are counted as updated
				count = 0;

				// whereArgs[0] must be the note id as an integer string and values must hold
				// content_source; the notes table and finalWhere are not used here.
				BiNApplication.getDatabaseHelper(getContext()).updateTags(db, Integer.parseInt(whereArgs[0]), values.get("content_source").toString());

				break;
			case NOTE_IS_FAVORITE:
				count = db.update(
						"notes",
						values,
						finalWhere,
						whereArgs
				);
				break;
			case NOTE_ENCRYPT:
				count = db.update(
						"notes",
						values,
						finalWhere,
						whereArgs
				);
				break;

			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// Notifications are sent even when no rows changed.
		getContext().getContentResolver().notifyChange(uri, null);
		getContext().getContentResolver().notifyChange(Note.Notes.ALL_NOTES_URI, null);

		return count;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		// Deleting through the all-notes URI removes nothing and reports -1.
		if (Note.Notes.ALL_NOTES_URI.equals(uri)) {
			return -1;
		}

		int count = 0;

		SQLiteDatabase db = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();

		String noteId;

		switch (URI_MATCHER.match(uri)) {
			case NOTES:
				count = -1;
				break;
			case NOTE_ID:

				// Only URI-addressed deletes are accepted; any where clause or arguments cause an
				// exception.
				if (TextUtils.isEmpty(where) && (whereArgs == null)) {
					// For note/ID/<id> the segments are note, ID and the id, so index 2 is the
					// note id.
					noteId = uri.getPathSegments().get(2);

					count = deleteNote(db, noteId);
				} else {
					throw new UnsupportedOperationException(
							"Cannot update note using where clause"
					);
				}
				break;

			case NOTE_NAME:

				if (TextUtils.isEmpty(where) && (whereArgs == null)) {
					// Segment 1 of notes/<title> is the title; every note of the user with that
					// title is deleted, and their counts are summed.
					Cursor named = db.query("notes", new String[]{"_id"}, "title=? and user_id=" + prefs.GetActiveUserId().toString(), new String[]{uri.getPathSegments().get(1)}, null, null, null);
					while (named.moveToNext()) {
						count += deleteNote(db, named.getString(0));
					}
					named.close();
				} else {
					throw new UnsupportedOperationException(
							"Cannot update note using where clause"
					);
				}
				break;
			case NOTE_PICTURES:
				count = -1;
				break;

			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
		}

		getContext().getContentResolver().notifyChange(uri, null);
		getContext().getContentResolver().notifyChange(Note.Notes.ALL_NOTES_URI, null);

		return count;
	}

	/**
	 * Returns the total rows removed across notes, attachments and tag_members; a note with two
	 * comments and three tags gives 2 + 2 + 1 + 3 = 8. Comment notes go first because their
	 * subquery reads the attachments rows deleted in the next step.
	 */
	private int deleteNote(SQLiteDatabase database, String record_id) {

		int count = 0;
		int deletedCount = 0;

		// owner paths look like "root/child/.../", so match the id as a whole path segment
		String record_id_path_start = record_id + "/%";
		String record_id_path_inner = "%/" + record_id + "/%";

		/* Delete comments and sub-comments */

		//delete all notes where it has the current note as an ancestor of the attachment (comment or sub-comment)

		deletedCount = database.delete(
				"notes",
				"_id in (select attachment_id from attachments where attachment_type = 1 and (owner_path like ? or owner_path like ?) and user_id=" + prefs.GetActiveUserId().toString() + ")",
				new String[]{record_id_path_start, record_id_path_inner});
		count += deletedCount;

		//delete all attachments where the current note is an ancestor (and any sub-comments, etc) (comment or sub-comment)

		deletedCount = database.delete(
				"attachments",
				"(owner_path like ? or owner_path like ?) and user_id=" + prefs.GetActiveUserId().toString(),
				new String[]{record_id_path_start, record_id_path_inner});
		count += deletedCount;

		// delete the actual note
		deletedCount = database.delete(
				"notes",
				"_id=? and user_id=" + prefs.GetActiveUserId().toString(),
				new String[]{record_id});
		count += deletedCount;

		deletedCount = database.delete(
				"tag_members",
				"note_id=?  and user_id=" + prefs.GetActiveUserId().toString(),
				new String[]{record_id}
		);
		count += deletedCount;

		return count;
	}


}
