/*
 * Content observer that only raises a refresh flag when categories data changes. The constructor
 * used decides the target: NoteList's instance field mUpdateCategoriesList, or dashboard's static
 * mUpdateDashBoardData. Each constructor sets only one target.
 */
package com.selrerel.notes.db;

import android.database.ContentObserver;
import android.os.Handler;

import com.selrerel.notes.NoteList;
import com.selrerel.notes.dashboard;

public class CategoriesContentObserver extends ContentObserver {
	private NoteList mNoteList;
	private dashboard mDashboard;
	
	public CategoriesContentObserver(Handler h, dashboard dh) {
		super(h);
		mDashboard = dh;
	}				
		
	public CategoriesContentObserver(Handler h, NoteList nl) {
		super(h);
		mNoteList = nl;
	}				
	
    @Override
    public void onChange(boolean selfChange) {
    	if (mNoteList != null)
    		mNoteList.mUpdateCategoriesList = true;
    	if (mDashboard != null)
    		dashboard.mUpdateDashBoardData = true;
    }	
}
