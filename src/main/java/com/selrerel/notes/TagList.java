/*
 * Lists tags with the number of notes in each, sorted by name regardless of case, and opens a
 * tag's notes when its row is tapped. onCreate builds the action bar and list view, then
 * LoadTagsFromDb chooses a URI, queries it, copies the rows into Tag objects and passes them to
 * TagAdapter. The list is reloaded on every onResume and whenever a started activity returns, so
 * counts follow edits made elsewhere. Usage tracking starts in onCreate, is flushed in onResume
 * and onPause, and stops in onDestroy.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.SegmentationContracts;
import com.selrerel.notes.db.Tag;
import com.selrerel.notes.utils.BannerUtils;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.Preferences;
import com.selrerel.notes.utils.UsageTracker;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

import java.util.ArrayList;

public class TagList extends GDActivity {
	private Boolean isFullKeyAvailable = false;
	
	private Activity thisActivity;
	
	private ActivityHelper mHelper;
	
	private static final int ACTIVITY_EDIT=1;
	Intent intent;
	Bundle savedInstanceState;
	private ListView tagsListView;
	private Cursor mTagCursor;
	private TagAdapter t_adapter;
	
	/**
	 * Runs before onCreate, so mHelper and thisActivity are already set by the time any lifecycle
	 * method reads them.
	 */
	public TagList() {
		thisActivity = this;
		mHelper = new ActivityHelper(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BiNApplication.checkLogin(this);
		UsageTracker.startNewSession(this, this);
		// The result is used only to decide whether the banner in AdMobLinearLayout is shown.
		isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);
		BiNApplication.getPreferences(getApplicationContext()).
		onActivityCreateSetTheme(this);
		setActionBarContentView(R.layout.taglist);
		// The order of these two calls sets the positions handled in onHandleActionBarItemClick:
		// the arrow is 0 and Add is 1.
		addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class).
				setDrawable(R.drawable.ic_arrow_left));
		addActionBarItem(ActionBarItem.Type.Add);
		// Must be read before LoadTagsFromDb, which takes its data URI, action and search query
		// from this intent.
		intent = thisActivity.getIntent();
		tagsListView = (ListView) findViewById(R.id.TagsListView);
		setTitle(getResources().getString(R.string.tags_title));
		LoadTagsFromDb();
		registerForContextMenu(tagsListView);
		LinearLayout adLayout= (LinearLayout) findViewById(R.id.AdMobLinearLayout);
		BannerUtils.showBanner(this, isFullKeyAvailable, adLayout);
	}
	
	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		// Position follows the order of addActionBarItem calls in onCreate: 0 closes the screen
		// and 1 opens the editor for a new note.
		switch (position) {
			case 0:
				finish();
				break;
			case 1:
				addNote();
				break;
		    case 2:
		    	break;
		    default:
		        return super.onHandleActionBarItemClick(item, position);
		}
		return true;	
	}
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Cursor c = mTagCursor;
		c.moveToPosition(position);

	}
	
	/**
	 * URI precedence: a non-empty search query wins over the intent's data URI, and ALL_TAGS_URI
	 * is used when neither is present. For example, ACTION_SEARCH with query "work" queries
	 * TAG_SEARCH_URI with "work" appended.
	 */
	private void LoadTagsFromDb() {
		try {
			Uri tags_uri=intent.getData();

		    //If non-null this activity was called by someone else
		   
		    String tags_query=null;
			String action = intent.getAction();
			if (Intent.ACTION_SEARCH.equals(action)) {
				tags_query = intent.getStringExtra(SearchManager.QUERY);
			}
			else {
				if(savedInstanceState != null) {
					tags_query = savedInstanceState.getString(SearchManager.QUERY);
				}
			}
			if (tags_query!= null && tags_query.length()>0) {
				// search changed 
				tags_uri = Uri.withAppendedPath(SegmentationContracts.TagsTable.TAG_SEARCH_URI, Uri.encode(tags_query));
			}
			if (tags_uri==null) {
				tags_uri=SegmentationContracts.TagsTable.ALL_TAGS_URI;   
			}
			// Get all tags
			Cursor tagsCursor = managedQuery(tags_uri, DatabaseHelper.TAG_PROJECTION, null, null, "name COLLATE NOCASE");
			mTagCursor = tagsCursor;
			ArrayList<Tag> tags = new ArrayList<Tag>();
			// An empty result skips the loop, but an adapter over the empty list is still set,
			// which clears any rows shown before.
			if (tagsCursor.moveToFirst()){
				do{
					Tag n=new Tag();
					n.setId(tagsCursor.getInt(tagsCursor.getColumnIndex("_id")));
					n.setName(tagsCursor.getString(tagsCursor.getColumnIndex("name")));
					n.setNumberOfNotes(tagsCursor.getInt(tagsCursor.getColumnIndex("numberOfNotes")));
					tags.add(n);
				}
				while (tagsCursor.moveToNext());
		    }
			t_adapter = new TagAdapter(this, R.layout.categoryrow, tags);
			tagsListView.setAdapter(t_adapter);
		} catch (Throwable t) {
			Log.e("bin-it",t.getMessage(), t);
		}
	}
	
	
	/**
	 * Each row gets its own listener that captures the tag name. A click opens a view intent for
	 * SEARCH_TAG_URI with that name appended.
	 */
	private class OnTagClickListener implements View.OnClickListener{
		private int mTag_id;
		private String mTagName;
		OnTagClickListener(int position, Integer tagId, String tagName){
			mTag_id = tagId;
			mTagName = tagName;
			
		}
		public OnTagClickListener() {
			
		}
		public void onClick(View v) {
			// This class listens click on tag
			Uri uri = Uri.withAppendedPath(com.selrerel.notes.db.Note.Notes.SEARCH_TAG_URI, String.valueOf(mTagName));
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(i);
		}
	}
	
	/**
	 * A convertView that is passed in is reused instead of inflating categoryrow again. Rows read
	 * "name (count)", for example "work (3)".
	 */
	private class TagAdapter extends ArrayAdapter<Tag>{
		private ArrayList<Tag> items;
		public TagAdapter(Context context, int textViewResourceId, ArrayList<Tag> items) {  
			super(context, textViewResourceId, items);  
			this.items = items;
		}
		 @Override  
		public View getView(int position, View convertView, ViewGroup parent) {  
			View v = convertView;
			if (v == null) {  
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.categoryrow, null);
			}
			// Preferences are read on every bind, so a changed title size appears the next time a
			// row is drawn.
			Preferences prefs = new Preferences(this.getContext());
			Preferences.Appearance appearance = prefs.new Appearance();
			
			Tag o = items.get(position);
			if (o != null) {
				TextView tt = (TextView) v.findViewById(R.id.NameLabelCategoryRow);

				if (tt != null) {
					tt.setText(o.getName()+" ("+String.valueOf(o.getNumberOfNotes())+")");
					tt.setTextSize(TypedValue.COMPLEX_UNIT_PX, appearance.GetCategoriesListTitlesSize());
				}
				// The listener is replaced on every bind, so a recycled view always opens the tag
				// it currently shows.
				v.setOnClickListener(new OnTagClickListener(position, o.getId(), o.getName()));
			}
			return v;
		}
	}
	

	
	/**
	 * Starts the note editor on NOTE_ID_URI with id -1, passing category_id "1" and type 1 as
	 * extras.
	 */
	private void addNote() {
		// add new note
		String category_id = "1"; // TODO: not yet implemented!
		Uri uri = Uri.withAppendedPath(com.selrerel.notes.db.Note.Notes.NOTE_ID_URI, String.valueOf(-1));
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		i.putExtra("category_id", category_id);
		i.putExtra("type", 1);
		startActivityForResult(i, -1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Reloads the tags whatever the request or result code, since a saved note can change the
		// counts.
		super.onActivityResult(requestCode, resultCode, intent);
		// refresh
		LoadTagsFromDb();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// "/TagList" is the page path reported to the usage tracker
		UsageTracker.trackPageView(getBaseContext(), "/TagList");
        UsageTracker.dispatch(getBaseContext());
		// onCreate has already loaded the list, so the first start queries twice.
		LoadTagsFromDb();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// flush pending tracking data
		UsageTracker.dispatch(getBaseContext());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		UsageTracker.stopSession(getBaseContext());
	}


}
