/*
 * Names the authority, column names, default sort and content URIs through which the users table
 * is reached in UsersProvider. The provider's URI matcher is built from these same constants.
 */
package com.selrerel.notes.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * A "contract" specification for {@link ContentProvider} for the
 * {@link UsersProvider}.
 */
public class UserContracts {
	/**
	 * UsersProvider registers all its URI patterns with this constant, so every URI below is
	 * matched against it.
	 */
	public static final String USERS_AUTHORITY = "com.selrerel.notes.db.UsersProvider";

	/* Defines columns in the User table. Implements {@link BaseColumns}, which works better with
	 * {@link SimpleCursorAdapter}.
	 */
	public static final class Users implements BaseColumns {
		// _ID is implemented by BaseColumns
		public static final String USERNAME = "username";
		/**
		 * UsersProvider.insert fills this and the other text columns with an empty string when the
		 * caller leaves them out.
		 */
		public static final String PASSWORD = "password";
		public static final String EMAIL = "email";
		public static final String FIRSTNAME = "firstname";
		public static final String LASTNAME = "lastname";
		public static final String CREATED = "created";
		public static final String CHANGED = "changed";

		// Preferred default sort order (ie: by ID)
		public static final String DEFAULT_SORT_ORDER = _ID + " COLLATE NOCASE";

		/**
		 * Matched by UsersProvider as the whole users collection; SEARCH_URI below has the same
		 * path and is handled identically. Single-user URIs are USER_ID_URI with the id appended,
		 * e.g. user/ID/5.
		 */
		public static final Uri ALL_USERS_URI =
			Uri.parse("content://" + USERS_AUTHORITY + "/users");

		// Get search URI from Search activity.
		public static final Uri SEARCH_URI = 
			Uri.parse("content://" + USERS_AUTHORITY + "/users");

		// Get user by ID URI
		public static final Uri USER_ID_URI = 
			Uri.parse("content://" + USERS_AUTHORITY + "/user/ID");

	}
}
