package com.selrerel.notes.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Holds the content provider's authority, URIs, column names and projections. Every URI below is
 * built from NOTES_AUTHORITY.
 */
public class Note {

    /**
     * The authority for the note provider
     */
    public static final String NOTES_AUTHORITY = "com.selrerel.notes";
	
    /**
     * Column names and URIs of the notes table. The path strings must match what the provider
     * matches. Some begin with "/note/" and others with "/notes/", so copy them exactly.
     */
    public static final class Notes implements BaseColumns {

        /**
         * The content:// style URL for this table
         */        

        public static final Uri ALL_NOTES_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes");
        
        /**
         * Paths nest, e.g. "notes/dashboard/count" extends "notes/dashboard". The provider has to
         * tell them apart by the full path.
         */
        public static final Uri DASHBOARD_NOTES_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/dashboard");
        
        public static final Uri DASHBOARD_NOTES_COUNT_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/dashboard/count");
        
        public static final Uri SEARCH_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/note/search");
        
        public static final Uri SEARCH_TAG_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/note/tag");
        
        /**
         * Callers are expected to append the note id as a further path segment.
         */
        public static final Uri NOTE_ID_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/note/ID");
        
        /**
         * Together with the category id URI, this drives the folder view of notes.
         */
        public static final Uri NOTE_CATEGORY_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/category");
        
        public static final Uri NOTE_COMMENTS_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/note/comments");
        
        public static final Uri NOTE_PICTURES_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/note/pictures");
        
        public static final Uri NOTE_COLOR_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/color");
        
        public static final Uri NOTE_TAG_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/tags");
        
        public static final Uri NOTE_IS_FAVORITE_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/note/isFavorite");
        
        public static final Uri NOTES_FAVORITES_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/favorites");
        
        public static final Uri NOTES_RELATED_BY_TAGS_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/relatedbytags");
        
        /**
         * The encrypt, tag update, backup, restore and close database paths name operations rather
         * than plain tables.
         */
        public static final Uri NOTE_ENCRYPT_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/note/encrypt");
        
        public static final Uri NOTE_TAGSUPDATE_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/note/updatetags");
        
        public static final Uri NOTES_BACKUP_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/backup");
        
        public static final Uri NOTES_RESTORE_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/restore");
        
        /**
         * The content resolver reaches the provider only through URIs, so closing the database is
         * also requested by URI.
         */
        public static final Uri NOTES_CLOSE_DATABASE_URI = Uri.parse("content://" + NOTES_AUTHORITY + "/notes/closedatabase");


        /**
         * The default sort order for this table
         */
        public static final String DEFAULT_SORT_ORDER = "changed DESC";
        
        /**
         * No direction is given, so SQLite sorts ascending and the oldest comment comes first.
         */
        public static final String DEFAULT_COMMENTS_SORT_ORDER = "created";
        
        /**
         * Pictures come in ascending _id order.
         */
        public static final String DEFAULT_PICTURES_SORT_ORDER = "_id asc";
        
        /**
         * This hides BaseColumns._ID with the same value, "_id". Cursor adapters that look up
         * "_id" still find it.
         */
        public static final String _ID = "_id";

        /**
         * The title of the note
         * <P>Type: TEXT</P>
         */
        public static final String TITLE = "title";

        /**
         * The contents of the note
         * <P>Type: TEXT</P>
         */
        public static final String CONTENT = "content";

        /**
         * The creation date of the note
         * <P>Type: INTEGER (long from System.curentTimeMillis())</P>
         */
        public static final String CREATED = "created";
        
        /**
         * The date the note was last modified
         * <P>Type: INTEGER (long from System.curentTimeMillis())</P>
         */
        public static final String CHANGED = "changed";

        /**
         * The type of the note
         * <P>Type: INTEGER</P>
         */
        public static final String TYPE = "type";
        
        /**
         * The color id of the note
         * <P>Type: INTEGER</P>
         */
        public static final String COLOR_ID = "color_id";
        
        
        /**
         * The note version of the note
         * <P>Type: INTEGER</P>
         */
        public static final String NOTE_VERSION = "note_version";
        
