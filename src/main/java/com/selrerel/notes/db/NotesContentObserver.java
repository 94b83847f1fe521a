/*
 * Marks a screen's data as stale when the observed notes data changes. Each constructor stores
 * exactly one screen, and onChange sets only that screen's update flag, leaving any reload to the
 * code that reads the flag.
 */
package com.selrerel.notes.db;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.selrerel.notes.NoteDetail;
import com.selrerel.notes.NoteList;
import com.selrerel.notes.dashboard;

public class NotesContentObserver extends ContentObserver {
	public static final String LOG_TAG = "b-noted NotesContentObserver";
	private NoteList mNoteList;
	private dashboard mDashboard;
	private NoteDetail mNoteDetail;
	
	public NotesContentObserver(Handler handler, dashboard Obj) {
		super(handler);
		mDashboard = Obj;
	}
	
	public NotesContentObserver(Handler handler, NoteList Obj) {
		super(handler);
		mNoteList = Obj;
	}
	
	public NotesContentObserver(Handler handler, NoteDetail Obj) {
		super(handler);
		mNoteDetail = Obj;
	}

	@Override
	public void onChange(boolean selfChange) {
		if (mNoteList != null) {
			mNoteList.mUpdateNotesList = true;
		}
		if (mDashboard != null) {
			// The dashboard flag is static, so it is set on the class rather than on the stored
			// instance.
			dashboard.mUpdateDashBoardData = true; 
			Log.i(LOG_TAG, "mUpdateDashBoardData = true");
		}
		if (mNoteDetail != null) {
			mNoteDetail.mUpdateCommentsList = true;
		}
	}
	
}
