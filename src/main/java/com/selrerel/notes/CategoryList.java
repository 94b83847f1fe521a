/*
 * Lists the note categories held by a content provider, each labelled with its note count, and
 * lets the user open a category's notes, edit or delete a category, or start a new category or
 * note. onCreate sets up the theme, action bar and list view, then LoadCategoriesFromDb reads a
 * managed cursor into Category objects and binds them through CategoryAdapter. That load runs
 * again on every resume, after each result from a started activity, and after a delete, so the
 * list is rebuilt each time rather than changed in place. The categories list and mCategoryCursor
 * are filled by the same load and share row positions, which the click listener and menu handlers
 * use as indexes.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.db.SegmentationContracts.Categories;
import com.selrerel.notes.utils.BannerUtils;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.Preferences;
import com.selrerel.notes.utils.Preferences.Appearance;
import com.selrerel.notes.utils.UsageTracker;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

import java.util.ArrayList;

public class CategoryList extends GDActivity 
{
	public static final String LOG_TAG = "b-noted CategoryList";
	
	/**
	 * Request code for the category editor; because it is not negative, onActivityResult is called
	 * when the editor returns.
	 */
	private static final int ACTIVITY_EDIT=1;
    /**
     * Item id within the OPTION_MENU group; it has the same value as CONTEXT_MENU, but the two are
     * matched on different fields (item id and group id), so they do not clash.
     */
    private static final int FOLDER_NEW = Menu.FIRST + 1;
    
    /**
     * Group ids that onMenuItemSelected switches on to tell the options menu (1) from the context
     * menu (2).
     */
    private static final int OPTION_MENU = Menu.FIRST;
	private static final int CONTEXT_MENU = Menu.FIRST + 1;
	/**
	 * Category chosen by the last context menu action; the delete confirmation listener reads this
	 * field when the button is pressed, not when the dialog is built.
	 */
	private Category cat;
	
	private CategoryAdapter c_adapter;
	private ArrayList<Category> categories;
	private ListView categoriesListView;
	Intent intent;
	/**
	 * Cursor from the most recent load; the row click listener moves it to the clicked position to
	 * get the category id.
	 */
	private Cursor mCategoryCursor;
	
	Bundle savedInstanceState;
	
	/**
	 * Passed to BannerUtils.showBanner to decide how the banner area is filled.
	 */
	private Boolean isFullKeyAvailable = false;
	
	private Activity thisActivity = this;

	private ActivityHelper mHelper = new ActivityHelper(this);
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        BiNApplication.checkLogin(this);

        UsageTracker.startNewSession(this, this);
        
        // Checked before the layout is set, because the banner call at the end of onCreate needs
        // this value.
        isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this, this);
        
        BiNApplication.getPreferences(getApplicationContext()).onActivityCreateSetTheme(
        		this);
        
        setActionBarContentView(R.layout.categorylist);
        addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class).setDrawable(R.drawable.ic_arrow_left));
        addActionBarItem(ActionBarItem.Type.Add);
        
        //Normal Action Bar Gets Item ID [0]
        //Normal Action Bar Add Item Gets Id [1]

        intent = thisActivity.getIntent();
        categoriesListView = (ListView)findViewById(R.id.EditCategoriesListView);       
        registerForContextMenu(categoriesListView);
        
        setTitle(getResources().getString(R.string.categories_title));
        
        // Needs categoriesListView and intent, so it must come after both are assigned.
        LoadCategoriesFromDb();
        
        LinearLayout adLayout = (LinearLayout)findViewById(R.id.AdMobLinearLayout);
    	BannerUtils.showBanner(this, isFullKeyAvailable, adLayout);
    }
    
    /**
     * Opens the category editor on id -1; the request code -1 means no onActivityResult call
     * follows, and the list is refreshed by onResume instead.
     */
    private void addCategory() 
    {       
        Uri uri = Uri.withAppendedPath(Categories.CATEGORY_ID_URI, String.valueOf(-1));
          
        Intent i = new Intent(Intent.ACTION_EDIT, uri);
        startActivityForResult(i, -1);
    }    
        
	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) 
	{
		// Positions follow the order the items were added in onCreate: 0 is the back arrow, which
		// closes the screen, and 1 is the Add item, which starts a new note, not a new category.
		switch (position) 
        {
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

	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
		 super.onCreateOptionsMenu(menu);
	         
	     menu.add(OPTION_MENU, FOLDER_NEW, 0, R.string.CategoryList_new_folder).setShortcut('2', 'n');        
	     return true;
    }
    
	@Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) 
	{
		boolean handled=false;
		
		// Options and context menu items both come through here and are told apart by group id; an
		// item that matches no case leaves handled false.
		switch (item.getGroupId()) 
        {
            case OPTION_MENU:
                    
                switch (item.getItemId()) 
                {
                	case FOLDER_NEW:
                        addCategory();
                        handled = true;
                        break;
                }
                break;
            case CONTEXT_MENU:
               	// Context item ids are indexes into folderslist_context_menu as added in
               	// onCreateContextMenu: 0 opens the editor for the category, 1 asks before deleting
               	// it.
               	AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
        		cat = categories.get(info.position);

                switch (item.getItemId()) 
                {
                	case 0:
                		Uri uri = Uri.withAppendedPath(Categories.CATEGORY_ID_URI, String.valueOf(cat.getId()));                        
                		Intent i = new Intent(Intent.ACTION_EDIT, uri);
                		startActivityForResult(i, ACTIVITY_EDIT);
                		handled = true;
                		break;

                	case 1:

                		AlertDialog.Builder deleteFolderDialogBuilder = new AlertDialog.Builder(this)
                		.setTitle(getBaseContext().getResources().getString(R.string.delete_title_category))
                		.setMessage(R.string.delete_message_category)
                		.setPositiveButton(R.string.yes_button, new DialogInterface.OnClickListener() 
                		{
                			public void onClick(DialogInterface dialog, int which) 
                			{                                
                				// The delete goes to the single-category URI; notifying both that
                				// URI and the all-categories URI updates observers of either, and
                				// the reload then rebuilds this list.
                				Uri categoryUri = ContentUris.withAppendedId(Categories.ALL_CATEGORIES_URI, cat.getId());
                				getBaseContext().getContentResolver().delete(categoryUri, null, null);
                				getBaseContext().getContentResolver().notifyChange(categoryUri, null);
                				getBaseContext().getContentResolver().notifyChange(Categories.ALL_CATEGORIES_URI, null);

                				LoadCategoriesFromDb();
                			}
                		})
                		.setNegativeButton(R.string.no_button, null);

                		AlertDialog deleteFolderDialog = deleteFolderDialogBuilder.create();
                		deleteFolderDialog.show();
                		
                		handled = true;
                		break;

                }
                break;
        }
		return handled;
    }
	
	 @Override
    public void onCreateContextMenu(ContextMenu cMenu, View v, ContextMenuInfo menuInfo)
    {
		// Builds the context menu only for the categories list, titled with the pressed row's name
		// and holding one entry per string in the array, with the entry's index as item id and
		// order.
		if (v.getId() == R.id.EditCategoriesListView)
		{
			AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
			cMenu.setHeaderTitle(categories.get(info.position).getName());
			String[] menuItems = getResources().getStringArray(R.array.folderslist_context_menu);

			for (int i = 0; i<menuItems.length; i++) 
			{
				cMenu.add(CONTEXT_MENU, i, i, menuItems[i]);
			}
		}
    }
    
    /**
     * Logs the chosen item and shows a toast with the category id and the entry's name; it does
     * not change any data.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) 
    {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		int menuItemIndex = item.getItemId();
        String[] menuItems = getResources().getStringArray(R.array.folderslist_context_menu);
        String menuItemName = menuItems[menuItemIndex];
        Category category = categories.get(info.position);
        // The return value is not used.
        category.getName();

        Log.i(LOG_TAG, "Context Menu Item Selected: " + String.valueOf(menuItemIndex));

        Toast.makeText(getBaseContext(), "Item " + category.getId() + " clicked, action: " + menuItemName, Toast.LENGTH_LONG).show();
        
        return true;
     }

    /**
     * Chooses the URI first: the intent's data by default, a search URI with the encoded query
     * when the intent is a search or a saved query exists and the query is non-empty, and the
     * all-categories URI if still null. Rows come back sorted by name, ignoring case. Any error is
     * logged and the list shown before the call stays in place.
     */
    private void LoadCategoriesFromDb()
    {
    	try
    	{
    		Uri cat_uri = intent.getData();
    		String cat_query = null;
    		
    		if (Intent.ACTION_SEARCH.equals(intent.getAction())) 
    		{
    			cat_query = intent.getStringExtra(SearchManager.QUERY);
    		} 
    		else if (savedInstanceState != null)
    		{
    			cat_query = savedInstanceState.getString(SearchManager.QUERY);
    		}

    		if ((cat_query != null) && cat_query.length() > 0) 
    		{
    			// Uri.encode keeps spaces and slashes in the query inside one path segment, so the
    			// provider receives it as a single value.
    			cat_uri = Uri.withAppendedPath(Categories.SEARCH_URI,Uri.encode(cat_query));
    		}

    		if (cat_uri == null) 
    		{
    			cat_uri = Categories.ALL_CATEGORIES_URI;
    		}
    		
    		Cursor cat_cur = this.managedQuery(cat_uri,
    				DatabaseHelper.CATEGORY_PROJECTION, null, null, "name COLLATE NOCASE");
    		mCategoryCursor = cat_cur;
    		
    		categories = new ArrayList<Category>();

    		if (cat_cur.moveToFirst()) 
    		{
    			do 
    			{
    				Category category = new Category(thisActivity);
    				category.setId(cat_cur.getInt(cat_cur.getColumnIndex("_id")));
    				category.setName(cat_cur.getString(cat_cur.getColumnIndex("name")));
    				category.setColorId(cat_cur.getInt(cat_cur.getColumnIndex("color_id")));
    				category.setCreated(cat_cur.getString(cat_cur.getColumnIndex("created")));
    				
    				// The root row has its count from countNotes, over the whole notes table,
    				// while every other row reads its own notes column. Example: a root row when
    				// the dashboard count returns 12 shows "(12)", and a row whose notes column
    				// holds 3 shows "(3)".
    				int is_root = cat_cur.getInt(cat_cur.getColumnIndex("is_root"));
    				if(is_root ==1)
    				{
    					category.setNumberOfNotes(countNotes());
    				}
    				else
    				{
    					category.setNumberOfNotes(mCategoryCursor.getInt(mCategoryCursor.getColumnIndex("notes")));
    				}

    				categories.add(category);

    			} while (cat_cur.moveToNext());
    		}

    		// A new adapter is made on each load, so the view always shows the list built just
    		// above.
    		c_adapter = new CategoryAdapter(this, R.layout.categoryrow, categories);            
    		categoriesListView.setAdapter(c_adapter);
    		registerForContextMenu(categoriesListView);

    		categoriesListView.setOnItemClickListener(new ListView.OnItemClickListener()
    		{
    			public void onItemClick( AdapterView<?> arg0, View arg1, int position, long arg3)
    			{
    				// Reads the id from the cursor, not from categories; both were built from this
    				// cursor in the same order, so the position means the same row in each.
    				Cursor c = mCategoryCursor;
    				c.moveToPosition(position);
    				Integer mId = c.getInt(c.getColumnIndexOrThrow("_id"));
    				
    				Log.i(LOG_TAG, "arg2: " + String.valueOf(position) + ", arg3: " + String.valueOf(arg3) + ", mID: " + mId);

    				// Opens the notes of the clicked category; request code -1 means no
    				// onActivityResult call for this launch.
    				Uri uri = Uri.withAppendedPath(Notes.NOTE_CATEGORY_URI,
    						String.valueOf(mId));

    				Intent i = new Intent(Intent.ACTION_VIEW, uri);
    				startActivityForResult(i, -1);
    			}
    		});
    	}
    	catch(Throwable t)
    	{
    		Log.e(LOG_TAG, t.getMessage(), t);
    	}
    }
        
    /**
     * Returns the count from the dashboard count URI, -1 if the cursor has no row, and -2 if the
     * query throws; these negative values reach the row label as is, for example "All (-2)".
     */
    private Integer countNotes()
    {
    	Integer nrOfNotes = -1;
		
		try
		{
	    	Uri notes_uri = Notes.DASHBOARD_NOTES_COUNT_URI;
			Cursor notes_cur = this.managedQuery(notes_uri, new String[]{"count(_id) as nrOfNotes"}, null, null, null);

			if (notes_cur.moveToFirst() ) 
			{
				nrOfNotes = notes_cur.getInt(notes_cur.getColumnIndex("nrOfNotes"));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			nrOfNotes = -2;
		}
		
		return nrOfNotes;
	}
    
    private void addNote()
    {
        // Starts a new note (id -1) in the category with id "1" and passes type 1 as an extra; the
        // request code -1 means the refresh comes from onResume.
        Uri uri = Uri.withAppendedPath(Notes.NOTE_ID_URI, String.valueOf(-1));        
        
        String category_id = "1";

        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.putExtra("category_id", category_id);
    	i.putExtra("type", 1);
    	
    	startActivityForResult(i, -1);
    }
    
    /**
     * Renders each row as "name (count)", with the text size in pixels taken from the appearance
     * preferences.
     */
    private class CategoryAdapter extends ArrayAdapter<Category> 
    {

            private ArrayList<Category> items;

            public CategoryAdapter(Context context, int textViewResourceId,	ArrayList<Category> items) 
            {
                    super(context, textViewResourceId, items);
                    this.items = items;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) 
            {
                    // A recycled row is reused as is; only when none is given is a new one
                    // inflated from categoryrow.
                    View row = convertView;
                    if (row == null) 
                    {
                            LayoutInflater vi = (LayoutInflater)CategoryList.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            row = vi.inflate(R.layout.categoryrow, null);
                    }
                    	
    				// Preferences are read again for every row drawn, so a size change shows up on
    				// the next redraw.
    				Preferences prefs = new Preferences(getContext());
    				Appearance prefAppearance = prefs.new Appearance();
    				
                    Category category = items.get(position);
                    // A null entry or a layout without the label returns the row unchanged, which
                    // may still show the text of the item it was last used for.
                    if (category != null) 
                    {
                            TextView nameLabel = (TextView) row.findViewById(R.id.NameLabelCategoryRow);
                            if (nameLabel != null) 
                            {
                                    nameLabel.setText(category.getName() + " ("+String.valueOf(category.getNumberOfNotes())+")");
                                    nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefAppearance.GetCategoriesListTitlesSize());
                            }
                    }
                    return row;
            }
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// Reloads whatever the result code is, so an edit cancelled in the editor still rebuilds
		// the list.
		LoadCategoriesFromDb();
	}
    
    @Override
	protected void onPause() 
    {
		super.onPause();
		// Sends the tracking data collected so far each time the screen leaves the foreground.
		UsageTracker.dispatch(getBaseContext());
	}
    
    @Override
	protected void onDestroy() 
    {
		super.onDestroy();
		UsageTracker.stopSession(getBaseContext());
	}
    
    @Override
	protected void onResume() 
	{
		super.onResume();
		
		// Track page views 
		UsageTracker.trackPageView(getBaseContext(), "/CategoryList");

		UsageTracker.dispatch(getBaseContext());
		
		// Login is checked again on every resume, not only in onCreate, before the list is
		// reloaded.
		BiNApplication.checkLogin(this);
		
		LoadCategoriesFromDb();
	}   
    
}
