/*
 * Picks one notes URI from the intent and loads it into the list through GetNotesAsyncTask.
 * Content observers keep the list current, but they only raise public flags on this activity;
 * onResume turns a raised notes flag into a fresh load. The observers are registered in onCreate
 * and removed in onDestroy, so changes made while another screen is on top are caught and applied
 * when this one comes back.
 */
package com.selrerel.notes;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrerel.notes.db.CategoriesContentObserver;
import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.GetNotesAsyncTask;
import com.selrerel.notes.db.ManagedQueryParams;
import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.db.NotesContentObserver;
import com.selrerel.notes.db.SegmentationContracts;
import com.selrerel.notes.utils.BannerUtils;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.UsageTracker;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

/**
 * Lists the notes of the URI it is started with: all notes (no data), a folder's notes
 * (notes/category/<id>), a tag's notes (note/tag/<name>), or, for ACTION_SEARCH, the notes found
 * for the query. A tapped note opens in NoteDetail. The title comes from the GD_ACTION_BAR_TITLE
 * extra.
 */
public class NoteList extends GDActivity {

	public static final String LOG_TAG = "b-noted NoteList";

	/**
	 * Set by the content observers while this screen is in the background; onResume reloads the
	 * notes when the notes flag is set and clears it.
	 */
	public Boolean mUpdateNotesList = false;
	public Boolean mUpdateCategoriesList = false;

	private Boolean isFullKeyAvailable = false;
	private ListView mNotesListView;
	private Uri mNotesUri;

	/**
	 * Created while the activity is being built on the main thread, so the observers' callbacks
	 * run on the same thread that onResume reads the flags on.
	 */
	private Handler handler = new Handler();
	private NotesContentObserver nco = null;
	private CategoriesContentObserver cco = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BiNApplication.checkLogin(this);
		UsageTracker.startNewSession(this, this);
		isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);
		BiNApplication.getPreferences(getApplicationContext()).onActivityCreateSetTheme(this);
		setActionBarContentView(R.layout.notelist);
		addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class)
				.setDrawable(R.drawable.ic_arrow_left));

		mNotesListView = (ListView) findViewById(R.id.NotesListViewNoteList);

		Intent intent = getIntent();
		mNotesUri = intent.getData();
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);
			// A search replaces any data URI. The query, or an empty string when there is none, is
			// encoded and appended as the last segment, so "a b" becomes "a%20b".
			mNotesUri = Uri.withAppendedPath(Notes.SEARCH_URI, Uri.encode(query == null ? "" : query));
		}
		// No data and no search means all notes.
		if (mNotesUri == null) {
			mNotesUri = Notes.ALL_NOTES_URI;
		}

		loadNotes();
		registerContentObservers();

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdMobLinearLayout);
		BannerUtils.showBanner(this, isFullKeyAvailable, adLayout);
	}

	private void loadNotes() {
		ManagedQueryParams params = new ManagedQueryParams(mNotesUri,
				DatabaseHelper.VNOTES_PROJECTION, null, null, null);
		// A new task is built for every load because an AsyncTask can run only once. The same
		// params go to both the constructor and execute.
		new GetNotesAsyncTask(getBaseContext(), this, mNotesListView, false, null, false, params)
				.execute(params);
	}

	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
		switch (position) {
		case 0:
			finish();
			break;
		default:
			return super.onHandleActionBarItemClick(item, position);
		}
		return true;
	}

	/**
	 * Registered for the whole life of the screen, so changes made on other screens raise the
	 * flags that onResume reads.
	 */
	private void registerContentObservers() {
		ContentResolver cr = getContentResolver();
		nco = new NotesContentObserver(handler, this);
		// true makes the observer hear changes on any URI below the given one, such as a single
		// note's, and not only on the list URI itself.
		cr.registerContentObserver(Notes.ALL_NOTES_URI, true, nco);
		cco = new CategoriesContentObserver(handler, this);
		cr.registerContentObserver(SegmentationContracts.Categories.ALL_CATEGORIES_URI, true, cco);
	}

	private void unregisterContentObservers() {
		ContentResolver cr = getContentResolver();
		// Nulling the references makes a second call do nothing.
		if (nco != null) {
			cr.unregisterContentObserver(nco);
			nco = null;
		}
		if (cco != null) {
			cr.unregisterContentObserver(cco);
			cco = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		UsageTracker.trackPageView(getBaseContext(), "/NoteList");
		UsageTracker.dispatch(getBaseContext());
		BiNApplication.checkLogin(this);
		if (mUpdateNotesList) {
			// The flag is cleared as soon as the reload has started, so a change reported before
			// the next resume raises it again and brings another load.
			loadNotes();
			mUpdateNotesList = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		UsageTracker.dispatch(getBaseContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterContentObservers();
		UsageTracker.stopSession(getBaseContext());
	}
}
