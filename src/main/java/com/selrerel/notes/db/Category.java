/*
 * Contract constants for categories served through a content provider: the authority, content URIs
 * built from it, column names, query and export projections, and a default sort order. The
 * provider's declared authority must equal CATEGORIES_AUTHORITY for these URIs to resolve.
 */
package com.selrerel.notes.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class Category {

    public static final String CATEGORIES_AUTHORITY ="com.selrerel.notes.db.CategoriesProvider";
    public static final String[] CATEGORIES_PROJECTION = new String[] { Categories._ID, Categories.NAME, Categories.COLOR_ID, Categories.CREATED, };
    public static final String[] CATEGORY_EXPORT_PROJECTION = new String[] { Categories._ID, Categories.NAME, Categories.COLOR_ID, Categories.CREATED, };

    public Category()
    {

    }

    public static final class Categories implements BaseColumns {

        public static final Uri ALL_CATEGORIES_URI = Uri.parse("content://" + CATEGORIES_AUTHORITY + "/categories");
        public static final Uri SEARCH_URI = Uri.parse("content://" + CATEGORIES_AUTHORITY + "/categories/search");
        public static final Uri CATEGORY_ID_URI = Uri.parse("content://" + CATEGORIES_AUTHORITY + "/category/ID");

        public static final String _ID = "_id";
        public static final String NAME = "name";
        public static final String COLOR_ID = "color_id";
        public static final String CREATED = "created";

        public static final String DEFAULT_SORT_ORDER = "name";
    }
}
