/*
 * Asks for a note's password in one of two modes chosen by the intent action: ENCRYPT_NOTE sets a
 * new password and encrypts the note in place, and UNLOCK_NOTE checks an attempt against the
 * note's stored password. onCreate reads the note id, plaintext content and source, stored
 * encrypted password and hint from the intent extras, and shows the fields each mode needs;
 * onClick then does the work. On success, the plaintext password goes back to the caller as the
 * "passwordDecrypted" extra with RESULT_OK. The cancel button and cancel menu item return
 * RESULT_CANCELED. A login check runs on create and on every resume.
 */
package com.selrerel.notes;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.utils.Encryption;

public class PasswordActivity extends Activity implements View.OnClickListener{
	/**
	 * Mode codes stored in mActivityAction; onClick compares against them.
	 */
	public static final int ACTIVITY_ACTION_ENCRYPT_NOTE = 1;
	public static final int ACTIVITY_ACTION_UNLOCK_NOTE = 2;

	private static final String LOG_TAG = "b-noted: PasswordActivity";
    /**
     * OPTION_MENU and MENU_HELP share Menu.FIRST, and CONTEXT_MENU and MENU_CANCEL share
     * Menu.FIRST+1, so group ids and item ids can have the same value.
     */
    private static final int OPTION_MENU = Menu.FIRST;

    // Menu item ids
    private static final int CONTEXT_MENU = Menu.FIRST+1;
    private static final int MENU_HELP = Menu.FIRST ;
    private static final int MENU_CANCEL = Menu.FIRST+1;
    
    // Our resulting text
    public String mResultString;
    
    private TextView mResult;
    private Button mSubmit;
	private Button mCancel;
	private TextView mActionTitle;
    private EditText mPassword;
    private EditText mPasswordConfirmation;
    private EditText mPasswordHint;
    private TextView mPasswordHintTextView;
    private Boolean isFullKeyAvailable;
    /**
     * Remains null unless the intent action is one of the two known actions; the switch in
     * onCreate then throws when it unboxes it.
     */
    private Integer mActivityAction;
    private Integer noteId;
    private String passwordDecrypted;
    private String passwordEncrypted;
    private String passwordHint;
    private String noteContent;
    private String noteContentSource;

    /**
     * Called when the activity is first created. This is where you should do all of your normal static
     * set up: create views, bind data to lists, and so on. This method is passed a Bundle object
     * containing the activity's previous state, if that state was captured. Always followed by
     * onStart().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	// do the default stuff first
        super.onCreate(savedInstanceState);

		// Check that the user has logged in.    	
		BiNApplication.checkLogin(this);
		
        // set the window layout from the xml resource
        this.setContentView(R.layout.password_window);
        
		// Get the intent, verify the action and get the query
    	// check what type of action we have
        final String sActivityAction = this.getIntent().getAction();
        // The intent must carry an action, because equalsIgnoreCase is called on it directly; case
        // is ignored when matching.
        if (sActivityAction.equalsIgnoreCase("com.selrerel.notes.ENCRYPT_NOTE")) {
        	this.mActivityAction = PasswordActivity.ACTIVITY_ACTION_ENCRYPT_NOTE;
        }
        if (sActivityAction.equalsIgnoreCase("com.selrerel.notes.UNLOCK_NOTE")) {
        	this.mActivityAction = PasswordActivity.ACTIVITY_ACTION_UNLOCK_NOTE;
        }
        
        // The extras bundle must be present; a missing noteId reads as 0 through getInt.
        Bundle savedState = this.getIntent().getExtras();
        this.noteId = savedState.getInt("noteId");
        this.noteContent = savedState.getString("noteContent");
        this.noteContentSource = savedState.getString("noteContentSource");
        this.passwordEncrypted = savedState.getString("passwordEncrypted");
        this.passwordHint = savedState.getString("passwordHint");

        
        // setup the layout
        this.mActionTitle = (TextView)this.findViewById(R.id.action_title);
    	// save button
    	this.mSubmit = (Button)this.findViewById(R.id.get_button);
    	this.mSubmit.setOnClickListener(this);
    	
    	// cancel button
    	this.mCancel = (Button)this.findViewById(R.id.cancel_button);
    	this.mCancel.setOnClickListener(this);
        this.mPassword = (EditText)this.findViewById(R.id.password_text);
        this.mPasswordConfirmation = (EditText)this.findViewById(R.id.password_confirmation_text);
        this.mPasswordHint = (EditText)this.findViewById(R.id.password_hint_text);
        this.mPasswordHintTextView = (TextView)this.findViewById(R.id.password_hint_textview);
    	this.mResult = (TextView)this.findViewById(R.id.result_text);
    	
    	// check what action we are taking
    	switch (this.mActivityAction) {
        	// Setting a password needs confirmation and hint entry, so the stored hint label is
        	// hidden.
        	case ACTIVITY_ACTION_ENCRYPT_NOTE:
        		this.mActionTitle.setText("Create a password for this note");
        		this.mPasswordConfirmation.setVisibility(View.VISIBLE);
        		this.mPasswordHint.setVisibility(View.VISIBLE);
        		this.mPasswordHintTextView.setVisibility(View.GONE);
        		break;
        	case ACTIVITY_ACTION_UNLOCK_NOTE:
        		this.mActionTitle.setText("Enter password to unlock this note");
        		this.mPasswordConfirmation.setVisibility(View.GONE);
        		this.mPasswordHint.setVisibility(View.GONE);
        		this.mPasswordHintTextView.setVisibility(View.VISIBLE);
        		// When no hint extra was passed, string concatenation shows "Hint: null".
        		mPasswordHintTextView.setText("Hint: " + this.passwordHint);
        		break;
    	}


    	// default result text
        this.mResultString = "nada";
    }
    
	/**
     * Initializes the contents of the Activity's standard options menu. You should place your menu
     * items in to <var>menu</var>. See the documentation of {@link android.view.Menu} for how to do
     * that.
     */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added here, so the menu holds only what the superclass provides; returning
        // true lets it be shown.
        super.onCreateOptionsMenu(menu);

