/*
 * Form for creating a user or editing one. The intent action chooses the mode: ACTION_INSERT
 * creates, and ACTION_EDIT loads the row at the intent's data URI into the fields. onClick
 * validates in a fixed order and stops at the first failure, showing a toast and focusing the
 * field: username length, username uniqueness, e-mail, first and last name, then password
 * confirmation. It then inserts or updates through the content resolver. A new user also gets a
 * root "All Notes" category, and success ends with RESULT_OK.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selrerel.notes.db.DatabaseHelper;
import com.selrerel.notes.db.SegmentationContracts;
import com.selrerel.notes.db.UserContracts;
import com.selrerel.notes.utils.Encryption;
import com.selrerel.notes.utils.UsageTracker;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserDetail extends Activity implements View.OnClickListener {

	private static final String LOG_TAG = "UserDetail";
	private static final int OPTION_MENU = Menu.FIRST;
	private static final int MENU_HELP = Menu.FIRST;
	private static final int CONTEXT_MENU = OPTION_MENU + 1;
	private static final int MENU_CANCEL = Menu.FIRST + 1;
	// action
	public static final int ACTIVITY_ACTION_CREATE_USER = 1; 
	public static final int ACTIVITY_ACTION_EDIT_USER = 2;
	/**
	 * Set only in edit mode, and used as the _id filter in the update.
	 */
	private int mUserId;

	/**
	 * The username as loaded in edit mode. It lets a user keep their own name without failing the
	 * uniqueness check.
	 */
	private String mStoredUsername = "";
	
	/**
	 * Stays 0 when the action is neither insert nor edit. The title is then blank and onClick's
	 * final switch writes nothing.
	 */
	private Integer mActivityAction = 0;
	
	private EditText mUsername;
	private EditText mPassword;
	private EditText mPasswordConfirm;
	private EditText mEmail;
	private EditText mFirstname;
	private EditText mLastname;
	private Boolean isFullKeyAvailable;
	
	private TextView mActionTitle;
	private Button mSubmit;
	
	private TextView mResult;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		BiNApplication.checkLogin(this);
		// start the usage tracking session
		UsageTracker.startNewSession(this, this);
		isFullKeyAvailable = false;
		
		setContentView(R.layout.userdetail);
		
		String sActivityAction = getIntent().getAction();
		
		// action
		if(sActivityAction.equalsIgnoreCase(Intent.ACTION_INSERT)){
			mActivityAction = ACTIVITY_ACTION_CREATE_USER;
		}
		if(sActivityAction.equalsIgnoreCase(Intent.ACTION_EDIT)){
			mActivityAction = ACTIVITY_ACTION_EDIT_USER;
		}
		
		// Get views
		mActionTitle = (TextView) findViewById(R.id.action_title); 
		mSubmit = (Button) findViewById(R.id.get_button);
		mSubmit.setOnClickListener(this);
		
		mUsername = (EditText) findViewById(R.id.username_text);
		mPassword = (EditText) findViewById(R.id.password_text);
		mPasswordConfirm = (EditText) findViewById(R.id.password_confirmation_text);
		mEmail = (EditText) findViewById(R.id.email_text);
		mFirstname = (EditText) findViewById(R.id.firstname_text);
		mLastname = (EditText) findViewById(R.id.lastname_text);
		
		mResult = (TextView) findViewById(R.id.result_text);

		// Set title 
		switch(mActivityAction){
			case ACTIVITY_ACTION_CREATE_USER:
				mActionTitle.setText(R.string.UserDetail_title_new_user);
				break;
			case ACTIVITY_ACTION_EDIT_USER:
				mActionTitle.setText(R.string.UserDetail_title_edit_user);
				// Open User with Value
				Uri uri = getIntent().getData();
				Cursor userCursor = managedQuery(uri, null, null, null, null);
				userCursor.moveToFirst();
				// Reads the first row with no check that one exists, so the data URI must point at
				// an existing user.
				mUserId = userCursor.getInt(userCursor.getColumnIndex("_id"));
				mStoredUsername = userCursor.getString(userCursor.getColumnIndex("username"));
				
				// The password is stored only as a hash, so its fields stay blank; left blank, it is kept
				mUsername.setText(mStoredUsername);
				mEmail.setText(userCursor.getString(userCursor.getColumnIndex("email")));
				mFirstname.setText(userCursor.getString(userCursor.getColumnIndex("firstname")));
				mLastname.setText(userCursor.getString(userCursor.getColumnIndex("lastname")));
				
				break;
			default:
				mActionTitle.setText("");
		}
	}
	
	
	
	public void onClick(View v) {
		if (v == mSubmit) {
			String userName = mUsername.getText().toString().trim();
			String password = mPassword.getText().toString().trim();
			String email = mEmail.getText().toString().trim();
			String firstname = mFirstname.getText().toString().trim();
			String lastname = mLastname.getText().toString().trim();
			// Checked after trimming, so " ab " becomes "ab" with length 2 and is rejected.
			if(userName.length() >= 3){
				//  Test If Username Exists
				if(mActivityAction == ACTIVITY_ACTION_CREATE_USER){
					// Any row returned for the search URI counts as a clash. The cursor is closed
					// on both the clash path and the normal path.
					Cursor usersCursor = getContentResolver().query(Uri.withAppendedPath(UserContracts.Users.SEARCH_URI, userName),	
							DatabaseHelper.USER_PROJECTION, null, null, "_id COLLATE NOCASE");
					if (usersCursor.getCount() > 0) {
						showToast("Username already exists and must be unique");
				    	mUsername.requestFocus();
				    	usersCursor.close();	  
				      	return;
				    }
					usersCursor.close();
				}
				// OR Test If Username Exists BUT if editing USE other usernames than just edited 
				if(mActivityAction == ACTIVITY_ACTION_EDIT_USER){
					// The comparison ignores case, so changing "Bob" to "bob" skips the database
					// check.
					if (!mStoredUsername.equalsIgnoreCase(userName)) {
						Cursor usersCursor = getContentResolver().query(Uri.withAppendedPath(UserContracts.Users.SEARCH_URI, userName),	
							DatabaseHelper.USER_PROJECTION, null, null, "_id COLLATE NOCASE");
						if (usersCursor.getCount() > 0) {
							showToast("Username already exists and must be unique");
					    	mUsername.requestFocus();
					    	usersCursor.close();
					      	return;
					    }
						usersCursor.close();
					}
				}
				// Test E-mail 
				Pattern p = Pattern.compile(".+@.+\\.[a-z]+");
				Matcher m = p.matcher(email);
				boolean matchFound = m.matches();
				StringTokenizer st = new StringTokenizer(email, ".");
			    String lastToken = null;
			    
			    while (st.hasMoreTokens()) 
			        lastToken = st.nextToken();
			    
				if(matchFound && lastToken.length() >= 2 && email.length()-1 != lastToken.length()){
					if (firstname.length() == 0) {
						showToast("First name must be filled in!");
					    mFirstname.requestFocus();
					    return;
					}
					if (lastname.length() == 0) {
						showToast("Last name must be filled in!");
					    mLastname.requestFocus();
					    return;
					}
					// Both values are trimmed before comparison, so two blank fields pass.
					if (!password.equals(mPasswordConfirm.getText().toString().trim())) {
						showToast("Passwords do not match");
					    mPasswordConfirm.requestFocus();
					    return;
					}
					
					Uri uri = getIntent().getData();

					ContentValues values = new ContentValues();
					values.put("username", userName);
					// The password column is written only when a password was typed, and only as a
					// hash.
					if (password.length() > 0) {
						values.put("password", new Encryption().hashPassword(password));
					}
					values.put("email", email);
					values.put("firstname", firstname);
					values.put("lastname", lastname);
					
					// Only the two known modes write anything. Any other value leaves the screen
					// open with nothing saved.
					switch(mActivityAction){
						case ACTIVITY_ACTION_CREATE_USER:
							values.put("created", String.valueOf(DatabaseHelper.FORMATTER_WITH_SECONDS.format(new Date())));
							// Inserts at the intent's own data URI. A null result means the insert
							// failed, and the screen closes without setting a result.
							uri = getContentResolver().insert(uri, values);
							if (uri == null) {
								Log.e(LOG_TAG, "Failed to insert new user into " + getIntent().getData());
								finish();
								return;
							}
							Log.i(LOG_TAG, "newUri: " + uri.toString());
							// The new row is read back to get its _id, which becomes the owner of
							// the default category.
							Cursor c = managedQuery(uri, DatabaseHelper.USER_PROJECTION, null, null, null);
								if ((c == null) || (c.getCount() == 0)) {
								String result = "Failed to open new user: " + getIntent().getData();
								Log.e(LOG_TAG, result);
								mResult.setText(result);
							}
							else{
								c.moveToFirst();
								
								// Add default category "All Notes"
								ContentValues defaultFolderValues = new ContentValues();
								defaultFolderValues.put("name", "All Notes");
								defaultFolderValues.put("color_id", "1");
								defaultFolderValues.put("created", String.valueOf(DatabaseHelper.FORMATTER_WITH_SECONDS.format(new Date())));
								defaultFolderValues.put("user_id", c.getString(c.getColumnIndex("_id")));
								defaultFolderValues.put("is_root", "1");
								// Inserted at CATEGORY_ID_URI with id -1. The category is marked
								// with is_root "1" and color_id "1".
								Uri createFolderUri = ContentUris.withAppendedId(SegmentationContracts.Categories.CATEGORY_ID_URI, -1L);
								getContentResolver().insert(createFolderUri, defaultFolderValues);
								setResult(RESULT_OK);
								finish();
							}
							break;
						case ACTIVITY_ACTION_EDIT_USER:
							values.put("changed", String.valueOf(DatabaseHelper.FORMATTER_WITH_SECONDS.format(new Date())));
							
							// The _id filter limits the update to the user loaded in onCreate. The
							// notification on ALL_USERS_URI lets observers of the user list
							// refresh.
							getContentResolver().update(uri, values,"_id = " + mUserId, null);
							getContentResolver().notifyChange(UserContracts.Users.ALL_USERS_URI, null);
							setResult(RESULT_OK);
							finish();
							break;
					}
				}
				else {
					showToast("E-mail address is not valid");
			    	mEmail.requestFocus();
			      	return;
				}
				
			}
			else{
				showToast("Username must be at least 3 characters long");
			    mUsername.requestFocus();
		     	return;
			}
		}
	}
	
	
	private void showToast(String msg) {
		Toast error = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		error.show();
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
	
	@Override
	protected void onResume() {
		super.onResume();
		// "/UserDetail" is the page path reported to the usage tracker
		UsageTracker.trackPageView(getBaseContext(), "/UserDetail");
        UsageTracker.dispatch(getBaseContext());
        
        // The login check from onCreate is repeated each time the form comes back to the front.
        BiNApplication.checkLogin(this);
	}
}
