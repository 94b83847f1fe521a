/*
 * Builds the app's home screen and routes the user from it to the rest of the app. onCreate sets
 * up the database helper, usage tracking, the version-update task, content observers, licence
 * state, theme and views, then calls loadDashBoardData, which fills the count buttons, the
 * recent-notes list and, with a full key, the favourites list. The content observers and the
 * public static mUpdateDashBoardData flag trigger reloads when data changes elsewhere: the
 * observers through the handler, the flag on resume. Menu items start the preferences screen,
 * database backup and restore through a file picker, and other screens. Picker, preferences and
 * camera results come back through onActivityResult, matched by request code.
 */
package com.selrerel.notes;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.selrerel.notes.db.CategoriesContentObserver;
import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.NoteAdapter;
import com.selrerel.notes.db.NotesContentObserver;
import com.selrerel.notes.db.SegmentationContracts;
import com.selrerel.notes.utils.AppUpdates;
import com.selrerel.notes.utils.BannerUtils;
import com.selrerel.notes.utils.FileUtil;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.UsageTracker;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own click, drawer and ad listener, so onClick, onDrawerOpened/onDrawerClosed
 * and the Ad callbacks below are all invoked with this instance as the registered listener.
 */
public class dashboard extends GDActivity implements SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener, View.OnClickListener, AdListener {
	
	public static final String LOG_TAG = "b-noted dashboard"; // for logging
	
    /**
     * Options-menu ids; since Menu.FIRST is 1, CATEGORY_MENU_ID is 1 and PREFERENCES_MENU_ID is 2,
     * and both must differ from every other id switched on in onMenuItemSelected.
     */
    private static final int CATEGORY_MENU_ID = Menu.FIRST;
    private static final int PREFERENCES_MENU_ID = Menu.FIRST + 1;
    /**
     * These three are values stored in fileExplorer, not menu ids: ES_FILE_EXPLORER is 2,
     * OI_FILE_EXPLORER is 3 and UNKNOWN_FILE_EXPLORER is 1, so any positive value means a picker
     * was found and 0 means none.
     */
    private static final int ES_FILE_EXPLORER = Menu.FIRST + 1;
    private static final int OI_FILE_EXPLORER = Menu.FIRST + 2;
	private static final int UNKNOWN_FILE_EXPLORER = Menu.FIRST;
    
	/**
	 * Starts at 0 and is assigned only in the restore branch of onMenuItemSelected; its positive
	 * value then picks which picker intent the confirmation dialog launches.
	 */
	private int fileExplorer;

    /**
     * Menu item ids matched in onMenuItemSelected; they must stay unique among themselves and
     * against CATEGORY_MENU_ID (1) and PREFERENCES_MENU_ID (2).
     */
    private static final int B_PRO_ID = 10;
	private static final int VISIT_BLOG = 12;
	private static final int TELL_YOUR_FRIENDS = 14;
	private static final int IMPORT_ID = 4;
	private static final int EXPORT_ID = 3;
	private static final int ABOUT_ID = 5;
	private static final int BACKUP_ID = 8;
	private static final int RESTORE_DB_ID = 6;
	/**
	 * Request code for the backup picker; onActivityResult tells it apart from
	 * REQUEST_CODE_PREFERENCES (1) and REQUEST_CAMERA (30) by this value.
	 */
	private static final int RESTORE_DB_PICKFILE_RESULT_CODE = 2;
	private static final int SHOW_FAVORITES = 13;
	
	private static final int TEST_TAGS_LIST = 7;
	private static final int UPDATE_IMAGE_RECORDS = 9;
	private static final int LAUNCH_B_LICENSED = 11;
	private static final int GO_TO_USER_PROFILES = 15;

	// for camera
	private Uri newPictureUri;
	/**
	 * Request code for the camera intent; newPictureUri must be set before it is used, because the
	 * result handler reads that field.
	 */
	private static final int REQUEST_CAMERA = 30;
	/**
	 * Media-store id of the captured picture, filled in onActivityResult either from the returned
	 * URI or from a fresh media-store insert.
	 */
	private Integer mPictureId;
	
	private ImageButton mNewNote;
    private Button mAddNoteText;

	private ImageButton mNewPicture;
    private Button mAddPictureText;

    private ImageButton mSearch;
    private Button mSearchText;
	
	private ImageButton mNotes;
    private ImageButton mFolders;
    private ImageButton mTags;
	
	/**
	 * DashBoardListViewMain and notesListView refer to the same layout view; loadDashBoardData
	 * looks it up again into notesListView before filling it.
	 */
	private ListView DashBoardListViewMain;
	
	/**
	 * Shown only when the full key is present, the stored preference asks for it and the last load
	 * found at least one favourite.
	 */
	private ListView FavoritesListViewMain;
	
	private Button drawerHandleDashboard;
	private FrameLayout SlidingDrawerFrameLayout;
	private FrameLayout ReferenceFrameLayout;
	
	/**
	 * Last size seen by MeasurementView; a change in either value sets MeasurementsChanged so the
	 * next draw resizes the drawer frame.
	 */
	private int referenceLayoutWidth = 0;
	private int referenceLayoutHeight = 0;
	private Boolean MeasurementsChanged = false;

	/**
	 * Inner preferences object, built in onCreate, that reads and writes the show-favourites
	 * setting.
	 */
	private com.selrerel.notes.utils.Preferences.DashboardPrefs DashboardPrefs;
	
	private Button GoToNotesListButtonDashBoard;
	private Button GoToFoldersListButtonDashBoard;
	private Button GoToTagsListButtonDashBoard;
	
	private Button nrOfNotesButtonDashBoard;
	private Button nrOfFoldersButtonDashBoard;
	private Button nrOfTagsButtonDashBoard;

	private SlidingDrawer slidingDrawer;
	private ScrollView contentLayoutSlidingDrawerDashboard;

	private ActivityHelper mHelper; // helper for upgrade dialog and sharing

	/**
	 * mShowFavoritesSettings mirrors the stored user choice, and mShowFavoritesAvailable records
	 * whether the last favourites load returned any rows; the favourites list is made visible only
	 * when both are true.
	 */
	private Boolean mShowFavoritesSettings;
	private Boolean mShowFavoritesAvailable;
	private LinearLayout AdLayout;

	// boolean to store available keys
	private Boolean isFullKeyAvailable = false;
	
	/**
	 * Request code for the preferences screen; its result makes the activity restart itself.
	 */
	private static final int REQUEST_CODE_PREFERENCES = 1;    

	/**
	 * Set from outside this class to ask for a reload; onResume reloads once and clears it, so a
	 * reload happens at most once per set.
	 */
	public static Boolean mUpdateDashBoardData = false;
	
	private ListView notesListView;
	
