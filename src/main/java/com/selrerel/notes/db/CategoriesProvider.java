/*
 * Serves the categories, tags and colors of the user that Preferences marks as active, through
 * Android's ContentProvider calls. A static UriMatcher turns each URI into an int code. Then
 * query, getType, insert, delete and update switch on that code to pick a table or view, a
 * per-user filter and any argument taken from the last path segment. Every query except
 * colors/all, and every delete and update, is limited to the active user's id, which is read from
 * prefs on each call. Writes notify the affected URI, and insert and update also notify the
 * all-categories URI so observers see the change.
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
import com.selrerel.notes.utils.Preferences;

import java.util.Date;
import java.util.HashMap;

/**
 * Provides access to the categories, colors and tags of the active user.
 * Categories can be retrieved via a specific category id, name or search
 * query. Categories can be inserted, updated or deleted.
 * 
 */
public class CategoriesProvider extends ContentProvider {
	/**
	 * Maps paths under the com.selrerel.notes.db.CategoriesProvider authority to the int codes
	 * below; it is filled in the static block at the end of the class.
	 */
	private static final UriMatcher URI_MATCHER;

	/**
	 * Projection maps, also filled in the static block, limit which column names a caller may
	 * request in the list queries. Each name maps to the same column, and a null projection
	 * returns every mapped column.
	 */
	private static HashMap<String, String> CATEGORIES_LIST_PROJECTION_MAP;
	private static HashMap<String, String> COLORS_LIST_PROJECTION_MAP;
	private static HashMap<String, String> COLORS_ALL_LIST_PROJECTION_MAP;
	private static HashMap<String, String> TAGS_LIST_PROJECTION_MAP;
	
	/**
	 * Source of the active user id; onCreate sets it and every user-filtered call reads it.
	 */
	private Preferences prefs;
	
	/**
	 * Match codes returned by URI_MATCHER; every switch below chooses its behavior by these
	 * values.
	 */
	private static final int CATEGORIES = 1;
	private static final int CATEGORY_NAME = 2;
	private static final int CATEGORY_SEARCH = 3;
	private static final int CATEGORY_ID = 4;
	private static final int CATEGORY_NOTES = 5;
	private static final int COLORS = 6;
	private static final int COLOR_ID = 7;
	private static final int TAGS = 8;
	private static final int CATEGORIES_DASHBOARD_COUNT = 9;
	private static final int TAGS_DASHBOARD_COUNT = 10;
	private static final int COLORS_ALL = 11;

