/*
 * Android screen that lists the stored users, lets one be picked as the active user and then opens
 * the dashboard. From the list, users can be edited or deleted through a context menu, a new user
 * can be added through the options menu, and the logout button clears the active user. LoadUsers
 * queries the users provider, fills the users list and the ListView adapter, and sets the click
 * handling. It runs at creation, on each resume, after a delete and after logout. The active user
 * id and username live in the application preferences, where an id of 0 means nobody is active.
 */
package com.selrerel.notes;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.User;
import com.selrerel.notes.db.UserContracts;
import com.selrerel.notes.utils.BannerUtils;
import com.selrerel.notes.utils.LicenseChecker;
import com.selrerel.notes.utils.UsageTracker;

import greendroid.app.GDActivity;

import java.util.ArrayList;
import java.util.Date;

public class UserList extends GDActivity implements View.OnClickListener {
	public static final String LOG_TAG = "b-noted UserList";
	
	private ListView usersListView;

	/**
	 * Request code for the edit screen. The list is rebuilt in onResume when that screen closes,
	 * so no result is read here.
	 */
	private static final int ACTIVITY_EDIT=20;
	
	/**
	 * Item id of the single options menu entry. It is kept apart from context menu items, whose
	 * ids start at 0, by the group ids below.
	 */
	private static final int NEW_USER_MENU = Menu.FIRST + 9;
	
	/**
	 * Group ids that onMenuItemSelected switches on first, to tell an options menu pick from a
	 * context menu pick.
	 */
	private static final int OPTION_MENU = Menu.FIRST;
	private static final int CONTEXT_MENU = Menu.FIRST + 1;
	
	/**
	 * Rebuilt on every LoadUsers call. Its indexes are the ListView positions, which the context
	 * menu uses to find the chosen user.
	 */
	private ArrayList<User> users;
	/**
	 * Kept so the next LoadUsers call can stop managing this cursor and close it before it queries
	 * again.
	 */
	private Cursor mUsersCursor;
	
	private Button mLogout;
	/**
	 * Set once from the license check and passed to BannerUtils, which decides from it whether to
	 * show the banner.
	 */
	private Boolean isFullKeyAvailable = false;
	
