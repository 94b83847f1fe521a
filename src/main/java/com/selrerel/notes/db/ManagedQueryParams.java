/*
 * Bundles the five arguments that GetNotesAsyncTask passes to Activity.managedQuery into one
 * object that can travel through AsyncTask.execute.
 */
package com.selrerel.notes.db;

import android.net.Uri;

/**
 * Holds the Activity.managedQuery parameter values used by GetNotesAsyncTask
 */
public class ManagedQueryParams{
	public Uri uri;
	public String[] projection;
	public String selection;
	public String[] selectionArgs;
	public String sortOrder;
	
	public ManagedQueryParams(Uri _uri, String[] _projection, String _selection, String[] _selectionArgs, String _sortOrder){
		uri = _uri;
		projection = _projection;
		selection = _selection;
		selectionArgs = _selectionArgs;
		sortOrder = _sortOrder;
	}
}
