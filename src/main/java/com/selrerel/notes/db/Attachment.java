/*
 * Column names for the attachments table, and a projection that lists most of them for queries.
 * Projection order sets the column indexes in a cursor queried with it, e.g. OWNER_DATASTORE is
 * index 1 and OWNER_PATH is index 8. USER_ID is defined but is not in the projection. The two sort
 * orders are qualified with the table name "attachments", so they can be used when a query joins
 * other tables.
 */
package com.selrerel.notes.db;

import android.provider.BaseColumns;

public class Attachment {

	public static final String[] ATTACHMENT_PROJECTION = new String[] {
			Attachments._ID,
			Attachments.OWNER_DATASTORE,
			Attachments.OWNER_ID,
			Attachments.ATTACHMENT_TYPE,
			Attachments.ATTACHMENT_ID,
			Attachments.CREATED,
			Attachments.CHANGED,
			Attachments.ROOT_OWNER_ID,
			Attachments.OWNER_PATH
	};

	final static public class Attachments implements BaseColumns {

		public static final String _ID = "_id";
		public static final String OWNER_DATASTORE = "owner_datastore";
		public static final String OWNER_ID = "owner_id";
		public static final String ROOT_OWNER_ID = "root_owner_id";
		public static final String ATTACHMENT_TYPE = "attachment_type";
		public static final String ATTACHMENT_ID = "attachment_id";
		public static final String OWNER_PATH = "owner_path";
		public static final String CREATED = "created";
		public static final String CHANGED = "changed";
		
		public static final String USER_ID = "user_id";

		/**
		 * Comments sort oldest first by creation time. The default order puts the most recently
		 * changed first.
		 */
		public static final String DEFAULT_COMMENTS_SORT_ORDER = "attachments.created";
		public static final String DEFAULT_SORT_ORDER = "attachments.changed DESC";
	}

}