	/** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsageTracker.startNewSession(this, this);
		// Checked before any view is built, because the banner call at the end of onCreate needs
		// the result.
		isFullKeyAvailable = LicenseChecker.isFullKeyAvailable(this,this);

        // The theme is applied before setActionBarContentView, since a theme only affects views
        // inflated after it is set.
        BiNApplication.getPreferences(getApplicationContext()).onActivityCreateSetTheme(this);
        
        setActionBarContentView(R.layout.userlist);
        setTitle(getResources().getString(R.string.UserList_title));

        
        usersListView = (ListView) findViewById(R.id.UsersListView);
        
        mLogout = (Button)findViewById(R.id.LogoutButton);
        mLogout.setOnClickListener(this);
        
        // An active id of 0 means nobody is logged in, so logout starts disabled. The enabled
        // state is only set here.
        if (BiNApplication.getPreferences(getApplicationContext()).GetActiveUserId()==0) {
        	mLogout.setEnabled(false);
        } else {
        	mLogout.setEnabled(true);
        }
        
        // onResume also calls LoadUsers, so on first start the list is queried twice.
        LoadUsers();
        LinearLayout adLayout = (LinearLayout)findViewById(R.id.AdMobLinearLayout);
        
        BannerUtils.showBanner(this, isFullKeyAvailable, adLayout);

    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu){
    	super.onCreateOptionsMenu(menu);

    	//the only option menu entry adds a new user
    	MenuItem item = menu.add(OPTION_MENU, NEW_USER_MENU,
    			0,R.string.UserList_new_user_menu);
		// The numeric shortcut is '2' and the alphabetic shortcut is 'n'.
		item.setShortcut('2', 'n');
		
		return true;
    }

    
    @Override
	public void onCreateContextMenu(ContextMenu cMenu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    	if (v.getId()==R.id.UsersListView) {
    		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    		// info.position indexes users directly, because the adapter is built from that same
    		// list.
    		cMenu.setHeaderTitle(users.get(info.position).getUsername());
    		// Each item id is its index in the string array. onMenuItemSelected treats id 0 as
    		// edit and id 1 as delete, so the array order must match.
    		String[] menuItems = getResources().getStringArray(R.array.userslist_context_menu);
    		for (int i = 0; i<menuItems.length; i++) {
    			cMenu.add(CONTEXT_MENU, i, i, menuItems[i]);
    		}
    	}
	}

    @Override	
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
    	boolean result = true;

    	// Returns true for handled picks. Unknown item ids in either group give false, and other
    	// groups leave result true.
    	switch (item.getGroupId()) {
    	case OPTION_MENU:
        	switch (item.getItemId()) {
        	case NEW_USER_MENU:
        		addUser();
        		break;
    		default:
    			result = false;
        	}
        	
        	break;
    	case CONTEXT_MENU:
        	
        	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        	final User usr = users.get(info.position);

        	switch (item.getItemId()) {
        		case 0: { 
        			// Builds the user's URI from the id, e.g. id 5 appends "/5" to USER_ID_URI,
        			// and hands it to whichever activity handles ACTION_EDIT.
        			Uri uri = Uri.withAppendedPath(UserContracts.Users.USER_ID_URI, String.valueOf(usr.get_id()));
                    Intent i = new Intent(Intent.ACTION_EDIT, uri);
                    startActivityForResult(i, ACTIVITY_EDIT);
        			break;
        		}
        		case 1: { 
                    AlertDialog.Builder deleteUserDialogBuilder =
                            new AlertDialog.Builder(this)
                            .setTitle(getBaseContext().getResources().getString(R.string.UserList_delete_user_title))
                            .setMessage(R.string.Userlist_delete_user_message)
                            .setPositiveButton(R.string.yes_button, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) 
                                {
                                    // usr is captured as final so this deferred click handler
                                    // still deletes the user chosen when the menu opened.
                                    Uri userUri = ContentUris.withAppendedId(UserContracts.Users.USER_ID_URI, usr.get_id());

                                    //deleting the active user makes user 1 the active one
                                    if (usr.get_id().equals(BiNApplication.getPreferences(getApplicationContext()).GetActiveUserId())) {
                                    	BiNApplication.getPreferences(getApplicationContext()).SetActiveUserId(1);
                                    	// The username comes from the first entry of the current
                                    	// list, which is the lowest _id because of the query's
                                    	// ordering.
                                    	BiNApplication.getPreferences(getApplicationContext()).SetActiveUsername(users.get(0).getUsername());
                                    }

                                    getBaseContext().getContentResolver().delete(userUri, null, null);
                            		// Both the single-user URI and the all-users URI are notified,
                            		// so observers of either are told the row is gone.
                            		getBaseContext().getContentResolver().notifyChange(userUri, null);
                            		getBaseContext().getContentResolver().notifyChange(UserContracts.Users.ALL_USERS_URI, null);
                            		// Reloads from the provider so the deleted row disappears and
                            		// the active marker is redrawn.
                            		LoadUsers();
                                }

                            })
                            .setNegativeButton(R.string.no_button, null);
                    AlertDialog deleteUserDialog = deleteUserDialogBuilder.create();
                    deleteUserDialog.show();
        			break;
        		}
        	default:
        		result = false;
        	}
    	}
    	return result ;
	}
    
	private void LoadUsers() {
		// Any failure while querying or binding is only logged. The screen then keeps whatever
		// adapter and listener it had before.
		try {
			Uri uri;
        	if (getIntent().getData() == null) {
        		uri = UserContracts.Users.ALL_USERS_URI;
        	}
        	
        	// Rows are ordered by _id. That order also sets the list positions used by the context
        	// menu and by click handling.
        	// The previous list's cursor is released; its list and click listener are replaced below
        	if (mUsersCursor != null) {
        		stopManagingCursor(mUsersCursor);
        		mUsersCursor.close();
        	}
        	// managedQuery ties the cursor to the activity lifecycle. The query always reads
        	// ALL_USERS_URI.
        	final Cursor usersCursor = mUsersCursor = managedQuery(UserContracts.Users.ALL_USERS_URI, DatabaseHelper.USER_PROJECTION, null, null, "_id COLLATE NOCASE");
        	

        	users = new ArrayList<User>();

            // With no rows, users stays empty and the adapter shows an empty list.
            if (usersCursor.moveToFirst()) {
                do {
                	User n = new User();
                	//define indexes based on COLUMNS
                	n.set_id(usersCursor.getInt(usersCursor.getColumnIndex("_id")));
                	n.setUsername(usersCursor.getString(usersCursor.getColumnIndex("username")));
                	n.setPassword(usersCursor.getString(usersCursor.getColumnIndex("password")));
                	n.setEmail(usersCursor.getString(usersCursor.getColumnIndex("email")));
                	n.setFirstname(usersCursor.getString(usersCursor.getColumnIndex("firstname")));
                	n.setLastname(usersCursor.getString(usersCursor.getColumnIndex("lastname")));

                	// Dates are stored as text and parsed by the Date(String) constructor. A null
                	// value leaves created or changed unset on the User.
                	if (usersCursor.getString(usersCursor.getColumnIndex("created")) != null) {
                		n.setCreated(new Date(usersCursor.getString(usersCursor.getColumnIndex("created"))));
                	}
                	if (usersCursor.getString(usersCursor.getColumnIndex("changed")) != null) {
                		n.setChanged(new Date(usersCursor.getString(usersCursor.getColumnIndex("changed"))));
                	}
                	users.add(n);
                } while (usersCursor.moveToNext());
            }
			usersListView.setAdapter(new UserAdapter(this, R.layout.userrow, users));
            
            // Registering again on each reload is harmless and keeps the context menu attached to
            // the list.
            registerForContextMenu(usersListView);
            // When clicked, make the user active and open the dashboard
            usersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	              	// The clicked row is read from the captured cursor, not from users. This only
	              	// works because both follow the same _id order.
	              	usersCursor.moveToPosition(position);
	              	Integer mId = usersCursor.getInt(usersCursor.getColumnIndexOrThrow("_id"));
	              	String mUsername = usersCursor.getString(usersCursor.getColumnIndexOrThrow("username"));
	              	
	              	Log.i(LOG_TAG, "arg2: " + String.valueOf(position) + ", arg3: " + String.valueOf(id) + ", mID: " + mId);
	              	// The id and username are written together, so the dashboard opens for the
	              	// user that was tapped.
	              	BiNApplication.getPreferences(getApplicationContext()).SetActiveUserId(mId);
	              	BiNApplication.getPreferences(getApplicationContext()).SetActiveUsername(mUsername);
					Intent i = new Intent();
					i.setClass(getBaseContext(), dashboard.class);
					startActivity(i); 
	              }
	        });
        } catch (Throwable t) {
			   Log.e(LOG_TAG, t.getMessage(), t);
        }
    }

	/**
	 * Binds each User to a userrow layout. Recycled row views are reused, so every field is set or
	 * hidden on each call.
	 */
	private class UserAdapter extends ArrayAdapter<User> {
		private ArrayList<User> items;