	/**
	 * Any message with what == 1 sent to this handler reloads the dashboard on the main thread;
	 * the content observers below are built with this handler.
	 */
	public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch(msg.what) {
                case 1:
                	// reload list
                	loadDashBoardData();
                	break;
            }
        };
    };        
    
    /**
     * Kept so the same observer instances can be unregistered; null means not currently
     * registered.
     */
    private NotesContentObserver nco = null;
    private CategoriesContentObserver cco = null;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: the database helper is set first because the update check, the
        // counts and the lists all go through it, and the theme is applied before
        // setActionBarContentView so the inflated views pick it up.
        super.onCreate(savedInstanceState);
        

		Log.i(LOG_TAG,"onCreate called, dashboard started ...");

		// init database for whole Application
		BiNApplication.setDatabaseHelper(getApplicationContext());

		// initialize activity helper, passing the current context
		mHelper = new ActivityHelper(this);

		// report usage
		UsageTracker.startNewSession(getBaseContext(),this);

		// check for app updates and trigger changes in SQLite DB
		checkAppUpdates();
		
		// register content observers
		registerContentObservers();
		
		// check for available keys
		isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);

		// check for current user login, if not show login screen
        BiNApplication.checkLogin(this);
		
		// set activity theme for current user according to preferences
        BiNApplication.getPreferences(getApplicationContext()).onActivityCreateSetTheme(this);
    	
        // DashboardPrefs is an inner class of the preferences object, so it is created through
        // that instance.
        DashboardPrefs = BiNApplication.getPreferences(getApplicationContext()).new DashboardPrefs();

        // set content view
        setActionBarContentView(R.layout.dashboard);
        
        // add user menu
        addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class).setDrawable(R.drawable.ic_user));
        
        // add quick access buttons
		mNewNote = (ImageButton) findViewById(R.id.AddNote);
		// Each quick-access button and its text label share this activity as listener; onClick
		// compares the clicked view against these fields to decide what to do.
		mNewNote.setOnClickListener(this);

		mAddNoteText = (Button) findViewById(R.id.AddNoteText);
		mAddNoteText.setOnClickListener(this);

		mNewPicture = (ImageButton) findViewById(R.id.AddPicture);
		mNewPicture.setOnClickListener(this);

		mAddPictureText = (Button) findViewById(R.id.AddPictureText);
		mAddPictureText.setOnClickListener(this);

        mSearch = (ImageButton) findViewById(R.id.Search);
        mSearch.setOnClickListener(this);

        mSearchText = (Button) findViewById(R.id.SearchText);
        mSearchText.setOnClickListener(this);

        // add sliding drawer items (handle and frame layout)
        SlidingDrawerFrameLayout = (FrameLayout) findViewById(R.id.SlidingDrawerFrameLayout);
        drawerHandleDashboard = (Button) findViewById(R.id.drawerHandleDashboard);

        // add button listeners
        GoToNotesListButtonDashBoard = (Button) findViewById(R.id.GoToNotesListButtonDashBoard);
        GoToNotesListButtonDashBoard.setOnClickListener(this);
        GoToFoldersListButtonDashBoard = (Button) findViewById(R.id.GoToFoldersListButtonDashBoard);
        GoToFoldersListButtonDashBoard.setOnClickListener(this);
        GoToTagsListButtonDashBoard = (Button) findViewById(R.id.GoToTagsListButtonDashBoard);
        GoToTagsListButtonDashBoard.setOnClickListener(this);
        nrOfNotesButtonDashBoard = (Button) findViewById(R.id.NrOfNotesButtonDashBoard);
        nrOfNotesButtonDashBoard.setOnClickListener(this);
        nrOfFoldersButtonDashBoard = (Button) findViewById(R.id.NrOfFoldersButtonDashBoard);
        nrOfFoldersButtonDashBoard.setOnClickListener(this);
        nrOfTagsButtonDashBoard = (Button) findViewById(R.id.NrOfTagsButtonDashBoard);
        nrOfTagsButtonDashBoard.setOnClickListener(this);
        
        mNotes = (ImageButton) findViewById(R.id.Notes);
        mNotes.setOnClickListener(this);
        mFolders = (ImageButton) findViewById(R.id.Folders);
        mFolders.setOnClickListener(this);
        mTags = (ImageButton) findViewById(R.id.Tags);
        mTags.setOnClickListener(this);
        
		// get latest records for dashboard
		DashBoardListViewMain = (ListView) findViewById(R.id.DashBoardListViewMain);
		FavoritesListViewMain = (ListView) findViewById(R.id.FavoritesListViewMain);

		// Read before loadDashBoardData because the favourites visibility decision at the end of
		// loadFavoritesForDashboard depends on it.
		mShowFavoritesSettings = DashboardPrefs.ShowFavoritesList();
		// Reset to false before the first load; loadFavoritesForDashboard sets it to true only
		// when it finds rows.
		mShowFavoritesAvailable=false;
		
		// All count buttons and both list views must already be found above, or the setText and
		// setAdapter calls inside would fail.
		loadDashBoardData();

		// add listeners for sliding drawer
		slidingDrawer = (SlidingDrawer) findViewById(R.id.slidingDrawerDashboard);
		// The drawer callbacks swap the handle text between show and hide labels.
		slidingDrawer.setOnDrawerOpenListener(this);
		slidingDrawer.setOnDrawerCloseListener(this);

		// display active user name in footer label
		final TextView ActiveUser = (TextView) findViewById(R.id.active_user_label);
		ActiveUser.setText(BiNApplication.getPreferences(getApplicationContext()).GetActiveUsername());

		// show ads in footer unless the full key is available
		AdLayout = (LinearLayout) findViewById(R.id.AdMobLinearLayout);
		// The full-key flag computed earlier is passed in so the banner can be suppressed for
		// full-key users.
		BannerUtils.showBanner(this, isFullKeyAvailable, AdLayout);

        // Lets the activity be launched directly into a task: the custom picture action starts the
        // camera flow at once, and ACTION_SEARCH opens the search UI.
        if (getIntent().getAction() != null) {
            if (getIntent().getAction().equals("com.selrerel.notes.TAKE_PICTURE")) {
        		takePictureAndAddNote();
            }
            if (getIntent().getAction().equals(Intent.ACTION_SEARCH)) {
            	// directly open search window
            	onSearchRequested();
            }
        }
    } // end of onCreate	

	/**
	 * Compares the version code stored in the config table with the installed app's version code
	 * and, only when the installed one is higher, starts the update task with both codes.
	 */
	private void checkAppUpdates() {
		int oldVersionCode = 0;
		// When the cached value is null, the helper call is made first so the next line can read
		// it.
		if (BiNApplication.getVersionCodeInConfigTable()==null) {
			BiNApplication.getDatabaseHelper().getVersionCodeInConfigTable();
		}
		// get current version code from config record
		oldVersionCode = BiNApplication.getVersionCodeInConfigTable();

		// get current app version code
		int newVersionCode = ActivityHelper.getVersionCode(getBaseContext(), dashboard.class);

		// check for app updates and trigger changes
		if (newVersionCode>oldVersionCode) {
			// The update task is handed this activity as both calling activity and dashboard
			// before execute.
			final AppUpdates au = new AppUpdates();
			// create array of integers to pass old and new version code pair into the update task
			ArrayList<Integer> versionCodes = new ArrayList<Integer>();
			au.callingActivity = this;
			au.mDashboard = this;
			// The task receives the pair as a list in fixed order, old first and new second; for
			// example stored 5 and installed 7 give [5, 7].
			versionCodes.add(oldVersionCode); // first
			versionCodes.add(newVersionCode); // second
			au.new performAppUdatesAsyncTask().execute(versionCodes);
		}		
	}
	
	/**
	 * Position 0 is the user button added in onCreate and opens the user list; positions 1 and 2
	 * start a new note and search; other positions fall through to the base class.
	 */
	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
        switch (position) {
            // Add New Note
            case 1:
    			addNote();
                break;
        	// Search
            case 2:
            	onSearchRequested();
                break;

            // User profiles
            case 0:
    			UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "UserProfiles", 1);
    			Intent i = new Intent(this, UserList.class);
    			startActivity(i);
                break;
            
            default:
            	return super.onHandleActionBarItemClick(item, position);
        }

        return true;
	}	
	
	/**
	 * Called from onCreate, from onResume when mUpdateDashBoardData is set, and from the handler;
	 * every call requeries the counts and rebuilds both lists from scratch.
	 */
	public void loadDashBoardData() {

		// load numbers of records to dashboard
		// get counts
		Integer nrOfNotes = countNotes();
		// Only non-negative counts are written, for example 12 shows as "(12)"; the -1 (no row)
		// and -2 (error) results leave the previous label text in place.
		if (nrOfNotes>-1) nrOfNotesButtonDashBoard.setText("(" + nrOfNotes + ")");
		Integer nrOfFolders = countFolders();
		if (nrOfFolders>-1) nrOfFoldersButtonDashBoard.setText("(" + nrOfFolders + ")");
		Integer nrOfTags = countTags();
		if (nrOfTags>-1) nrOfTagsButtonDashBoard.setText("(" + nrOfTags + ")");
		
		// load notes
		
		notesListView = (ListView) findViewById(R.id.DashBoardListViewMain);
		// notesListView has just been looked up above; loadNotesForDashboard depends on it being
		// set.
		loadNotesForDashboard();
		// load favorites
		if (isFullKeyAvailable) {
			// Without the full key the favourites query is skipped entirely and the list is
			// hidden.
			loadFavoritesForDashboard();
		} else {
			FavoritesListViewMain.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns the note count from a provider count query, -1 when the cursor has no row, and -2
	 * when anything throws, including a null cursor.
	 */
	private Integer countNotes() {
		
		Integer count = -1;
		try {
			// The projection aliases count(_id) as nrOfNotes so the column can be found by that
			// name.
			Cursor countCursor = getContentResolver().query(com.selrerel.notes.db.Note.Notes.DASHBOARD_NOTES_COUNT_URI, new String[]{"count(_id) as nrOfNotes"},null,null,null);
	        if (countCursor.moveToFirst()) {
	        	count = countCursor.getInt(countCursor.getColumnIndex("nrOfNotes"));
	        } else {
	        	count = -1;
	        }
	        countCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			count = -2;
		}

		return count;
	}

	/**
	 * Same pattern as countNotes, but nothing is caught here, so a failing query propagates out of
	 * loadDashBoardData.
	 */
	private Integer countFolders() {

		Cursor countCursor = getContentResolver().query(SegmentationContracts.Categories.DASHBOARD_CATEGORIES_COUNT_URI, new String[]{"count(_id) as nrOfFolders"},null,null,null);
		Integer count = -1;
        if (countCursor.moveToFirst()) {
        	count = countCursor.getInt(countCursor.getColumnIndex("nrOfFolders"));
        } else {
        	count = -1;
        }
        countCursor.close();

        return count;
	}

	/**
	 * Counts tags the same way as countFolders, with -1 when no row comes back.
	 */
	private Integer countTags() {
		Cursor countCursor = getContentResolver().query(SegmentationContracts.TagsTable.DASHBOARD_TAGS_COUNT_URI, new String[]{"count(_id) as nrOfTags"},null,null,null);
		Integer count = -1;
        if (countCursor.moveToFirst()) {
        	count = countCursor.getInt(countCursor.getColumnIndex("nrOfTags"));
        } else {
        	count = -1;
        }
        countCursor.close();
	
        return count;
	}
	
	/**
	 * Logs the search event and then defers to the default search handling, which returns whether
	 * search was started.
	 */
	@Override
    public boolean onSearchRequested() {
		UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "dashboard_onSearchRequested", 1);		
        return super.onSearchRequested();
    }
	
    /**
     * Create the options menu
     * @param menu The Menu used
     * @return True for the menu to be displayed
     */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Free-version users also get the upgrade item, and the launch item appears only when the
        // licence checker reports that app as available; the visible menu therefore depends on
        // both checks.
        super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, SHOW_FAVORITES, Menu.NONE, R.string.dashboard_show_hide_favorites)
        	.setShortcut('1', 'f');
        menu.add(Menu.NONE, PREFERENCES_MENU_ID, Menu.NONE, R.string.menu_preferences)
        	.setShortcut('2', 'p');
        menu.add(Menu.NONE, RESTORE_DB_ID, Menu.NONE, R.string.menu_restore_backup)
        	.setShortcut('6', 'r');
        menu.add(Menu.NONE, BACKUP_ID, Menu.NONE, R.string.dashboard_menu_backup_db);
        if (!isFullKeyAvailable) {
        	menu.add(Menu.NONE, B_PRO_ID, Menu.NONE, R.string.dashboard_menu_upgrade_to_b_noted_pro);
        }
        menu.add(Menu.NONE, GO_TO_USER_PROFILES, Menu.NONE, R.string.dashboard_menu_user_profiles);
        // check if b-licensed application is installed and enabled
        if (LicenseChecker.isbLicensedAvailable(this, this)) {
    		menu.add(Menu.NONE, LAUNCH_B_LICENSED, Menu.NONE, R.string.dashboard_menu_launch_b_licensed);
		}
    	menu.add(Menu.NONE, VISIT_BLOG, Menu.NONE, R.string.dashboard_menu_visit_b_noted_blog);
		menu.add(Menu.NONE, TELL_YOUR_FRIENDS, Menu.NONE, R.string.dashboard_tell_your_friends_menu);
        menu.add(Menu.NONE, ABOUT_ID, Menu.NONE, R.string.menu_about);

        return true;
    }
    
	/**
	 * Runs before each menu display; without the full key the favourites title is wrapped in
	 * parentheses, for example "(Title)", and selecting it opens the upgrade dialog instead.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {       
		if (!isFullKeyAvailable) {
			menu.findItem(SHOW_FAVORITES).setTitle("(" + getString(R.string.dashboard_show_hide_favorites) + ")");
    	}
		return super.onPrepareOptionsMenu(menu);
	}
    
    /**    
    * Respond to a menu selection
    * @param item The item that was selected
    * @return False to allow normal menu processing to proceed, true to consume it here. 
    */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        
    	// Returns true for every handled id and false otherwise, so unknown items fall back to
    	// default processing.
    	switch (item.getItemId()) {
	    	// Consumed without any action.
	    	case CATEGORY_MENU_ID:
	            return true;
            case PREFERENCES_MENU_ID:
				UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "dashboard_onMenuItemSelected_Preferences", 1);		
	            Intent intent = new Intent(this, Preferences.class);
	            startActivityForResult (intent, REQUEST_CODE_PREFERENCES);
	    		return true;
	    	case B_PRO_ID:
	    		showBPro();
	    		return true;
	    	case UPDATE_IMAGE_RECORDS:
	    		// Starts the helper's image-table batch update with argument true.
	    		BiNApplication.getDatabaseHelper().new imagesTableBatchUpdateAsyncTask().execute(true);
	    		return true;
            case LAUNCH_B_LICENSED:
        		launchBLicensed();
        		return true;
            case TEST_TAGS_LIST:
    			// update Tags
            	updateAllTags();
                return true;
	    	case IMPORT_ID:
	            return true;
	    	case EXPORT_ID:
	            return true;
            case ABOUT_ID:
            	showAbout();
	            return true;
            case RESTORE_DB_ID:
				UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "dashboard_onMenuItemSelected_Restore_Db", 1);		
				// Probes installed pickers in priority order: the first custom pick-file action,
				// then the second, then the generic GET_CONTENT action. Each later probe runs only
				// while fileExplorer is still 0 or less.
				PackageManager packageManager = getPackageManager();
				Intent versionCheckES = new Intent("com.estrongs.action.PICK_FILE");
				List<ResolveInfo> activitiesESexplorer = packageManager.queryIntentActivities(versionCheckES, PackageManager.MATCH_DEFAULT_ONLY);
				
				// MATCH_DEFAULT_ONLY limits the count to activities that accept implicit intents,
				// which is how startActivityForResult will resolve the pick intent.
				if(activitiesESexplorer.size() > 0 ) {
					fileExplorer = ES_FILE_EXPLORER;
				}

				// Skipped when a higher-priority picker was already found.
				if (fileExplorer<=0) {
					Intent versionCheckOI = new Intent("org.openintents.action.PICK_FILE");
					List<ResolveInfo> activitiesOIexplorer = packageManager.queryIntentActivities(versionCheckOI, PackageManager.MATCH_DEFAULT_ONLY);
					
					if(activitiesOIexplorer.size() > 0 ) {
			        	fileExplorer = OI_FILE_EXPLORER;
					}
				}

				if (fileExplorer<=0) {
					Intent versionCheckUnknown = new Intent("android.intent.action.GET_CONTENT");
					List<ResolveInfo> activitiesUnknownExplorer = packageManager.queryIntentActivities(versionCheckUnknown, PackageManager.MATCH_DEFAULT_ONLY);
					
					if(activitiesUnknownExplorer.size()>0) {
			        	fileExplorer = UNKNOWN_FILE_EXPLORER;
					}
				} 

				// With no picker found, the user is offered a download of a file-manager package;
				// the confirmation dialog below is not shown.
				if (fileExplorer <=0) {
				    //File Explorer doesn't exist
					new AlertDialog.Builder(this)
					.setMessage(R.string.dashboard_no_file_explorer_found)
					.setPositiveButton(R.string.dashboard_yes, new DialogInterface.OnClickListener() {
						// The download runs on a new thread. On success the package installer is
						// started with the saved file; an IOException shows a toast.
						public void onClick(DialogInterface dialog, int which) {
							// the download runs off the main thread, where network access is refused
							new Thread(new Runnable() { public void run() {
							// The download URL and file name are fixed strings; the file is
							// written under the external-storage apk folder and then handed to the
							// installer.
							try {
								String apkUrl = "https://openintents.googlecode.com/files/FileManager-1.1.6.apk";
								String apkName = "FileManager-1.1.6.apk";
					            URL url = new URL(apkUrl);
					            HttpURLConnection c = (HttpURLConnection) url.openConnection();
					            c.setRequestMethod("GET");
					            c.setDoOutput(false);
					            c.connect();

					            // mkdirs creates the whole folder chain if it is missing, so the
					            // FileOutputStream below can open the file.
					            String PATH = Environment.getExternalStorageDirectory()  + "/SelreRel/b-noted/apk/";

					            File file = new File(PATH);
					            file.mkdirs();
					            File outputFile = new File(file, apkName);
					            FileOutputStream fos = new FileOutputStream(outputFile);

					            InputStream is = c.getInputStream();

					            // Copies in chunks of up to 1024 bytes until read returns -1 at
					            // end of stream; only the bytes actually read are written each
					            // time.
					            byte[] buffer = new byte[1024];
					            int len1 = 0;
					            while ((len1 = is.read(buffer)) != -1) {
					                fos.write(buffer, 0, len1);
					            }
					            fos.close();
					            is.close();    
					            
					            // Points at the same path the bytes were written to, with the
					            // package-archive MIME type so the system installer handles it.
					            Intent promptInstall = new Intent(Intent.ACTION_VIEW)
					                        .setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/SelreRel/b-noted/apk/" + apkName)), "application/vnd.android.package-archive");

					            startActivity(promptInstall);    
					        } catch (IOException e) {
					            // A toast has to be shown from the main thread, so the error is
					            // posted there from the download thread.
					            runOnUiThread(new Runnable() { public void run() {
					            Toast.makeText(getApplicationContext(), R.string.BPro_install_error, Toast.LENGTH_LONG).show();
					            }});
					        }
							}}).start();
						}
					})
					.setNegativeButton(R.string.dashboard_no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
					
						}
					}).show();
				}
				
				// The Backup folder is created before the picker opens so the picker can start in
				// it.
				if (fileExplorer>0) {
					// create Backup directory if not available
					FileUtil.makeDirectory(getBaseContext(), "Backup");

					// Restoring replaces data, so the user confirms first; the positive button
					// checks external storage before launching the selected picker.
					new AlertDialog.Builder(this)
					.setMessage(R.string.dashboard_are_you_sure)
					.setPositiveButton(R.string.dashboard_yes, new DialogInterface.OnClickListener() {
						// The picker result comes back under RESTORE_DB_PICKFILE_RESULT_CODE in
						// onActivityResult, which performs the restore.
						public void onClick(DialogInterface dialog, int which) {
							// check if external storage is available 
							if (isExternalStorageAvail()) {
								// Switches on the value probed earlier: the two custom picker
								// actions get a file URI for the Backup folder under the
								// configured root directory, and the generic action gets only a
								// type.
								switch (fileExplorer) {
								case ES_FILE_EXPLORER:
									Intent intentESFileExplorer = new Intent("com.estrongs.action.PICK_FILE");
									// Construct URI from file name.
									intentESFileExplorer.setData(Uri.parse("file://" + com.selrerel.notes.utils.Preferences.GetRootDirectory(getBaseContext()) + "/Backup/"));
									startActivityForResult(intentESFileExplorer, RESTORE_DB_PICKFILE_RESULT_CODE);
								    break;								    
								case OI_FILE_EXPLORER:
									Intent intentOIFileManager = new Intent("org.openintents.action.PICK_FILE");
									// Construct URI from file name.
									intentOIFileManager.setData(Uri.parse("file://" + com.selrerel.notes.utils.Preferences.GetRootDirectory(getBaseContext()) + "/Backup/"));
									startActivityForResult(intentOIFileManager, RESTORE_DB_PICKFILE_RESULT_CODE);
								    break;
								case UNKNOWN_FILE_EXPLORER:
									Intent intentUnknownFileExplorer = new Intent("android.intent.action.GET_CONTENT");
									intentUnknownFileExplorer.setType("file/*");
									startActivityForResult(intentUnknownFileExplorer, RESTORE_DB_PICKFILE_RESULT_CODE);
									break;
								default:
									break;
								}
							} else {
								 // Shown when external storage is not mounted, in which case no
								 // picker is started.
								 Toast.makeText(dashboard.this, R.string.dashboard_external_storage_not_available, Toast.LENGTH_SHORT).show();
							}
						}
					})
					.setNegativeButton(R.string.dashboard_no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
					
						}
					}).show();

				}
	    		return true;
            	
	    	// The backup is started by querying the backup URI; the returned cursor is not read
	    	// here.
	    	case BACKUP_ID:
				UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "dashboard_onMenuItemSelected_Backup", 1);		
            	managedQuery(com.selrerel.notes.db.Note.Notes.NOTES_BACKUP_URI, null, null, null, null);
	    		return true;
	    	case VISIT_BLOG:
			// Opens the fixed blog URL in whatever app handles ACTION_VIEW for it.
			UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "dashboard_onMenuItemSelected_VisitBlog", 1);		
	    		// visit blog
            	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://b-noted.blogspot.com/?m=1"));
            	startActivity(browserIntent); 
            	return true;
			case TELL_YOUR_FRIENDS:
				UsageTracker.trackEvent(getBaseContext(), "dashboard", "Send", "dashboard_onMenuItemSelected_TellYourFriends", 1);		
				mHelper.tellYourFriends();
				return true;
			case SHOW_FAVORITES:
				// favorites require the full version
				if(!isFullKeyAvailable) {
					mHelper.showUpgradeToProVersionDialogWindow();
				} else {
					// Toggles the stored preference. Hiding always hides the list, but showing
					// makes it visible only when the last load found favourites; otherwise it
					// appears on the next loadFavoritesForDashboard that finds rows.
					if (mShowFavoritesSettings) {
						// hide favorites
						mShowFavoritesSettings=false;
						FavoritesListViewMain.setVisibility(View.GONE);
						DashboardPrefs.SetShowFavoritesList(false);
					} else {
						// show favorites
						mShowFavoritesSettings=true;
						if (mShowFavoritesAvailable && mShowFavoritesSettings) {
							FavoritesListViewMain.setVisibility(View.VISIBLE);
						}
						DashboardPrefs.SetShowFavoritesList(true);
					}
				}
				return true;
			case GO_TO_USER_PROFILES:
				UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "UserProfiles", 1);
				Intent i1 = new Intent(this, UserList.class);
				startActivity(i1);
				return true;
	    }  // end of switch

        // Reached only for ids not matched above.
        return false;
    }
		
	/**
	 * Starts the licence app's main activity explicitly by component name with the custom action;
	 * NEW_TASK places it in its own task.
	 */
	private void launchBLicensed() {
		UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "launchBLicensed", 1);		
		Intent intent = new Intent("com.selrerel.licenses.QUERY");
		ComponentName cn = ComponentName.unflattenFromString("com.selrerel.licenses/com.selrerel.licenses.main");
		intent.setComponent(cn);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);		
	}

	/**
	 * Starts the helper's tag batch update with the delete-previous-entries flag set to true.
	 */
	private void updateAllTags() {
		Boolean deleteAllPreviousEntries = true;
		BiNApplication.getDatabaseHelper().new tagsTableBatchUpdateAsyncTask().execute(deleteAllPreviousEntries);
	}
	
    /**
     * True only when the storage state equals MEDIA_MOUNTED, meaning readable and writable;
     * read-only or absent media return false.
     */
    private boolean isExternalStorageAvail() {
    	return android.os.Environment.getExternalStorageState().equals(
    			android.os.Environment.MEDIA_MOUNTED);    	
    }
    
	/**
	 * Dispatches on request code: preferences restarts the activity, camera creates a picture
	 * note, and the backup pick restores the chosen database file.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch(requestCode) {
			case REQUEST_CODE_PREFERENCES : {
				UsageTracker.trackEvent(getBaseContext(), "dashboard", "onActivityResult", "BackFromPreferences", 1);		
				// restart activity to apply changed preferences
				finish();
				// Finishing and starting a fresh instance reruns onCreate, which applies theme and
				// preference changes; the new intent carries no action.
				startActivity(new Intent(this, this.getClass()));
				break;
			}
			
			// Only RESULT_OK is handled; a cancelled capture does nothing.
			case REQUEST_CAMERA:
				if (resultCode == RESULT_OK) {
					UsageTracker.trackEvent(getBaseContext(), "dashboard", "onActivityResult", "BackFromRequestCamera", 1);		
					Log.i(LOG_TAG, "onActivityResult - REQUEST_CAMERA started!");
					Log.i(LOG_TAG, "onActivityResult - newPictureUri: " + newPictureUri.toString());
					// get data back from camera, signaled if result = RESULT_OK
					try {
						// The camera may return a content URI whose last segment is the media id,
						// for example a URI ending in /42 gives 42. When there is no data, no URI
						// or no numeric segment, the exception path inserts the file written to
						// newPictureUri into the media store and takes the id from that insert
						// instead.
						try {
							// get picture id
							mPictureId = Integer.parseInt(data.getData().getLastPathSegment());
						} catch (Exception e) {
							// pick up new images in the mediastore and get image ID
							Uri pictureUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), newPictureUri.getPath(), "b-noted picture", "picture taken by b-noted"));
							// insertImage returns the new image's URI as a string; a null return
							// makes this line throw, and the outer catch logs it.
							mPictureId = Integer.parseInt(pictureUri.getLastPathSegment());
						}

						// Builds and inserts a new note, reads its id back, links the picture to
						// it and opens it; any failure here is logged and no note is opened.
						try {
							// create new note
							ContentValues initialValues = new ContentValues();
							// Fixed starting values for a picture note; the title gets a readable
							// timestamp and the content starts empty.
							initialValues.put("category_id", 1);
							initialValues.put("type", 1);
							initialValues.put("owner_id", 0);
							initialValues.put("color_id", 1);
							
							// add title with timestamp
							Date d = new Date();
						    String tempTitle =  "Picture taken "+ d.toLocaleString();
							initialValues.put("title", tempTitle);
							initialValues.put("content", "");

							// The insert goes to the note-id URI with -1 appended, the same URI
							// addNote uses for a new note.
							Uri uri = Uri.withAppendedPath(com.selrerel.notes.db.Note.Notes.NOTE_ID_URI, String.valueOf(-1));
							Uri newUri = getContentResolver().insert(uri, initialValues);
							// A null result means the provider did not insert; the activity logs
							// the current intent's data and finishes itself.
							if (newUri == null) {
								Log.e(LOG_TAG, "Failed to insert new note into " + getIntent().getData());
								finish();
								return;
							}
							Log.i(LOG_TAG, "newUri: " + newUri.toString());
							// The returned note URI is queried again only to read the generated
							// _id.
							Cursor cursor = managedQuery(newUri, com.selrerel.notes.db.Note.NOTES_PROJECTION, null, null, null);
							cursor.moveToFirst();
							
							// get note_id back
							Integer newNoteId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

							// Links the media-store picture id to the new note in the attachments
							// table.
							insertPictureAttachment(newNoteId,mPictureId);
							
							Log.i(LOG_TAG, "picture taken: pictureId = "+ mPictureId + " noteId: "+newNoteId);
							Uri newNoteUri = Uri.withAppendedPath(com.selrerel.notes.db.Note.Notes.NOTE_ID_URI, String.valueOf(newNoteId));
							Intent i = new Intent(Intent.ACTION_VIEW, newNoteUri);
							// pass root owner ID
							i.putExtra("root_owner_id", newNoteId);
							// open the new note
							startActivity(i);
						} catch (Exception e) {
							Log.e(LOG_TAG, "onActivityResult - REQUEST_CAMERA - error: " + e.getMessage());
						}
					} catch (Exception e) {
						// Catches anything thrown before the note creation starts.
						Log.e(LOG_TAG, "onActivityResult - REQUEST_CAMERA - error: " + e.getMessage());
					}
				}
				break;

		// backup db restore
		case RESTORE_DB_PICKFILE_RESULT_CODE:
			// A cancelled pick shows a cancelled toast instead.
			if(resultCode == RESULT_OK){
				UsageTracker.trackEvent(getBaseContext(), "dashboard", "onActivityResult", "BackFromPickDatabaseToRestore", 1);		

				Uri uri = data.getData();
		        Log.i(LOG_TAG,"restore db pickfile, returned uri = " + (uri != null ? uri.getPath() : "null"));
				// Stays null unless a path can be resolved, and without a path no restore is
				// attempted.
				String filePath = null;
				if (uri != null) {
					// first of all, check if we received a file uri, if so
					// try to use it
					if (uri.toString().startsWith("file:")) {
						// For a file URI the path is used directly.
						filePath = uri.getPath();
					} else {
						// resolve a content uri to its file path
						Cursor c = getContentResolver().query(uri, null, null, null, null);
						// For a content URI the path is read from the _data column of the first
						// row; a missing column (-1) or an empty cursor leaves filePath null.
						if (c != null && c.moveToFirst()) {
							final int id = c.getColumnIndex("_data");
							if (id != -1) {
								filePath = c.getString(id);
							}
						}
						if (c != null) {
							c.close();
						}
					}
				}
				if (filePath != null) {
					Log.i("b-noted db-helper", "importing database from external storage, and resetting database");
					// The close-database query runs first, then the application helper is replaced
					// with a fresh one for this activity, and only then does the import task
					// receive the file path. The import therefore works through the new helper.
					managedQuery(com.selrerel.notes.db.Note.Notes.NOTES_CLOSE_DATABASE_URI, null, null, null, null);
					BiNApplication.setDatabaseHelper(this);
					BiNApplication.getDatabaseHelper().new importDatabaseTask().execute(new String[]{filePath});
				}
				
		      }else{
		    	  Toast.makeText(getBaseContext(), R.string.dashboard_restore_db_cancelled, Toast.LENGTH_LONG).show();
		      }
		}
	}

	/**
	 * Creates a new DatabaseHelper for this context instead of using the application-wide one, and
	 * writes one attachment row for the note and picture pair.
	 */
	private void insertPictureAttachment(int noteId, int pictureId) {
		DatabaseHelper dbHelper = new DatabaseHelper(this);

		// insert attachment in attachments table
		dbHelper.insertAttachmentRecord(noteId, pictureId);
	}
	
	/**
	 * Reads the dashboard notes cursor into Note objects in cursor order, so list position n
	 * matches cursor row n; the click listener depends on this to find the clicked note's row.
	 */
	private void loadNotesForDashboard() {
		ArrayList<Note> notes = new ArrayList<Note>();
		// get data from cursor
		final Cursor notesCursor = managedQuery(com.selrerel.notes.db.Note.Notes.DASHBOARD_NOTES_URI, DatabaseHelper.VNOTES_PROJECTION, null, null, null);
        // An empty cursor leaves the list empty and the adapter is still set.
        if (notesCursor.moveToFirst()) {
            do {
        		Note n = new Note();
        		n.setId(notesCursor.getInt(notesCursor.getColumnIndex("_id")));
        		// If reading title or content throws, that field is left unset on the Note and the
        		// row is still added.
        		try{
        			n.setTitle(notesCursor.getString(notesCursor.getColumnIndex("title")));
        		}catch(Exception e){
        			//Blank title
        		}
        		try{
        			n.setContent(notesCursor.getString(notesCursor.getColumnIndex("content")));
        		}catch(Exception e){
        			//Blank Content
        		}
        		n.setCategoryID(notesCursor.getInt(notesCursor.getColumnIndex("category_id")));
        		n.setCreated(notesCursor.getString(notesCursor.getColumnIndex("created")));
        		n.setColorId(notesCursor.getInt(notesCursor.getColumnIndex("color_id")));
        		n.setChanged(notesCursor.getString(notesCursor.getColumnIndex("changed")));
        		n.setType(notesCursor.getInt(notesCursor.getColumnIndex("type")));
        		n.setComments(notesCursor.getInt(notesCursor.getColumnIndex("comments")));
        		n.setPictures(notesCursor.getInt(notesCursor.getColumnIndex("pictures")));
        		// The stored flags are integers; only 1 counts as true, and any other value is
        		// false.
        		n.setIsFavorite(notesCursor.getInt(notesCursor.getColumnIndex("isFavorite")) == 1 ? true : false);
        		n.setIsEncrypted(notesCursor.getInt(notesCursor.getColumnIndex("isEncrypted")) == 1 ? true : false);
        		notes.add(n);
            }while (notesCursor.moveToNext());
        }

		// The adapter gets the copied list, while the managed cursor stays open for later clicks.
		NoteAdapter na = new NoteAdapter(getBaseContext(),R.layout.notesrow,notes);
		notesListView.setAdapter(na);
		
		// add click listener
    	notesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		@Override
    		public void onItemClick(AdapterView<?> a, View v, int position, long id) {
    			// Moves the cursor to the clicked position to read the note's _id and type.
    			notesCursor.moveToPosition(position);
				Integer mId = notesCursor.getInt(notesCursor.getColumnIndexOrThrow("_id"));
		        Uri uri = Uri.withAppendedPath(com.selrerel.notes.db.Note.Notes.NOTE_ID_URI, String.valueOf(mId));
				UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "notesListView", position);		

				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				// Only notes of type 1 also get root_owner_id, set to their own id.
				if (notesCursor.getInt(notesCursor.getColumnIndexOrThrow("type"))==1) {
					// pass root owner ID
					i.putExtra("root_owner_id", mId);
				}
		      	// A negative request code means no result is delivered back to onActivityResult.
		      	startActivityForResult(i,-1);
    		}});
	}

	/**
	 * Same row mapping as loadNotesForDashboard but over the favourites URI. Any exception is
	 * printed and the rest of the load is skipped, and visibility is then decided by the flags.
	 */
	private void loadFavoritesForDashboard() {
		ArrayList<Note> favorites = new ArrayList<Note>();
		// get data from cursor
		final Cursor favoritesCursor = managedQuery(com.selrerel.notes.db.Note.Notes.NOTES_FAVORITES_URI, DatabaseHelper.VNOTES_PROJECTION, null, null, null);
		try {
        if (favoritesCursor.moveToFirst()) {
            do {
        		Note n = new Note();
        		n.setId(favoritesCursor.getInt(favoritesCursor.getColumnIndex("_id")));
        		try{
        			n.setTitle(favoritesCursor.getString(favoritesCursor.getColumnIndex("title")));
        		}catch(Exception e){
        			//Blank title
        		}
        		try{
        			n.setContent(favoritesCursor.getString(favoritesCursor.getColumnIndex("content")));
        		}catch(Exception e){
        			//Blank Content
        		}
        		n.setCategoryID(favoritesCursor.getInt(favoritesCursor.getColumnIndex("category_id")));
        		n.setCreated(favoritesCursor.getString(favoritesCursor.getColumnIndex("created")));
        		n.setColorId(favoritesCursor.getInt(favoritesCursor.getColumnIndex("color_id")));
        		n.setChanged(favoritesCursor.getString(favoritesCursor.getColumnIndex("changed")));
        		n.setType(favoritesCursor.getInt(favoritesCursor.getColumnIndex("type")));
        		n.setComments(favoritesCursor.getInt(favoritesCursor.getColumnIndex("comments")));
        		n.setPictures(favoritesCursor.getInt(favoritesCursor.getColumnIndex("pictures")));
        		n.setIsFavorite(favoritesCursor.getInt(favoritesCursor.getColumnIndex("isFavorite")) == 1 ? true : false);
        		n.setIsEncrypted(favoritesCursor.getInt(favoritesCursor.getColumnIndex("isEncrypted")) == 1 ? true : false);
        		favorites.add(n);
            }while (favoritesCursor.moveToNext());
        }

        // Reset first so an empty result, or an exception before the list is filled, leaves the
        // list hidden.
        mShowFavoritesAvailable = false;
        // With no favourites, neither the adapter nor the click listener is replaced, so a
        // previous adapter stays on the hidden view.
        if (favorites.size()>0) {
        	mShowFavoritesAvailable = true;  
			NoteAdapter na = new NoteAdapter(getBaseContext(),R.layout.notesrow,favorites);
			FavoritesListViewMain.setAdapter(na);

			// add click listener
        	FavoritesListViewMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        		@Override
        		public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        			// Favourites rows were added in cursor order, so the clicked position is also
        			// the cursor row.
        			favoritesCursor.moveToPosition(position);
					Integer mId = favoritesCursor.getInt(favoritesCursor.getColumnIndexOrThrow("_id"));
			        Uri uri = Uri.withAppendedPath(com.selrerel.notes.db.Note.Notes.NOTE_ID_URI, String.valueOf(mId));
					UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "favoritesListView", position);		

					Intent i = new Intent(Intent.ACTION_VIEW, uri);
					if (favoritesCursor.getInt(favoritesCursor.getColumnIndexOrThrow("type"))==1) {
						// pass root owner ID
						i.putExtra("root_owner_id", mId);
					}
			      	startActivityForResult(i,-1);
        		}});
        	
        }
		} catch (Exception e) {
			e.printStackTrace();
		}
              
		// Both the stored preference and a non-empty result are required; for example preference
		// on with zero favourites hides the list.
		if (mShowFavoritesAvailable && mShowFavoritesSettings) {
    		
			FavoritesListViewMain.setVisibility(View.VISIBLE);
    	} else {
			FavoritesListViewMain.setVisibility(View.GONE);
    	}
		
	}

	// define OnDrawerOpen & OnDrawerClose methods
	@Override
	public void onDrawerOpened() {
		// In landscape the handle shows "-" when open, presumably to fit a narrow handle, and the
		// portrait label otherwise.
		if (getScreenOrientation()==Configuration.ORIENTATION_LANDSCAPE) {
			drawerHandleDashboard.setText("-");
		} else {
			drawerHandleDashboard.setText(R.string.dashboard_hide_quick_access);
		}
		UsageTracker.trackEvent(getBaseContext(), "dashboard", "onDrawerOpened", "QuickAccess", 1);		
	}

	@Override
	public void onDrawerClosed() {
        // Mirrors onDrawerOpened: "+" in landscape, the show label otherwise.
        if (getScreenOrientation()==Configuration.ORIENTATION_LANDSCAPE) {
        	drawerHandleDashboard.setText("+");
		} else {
			drawerHandleDashboard.setText(R.string.dashboard_show_quick_access);
		}
		UsageTracker.trackEvent(getBaseContext(), "dashboard", "onDrawerClosed", "QuickAccess", 1);		
	}

	/**
	 * Reports size changes into the outer activity's reference fields and, on the next draw after
	 * a change, gives SlidingDrawerFrameLayout the view's height.
	 */
	class MeasurementView extends View {

		int viewWidth = 0;
		int viewHeight = 0;
		
		public MeasurementView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld)
		{
			super.onSizeChanged(xNew, yNew, xOld, yOld);
			// Width and height are checked separately; a change in either one sets the flag, for
			// example 480x800 changing to 800x480 sets it twice.
			if (referenceLayoutWidth!=xNew) {
				referenceLayoutWidth=xNew;
				// set flag to re-render layout with new measurements
				MeasurementsChanged = true;
			}
			if (referenceLayoutHeight!=yNew) {
				referenceLayoutHeight=yNew;
				// set flag to re-render layout with new measurements
	        	MeasurementsChanged = true;
			}
			// store current view size
    	    viewWidth = xNew;
    	    viewHeight = yNew;
		}

		/** Called to do the drawing of the View. */
	    @Override
	    protected void onDraw(Canvas canvas) {
	        super.onDraw(canvas);
	        
	        // Layout params are replaced only once per change; the flag is cleared right after, so
	        // later draws leave the layout alone.
	        if (MeasurementsChanged) {
				// reset the layout with new values
	        	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, viewHeight);
	        	SlidingDrawerFrameLayout.setLayoutParams(lp);
	        	// reset flag
	        	MeasurementsChanged = false;
	        }
	    }
	}
	
	/**
	 * Records the event, then opens the About screen.
	 */
	private void showAbout() {
		UsageTracker.trackEvent(getBaseContext(), "dashboard", "showAbout", "showAbout", 1);		
		Intent i = new Intent(this, About.class);
        startActivity(i);
	}

	/**
	 * Records the event, then opens the upgrade screen.
	 */
	private void showBPro() {
		UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "showBPro", 1);		
		Intent i = new Intent(this, UpgradeToProVersionActivity.class);
		startActivity(i);
	}

	/**
	 * Opens the note editor on the -1 note URI, passing the category as a string and the type as
	 * an integer, the two kinds the editor is sent.
	 */
	private void addNote() {
		UsageTracker.trackEvent(getBaseContext(), "dashboard", "addNote", "addNote", 1);		
		// add note with default category = 1
		String category_id = "1";
		
		Uri uri = Uri.withAppendedPath(com.selrerel.notes.db.Note.Notes.NOTE_ID_URI, String.valueOf(-1));
		
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		i.putExtra("category_id", category_id); // as string
		i.putExtra("type", 1); // as integer

		// A request code of -1 means no result is returned to onActivityResult.
		startActivityForResult(i,-1);		
	}
	
	/**
	 * Creates the picture folder, picks a timestamped .jpg path, stores its URI in newPictureUri
	 * and asks the camera to write there. onActivityResult relies on that field when the camera
	 * returns no media id.
	 */
	private void takePictureAndAddNote() {
		UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "takePictureAndAddNote", 1);		

		// The format uses kk, the 1 to 24 hour field, so the file name sorts by time down to
		// seconds; two captures in the same second produce the same path.
		Date date = new Date();
		// file name from timestamp, format yyyy-MM-dd-kk-mm-ss
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd-kk-mm-ss");
		
		// generate path to store images
		File f = new File(Environment.getExternalStorageDirectory()  + "/SelreRel/b-noted/Pictures");
		// mkdirs creates every missing parent; it returns false when the folder already exists,
		// which is fine here.
		f.mkdirs();
 		
		// generate filename for image
		String newPicFile = df.format(date) + ".jpg";
		// Must match the folder created above, since the camera writes to this exact path.
		String outPath = Environment.getExternalStorageDirectory()  + "/SelreRel/b-noted/Pictures/" + newPicFile;
		File outFile = new File(outPath);
		
		// create new URI
		newPictureUri = Uri.fromFile(outFile);

		// EXTRA_OUTPUT makes the camera save the full image to newPictureUri.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// camera writes the picture to this URI
		intent.putExtra(MediaStore.EXTRA_OUTPUT, newPictureUri);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		
	    try {
			// With no camera app installed the start fails with ActivityNotFoundException, and a
			// toast is shown instead.
			startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException ex){
          Toast.makeText(this, "There doesn't seem to be a camera.", Toast.LENGTH_LONG).show();
        }    
		
	}
	
	// activity lifecycle methods
	
	@Override
    protected void onStart() {
		// register content observers
		super.onStart();
		// onCreate has already registered the observers; registerContentObservers first
		// unregisters any existing pair, so this call replaces them rather than adding a second
		// set.
		registerContentObservers();
    }

	/**
	 * Nothing is unregistered here, so observers keep firing while the activity is stopped.
	 */
	@Override
    protected void onStop() {
		// the content observers stay registered, so changes made in other screens reload the
		// dashboard on resume; they are unregistered in onDestroy
		super.onStop();
    }

	@Override
	protected void onPause(){
		// Tracking data is sent on every pause as well as on resume.
		super.onPause();
		// dispatch tracking analytics data to server
		UsageTracker.dispatch(getBaseContext());		
	}
	
	@Override
	protected void onDestroy(){
		// The observers are unregistered here, the only place besides registerContentObservers,
		// before the tracking session is closed.
		super.onDestroy();
		unregisterContentObservers();
		UsageTracker.stopSession(getBaseContext());
	}

	@Override
    protected void onResume() {
		// Checks login again on every return and reloads only when mUpdateDashBoardData was set.
		super.onResume();
		// report which page is being displayed
		UsageTracker.trackPageView(getBaseContext(), "/dashboard");		
		// dispatch tracking analytics data to server
		UsageTracker.dispatch(getBaseContext());		
		
		Log.i(LOG_TAG,"onResume called");
		// check for current user login, if not show login screen
        BiNApplication.checkLogin(this);
        // reload data if coming back from save or cancel from notelist (detail)
        if (mUpdateDashBoardData) {
        	// The flag is cleared after loadDashBoardData runs.
        	Log.i(LOG_TAG,"mUpdateDashBoardData = true");
        	// reload dashboard data
    		loadDashBoardData();
    		// set update note list flag back to false
        	mUpdateDashBoardData = false;
        }
    }
	 
	/**
	 * Each call first drops any registered pair, then registers a new observer for all notes and
	 * one for all categories, both with descendant notification enabled (true). Both observers get
	 * this activity and the handler.
	 */
	private void registerContentObservers() {
		// onCreate and onStart both register; a pair registered before is replaced, not kept twice
		unregisterContentObservers();
		ContentResolver cr = getContentResolver();
		nco = new NotesContentObserver(handler, this);
    	cr.registerContentObserver(com.selrerel.notes.db.Note.Notes.ALL_NOTES_URI, true, nco);
		cco = new CategoriesContentObserver(handler, this);
    	cr.registerContentObserver(SegmentationContracts.Categories.ALL_CATEGORIES_URI, true, cco);
	}
    
    /**
     * Clears each field after unregistering it, so a second call does nothing and register can
     * safely call this first.
     */
    private void unregisterContentObservers() {
		ContentResolver cr = getContentResolver();
    	if (nco != null) {
    		cr.unregisterContentObserver(nco);
    		nco = null;
    	}
    	if (cco != null) {
    		cr.unregisterContentObserver(cco);
    		cco = null;
    	}
    }
    
    /**
     * Decides orientation from the display size, not from the configuration; for example 480x800
     * gives portrait, 800x480 landscape and 480x480 square.
     */
    private int getScreenOrientation(){
        Display getOrient = getWindowManager().getDefaultDisplay();
        int orientation = Configuration.ORIENTATION_UNDEFINED;
        // Equal sides map to ORIENTATION_SQUARE, which the drawer callbacks treat like portrait
        // because they only check for landscape.
        if(getOrient.getWidth() == getOrient.getHeight()){
            orientation = Configuration.ORIENTATION_SQUARE;
        } else{ 
            if(getOrient.getWidth() < getOrient.getHeight()){
                orientation = Configuration.ORIENTATION_PORTRAIT;
            }else { 
                 orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
   }

	/**
	 * The checks are separate if statements, but each view field appears in only one group, so one
	 * click triggers at most one action.
	 */
	@Override
	public void onClick(View v) {
		if (v==mNewNote || v==mAddNoteText) {
			addNote();				
		}
		if (v==mNewPicture || v==mAddPictureText) {
			takePictureAndAddNote();
		}
		if (v==mSearch || v==mSearchText) {
			// start searchable mode
			onSearchRequested();
		}
        // The label button, the count button and the icon all open the same list, with the screen
        // title passed as an extra.
        if (v==GoToNotesListButtonDashBoard || v==nrOfNotesButtonDashBoard || v==mNotes) {
			UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "dashboard_GoToNotesListButtonDashBoard", 1);

			Intent intent = new Intent(getApplicationContext(), NoteList.class);
			intent.putExtra(GDActivity.GD_ACTION_BAR_TITLE, R.string.dashboard_all_notes);
			startActivity(intent);
        }
        if (v==GoToFoldersListButtonDashBoard || v==nrOfFoldersButtonDashBoard || v==mFolders) {
			UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "dashboard_GoToFoldersListButtonDashBoard", 1);
        	
			Intent intent = new Intent(getApplicationContext(), CategoryList.class);
			intent.putExtra(GDActivity.GD_ACTION_BAR_TITLE, R.string.dashboard_folders);
			startActivity(intent);
        }
        if (v==GoToTagsListButtonDashBoard || v==nrOfTagsButtonDashBoard || v==mTags) {
			UsageTracker.trackEvent(getBaseContext(), "dashboard", "Click", "dashboard_GoToTagsListButtonDashBoard", 1);

			Intent intent = new Intent(getApplicationContext(), TagList.class);
			intent.putExtra(GDActivity.GD_ACTION_BAR_TITLE, R.string.dashboard_tags);
			startActivity(intent);
        }
	}

	/**
	 * Ad callbacks; only onLeaveApplication does anything.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {
		// do nothing
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		// do nothing
	}

	/**
	 * Stores the current time in milliseconds as the last ad click time.
	 */
	@Override
	public void onLeaveApplication(Ad arg0) {
		// read current time and save it in preferences
		com.selrerel.notes.utils.Preferences.SetAdLastClickTime(new Date().getTime());

	}

	/**
	 * No action is taken when the ad presents its screen.
	 */
	@Override
	public void onPresentScreen(Ad arg0) {
		// do nothing
	}

	/**
	 * No action is taken when an ad is received.
	 */
	@Override
	public void onReceiveAd(Ad arg0) {
		// do nothing
	}

}