        return true;
	}

	/**
     * Prepare the Screen's standard options menu to be displayed.  This is
     * called right before the menu is shown, every time it is shown.  You can
     * use this method to efficiently enable/disable items or otherwise
     * dynamically modify the contents.
     *
     * @see Activity#onPrepareOptionsMenu
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
     	return true;
     }

    @Override
    public boolean onMenuItemSelected(int iFeatureId, MenuItem mi) {
        boolean bResult = false; // Assume we have not handled the event

        // Matches the group first, then the item; events outside OPTION_MENU return false so
        // default handling still runs.
        switch (mi.getGroupId()) {
            case OPTION_MENU: {
                switch (mi.getItemId()) {
                    case MENU_HELP:
                        // no help is shown, the event is reported as handled
                        bResult = true;
                        break;
                    case MENU_CANCEL:
                    	// return to calling activity with a result code Activity.cancel since this was aborted
                    	this.setResult(Activity.RESULT_CANCELED);
                    	// close this activity
                    	this.finish();
                    	break;
                }
                break;
            }
        }

        return bResult;
    }

    	
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }    

    @Override
    protected void onResume() {
        super.onResume();
		// Check that the user has logged in.    
		BiNApplication.checkLogin(this);
    	
    }

    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // return to calling activity with a result code Activity.cancel since this was aborted
        this.setResult(Activity.RESULT_CANCELED);
        // close this activity
        this.finish();
    } // onBackPressed
 
    @Override
    public void onClick(View view) {
 
        if (view == this.mSubmit) {
            // Click on the submit button
        	// Check the action mode we are in and take the appropriate action
        	if (this.mActivityAction == PasswordActivity.ACTIVITY_ACTION_ENCRYPT_NOTE)
        	{
        		// ensure the password is long enough
        		if (this.mPassword.getText().toString().trim().length() < 3)
        		{
        			showToast("Password must be at least 3 characters, please enter a longer password");
        			this.mPassword.requestFocus();
        			return;
        		}
        		// password and password confirmation are the same
        		if (!this.mPassword.getText().toString().trim().equals(this.mPasswordConfirmation.getText().toString().trim()))
        		{
        			showToast("Password and Confirm Password are not the same, please enter them again");
        			// clear the password and confirm password text boxes
        			this.mPassword.setText("");
        			this.mPasswordConfirmation.setText("");
        			this.mPassword.requestFocus();
        			return;
        		}
        		
		        try {
		        	Encryption enc = new Encryption();
		        	String pswEncrypt = this.mPassword.getText().toString().trim();
		        	this.passwordDecrypted = pswEncrypt;
		        	// The password encrypted with itself as the key is stored as the check value;
		        	// UNLOCK_NOTE later decrypts it with the attempt and compares.
		        	String pswEncrypted = enc.encryptString(pswEncrypt, pswEncrypt);
		        	String pswHint = this.mPasswordHint.getText().toString().trim();
		        	
					// get the note we are updating
					Uri noteUri = ContentUris.withAppendedId(Notes.NOTE_ENCRYPT_URI, this.noteId);
		            // Set the encrypted flag on the note
		            ContentValues values = new ContentValues();
		            // Content and content source are both encrypted with the plaintext password
		            // taken from the extras, so the caller must pass the current plaintext of
		            // both.
		            values.put("content", enc.encryptString(this.noteContent, pswEncrypt));
		            values.put("content_source", enc.encryptString(this.noteContentSource, pswEncrypt));
		            values.put("encryption_password", pswEncrypted);
		            values.put("password_hint", pswHint);
		            values.put("isEncrypted", 1);
		            // update the note to encrypt it
					this.getContentResolver().update(noteUri, values, "_id = ?", new String[] {String.valueOf(this.noteId)});
		            // notify all observers of the change
		            this.getContentResolver().notifyChange(noteUri, null);
		            // Notifies both the single-note URI and the list URI, so observers of either
		            // can requery.
		            this.getContentResolver().notifyChange(Notes.ALL_NOTES_URI, null);
		            
		            // set the complete response
		            // Add this password back to the calling activity
		            Bundle bundleResult = new Bundle();
		            // The plaintext password is returned so the caller can decrypt the note it
		            // just encrypted, for example through NoteDetailControl's two-argument
		            // refresh.
		            bundleResult.putString("passwordDecrypted", this.passwordDecrypted);
		            Intent mIntent = new Intent();
		            mIntent.putExtras(bundleResult);
		            // return the password to the calling activity
		            this.setResult(RESULT_OK,mIntent);
		            // close this activity
		            this.finish();
		        } 
		        catch (Exception e) {
		        	e.printStackTrace();
		        }
        	}
        	if (this.mActivityAction == PasswordActivity.ACTIVITY_ACTION_UNLOCK_NOTE)
        	{
        		// ensure the password correctly unencrypts the note
		        try {
		        	Encryption enc = new Encryption();
		        	String pswTry = this.mPassword.getText().toString().trim();
		        	// If decryption throws with a wrong key, the catch below prints it and the
		        	// screen is left unchanged.
		        	this.passwordDecrypted = enc.decryptString(this.passwordEncrypted, pswTry);
		        	
		        	// the password is correct
		        	if (pswTry.equals(this.passwordDecrypted))
		        	{

	        		
			            this.mResult.setText("Password is correct!");
			            // Add this password back to the calling activity
			            Bundle bundleResult = new Bundle();
			            bundleResult.putString("passwordDecrypted", this.passwordDecrypted);
			            Intent mIntent = new Intent();
			            mIntent.putExtras(bundleResult);
						// return the password to the calling activity
			            this.setResult(RESULT_OK,mIntent);
			            // close this activity
			            this.finish();
		        	}
		        	else
		        	{
		        		// On failure, only the password field is cleared, and the activity stays
		        		// open for another try.
		        		this.mResult.setText("Password is not correct, try again");
			            // clear the password text box
			    		this.mPassword.setText("");
			    		this.mPassword.requestFocus();
		        	}
		        }
		        catch (Exception e) {
		        	e.printStackTrace();
		        }
        	}
        }
        // Both modes cancel the same way: RESULT_CANCELED, with no extras, and the activity
        // closes.
        if (view == this.mCancel) {
            // Click on the Cancel button
        	// Check the action mode we are in and take the appropriate action
        	if (this.mActivityAction == PasswordActivity.ACTIVITY_ACTION_ENCRYPT_NOTE)
        	{
        		// close the window
        		// return to calling activity with a result code Activity.cancel since this was aborted
                this.setResult(Activity.RESULT_CANCELED);
                // close this activity
                this.finish();
        	}
        	if (this.mActivityAction == PasswordActivity.ACTIVITY_ACTION_UNLOCK_NOTE)
        	{
        		// close the window
        		// return to calling activity with a result code Activity.cancel since this was aborted
                this.setResult(Activity.RESULT_CANCELED);
                // close this activity
                this.finish();
        	}
        }
    } // onClick
    
}