	    public UserAdapter(Context context, int textViewResourceId, ArrayList<User> items) {
	            super(context, textViewResourceId, items);
	            this.items = items;
	            
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	            View v = convertView;
	            
	            if (v == null) {
	                LayoutInflater vi = (LayoutInflater)UserList.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		            // A new row is inflated only when the list has no recycled view to offer.
		            v = vi.inflate(R.layout.userrow, null);
	            }

		        User o = items.get(position);
	            if (o != null) {
					TextView tt = (TextView) v.findViewById(R.id.UserNameTextView);
	                    if (tt != null) {
	                          tt.setText(o.getUsername());                            
	                    }

					TextView tvFullName = (TextView) v.findViewById(R.id.FullNameTextView);
	                    if (tvFullName != null) {
	                          // Null names are dropped, e.g. first "Ann" and last "Lee" give "Ann
	                          // Lee", and first null with last "Lee" gives "Lee".
	                          tvFullName.setText(((o.getFirstname()==null?"":o.getFirstname()+" ") + (o.getLastname()==null?"":o.getLastname())));                            
	                    }

					TextView tvActive = (TextView) v.findViewById(R.id.ActiveUserTextView);
	                    if (tvActive != null) {
	                    	// The active id is read from preferences each time a row is drawn.
	                    	// After logout sets it to 0, no row shows the marker.
	                    	if (o.get_id().equals(BiNApplication.getPreferences(getApplicationContext()).GetActiveUserId())) {
		                          tvActive.setVisibility(View.VISIBLE); 
		                          tvActive.setText("Logged In / Active"); 
	                    	} else {
		                          // GONE rather than INVISIBLE, so inactive rows take no space for
		                          // the marker.
		                          tvActive.setVisibility(View.GONE); 
	                    	}
	                    }
               }
	            return v;
	    }
	}
	
	private void addUser() {
		// An id of -1 goes in the URI of an ACTION_INSERT intent, e.g. USER_ID_URI followed by
		// "/-1".
		Uri uri = Uri.withAppendedPath(UserContracts.Users.USER_ID_URI, String.valueOf(-1));
        Intent i = new Intent(Intent.ACTION_INSERT, uri);
        // With a negative request code, Android starts the activity as plain startActivity and
        // returns no result.
        startActivityForResult(i, -1);
	}

	@Override
	public void onClick(View v) {
		if (v==mLogout) {
			BiNApplication.getPreferences(getApplicationContext()).SetActiveUserId(0);
			// Reloading redraws the rows so the "Logged In / Active" marker is hidden.
			LoadUsers();
		}
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Pending usage data is sent whenever the screen leaves the foreground.
	    UsageTracker.dispatch(getBaseContext());
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    UsageTracker.stopSession(getBaseContext());
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    UsageTracker.trackPageView(getBaseContext(), "/UserList");
	    UsageTracker.dispatch(getBaseContext());
	    // Rebuilds the list after returning from the edit or insert screens.
	    LoadUsers();
	}
	
}