        /**
         * The content source of the note
         * <P>Type: TEXT</P>
         */
        public static final String CONTENT_SOURCE = "content_source";
        
        /**
         * Whether the note is a favorite or not.
         * <P>Type: INTEGER</P>
         */
        public static final String IS_FAVORITE = "isFavorite";
        
        /**
         * Whether the note is encrypted or not.
         * <P>Type: INTEGER</P>
         */
        public static final String IS_ENCRYPTED = "isEncrypted";
        
        /**
         * The number of comments for a note.
         * <P>Type: INTEGER</P>
         */
        public static final String COMMENTS = "comments";
        
        
        /**
         * The number of pictures for a note.
         * <P>Type: INTEGER</P>
         */
        public static final String PICTURES = "pictures";
        
        /**
         * The encryption password.
         * <P>Type: TEXT</P>
         */
        public static final String ENCRYPTION_PASSWORD = "encryption_password";
        
        /**
         * The password hint.
         * <P>Type: TEXT</P>
         */
        public static final String PASSWORD_HINT = "password_hint";
        
        /**
         * The category of the note
         * <P>Type: INTEGER</P>
         */
        public static final String CATEGORY_ID = "category_id";
        
        /**
         * virtual display appends root owner id to display list in conjunction with category
         * from category Items table.
         */
        public static final String ROOT_OWNER_ID = "root_owner_id";
    }
    
    
    /**
     * A query returns its columns in this order. Anyone reading a cursor by index depends on it.
     * COMMENTS, PICTURES and ROOT_OWNER_ID are not included.
     */
    public static final String[] NOTES_PROJECTION = new String[] {
    	Note.Notes._ID,
    	Note.Notes.TITLE,
    	Note.Notes.CONTENT,
    	Note.Notes.CATEGORY_ID,
    	Note.Notes.CREATED,
    	Note.Notes.COLOR_ID,
    	Note.Notes.CHANGED,
    	Note.Notes.TYPE,
    	Note.Notes.NOTE_VERSION,
    	Note.Notes.CONTENT_SOURCE,
    	Note.Notes.IS_FAVORITE,
    	Note.Notes.IS_ENCRYPTED,
    	Note.Notes.ENCRYPTION_PASSWORD,
    	Note.Notes.PASSWORD_HINT
    };
    
  //Projection in which to display notes, including root owner id.
    public static final String[] VNOTES_PROJECTION = new String[] {
    	Note.Notes._ID,
    	Note.Notes.ROOT_OWNER_ID,
    	Note.Notes.TITLE,
    	Note.Notes.CONTENT,
    	Note.Notes.CATEGORY_ID,
    	Note.Notes.CREATED,
    	Note.Notes.COLOR_ID,
    	Note.Notes.CHANGED,
    	Note.Notes.TYPE,
    	Note.Notes.COMMENTS,
    	Note.Notes.NOTE_VERSION,
    	Note.Notes.CONTENT_SOURCE,
    	Note.Notes.IS_FAVORITE,
    	Note.Notes.IS_ENCRYPTED,
    	Note.Notes.ENCRYPTION_PASSWORD,
    	Note.Notes.PASSWORD_HINT
    };
    
    /**
     * Same columns and order as NOTES_PROJECTION. The password columns are included, so exported
     * rows carry them.
     */
    public static final String[] NOTE_EXPORT_PROJECTION = new String[] {
    	Note.Notes._ID,
    	Note.Notes.TITLE,
    	Note.Notes.CONTENT,
    	Note.Notes.CATEGORY_ID,
    	Note.Notes.CREATED,
    	Note.Notes.COLOR_ID,
    	Note.Notes.CHANGED,
    	Note.Notes.TYPE,
    	Note.Notes.NOTE_VERSION,
    	Note.Notes.CONTENT_SOURCE,
    	Note.Notes.IS_FAVORITE,
    	Note.Notes.IS_ENCRYPTED,
    	Note.Notes.ENCRYPTION_PASSWORD,
    	Note.Notes.PASSWORD_HINT
    };
}
