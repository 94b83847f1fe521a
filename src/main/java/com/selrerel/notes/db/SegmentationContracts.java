/*
 * Holds the fixed strings shared between the categories provider and its callers: the authority,
 * column names, projections, sort clauses and content URIs for the category, color and tag tables.
 * Each nested class implements BaseColumns, so every table also exposes the _id column as _ID. All
 * URIs are built from SEGMENTATIONS_AUTHORITY, so changing it moves every table at once. The
 * projections reference the nested column constants, so a renamed column needs changing in one
 * place only.
 */
package com.selrerel.notes.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * A "contract" specification for {@link ContentProvider} for the
 * {@link CategoriesProvider}.
 * 
 */
public class SegmentationContracts {

	/**
	 * Every content URI below starts with this authority, so they resolve only while it matches
	 * the authority the provider is registered under.
	 */
	public static final String SEGMENTATIONS_AUTHORITY = "com.selrerel.notes.db.CategoriesProvider";
	
	/**
	 * Full category row including the notes column; CATEGORY_EXPORT_PROJECTION below lists the
	 * same five columns in the same order.
	 */
	public static final String[] CATEGORIES_PROJECTION = new String[]
            {
    		Categories._ID, 
    		Categories.NAME, 
    		Categories.COLOR_ID, 
    		Categories.CREATED, 
    		Categories.NOTES
            };
	/**
	 * Same as CATEGORIES_PROJECTION without the notes column.
	 */
	public static final String[] CATEGORY_EDIT_PROJECTION = new String[]
            {
    		Categories._ID, 
    		Categories.NAME, 
    		Categories.COLOR_ID, 
    		Categories.CREATED
            };
	public static final String[] CATEGORY_EXPORT_PROJECTION = new String[]
            {
    		Categories._ID, 
    		Categories.NAME, 
    		Categories.COLOR_ID, 
    		Categories.CREATED, 
    		Categories.NOTES
            };
	/**
	 * Includes the per-color note count; COLORS_ALL_PROJECTION below drops it and keeps only id,
	 * name and code.
	 */
	public static final String[] COLORS_PROJECTION = new String[]
            {
    		ColorsTable._ID, 
    		ColorsTable.NAME,
    		ColorsTable.COLOR_CODE,
    		ColorsTable.NUMBER_OF_NOTES,
            };
	public static final String[] COLORS_ALL_PROJECTION = new String[]
			{
				ColorsTable._ID,
				ColorsTable.NAME,
				ColorsTable.COLOR_CODE
			};

	/**
	 * Only id and name; the tag note count exists as TagsTable.NUMBER_OF_NOTES but is not
	 * requested here.
	 */
	public static final String[] TAGS_PROJECTION = new String[] 
	{
		TagsTable._ID, 
		TagsTable.NAME,
	};


	
	/* Defines columns in the Category table. Implements [BaseColumns], 
	 * which works better with SimpleCursorAdapter.
	 */
	public static final class Categories implements BaseColumns {
		// _ID is implemented by BaseColumns
		public static final String NAME = "name";
		/**
		 * Not part of any projection in this class, so callers must name it explicitly to read it.
		 */
		public static final String IS_ROOT = "is_root";
		public static final String COLOR_ID = "color_id";
		public static final String CREATED = "created";
		/**
		 * ORDERBY_NROFNOTES sorts on this column descending, so categories with the most notes
		 * come first; DEFAULT_SORT_ORDER instead compares names with COLLATE NOCASE, so "apple"
		 * sorts before "Banana".
		 */
		public static final String NOTES = "notes";
				
		// Preferred default sort order (ie: alphabetically ascending)
		public static final String DEFAULT_SORT_ORDER = NAME + " COLLATE NOCASE";
		
		// Order by preference for number of notes (high to low)
		public static final String ORDERBY_NROFNOTES = NOTES + " desc";
				
		// Get all categories URI
		public static final Uri ALL_CATEGORIES_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/categories");

		// Get the dashboard category count URI
		public static final Uri DASHBOARD_CATEGORIES_COUNT_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/categories/dashboard/count");
		
		// Get search URI from Search activity.
		public static final Uri SEARCH_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/categories/search");

		// Get category by ID URI
		public static final Uri CATEGORY_ID_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/category/ID");
			
	}
	
	/* Defines columns in the Color table. Implements [BaseColumns], 
	 * which works better with SimpleCursorAdapter.
	 */
	public static final class ColorsTable implements BaseColumns {
		// _ID is implemented by BaseColumns
		public static final String NAME = "name";
		/**
		 * Colors default to ordering by _id (DEFAULT_SORT_ORDER), so they come back in ascending
		 * id order rather than by name.
		 */
		public static final String COLOR_CODE = "colorCode";
		/**
		 * Same column name as TagsTable.NUMBER_OF_NOTES; it appears in COLORS_PROJECTION but not
		 * in COLORS_ALL_PROJECTION.
		 */
		public static final String NUMBER_OF_NOTES = "numberOfNotes";
		
		// Preferred default sort order (ie: by ID)
		public static final String DEFAULT_SORT_ORDER = _ID;
				
		// Get all colors URI
		public static final Uri ALL_COLORS_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/colors");

		// Get search URI from Search activity.
		public static final Uri COLOR_SEARCH_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/colors/search");

		// Get color by ID URI
		public static final Uri COLOR_ID_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/color/ID");

		// Get all raw colors URI
		public static final Uri ALL_RAW_COLORS_URI =
				Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/colors/all");
	}
	
	/* Defines columns in the Tags table. Implements [BaseColumns], 
	 * which works better with SimpleCursorAdapter.
	 */
	public static final class TagsTable implements BaseColumns {
		// _ID is implemented by BaseColumns
		public static final String NAME = "name";
		/**
		 * ORDERBY_NROFNOTES sorts on this column descending (most-used tags first); the default
		 * order compares names case-insensitively instead.
		 */
		public static final String NUMBER_OF_NOTES = "numberOfNotes";
				
		// Preferred default sort order (ie: alphabetically ascending)
		public static final String DEFAULT_SORT_ORDER = NAME + " COLLATE NOCASE";
		
		// Order by preference for number of notes (high to low)
		public static final String ORDERBY_NROFNOTES = NUMBER_OF_NOTES + " desc";
				
		// Get all tags URI
		public static final Uri ALL_TAGS_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/tags");

		// Get the dashboard tag count URI
		public static final Uri DASHBOARD_TAGS_COUNT_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/tags/dashboard/count");
		
		// Get search URI from Search activity.
		public static final Uri TAG_SEARCH_URI =
						Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/tags/search");

		// Get tag by ID URI
		public static final Uri TAG_ID_URI = 
					Uri.parse("content://" + SEGMENTATIONS_AUTHORITY + "/tag/ID");
			
	}
}
