/*
 * Loads notes off the UI thread and binds them to a ListView. doInBackground runs GetNotes, which
 * asks the calling Activity for a managed cursor and copies each row into a Note. onPostExecute
 * then runs on the UI thread: it sets a NoteAdapter, adds a click listener that opens the tapped
 * note, and sets the visibility and optional height of the list and its parent. The cursor is kept
 * in mCursor so that clicks can read row data after loading.
 */
package com.selrerel.notes.db;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selrerel.notes.Note;
import com.selrerel.notes.R;
import com.selrerel.notes.utils.Preferences;
import com.selrerel.notes.utils.UsageTracker;

import java.util.ArrayList;

public class GetNotesAsyncTask extends AsyncTask<ManagedQueryParams, Void, ArrayList<Note>>{
	
	private Context mContext;
	
	private ProgressDialog	mDialog;
	
	private NoteAdapter mAdapter;
	private ListView mNotesListView;
	private Cursor mCursor;

	private Preferences prefs;
	private Preferences.Appearance appearance;
	private Preferences.NoteListPrefs NoteListPrefs;
	private Activity mCallingActivity;
	private Boolean mSetListViewHeight;
	private RelativeLayout mParentLayout;
	private Boolean mHideParentLayoutIfNoNotes;
	
	/**
	 * Static, so the last computed height is shared by every instance.
	 */
	private static int mListViewHeight;
	
	public GetNotesAsyncTask(Context context, Activity callingActivity, ListView notesListView, Boolean setHeight, RelativeLayout parentLayout, Boolean hideParentLayoutIfNoNotes, ManagedQueryParams qp) {
		mContext = context;
		mDialog = new ProgressDialog(callingActivity.getBaseContext());
		mNotesListView = notesListView;
		prefs = new Preferences(context);
		// Appearance supplies the row height used to size the list in onPostExecute.
		appearance = prefs.new Appearance();
		NoteListPrefs = prefs.new NoteListPrefs();
		mCallingActivity = callingActivity;
		mSetListViewHeight = setHeight;
		mParentLayout = parentLayout;
		mHideParentLayoutIfNoNotes = hideParentLayoutIfNoNotes;
	}
	
	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected ArrayList<Note> doInBackground(ManagedQueryParams... params) {
		
		return GetNotes(params);
	}
	
	@Override
	protected void onPostExecute(ArrayList<Note> resultNotes) {
		mAdapter = new NoteAdapter(mContext,
					      R.layout.notesrow, 
					      resultNotes); 
		mNotesListView.setAdapter(mAdapter);
		mCallingActivity.registerForContextMenu(mNotesListView);
		mNotesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
			  public void onItemClick(AdapterView<?> parent, View view, 
			    int position, long id) { 
				  // Reads the clicked row from the cursor kept by GetNotes at the same position,
				  // so the list order must match the cursor order.
				  Cursor c = mCursor;
				  c.moveToPosition(position);
				  Integer mId = c.getInt(c.getColumnIndexOrThrow("_id"));
				  
				  Uri uri = Uri.withAppendedPath(com.selrerel.notes.db.Note.Notes.NOTE_ID_URI, String.valueOf(mId));
			      
				  UsageTracker.trackEvent(mContext, mCallingActivity.getLocalClassName(), "Click", "notesListView", position);
				  Intent i = new Intent(Intent.ACTION_VIEW, uri);
				  // Rows of type 1 also pass their own id to the viewer as root_owner_id.
				  if (c.getInt(c.getColumnIndexOrThrow("type")) == 1) {
					  i.putExtra("root_owner_id", mId);
				  }
			      // A negative request code makes startActivityForResult deliver no result, just
			      // like startActivity.
			      mCallingActivity.startActivityForResult(i, -1);	
			  } 
		}); 
		
		// An empty result hides the list.
		if(resultNotes.size() >= 1){
			mNotesListView.setVisibility(View.VISIBLE);
		}else{
			mNotesListView.setVisibility(View.GONE);
		}
		
		if(mSetListViewHeight){
			// Sizes the list to fit every row plus 20; for example, 5 notes at a row height of 60
			// give 320.
			mListViewHeight = (int)(resultNotes.size() * appearance.GetNoteRowHeight()) + 20;
			ViewGroup.LayoutParams lp= mNotesListView.getLayoutParams();
		    lp.width=ViewGroup.LayoutParams.FILL_PARENT;
		    lp.height= mListViewHeight;
		    mNotesListView.setLayoutParams(lp);
		}
		
		// The parent layout is hidden only when this flag is set and there are no notes.
		if(mHideParentLayoutIfNoNotes){
			if(resultNotes.size() >= 1){
				mParentLayout.setVisibility(View.VISIBLE);
			}else{
				mParentLayout.setVisibility(View.GONE);
			}
		}
	}

	public ArrayList<Note>GetNotes(ManagedQueryParams... ManagedQueryParamArray){
		// Only the first ManagedQueryParams element is used; a null cursor yields an empty list.
		ArrayList<Note> notes = new ArrayList<Note>();
		
		// Let the Activity manage the Cursor's lifecycle. 
		Cursor notesCursor = mCallingActivity.managedQuery(
				ManagedQueryParamArray[0].uri, 
				ManagedQueryParamArray[0].projection, 
				ManagedQueryParamArray[0].selection, 
				ManagedQueryParamArray[0].selectionArgs,
				ManagedQueryParamArray[0].sortOrder);
		if (notesCursor != null) {
			mCursor = notesCursor;
			if (notesCursor.moveToFirst()) {
				do{	Note n = null;
	    			int nameIndex;
	    			// Each row is read by column name. If any read throws, the stack trace is
	    			// printed and that row is skipped while the loop goes on.
	    			try {
		    			n = new Note();
		    			
		    			nameIndex = notesCursor.getColumnIndex("_id");
		    			n.setId(notesCursor.getInt(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("title");
		    			n.setTitle(notesCursor.getString(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("content");
		    			n.setContent(notesCursor.getString(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("category_id");
		    			n.setCategoryID(notesCursor.getInt(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("created");
		    			n.setCreated(notesCursor.getString(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("color_id");
		    			n.setColorId(notesCursor.getInt(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("changed");
		    			n.setChanged(notesCursor.getString(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("type");
		    			n.setType(notesCursor.getInt(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("comments");
		    			n.setComments(notesCursor.getInt(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("pictures");
		    			n.setPictures(notesCursor.getInt(nameIndex));
		    			
		    			nameIndex = notesCursor.getColumnIndex("isFavorite");
		    			// A stored 1 maps to true and any other value maps to false.
		    			n.setIsFavorite((notesCursor.getInt(nameIndex) == 1) ? true : false);	
		    			
		    			nameIndex = notesCursor.getColumnIndex("isEncrypted");
		    			n.setIsEncrypted((notesCursor.getInt(nameIndex) == 1) ? true : false);	    			
		    			notes.add(n);
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    			}
				}while (notesCursor.moveToNext());
			}
		}
		
		return notes;
	}
}