	@Override
	public boolean onCreate() {
		prefs = new Preferences(getContext());
		
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sort) {
		// The query is built in three parts: a table or view with a fixed user filter chosen by
		// the match code, a default order, and arguments taken from the URI. SQLiteQueryBuilder
		// then ANDs the caller's selection onto the fixed filter.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String orderBy = null;
		String[] selectionArgsFromUri = null;

		// Generate the body of the query.
		switch (URI_MATCHER.match(uri)) {
		case CATEGORIES:			
			qb.setTables("vCategories");
			qb.appendWhere("user_id=" + prefs.GetActiveUserId().toString());
			qb.setProjectionMap(CATEGORIES_LIST_PROJECTION_MAP);
			
			orderBy = "name COLLATE NOCASE";
			break;
		// The dashboard count cases set no projection map and no order, so the caller's projection
		// columns are used as given.
		case CATEGORIES_DASHBOARD_COUNT:
			qb.setTables("vCategories");
			qb.appendWhere("user_id=" + prefs.GetActiveUserId().toString());
			break;
		case TAGS:			
			qb.setTables("vTags");
			qb.appendWhere("user_id=" + prefs.GetActiveUserId().toString());
			qb.setProjectionMap(TAGS_LIST_PROJECTION_MAP);
			
			orderBy = "name COLLATE NOCASE";
			break;
		case TAGS_DASHBOARD_COUNT:
			qb.setTables("vTags");
			qb.appendWhere("user_id=" + prefs.GetActiveUserId().toString());
			break;	
		case COLORS:			
			qb.setTables("vColors");
			qb.setProjectionMap(COLORS_LIST_PROJECTION_MAP);
			qb.appendWhere("user_id=" + prefs.GetActiveUserId().toString());
			
			orderBy = "_id";
			break;
		// Reads the plain colors table with no user filter, so every row is returned whatever the
		// active user.
		case COLORS_ALL:			
			qb.setTables("colors");
			qb.setProjectionMap(COLORS_ALL_LIST_PROJECTION_MAP);
			
			orderBy = "_id";
			break;	
		case COLOR_ID:
			qb.setTables("vColors");
			qb.appendWhere("_id=? and user_id=" + prefs.GetActiveUserId().toString());
			// The id from the URI fills the ? in the where clause above; for example, color/ID/4
			// gives the arguments {"4"}.
			selectionArgsFromUri = new String[] { uri.getLastPathSegment() };
			
			orderBy = "_id";
			break;
		case CATEGORY_NAME:
			qb.setTables("vCategories");
			qb.appendWhere("name=? and user_id=" + prefs.GetActiveUserId().toString());
			selectionArgsFromUri = new String[] { uri.getLastPathSegment() };
			
			orderBy = "name COLLATE NOCASE";
			break;
		case CATEGORY_SEARCH:
			qb.setTables("vCategories");
			qb.setProjectionMap(CATEGORIES_LIST_PROJECTION_MAP);
			qb.appendWhere("name like ? and user_id=" + prefs.GetActiveUserId().toString());
			// Wraps the term in wildcards for a substring match: category/search/work binds
			// "%work%", which also matches "Homework".
			selectionArgsFromUri = new String[] { "%" + uri.getLastPathSegment() + "%" };
			
			orderBy = "name COLLATE NOCASE";
			break;
		case CATEGORY_ID:
			qb.setTables("vCategories");
			qb.appendWhere("_id=? and user_id=" + prefs.GetActiveUserId().toString());
			selectionArgsFromUri = new String[] { uri.getLastPathSegment() };
			
			orderBy = "name COLLATE NOCASE";
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// If a sort order is specified use it instead of the default
		if (!TextUtils.isEmpty(sort)) {
			// A non-empty caller sort replaces the default order entirely.
			orderBy = sort;
		}

		// Get the database and run the query
		SQLiteDatabase mDb = BiNApplication.getDatabaseHelper(getContext()).getReadableDatabase();
		// URI arguments come first because the builder places the appendWhere text before the
		// caller's selection in the SQL. With caller args {"x"} and URI args {"7"}, the bound list
		// is {"7","x"}.
		Cursor c = qb.query(mDb, projection, selection, selectionArgs == null ? selectionArgsFromUri : DatabaseUtils.appendSelectionArgs(selectionArgsFromUri, selectionArgs), null, null, orderBy);

		// Tell the cursor what URI to watch, so it knows when its source data changes
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public String getType(Uri uri) {
		// Returns a dir type for list codes and an item type for single-row codes. Codes not
		// listed here, such as the dashboard counts and colors/all, throw.
		String mimetype = "";
		
		switch (URI_MATCHER.match(uri)) {
		case CATEGORIES:
			mimetype = "vnd.android.cursor.dir/vnd.selrerel.category";
			break;
		case TAGS:
			mimetype = "vnd.android.cursor.dir/vnd.selrerel.tag";
			break;
		case COLORS:
			mimetype = "vnd.android.cursor.dir/vnd.selrerel.category";
			break;
		case CATEGORY_NAME:
			mimetype = "vnd.android.cursor.item/vnd.selrerel.category";
			break;
		case CATEGORY_SEARCH:
			mimetype = "vnd.android.cursor.dir/vnd.selrerel.category";
			break;
		case CATEGORY_ID:
			mimetype = "vnd.android.cursor.item/vnd.selrerel.category";
			break;
		case COLOR_ID:
			mimetype = "vnd.android.cursor.item/vnd.selrerel.category";
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);	
		}

		return mimetype;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// Works on a copy so that the defaults added below never change the caller's
		// ContentValues.
		ContentValues actualValues;
		if (initialValues != null) {
			actualValues = new ContentValues(initialValues);
		} else {
			actualValues = new ContentValues();
		}

		if (URI_MATCHER.match(uri) != CATEGORY_ID) {
			throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// Fills missing columns with defaults: the current time formatted by
		// DatabaseHelper.FORMATTER, an empty name, color 1 and the active user.
		if (actualValues.containsKey("created") == false) {
			actualValues.put("created", String.valueOf(DatabaseHelper.FORMATTER.format(new java.util.Date())));
		}

		if (actualValues.containsKey("name") == false) {
			actualValues.put("name", "");
		}
		
		if (actualValues.containsKey("color_id") == false) {
			actualValues.put("color_id", 1);
		}
		
		if (actualValues.containsKey("user_id") == false) {
			actualValues.put("user_id", prefs.GetActiveUserId().toString());
		}

		SQLiteDatabase mDb = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();
		// SQLiteDatabase.insert returns -1 on failure, which the check below turns into an
		// SQLException.
		long rowId = mDb.insert("categories", "name", actualValues);
		Log.i("b-noted CategoriesProvider", "inserted new category with ID: " + String.valueOf(rowId));
		if (rowId > 0) {
			// The returned id is appended to CATEGORY_ID_URI, so id 12 yields that URI ending in
			// 12. Both it and the list URI are notified.
			Uri categoryUri = Uri.withAppendedPath(SegmentationContracts.Categories.CATEGORY_ID_URI, String.valueOf(rowId));
			getContext().getContentResolver().notifyChange(categoryUri, null);
			getContext().getContentResolver().notifyChange(SegmentationContracts.Categories.ALL_CATEGORIES_URI, null);
			return categoryUri;
		} else {
			throw new SQLException("Failed to insert row into " + uri);
		}
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		int count = 0;

		// A delete through the all-categories URI is refused without touching the database and
		// reports -1 instead of a row count.
		if (SegmentationContracts.Categories.ALL_CATEGORIES_URI.equals(uri)) {
			count = -1;
		} else {
			SQLiteDatabase mDb = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();

			switch (URI_MATCHER.match(uri)) {
			case CATEGORIES:
				where = whereForActiveUser(mDb, where);
				// The where was first narrowed by whereForActiveUser, so an empty where deletes
				// all of the active user's categories and no one else's.
				count = mDb.delete("categories", where, whereArgs);
				break;
			case CATEGORY_NAME:
				// Single-category deletes take their target only from the URI; any where clause or
				// args are rejected.
				if (!TextUtils.isEmpty(where) || whereArgs != null) {
					throw new UnsupportedOperationException("Cannot update category using where clause");
				}

				String categoryId = uri.getPathSegments().get(1);
				String query = "_id = ? and user_id=" + prefs.GetActiveUserId().toString();
				// Reads is_root for that id within the active user. If no row matches, the flag
				// stays false, and the update and delete below affect no rows and return 0.
				Cursor cur = mDb.query("categories", new String[] { "_id", "user_id", "is_root" }, query, new String[] { categoryId }, null, null, null);
				
				Boolean isRootCategory = false;
				if (cur.moveToFirst() == true){
					isRootCategory = (cur.getInt(cur.getColumnIndex("is_root")) == 1) ? true : false;
				}
				cur.close();
				
				// the root category is never deleted
				if (!isRootCategory) {
					ContentValues cv = new ContentValues();
					cv.put("category_id", "1"); // move all notes to the default category
	
					// Notes are moved to category 1 before the delete so that none is left
					// pointing at the removed category. For a root category both steps are skipped
					// and count stays 0.
					mDb.update("notes", cv, "category_id = ? and user_id=" + prefs.GetActiveUserId().toString(), new String[] { categoryId });
					count = mDb.delete("categories", "_id=? and user_id=" + prefs.GetActiveUserId().toString(), new String[] { categoryId });
				}
				break;
			case CATEGORY_ID:
				if (!TextUtils.isEmpty(where) || whereArgs != null) {
					throw new UnsupportedOperationException("Cannot update category using where clause");
				}

				categoryId = uri.getPathSegments().get(2);
				query = "_id = ? and user_id=" + prefs.GetActiveUserId().toString();
				cur = mDb.query("categories", new String[] { "_id", "user_id", "is_root" }, query, new String[] { categoryId }, null, null, null);
				
				isRootCategory = false;
				if (cur.moveToFirst() == true){
					isRootCategory = (cur.getInt(cur.getColumnIndex("is_root")) == 1) ? true : false;
				}
				cur.close();
				
				// the root category is never deleted
				if (!isRootCategory) {
					ContentValues cv = new ContentValues();
					cv.put("category_id", "1"); // move all notes to the default category
	
					mDb.update("notes", cv, "category_id = ? and user_id=" + prefs.GetActiveUserId().toString(), new String[] { categoryId });
					count = mDb.delete("categories", "_id=? and user_id=" + prefs.GetActiveUserId().toString(), new String[] { categoryId });
				}
				break;
			default:
				throw new IllegalArgumentException("Unknown URL " + uri);
			}

			// Only the request URI is notified here, unlike insert and update, which also notify
			// the all-categories URI.
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		// Ensure we have a user id
		if (values.containsKey("user_id") == false) {
			// Adds the active user id to the caller's own ContentValues when it is absent, so the
			// update writes that user_id into every matched row.
			values.put("user_id", prefs.GetActiveUserId().toString());
		}
		
		SQLiteDatabase db = BiNApplication.getDatabaseHelper(getContext()).getWritableDatabase();

		where = whereForActiveUser(db, where);
	
		int count = 0;

		// Figure out which category was targeted and construct proper update statement
		switch (URI_MATCHER.match(uri)) {
		case CATEGORIES:
			count = db.update("categories", values, where, whereArgs);
			break;
		case CATEGORY_NAME:
			// The URI's name is appended after the caller's args to match the trailing ?. For
			// example, where "(color_id=?) and user_id = 5 and name = ?" is bound with
			// {"2","Work"}.
			count = db.update("categories", values, where + " and name = ?", DatabaseUtils.appendSelectionArgs(whereArgs, new String[] { uri.getLastPathSegment() }));
			break;
		case CATEGORY_ID:
			count = db.update("categories", values, where + " and _id = ?", DatabaseUtils.appendSelectionArgs(whereArgs, new String[] { uri.getLastPathSegment() }));
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		getContext().getContentResolver().notifyChange(SegmentationContracts.Categories.ALL_CATEGORIES_URI, null);
		return count;
	}

	/**
	 * Wraps the caller's where in parentheses and ANDs on the active-user filter; a null or blank
	 * where gives just the filter. compileStatement throws if the text is not a complete
	 * expression, before any row changes. The parentheses keep an OR inside the filter, so "a=1 or
	 * b=2" becomes "(a=1 or b=2) and user_id = 5".
	 */
	private String whereForActiveUser(SQLiteDatabase db, String where) {
		String userFilter = "user_id = " + prefs.GetActiveUserId().toString();
		if (where == null || where.trim().length() == 0) {
			return userFilter;
		}
		// the where clause must be a complete expression on its own
		db.compileStatement("SELECT 1 FROM categories WHERE " + where).close();
		return "(" + where + ") and " + userFilter;
	}

	static {
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "categories", CATEGORIES);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "categories/dashboard/count", CATEGORIES_DASHBOARD_COUNT);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "categories/*", CATEGORY_NAME);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "category/ID/*", CATEGORY_ID);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "category/search/*", CATEGORY_SEARCH);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "color/ID/*", COLOR_ID);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "colors", COLORS);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "colors/all", COLORS_ALL);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "tags", TAGS);
		URI_MATCHER.addURI("com.selrerel.notes.db.CategoriesProvider", "tags/dashboard/count", TAGS_DASHBOARD_COUNT);
		
		CATEGORIES_LIST_PROJECTION_MAP = new HashMap<String, String>();
		CATEGORIES_LIST_PROJECTION_MAP.put("_id", "_id");
		CATEGORIES_LIST_PROJECTION_MAP.put("name", "name");
		CATEGORIES_LIST_PROJECTION_MAP.put("color_id", "color_id");
		CATEGORIES_LIST_PROJECTION_MAP.put("created", "created");
		CATEGORIES_LIST_PROJECTION_MAP.put("notes", "notes");
		CATEGORIES_LIST_PROJECTION_MAP.put("is_root", "is_root");
		
		COLORS_LIST_PROJECTION_MAP = new HashMap<String, String>();
		COLORS_LIST_PROJECTION_MAP.put("_id", "_id");
		COLORS_LIST_PROJECTION_MAP.put("name", "name");
		COLORS_LIST_PROJECTION_MAP.put("colorCode", "colorCode");
		COLORS_LIST_PROJECTION_MAP.put("numberOfNotes", "numberOfNotes");
		
		COLORS_ALL_LIST_PROJECTION_MAP = new HashMap<String, String>();
		COLORS_ALL_LIST_PROJECTION_MAP.put("_id", "_id");
		COLORS_ALL_LIST_PROJECTION_MAP.put("name", "name");
		COLORS_ALL_LIST_PROJECTION_MAP.put("colorCode", "colorCode");
		
		TAGS_LIST_PROJECTION_MAP = new HashMap<String, String>();
		TAGS_LIST_PROJECTION_MAP.put("_id", "_id");
		TAGS_LIST_PROJECTION_MAP.put("name", "name");
		TAGS_LIST_PROJECTION_MAP.put("numberOfNotes", "numberOfNotes");
	}
}
